/*
 * Makes the annotation-list slide-up view inflate its layout only once, bind its child views to
 * fields, and run display and loader hiding on the main thread. Each constructor registers this
 * instance with its own notifier. onFinishInflate then inflates the layout into the view and fires
 * that notifier, which calls onViewChanged to look up the RecyclerView and TextView and then call
 * init(). The alreadyInflated_ flag links these steps, so a repeated onFinishInflate only forwards
 * to the parent.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class SlideUpUserPoiAnnotationListView_
        extends Hilt_SlideUpUserPoiAnnotationListView_
        implements HasViews, OnViewChangedListener
{
    /**
     * Set on the first onFinishInflate, so the layout is inflated and the views are bound only
     * once even if the callback fires again.
     */
    public boolean alreadyInflated_ = false;

    /**
     * After init_, this view is registered here, and notifyViewChanged on this notifier triggers
     * onViewChanged.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SlideUpUserPoiAnnotationListView_(Context context) {
        super(context);
        init_();
    }

    public SlideUpUserPoiAnnotationListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SlideUpUserPoiAnnotationListView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_slideup_user_poi_annotation_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // The static notifier is swapped for this instance's own so that
        // registerOnViewChangedListener attaches to it. The previous one is then restored so other
        // views being built keep their own registration target.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type must match the view actually found, or a
        // ClassCastException occurs where the result is used.
        return (T) findViewById(id);
    }

    public void onViewChanged(HasViews hasViews) {
        lstUserPoiAnnotations = (RecyclerView) hasViews.internalFindViewById(R.id.lstUserPoiAnnotations);
        txtUserPoiAnnotations = (TextView) hasViews.internalFindViewById(R.id.txtUserPoiAnnotations);
        // init() is called only after both fields are assigned from the freshly inflated layout.
        init();
    }

    @Override
    public void hideLoader() {
        // On the main thread super.hideLoader runs at once. From any other thread it is posted
        // through UiThreadExecutor with zero delay, so this call returns before the loader is
        // hidden.
        if (Thread.currentThread() == android.os.Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    SlideUpUserPoiAnnotationListView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void display() {
        // Same thread check as hideLoader: a caller off the main thread gets display queued, not
        // run synchronously.
        if (Thread.currentThread() == android.os.Looper.getMainLooper().getThread()) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    SlideUpUserPoiAnnotationListView_.super.display();
                }
            }, 0L);
        }
    }
}
