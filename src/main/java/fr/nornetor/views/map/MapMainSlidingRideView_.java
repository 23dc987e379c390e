/*
 * Subclass of the ride sliding panel that builds its view tree and routes the parent's methods to
 * the right thread. Each constructor registers the object with its own OnViewChangedNotifier.
 * onFinishInflate then inflates view_map_sliding_ride into this layout once and fires the
 * notifier, so onViewChanged binds the child views into inherited fields, wires three button
 * clicks to inherited handlers and calls init. The UI methods run the parent's version at once
 * when already on the main thread and otherwise post it to the main thread. load and setRide
 * always run the parent's version on a background executor.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.pois.Poi;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.views.events.floatingactionbutton.OnFabRideClickedEvent;
import fr.nornetor.views.map.slideupviews.SlideUpDescriptionView;
import fr.nornetor.views.map.slideupviews.SlideUpElevationView;
import fr.nornetor.views.map.slideupviews.SlideUpPhotoListView;
import fr.nornetor.views.map.slideupviews.SlideUpPoiListView;
import fr.nornetor.views.map.slideupviews.SlideUpRideHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpRideStepListView;
import fr.nornetor.views.map.slideupviews.SlideUpSecondaryInformationListView;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapMainSlidingRideView_
    extends Hilt_MapMainSlidingRideView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards inflation so the layout is added only once; a second onFinishInflate would otherwise
     * append another copy of every child and fire the notifier again.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier holding the listener registered in init_; it is fired right after the
     * layout is inflated.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * All three constructors end in init_, so the listener is registered before any inflation can
     * happen.
     */
    public MapMainSlidingRideView_(Context context) {
        super(context);
        init_();
    }

    public MapMainSlidingRideView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapMainSlidingRideView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this as the root attaches the layout's children directly under this
            // view.
            inflate(getContext(), R.layout.view_map_sliding_ride, this);
            // Triggers onViewChanged, which needs the children that were just inflated.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs only after the children and field bindings exist.
        super.onFinishInflate();
    }

    public final void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current, so this instance's
        // notifier is swapped in for the call and the previous one is restored, keeping the
        // registration scoped to this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup goes through this view's own hierarchy; onViewChanged receives this object and
        // calls it once per id.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the inflated layout lacks that id, and the inherited field is
        // then left null.
        viewHeader = hasViews.internalFindViewById(R.id.viewHeader);
        txtDescriptionTitle = hasViews.internalFindViewById(R.id.txtDescriptionTitle);
        viewPhotoList = hasViews.internalFindViewById(R.id.viewPhotoList);
        viewDescription = hasViews.internalFindViewById(R.id.viewDescription);
        viewRideStepList = hasViews.internalFindViewById(R.id.viewRideStepList);
        viewPoiList = hasViews.internalFindViewById(R.id.viewPoiList);
        viewElevations = hasViews.internalFindViewById(R.id.viewElevations);
        viewSecondaryInformations = hasViews.internalFindViewById(R.id.viewSecondaryInformations);
        btnAddFavorite = hasViews.internalFindViewById(R.id.btnAddFavorite);
        // These two buttons only need click listeners, so they are kept in local variables instead
        // of fields.
        View view_btnLetsGo = hasViews.internalFindViewById(R.id.btnLetsGo);
        View view_btnShare = hasViews.internalFindViewById(R.id.btnShare);
        // A missing button is skipped here rather than causing a NullPointerException.
        if (btnAddFavorite!= null) {
            btnAddFavorite.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onFavoriteClicked();
                }

            }
            );
        }
        if (view_btnLetsGo!= null) {
            view_btnLetsGo.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onLetsGoClicked();
                }

            }
            );
        }
        if (view_btnShare!= null) {
            view_btnShare.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onShareRideClicked();
                }

            }
            );
        }
        // init runs last so the parent's setup sees every bound field and listener; the override
        // below also keeps it on the main thread.
        init();
    }

    @Override
    public void hideLoader() {
        // From the main thread, the parent's hideLoader runs before this method returns. From any
        // other thread it is posted to the main thread with no delay, and the thread check is
        // repeated inside the task, so it always ends up running on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                super.hideLoader();
                return;
            }
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapMainSlidingRideView_.super.hideLoader();
                }

            }
            , 0);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    MapMainSlidingRideView_.super.hideLoader();
                    return;
                }
                UiThreadExecutor.runTask("", new Runnable() {


                    @Override
                    public void run() {
                        MapMainSlidingRideView_.super.hideLoader();
                    }

                }
                , 0);
            }

        }
        , 0);
    }

    @Override
    public void init() {
        // Direct call when already on the main thread, otherwise a posted task; off the main
        // thread, the caller cannot rely on init having finished when this returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MapMainSlidingRideView_.super.init();
            }

        }
        , 0);
    }

    @Override
    public void display(final List<Poi> ridePois, final Itinerary itinerary) {
        // The arguments are final so the posted task can capture them; the task sees the list as
        // it stands when the task runs, not when display was called.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display(ridePois, itinerary);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MapMainSlidingRideView_.super.display(ridePois, itinerary);
            }

        }
        , 0);
    }

    /**
     * Otto delivers posted OnFabRideClickedEvent instances here while this object is registered on
     * the bus; handling is then moved to the main thread like the other UI methods.
     */
    @Subscribe
    @Override
    public void goToRide(final OnFabRideClickedEvent onFabRideClickedEvent) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.goToRide(onFabRideClickedEvent);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MapMainSlidingRideView_.super.goToRide(onFabRideClickedEvent);
            }

        }
        , 0);
    }

    @Override
    public void fetchAndGoToRideItinerary(final SavedItinerary savedItinerary) {
        // Saved itinerary handling is routed to the main thread in the same way.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.fetchAndGoToRideItinerary(savedItinerary);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MapMainSlidingRideView_.super.fetchAndGoToRideItinerary(savedItinerary);
            }

        }
        , 0);
    }

    @Override
    public void displayLoader() {
        // Loader and error display follow the same rule, so they can be requested safely from a
        // background thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayLoader();
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MapMainSlidingRideView_.super.displayLoader();
            }

        }
        , 0);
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
                MapMainSlidingRideView_.super.displayError();
            }

        }
        , 0);
    }

    @Override
    public void load() {
        // Runs the parent's load on a background executor and returns at once, even when called
        // from the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MapMainSlidingRideView_.super.load();
                } catch (Throwable e) {
                    // Any throwable is handed to the default uncaught-exception handler, so a
                    // failure is reported like an unhandled crash instead of ending silently
                    // inside the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void setRide(final Ride ride) {
        // setRide also runs off the main thread, so the caller returns before the ride is applied;
        // a failure goes to the default uncaught-exception handler as in load.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MapMainSlidingRideView_.super.setRide(ride);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
