/*
 * Makes the trip-list view inflate its layout only once, wire up its container and empty-state
 * image, and run display on the main thread. Constructors register this instance on a private
 * notifier. onFinishInflate inflates view_slideup_user_trip_list into this view and fires that
 * notifier. onViewChanged then binds lstUserTrips, makes the empty-state image open the trip
 * planner, and calls init, so outside edit mode the first display happens only after inflation.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class SlideUpUserTripListView_
        extends Hilt_SlideUpUserTripListView_
        implements HasViews, OnViewChangedListener
{
    /**
     * Set on the first onFinishInflate so the layout is inflated and the views are wired only
     * once.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Fired after inflation to call onViewChanged on this view.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SlideUpUserTripListView_(Context context) {
        super(context);
        init_();
    }

    public SlideUpUserTripListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SlideUpUserTripListView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_slideup_user_trip_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Swaps in this instance's notifier just long enough to register this view, then restores
        // the previous static notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public void onViewChanged(HasViews hasViews) {
        lstUserTrips = (LinearLayout) hasViews.internalFindViewById(R.id.lstUserTrips);
        {
            View view = hasViews.internalFindViewById(R.id.imgUserTripsEmptyState);
            // The empty-state image is optional: without it no click handler is set, and
            // lstUserTrips and init still run.
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        SlideUpUserTripListView_.this.navigateToTripPlanner();
                    }
                });
            }
        }
        // init runs last so that display already sees lstUserTrips set.
        init();
    }

    @Override
    public void display() {
        // A display triggered off the main thread, for example by bind called from a background
        // thread, is queued on the main thread with zero delay instead of touching views directly.
        if (Thread.currentThread() == android.os.Looper.getMainLooper().getThread()) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    SlideUpUserTripListView_.super.display();
                }
            }, 0L);
        }
    }
}
