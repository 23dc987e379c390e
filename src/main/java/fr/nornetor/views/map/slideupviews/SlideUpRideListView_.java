/*
 * Subclass that inflates view_slideup_ride_list into this view, binds its child views by id, runs
 * init, and forces displaySkeleton, display and hideLoader onto the main thread. The order is
 * fixed: each constructor calls init_, which registers this view as a listener on its own
 * notifier. onFinishInflate then inflates the layout once and fires that notifier, and the
 * notifier calls onViewChanged, which fills the inherited fields and calls init. Because bind,
 * init and reset reach display and displaySkeleton through these overrides, a caller on a
 * background thread has the work posted to the main thread.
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
public final class SlideUpRideListView_ extends Hilt_SlideUpRideListView_
implements HasViews, OnViewChangedListener {

    /**
     * Guard so the layout is inflated and the views are bound only once per instance, even if
     * onFinishInflate runs again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public SlideUpRideListView_(Context context) {
        super(context);
        init_();
    }

    public SlideUpRideListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SlideUpRideListView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_slideup_ride_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // The static current notifier is swapped for this instance's notifier so the registration
        // lands there. Restoring the previous notifier leaves any enclosing notifier unchanged.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id that is absent from the layout. A null lstRides
        // keeps display a no-op.
        imgRidesSkeleton = hasViews.internalFindViewById(R.id.imgRidesSkeleton);
        txtRidesTitle = hasViews.internalFindViewById(R.id.txtRidesTitle);
        txtRidesEmptyStateTitle = hasViews.internalFindViewById(R.id.txtRidesEmptyStateTitle);
        txtRidesEmptyStateDescription = hasViews.internalFindViewById(R.id.txtRidesEmptyStateDescription);
        lstRides = hasViews.internalFindViewById(R.id.lstRides);
        init();
    }

    @Override
    public void hideLoader() {
        // On the main thread the call runs at once. From any other thread it is posted with no
        // delay and an empty id, so it runs later, after this method has returned.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SlideUpRideListView_.super.hideLoader();
                }
            }, 0);
        }
    }

    @Override
    public void displaySkeleton() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displaySkeleton();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SlideUpRideListView_.super.displaySkeleton();
                }
            }, 0);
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
                    SlideUpRideListView_.super.display();
                }
            }, 0);
        }
    }
}
