/*
 * Inflates R.layout.view_map_navigation_recalcul into this view, binds cardRecalcul from it, and
 * makes the inherited recalculation handlers and hideLoader run on the main thread. Construction
 * calls init_, which registers this view as a listener on its own notifier. The one-time inflation
 * in onFinishInflate then fires onViewChanged, which looks up R.id.cardRecalcul and stores it in
 * the inherited field. Each overridden handler calls the inherited one inline on the main thread,
 * or posts it through UiThreadExecutor from any other thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculFailedEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculSuccessEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculatingEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapNavigationRecalculItineraryView_ extends Hilt_MapNavigationRecalculItineraryView_ implements HasViews, OnViewChangedListener {
    /**
     * Guards against inflating the layout twice if onFinishInflate is called again.
     */
    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public MapNavigationRecalculItineraryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_navigation_recalcul, this);
            // Must follow inflate, because onViewChanged looks up cardRecalcul by id and that
            // child exists only once the layout has been added.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Makes this view's notifier the current one, so the registration below attaches to it and
        // not to some other notifier.
        OnViewChangedNotifier previousNotifier_ =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restores the previous notifier so that any other view in the middle of setup keeps its
        // own.
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; an id that is not present yields null.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once, from the single notification in onFinishInflate; before that, cardRecalcul is
        // null.
        cardRecalcul = hasViews.internalFindViewById(R.id.cardRecalcul);
    }

    @Override
    public void hideLoader() {
        // Inline when already on the main thread, posted otherwise.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapNavigationRecalculItineraryView_.super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationRecalculItineraryView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationStartRecalculating(final OnNavigationRecalculatingEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapNavigationRecalculItineraryView_.super.onNavigationStartRecalculating(event);
        } else {
            // Posted with zero delay, this returns at once; queued handlers run in posting order
            // on the main looper, so the visibility changes keep event order.
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationRecalculItineraryView_.super.onNavigationStartRecalculating(event);
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void OnNavigationRecalculFail(final OnNavigationRecalculFailedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapNavigationRecalculItineraryView_.super.OnNavigationRecalculFail(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationRecalculItineraryView_.super.OnNavigationRecalculFail(event);
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void OnNavigationRecalculSuccess(final OnNavigationRecalculSuccessEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapNavigationRecalculItineraryView_.super.OnNavigationRecalculSuccess(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationRecalculItineraryView_.super.OnNavigationRecalculSuccess(event);
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationStateUpdated(final OnNavigationProgressUpdatedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapNavigationRecalculItineraryView_.super.onNavigationStateUpdated(event);
        } else {
            // A progress update from a background thread is queued behind any earlier posted
            // recalculation event, so the final visibility follows posting order.
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationRecalculItineraryView_.super.onNavigationStateUpdated(event);
                }
            }, 0L);
        }
    }
}
