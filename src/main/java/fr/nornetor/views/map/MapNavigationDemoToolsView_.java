/*
 * Binds the demo tool panel's layout to its logic and moves cross-thread calls onto the main
 * thread. Each constructor registers this view with its own change notifier. The first
 * onFinishInflate inflates the layout, which fires onViewChanged. onViewChanged looks up the
 * buttons, wires each click to start, stop, pause, resume, faster, slower or hide, then calls
 * init. setFakePosition, hideLoader and the three bus handlers run the inherited body directly on
 * the main thread, and otherwise post it there with zero delay.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.navigation.events.OnNavigationContinuedUsingNextItineraryEvent;
import fr.nornetor.core.navigation.events.OnNavigationStartedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapNavigationDemoToolsView_
        extends Hilt_MapNavigationDemoToolsView_
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice if onFinishInflate is called again.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Owned by this view: init_ registers the view with it, and onFinishInflate fires it once the
     * layout exists.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapNavigationDemoToolsView_(Context context) {
        super(context);
        init_();
    }

    public MapNavigationDemoToolsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapNavigationDemoToolsView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // Inflation and the notifier call happen before super.onFinishInflate, so the button
        // fields are set by the time the parent class runs its own step.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_debug_tools, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Makes this view's notifier the current one so the listener registration lands in it,
        // then restores whichever notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides T, so a mismatched id and type fail
        // with ClassCastException where the result is assigned.
        T view = (T) super.findViewById(id);
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Buttons missing from the layout are skipped rather than failing. The speed and hide
        // buttons stay local because only their click listeners need them.
        fabDebugToolsStart = hasViews.internalFindViewById(R.id.fabDebugToolsStart);
        fabDebugToolsResume = hasViews.internalFindViewById(R.id.fabDebugToolsResume);
        fabDebugToolsPause = hasViews.internalFindViewById(R.id.fabDebugToolsPause);
        fabDebugToolsStop = hasViews.internalFindViewById(R.id.fabDebugToolsStop);
        fabDebugToolsGoOffTrack = hasViews.internalFindViewById(R.id.fabDebugToolsGoOffTrack);
        fabDebugToolsRecalculate = hasViews.internalFindViewById(R.id.fabDebugToolsRecalculate);
        View fabDebugToolsSpeedFaster = hasViews.internalFindViewById(R.id.fabDebugToolsSpeedFaster);
        View fabDebugToolsSpeedSlower = hasViews.internalFindViewById(R.id.fabDebugToolsSpeedSlower);
        View fabDebugToolsHide = hasViews.internalFindViewById(R.id.fabDebugToolsHide);

        if (fabDebugToolsStart != null) {
            fabDebugToolsStart.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapNavigationDemoToolsView_.this.start();
                }
            });
        }

        if (fabDebugToolsStop != null) {
            fabDebugToolsStop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapNavigationDemoToolsView_.this.stop();
                }
            });
        }

        if (fabDebugToolsPause != null) {
            fabDebugToolsPause.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapNavigationDemoToolsView_.this.pause();
                }
            });
        }

        if (fabDebugToolsResume != null) {
            fabDebugToolsResume.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapNavigationDemoToolsView_.this.resume();
                }
            });
        }

        if (fabDebugToolsSpeedFaster != null) {
            fabDebugToolsSpeedFaster.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapNavigationDemoToolsView_.this.faster();
                }
            });
        }

        if (fabDebugToolsSpeedSlower != null) {
            fabDebugToolsSpeedSlower.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapNavigationDemoToolsView_.this.slower();
                }
            });
        }

        if (fabDebugToolsHide != null) {
            fabDebugToolsHide.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapNavigationDemoToolsView_.this.hide();
                }
            });
        }

        // Called last because init sets visibility on the button fields assigned above.
        init();
    }

    @Override
    public void hideLoader() {
        // Compares the current thread with the main looper's thread, so main-thread callers run
        // synchronously and others queue the call with zero delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationDemoToolsView_.super.hideLoader();
                }
            }, 0);
        }
    }

    @Override
    public void setFakePosition(final double lat, final double lon) {
        // The replay task calls this from a pool thread, so the fix is posted to the main thread;
        // lat and lon are final so the Runnable can capture them.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setFakePosition(lat, lon);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationDemoToolsView_.super.setFakePosition(lat, lon);
                }
            }, 0);
        }
    }

    @Override
    @Subscribe()
    public void onNavigationStarted(final OnNavigationStartedEvent event) {
        // Bus events may arrive on any thread, and the inherited body touches views and restarts
        // the replay, so it is always run on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationStarted(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationDemoToolsView_.super.onNavigationStarted(event);
                }
            }, 0);
        }
    }

    @Override
    @Subscribe()
    public void onNavigationContinueOnNextItinerary(final OnNavigationContinuedUsingNextItineraryEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationContinueOnNextItinerary(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationDemoToolsView_.super.onNavigationContinueOnNextItinerary(event);
                }
            }, 0);
        }
    }

    @Override
    @Subscribe()
    public void onNavigationStopped(final OnNavigationStoppedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationStopped(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationDemoToolsView_.super.onNavigationStopped(event);
                }
            }, 0);
        }
    }
}
