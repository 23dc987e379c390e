/*
 * Presents a bike station in the map's slide-up panel while the sliding mode is BIKE_STATION.
 * initFromView must run first, because enterInSlideUpMode fills the station panel and resets the
 * center-to-location control without null checks. Map work is handed to the map view's ready
 * listener. Entering shows the station's details through the bike station manager and moves the
 * camera to the station converted to a geo address, and exiting clears those details. The
 * shouldDisplay methods keep rides and ride sets off the map and leave the other layers and the
 * toolbar visible.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.view.View;

import fr.nornetor.R;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapMainSlidingBikeStationView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;

import java.util.Arrays;
import java.util.List;

public class BikeStationSlideUpStackItemPresenter extends BaseSlideUpStackItemPresenter {
    protected MapMainSlidingBikeStationView viewSlidingVls;
    protected MapCenterToLocationView viewCenterToLocation;


    //region Constructor

    public BikeStationSlideUpStackItemPresenter(Context appContext, Context uiContext, NornetorMapView mapView, MapMainFragmentViewModel viewModel) {
        super(appContext, uiContext, mapView, viewModel);
    }

    @Override
    public void initFromView(View v) {
        viewSlidingVls = v.findViewById(R.id.viewSlidingVls);
        viewCenterToLocation = v.findViewById(R.id.viewCenterToLocation);
    }
    //endregion


    //region Dependency Injection

    @Override
    public void inject() {

    }
    //endregion


    //region Visibility methods

    @Override
    public List<View> views() {
        return Arrays.asList(
                viewSlidingVls,
                viewCenterToLocation
        );
    }
    //endregion


    //region Lifecycle

    @Override
    public void onResume(SlidingModeStack smStack) {

    }

    @Override
    public void enterInSlideUpMode(SlidingModeStackItem smItem, SlidingModeStack smStack) {
        viewSlidingVls.setStation(smItem.station);
        viewCenterToLocation.reset();

        mapView.addOnMapReadyListener(() -> {
            // When the manager is absent the details are skipped, but the camera still moves.
            if (mapView.getBikeStationManager() != null) {
                mapView.getBikeStationManager().displayDetails(smItem.station);
            }
            // At zoom 15 or more, for example 16, navigateToGeoAddress is used. Below it, for
            // example at 12, zoomToGeoAddress is used instead. Both take the station converted by
            // toGeoAddress.
            if (mapView.getCurrentZoomLevel() >= 15) {
                mapView.navigateToGeoAddress(smItem.station.toGeoAddress());
            } else {
                mapView.zoomToGeoAddress(smItem.station.toGeoAddress());
            }
        });
    }

    @Override
    public void exitFromSlideUpMode(SlidingModeStack smStack) {
        // Covers exiting before initFromView has assigned the panel.
        if (viewSlidingVls != null) {
            viewSlidingVls.reset();
        }
        mapView.addOnMapReadyListener(() -> {
            // Same manager guard as on entry.
            if (mapView.getBikeStationManager() != null) {
                mapView.getBikeStationManager().clearDetails();
            }
        });
    }
    //endregion


    //region Sliding Mode methods

    @Override
    public boolean isSlidingMode(SlidingMode slidingMode) {
        return slidingMode == SlidingMode.BIKE_STATION;
    }
    //endregion


    //region Display layers management

    @Override
    public void setMapViewViewPort() {
        // Every viewport argument is zero, as in the address and parking presenters.
        mapView.setViewPort(0, 0, 0, 0);
    }

    @Override
    public boolean shouldDisplayBikeParkingOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayBikeStationOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayPoiOnMap() {
        return true;
    }

    /**
     * Ride and ride-set layers are hidden in this mode.
     */
    @Override
    public boolean shouldDisplayRideOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayRideSetOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayReportOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayUserPlaceOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayToolbar() {
        return true;
    }

    /**
     * Hidden whatever slidingMode is passed.
     */
    @Override
    public boolean shouldDisplayBottomNavigationBar(SlidingMode slidingMode) {
        return false;
    }
    //endregion
}
