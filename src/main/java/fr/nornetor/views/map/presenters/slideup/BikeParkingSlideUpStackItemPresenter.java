/*
 * Presents a bike parking in the map's slide-up panel while the sliding mode is PARKING.
 * initFromView must run first, because enterInSlideUpMode fills the parking panel and resets the
 * center-to-location control without null checks. Map work is handed to the map view's ready
 * listener. Entering shows the parking's details through the bike parking renderer and moves the
 * camera to its point, and exiting clears those details. The shouldDisplay methods keep rides and
 * ride sets off the map and leave the other layers and the toolbar visible.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.view.View;

import fr.nornetor.R;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapMainSlidingParkingView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;

import java.util.Arrays;
import java.util.List;

public class BikeParkingSlideUpStackItemPresenter extends BaseSlideUpStackItemPresenter {
    protected MapMainSlidingParkingView viewSlidingParking;
    protected MapCenterToLocationView viewCenterToLocation;


    //region Constructor

    public BikeParkingSlideUpStackItemPresenter(Context appContext, Context uiContext, NornetorMapView mapView, MapMainFragmentViewModel viewModel) {
        super(appContext, uiContext, mapView, viewModel);
    }

    @Override
    public void initFromView(View v) {
        viewSlidingParking = v.findViewById(R.id.viewSlidingParking);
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
                viewSlidingParking,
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
        viewSlidingParking.setParking(smItem.parking);
        viewCenterToLocation.reset();

        mapView.addOnMapReadyListener(() -> {
            // When the renderer is absent the details are skipped, but the camera still moves.
            if (mapView.getBikeParkingRenderer() != null) {
                mapView.getBikeParkingRenderer().displayDetails(smItem.parking);
            }
            // At zoom 15 or more, for example 16, navigateToGeoPoint is used. Below it, for
            // example at 12, zoomToGeoPoint is used instead.
            if (mapView.getCurrentZoomLevel() >= 15) {
                mapView.navigateToGeoPoint(smItem.parking.getPoint());
            } else {
                mapView.zoomToGeoPoint(smItem.parking.getPoint());
            }
        });
    }

    @Override
    public void exitFromSlideUpMode(SlidingModeStack smStack) {
        // Covers exiting before initFromView has assigned the panel.
        if (viewSlidingParking != null) {
            viewSlidingParking.reset();
        }

        mapView.addOnMapReadyListener(() -> {
            // Same renderer guard as on entry.
            if (mapView.getBikeParkingRenderer() != null) {
                mapView.getBikeParkingRenderer().clearDetails();
            }
        });
    }
    //endregion


    //region Sliding Mode methods

    @Override
    public boolean isSlidingMode(SlidingMode slidingMode) {
        return slidingMode == SlidingMode.PARKING;
    }
    //endregion


    //region Display layers management

    @Override
    public void setMapViewViewPort() {
        // Every viewport argument is zero, as in the address and station presenters.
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
