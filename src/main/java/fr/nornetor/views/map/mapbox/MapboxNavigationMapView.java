/*
 * Adapts the Mapbox map view for turn-by-turn navigation and keeps it as one shared instance. The
 * start, resume, pause and stop calls queue their work through addOnMapReadyListener, so camera,
 * tilt and location-layer changes run only once the map is ready. Bus events drive the camera.
 * Progress updates choose a snapped or raw position and set the zoom from the distance to the next
 * instruction. Off-track events switch to raw GPS positions. Bearing changes either rotate the map
 * to the device heading or lock it to the current segment's bearing. A finished drag of the map
 * posts a pause event.
 */
package fr.nornetor.views.map.mapbox;

import android.app.Activity;
import android.content.Context;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.squareup.otto.Subscribe;

import fr.nornetor.NativeConfig;
import fr.nornetor.R;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.events.LocationUpdatedEvent;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.events.OnNavigationOffTrackEvent;
import fr.nornetor.core.navigation.events.OnNavigationOrientationChangedEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.PauseNavigationEvent;
import fr.nornetor.core.navigation.events.PauseNavigationType;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.NavigationZooms;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.NornetorNavigationMapView;
import fr.nornetor.views.map.mapbox.utils.MapOrientationUtils;
import fr.nornetor.views.map.utils.MapPositionBuilder;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

import okhttp3.OkHttpClient;

public class MapboxNavigationMapView extends MapboxMapView implements NornetorNavigationMapView {

    /**
     * Handed out by getInstance and cleared in onDestroy; volatile, so every thread sees the most
     * recently assigned view.
     */
    public static volatile MapboxNavigationMapView instance;

    /**
     * Bearing from the start to the end of the current route segment, refreshed on each progress
     * update and used as the camera bearing while the map is route oriented.
     */
    public double segmentBearing = 0.0;
    /**
     * True while the map follows the segment bearing, false while it follows the device bearing.
     */
    public boolean isRouteOriented = true;
    public boolean isOrientationLandscape = false;

    protected double bearing = 0.0;

    /**
     * Set by an off-track event and cleared by every progress update. While it is true, location
     * updates force the raw GPS position and the bearing handling locks onto the segment.
     */
    protected boolean isNavigationStateTooFar = false;

    public MapboxNavigationMapView(NativeConfig config, AppBus bus, SharedPreferencesRepository sharedPreferencesRepository, OkHttpClient.Builder okHttpClientBuilder, NavigationManager navigationManager, RemoteConfigManager remoteConfigManager, LocalRideDataSource localRideDataSource, GeoLocationManager geoLocationManager, BikeParkingRepository bikeParkingRepository, RideRepository rideRepository, DebugMetricsService metricsService) {
        super(config, bus, sharedPreferencesRepository, okHttpClientBuilder, navigationManager, remoteConfigManager, localRideDataSource, geoLocationManager, bikeParkingRepository, rideRepository, metricsService);
    }

    public static NornetorNavigationMapView getInstance(Context context, NativeConfig config, AppBus bus, SharedPreferencesRepository sharedPreferencesRepository, OkHttpClient.Builder okHttpClientBuilder, NavigationManager navigationManager, RemoteConfigManager remoteConfigManager, LocalRideDataSource localRideDataSource, GeoLocationManager geoLocationManager, BikeParkingRepository bikeParkingRepository, RideRepository rideRepository, DebugMetricsService metricsService) {
        // A new view is built when none exists or the current one reports it is destroyed;
        // otherwise the existing instance is returned and the new arguments are ignored.
        if (instance == null || instance.isDestroyed()) {
            synchronized(MapboxNavigationMapView.class) {
                instance = new MapboxNavigationMapView(config, bus, sharedPreferencesRepository, okHttpClientBuilder, navigationManager, remoteConfigManager, localRideDataSource, geoLocationManager, bikeParkingRepository, rideRepository, metricsService);
            }
        }
        return instance;
    }

    @Override
    public void init(Activity context) {
        super.init(context);

        // The move listener can be attached only once the Mapbox map has loaded; onDestroy
        // detaches this same listener object.
        mapView.getMapAsync(mapboxMap -> {
            mapboxMap.addOnMoveListener(mapListener);
        });

    }

    @Override
    public void startNavigation() {

        // Deferring to map ready means a call made before the map loads is applied later instead
        // of being lost. Following is enabled before the location layer enters navigation, then
        // low-screen following is turned on and the camera is tilted to 45 degrees.
        addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                enableFollowUserLocation();
                locationLayer.disableLocationAutonomy();
                locationLayer.startNavigation();
                enableFollowUserLocationOnLowScreenForNavigation();
                setTilt(45.0F);
            }
        });

    }

    @Override
    public void resumeNavigation() {
        addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                // Same steps as startNavigation, but any failure goes to ExceptionsHandler instead
                // of escaping the map-ready callback.
                try {
                    enableFollowUserLocation();
                    enableFollowUserLocationOnLowScreenForNavigation();
                    locationLayer.disableLocationAutonomy();
                    locationLayer.startNavigation();
                    setTilt(45.0F);
                } catch (Exception e) {
                    ExceptionsHandler.handle(e);
                }
            }
        });
    }

    @Override
    public void pauseNavigation() {

        // Reverses startNavigation: following is turned off, location autonomy comes back, the
        // camera mode is set to NONE and the tilt to flat, while bearing and position stay as they
        // are.
        addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                disableFollowUserLocation();
                disableFollowUserLocationOnLowScreen();
                locationLayer.enableLocationAutonomy();
                locationLayer.stopNavigation();
                locationLayer.setCameraMode(CameraMode.NONE);
                setTilt(0.0F);
            }
        });

    }

    @Override
    public void stopNavigation() {

        // Unlike pause, this also animates the map back to north-up (bearing 0) and flat (tilt 0).
        addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                locationLayer.enableLocationAutonomy();
                locationLayer.stopNavigation();
                disableFollowUserLocation();
                disableFollowUserLocationOnLowScreen();
                MapPositionBuilder builder = new MapPositionBuilder();
                builder.setBearing(0f);
                builder.setTilt(0f);
                animateToMapPosition(builder);
            }
        });

    }

    @Override
    public void navigateToCurrentLocation() {
        addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                // During active navigation the view centres on the location layer's current
                // location. If navigation is not active, or the layer or its location is missing,
                // the base view's behaviour is used instead.
                if(navigationManager.isStarted() && navigationManager.isRunning() && locationLayer != null && locationLayer.getCurrentLocation() != null)
                    navigateToGeoPoint(locationLayer.getCurrentLocation());
                else
                    MapboxNavigationMapView.super.navigateToCurrentLocation();
            }
        });
    }


    public MapboxMap.OnMoveListener mapListener = new MapboxMap.OnMoveListener() {
        @Override
        public void onMoveBegin(MoveGestureDetector detector) {

        }

        @Override
        public void onMove(MoveGestureDetector detector) {
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector) {
            // Every completed drag gesture posts a navigation-only pause, whether or not
            // navigation is running.
            bus.post(new PauseNavigationEvent(PauseNavigationType.NAVIGATION_ONLY));
        }
    };

    /**
     * Does nothing unless the orient-map preference is on. The map takes the segment bearing when
     * MapOrientationUtils says it should, in landscape, or while off track; otherwise it follows
     * the device bearing.
     */
    private void setNavigationMapBearing(double bearing) {
        if(prefs.getBoolean(context.getString(R.string.prefs_navigation_orientMap_value))) {
            if (MapOrientationUtils.Companion.mapOrientationShouldFollowSegmentOrientation(bearing, segmentBearing, isRouteOriented, geoLocationManager.getCurrentSpeed()) || isOrientationLandscape || isNavigationStateTooFar) {
                // The map is rotated to the segment only on the switch from device to route
                // orientation. While the map is already route oriented, later segment bearings
                // reach the camera through progress updates instead.
                if (!isRouteOriented) {
                    setMapOrientation((float) segmentBearing);
                    locationLayer.forceBearingChanged((float) segmentBearing);
                    isRouteOriented = true;
                    bus.post(new OnNavigationOrientationChangedEvent(segmentBearing, true));
                }
            } else {
                // In device orientation, every call rotates the map and the location layer and
                // posts the offset between the device heading and the segment, not just the first
                // call after a switch.
                if (isRouteOriented) {
                    isRouteOriented = false;
                }
                bus.post(new OnNavigationOrientationChangedEvent(MapOrientationUtils.Companion.getDeltaOrientationBetweenSegmentAndDeviceBearing(bearing, segmentBearing), false));
                setMapOrientation((float) bearing);
                locationLayer.forceBearingChanged((float) bearing);
            }
        }
    }

    @Override
    public void setOrientationLandscape(boolean isOrientationLandscape) {
        this.isOrientationLandscape = isOrientationLandscape;
    }

    @Override
    public void onBearingChanged(double bearing) {

        // The check runs on map ready. The stored bearing changes only when following is on, the
        // change is significant and the map is not being moved. Each new value is therefore
        // compared with the last accepted bearing, not with the last one received.
        addOnMapReadyListener(() -> {
            if(locationLayer!=null && locationLayer.isFollowLocationEnabled() && MapOrientationUtils.Companion.bearingChangedSignificantly(this.bearing, bearing, metricsService) && !isMapMoving) {
                this.bearing = bearing;

                // Navigation custom orientation
                if(navigationManager.isRunning())
                    setNavigationMapBearing(bearing);
                else
                    super.onBearingChanged(bearing);
            }
        });
    }


    @Subscribe
    public void onNavigationStateUpdatedEvent(OnNavigationProgressUpdatedEvent event) {
        // Cleared before the null-state check, so any progress update, even one without a state,
        // ends off-track mode.
        isNavigationStateTooFar = false;

        if (event.state == null) return;

        if(navigationManager!=null && navigationManager.isRunning()) {

            final GeoPoint location;
            if(event.state != null) {
                if (event.state.getSnappedLocation() != null) {
                    // The snapped position is used only when it lies within 30 of the real one,
                    // measured by distanceTo. For example, a distance of 12 uses the snapped point
                    // and 45 uses the real location.
                    if (event.state.getSnappedLocation().distanceTo(event.state.getRealLocation()) < 30d) {
                        location = event.state.getSnappedLocation();
                    } else {
                        location = event.state.getRealLocation();
                    }
                }
                else {
                    location = event.state.getRealLocation();
                }

                addOnMapReadyListener(() -> {
                    // Refreshed on map ready even when following is off, because
                    // setNavigationMapBearing reads it later.
                    segmentBearing = event.state.getCurrentSegment().getStart().bearingTo(event.state.getCurrentSegment().getEnd());

                    if(locationLayer!=null&&locationLayer.isFollowLocationEnabled()) {

                        // The zoom level comes from NavigationZooms, based on the distance left to
                        // the next instruction.
                        int zoom = NavigationZooms.fromDistance(event.state.getDistanceToNextInstruction());
                        // The camera bearing is the segment bearing when route oriented and the
                        // last device bearing otherwise. It is 0 (north up) when map orientation
                        // is turned off.
                        if(prefs.getBoolean(context.getString(R.string.prefs_navigation_orientMap_value)))
                            if(isRouteOriented)
                                locationLayer.forceLocationChanged(location, segmentBearing, zoom, navigationManager.isRunning());
                            else
                                locationLayer.forceLocationChanged(location, bearing, zoom, navigationManager.isRunning());
                        else
                            locationLayer.forceLocationChanged(location, 0d, zoom, navigationManager.isRunning());

                    }
                });
            }
        }
    }

    @Subscribe
    public void onLocationUpdatedEvent(LocationUpdatedEvent event) {
        // Acts only while off track. The event itself is never read and the position comes from
        // GeoLocationManager, which is why onNavigationOffTrack can pass null.
        if(isNavigationStateTooFar && navigationManager != null && navigationManager.isRunning() && locationLayer!=null) {
                addOnMapReadyListener(() -> {
                    GeoPoint location = geoLocationManager.getCurrentLocationAsGeoPoint();
                    locationLayer.forceLocationChanged(location, null, null, navigationManager.isRunning());
                });
        }
    }

    @Subscribe
    public void onNavigationOffTrack(OnNavigationOffTrackEvent event)
    {
        isNavigationStateTooFar = true;
        // Passing null moves the marker to the raw position at once, instead of waiting for the
        // next location update.
        onLocationUpdatedEvent(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Autonomy is restored on resume only outside navigation, while onPause turns it off in
        // every case.
        if(locationLayer!=null && !navigationManager.isStarted())
            addOnMapReadyListener(() -> {
                locationLayer.enableLocationAutonomy();
            });
    }

    @Override
    public void onPause() {
        if(locationLayer!=null)
            addOnMapReadyListener(() -> {
                locationLayer.disableLocationAutonomy();
            });

        super.onPause();
    }

    @Override
    public void onDestroy() {

        // mapboxMap is null if the map never loaded, and then the move listener was never
        // attached.
        if(mapboxMap != null) {
            mapboxMap.removeOnMoveListener(mapListener);
        }

        // Clearing the shared instance makes the next getInstance call build a new view.
        instance = null;
        super.onDestroy();
    }

}
