/*
 * Concrete full-screen panel that inflates its layout into itself, binds the parent's four view
 * fields and moves every UI-touching entry point onto the main thread. Each constructor registers
 * this object as a listener on its own OnViewChangedNotifier. Later, onFinishInflate inflates the
 * layout once and fires that notifier, which runs onViewChanged to look up the views and call
 * init(). Each overridden bus handler, hideLoader and updateNextInstruction checks the current
 * thread, then either calls the parent directly or posts the call to the UI thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.navigation.NavigationProgress;
import fr.nornetor.core.navigation.events.OnNavigationProgressPreviewEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationResumedEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("all")
@AndroidEntryPoint
public final class MapNavigationNextInstructionFullScreenView_ extends Hilt_MapNavigationNextInstructionFullScreenView_ implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so a repeated call skips inflation and goes straight to
     * the parent.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier that holds the listener registered in init_(). It is fired from
     * onFinishInflate.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapNavigationNextInstructionFullScreenView_(final Context context) {
        super(context);
        init_();
    }

    public MapNavigationNextInstructionFullScreenView_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapNavigationNextInstructionFullScreenView_(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Inflating into this before notifying means the children are already attached when
     * onViewChanged looks them up by id. The parent's onFinishInflate runs last, after the fields
     * are bound.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_navigation_next_instruction_fullscreen, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * registerOnViewChangedListener adds to whichever notifier is installed statically at that
     * moment. So this installs the instance notifier, registers this view, then restores the
     * previous notifier so other views under construction are not affected.
     */
    public final void init_() {
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lets the notifier find child views through HasViews. The result is null if an id is not in
     * the inflated layout.
     */
    @Override
    public <T extends View> T internalFindViewById(final int id) {
        return findViewById(id);
    }

    /**
     * Binds the four fields declared in the parent, then calls init() to hide the panel. It runs
     * on whatever thread performed the inflation.
     */
    @Override
    public void onViewChanged(final HasViews hasViews) {
        layNavigationInstructionNext = hasViews.internalFindViewById(R.id.layNavigationInstructionNext);
        imgNextInstruction = hasViews.internalFindViewById(R.id.imgNextInstruction);
        txtInstruction = hasViews.internalFindViewById(R.id.txtInstruction);
        txtDistance = hasViews.internalFindViewById(R.id.txtDistance);
        init();
    }

    /**
     * On the main looper thread the parent runs synchronously. On any other thread the call is
     * queued through UiThreadExecutor with zero delay, and the caller returns before it runs.
     */
    @Override
    public void hideLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationNextInstructionFullScreenView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    /**
     * Bus events can arrive on whichever thread posted them, so this reroutes the parent handler
     * onto the main thread before it touches views.
     */
    @Subscribe
    @Override
    public void onNavigationResumed(final OnNavigationResumedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationResumed(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationNextInstructionFullScreenView_.super.onNavigationResumed(event);
                }
            }, 0L);
        }
    }

    @Subscribe
    @Override
    public void onNavigationStateUpdated(final OnNavigationProgressUpdatedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationStateUpdated(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationNextInstructionFullScreenView_.super.onNavigationStateUpdated(event);
                }
            }, 0L);
        }
    }

    @Subscribe
    @Override
    public void onNavigationStateForceUpdated(final OnNavigationProgressPreviewEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationStateForceUpdated(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationNextInstructionFullScreenView_.super.onNavigationStateForceUpdated(event);
                }
            }, 0L);
        }
    }

    /**
     * Wrapped as well because the parent handlers call updateNextInstruction. A background event
     * is posted once; on the main thread the handler's nested call to this override then takes the
     * direct branch.
     */
    @Override
    public void updateNextInstruction(final NavigationProgress state) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.updateNextInstruction(state);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationNextInstructionFullScreenView_.super.updateNextInstruction(state);
                }
            }, 0L);
        }
    }
}
