/*
 * Binds the layout's views to the parent's fields and keeps the parent's UI handlers on the main
 * thread. The constructor registers this view with its own OnViewChangedNotifier. On the first
 * onFinishInflate the layout is inflated and the notifier calls onViewChanged, which looks up each
 * view by id. Each overridden handler runs the parent's method directly on the main looper thread
 * and otherwise queues it with UiThreadExecutor at zero delay, so events posted from any thread
 * reach views only on the main thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.navigation.events.OnNavigationContinuedUsingNextItineraryEvent;
import fr.nornetor.core.navigation.events.OnNavigationOrientationChangedEvent;
import fr.nornetor.core.navigation.events.OnNavigationPausedEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculSuccessEvent;
import fr.nornetor.core.navigation.events.OnNavigationStartedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;
import fr.nornetor.core.navigation.events.ResumeNavigationEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapNavigationInstructionsView_
        extends Hilt_MapNavigationInstructionsView_
        implements HasViews, OnViewChangedListener {

    /**
     * Holds only this view as its listener, so notifyViewChanged binds this view's fields and no
     * other.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public MapNavigationInstructionsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registration has to happen here, before onFinishInflate fires the notifier.
        init_();
    }

    /**
     * Guards against inflating the layout a second time if onFinishInflate is called again.
     */
    public boolean alreadyInflated_ = false;

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is inflated before the notification so that the ids looked up in
            // onViewChanged already exist, and super.onFinishInflate runs only after the fields
            // are bound.
            inflate(getContext(), R.layout.view_map_navigation_steps, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // This view's notifier is swapped in only for the registration call and the previous one
        // is put back, so the registration lands on this instance's notifier and the shared one is
        // left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; if the id holds another view type, the error appears as a
        // ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id absent from the layout, so such a field stays null;
        // the parent's null checks on vpgNavigationSteps allow for this.
        vpgNavigationSteps = (ViewPager) hasViews.internalFindViewById(R.id.vpgNavigationSteps);
        txtLowPowerIsEnabled = (TextView) hasViews.internalFindViewById(R.id.txtLowPowerIsEnabled);
        layInstructions = (ConstraintLayout) hasViews.internalFindViewById(R.id.layInstructions);
        viewNavigationRejoin = (MapNavigationGetBackToItineraryView) hasViews.internalFindViewById(R.id.viewNavigationRejoin);
        viewNavigationNextInstructionView = (MapNavigationNextInstructionView) hasViews.internalFindViewById(R.id.viewNavigationNextInstructionView);
    }

    @Override
    public void hideLoader() {

        // Comparing the current thread with the main looper's thread lets calls already on the
        // main thread run synchronously instead of waiting for a later message.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
            return;
        }
        // From any other thread the call is queued with an empty id and zero delay, so the caller
        // returns before it runs.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MapNavigationInstructionsView_.super.hideLoader();
            }
        }, 0L);
    }

    @Override
    public void displayInstruction(final int numInstruction) {

        // The same pattern applies to displayInstruction, which the load task and the handlers
        // call; the position is final so the runnable can capture it.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayInstruction(numInstruction);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MapNavigationInstructionsView_.super.displayInstruction(numInstruction);
            }
        }, 0L);
    }

    @Override
    @Subscribe
    public void onNavigationResumed(final ResumeNavigationEvent event) {

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationResumed(event);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MapNavigationInstructionsView_.super.onNavigationResumed(event);
            }
        }, 0L);
    }

    @Override
    @Subscribe
    public void onNavigationPaused(final OnNavigationPausedEvent event) {

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationPaused(event);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MapNavigationInstructionsView_.super.onNavigationPaused(event);
            }
        }, 0L);
    }

    @Override
    @Subscribe
    public void onNavigationStateUpdated(final OnNavigationProgressUpdatedEvent event) {

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationStateUpdated(event);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MapNavigationInstructionsView_.super.onNavigationStateUpdated(event);
            }
        }, 0L);
    }

    @Override
    @Subscribe
    public void onNavigationStarted(final OnNavigationStartedEvent event) {

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationStarted(event);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MapNavigationInstructionsView_.super.onNavigationStarted(event);
            }
        }, 0L);
    }

    @Override
    @Subscribe
    public void onNavigationContinuedUsingNextItinerary(final OnNavigationContinuedUsingNextItineraryEvent event) {

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationContinuedUsingNextItinerary(event);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MapNavigationInstructionsView_.super.onNavigationContinuedUsingNextItinerary(event);
            }
        }, 0L);
    }

    @Override
    @Subscribe
    public void onNavigationRecalculated(final OnNavigationRecalculSuccessEvent event) {

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationRecalculated(event);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MapNavigationInstructionsView_.super.onNavigationRecalculated(event);
            }
        }, 0L);
    }

    @Override
    @Subscribe
    public void onNavigationStopped(final OnNavigationStoppedEvent event) {

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationStopped(event);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MapNavigationInstructionsView_.super.onNavigationStopped(event);
            }
        }, 0L);
    }

    @Override
    @Subscribe
    public void OnNavigationOrientationChanged(final OnNavigationOrientationChangedEvent event) {

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.OnNavigationOrientationChanged(event);
            return;
        }
        // As with the other handlers, the event is passed on unchanged, null included, and the
        // parent's method handles null.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MapNavigationInstructionsView_.super.OnNavigationOrientationChanged(event);
            }
        }, 0L);
    }


}
