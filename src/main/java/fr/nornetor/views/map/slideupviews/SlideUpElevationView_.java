/*
 * Binds SlideUpElevationView to its elevations layout. The constructors register the view on its
 * own notifier, and onFinishInflate inflates the layout once and fires that notifier.
 * onViewChanged then looks up the two labels and the elevation view and calls init. init and
 * hideLoader check whether they are on the main thread and, if not, post the parent call there
 * instead of running it.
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
public final class SlideUpElevationView_ extends Hilt_SlideUpElevationView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Flipped before inflating, so a later onFinishInflate call skips straight to the parent's
     * version.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SlideUpElevationView_(Context context) {
        super(context);
        init_();
    }

    public SlideUpElevationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SlideUpElevationView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_slideup_elevations, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Swapping in this view's notifier around the registration ties the listener to this
        // instance. Restoring the previous one leaves any outer registration in progress intact.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Until these lookups run, the three fields are null, so setItinerary and setUserTrace
        // depend on inflation having completed first.
        txtBikeLane = hasViews.internalFindViewById(R.id.txtBikeLane);
        txtCycleway = hasViews.internalFindViewById(R.id.txtCycleway);
        viewItineraryElevations = hasViews.internalFindViewById(R.id.viewItineraryElevations);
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
                    SlideUpElevationView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void init() {
        // From another thread the parent init is posted with no delay, so this method returns
        // before it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    SlideUpElevationView_.super.init();
                }
            }, 0L);
        }
    }
}
