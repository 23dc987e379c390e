/*
 * Inflates the view's layout, binds its child views and makes the @UiThread methods run on the
 * main thread. Each constructor registers the instance with its own OnViewChangedNotifier.
 * onFinishInflate inflates the layout once and fires that notifier, whose callback onViewChanged
 * assigns the view fields and calls init, which draws any data already set. The overrides of
 * hideLoader, init and display run the parent method directly on the main thread and post it there
 * from any other thread.
 */
package fr.nornetor.views.itinerary;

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
public final class ItineraryElevationsView_
    extends ItineraryElevationsView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a repeated onFinishInflate call from inflating the layout a second time.
     */
    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItineraryElevationsView_(Context context) {
        super(context);
        // Every constructor ends here, so registration happens whichever constructor the framework
        // uses.
        init_();
    }

    public ItineraryElevationsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ItineraryElevationsView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_itinerary_elevations, this);
            // Notifying here binds the fields before the parent's onFinishInflate runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // registerOnViewChangedListener acts on a static current notifier, so this instance's
        // notifier is swapped in for the call and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewLineChartElevations = hasViews.internalFindViewById(R.id.viewLineChartElevations);
        txtPositiveElevationValue = hasViews.internalFindViewById(R.id.txtPositiveElevationValue);
        txtNegativeElevationValue = hasViews.internalFindViewById(R.id.txtNegativeElevationValue);
        layCalories = hasViews.internalFindViewById(R.id.layCalories);
        txtCaloriesValue = hasViews.internalFindViewById(R.id.txtCaloriesValue);
        // Called after all five fields are set, so display finds the bound chart.
        init();
    }

    @Override
    public void hideLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            // Posted with an empty id and zero delay, so the caller returns before the parent
            // method runs.
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    ItineraryElevationsView_.super.hideLoader();
                }

            }
            , 0);
        }
    }

    @Override
    public void init() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    ItineraryElevationsView_.super.init();
                }

            }
            , 0);
        }
    }

    @Override
    public void display() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    ItineraryElevationsView_.super.display();
                }

            }
            , 0);
        }
    }

}
