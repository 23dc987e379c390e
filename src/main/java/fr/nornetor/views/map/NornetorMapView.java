/*
 * Contract for a map view that a screen hosts. Besides init, getView and setUpMap, it forwards the
 * host's onStart, onResume, onPause, onStop and onDestroy. Drawing of each kind of content is
 * handed to a renderer obtained from one of the getters. Camera moves go through the navigate,
 * zoom, updateMapPosition and initCamera methods. Gestures reach Listener objects registered with
 * set, add or remove, and OnMapReadyListener reports when the map is ready.
 */
package fr.nornetor.views.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.map.MapMode;
import fr.nornetor.core.itinerary.map.MapTheme;
import fr.nornetor.core.parkings.BikeParking;
import fr.nornetor.views.map.events.OnScrollEvent;
import fr.nornetor.views.map.mapbox.MapOverlaysConfigurator;
import fr.nornetor.views.map.presenters.models.BikeStationMapViewModelRenderer;
import fr.nornetor.views.map.presenters.models.DevToolsModelMapRenderer;
import fr.nornetor.views.map.presenters.models.ItineraryMapViewRenderer;
import fr.nornetor.views.map.presenters.models.MapViewModelRenderer;
import fr.nornetor.views.map.presenters.models.PoiMapViewModelRenderer;
import fr.nornetor.views.map.presenters.models.ReportMapViewModelRenderer;
import fr.nornetor.views.map.presenters.models.RideMapViewModelRenderer;
import fr.nornetor.views.map.presenters.models.RideSetMapViewModelRenderer;
import fr.nornetor.views.map.presenters.models.UserPlaceMapViewModelRenderer;
import fr.nornetor.views.map.presenters.models.UserTraceMapViewModelRenderer;
import fr.nornetor.views.map.presenters.models.UserTripStepMapViewRenderer;
import fr.nornetor.views.map.utils.MapPositionBuilder;
import fr.telronex.nornetor.ui.map.SearchMinimalPoiModel;

public interface NornetorMapView {

    @SuppressLint("ClickableViewAccessibility")
    void init(Activity activity);

    View getView();

    void setUpMap();

    RideSetMapViewModelRenderer getRideSetManager();

    RideMapViewModelRenderer getRideManager();

    UserTripStepMapViewRenderer getUserTripStepMapManager();

    ItineraryMapViewRenderer getItineraryManager();

    UserTraceMapViewModelRenderer getUserTraceMapManager();

    PoiMapViewModelRenderer getPoiManager();

    BikeStationMapViewModelRenderer getBikeStationManager();

    UserPlaceMapViewModelRenderer getUserPlaceManager();

    ReportMapViewModelRenderer getReportManager();

    DevToolsModelMapRenderer getDevToolsManager();

    /**
     * These two getters return the generic renderer typed by its model, while the other getters
     * return dedicated renderer classes.
     */
    MapViewModelRenderer<SearchMinimalPoiModel> getSearchPoiMinimalMapboxMapViewRenderer();

    MapViewModelRenderer<BikeParking> getBikeParkingRenderer();

    GeoPoint getCurrentCenter();

    Bounds getCurrentBounds();

    int getCurrentZoomLevel();

    void enableCenterMapViewOnRightSide();

    void disableCenterMapViewOnRightSide();

    boolean isLocationAutonomyEnabled();

    void enableHighFpsRendering();

    void disableHighFpsRendering();

    void setMapListener(Listener listener);

    void addMapListener(Listener listener);

    void removeMapListener(Listener listener);

    void setMapTheme(MapTheme theme);

    void setMapMode(MapMode mode);

    void setBearing(int degrees);

    void setViewPort(int x1, int y1, int x2, int y2);

    void addRadiusZone(GeoPoint geoPoint, int radius);

    void navigateToGeoAddress(GeoAddress geoAddress);

    void navigateToGeoPoint(GeoPoint geoPoint);

    void navigateToCurrentLocation();

    /**
     * The int maxZoomLevel overloads take a cap on the zoom; the matching forms without it, such
     * as the single-argument zoomToGeoAddress, take none.
     */
    void zoomToGeoAddress(int maxZoomLevel, GeoAddress geoAddress);

    void zoomToGeoAddress(GeoAddress geoAddress);

    void zoomToGeoPoint(GeoPoint geoPoint);

    void zoomToArea(Bounds bounds);

    void zoomToCurrentLocation();

    void zoomToCurrentLocation(int maxZoomLevel);

    void zoom();

    void zoom(int maxZoomLevel);


    /**
     * Pairs with displayMarkers, whose varargs parameter accepts any number of addresses,
     * including none.
     */
    void clearMarkers();

    void displayMarkers(GeoAddress... geoAddresses);

    void updateMapPosition(MapPositionBuilder mapPositionBuilder);

    void enableFollowUserLocation();

    void disableFollowUserLocation();

    void enableFollowUserOrientation();

    void disableFollowUserOrientation();

    boolean isFollowingUserLocation();

    boolean isFollowingUserOrientation();

    void showUserLocationAndCenterCamera();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onDestroy();

    /**
     * Boxed types allow null arguments for any camera value, unlike the primitive int taken by
     * setBearing.
     */
    void initCamera(Double latitude, Double longitude, Float tilt, Float bearing, Double zoom, Bounds saveCameraBounds);

    /**
     * Callers must pass a configurator.
     */
    void updateMapOverlaysConfigurator(@NonNull MapOverlaysConfigurator mapOverlaysConfigurator);

    /**
     * Add a touch listener on the view instance.
     *
     * @param onTouchListener the touch listener.
     */
    void addOnTouchListener(View.OnTouchListener onTouchListener);

    void invalidate();

    /**
     * Readiness callback registered through addOnMapReadyListener.
     */
    public interface OnMapReadyListener {
        void onMapReady();
    }

    /**
     * Gesture and camera callbacks. A tap or a long press carries the touched GeoPoint, a scroll
     * an OnScrollEvent, and a bearing change the new value as a float, though setBearing takes int
     * degrees. Report selection passes only the report's id.
     */
    interface Listener {
        void onSingleTap(GeoPoint geoPoint);

        void onLongPress(GeoPoint geoPoint);

        void onZoom();

        void onScroll(OnScrollEvent event);

        void onBearingChanged(float newBearing);

        void onReportSelected(String reportId);
    }

    void addOnMapReadyListener(OnMapReadyListener onMapReadyListener);
}
