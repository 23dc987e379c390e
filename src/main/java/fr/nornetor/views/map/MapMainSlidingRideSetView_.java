/*
 * Subclass of MapMainSlidingRideSetView that inflates view_map_sliding_rideset into itself, binds
 * the child views and the Let's go button, and controls which thread each call runs on. setRideSet
 * runs the parent's loading on a background executor. display, goToRideSet and hideLoader run on
 * the main thread and are posted there when called from another thread. Because of this, the
 * display call at the end of a background setRideSet reaches the views on the UI thread. Each
 * constructor registers the instance with its own OnViewChangedNotifier, which onFinishInflate
 * fires once; that leads to onViewChanged and then to init.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.views.events.floatingactionbutton.OnFabRideSetClickedEvent;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapMainSlidingRideSetView_
        extends Hilt_MapMainSlidingRideSetView_
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps onFinishInflate from inflating the layout and binding the views more than once.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapMainSlidingRideSetView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_sliding_rideset, this);
            // Fired only after inflation, so onViewChanged can find the inflated children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // The notifier is swapped in only for the registration and then restored, so the listener
        // lands on this instance's own notifier.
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
        viewHeader = hasViews.internalFindViewById(R.id.viewHeader);
        txtDescriptionTitle = hasViews.internalFindViewById(R.id.txtDescriptionTitle);
        viewPhotoList = hasViews.internalFindViewById(R.id.viewPhotoList);
        viewDescription = hasViews.internalFindViewById(R.id.viewDescription);
        viewTripList = hasViews.internalFindViewById(R.id.viewTripList);
        // A lookup returns null if the layout has no view with that id. display checks only
        // viewHeader before it uses the other views.
        txtPartners = hasViews.internalFindViewById(R.id.txtPartners);
        scvParners = hasViews.internalFindViewById(R.id.scvParners);
        // The button is not kept in a field. It only forwards clicks to onLetsGoClicked, and no
        // listener is set if the button is absent.
        View _viewById = hasViews.internalFindViewById(R.id.btnLetsGo);
        if (_viewById != null) {
            _viewById.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapMainSlidingRideSetView_.this.onLetsGoClicked();
                }
            });
        }
        // init runs only after every view is bound, so its display call can use them. If
        // setRideSet has already run, the set is shown now.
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
                    MapMainSlidingRideSetView_.super.hideLoader();
                }

            }, 0);
        }
    }

    @Override
    public void display() {
        // Views are touched only on the main thread. From any other thread, the parent display is
        // posted to the UI thread with no delay, so it runs later rather than before this method
        // returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MapMainSlidingRideSetView_.super.display();
                }

            }, 0);
        }
    }

    @Override
    @Subscribe
    public void goToRideSet(final OnFabRideSetClickedEvent event) {
        // Bus events can arrive on any thread, so posting the preview event is moved to the main
        // thread in the same way.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.goToRideSet(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MapMainSlidingRideSetView_.super.goToRideSet(event);
                }

            }, 0);
        }
    }

    @Override
    public void setRideSet(final RideSet rideSet) {
        // Loading rides from local storage runs in the background. The caller returns at once, and
        // the set and lists change only when the task runs.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    MapMainSlidingRideSetView_.super.setRideSet(rideSet);
                } catch (Throwable e) {
                    // A failure is sent to the default uncaught exception handler instead of being
                    // lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Every constructor ends with init_, so the notifier is registered however the view is
     * created.
     */
    public MapMainSlidingRideSetView_(Context context) {
        super(context);
        init_();
    }

    public MapMainSlidingRideSetView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

}
