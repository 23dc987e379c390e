/*
 * Shows a single POI taken from the stack item. On entry the sliding panel is filled, the POI is
 * drawn on the map and the camera moves to it. On exit the panel is reset and the POI details are
 * cleared from the map. The trip steps preview is listed only when the sliding mode stack holds a
 * user trip.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.view.View;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapMainSlidingPoiView;
import fr.nornetor.views.map.MapUserTripStepsPreviewView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PoiSlideUpStackItemPresenter extends BaseSlideUpStackItemPresenter {

    protected MapMainSlidingPoiView viewSlidingPoi;
    protected MapUserTripStepsPreviewView viewUserTripStepsPreview;
    protected MapCenterToLocationView viewCenterToLocation;
    protected LocalPoiDataSource localPoiDataSource;

    public PoiSlideUpStackItemPresenter(Context context, Context appContext, NornetorMapView mapView, MapMainFragmentViewModel viewModel) {
        super(context, appContext, mapView, viewModel);
    }

    /**
     * The local POI source is obtained through the entry point method getPoiRepository.
     */
    @Override
    public void inject() {
        PoiSlideUpStackItemPresenterEntryPoint entryPoint = EntryPoints.get(BaseApplication.getAppContext(), PoiSlideUpStackItemPresenterEntryPoint.class);
        this.localPoiDataSource = entryPoint.getPoiRepository();
    }

    @Override
    public boolean isSlidingMode(SlidingMode slidingMode) {
        return slidingMode == SlidingMode.POI;
    }

    @Override
    public void enterInSlideUpMode(SlidingModeStackItem stackItem, SlidingModeStack slidingModeStack) {
        // The centre-to-location control is reset before the POI is shown.
        viewCenterToLocation.reset();

        viewSlidingPoi.setPoi(stackItem.poi);

        mapView.addOnMapReadyListener(() -> {
            mapView.getPoiManager().displayDetails(stackItem.poi);
            // The camera move depends on the current zoom. At zoom 15 or more, for example 16,
            // navigateToGeoAddress is used; below that, for example at 12, zoomToGeoAddress is
            // used.
            if (mapView.getCurrentZoomLevel() >= 15) {
                mapView.navigateToGeoAddress(stackItem.poi.toGeoAddress());
            } else {
                mapView.zoomToGeoAddress(stackItem.poi.toGeoAddress());
            }
        });
    }

    @Override
    public void exitFromSlideUpMode(SlidingModeStack slidingModeStack) {
        // The panel may still be null if initFromView never ran; mapView is used without a check.
        if (viewSlidingPoi != null) {
            viewSlidingPoi.reset();
        }
        mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                mapView.getPoiManager().clearDetails();
            }
        });
    }

    @Override
    public void onResume(SlidingModeStack slidingModeStack) {

    }

    @Override
    public void initFromView(View mainView) {
        viewSlidingPoi = mainView.findViewById(R.id.viewSlidingPoi);
        viewUserTripStepsPreview = mainView.findViewById(R.id.viewUserTripStepsPreview);
        viewCenterToLocation = mainView.findViewById(R.id.viewCenterToLocation);
    }

    /**
     * The trip steps preview is listed only while the stack holds a user trip, so it is
     * re-evaluated on each call.
     */
    @Override
    public List<View> views() {
        List<View> views = new ArrayList<>(Arrays.asList(viewSlidingPoi, viewCenterToLocation));
        if (viewModel.slidingModeStack.hasUserTrip()) {
            views.add(viewUserTripStepsPreview);
        }
        return views;
    }

    /**
     * Zero insets on all four sides, as in the plain map mode.
     */
    @Override
    public void setMapViewViewPort() {
        mapView.setViewPort(0, 0, 0, 0);
    }

    /**
     * The flags match the plain map mode except that the bottom navigation bar is hidden here.
     */
    @Override
    public boolean shouldDisplayReportOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayUserPlaceOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayPoiOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayRideSetOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayBikeStationOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayBikeParkingOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayRideOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayBottomNavigationBar(SlidingMode slidingMode) {
        return false;
    }

    @Override
    public boolean shouldDisplayToolbar() {
        return true;
    }

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface PoiSlideUpStackItemPresenterEntryPoint {
        LocalPoiDataSource getPoiRepository();
    }
}
