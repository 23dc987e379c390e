/*
 * Drives the Mapbox user-location puck from the app's own GeoLocationManager instead of a Mapbox
 * location engine. The constructor builds a compass engine, activates the location component and
 * registers itself as a listener. Each location event then goes through forceLocationChanged,
 * which drops small moves, pushes a built Location to the component and, when following is on,
 * recentres the map through MapboxMapView. Flags control whether events are applied and whether
 * the camera follows position and orientation, while onResume, onPause and onDestroy add or remove
 * the listener in step with the host lifecycle.
 */
package fr.nornetor.views.map.mapbox.layers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.events.LocationUpdatedEvent;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.views.map.mapbox.MapboxCompassEngine;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

public class MapboxLocationLayer implements GeoLocationManager.OnLocationChangedListener {

    protected Context context;
    protected MapboxMapView mapboxMapView;
    protected GeoLocationManager geoLocationManager;
    protected NavigationManager navigationManager;
    protected MapboxCompassEngine compassEngine;
    protected DebugMetricsService metricsService;
    protected LocationComponent locationComponent;

    protected LocationComponentOptions defaultLocationComponentOptions;

    /**
     * The last position pushed to the puck, stored as a copy of the incoming point and filled
     * lazily by getCurrentLocation.
     */
    protected GeoPoint geoPoint;

    protected double accuracy;
    protected double bearing;

    /**
     * When false, incoming location events only update the accuracy and never move the puck.
     */
    protected boolean locationAutonomyEnabled = true;

    protected boolean followLocation = false;
    protected boolean followOrientation = false;

    protected int defaultCameraMode = CameraMode.NONE;
    protected int defaultRenderMode = RenderMode.COMPASS;

    public MapboxLocationLayer(Context context, MapboxMapView mapboxMapView, MapboxMap mapboxMap, Style mapboxStyle, GeoLocationManager geoLocationManager, NavigationManager navigationManager, DebugMetricsService metricsService) {
        this.context = context;
        this.mapboxMapView = mapboxMapView;
        this.geoLocationManager = geoLocationManager;
        this.navigationManager = navigationManager;
        this.metricsService = metricsService;

        // Must exist before initLocationComponent runs, because that method hands it to the
        // location component.
        this.compassEngine = new MapboxCompassEngine(geoLocationManager, navigationManager, metricsService);

        // Init location component
        initLocationComponent(mapboxMap, mapboxStyle);
        bearing = geoLocationManager.getCurrentOrientation();
        accuracy = geoLocationManager.getCurrentAccuracy();
        if (geoLocationManager.hasGeoLocation()) {
            // Seeds the puck with the position already known, so it appears before the first event
            // arrives.
            forceLocationChanged(geoLocationManager.getCurrentLocationAsGeoPoint(), geoLocationManager.getCurrentOrientation(), null, true);
        }
    }

    @SuppressLint("MissingPermission")
    public void initLocationComponent(MapboxMap mapboxMap, Style mapboxStyle) {
        // Options to define the map location rendering mode
        defaultLocationComponentOptions = LocationComponentOptions.builder(context)
                .accuracyAlpha(0.0f)
                .pulseEnabled(true)
                .pulseAlpha(0.2f)
                .bearingDrawable(R.drawable.mapbox_user_bearing_marker)
                .gpsDrawable(R.drawable.mapbox_navigation_marker)
                .foregroundDrawable(R.drawable.mapbox_location_marker)
                .foregroundDrawableStale(R.drawable.mapbox_location_marker)
                .compassAnimationEnabled(true)
                .accuracyAnimationEnabled(false)
                .build();

        // Activate location component
        LocationComponentActivationOptions locationComponentActivationOptions = LocationComponentActivationOptions.builder(context, mapboxStyle)
                .useDefaultLocationEngine(false)
                .useSpecializedLocationLayer(true)
                .locationEngine(null)
                .locationComponentOptions(defaultLocationComponentOptions)
                .build();

        locationComponent = mapboxMap.getLocationComponent();
        locationComponent.activateLocationComponent(locationComponentActivationOptions);
        // Uses a 100 ms transition, with no zoom, bearing or tilt override and no listener.
        locationComponent.setCameraMode(defaultCameraMode, 100, null, null, null, null);
        locationComponent.setRenderMode(defaultRenderMode);
        locationComponent.setCompassEngine(compassEngine);
        locationComponent.setLocationComponentEnabled(true);

        // Registering here means location events start only after the component is active.
        geoLocationManager.addLocationListener(this);
    }

    /**
     * Falls back to the manager's current location while no point has been pushed; the result may
     * still be null.
     */
    public GeoPoint getCurrentLocation() {
        if (geoPoint == null)
            geoPoint = geoLocationManager.getCurrentLocationAsGeoPoint();
        return geoPoint;
    }

    @Override
    public void onLocationChanged(LocationUpdatedEvent event) {
        // The accuracy is kept even when autonomy is off, so later forced updates use it.
        this.accuracy = event.accuracy;
        if (locationAutonomyEnabled) {
            // Orientation is passed only when following orientation. Otherwise the null lets
            // forceLocationChanged fall back to the manager's orientation for the puck, while the
            // camera call receives no bearing.
            if (followOrientation) {
                forceLocationChanged(event.geoPoint, geoLocationManager.getCurrentOrientation(), null, true);
            } else {
                forceLocationChanged(event.geoPoint, null, null, true);
            }
        }
    }

    public void forceLocationChanged(GeoPoint _geoPoint, Double orientation, Integer zoom, boolean saveLocationState) {
        // Does nothing after onDestroy or for a null point.
        if (locationComponent == null || _geoPoint == null) {
            return;
        }
        // Moves under 5, as measured by distanceTo, are dropped, but only once the component has a
        // last known location, so the very first update always goes through.
        if (getCurrentLocation() != null && locationComponent.getLastKnownLocation() != null) {
            double distanceToNewLocation = getCurrentLocation().distanceTo(_geoPoint);
            if (distanceToNewLocation < 5) {
                return;
            }
        }

        geoPoint = new GeoPoint(_geoPoint.getLatitude(), _geoPoint.getLongitude());

        Location location = new Location("");
        location.setLongitude(_geoPoint.getLongitude());
        location.setLatitude(_geoPoint.getLatitude());
        location.setAccuracy((float) accuracy);

        // Without an explicit orientation, the puck keeps the manager's current heading instead of
        // resetting to zero.
        if (orientation != null)
            location.setBearing((float) (double) orientation);
        else // Display last known bearing
            location.setBearing((float) geoLocationManager.getCurrentOrientation());

        locationComponent.forceLocationUpdate(location);
        // The camera moves only when following is on and the caller asks to save the state. A zoom
        // given with no orientation recentres without zoom: zoom 15 with a null orientation calls
        // navigateToCurrentLocation, while a null zoom passes both values through.
        if (followLocation && saveLocationState) {
            if (orientation != null || zoom == null)
                mapboxMapView.navigateToCurrentLocationWithZoomAndBearing(zoom, orientation);
            else
                mapboxMapView.navigateToCurrentLocation();
        }
    }

    /**
     * Re-sends the last position and accuracy with only the bearing changed, bypassing the 5-unit
     * move filter; it does nothing while no position is known.
     */
    public void forceBearingChanged(float newBearing) {
        GeoPoint location = getCurrentLocation();
        if (location != null) {
            Location newLocation = new Location("");
            newLocation.setLongitude(location.getLongitude());
            newLocation.setLatitude(location.getLatitude());
            newLocation.setAccuracy((float) accuracy);
            newLocation.setBearing(newBearing);

            locationComponent.forceLocationUpdate(newLocation);
        }
    }

    public void enableFollowLocation() {
        followLocation = true;
    }

    public void enableFollowOrientation() {
        followOrientation = true;
    }

    public boolean isFollowLocationEnabled() {
        return followLocation;
    }

    public boolean isFollowOrientationEnabled() {
        return followOrientation;
    }

    public void disableFollowLocation() {
        followLocation = false;
    }

    public void disableFollowOrientation() {
        followOrientation = false;
    }

    public void enableLocationAutonomy() {
        locationAutonomyEnabled = true;
    }

    public void disableLocationAutonomy() {
        locationAutonomyEnabled = false;
    }

    public boolean isLocationAutonomyEnabled() {
        return locationAutonomyEnabled;
    }

    /**
     * Switches the puck to GPS rendering and detaches the camera; stopNavigation restores the
     * default options and modes saved at init.
     */
    public void startNavigation() {
        locationComponent.setRenderMode(RenderMode.GPS);
        locationComponent.setCameraMode(CameraMode.NONE);
    }

    public void stopNavigation() {
        locationComponent.applyStyle(defaultLocationComponentOptions);
        locationComponent.setRenderMode(defaultRenderMode);
        locationComponent.setCameraMode(defaultCameraMode);
    }

    public double getAccuracy() {
        return accuracy;
    }

    public MapboxCompassEngine getCompassEngine() {
        return compassEngine;
    }

    public void setCameraMode(int cameraMode) {
        locationComponent.setCameraMode(cameraMode);
    }

    public void setMaxAnimationFPS(int maxAnimationFPS) {
        locationComponent.setMaxAnimationFps(maxAnimationFPS);
    }

    /**
     * onResume and onPause pair with the registration done in initLocationComponent.
     */
    public void onResume() {
        geoLocationManager.addLocationListener(this);
    }

    public void onPause() {
        geoLocationManager.removeLocationListener(this);
    }

    /**
     * Unregisters the listener, stops the compass engine and disables the component; clearing
     * locationComponent makes later forceLocationChanged calls return early.
     */
    @SuppressLint("MissingPermission")
    public void onDestroy() {
        geoLocationManager.removeLocationListener(this);
        compassEngine.onDestroy();
        locationComponent.setLocationComponentEnabled(false);
        locationComponent = null;
    }
}
