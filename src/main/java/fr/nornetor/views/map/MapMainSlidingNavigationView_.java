/*
 * Inflates the sliding navigation panel layout into this view, binds its child views and click
 * handlers once that layout exists, and moves navigation and tracker callbacks onto the Android
 * main thread before passing them to the superclass. Each constructor registers this object with
 * its own OnViewChangedNotifier. onFinishInflate then inflates view_map_sliding_navigation and
 * fires that notifier, which calls onViewChanged to look up children, wire six buttons and finally
 * call init(). The alreadyInflated_ flag lets that sequence run at most once per instance. Every
 * overridden callback runs the superclass version inline on the main thread and otherwise posts it
 * there with zero delay.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.activitytracker.events.LiveTrackerStatsUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationPausedEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressPreviewEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationReachedArrivalEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculSuccessEvent;
import fr.nornetor.core.navigation.events.OnNavigationResumedEvent;
import fr.nornetor.views.itinerary.ItineraryElevationsView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapMainSlidingNavigationView_
    extends Hilt_MapMainSlidingNavigationView_
    implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so a repeated call does not inflate the layout into this
     * view a second time and add another copy of its children.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Listener registry owned by this instance: init_ puts this view into it and onFinishInflate
     * fires it, so onViewChanged runs only after the layout's children have been added.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Every constructor ends with init_, so the view is already registered as a listener before
     * onFinishInflate can fire the notifier.
     */
    public MapMainSlidingNavigationView_(Context context) {
        super(context);
        init_();
    }

    public MapMainSlidingNavigationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapMainSlidingNavigationView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_sliding_navigation, this);
            // Calls onViewChanged with this view now that the inflated children exist. It runs
            // before super.onFinishInflate, so the fields are bound by the time the superclass
            // method is called.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // registerOnViewChangedListener adds to whichever notifier sits in the static slot. This
        // instance's notifier is swapped in just for that call and the previous one is put back
        // afterwards, so setup of any other view is left undisturbed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates to View.findViewById, which searches this view and its descendants, so the
        // lookups in onViewChanged reach the children inflated from the layout.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields are declared in a superclass and assigned here. Any id that is absent from
        // the layout leaves its field null.
        laySlidingNavigationHeader = hasViews.internalFindViewById(R.id.laySlidingNavigationHeader);
        layNavigationHeader = hasViews.internalFindViewById(R.id.layNavigationHeader);
        layPauseHeader = hasViews.internalFindViewById(R.id.layPauseHeader);
        layNavigationState = hasViews.internalFindViewById(R.id.layNavigationState);
        layNavigationReachArrival = hasViews.internalFindViewById(R.id.layNavigationReachArrival);
        txtDistance = hasViews.internalFindViewById(R.id.txtDistance);
        txtTime = hasViews.internalFindViewById(R.id.txtTime);
        txtEta = hasViews.internalFindViewById(R.id.txtEta);
        btnNavigationSettings = hasViews.internalFindViewById(R.id.btnNavigationSettings);
        txtPauseItinerarySpent = hasViews.internalFindViewById(R.id.txtPauseItinerarySpent);
        txtPauseItineraryRemaining = hasViews.internalFindViewById(R.id.txtPauseItineraryRemaining);
        txtDestinationContent = hasViews.internalFindViewById(R.id.txtDestinationContent);
        txtItineraryDuration = hasViews.internalFindViewById(R.id.txtItineraryDuration);
        txtItineraryDistance = hasViews.internalFindViewById(R.id.txtItineraryDistance);
        txtPercentFacilities = hasViews.internalFindViewById(R.id.txtPercentFacilities);
        viewItineraryElevations = hasViews.internalFindViewById(R.id.viewItineraryElevations);
        // These five buttons are held only as locals because they are needed just to attach click
        // listeners.
        View view_pauseNavigation = hasViews.internalFindViewById(R.id.btnPauseNavigation);
        View view_resumeNavigation = hasViews.internalFindViewById(R.id.btnResumeNavigation);
        View view_stopNavigation = hasViews.internalFindViewById(R.id.btnStopNavigation);
        View view_shareItinerary = hasViews.internalFindViewById(R.id.btnShare);
        View view_sendItineraryFeedback = hasViews.internalFindViewById(R.id.btnReportProblem);

        // Each listener is attached only when its view was found, so a layout without a given
        // button skips it instead of throwing.
        if (btnNavigationSettings!= null) {
            btnNavigationSettings.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // This one passes the clicked view through; the other five buttons call their
                    // actions with no argument.
                    MapMainSlidingNavigationView_.this.displayNavigationSettings(view);
                }
            });
        }

        if (view_pauseNavigation!= null) {
            view_pauseNavigation.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    MapMainSlidingNavigationView_.this.pauseNavigation();
                }
            });
        }

        if (view_resumeNavigation!= null) {
            view_resumeNavigation.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    MapMainSlidingNavigationView_.this.resumeNavigation();
                }
            });
        }

        if (view_stopNavigation!= null) {
            view_stopNavigation.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    MapMainSlidingNavigationView_.this.stopNavigation();
                }
            });
        }

        if (view_shareItinerary!= null) {
            view_shareItinerary.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    MapMainSlidingNavigationView_.this.shareItinerary();
                }
            });
        }

        if (view_sendItineraryFeedback!= null) {
            view_sendItineraryFeedback.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    MapMainSlidingNavigationView_.this.sendItineraryFeedback();
                }
            });
        }

        // Called last so that init() sees every bound field and every attached listener.
        init();
    }

    @Override
    public void display() {
        // Comparing the current thread with the main looper's thread picks the path. On the main
        // thread the superclass method runs synchronously before this returns. On any other thread
        // it is queued with zero delay and the caller returns at once, before its effects are
        // visible.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapMainSlidingNavigationView_.super.display();
        } else {
            // UiThreadExecutor hands the Runnable to the main thread. The
            // MapMainSlidingNavigationView_.super form is needed because a plain super inside the
            // anonymous class would refer to Runnable's superclass.
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MapMainSlidingNavigationView_.super.display();
                }
            }, 0);
        }
    }

    @Override
    public void onNavigationStarted() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapMainSlidingNavigationView_.super.onNavigationStarted();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MapMainSlidingNavigationView_.super.onNavigationStarted();
                }
            }, 0);
        }
    }

    @Override
    @Subscribe
    public void onNavigationReachedArrival(final OnNavigationReachedArrivalEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // event is final so the Runnable below can capture it; the same object reaches the
            // superclass on either path.
            super.onNavigationReachedArrival(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MapMainSlidingNavigationView_.super.onNavigationReachedArrival(event);
                }
            }, 0);
        }
    }

    /**
     * Off the main thread, each call queues its own task, so several updates posted in quick
     * succession are each delivered separately rather than merged.
     */
    @Override
    @Subscribe
    public void onNavigationStateUpdated(final OnNavigationProgressUpdatedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationStateUpdated(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MapMainSlidingNavigationView_.super.onNavigationStateUpdated(event);
                }
            }, 0);
        }
    }

    /**
     * Handles OnNavigationProgressPreviewEvent under the name onNavigationStateForceUpdated, using
     * the same main-thread routing as the other handlers.
     */
    @Override
    @Subscribe
    public void onNavigationStateForceUpdated(final OnNavigationProgressPreviewEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationStateForceUpdated(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MapMainSlidingNavigationView_.super.onNavigationStateForceUpdated(event);
                }
            }, 0);
        }
    }

    @Override
    @Subscribe
    public void onNavigationResumed(final OnNavigationResumedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationResumed(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MapMainSlidingNavigationView_.super.onNavigationResumed(event);
                }
            }, 0);
        }
    }

    /**
     * When reached through these overrides, the superclass versions of the callbacks run only on
     * the main thread, whatever thread raised the event.
     */
    @Override
    @Subscribe
    public void onNavigationPaused(final OnNavigationPausedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationPaused(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MapMainSlidingNavigationView_.super.onNavigationPaused(event);
                }
            }, 0);
        }
    }

    @Override
    @Subscribe
    public void onNavigationRecalculationSuccess(final OnNavigationRecalculSuccessEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationRecalculationSuccess(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MapMainSlidingNavigationView_.super.onNavigationRecalculationSuccess(event);
                }
            }, 0);
        }
    }

    /**
     * Tracker statistics are subscribed to alongside the navigation events and get identical
     * thread routing.
     */
    @Override
    @Subscribe
    public void onLiveTrackerStatsUpdated(final LiveTrackerStatsUpdatedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onLiveTrackerStatsUpdated(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MapMainSlidingNavigationView_.super.onLiveTrackerStatsUpdated(event);
                }
            }, 0);
        }
    }

}
