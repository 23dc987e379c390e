/*
 * Adds layout inflation, view binding and threading to SlideUpRideHeaderView. Each constructor
 * registers this view on its own change notifier. onFinishInflate inflates the header layout once
 * and fires that notifier, whose onViewChanged binds every child view and calls init(). setRideSet
 * and setUserTripStep do their field work on a background executor, and display() and hideLoader()
 * hop to the main thread when called elsewhere, so the display() reached from those setters still
 * touches views on the UI thread. setRide is not overridden and runs on the caller's thread.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.core.usertrips.UserTripStep;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class SlideUpRideHeaderView_ extends Hilt_SlideUpRideHeaderView_ implements HasViews, OnViewChangedListener {

    /**
     * Keeps a second onFinishInflate from inflating the layout again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SlideUpRideHeaderView_(Context context) {
        super(context);
        init_();

    }

    public SlideUpRideHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();

    }

    public SlideUpRideHeaderView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();

    }

    @Override
    public void onFinishInflate() {

        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates into this view and then notifies listeners, so the child fields are bound
            // before the parent's onFinishInflate runs.
            inflate(getContext(), R.layout.view_slideup_ride_header, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();

    }

    /**
     * Temporarily makes this instance's notifier the current one so the listener is registered on
     * it, then restores the previous notifier so other views keep theirs.
     */
    public final void init_() {

        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // T is inferred from the receiving field, so an id whose view has another type fails with
        // ClassCastException at the assignment.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The binding order of the fields does not matter, but init() must come last because
        // display() reads these views.
        imgRide = hasViews.internalFindViewById(R.id.imgRide);
        imgRideSetIcon = hasViews.internalFindViewById(R.id.imgRideSetIcon);
        txtTheme = hasViews.internalFindViewById(R.id.txtTheme);
        txtTitle = hasViews.internalFindViewById(R.id.txtTitle);
        txtRideDistanceFromLocation = hasViews.internalFindViewById(R.id.txtRideDistanceFromLocation);
        txtDuration = hasViews.internalFindViewById(R.id.txtDuration);
        txtDistance = hasViews.internalFindViewById(R.id.txtDistance);
        txtPercentFacilities = hasViews.internalFindViewById(R.id.txtPercentFacilities);
        layDepartureArrival = hasViews.internalFindViewById(R.id.layDepartureArrival);
        txtFrom = hasViews.internalFindViewById(R.id.txtFrom);
        txtTo = hasViews.internalFindViewById(R.id.txtTo);
        imgSeparator = hasViews.internalFindViewById(R.id.imgSeparator);
        txtDistanceUpElevation = hasViews.internalFindViewById(R.id.txtDistanceUpElevation);
        imgPositiveElevationArrow = hasViews.internalFindViewById(R.id.imgPositiveElevationArrow);
        init();
    }

    @Override
    public void hideLoader() {
        // Compares thread ids to detect the main thread; elsewhere the parent call is posted and
        // may run after this method returns.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SlideUpRideHeaderView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void display() {
        // The background setters below reach this override through virtual dispatch, so this
        // posting branch is what moves their view updates onto the UI thread.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SlideUpRideHeaderView_.super.display();
                }
            }, 0L);
        }
    }

    @Override
    public void setRideSet(final RideSet rideSet, final String thumbnail) {
        // Returns at once; the parent computes the fields on a background thread, and any
        // throwable is forwarded to the default uncaught handler instead of staying inside the
        // executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SlideUpRideHeaderView_.super.setRideSet(rideSet, thumbnail);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void setUserTripStep(final UserTripStep userTripStep, final SavedItinerary savedItinerary) {
        // Same pattern as setRideSet, including the forwarding of throwables to the default
        // uncaught handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SlideUpRideHeaderView_.super.setUserTripStep(userTripStep, savedItinerary);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
