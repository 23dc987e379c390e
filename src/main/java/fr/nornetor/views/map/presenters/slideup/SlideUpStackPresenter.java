/*
 * Coordinates a fixed list of per-mode item presenters against a SlidingModeStack. It listens to
 * stack changes, shows only the views of presenters whose isSlidingMode matches the current mode,
 * tells the others to exit and the matching ones to enter, then asks the map's overlay managers to
 * refresh, clear or hide layers according to the matching presenter's flags. Map zoom and scroll
 * trigger a lighter refresh that never clears anything. Lifecycle calls fan out to every item
 * presenter; initFromView must run before views are read, and after onDestroy both
 * onNewSlidingMode and refresh return early because the context and map are nulled.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.events.OnScrollEvent;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SlideUpStackPresenter implements SlidingModeStack.SlidingModeStackListener {

    protected Context appContext;
    protected Context uiContext;
    protected MapMainFragmentViewModel viewModel;
    protected View bottomSheet;
    protected NornetorMapView mapView;
    protected SlidingModeStack slidingModeStack;
    protected AppBarLayout toolbar;
    protected SharedPreferencesRepository prefs;
    /**
     * Built in a fixed order in the constructor. If several presenters match one mode, the first
     * in this list alone decides the bottom bar, while visibility, toolbar and map refresh
     * consider every match.
     */
    public List<SlideUpStackItemPresenter> presenters;

    public SlideUpStackPresenter(
            Context appContext,
            Context uiContext,
            SlidingModeStack slidingModeStack,
            NornetorMapView mapView,
            View bottomSheet,
            AppBarLayout toolbar,
            MapMainFragmentViewModel viewModel,
            SharedPreferencesRepository prefs
    ) {
        this.appContext = appContext;
        this.uiContext = uiContext;
        this.viewModel = viewModel;
        this.bottomSheet = bottomSheet;
        this.slidingModeStack = slidingModeStack;
        // Registered here and again in onResume, and removed in onPause, so stack changes made
        // while paused are not applied until resume re-syncs visibility.
        this.slidingModeStack.addListener(this);
        this.mapView = mapView;
        this.toolbar = toolbar;
        this.prefs = prefs;

        this.presenters = new ArrayList<>();
        // Every item presenter shares the same two contexts, map view and view model.
        presenters.add(new AddressSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));
        presenters.add(new BikeParkingSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));
        presenters.add(new BikeStationSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));
        presenters.add(new ItineraryEditSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));
        presenters.add(new ItineraryPreviewSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));
        presenters.add(new ItinerarySelectionSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));
        presenters.add(new ItineraryFlyoverSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));
        presenters.add(new NavigationSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));
        presenters.add(new NoneSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));
        presenters.add(new PoiSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));
        presenters.add(new ReportSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));
        presenters.add(new RideSetSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));
        presenters.add(new RideSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));
        presenters.add(new ItineraryLoopGenerationSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));
        presenters.add(new RideHomeSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));
        presenters.add(new RideSetHomeSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));
        presenters.add(new RideSetPreviewSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));
        presenters.add(new UserTripStepSlideUpStackItemPresenter(appContext, uiContext, mapView, viewModel));

        // Listener on map moves
        mapView.addMapListener(new NornetorMapView.Listener() {
            @Override
            public void onLongPress(GeoPoint geoPoint) {}

            @Override
            public void onSingleTap(GeoPoint geoPoint) {}

            @Override
            public void onZoom() {
                // Zoom and scroll pass false, so layers wanted by the current mode are refreshed
                // for the new camera but unwanted layers are left as they are.
                refresh(false);
            }

            @Override
            public void onScroll(OnScrollEvent event) {
                refresh(false);
            }

            @Override
            public void onBearingChanged(float bearing) {

            }

            @Override
            public void onReportSelected(String tapId) {
            }
        });
    }

    /**
     * Each presenter looks up its own views first; only then is the screen put into the NONE
     * state, whatever the stack currently holds.
     */
    public void initFromView(View view) {

        for (SlideUpStackItemPresenter presenter : presenters) {
            presenter.initFromView(view);
        }

        onNoSlidingMode();
    }

    /**
     * A view listed by both a non-matching and a matching presenter ends up visible: all views are
     * first collected as gone, then those of matching presenters are moved out. Example: view V
     * listed by A (NONE) and B (current) is added to gone twice, then removed when B matches. The
     * sets also apply each shared view only once.
     */
    public void refreshViewsVisibility() {

        Set<View> viewGone = new HashSet<>();
        Set<View> viewVisible = new HashSet<>();

        for (SlideUpStackItemPresenter presenter : presenters) {
            viewGone.addAll(presenter.views());
        }

        for (SlideUpStackItemPresenter presenter : presenters) {
            if (presenter.isSlidingMode(slidingModeStack.currentMode())) {
                viewGone.removeAll(presenter.views());
                viewVisible.addAll(presenter.views());
            }
        }

        for (View view : viewGone) {
            view.setVisibility(View.GONE);
        }

        for (View view : viewVisible) {
            try {
                view.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True if any matching presenter asks for the toolbar; false when no presenter matches the
     * current mode.
     */
    public boolean shouldDisplayToolbar() {

        boolean displayToolbar = false;

        for (SlideUpStackItemPresenter presenter : presenters) {
            if (presenter.isSlidingMode(slidingModeStack.currentMode())) {
                if (presenter.shouldDisplayToolbar()) {
                    displayToolbar = true;
                }
            }
        }

        return displayToolbar;
    }

    /**
     * Defaults to true when no presenter matches; otherwise the first matching presenter in list
     * order decides, given the current mode.
     */
    public boolean shouldDisplayBottomNavigationBar() {

        boolean shouldDisplayBottomNavigationBar = true;

        for (SlideUpStackItemPresenter presenter : presenters) {
            if (presenter.isSlidingMode(slidingModeStack.currentMode())) {
                shouldDisplayBottomNavigationBar = presenter.shouldDisplayBottomNavigationBar(slidingModeStack.currentMode());
                break;
            }
        }

        return shouldDisplayBottomNavigationBar;
    }


    public void onStart() {
        for (SlideUpStackItemPresenter presenter : presenters) {
            presenter.onStart();
        }
    }

    /**
     * Non-matching presenters resume first and the matching ones last, so the active mode's resume
     * work runs after the others'. Nothing is resumed when the stack is on NONE.
     */
    public void onResume() {

        this.slidingModeStack.addListener(this);
        refreshViewsVisibility();

        if (!slidingModeStack.currentIsNone()) {

            for (SlideUpStackItemPresenter presenter : presenters) {
                if (!presenter.isSlidingMode(slidingModeStack.current().slidingMode)) {
                    presenter.onResume(slidingModeStack);
                }
            }

            for (SlideUpStackItemPresenter presenter : presenters) {
                if (presenter.isSlidingMode(slidingModeStack.current().slidingMode)) {
                    presenter.onResume(slidingModeStack);
                }
            }
        }
    }

    public void onPause() {
        slidingModeStack.removeListener(this);
    }

    public void onStop() {
        for (SlideUpStackItemPresenter presenter : presenters) {
            presenter.onStop();
        }
    }

    /**
     * Presenters get onDestroy before the list is cleared; the nulled fields make later stack
     * callbacks and refreshes no-ops.
     */
    public void onDestroy() {
        for (SlideUpStackItemPresenter presenter : presenters) {
            presenter.onDestroy();
        }
        presenters.clear();
        appContext = null;
        uiContext = null;
        bottomSheet = null;
        mapView = null;
    }

    @Override
    public void onNewSlidingMode(SlidingModeStackItem newItem) {

        // Guards against stack notifications arriving after onDestroy.
        if (this.appContext == null) {
            return;
        }

        (new Handler(this.appContext.getMainLooper())).post(() -> {

            // Runs inside a handler post on the main looper, so views are only touched on the main
            // thread even if the stack notifies from elsewhere, and the work happens after the
            // current message finishes.
            ExceptionsHandler.logSlidingMode(newItem.slidingMode);

            refreshViewsVisibility();

            // Non-matching presenters exit before matching ones enter, so leaving modes tear down
            // their map layers and views before the new mode sets up.
            for (SlideUpStackItemPresenter presenter : presenters) {
                if (!presenter.isSlidingMode(newItem.slidingMode)) {
                    presenter.exitFromSlideUpMode(slidingModeStack);
                }
            }

            for (SlideUpStackItemPresenter presenter : presenters) {
                if (presenter.isSlidingMode(newItem.slidingMode)) {
                    if (null != mapView) {
                        // The viewport is applied only once the map is ready, so
                        // enterInSlideUpMode below may run before it takes effect.
                        mapView.addOnMapReadyListener(() -> presenter.setMapViewViewPort());
                    }
                    presenter.enterInSlideUpMode(newItem, slidingModeStack);
                    // Expansion is posted to the toolbar's queue and follows the entered
                    // presenter's shouldDisplayToolbar; with several matches the last posted wins.
                    toolbar.post(() -> toolbar.setExpanded(presenter.shouldDisplayToolbar()));
                }
            }

            // The bottom sheet tint is reset on every new mode; a failure is reported rather than
            // stopping the map refresh below.
            try {
                if (null != this.uiContext) {
                    ViewCompat.setBackgroundTintList(this.bottomSheet, ColorStateList.valueOf(ContextCompat.getColor(uiContext, R.color.primary_white)));
                }
            } catch (Exception e) {
                ExceptionsHandler.handle(e);
            }
            // A stack refresh, so layers the new mode does not want are cleared or hidden.
            refresh(true);
        });
    }

    @Override
    public void onNoSlidingMode() {

        refreshViewsVisibility();

        ExceptionsHandler.logSlidingMode(SlidingMode.NONE);

        // Unlike onNewSlidingMode, this runs synchronously and every presenter exits, including
        // the NONE presenter, which re-enters just below.
        for (SlideUpStackItemPresenter presenter : presenters) {
            presenter.exitFromSlideUpMode(slidingModeStack);
        }

        for (SlideUpStackItemPresenter presenter : presenters) {
            if (presenter.isSlidingMode(SlidingMode.NONE)) {
                if (null != mapView) {
                    mapView.addOnMapReadyListener(() -> presenter.setMapViewViewPort());
                }
                // NONE presenters receive a null item, so their enterInSlideUpMode must not read
                // it.
                presenter.enterInSlideUpMode(null, slidingModeStack);
                toolbar.post(() -> toolbar.setExpanded(presenter.shouldDisplayToolbar()));
            }
        }

        refresh(true);
    }


    /**
     * Work is deferred until the map is ready and reads the current mode at that time, not at call
     * time. With stackRefresh false only wanted layers are refreshed; with true, unwanted ones are
     * also cleared or hidden. Nothing happens when no presenter matches.
     */
    public void refresh(boolean stackRefresh) {

        if (null == mapView) {
            return;
        }

        mapView.addOnMapReadyListener(() -> {
            for (SlideUpStackItemPresenter presenter : presenters) {
                if (presenter.isSlidingMode(slidingModeStack.currentMode())) {
                    if (presenter.shouldDisplayUserPlaceOnMap()) {
                        this.mapView.getUserPlaceManager().refresh();
                    } else if (stackRefresh) {
                        this.mapView.getUserPlaceManager().hide();
                    }

                    if (presenter.shouldDisplayBikeParkingOnMap()) {
                        this.mapView.getBikeParkingRenderer().refresh();
                    } else if (stackRefresh) {
                        this.mapView.getBikeParkingRenderer().clear();
                    }

                    if (presenter.shouldDisplayBikeStationOnMap()) {
                        this.mapView.getBikeStationManager().refresh();
                    } else if (stackRefresh) {
                        this.mapView.getBikeStationManager().clear();
                    }

                    if (presenter.shouldDisplayPoiOnMap()) {
                        this.mapView.getPoiManager().refresh();
                    } else if (stackRefresh) {
                        this.mapView.getPoiManager().clear();
                    }

                    if (presenter.shouldDisplayReportOnMap()) {
                        this.mapView.getReportManager().refresh();
                    } else if (stackRefresh) {
                        this.mapView.getReportManager().clear();
                    }

                    // Ride and ride-set layers survive a stack refresh while the stack still
                    // reports a ride or ride set, so an earlier stack item's drawing is kept when
                    // another mode is on top.
                    if (presenter.shouldDisplayRideOnMap()) {
                        this.mapView.getRideManager().refresh();
                    } else if (stackRefresh && !slidingModeStack.hasRide()) {
                        this.mapView.getRideManager().clear();
                    }

                    if (presenter.shouldDisplayRideSetOnMap()) {
                        this.mapView.getRideSetManager().refresh();
                    } else if (stackRefresh && !slidingModeStack.hasRideSet()) {
                        this.mapView.getRideSetManager().hide();
                    }
                }
            }
        });
    }
}
