/*
 * Binds the step view to its layout and routes its work to the right threads. The constructor
 * registers this view with its own view-change notifier. The first onFinishInflate inflates the
 * layout and fires that notifier, so onViewChanged finds the child views, wires the button and
 * calls init. The UI methods run their base versions on the main thread. setUserTripStep runs its
 * base loading on a background thread and relies on display being sent back to the main thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.usertrips.UserTripStep;
import fr.nornetor.views.events.floatingactionbutton.OnFabUserTripStepClickedEvent;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapMainSlidingUserTripStepView_
    extends Hilt_MapMainSlidingUserTripStepView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout a second time when onFinishInflate runs again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapMainSlidingUserTripStepView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_sliding_user_trip_step, this);
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Swaps in this view's notifier only while registering, then restores the previous one, so
        // the listener is attached to this instance's notifier alone.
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
        // Runs after the layout is inflated. Each view field is set here, so display must not run
        // before this point.
        viewHeader = hasViews.internalFindViewById(R.id.viewHeader);
        layHeader = hasViews.internalFindViewById(R.id.layHeader);
        txtTrainWarning = hasViews.internalFindViewById(R.id.txtTrainWarning);
        viewElevations = hasViews.internalFindViewById(R.id.viewElevations);
        viewUserPoiAnnotationList = hasViews.internalFindViewById(R.id.viewUserPoiAnnotationList);
        viewArrivalAccomodation = hasViews.internalFindViewById(R.id.viewArrivalAccomodation);
        View view_btnLetsGo = hasViews.internalFindViewById(R.id.btnLetsGo);
        // The button may be absent from the layout; then no click handler is set.
        if (view_btnLetsGo!= null) {
            view_btnLetsGo.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    MapMainSlidingUserTripStepView_.this.onLetsGoClicked();
                }

            }
            );
        }
        // init runs only after all child views are bound.
        init();
    }

    @Override
    public void hideLoader() {
        // Ends with the base dismissal on the main thread: it is called directly when already
        // there, otherwise posted with no delay and run there.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                super.hideLoader();
                return;
            }
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapMainSlidingUserTripStepView_.super.hideLoader();
                }

            }
            , 0L);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    MapMainSlidingUserTripStepView_.super.hideLoader();
                    return;
                }
                UiThreadExecutor.runTask("", new Runnable() {


                    @Override
                    public void run() {
                        MapMainSlidingUserTripStepView_.super.hideLoader();
                    }

                }
                , 0L);
            }

        }
        , 0L);
        return;
    }

    @Override
    public void display() {
        // setUserTripStep calls display from a background thread, and this check sends that call
        // to the main thread, where views may be touched.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display();
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MapMainSlidingUserTripStepView_.super.display();
            }

        }
        , 0L);
        return;
    }

    @Override
    @Subscribe
    public void goToTrip(final OnFabUserTripStepClickedEvent event) {
        // Bus events may arrive on any thread; the handler's permission checks, dialogs and toasts
        // then run on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.goToTrip(event);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MapMainSlidingUserTripStepView_.super.goToTrip(event);
            }

        }
        , 0L);
        return;
    }

    @Override
    public void displayLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayLoader();
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MapMainSlidingUserTripStepView_.super.displayLoader();
            }

        }
        , 0L);
        return;
    }

    @Override
    public void displayError() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayError();
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MapMainSlidingUserTripStepView_.super.displayError();
            }

        }
        , 0L);
        return;
    }

    @Override
    public void setUserTripStep(final UserTripStep userTripStep) {
        // Local data loading runs off the main thread. The call returns before the step is loaded,
        // and display is posted back to the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MapMainSlidingUserTripStepView_.super.setUserTripStep(userTripStep);
                } catch (Throwable e) {
                    // Errors escaping the base method go to the default uncaught-exception handler
                    // instead of being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
