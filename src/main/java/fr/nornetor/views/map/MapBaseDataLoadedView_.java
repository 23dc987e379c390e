/*
 * Carries out MapBaseDataLoadedView's annotations: it inflates R.layout.view_base_data_loaded,
 * calls init() once the views exist and runs the UI-thread methods on the main looper. The
 * constructor registers this view as a listener on its private notifier. onFinishInflate then
 * inflates the layout and fires that notifier, which calls onViewChanged and so init(). Methods
 * meant for the UI thread run at once on the main thread and are posted from any other thread,
 * while hideAfterDelay is always posted with a delay of 5000 ms.
 */
package fr.nornetor.views.map;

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
public final class MapBaseDataLoadedView_
    extends Hilt_MapBaseDataLoadedView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated and the listener from being notified twice if
     * onFinishInflate runs again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapBaseDataLoadedView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Android calls onFinishInflate after inflating this view from XML, and this is where
            // the layout's children are added.
            inflate(getContext(), R.layout.view_base_data_loaded, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Swaps in this view's notifier so the static register call attaches to it, then restores
        // the previous notifier so other views being built keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    @Override
    public void hideLoader() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.hideLoader();
        } else {
            // Posted with zero delay, so the call runs on the main thread later rather than on the
            // calling thread.
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapBaseDataLoadedView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void init() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapBaseDataLoadedView_.super.init();
                }
            }, 0L);
        }
    }

    @Override
    public void showForAFewTime() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.showForAFewTime();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapBaseDataLoadedView_.super.showForAFewTime();
                }
            }, 0L);
        }
    }

    @Override
    public void hideAfterDelay() {
        // Posted from every thread, even the main one, so the full 5000 ms delay applies to each
        // call.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MapBaseDataLoadedView_.super.hideAfterDelay();
            }
        }, 5000L);
    }
}
