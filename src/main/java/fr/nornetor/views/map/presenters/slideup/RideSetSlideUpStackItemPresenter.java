/*
 * Drives the ride-set details slide-up: when a RIDESET_DETAILS stack item is entered, it logs a
 * screen view and fills the sliding panel and header. Once the map is ready, it shows the set's
 * details and frames the camera on it. Views are bound by initFromView and the analytics tracker
 * by inject, and both must run before enterInSlideUpMode, which uses them. On exit it resets the
 * panel and clears or hides the map's ride-set layer, depending on what the stack passed in still
 * holds. The display flags keep only the ride-set layer on the map.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.view.View;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.utils.Zones;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapMainSlidingRideSetView;
import fr.nornetor.views.map.MapTourismHomeSelectionView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.ScreenView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RideSetSlideUpStackItemPresenter
        extends BaseSlideUpStackItemPresenter {

    /**
     * Bound in initFromView and null until then, which is why exitFromSlideUpMode checks it before
     * resetting.
     */
    protected MapMainSlidingRideSetView viewSlidingRideSet;
    protected MapCenterToLocationView viewCenterToLocation;
    protected MapTourismHomeSelectionView viewTourismHomeSelection;

    // injected fields
    protected AnalyticsTracker analytics;

    /**
     * Hilt entry point that lets this manually constructed presenter reach the singleton-scoped
     * AnalyticsTracker.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface RideSetSlideUpStackItemPresenterEntryPoint {

        AnalyticsTracker getAnalyticsTracker();
    }

    public RideSetSlideUpStackItemPresenter(
            final Context context,
            final Context appContext,
            final NornetorMapView mapView,
            final MapMainFragmentViewModel viewModel) {

        super(context, appContext, mapView, viewModel);
    }

    @Override
    public void inject() {

        // Resolved through the application context so the lookup reaches the SingletonComponent
        // where the entry point is installed; until this runs, analytics is null and
        // enterInSlideUpMode would fail.
        final RideSetSlideUpStackItemPresenterEntryPoint hiltEntryPoint = EntryPoints.get(BaseApplication.getAppContext(), RideSetSlideUpStackItemPresenterEntryPoint.class);
        this.analytics = hiltEntryPoint.getAnalyticsTracker();
    }

    @Override
    public void initFromView(View view) {

        this.viewSlidingRideSet = view.findViewById(R.id.viewSlidingRideSet);
        this.viewCenterToLocation = view.findViewById(R.id.viewCenterToLocation);
        this.viewTourismHomeSelection = view.findViewById(R.id.viewTourismHomeSelection);
    }

    @Override
    public List<View> views() {
        // Arrays.asList gives a fixed-size list in this order; an entry is null if initFromView
        // has not run or its id is absent from the layout.
        return Arrays.asList(
                this.viewSlidingRideSet,
                this.viewCenterToLocation,
                this.viewTourismHomeSelection
        );
    }

    @Override
    public boolean isSlidingMode(SlidingMode mode) {

        return mode == SlidingMode.RIDESET_DETAILS;
    }

    @Override
    public void enterInSlideUpMode(SlidingModeStackItem newSlidingModeStack,
                                   SlidingModeStack slidingModeStack) {

        // Log
        this.analytics.screenView(new ScreenView.RideSetDetail((int) newSlidingModeStack.rideSet.getId()));

        this.viewSlidingRideSet.setRideSet(newSlidingModeStack.rideSet);
        this.viewTourismHomeSelection.setSelectedTourismMode(MapTourismHomeSelectionView.SelectedTourismMode.RIDESET);
        // Shows the generic travel label rather than the set's title; the ride presenter shows the
        // set title when a ride is opened from within a set.
        this.viewTourismHomeSelection.setTitle(this.appContext.getString(R.string.ride_action_travel));
        this.viewTourismHomeSelection.setFiltersButtonEnabled(false);

        // Reset
        this.viewCenterToLocation.reset();

        // When map is ready
        this.mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {

            @Override
            public void onMapReady() {

                // Zoom on set
                RideSetSlideUpStackItemPresenter.this.mapView.getRideSetManager().displayDetails(newSlidingModeStack.rideSet);
                // Only the null check on the condensed geometry is used: when it is present the
                // camera frames the set's own bounds, otherwise it falls back to the bounds from
                // Zones for the app context.
                ArrayList<ArrayList<GeoPoint>> pointsList = newSlidingModeStack.rideSet.getGeometryCondensed();
                float defaultLatitude = 0f;
                float defaultLongitude = 0f;
                if (pointsList != null) {
                    RideSetSlideUpStackItemPresenter.this.mapView.initCamera(null, null, defaultLatitude, defaultLongitude, null, newSlidingModeStack.rideSet.getBounds());
                } else {
                    RideSetSlideUpStackItemPresenter.this.mapView.initCamera(null, null, defaultLatitude, defaultLongitude, null, Zones.getBounds(RideSetSlideUpStackItemPresenter.this.appContext));
                }
            }
        });
    }

    @Override
    public void exitFromSlideUpMode(SlidingModeStack slidingModeStack) {

        if (this.viewSlidingRideSet != null) {
            // Keeps the panel's content while the stack passed in still holds a ride set, for
            // example when a ride was pushed on top of it.
            if (!slidingModeStack.hasRideSet()) {
                this.viewSlidingRideSet.reset();
            }
        }

        // When map is ready
        this.mapView.addOnMapReadyListener(() -> {

            // Clears details on navigation, when no ride set remains, when a preview is shown, or
            // when a ride sits over the set; for example, a stack holding only the set skips this
            // but is hidden below, while an empty stack is cleared without hiding.
            if (slidingModeStack.hasNavigation() ||
                    !slidingModeStack.hasRideSet() ||
                    slidingModeStack.hasRideSetPreview() ||
                    (slidingModeStack.hasRideSet() && slidingModeStack.hasRide())) {
                RideSetSlideUpStackItemPresenter.this.mapView.getRideSetManager().clearDetails();
            }
            if (slidingModeStack.hasRide() ||
                    slidingModeStack.hasRideSet() ||
                    slidingModeStack.hasNavigation()) {
                RideSetSlideUpStackItemPresenter.this.mapView.getRideSetManager().hide();
            }
        });
    }

    @Override
    public void setMapViewViewPort() {

        this.mapView.setViewPort(10, 35, 10, 30);
    }

    @Override
    public void onResume(SlidingModeStack slidingModeStack) {

    }

    @Override
    public boolean shouldDisplayReportOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayBottomNavigationBar(SlidingMode slidingModeCurrent) {
        return false;
    }

    @Override
    public boolean shouldDisplayBikeParkingOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayBikeStationOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayUserPlaceOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayToolbar() {
        return false;
    }

    @Override
    public boolean shouldDisplayRideOnMap() {
        return false;
    }

    /**
     * The only flag returning true here, so the ride-set layer stays on the map alongside the
     * details panel.
     */
    @Override
    public boolean shouldDisplayRideSetOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayPoiOnMap() {
        return false;
    }

}
