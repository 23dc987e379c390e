/*
 * Drives the ride details slide-up for RIDE_DETAILS items. Entering fills the header and sliding
 * panel, adjusting the title and filters button to whether a ride set lies below in the stack, and
 * logs a screen view. Once the map is ready, it draws the ride's details and frames the camera on
 * the ride's bounds. inject must run before entering because the analytics tracker is used there,
 * and initFromView binds the views. Exiting resets the panel and clears the map details only when
 * no ride remains or navigation is present.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.view.View;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapMainSlidingRideView;
import fr.nornetor.views.map.MapTourismHomeSelectionView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.ScreenView;

import java.util.Arrays;
import java.util.List;

public class RideSlideUpStackItemPresenter
        extends BaseSlideUpStackItemPresenter {

    /**
     * Null until initFromView runs, hence the null check in exitFromSlideUpMode.
     */
    protected MapMainSlidingRideView viewSlidingRide;
    protected MapCenterToLocationView viewCenterToLocation;
    protected MapTourismHomeSelectionView viewTourismHomeSelection;

    // injected fields
    protected AnalyticsTracker analytics;

    /**
     * Same Hilt entry-point pattern as the ride-set presenter, resolving the tracker from the
     * singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface RideSlideUpStackItemPresenterEntryPoint {

        AnalyticsTracker getAnalyticsTracker();
    }

    public RideSlideUpStackItemPresenter(
            final Context context,
            final Context appContext,
            final NornetorMapView mapView,
            final MapMainFragmentViewModel viewModel) {

        super(context, appContext, mapView, viewModel);
    }

    @Override
    public void inject() {

        final RideSlideUpStackItemPresenterEntryPoint hiltEntryPoint = EntryPoints.get(BaseApplication.getAppContext(), RideSlideUpStackItemPresenterEntryPoint.class);
        this.analytics = hiltEntryPoint.getAnalyticsTracker();
    }

    @Override
    public void initFromView(View view) {

        this.viewSlidingRide = view.findViewById(R.id.viewSlidingRide);
        this.viewCenterToLocation = view.findViewById(R.id.viewCenterToLocation);
        this.viewTourismHomeSelection = view.findViewById(R.id.viewTourismHomeSelection);
    }

    @Override
    public List<View> views() {
        // Returned in this fixed order; an entry is null before initFromView runs.
        return Arrays.asList(
                this.viewSlidingRide,
                this.viewCenterToLocation,
                this.viewTourismHomeSelection
        );
    }

    @Override
    public boolean isSlidingMode(SlidingMode mode) {

        return mode == SlidingMode.RIDE_DETAILS;
    }

    @Override
    public void enterInSlideUpMode(SlidingModeStackItem newSlidingModeStack,
                                   SlidingModeStack slidingModeStack) {

        // Any exception while filling the views or logging goes to ExceptionsHandler, and the
        // steps after the failing one are skipped, but the map listener below is still registered.
        try {
            // Inside a set, the header keeps the ride-set mode and the filters button is disabled;
            // a standalone ride uses the ride mode with filters enabled.
            this.viewTourismHomeSelection.setSelectedTourismMode(slidingModeStack.hasRideSet() ?
                    MapTourismHomeSelectionView.SelectedTourismMode.RIDESET :
                    MapTourismHomeSelectionView.SelectedTourismMode.RIDE);
            this.viewTourismHomeSelection.setFiltersButtonEnabled(!slidingModeStack.hasRideSet());

            // Reset
            this.viewCenterToLocation.reset();

            if (slidingModeStack.hasRideSet()) {
                // If this lookup returns null, the generic travel label is used; otherwise the
                // header shows the enclosing set's own title.
                SlidingModeStackItem slidingModeStackItem = slidingModeStack.getSlidingModeStackItem(SlidingMode.RIDESET_DETAILS);
                this.viewTourismHomeSelection.setTitle(slidingModeStackItem == null ?
                        this.appContext.getString(R.string.ride_action_travel) :
                        slidingModeStackItem.rideSet.getTitle());
            } else {
                this.viewTourismHomeSelection.setTitle(this.appContext.getString(R.string.ride_action_ride));
            }

            // Log
            this.analytics.screenView(new ScreenView.RideDetail((int) newSlidingModeStack.ride.getId()));

            this.viewSlidingRide.setRide(newSlidingModeStack.ride);

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }

        // When map is ready
        this.mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {

            @Override
            public void onMapReady() {

                // Zoom on the ride
                RideSlideUpStackItemPresenter.this.mapView.getRideManager().displayDetails(newSlidingModeStack.ride);
                RideSlideUpStackItemPresenter.this.mapView.initCamera(null, null, 0f, 0f, null, newSlidingModeStack.ride.getBounds());
            }
        });
    }

    @Override
    public void exitFromSlideUpMode(SlidingModeStack slidingModeStack) {

        // Leaves the panel and map details alone while a ride is still in the stack, unless
        // navigation is present; for example, a stack holding both a ride and navigation still
        // resets and clears.
        if (!slidingModeStack.hasRide() ||
                slidingModeStack.hasNavigation()) {
            // Null guard because the view is only bound by initFromView.
            if (this.viewSlidingRide != null) {
                this.viewSlidingRide.reset();
            }
            // When map is ready
            this.mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {

                @Override
                public void onMapReady() {

                    RideSlideUpStackItemPresenter.this.mapView.getRideManager().clearDetails();
                }
            });
        }
    }

    @Override
    public void setMapViewViewPort() {

        // Same viewport values as the ride-set presenter.
        this.mapView.setViewPort(10, 35, 10, 30);
    }

    @Override
    public void onResume(SlidingModeStack slidingModeStack) {

    }

    /**
     * Unlike the ride-set presenter, every display flag here returns false, so no map layer or
     * chrome is requested while ride details are shown.
     */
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

    @Override
    public boolean shouldDisplayRideSetOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayPoiOnMap() {
        return false;
    }
}
