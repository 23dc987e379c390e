/*
 * Subclass of MapMainSlidingRideSetHomeView that inflates view_map_sliding_rideset_home into
 * itself, binds viewNearbyRideSets and then calls init(). The constructor registers the instance
 * with its own OnViewChangedNotifier. onFinishInflate inflates the layout once and fires that
 * notifier, which calls back into onViewChanged. hideLoader always runs on the main thread.
 * display is always handed to a background executor, and any throwable it raises goes to the
 * default uncaught exception handler.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapMainSlidingRideSetHomeView_
        extends Hilt_MapMainSlidingRideSetHomeView_
        implements HasViews, OnViewChangedListener
{

    /**
     * Makes sure onFinishInflate inflates the layout and binds the views at most once per
     * instance, even if it is called again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapMainSlidingRideSetHomeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_sliding_rideset_home, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // This instance's notifier is swapped in only for the registration and the previous one is
        // then put back. The listener therefore lands on onViewChangedNotifier_, and no other
        // view's notifier is changed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewNearbyRideSets = hasViews.internalFindViewById(R.id.viewNearbyRideSets);
        init();
    }

    @Override
    public void hideLoader() {
        // On the main thread the loader is hidden at once. From any other thread the call is
        // posted to the UI thread with no delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MapMainSlidingRideSetHomeView_.super.hideLoader();
                }

            }, 0);
        }
    }

    @Override
    public void display() {
        // Unlike hideLoader, display always runs away from the calling thread. It returns at once
        // and gives no result, so the work is not yet done when it returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    MapMainSlidingRideSetHomeView_.super.display();
                } catch (Throwable e) {
                    // A failure on the background thread is passed to the default uncaught
                    // exception handler instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
