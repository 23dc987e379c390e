/*
 * This is the AndroidAnnotations subclass of the view. It inflates view_map_sliding_address into
 * itself, binds viewHeader and viewActions, and then runs init. Each constructor registers the
 * instance with its own OnViewChangedNotifier, and onFinishInflate fires that notifier, which
 * calls onViewChanged. display and hideLoader are overridden so they always run on the main
 * thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.views.map.slideupviews.SlideUpItinerariesActionsView;
import fr.nornetor.views.map.slideupviews.SlideUpMultipleTitleHeaderView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapMainSlidingAddressView_
        extends Hilt_MapMainSlidingAddressView_
        implements HasViews, OnViewChangedListener {

    /**
     * This flag stops the layout from being inflated and bound twice if onFinishInflate runs
     * again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapMainSlidingAddressView_(Context context) {
        super(context);
        init_();
    }

    public MapMainSlidingAddressView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapMainSlidingAddressView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is inflated into this view itself, so the child views exist before the
            // notification below binds them.
            inflate(getContext(), R.layout.view_map_sliding_address, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Registration works on a static current notifier, so it is swapped to this view's own
        // notifier for the call and the previous one is restored afterwards, leaving other
        // registrations untouched.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewHeader = hasViews.internalFindViewById(R.id.viewHeader);
        viewActions = hasViews.internalFindViewById(R.id.viewActions);
        // init runs only after both fields are set, so display's readiness check can pass once an
        // address exists.
        init();
    }

    @Override
    public void hideLoader() {
        // Off the main thread, the call is posted with zero delay and an empty id instead of
        // running directly.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapMainSlidingAddressView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void display() {
        // display uses the same thread routing as hideLoader, which gives it the main-thread
        // behavior declared by @UiThread on the parent method.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapMainSlidingAddressView_.super.display();
                }
            }, 0L);
        }
    }
}
