/*
 * Inflates the pause-itinerary layout into this view and makes every inherited navigation handler
 * and hideLoader run on the Android main thread. Construction calls init_, which briefly makes
 * this view's notifier the current one. onFinishInflate later inflates
 * R.layout.view_map_navigation_pause into the view once and fires that notifier. Each overridden
 * method runs the inherited version directly when already on the main thread, and otherwise posts
 * it through UiThreadExecutor. This way Otto events posted from background threads still reach the
 * view on the only thread allowed to touch it.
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
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationResumedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapNavigationPauseItineraryView_ extends Hilt_MapNavigationPauseItineraryView_ implements HasViews {
    /**
     * Set on the first onFinishInflate so that a repeated call does not inflate the layout a
     * second time and duplicate its children.
     */
    public boolean alreadyInflated_ = false;
    /**
     * Owned by this view; notifyViewChanged hands this view to whatever listeners are attached to
     * it, so they can look up children by id.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapNavigationPauseItineraryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init_ runs right after the superclass constructor and before any inflation, so the
        // notifier is prepared before onFinishInflate fires it.
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_navigation_pause, this);
            // Notification comes after inflation so that id lookups find the children that were
            // just added.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs last, once the children exist.
        super.onFinishInflate();
    }

    public final void init_() {
        // replaceNotifier swaps the static current notifier and returns the previous one;
        // restoring it on the next line confines the swap to this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a type mismatch surfaces as a ClassCastException where the
        // result is assigned, and an id that is not present yields null.
        return (T) findViewById(id);
    }

    @Override
    public void hideLoader() {
        // Comparing against the main looper's thread decides between calling inline and posting.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapNavigationPauseItineraryView_.super.hideLoader();
        } else {
            // Posted with zero delay, this returns before the call runs; queued calls run in
            // posting order on the main looper.
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationPauseItineraryView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationPaused(final OnNavigationPausedEvent event) {
        // Same dispatch as hideLoader; the event parameter is final so the posted Runnable can
        // capture it.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapNavigationPauseItineraryView_.super.onNavigationPaused(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationPauseItineraryView_.super.onNavigationPaused(event);
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationResumed(final OnNavigationResumedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapNavigationPauseItineraryView_.super.onNavigationResumed(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationPauseItineraryView_.super.onNavigationResumed(event);
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationStopped(final OnNavigationStoppedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapNavigationPauseItineraryView_.super.onNavigationStopped(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationPauseItineraryView_.super.onNavigationStopped(event);
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationStateUpdated(final OnNavigationProgressUpdatedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapNavigationPauseItineraryView_.super.onNavigationStateUpdated(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationPauseItineraryView_.super.onNavigationStateUpdated(event);
                }
            }, 0L);
        }
    }
}
