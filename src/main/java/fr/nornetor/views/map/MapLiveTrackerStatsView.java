/*
 * Shows live tracker statistics (distance, duration, speed, calories) in four small stat views
 * plus an optional enlarged "main stat" slot that repeats whichever of the four the user selected.
 * Bus events from the tracker pass a LiveStats snapshot to displayStats, which caches it in
 * lastStats so that selection changes, pause and resume events and restored state can redraw
 * without new data. A separate duration tick recomputes elapsed time from the wall clock; the
 * subclass posts each tick with a delay, and setVisibility and detach cancel it by tag. The main
 * stat choice and the last snapshot survive configuration changes through a Bundle.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.activitytracker.events.LiveTrackerStatsUpdatedEvent;
import fr.nornetor.core.activitytracker.events.OnLiveTrackerPausedEvent;
import fr.nornetor.core.activitytracker.events.OnLiveTrackerResumedEvent;
import fr.nornetor.core.activitytracker.events.OnLiveTrackerStartedEvent;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.navigation.LiveStats;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.AppUtils;
import fr.nornetor.injects.base.BaseConstraintLayout;
import fr.nornetor.views.stats.ValueAndUnitStatView;

import javax.inject.Inject;

import org.androidannotations.api.UiThreadExecutor;
import org.joda.time.DateTime;

public class MapLiveTrackerStatsView extends BaseConstraintLayout {

    public ValueAndUnitStatView viewDistance;

    public ValueAndUnitStatView viewDuration;

    public ValueAndUnitStatView viewSpeed;

    public ValueAndUnitStatView viewCalories;

    public ValueAndUnitStatView viewMainStat;

    public ViewGroup layMainStat;

    public TextView txtMainStatTitle;

    public TextView txtMainStatUnit;

    public TextView txtLiveTrackerIsPaused;

    public TextView txtLowPowerIsEnabled;

    public ImageView imgMainStat;

    @Inject
    public LiveTrackerManager liveTrackerManager;

    @Inject
    public Analytics analytics;

    /**
     * Last snapshot given to displayStats; null until the first non-null one arrives, and again
     * after reset. The duration tick reads its start time from here, and every redraw without
     * fresh data reuses it.
     */
    public LiveStats lastStats;

    public enum MainStat {
        SPEED,
        CALORIES,
        DISTANCE,
        DURATION
    }

    /**
     * Stat shown in the enlarged slot; null hides layMainStat. Set by the setXAsMainStat methods
     * and cleared by unsetMainStat and reset.
     */
    public MainStat mainStat;

    public MapLiveTrackerStatsView(Context context) {
        super(context);
    }

    public MapLiveTrackerStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapLiveTrackerStatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    @Subscribe
    public void initStats(OnLiveTrackerStartedEvent event) {
        // Init the view with empty stats
        displayStats(new LiveStats());
        // When mainStat is null, displayStats leaves viewMainStat untouched, so this clears any
        // unit left displayed inside it from an earlier session.
        this.viewMainStat.displayUnit(false);
    }

    @Subscribe
    public void onLiveTrackerStatsUpdated(LiveTrackerStatsUpdatedEvent event) {
        displayStats(event.liveStats);
    }

    /**
     * The numbers do not change on pause; redrawing the cached snapshot refreshes the paused
     * banner, which displayStats reads from liveTrackerManager.
     */
    @Subscribe
    public void onLiveTrackerPaused(OnLiveTrackerPausedEvent event) {
        // Update view last stats
        displayStats(this.lastStats);
    }

    /**
     * Same redraw as on pause, so the paused banner follows the manager's state after the resume.
     */
    @Subscribe
    public void onLiveTrackerResumed(OnLiveTrackerResumedEvent event) {
        // Update view last stats
        displayStats(this.lastStats);
    }

    /**
     * Duration tick, recomputed from the wall clock instead of liveStats.duration. While lastStats
     * is set, the main slot is updated only when duration is the main stat. With no stats the method does
     * nothing and does not reschedule, so the chain stops.
     */
    public void onLiveTrackerStatsUpdated() {
        if (this.lastStats != null) {
            // Elapsed wall time since the start, truncated to whole seconds by integer division;
            // e.g. a start 125500 ms ago yields 125.
            long runDuration = (new DateTime().getMillis() - this.lastStats.startDateTime.getMillis()) / 1000;
            viewDuration.setDuration(runDuration);
            // Mirrors the title, unit and icon of the DURATION branch in displayStats so the
            // enlarged slot keeps pace with the small duration view.
            if (this.mainStat == MainStat.DURATION) {
                viewMainStat.setDuration(runDuration);
                txtMainStatTitle.setText(R.string.stats_duration_title);
                txtMainStatUnit.setText(viewMainStat.getLastUnit());
                imgMainStat.setImageResource(R.drawable.ic_timer);
            }

            // Reschedules itself; the generated subclass posts this call with a delay
            onLiveTrackerStatsUpdated();
        }
    }

    /**
     * A null snapshot is ignored and the previous one kept, which lets the selection setters and
     * pause handlers pass lastStats before any data has arrived. Needs the views bound and
     * liveTrackerManager injected, since both are dereferenced.
     */
    public void displayStats(LiveStats liveStats) {
        if (liveStats == null) {
            return;
        }
        this.lastStats = liveStats;

        this.viewDistance.setDistance(liveStats.distance);
        this.viewDuration.setDuration(liveStats.duration);
        this.viewSpeed.setSpeed(liveStats.realSpeed);
        this.viewCalories.setCalories(liveStats.calories);

        // The slot and both banners are re-evaluated only on each call, so pause state and power
        // saver mode change on screen when new stats or a selection change trigger a redraw.
        layMainStat.setVisibility(this.mainStat != null ? View.VISIBLE : View.GONE);
        this.txtLiveTrackerIsPaused.setVisibility(this.liveTrackerManager.isPaused() ? View.VISIBLE : View.GONE);
        this.txtLowPowerIsEnabled.setVisibility(AppUtils.isPowerSaverModeEnabled(appContext) ? View.VISIBLE : View.GONE);

        if (this.mainStat != null) {
            // Resets the unit to outside the value before every render, so an hours-format
            // duration does not leave the unit inside when another stat is selected.
            this.viewMainStat.displayUnit(false);

            switch (this.mainStat) {
                case DURATION:
                    this.viewMainStat.setDuration(liveStats.duration);
                    txtMainStatTitle.setText(R.string.stats_duration_title);
                    txtMainStatUnit.setText(viewMainStat.getLastUnit());
                    imgMainStat.setImageResource(R.drawable.ic_timer);

                    // getLastUnit reflects the unit picked by the setDuration call just above, so
                    // this check must come after it.
                    if (this.viewMainStat.getLastUnit().contains("h")) {
                        // The unit contains "h", so it is displayed inside the ValueAndUnitStatView
                        txtMainStatUnit.setText("");
                        this.viewMainStat.displayUnit(true);
                    }
                    break;

                case DISTANCE:
                    this.viewMainStat.setDistance(liveStats.distance);
                    txtMainStatTitle.setText(R.string.stats_distance_title);
                    imgMainStat.setImageResource(R.drawable.ic_distance_arrows);
                    txtMainStatUnit.setText(this.viewMainStat.getLastUnit());
                    break;

                case CALORIES:
                    this.viewMainStat.setCalories(liveStats.calories);
                    txtMainStatTitle.setText(R.string.stats_calories_title);
                    imgMainStat.setImageResource(R.drawable.ic_calories);
                    txtMainStatUnit.setText(this.viewMainStat.getLastUnit());
                    break;

                case SPEED:
                    this.viewMainStat.setSpeed(liveStats.realSpeed);
                    txtMainStatTitle.setText(R.string.common_speed);
                    imgMainStat.setImageResource(R.drawable.gv_ic_bike_profile_expert);
                    txtMainStatUnit.setText(this.viewMainStat.getLastUnit());
                    break;
            }
        }
    }


    /**
     * Each setter changes the selection and then redraws from the cache; with no snapshot yet only
     * the field changes, and the slot appears on the next update.
     */
    public void setDistanceAsMainStat() {
        this.mainStat = MainStat.DISTANCE;
        displayStats(lastStats);
    }

    public void setDurationAsMainStat() {
        this.mainStat = MainStat.DURATION;
        displayStats(lastStats);
    }

    public void setSpeedAsMainStat() {
        this.mainStat = MainStat.SPEED;
        displayStats(lastStats);
    }

    public void setCaloriesAsMainStat() {
        this.mainStat = MainStat.CALORIES;
        displayStats(lastStats);
    }

    public void unsetMainStat() {
        this.mainStat = null;
        displayStats(lastStats);
    }

    /**
     * Clears the cache and the selection without redrawing. The null checks allow a call before
     * the child views are bound. A pending duration tick is not cancelled here, but it does
     * nothing and does not reschedule once lastStats is null.
     */
    public void reset() {
        this.lastStats = null;
        this.mainStat = null;
        if (this.viewDistance != null) {
            this.viewDistance.reset();
        }
        if (this.viewDuration != null) {
            this.viewDuration.reset();
        }
        if (this.viewSpeed != null) {
            this.viewSpeed.reset();
        }
        if (this.viewCalories != null) {
            this.viewCalories.reset();
        }
        if (this.viewMainStat != null) {
            this.viewMainStat.reset();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Becoming visible starts a duration tick; any other visibility cancels pending ticks by
        // the tag the subclass posts them under.
        if (visibility == View.VISIBLE) {
            // Update stats duration
            onLiveTrackerStatsUpdated();
        } else {
            UiThreadExecutor.cancelAll("updateLiveTrackerStatsDuration");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending duration tick so none runs against a detached view.
        UiThreadExecutor.cancelAll("updateLiveTrackerStatsDuration");
    }


    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The parent state is nested under "superState" and unwrapped in onRestoreInstanceState;
        // the keys must match there.
        bundle.putParcelable("superState", super.onSaveInstanceState());
        // Stored by enum name; valueOf in onRestoreInstanceState throws IllegalArgumentException
        // for a name no longer in MainStat.
        bundle.putString("mainStat", this.mainStat != null ? this.mainStat.toString() : null);
        bundle.putParcelable("lastStats", this.lastStats);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Restores the fields without redrawing; they show on the next displayStats call. A state
        // that is not a Bundle goes to the superclass unchanged.
        if (state != null && state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            String mainStatString = bundle.getString("mainStat");
            this.mainStat = mainStatString != null ? MainStat.valueOf(mainStatString) : null;
            this.lastStats = bundle.getParcelable("lastStats");
            state = ((Bundle) state).getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }
}
