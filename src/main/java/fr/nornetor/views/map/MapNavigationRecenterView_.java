/*
 * Inflates R.layout.view_map_navigation_recenter into this view, wires btnRecenter's click to
 * resumeNavigation, and makes the inherited navigation handlers and hideLoader run on the main
 * thread. init_ registers this view on its own notifier during construction. The one-time
 * inflation in onFinishInflate fires that notifier, and onViewChanged attaches the click listener.
 * Each overridden handler calls the inherited one inline on the main thread, or posts it through
 * UiThreadExecutor from any other thread, so visibility changes always happen on the UI thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.navigation.events.OnNavigationPausedEvent;
import fr.nornetor.core.navigation.events.OnNavigationReachedArrivalEvent;
import fr.nornetor.core.navigation.events.OnNavigationResumedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapNavigationRecenterView_ extends Hilt_MapNavigationRecenterView_ implements HasViews, OnViewChangedListener {
    /**
     * Ensures the layout is inflated, and the click listener attached, only once per view.
     */
    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public MapNavigationRecenterView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_navigation_recenter, this);
            // Must follow inflate so that btnRecenter can be found when onViewChanged runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        OnViewChangedNotifier previousNotifier_ =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restores the previous notifier so that the swap does not leak to other views.
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; an id that is not present yields null.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_btnRecenter = hasViews.internalFindViewById(R.id.btnRecenter);
        // If the layout has no btnRecenter, no listener is attached and clicks do nothing.
        if (view_btnRecenter != null) {
            view_btnRecenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view_) {
                    // Calls resumeNavigation, which in MapNavigationRecenterView posts a
                    // ResumeNavigationEvent on the bus.
                    MapNavigationRecenterView_.this.resumeNavigation();
                }
            });
        }
    }

    @Override
    public void hideLoader() {
        // Inline when already on the main thread, posted otherwise.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapNavigationRecenterView_.super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationRecenterView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationStopped(final OnNavigationStoppedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapNavigationRecenterView_.super.onNavigationStopped(event);
        } else {
            // Posted with zero delay, this returns before the handler runs; handlers queued this
            // way run in posting order.
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationRecenterView_.super.onNavigationStopped(event);
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationResumed(final OnNavigationResumedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapNavigationRecenterView_.super.onNavigationResumed(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationRecenterView_.super.onNavigationResumed(event);
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationReachedArrival(final OnNavigationReachedArrivalEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapNavigationRecenterView_.super.onNavigationReachedArrival(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationRecenterView_.super.onNavigationReachedArrival(event);
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationPaused(final OnNavigationPausedEvent event) {
        // The inherited pause handler reads userTraceRecordingService, so it runs with whatever
        // state that service has when the posted task executes.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapNavigationRecenterView_.super.onNavigationPaused(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationRecenterView_.super.onNavigationPaused(event);
                }
            }, 0L);
        }
    }
}
