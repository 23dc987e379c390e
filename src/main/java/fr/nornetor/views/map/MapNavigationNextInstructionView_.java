/*
 * Concrete next-instruction view that inflates its layout into itself, binds the parent's two view
 * fields and makes sure UI work runs on the main thread. The constructors register this view on a
 * private OnViewChangedNotifier. onFinishInflate then inflates the layout once and fires that
 * notifier, which leads to onViewChanged binding the fields and calling init(). The bus handlers,
 * hideLoader and updateNextInstruction each run the parent method directly on the main thread, or
 * post it there from any other thread.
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
public final class MapNavigationNextInstructionView_ extends Hilt_MapNavigationNextInstructionView_ implements HasViews, OnViewChangedListener {

    /**
     * Becomes true on the first onFinishInflate, so later calls do not inflate the layout again.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Notifier owned by this view. It receives the registration made in init_() and is fired after
     * inflation.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapNavigationNextInstructionView_(final Context context) {
        super(context);
        init_();
    }

    public MapNavigationNextInstructionView_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapNavigationNextInstructionView_(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * The layout is attached before listeners are notified, so the id lookups in onViewChanged
     * find the children. The parent's onFinishInflate follows, after the fields are set.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_navigation_next_instruction, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registration goes to the statically installed notifier, so this temporarily installs this
     * view's own notifier and then puts back the previous one, leaving other views' registrations
     * untouched.
     */
    public final void init_() {
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lookup used by the notifier through HasViews. It returns null for an id missing from the
     * layout.
     */
    @Override
    public <T extends View> T internalFindViewById(final int id) {
        return findViewById(id);
    }

    /**
     * Sets the two inherited fields, then calls init() so the panel starts hidden.
     */
    @Override
    public void onViewChanged(final HasViews hasViews) {
        layNavigationInstructionNext = hasViews.internalFindViewById(R.id.layNavigationInstructionNext);
        imgNextInstruction = hasViews.internalFindViewById(R.id.imgNextInstruction);
        init();
    }

    /**
     * On the main looper thread the call is synchronous. Otherwise it is queued through
     * UiThreadExecutor with zero delay and runs after this method returns.
     */
    @Override
    public void hideLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationNextInstructionView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    /**
     * Events may be delivered on the posting thread, so the parent's view work is moved onto the
     * main thread here.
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
                    MapNavigationNextInstructionView_.super.onNavigationResumed(event);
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
                    MapNavigationNextInstructionView_.super.onNavigationStateUpdated(event);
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
                    MapNavigationNextInstructionView_.super.onNavigationStateForceUpdated(event);
                }
            }, 0L);
        }
    }

    /**
     * Also wrapped because the parent handlers call it. After a handler has been posted to the
     * main thread, this nested call sees the main thread and runs the parent directly.
     */
    @Override
    public void updateNextInstruction(final NavigationProgress state) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.updateNextInstruction(state);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationNextInstructionView_.super.updateNextInstruction(state);
                }
            }, 0L);
        }
    }
}
