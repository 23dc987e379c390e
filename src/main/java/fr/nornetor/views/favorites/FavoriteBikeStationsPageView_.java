/*
 * Inflates the favorites page layout into itself, binds its child views, then calls init(), and
 * moves several calls onto the right thread. Each constructor registers the view with its own
 * OnViewChangedNotifier; onFinishInflate inflates once and notifies it, which runs onViewChanged
 * to look up the three views and start init(). setAsRefreshing and hideLoader switch to the main
 * thread when called from elsewhere. init and onBikeStationSelected are handed to a background
 * executor, so the parent's work in them runs off the UI thread.
 */
package fr.nornetor.views.favorites;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class FavoriteBikeStationsPageView_
    extends Hilt_FavoriteBikeStationsPageView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice when onFinishInflate is reached both from build() and from
     * layout inflation.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FavoriteBikeStationsPageView_(Context context) {
        super(context);
        init_();
    }

    public FavoriteBikeStationsPageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FavoriteBikeStationsPageView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view created in code gets no onFinishInflate from an inflater, so build() calls it to
     * inflate and bind the views before returning.
     */
    public static FavoriteBikeStationsPageView build(Context context) {
        FavoriteBikeStationsPageView_ instance = new FavoriteBikeStationsPageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_favorite_bike_stations_page, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Swaps in this view's notifier just long enough to register the listener on it, then
        // restores the previous one so other views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        // The cast trusts the caller's expected type; a mismatch fails with ClassCastException
        // where the result is assigned.
        return((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after inflation, so these lookups find the layout's views; init() comes last
        // because it uses all three.
        layPlaceholder =((ViewGroup) hasViews.internalFindViewById(R.id.layPlaceholder));
        lstFavoriteBikeStations =((ListView) hasViews.internalFindViewById(R.id.lstFavoriteBikeStations));
        layFavoriteBikeStationsRefresh =((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.layFavoriteBikeStationsRefresh));
        init();
    }

    @Override
    public void hideLoader() {
        // On the main thread the call runs at once; from any other thread it is posted to the main
        // thread with no delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    FavoriteBikeStationsPageView_.super.hideLoader();
                }

            }


            , 0);
        }
    }

    @Override
    public void setAsRefreshing(final boolean refreshing) {
        // The refresh layout is a view, so background callers such as init() have their spinner
        // changes moved to the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setAsRefreshing(refreshing);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    FavoriteBikeStationsPageView_.super.setAsRefreshing(refreshing);
                }

            }


            , 0);
        }
    }

    @Override
    public void init() {
        // The parent init(), including the refresh or display it starts, runs on a background
        // executor rather than on the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FavoriteBikeStationsPageView_.super.init();
                } catch (Throwable e) {
                    // Any throwable is passed to the default uncaught handler instead of being
                    // lost on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }


        );
    }

    @Override
    public void onBikeStationSelected(final long id) {
        // The parent's station lookup and event posting run off the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    FavoriteBikeStationsPageView_.super.onBikeStationSelected(id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }


        );
    }

}
