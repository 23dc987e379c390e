/*
 * Presents an address or a saved user place in the map's slide-up panel while the sliding mode is
 * ADDRESS. initFromView has to run before enterInSlideUpMode, because entering fills the panel and
 * resets the center-to-location control without null checks. Map work on entry and exit is handed
 * to the map view's ready listener: entering zooms to the address and shows either place details
 * or markers, and exiting clears both. The shouldDisplay methods fix which map layers stay visible
 * in this mode.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.view.View;

import fr.nornetor.R;
import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapMainSlidingAddressView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;

import java.util.Arrays;
import java.util.List;

public class AddressSlideUpStackItemPresenter extends BaseSlideUpStackItemPresenter {
    protected MapMainSlidingAddressView viewSlidingAddress;
    protected MapCenterToLocationView viewCenterToLocation;


    //region Constructor

    public AddressSlideUpStackItemPresenter(Context appContext, Context uiContext, NornetorMapView mapView, MapMainFragmentViewModel viewModel) {
        super(appContext, uiContext, mapView, viewModel);
    }

    @Override
    public void initFromView(View v) {
        viewSlidingAddress = v.findViewById(R.id.viewSlidingAddress);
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
                viewSlidingAddress,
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
        // A saved user place takes priority in the panel; otherwise the raw address is shown. The
        // map callback below still reads smItem.address in both cases, so the item needs an
        // address even when userPlace is set.
        if (smItem.userPlace != null) {
            viewSlidingAddress.setUserPlace(smItem.userPlace);
        } else {
            viewSlidingAddress.setAddress(smItem.address);
        }
        viewCenterToLocation.reset();

        // Both branches zoom to the address. A favorite gets a user-place details overlay built
        // from it, and any other address gets plain markers.
        mapView.addOnMapReadyListener(() -> {
            if (smItem.address.isFavorite()) {
                mapView.zoomToGeoAddress(smItem.address);
                mapView.getUserPlaceManager().displayDetails(UserPlace.Companion.fromGeoAddress(smItem.address));
            } else {
                mapView.zoomToGeoAddress(smItem.address);
                mapView.displayMarkers(smItem.address);
            }
        });
    }

    @Override
    public void exitFromSlideUpMode(SlidingModeStack smStack) {
        // Covers exiting before initFromView has assigned the panel.
        if (viewSlidingAddress != null) {
            viewSlidingAddress.reset();
        }

        // Clears both details and markers, since entry may have shown either one depending on
        // isFavorite.
        mapView.addOnMapReadyListener(() -> {
            mapView.getUserPlaceManager().clearDetails();
            mapView.clearMarkers();
        });
    }
    //endregion


    //region Sliding Mode methods

    @Override
    public boolean isSlidingMode(SlidingMode slidingMode) {
        return slidingMode == SlidingMode.ADDRESS;
    }
    //endregion


    //region Display layers management

    @Override
    public void setMapViewViewPort() {
        // Every viewport argument is zero, as in the parking and station presenters.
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
     * Ride and ride-set layers are hidden in this mode, while the other layers stay on.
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
