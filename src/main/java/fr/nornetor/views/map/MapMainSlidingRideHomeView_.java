/*
 * Subclass of MapMainSlidingRideHomeView that inflates view_map_sliding_ride_home into itself,
 * binds the three slide-up view fields from that layout, and moves two calls across threads. The
 * constructor registers this view with its own OnViewChangedNotifier. onFinishInflate then
 * inflates once and notifies, which triggers onViewChanged to look up the child views. display
 * moves data loading onto a BackgroundExecutor task, and hideLoader switches to the main thread
 * when it is called from another thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.views.map.slideupviews.SlideUpActionView;
import fr.nornetor.views.map.slideupviews.SlideUpRideListView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapMainSlidingRideHomeView_
    extends Hilt_MapMainSlidingRideHomeView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second onFinishInflate from inflating the layout again and adding a duplicate set
     * of children.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapMainSlidingRideHomeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_sliding_ride_home, this);
            // This triggers onViewChanged, which is the point where viewGenerateRide,
            // viewNearbyRide and viewFavoriteRide stop being null.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Swaps in this view's notifier only for the registration, so the listener lands on
        // onViewChangedNotifier_. The previously active notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewGenerateRide = ((SlideUpActionView) hasViews.internalFindViewById(R.id.viewGenerateRide));
        viewNearbyRide = ((SlideUpRideListView) hasViews.internalFindViewById(R.id.viewNearbyRide));
        viewFavoriteRide = ((SlideUpRideListView) hasViews.internalFindViewById(R.id.viewFavoriteRide));
    }

    @Override
    public void hideLoader() {
        // On the main thread the base method runs immediately; on any other thread it is queued on
        // the UI thread with no delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapMainSlidingRideHomeView_.super.hideLoader();
                }
            }, 0);
        }
    }

    @Override
    public void display(final GeoPoint rideHomeCenter) {
        // Returns at once while the parent's display runs on a background task, which is why the
        // parent posts its bind calls back to the list views.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    MapMainSlidingRideHomeView_.super.display(rideHomeCenter);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
