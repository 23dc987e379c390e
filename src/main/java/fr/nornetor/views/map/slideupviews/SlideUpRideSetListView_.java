/*
 * Subclass that inflates view_slideup_rideset_list into this view, binds its child views by id,
 * runs init, and forces display and hideLoader onto the main thread. Each constructor registers
 * the view on its own notifier through init_. onFinishInflate inflates once and fires that
 * notifier, which calls onViewChanged to fill the inherited fields and then init. bind and init
 * reach display through the override, so data bound from a background thread is drawn on the main
 * thread.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class SlideUpRideSetListView_ extends Hilt_SlideUpRideSetListView_
implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated, and the views from being bound, a second time.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public SlideUpRideSetListView_(Context context) {
        super(context);
        init_();
    }

    public SlideUpRideSetListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SlideUpRideSetListView_(Context context,
                                   AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_slideup_rideset_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Registration goes to this instance's notifier; the previous static notifier is restored
        // right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields must be set before init, because display reads them. A null list view makes
        // display skip all its work.
        txtRideSetsTitle = hasViews.internalFindViewById(R.id.txtRideSetsTitle);
        txtRideSetsEmptyStateTitle = hasViews.internalFindViewById(R.id.txtRideSetsEmptyStateTitle);
        txtRideSetsEmptyStateDescription = hasViews.internalFindViewById(R.id.txtRideSetsEmptyStateDescription);
        lstRideSets = hasViews.internalFindViewById(R.id.lstRideSets);
        init();
    }

    @Override
    public void hideLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SlideUpRideSetListView_.super.hideLoader();
                }
            }, 0);
        }
    }

    @Override
    public void display() {
        // Off the main thread, display is posted with no delay and runs after this call returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SlideUpRideSetListView_.super.display();
                }
            }, 0);
        }
    }
}
