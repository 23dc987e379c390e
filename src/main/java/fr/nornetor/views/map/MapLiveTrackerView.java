/*
 * Drives the floating buttons over the map that control live tracking: starting, pausing, resuming
 * and stopping a recording, and switching activity recognition on or off. A start passes through
 * onstartLiveTracking, which checks that recording can launch, may show a dialog about missing
 * optional permissions, then goes to checkAccountBeforeLaunchingLiveTracker and finally to
 * startLiveTracking. Start, pause and resume share the lastClickTime debounce. refresh rebuilds
 * the visibility of all five buttons from the tracker state; it runs after init, on resume, after
 * each toggle and on every bus event received, so the buttons must be assigned before init is
 * called.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.otto.Subscribe;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.activitytracker.events.OnLiveTrackerPausedEvent;
import fr.nornetor.core.activitytracker.events.OnLiveTrackerResumedEvent;
import fr.nornetor.core.activitytracker.events.OnLiveTrackerStartedEvent;
import fr.nornetor.core.activitytracker.events.OnLiveTrackerStoppedEvent;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.activitytracker.managers.utils.ActivityRecognitionPermissionsUtils;
import fr.nornetor.core.activitytracker.managers.utils.UserTraceUtils;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.usertraces.UserTraceRecordSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.managers.UserTraceManager;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.UserPermissionsUtils;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseConstraintLayout;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.map.events.StartLiveTrackingEvent;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_;

import javax.inject.Inject;

public class MapLiveTrackerView extends BaseConstraintLayout {

    // Data
    public long lastClickTime = 0;

    /**
     * Filled in by inject(); the methods below dereference these managers without null checks.
     */
    @Inject public AccountManager accountManager;
    @Inject public ActivityRecognitionManager activityRecognitionManager;
    @Inject public Analytics analytics;
    @Inject public GeoLocationManager geoLocationManager;
    @Inject public LiveTrackerManager liveTrackerManager;
    @Inject public SharedPreferencesRepository prefs;
    @Inject public RemoteConfigManager remoteConfigManager;
    @Inject public UserTraceLogger userTraceLogger;
    @Inject public UserTraceManager userTraceManager;

    // Views
    public FloatingActionButton fabLiveTrackerStart;
    /**
     * The five buttons are never assigned in this class; they stay null until the layout binding
     * sets them, and refresh dereferences all five.
     */
    public FloatingActionButton fabLiveTrackerResume;
    public FloatingActionButton fabLiveTrackerPause;
    public FloatingActionButton fabLiveTrackerStop;
    public FloatingActionButton fabActivityRecognition;

    // Constructors

    public MapLiveTrackerView(Context context) {
        super(context);
    }

    public MapLiveTrackerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapLiveTrackerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Casts the application context to App, so injection works only when the application class is
     * App; any other class makes the cast throw.
     */
    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    // Methods

    public void init() {
        // Skipped in the layout editor preview so refresh does not reach the managers and tracker
        // state there.
        if (!isInEditMode()) {
            refresh();
        }
    }

    /**
     * The button click and StartLiveTrackingEvent both enter the same permission and account
     * checks.
     */
    public void onStartLiveTrackingClicked() {
        onstartLiveTracking();
    }

    @Subscribe
    public void onStartLiveTrackingEvent(StartLiveTrackingEvent event) {
        onstartLiveTracking();
    }

    public void onstartLiveTracking() {
        // When canLaunchRecording returns false the method ends with no start and no dialog from
        // this view.
        if (UserTraceUtils.canLaunchRecording(
                uiContext,
                bus,
                UserTraceRecordSource.MANUAL,
                geoLocationManager,
                userTraceManager,
                activityRecognitionManager)) {

            if (UserPermissionsUtils.isMissingOptionalPermission(appContext, userTraceManager, activityRecognitionManager)) {
                // Missing optional permissions do not block the start: when the dialog calls
                // onCancel, the flow still continues to the account check.
                Dialogs.showUserTracePermissionsNeeded(uiContext, bus, prefs, UserPermissionsUtils.getMissingOptionalPermissions(appContext, userTraceManager, activityRecognitionManager), new Dialogs.DialogCancelListener() {
                    @Override
                    public void onCancel() {
                        checkAccountBeforeLaunchingLiveTracker();
                    }
                });
            } else {
                checkAccountBeforeLaunchingLiveTracker();
            }
        }
    }

    public void checkAccountBeforeLaunchingLiveTracker() {
        // A signed-out user first sees a notice and tracking starts only from that dialog's click
        // callback; a connected user starts at once.
        if (!accountManager.isUserConnected()) {
            Dialogs.notifyAccountNeededToSaveUserTraces(uiContext, bus, (v) -> startLiveTracking());
        } else {
            startLiveTracking();
        }
    }

    public void resumeLiveTracking() {
        // One-second debounce on the monotonic elapsed clock, shared with pause and start: pausing
        // at 5000 ms and tapping resume at 5800 ms gives 800, not above 1000, so the resume is
        // dropped.
        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
            lastClickTime = SystemClock.elapsedRealtime();

            // The timestamp is updated even when this state check fails, so a tap on a stale
            // button still blocks the next tap for a second.
            if (liveTrackerManager.isStarted() && liveTrackerManager.isPaused()) {
                userTraceLogger.addActivityTransitionInfo("[LiveTracker] Resume manually from map");
                liveTrackerManager.resumeManually();
            }
        }
    }

    public void pauseLiveTracking() {
        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
            lastClickTime = SystemClock.elapsedRealtime();


            // Only a running, unpaused tracker is paused; the buttons redraw when the paused event
            // reaches onLiveTrackerPaused.
            if (liveTrackerManager.isStarted() && !liveTrackerManager.isPaused()) {
                userTraceLogger.addActivityTransitionInfo("[LiveTracker] Pause manually from map");
                liveTrackerManager.pauseManually();
            }
        }
    }

    public void onResume() {
        refresh();
    }

    public void startLiveTracking() {
        // Same debounce; since lastClickTime starts at 0, the first tap passes once the device has
        // been up more than a second.
        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
            lastClickTime = SystemClock.elapsedRealtime();

            // Logs the transition, shows the availability notice and records the click before
            // asking the manager to start.
            userTraceLogger.addActivityTransitionInfo("[LiveTracker] Start manually from map");
            Dialogs.notifyUserTraceAvailable(uiContext, prefs, analytics, userTraceManager);
            analytics.click("LiveTrackerOnMap");

            liveTrackerManager.startManually();
        }
    }

    public void stopLiveTracking() {
        // Not debounced; a running tracker stops only after the user confirms. The buttons are
        // redrawn by onLiveTrackerStopped when that event arrives, not here.
        if (liveTrackerManager.isStarted()) {

            Dialogs.ask(
                    uiContext,
                    null,
                    appContext.getString(R.string.livetracker_action_stop_confirmation),
                    appContext.getString(R.string.common_action_yes),
                    appContext.getString(R.string.common_action_cancel),
                    null,
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            userTraceLogger.addActivityTransitionInfo("[LiveTracker] Stop manually from map");
                            liveTrackerManager.stop();
                        }
                    },
                    null);
        }
    }

    public void switchActivityRecognitionEnabling() {
        // Disabled: ask first; on confirm, enable, redraw, then open the permission screen if
        // runtime permissions are still missing.
        if (!activityRecognitionManager.isEnabled()) {
            Dialogs.ask(uiContext,
                    appContext.getString(R.string.settings_userTrace_activityRecognition_title),
                    appContext.getString(R.string.settings_userTrace_activityRecognition_description),
                    appContext.getString(R.string.common_action_enable),
                    appContext.getString(R.string.common_action_notNow),
                    null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityRecognitionManager.enable();

                            refresh();

                            if (ActivityRecognitionPermissionsUtils.isMissingPermission(appContext)) {
                                bus.post(new ShowFragmentEvent(RequestPermissionsMainFragment_.builder()
                                        .requestPermissions(ActivityRecognitionPermissionsUtils.getMissingPermissions(appContext))
                                        .build()));
                            }
                        }
                    }, null);

        } else {
            // Enabled but lacking permission, which refresh tints red: a tap requests the
            // permissions instead of disabling, so only an enabled, fully permitted state is
            // turned off by a tap.
            if (ActivityRecognitionPermissionsUtils.isMissingPermission(appContext)) {
                bus.post(new ShowFragmentEvent(RequestPermissionsMainFragment_.builder()
                        .requestPermissions(ActivityRecognitionPermissionsUtils.getMissingPermissions(appContext))
                        .build()));

            } else if (activityRecognitionManager.isEnabled()) {
                activityRecognitionManager.disable();
            }

        }

        // Runs right away, so a disable shows at once; in the dialog path nothing has changed yet
        // and the dialog's own refresh shows the enable later.
        refresh();
    }

    public void refresh() {
        // Every button is hidden first, then each state turns on its own set: not started shows
        // start and, if the feature is available, activity recognition; started and paused shows
        // resume and stop when pausing is allowed; running shows stop plus pause when allowed. A
        // paused tracker with pausing disallowed leaves all five hidden.
        fabLiveTrackerStart.setVisibility(View.GONE);
        fabLiveTrackerResume.setVisibility(View.GONE);
        fabLiveTrackerPause.setVisibility(View.GONE);
        fabLiveTrackerStop.setVisibility(View.GONE);
        fabActivityRecognition.setVisibility(View.GONE);

        // Show button if LiveTracker is not started
        if (!liveTrackerManager.isStarted()) {
            fabLiveTrackerStart.setVisibility(View.VISIBLE);
            // Show activity recognition switch
            if (AppFeature.ACTIVITY_RECOGNITION.isAvailable(appContext)) {
                ColorStateList imageTintList;
                // The tint encodes three states: enabled with a missing permission is red, enabled
                // and permitted is primary, disabled is light gray.
                if (activityRecognitionManager.isEnabled()) {
                    // Check Activity Recognition Permissions
                    if (ActivityRecognitionPermissionsUtils.isMissingPermission(appContext)) {
                        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.nornetor_red));
                    } else {
                        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.nornetor_primary));
                    }
                } else {
                    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.nornetor_gray_light));
                }

                fabActivityRecognition.setVisibility(View.VISIBLE);
                fabActivityRecognition.setImageTintList(imageTintList);
            }
        }

        // Pausing is offered when the is_developer preference or the remote config flag is true;
        // the same test guards the pause button below.
        if (prefs.getBoolean("is_developer") || remoteConfigManager.getBoolean(RemoteConfigManager.Key.LIVE_TRACKER_ENABLE_PAUSE)) {
            if (liveTrackerManager.isStarted() && liveTrackerManager.isPaused()) {
                fabLiveTrackerResume.setVisibility(View.VISIBLE);
                fabLiveTrackerStop.setVisibility(View.VISIBLE);
            }
        }

        // Show buttons if LiveTracker is started
        if (liveTrackerManager.isStarted() && !liveTrackerManager.isPaused()) {
            if (prefs.getBoolean("is_developer") || remoteConfigManager.getBoolean(RemoteConfigManager.Key.LIVE_TRACKER_ENABLE_PAUSE)) {
                fabLiveTrackerPause.setVisibility(View.VISIBLE);
            }
            fabLiveTrackerStop.setVisibility(View.VISIBLE);
        }
    }

    // Listeners

    @Subscribe
    public void onLiveTrackerStarted(final OnLiveTrackerStartedEvent event) {
        // The four tracker events and the navigation-stop event all just rebuild the buttons; the
        // generated subclass moves these calls onto the main thread.
        refresh();
    }

    @Subscribe
    public void onLiveTrackerPaused(final OnLiveTrackerPausedEvent event) {
        refresh();
    }

    @Subscribe
    public void onLiveTrackerResume(final OnLiveTrackerResumedEvent event) {
        refresh();
    }

    @Subscribe
    public void onLiveTrackerStopped(final OnLiveTrackerStoppedEvent event) {
        refresh();
    }

    @Subscribe
    public void onNavigationStopped(final OnNavigationStoppedEvent event) {
        refresh();
    }
}
