/*
 * Inflates view_map_sliding_bss into this view the first time onFinishInflate runs, binds the
 * parent's view fields through onViewChanged, hooks the refresh button to refreshBss and then
 * calls init. Each constructor calls init_ first, which registers this view on its own notifier so
 * that the later notifyViewChanged reaches onViewChanged. displayLoading, loadAvailabilities and
 * hideLoader are overridden to run the parent method directly on the main thread and to post it to
 * the main thread when called from any other thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.views.map.slideupviews.SlideUpItinerariesActionsView;
import fr.nornetor.views.map.slideupviews.SlideUpMultipleTitleHeaderView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapMainSlidingBikeStationView_ extends Hilt_MapMainSlidingBikeStationView_
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout a second time if onFinishInflate runs again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * init_ runs in every constructor so the listener is registered before any inflation can
     * notify it.
     */
    public MapMainSlidingBikeStationView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public MapMainSlidingBikeStationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapMainSlidingBikeStationView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Inflation and notification come before super.onFinishInflate, so the fields are bound by the
     * time the parent handles the finished view.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_sliding_bss, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Temporarily makes onViewChangedNotifier_ the current notifier so the static registration
     * attaches this view to it, then restores the previous notifier so other registrations are
     * unaffected.
     */
    public final void init_() {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Binds every field before calling init, which uses them; with no station set yet, init does
     * nothing.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        viewVlsChart = hasViews.internalFindViewById(R.id.viewVlsChart);
        txtCapacityTitle = hasViews.internalFindViewById(R.id.txtCapacityTitle);
        txtCapacity = hasViews.internalFindViewById(R.id.txtCapacity);
        txtFreeBikes = hasViews.internalFindViewById(R.id.txtFreeBikes);
        txtFreeSlots = hasViews.internalFindViewById(R.id.txtFreeSlots);
        viewHeader = hasViews.internalFindViewById(R.id.viewHeader);
        viewActions = hasViews.internalFindViewById(R.id.viewActions);
        View view_btnRefresh = hasViews.internalFindViewById(R.id.btnRefresh);
        // The refresh button is optional: when the layout lacks it, no listener is set.
        if (view_btnRefresh != null) {
            view_btnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapMainSlidingBikeStationView_.this.refreshBss();
                }
            });
        }
        init();
    }

    @Override
    public void hideLoader() {
        // Runs inline on the main thread; from any other thread the call is queued with zero
        // delay, so it runs later and the caller does not wait for it.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapMainSlidingBikeStationView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void displayLoading() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayLoading();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapMainSlidingBikeStationView_.super.displayLoading();
                }
            }, 0L);
        }
    }

    @Override
    public void loadAvailabilities() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.loadAvailabilities();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapMainSlidingBikeStationView_.super.loadAvailabilities();
                }
            }, 0L);
        }
    }
}
