/*
 * Runs the ride home mode of the map screen, where the slide-up panel lists rides around a point.
 * inject pulls GeoLocationManager from the Hilt singleton graph, and initFromView finds the three
 * views. enterInSlideUpMode sets up the tourism selector, then, once the map is ready, picks a
 * centre, positions the camera, feeds that centre to the ride list and enables rides on a fresh
 * overlay configuration. exitFromSlideUpMode only resets the list view. inject must run before the
 * map-ready listener fires, because that listener reads geoLocationManager.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.view.View;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapMainSlidingRideHomeView;
import fr.nornetor.views.map.MapTourismHomeSelectionView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.mapbox.MapOverlaysConfigurator;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;

import java.util.Arrays;
import java.util.List;

public class RideHomeSlideUpStackItemPresenter extends BaseSlideUpStackItemPresenter {

    protected MapMainSlidingRideHomeView viewSlidingRideHome;
    protected MapCenterToLocationView viewCenterToLocation;
    protected MapTourismHomeSelectionView viewTourismHomeSelection;

    /**
     * Null until inject runs.
     */
    protected GeoLocationManager geoLocationManager;

    public RideHomeSlideUpStackItemPresenter(Context fragmentContext, Context appContext, NornetorMapView mapView, MapMainFragmentViewModel viewModel) {
        super(fragmentContext, appContext, mapView, viewModel);
    }

    @Override
    public void inject() {
        RideHomeSlideUpStackItemPresenterEntryPoint entrypoint = EntryPoints.get(BaseApplication.getAppContext(), RideHomeSlideUpStackItemPresenterEntryPoint.class);
        this.geoLocationManager = entrypoint.getGeoLocationManager();
    }

    /**
     * Hilt entry point through which inject fetches the singleton GeoLocationManager.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface RideHomeSlideUpStackItemPresenterEntryPoint {
        public GeoLocationManager getGeoLocationManager();
    }

    @Override
    public void initFromView(View view) {
        this.viewSlidingRideHome = view.findViewById(R.id.viewSlidingRideHome);
        this.viewTourismHomeSelection = view.findViewById(R.id.viewTourismHomeSelection);
        this.viewCenterToLocation = view.findViewById(R.id.viewCenterToLocation);
    }

    @Override
    public List<View> views() {
        // The list view comes first, then the centre button, then the tourism selector; any view
        // not found appears as a null entry.
        return Arrays.asList(viewSlidingRideHome, viewCenterToLocation, viewTourismHomeSelection);
    }

    @Override
    public boolean isSlidingMode(SlidingMode slidingMode) {
        return slidingMode == SlidingMode.RIDE_HOME;
    }

    @Override
    public void enterInSlideUpMode(final SlidingModeStackItem newSlidingModeStack, SlidingModeStack existingSlidingModeStack) {
        // Filters are enabled here, unlike the ride-set home mode, which disables them on the same
        // selector id.
        this.viewTourismHomeSelection.setFiltersButtonEnabled(true);
        this.viewTourismHomeSelection.setTitle(this.appContext.getString(R.string.ride_action_ride));
        this.viewTourismHomeSelection.setSelectedTourismMode(MapTourismHomeSelectionView.SelectedTourismMode.RIDE);
        this.mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                GeoPoint centerGeoPoint;
                // Centres on the user only when the item asks for it and a location is known; if
                // either condition fails, the current map view is used as the reference instead.
                if (newSlidingModeStack.shouldCenterToPosition && geoLocationManager.hasGeoLocation()) {
                    centerGeoPoint = geoLocationManager.getCurrentLocationAsGeoPoint();
                    // Passes the location's longitude and latitude together with 12.0; the other
                    // camera arguments are null or 0f.
                    mapView.initCamera(centerGeoPoint.getLongitude(), centerGeoPoint.getLatitude(), null, 0f, 12.0, null);
                } else {
                    // The point handed to the ride list is the centre of the current bounds, while
                    // the camera is fitted to a Bounds built from getCurrentCenter() and 5000.
                    centerGeoPoint = mapView.getCurrentBounds().getCenter();
                    Bounds bounds = new Bounds(mapView.getCurrentCenter(), 5000);
                    mapView.initCamera(null, null, 0f, 0f, null, bounds);
                }
                viewSlidingRideHome.display(centerGeoPoint);
                // Starts from allHidden() and switches rides back on, so rides is the only overlay
                // this call enables.
                MapOverlaysConfigurator configurator = MapOverlaysConfigurator.Companion.allHidden();
                configurator.setShowRides(true);
                mapView.updateMapOverlaysConfigurator(configurator);
            }
        });
    }

    @Override
    public void exitFromSlideUpMode(SlidingModeStack existingSlidingModeStack) {
        // Only the list view is reset; the overlay configuration set on entry is not undone here.
        if (this.viewSlidingRideHome != null)
            this.viewSlidingRideHome.reset();
    }

    /**
     * Of the layer flags, only rides is true; the toolbar and bottom bar are both hidden.
     */
    @Override
    public boolean shouldDisplayToolbar() {
        return false;
    }

    @Override
    public boolean shouldDisplayBottomNavigationBar(SlidingMode mode) {
        return false;
    }

    @Override
    public boolean shouldDisplayUserPlaceOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayReportOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayRideOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayRideSetOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayPoiOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayBikeStationOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayBikeParkingOnMap() {
        return false;
    }

    @Override
    public void setMapViewViewPort() {
        // Insets of 10 and 30 alternate across the four arguments.
        this.mapView.setViewPort(10, 30, 10, 30);
    }

    @Override
    public void onResume(SlidingModeStack slidingModeStack) {

    }
}
