/*
 * Completes the live tracker view: inflates its layout once, binds the five buttons, attaches
 * their click handlers and calls init, and makes refresh, hideLoader and the bus handlers run on
 * the main thread. Each constructor registers this object with its own OnViewChangedNotifier;
 * onFinishInflate then inflates and fires that notifier, which calls onViewChanged to bind views
 * and finally init, whose refresh needs the buttons. Each thread-guarded override runs its parent
 * method directly on the main thread and otherwise posts it there through UiThreadExecutor with no
 * delay, so a caller on another thread returns before the work runs.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import fr.nornetor.R;
import fr.nornetor.core.activitytracker.events.OnLiveTrackerPausedEvent;
import fr.nornetor.core.activitytracker.events.OnLiveTrackerResumedEvent;
import fr.nornetor.core.activitytracker.events.OnLiveTrackerStartedEvent;
import fr.nornetor.core.activitytracker.events.OnLiveTrackerStoppedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;
import fr.nornetor.views.map.events.StartLiveTrackingEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapLiveTrackerView_
    extends MapLiveTrackerView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is inflated and the binding run at most once per
     * instance.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapLiveTrackerView_(Context context) {
        super(context);
        // Registration must happen in the constructor, before onFinishInflate fires the notifier,
        // or onViewChanged would never be called.
        init_();
    }

    public MapLiveTrackerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapLiveTrackerView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // View.inflate with this as root attaches the layout's children directly to this view.
            inflate(getContext(), R.layout.view_map_live_tracker, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent hook runs after binding, so it already sees the assigned buttons.
        super.onFinishInflate();
    }

    public final void init_() {
        // registerOnViewChangedListener works on a static current notifier, so that notifier is
        // swapped for this instance's one, used, and the previous one put back so other views keep
        // theirs.
        OnViewChangedNotifier onViewChangedNotifierPrevious_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifierPrevious_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Buttons missing from the layout are left null and simply get no click listener.
        fabLiveTrackerStart = hasViews.internalFindViewById(R.id.fabLiveTrackerStart);
        fabLiveTrackerResume = hasViews.internalFindViewById(R.id.fabLiveTrackerResume);
        fabLiveTrackerPause = hasViews.internalFindViewById(R.id.fabLiveTrackerPause);
        fabLiveTrackerStop = hasViews.internalFindViewById(R.id.fabLiveTrackerStop);
        fabActivityRecognition = hasViews.internalFindViewById(R.id.fabActivityRecognition);
        {
            View view = fabLiveTrackerStart;
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The start button goes through the full permission and account checks,
                        // not straight to startLiveTracking.
                        onStartLiveTrackingClicked();
                    }

                }
                );
            }
        }
        {
            View view = fabLiveTrackerResume;
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        resumeLiveTracking();
                    }

                }
                );
            }
        }
        {
            View view = fabLiveTrackerPause;
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        pauseLiveTracking();
                    }

                }
                );
            }
        }
        {
            View view = fabLiveTrackerStop;
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        stopLiveTracking();
                    }

                }
                );
            }
        }
        {
            View view = fabActivityRecognition;
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        switchActivityRecognitionEnabling();
                    }

                }
                );
            }
        }
        // Called last so that refresh finds all five buttons assigned.
        init();
    }

    @Override
    public void hideLoader() {
        // Comparing the main looper's thread with the current thread decides between a direct call
        // and a posted one.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            super.hideLoader();
            return ;
        }
        // The empty id and 0 ms delay queue the call on the main thread; it runs after this method
        // returns, so callers cannot rely on it having finished.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The qualified super call reaches the parent's method, skipping this
                // thread-checking override so the task does not loop.
                MapLiveTrackerView_.super.hideLoader();
            }

        }
        , 0L);
    }

    @Override
    @Subscribe
    public void onStartLiveTrackingEvent(final StartLiveTrackingEvent event) {
        // Starting can show dialogs, which Android requires on the main thread, so this event is
        // rerouted the same way.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            super.onStartLiveTrackingEvent(event);
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MapLiveTrackerView_.super.onStartLiveTrackingEvent(event) ;
            }

        }, 0L);
    }

    @Override
    public void refresh() {
        // Bus events and other callers may arrive off the main thread, and refresh changes view
        // visibility and tints, so it is always performed on the main thread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            super.refresh();
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MapLiveTrackerView_.super.refresh() ;
            }

        }, 0L);
    }

    @Override
    @Subscribe
    public void onLiveTrackerStarted(final OnLiveTrackerStartedEvent event) {
        // Same main-thread rule as refresh; the parent handler only calls refresh, so the event is
        // passed along unused.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            super.onLiveTrackerStarted(event);
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MapLiveTrackerView_.super.onLiveTrackerStarted(event) ;
            }

        }, 0L);
    }

    @Override
    @Subscribe
    public void onLiveTrackerPaused(final OnLiveTrackerPausedEvent event) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            super.onLiveTrackerPaused(event);
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MapLiveTrackerView_.super.onLiveTrackerPaused(event) ;
            }

        }, 0L);
    }

    @Override
    @Subscribe
    public void onLiveTrackerResume(final OnLiveTrackerResumedEvent event) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            super.onLiveTrackerResume(event);
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MapLiveTrackerView_.super.onLiveTrackerResume(event) ;
            }

        }, 0L);
    }

    @Override
    @Subscribe
    public void onLiveTrackerStopped(final OnLiveTrackerStoppedEvent event) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            super.onLiveTrackerStopped(event);
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MapLiveTrackerView_.super.onLiveTrackerStopped(event) ;
            }

        }, 0L);
    }

    @Override
    @Subscribe
    public void onNavigationStopped(final OnNavigationStoppedEvent event) {
        // The navigation-stop event follows the same rerouting as the tracker events.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            super.onNavigationStopped(event);
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MapLiveTrackerView_.super.onNavigationStopped(event) ;
            }

        }, 0L);
    }

}
