/*
 * Subclass that inflates view_slideup_ridesetstep_list into this view, binds lstRideSteps by id,
 * and forces init and hideLoader onto the main thread. Each constructor registers the view on its
 * own notifier through init_. onFinishInflate inflates once and fires the notifier, which calls
 * onViewChanged to bind the list and call init. displayInformations runs on the main thread when
 * reached through init. bind calls it directly, so there it runs on the caller's thread.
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
public final class SlideUpRideSetStepListView_ extends Hilt_SlideUpRideSetStepListView_
implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated, and the list from being bound, a second time.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public SlideUpRideSetStepListView_(Context context) {
        super(context);
        init_();
    }

    public SlideUpRideSetStepListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SlideUpRideSetStepListView_(Context context,
                                       AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_slideup_ridesetstep_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // The swap makes the registration target this instance's notifier; the previous notifier
        // is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The list must be bound before init, because displayInformations checks it and skips its
        // work while it is null.
        lstRideSteps = hasViews.internalFindViewById(R.id.lstRideSteps);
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
                    SlideUpRideSetStepListView_.super.hideLoader();
                }
            }, 0);
        }
    }

    @Override
    public void init() {
        // Off the main thread, init is posted with no delay, so the first display happens after
        // this call returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SlideUpRideSetStepListView_.super.init();
                }
            }, 0);
        }
    }
}
