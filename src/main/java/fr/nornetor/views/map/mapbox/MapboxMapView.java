/*
 * Wraps a Mapbox MapView behind the app's map interface. It builds the map with a configured
 * OkHttp client, loads a style chosen from preferences, and stacks one annotation manager per
 * layer priority among the style's own layers. Each style load resets state, rebuilds those
 * annotation managers and the renderers that draw app data on them, then drains a queue of
 * ready-listeners. Camera requests wait on that queue, are merged into one shared position
 * builder, and then run as a delayed ease or bounds animation. Taps become bus events or listener
 * calls, camera idles refresh bearing, zoom and bounds, and lifecycle calls are forwarded to the
 * MapView and release managers, handlers and listeners.
 */
package fr.nornetor.views.map.mapbox;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.module.http.HttpRequestUtil;
import com.mapbox.mapboxsdk.plugins.annotation.Annotation;
import com.mapbox.mapboxsdk.plugins.annotation.AnnotationManager;
import com.mapbox.mapboxsdk.plugins.annotation.Circle;
import com.mapbox.mapboxsdk.plugins.annotation.CircleManager;
import com.mapbox.mapboxsdk.plugins.annotation.CircleOptions;
import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.utils.ColorUtils;

import fr.nornetor.NativeConfig;
import fr.nornetor.R;
import fr.nornetor.core.common.RequestType;
import fr.nornetor.core.common.webservices.interceptors.FirebasePerformanceInterceptor;
import fr.nornetor.core.common.webservices.interceptors.MetricsIncrementRequestInterceptor;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.map.MapMode;
import fr.nornetor.core.itinerary.map.MapTheme;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.parkings.BikeParking;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideStep;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.Zones;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.common.AppThemeUtils;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.events.OnBikeStationSelectedEvent;
import fr.nornetor.views.map.events.OnItinerarySelectedEvent;
import fr.nornetor.views.map.events.OnParkingSelectedEvent;
import fr.nornetor.views.map.events.OnPoiSelectedEvent;
import fr.nornetor.views.map.events.OnReportSelectedEvent;
import fr.nornetor.views.map.events.OnRideSelectedEvent;
import fr.nornetor.views.map.events.OnRideSetSelectedEvent;
import fr.nornetor.views.map.events.OnRideStepSelectedEvent;
import fr.nornetor.views.map.events.OnScrollEvent;
import fr.nornetor.views.map.events.OnUserPlaceSelectedEvent;
import fr.nornetor.views.map.events.OnUserPoiAnnotationSelectedEvent;
import fr.nornetor.views.map.mapbox.layers.MapboxBikeStationMarker;
import fr.nornetor.views.map.mapbox.layers.MapboxItineraryEditStepMarker;
import fr.nornetor.views.map.mapbox.layers.MapboxLocationLayer;
import fr.nornetor.views.map.mapbox.layers.MapboxRideSetMarker;
import fr.nornetor.views.map.mapbox.layers.MapboxRideStepMarker;
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager;
import fr.nornetor.views.map.mapbox.renderers.BikeParkingMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.BikeStationMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.DevToolsMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.ItineraryMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.MapboxMapViewModelManager;
import fr.nornetor.views.map.mapbox.renderers.PoiMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.ReportMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.RideMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.RideSetMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.SearchPoiMinimalMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.UserPlaceMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.UserTraceMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.UserTripStepMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.utils.MapboxRendererUtils;
import fr.nornetor.views.map.mapbox.utils.MapPositionBuilderMapBoxExtensionsKt;
import fr.nornetor.views.map.presenters.models.BikeStationMapViewModelRenderer;
import fr.nornetor.views.map.presenters.models.ClearableMapViewModelRenderer;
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
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;
import fr.telronex.nornetor.ui.map.SearchMinimalPoiModel;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpCacheUtils;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;

/**
 * Also acts as the bearing listener of GeoLocationManager: onResume registers it and onPause and
 * onDestroy remove it, so orientation updates only reach the map while the view is resumed.
 */
public class MapboxMapView implements NornetorMapView, OnMapReadyCallback, GeoLocationManager.OnBearingChangedListener {

    /**
     * Set by init; every method that reads resources, colours or the zone centre needs init to
     * have run first.
     */
    protected Context context;

    /**
     * Null from the start of a style reload until the setStyle callback stores the new style;
     * updateDisplayableOverlays, showUserLocation and addOnMapReadyListener test it before using
     * the style.
     */
    protected Style fullyLoadedMapStyle;

    /**
     * Last bearing seen by the camera-idle listener; listeners hear onBearingChanged only when a
     * new idle reports a different value.
     */
    protected double currentBearing = 0;
    /**
     * Cached visible area, refreshed by updateCurrentBounds after moves and idles and computed
     * lazily by getCurrentBounds when still null.
     */
    protected Bounds currentBounds = null;
    /**
     * Last zoom seen by the camera-idle listener, kept as a double; getCurrentZoomLevel truncates
     * it and zoom() steps down from it.
     */
    protected double currentZoomLevel = 0;

    protected AppBus bus;
    protected SharedPreferencesRepository prefs;
    protected NativeConfig nativeConfig;
    /**
     * Shared builder that init extends with interceptors and a cache before building the client
     * handed to Mapbox's HTTP module.
     */
    protected OkHttpClient.Builder okHttpClientBuilder;
    protected NavigationManager navigationManager;
    protected LocalRideDataSource localRideDataSource;
    protected RemoteConfigManager remoteConfigManager;
    protected GeoLocationManager geoLocationManager;
    protected BikeParkingRepository bikeParkingRepository;
    protected RideRepository rideRepository;
    protected DebugMetricsService metricsService;

    protected MapView mapView;
    protected MapboxMap mapboxMap;
    protected MapboxLocationLayer locationLayer;
    /**
     * Camera snapshot refreshed in onMapReady, animateToMapPosition and camera idles;
     * navigateToGeoPoint takes its zoom from here.
     */
    protected CameraPosition currentCameraPosition;
    /**
     * Single shared target into which every camera request is merged, so fields a request leaves
     * unset keep their earlier values; onDestroy sets it to null and the delayed camera runnables
     * check for that.
     */
    public MapPositionBuilder currentMapPositionBuilder;

    /**
     * Bound to the main looper in init; showUserLocationAndCenterCamera posts on it and onDestroy
     * drops its pending work.
     */
    protected Handler handlerUiThread;

    /**
     * True only between the end of a style callback and the start of the next reload; together
     * with the loaded style it decides whether addOnMapReadyListener runs at once or queues.
     */
    public boolean layersReady = false;

    /**
     * One entry per layer priority whose layer type is not null; a value may be null, so every
     * reader skips nulls. EnumMap iterates in enum declaration order, which fixes the order taps
     * are tested in.
     */
    public EnumMap<SortableAnnotationManager.LayerPriority, AnnotationManager> annotationManagersMap;

    /**
     * Fractions of the render view's height and width turned into top and left padding; 0.5 pads
     * half the view, 0 pads nothing.
     */
    protected float verticalPivot = 0f;
    protected float horizontalPivot = 0f;

    /**
     * Receivers of taps, long presses, bearing, zoom, scroll and report callbacks; cleared in
     * onDestroy.
     */
    public final List<Listener> listeners = new ArrayList<>();
    /**
     * Actions waiting for the next completed style load; each style callback runs them all once
     * and then empties the list.
     */
    public final List<OnMapReadyListener> onMapReadyListeners = new ArrayList<>();

    /**
     * Renderers rebuilt on every style load; null while a reload is in progress, since
     * initMapStyle and setMapTheme clear and drop the list before calling setStyle.
     */
    public List<MapboxMapViewModelManager> mapViewModelManagers;
    public DevToolsMapboxMapViewRenderer devToolsManager;
    public BikeParkingMapboxMapViewRenderer bikeParkingRenderer;
    public BikeStationMapboxMapViewRenderer bikeStationMapManager;

    public PoiMapboxMapViewRenderer poiMapManager;
    public UserPlaceMapboxMapViewRenderer userPlaceMapManager;

    public UserTraceMapboxMapViewRenderer userTraceMapManager;

    public ItineraryMapboxMapViewRenderer itineraryMapManager;

    public ReportMapboxMapViewRenderer reportMapManager;
    public RideSetMapboxMapViewRenderer rideSetMapManager;
    public RideMapboxMapViewRenderer rideMapManager;
    public UserTripStepMapboxMapViewRenderer userTripStepMapManager;
    public SearchPoiMinimalMapboxMapViewRenderer searchPoiMinimalMapboxMapViewRenderer;

    /**
     * Current overlay visibility choices; replaced from preferences at every style load and read
     * by updateDisplayableOverlays.
     */
    protected MapOverlaysConfigurator mapOverlaysConfigurator = new MapOverlaysConfigurator();

    protected MapMode currentMapMode;
    /**
     * Guards against applying or removing the half-screen vertical padding twice; the right-side
     * flag below does the same for horizontal padding.
     */
    protected boolean isFollowingLocationOnLowScreen = false;
    protected boolean isCenterMapViewOnRightSide = false;
    /**
     * True between the start and end of a user move gesture.
     */
    protected boolean isMapMoving = false;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * this object; sendOnScrollEvent uses it to debounce scroll callbacks.
     */
    protected Handler handlerOnScroll = new Handler();

    /**
     * Style image keys requested for markers; loadedImages holds the ones already added and is
     * cleared on every style load because a new style starts without them.
     */
    public final Set<String> imagesToLoad = new HashSet<>();
    public final Set<String> loadedImages = new HashSet<>();

    /**
     * Only stores the collaborators; nothing touches the map until init builds the MapView.
     */
    public MapboxMapView(NativeConfig nativeConfig, AppBus bus, SharedPreferencesRepository prefs, OkHttpClient.Builder okHttpClientBuilder,
                         NavigationManager navigationManager, RemoteConfigManager remoteConfigManager, LocalRideDataSource localRideDataSource,
                         GeoLocationManager geoLocationManager, BikeParkingRepository bikeParkingRepository, RideRepository rideRepository,
                         DebugMetricsService metricsService) {
        this.bus = bus;
        this.prefs = prefs;
        this.nativeConfig = nativeConfig;
        this.okHttpClientBuilder = okHttpClientBuilder;
        this.navigationManager = navigationManager;
        this.localRideDataSource = localRideDataSource;
        this.remoteConfigManager = remoteConfigManager;
        this.geoLocationManager = geoLocationManager;
        this.bikeParkingRepository = bikeParkingRepository;
        this.rideRepository = rideRepository;
        this.metricsService = metricsService;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init(Activity context) {
        this.context = context;
        // Request logging, performance tracing and tile counting are added only for developer
        // users, and only as network interceptors, so responses served from the cache pass none of
        // them.
        if (prefs.isDeveloper()) {
            // Firebase Performance Monitoring
            FirebasePerformanceInterceptor firebaseInterceptor = new FirebasePerformanceInterceptor();
            okHttpClientBuilder.addNetworkInterceptor(firebaseInterceptor);
            // Http request logger
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            okHttpClientBuilder.addNetworkInterceptor(interceptor);
            if (metricsService != null) {
                // Counts each network request under RequestType.TILES, and is added only when a
                // metrics service was injected.
                MetricsIncrementRequestInterceptor metricsIncrementRequestInterceptor = new MetricsIncrementRequestInterceptor(metricsService, RequestType.TILES);
                okHttpClientBuilder.addNetworkInterceptor(metricsIncrementRequestInterceptor);
            }
        }
        // The cache is attached for every user, not only developers, before the client is built.
        okHttpClientBuilder.cache(OkHttpCacheUtils.getExternalCache(context));
        // Installs the built client in Mapbox's HTTP module before the MapView is created, so the
        // map's requests use these interceptors and this cache.
        HttpRequestUtil.setOkHttpClient(okHttpClientBuilder.build());

        // Starts from the layout-attribute defaults with the compass turned off; onMapReady turns
        // it off again through the UI settings.
        final MapboxMapOptions options = MapboxMapOptions.createFromAttributes(context, null).compassEnabled(false);
        final MapboxMapOptions finalOptions;
        // With a known location the map opens on it at zoom 15 and no tilt; without one the
        // options keep their default camera.
        if (geoLocationManager.getCurrentLocation() != null) {
            CameraPosition camPosition = new CameraPosition.Builder()
                    .target(new LatLng(geoLocationManager.getCurrentLocation().getLatitude(),
                            geoLocationManager.getCurrentLocation().getLongitude()))
                    .zoom(15)
                    .tilt(0)
                    .build();
            finalOptions = options.camera(camPosition);

        } else {
            finalOptions = options;
        }

        // From here on getView returns this MapView, but the MapboxMap and style are not ready
        // until onMapReady and its style callback.
        mapView = new MapView(context, finalOptions);
        handlerUiThread = new Handler(Looper.getMainLooper());

        // Hands this object to Mapbox, which calls onMapReady once the map exists.
        mapView.getMapAsync(this);
        if(metricsService != null && prefs.isDeveloper()) {
            // In developer mode each frame reported by the render listener increments the
            // session's map-rendering metric.
            mapView.addOnDidFinishRenderingFrameListener(fullyRendered -> metricsService.getCurrentSession().getMapRendering().increment(true));
        }

    }

    @Override
    public void onMapReady(@NonNull MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        this.currentCameraPosition = this.mapboxMap.getCameraPosition();
        this.currentMapPositionBuilder = MapPositionBuilderMapBoxExtensionsKt.mapbox(new MapPositionBuilder(), currentCameraPosition);
        mapboxMap.getUiSettings().setCompassEnabled(false);
        // Zoom requests above 20 are clamped by the map; the location layer's FPS ladder and
        // zoom() both work below that cap.
        mapboxMap.setMaxZoomPreference(20);

        // The theme preference picks the style file; getMapStyle can override it with a custom
        // tile server URL.
        MapTheme value = MapTheme.getValueOf(prefs.getString("map_theme"));
        Style.Builder mapStyle = getMapStyle(value);

        initMapStyle(mapStyle);
    }

    /**
     * Rebuilds the priority map from scratch for a newly loaded style, visiting priorities in enum
     * order so each new layer can be placed relative to ones created before it.
     */
    public void initAnnotationManagers(Style fullyLoadedMapStyle) {
        annotationManagersMap = new EnumMap<>(SortableAnnotationManager.LayerPriority.class);
        for (SortableAnnotationManager.LayerPriority one : SortableAnnotationManager.LayerPriority.values()) {
            // Priorities with no layer type get no entry at all, which
            // addAnnotationLayerWithPriority handles when it looks for a neighbour.
            if (one.getLayerType() != null) {
                addAnnotationLayerWithPriority(mapboxMap, fullyLoadedMapStyle, one);
            }
        }
    }

    /**
     * Creates a fresh renderer for each kind of map data and gives each one the context and this
     * view; called from the style callbacks only after the annotation managers exist for the new
     * style.
     */
    public void setUpModelManagers() {
        devToolsManager = new DevToolsMapboxMapViewRenderer();
        bikeParkingRenderer = new BikeParkingMapboxMapViewRenderer();
        searchPoiMinimalMapboxMapViewRenderer = new SearchPoiMinimalMapboxMapViewRenderer();
        bikeStationMapManager = new BikeStationMapboxMapViewRenderer();
        itineraryMapManager = new ItineraryMapboxMapViewRenderer();
        poiMapManager = new PoiMapboxMapViewRenderer();
        reportMapManager = new ReportMapboxMapViewRenderer();
        rideMapManager = new RideMapboxMapViewRenderer();
        rideSetMapManager = new RideSetMapboxMapViewRenderer();
        userPlaceMapManager = new UserPlaceMapboxMapViewRenderer();
        userTraceMapManager = new UserTraceMapboxMapViewRenderer();
        userTripStepMapManager = new UserTripStepMapboxMapViewRenderer();

        mapViewModelManagers = new ArrayList<>();
        mapViewModelManagers.add(devToolsManager);

        mapViewModelManagers.add(bikeParkingRenderer);
        mapViewModelManagers.add(searchPoiMinimalMapboxMapViewRenderer);
        mapViewModelManagers.add(bikeStationMapManager);
        mapViewModelManagers.add(itineraryMapManager);
        mapViewModelManagers.add(poiMapManager);
        mapViewModelManagers.add(reportMapManager);
        mapViewModelManagers.add(rideMapManager);
        mapViewModelManagers.add(rideSetMapManager);
        mapViewModelManagers.add(userPlaceMapManager);
        mapViewModelManagers.add(userTraceMapManager);
        mapViewModelManagers.add(userTripStepMapManager);
        // Order of init follows the list order, with the developer-tools renderer first.
        for (MapboxMapViewModelManager manager : mapViewModelManagers) {
            manager.init(context, this);
        }
    }

    /**
     * Goes through getMapAsync and getStyle, so the image is added only once a style is available
     * rather than failing while a reload is in progress.
     */
    public void addImage(String id, Bitmap bitmap) {
        mapView.getMapAsync(map -> map.getStyle(style -> style.addImage(id, bitmap)));
    }

    /**
     * Creates the manager for one priority and places its layer relative to the layer of the
     * priority one number below, which was created earlier in the loop, so each new priority ends
     * up beneath the previous one. The result, even null, is stored in the map and returned.
     */
    public AnnotationManager addAnnotationLayerWithPriority(MapboxMap map, Style fullyLoadedMapStyle, SortableAnnotationManager.LayerPriority layerPriority) {
        AnnotationManager annotationManager;
        SortableAnnotationManager.LayerPriority lowerType;
        // For a priority numbered 7, for example, the constant numbered 6 is the neighbour that
        // decides where the new layer goes.
        lowerType = SortableAnnotationManager.LayerPriority.getConstant(layerPriority.getPriority() - 1);
        // The priority right after the user-location marker goes below the location plugin's
        // shadow layer when the style has it, and otherwise on top of the style.
        if (lowerType.equals(SortableAnnotationManager.LayerPriority.USER_LOCATION_MARKER)) {
            Layer userLocationLayer = fullyLoadedMapStyle.getLayer("mapbox-location-shadow-layer");
            if (userLocationLayer != null) {
                annotationManager = addAnnotationLayerBelow(map, fullyLoadedMapStyle, layerPriority.getLayerType(), userLocationLayer.getId());
            } else {
                annotationManager = addAnnotationLayer(map, fullyLoadedMapStyle, layerPriority.getLayerType());
            }
        } else if (lowerType.equals(SortableAnnotationManager.LayerPriority.ROAD_NAMES)) {
            // Priorities right after road names go beneath the style's road label layer, whose id
            // depends on the theme.
            MapTheme theme = MapTheme.getValueOf(prefs.getString("map_theme"));
            // DEFAULT, or AUTO while the system is in light mode, uses "road_major_label"; every
            // other theme, and AUTO in dark mode, uses "highway_name_other".
            if (theme == MapTheme.DEFAULT ||
                    (theme == MapTheme.AUTO &&
                            !AppThemeUtils.isSystemDarkMode(context))) {
                annotationManager = addAnnotationLayerBelow(map, fullyLoadedMapStyle, layerPriority.getLayerType(), "road_major_label");
            } else {
                annotationManager = addAnnotationLayerBelow(map, fullyLoadedMapStyle, layerPriority.getLayerType(), "highway_name_other");
            }
        } else if (layerPriority.equals(SortableAnnotationManager.LayerPriority.ITINERARY_EDIT_MARKERS)) {
            // Edit markers get a manager only when the map already holds a key for this priority;
            // during the first pass of initAnnotationManagers the key is absent, so null is stored
            // for it.
            if (!annotationManagersMap.containsKey(layerPriority)) {
                annotationManager = null;
            } else if (annotationManagersMap.get(lowerType) != null) {
                AnnotationManager aboveManager = annotationManagersMap.get(lowerType);
                annotationManager = addAnnotationLayerBelow(map, fullyLoadedMapStyle, layerPriority.getLayerType(), aboveManager.getLayerId());
            } else {
                SortableAnnotationManager.LayerPriority upperType = SortableAnnotationManager.LayerPriority.getConstant(lowerType.getPriority() + 1);
                annotationManager = addAnnotationLayerWithPriority(map, fullyLoadedMapStyle, upperType);
            }
        } else {
            // When the neighbour has no entry, for example because its layer type was null and it
            // was skipped, the new layer goes below the last manager in the map, which in EnumMap
            // order is the highest priority added so far.
            if (!annotationManagersMap.containsKey(lowerType)) {
                Object[] managers = annotationManagersMap.values().toArray();
                AnnotationManager aboveManager = (AnnotationManager) managers[managers.length - 1];
                annotationManager = addAnnotationLayerBelow(map, fullyLoadedMapStyle, layerPriority.getLayerType(), aboveManager.getLayerId());
            } else {
                // Usual case: the neighbour's manager exists and the new layer is inserted
                // directly beneath its layer.
                if (annotationManagersMap.get(lowerType) != null) {
                    AnnotationManager aboveManager = annotationManagersMap.get(lowerType);
                    annotationManager = addAnnotationLayerBelow(map, fullyLoadedMapStyle, layerPriority.getLayerType(), aboveManager.getLayerId());
                } else {
                    // The neighbour's entry exists but holds null, so placement falls back to the
                    // manager two priority numbers below.
                    lowerType = SortableAnnotationManager.LayerPriority.getConstant(lowerType.getPriority() - 1);
                    AnnotationManager aboveManager = annotationManagersMap.get(lowerType);
                    annotationManager = addAnnotationLayerBelow(map, fullyLoadedMapStyle, layerPriority.getLayerType(), aboveManager.getLayerId());
                }
            }
        }
        // Null managers are stored too, so containsKey answers whether a priority was visited
        // while the value may still be null.
        annotationManagersMap.put(layerPriority, annotationManager);
        return annotationManager;
    }

    /**
     * Maps the priority's layer type to a manager added at the style's default position; an
     * unknown type gives null.
     */
    public AnnotationManager addAnnotationLayer(MapboxMap map, Style fullyLoadedMapStyle, String layerType) {
        switch (layerType) {
            case "SYMBOL":
                return new SymbolManager(mapView, map, fullyLoadedMapStyle);
            case "LINE":
                return new LineManager(mapView, map, fullyLoadedMapStyle);
            case "FILL":
                return new FillManager(mapView, map, fullyLoadedMapStyle);
            case "CIRCLE":
                return new CircleManager(mapView, map, fullyLoadedMapStyle);
            default:
                return null;
        }
    }

    /**
     * Same mapping as addAnnotationLayer, but the manager's layer is inserted beneath the layer
     * with the given id.
     */
    public AnnotationManager addAnnotationLayerBelow(MapboxMap map, Style fullyLoadedMapStyle, String layerType, String belowLayerId) {
        switch (layerType) {
            case "SYMBOL":
                return new SymbolManager(mapView, map, fullyLoadedMapStyle, belowLayerId);
            case "LINE":
                return new LineManager(mapView, map, fullyLoadedMapStyle, belowLayerId);
            case "FILL":
                return new FillManager(mapView, map, fullyLoadedMapStyle, belowLayerId);
            case "CIRCLE":
                return new CircleManager(mapView, map, fullyLoadedMapStyle, belowLayerId);
            default:
                return null;
        }
    }

    /**
     * Reads from the style stored by the last completed load, so it depends on a style being
     * loaded.
     */
    public Layer getLayer(String layerId) {
        return fullyLoadedMapStyle.getLayer(layerId);
    }

    /**
     * Prefers the location layer's fix, then the location manager's point, and uses the configured
     * zone centre only when there is no location manager at all; a location manager without a fix
     * therefore yields null, which callers check.
     */
    public GeoPoint getCurrentLocation() {
        if (locationLayer != null && locationLayer.getCurrentLocation() != null) {
            return locationLayer.getCurrentLocation();
        }
        if (geoLocationManager != null) {
            return geoLocationManager.getCurrentLocationAsGeoPoint();
        }
        return Zones.getCenter(context).toGeoPoint();
    }

    /**
     * Queued until the style is ready, then moves the camera to the point at the given zoom
     * through the shared animation path.
     */
    public void zoomToGeoPoint(int zoomLevel, GeoPoint geoPoint) {
        addOnMapReadyListener(() -> {
            MapPositionBuilder mapPosition = new MapPositionBuilder();
            mapPosition.setLocation(geoPoint);
            mapPosition.setZoomLevel((double) zoomLevel);
            animateToMapPosition(mapPosition);
        });
    }

    @Override
    public void zoomToCurrentLocation() {
        GeoPoint location = getCurrentLocation();
        if (location != null) {
            zoomToGeoPoint(location);
        }
    }

    @Override
    public void zoomToCurrentLocation(int zoomLevel) {
        final GeoPoint location = getCurrentLocation();
        if (location != null) {
            zoomToGeoPoint(zoomLevel, location);
        }
    }

    /**
     * Keeps at most one circle on the radius layer: the first call creates it and later calls move
     * it. Does nothing when that layer has no manager, or when the layer holds more than one
     * circle.
     */
    @Override
    public void addRadiusZone(GeoPoint geoPoint, int radius) {
        CircleManager manager = (CircleManager) annotationManagersMap.get(SortableAnnotationManager.LayerPriority.RADIUS_ZONE);
        if (manager != null) {
            // The radius is scaled by ten for the circle's radius value, so a radius of 5 gives
            // 50.
            float rad = radius * 10f;
            // Fill and stroke colours come from app colour resources and are turned into RGBA
            // strings for the circle options.
            if (manager.getAnnotations().isEmpty()) {
                CircleOptions circleOptions = new CircleOptions()
                        .withLatLng(new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()))
                        .withCircleRadius(rad)
                        .withCircleColor(ColorUtils.colorToRgbaString(context.getColor(R.color.map_radius)))
                        .withCircleStrokeWidth(2f)
                        .withCircleStrokeColor(ColorUtils.colorToRgbaString(context.getColor(R.color.primary_very_dark_green)));
                manager.create(circleOptions);
            } else if (manager.getAnnotations().size() == 1) {
                // With exactly one circle, that circle is the one that gets updated.
                Circle circle = manager.getAnnotations().valueAt(0);
                // Coordinates are compared exactly; only a changed centre triggers an update, so a
                // new radius with the same centre leaves the circle unchanged.
                if ((circle.getLatLng().getLatitude() != geoPoint.getLatitude())
                        || (circle.getLatLng().getLongitude() != geoPoint.getLongitude())) {
                    if (circle.getCircleRadius() != rad) {
                        circle.setCircleRadius(rad);
                    }
                    circle.setLatLng(new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()));
                    manager.update(circle);
                }
            }
        }
    }

    /**
     * Queued until the style is ready; the request is then merged into the shared builder by
     * animateToMapPosition.
     */
    @Override
    public void updateMapPosition(final MapPositionBuilder newMapPosition) {
        addOnMapReadyListener(() -> animateToMapPosition(newMapPosition));
    }

    /**
     * Merges a request into the shared builder and schedules the camera move; a null request or a
     * missing map does nothing, and any throwable is passed to ExceptionsHandler instead of
     * escaping.
     */
    public void animateToMapPosition(final MapPositionBuilder mapPosition) {
        try {
            // Locks this object so concurrent requests merge into the shared builder one at a
            // time.
            synchronized (this) {
                if (mapPosition != null && mapboxMap != null) {
                    final CameraPosition cameraPosition = mapboxMap.getCameraPosition();
                    currentCameraPosition = cameraPosition;
                    // The builder is rebuilt from the camera when onDestroy has nulled it;
                    // otherwise a request with no x and no y first resets the builder's centre to
                    // the camera's current target, so the merge keeps the map where it is.
                    if (currentMapPositionBuilder == null) {
                        currentMapPositionBuilder = MapPositionBuilderMapBoxExtensionsKt.mapbox(new MapPositionBuilder(), currentCameraPosition);
                    } else if (mapPosition.x == null && mapPosition.y == null) {
                        currentMapPositionBuilder.setX(cameraPosition.target.getLongitude());
                        currentMapPositionBuilder.setY(currentCameraPosition.target.getLatitude());
                    }

                    // A request without zoom takes the camera's current zoom, so the ease below
                    // does not jump back to a zoom stored by an earlier request.
                    if (mapPosition.zoomLevel == null) {
                        currentMapPositionBuilder.zoomLevel = currentCameraPosition.zoom;
                    }
                    // Also locks the builder itself while the request is applied onto it.
                    synchronized (currentMapPositionBuilder) {
                        currentMapPositionBuilder.updateFrom(mapPosition);
                    }

                    // Bounds in the merged builder take precedence over centre and zoom: the
                    // camera fits the area instead of easing to a point.
                    if (currentMapPositionBuilder.bounds != null) {
                        final LatLngBounds latLngBounds = LatLngBounds.from(
                                currentMapPositionBuilder.bounds.getLatNorth(),
                                currentMapPositionBuilder.bounds.getLonEast(),
                                currentMapPositionBuilder.bounds.getLatSouth(),
                                currentMapPositionBuilder.bounds.getLonWest()
                        );
                        // Runs after 300 ms and reads the shared builder at that time, so requests
                        // merged during the delay, or onDestroy nulling it, change what happens.
                        mapView.postDelayed(() -> {
                            MapPositionBuilder currentMapPosition = currentMapPositionBuilder;
                            if (currentMapPosition != null) {
                                // Fits the bounds over 400 ms with the stored bearing and tilt;
                                // the padding array is read in left, top, right, bottom order, the
                                // same order setViewPort and updateViewportMapViewCenter write.
                                mapboxMap.animateCamera(
                                        CameraUpdateFactory.newLatLngBounds(latLngBounds,
                                                currentMapPosition.bearing.floatValue(),
                                                currentMapPositionBuilder.tilt.floatValue(),
                                                (int) currentMapPositionBuilder.padding[0],
                                                (int) currentMapPositionBuilder.padding[1],
                                                (int) currentMapPositionBuilder.padding[2],
                                                (int) currentMapPositionBuilder.padding[3]),
                                        400,
                                        new MapboxMap.CancelableCallback() {
                                            @Override
                                            public void onFinish() {
                                                // Clears the bounds from the shared builder once the
                                                // fit finishes; a cancelled fit leaves them set.
                                                if (currentMapPositionBuilder != null) {
                                                    MapPositionBuilderMapBoxExtensionsKt.setBounds(currentMapPositionBuilder, null);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        }
                                );
                            }
                        }, 300);
                    } else {
                        // Point moves run after 250 ms and ease over 400 ms, again reading the
                        // shared builder as it is when the runnable runs.
                        mapView.postDelayed(
                                () -> {
                                    if (currentMapPositionBuilder != null) {
                                        // The truncated current zoom is compared with the target:
                                        // at a zoom of 15.4 a target of 15.0 matches, so a copy
                                        // with zoom cleared is used and the camera keeps its zoom;
                                        // a target of 15.4 does not match and the full position is
                                        // used.
                                        if (getCurrentZoomLevel() == currentMapPositionBuilder.zoomLevel) {
                                            MapPositionBuilder temp = new MapPositionBuilder();
                                            temp.updateFrom(currentMapPositionBuilder);
                                            temp.setZoomLevel(null);
                                            mapboxMap.easeCamera(CameraUpdateFactory.newCameraPosition(MapPositionBuilderMapBoxExtensionsKt.toCameraPosition(temp)), 400);
                                        } else {
                                            mapboxMap.easeCamera(CameraUpdateFactory.newCameraPosition(MapPositionBuilderMapBoxExtensionsKt.toCameraPosition(currentMapPositionBuilder)), 400);
                                        }
                                    }
                                },
                                250
                        );
                    }
                }
            }
        } catch (Throwable e) {
            // Exceptions are reported rather than rethrown, so a failed request leaves the camera
            // where it was.
            ExceptionsHandler.handle(e);
        }
    }

    @Override
    public View getView() {
        return mapView;
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    public Style getMapStyle() {
        return fullyLoadedMapStyle;
    }

    /**
     * Turns a tapped object's id into the bus event for its layer; a null or empty id does
     * nothing. Numeric ids go through Long.parseLong, which throws on text, so callers wrap it in
     * a try.
     */
    public void launchEventForLayerPriority(SortableAnnotationManager.LayerPriority layerPriority, String objectId, String objectDate) {
        if (Strings.isNullOrEmpty(objectId))
            return;
        switch (layerPriority) {
            case PARKING_MARKERS:
            case PARKING_STATION_MARKERS:
                // Both parking priorities post the same parking event with the numeric id.
                bus.post(new OnParkingSelectedEvent(Long.parseLong(objectId)));
                break;
            case RIDE_MARKERS:
                // objectDate is parsed as a long and given to DateTime as milliseconds since the
                // epoch. An empty date gives a null DateTime.
                bus.post(new OnRideSelectedEvent(Long.parseLong(objectId), Strings.isNullOrEmpty(objectDate) ? null : new DateTime(Long.parseLong(objectDate))));
                break;
            case RIDE_SET_MARKERS:
            case RIDE_SET_LINESTRING:
                bus.post(new OnRideSetSelectedEvent(Long.parseLong(objectId)));
                break;
            case RIDE_STEP_MARKERS:
                // objectId is "<ride id>;<step id>"
                String[] value = objectId.split(";");
                // The ride comes from the local data source by the first part of the id, and its
                // steps are scanned for the second; "12;34", for example, selects step 34 of ride
                // 12.
                Ride ride = localRideDataSource.get(Long.parseLong(value[0]));
                if (ride.getSteps() != null) {
                    for (RideStep step : ride.getSteps()) {
                        // An event is posted for each step whose id matches, not only the first
                        // one found.
                        if (step.getId() == Long.parseLong(value[1])) {
                            bus.post(new OnRideStepSelectedEvent(step));
                        }
                    }
                }
                break;
            case ITINERARY_MAIN_LINESTRING:
            case ITINERARY_SECONDARY_LINESTRING:
                bus.post(new OnItinerarySelectedEvent(objectId));
                break;
            case REPORT_MARKERS:
                // Report taps go to direct listeners first and are then posted on the bus, both
                // with the raw string id.
                for (Listener listener : listeners) {
                    listener.onReportSelected(objectId);
                }
                bus.post(new OnReportSelectedEvent(objectId));
                break;
            case BIKE_STATION_MARKERS:
                bus.post(new OnBikeStationSelectedEvent(Long.parseLong(objectId)));
                break;
            case USER_PLACE_MARKERS:
                bus.post(new OnUserPlaceSelectedEvent(objectId));
                break;
            case POI_MARKERS:
                bus.post(new OnPoiSelectedEvent(Long.parseLong(objectId)));
                break;
            case POI_ANNOTATIONS_MARKERS:
                bus.post(new OnUserPoiAnnotationSelectedEvent(Long.parseLong(objectId), false));
                break;
            default:
                break;
        }
    }

    @Override
    public void setUpMap() {
        currentMapMode = MapMode.getValueOf(prefs.getString("map_mode"));
        mapView.getMapAsync(map -> {
            map.addOnMapClickListener(onMapClickListener);
            map.addOnMapLongClickListener(onMapLongClickListener);
            map.addOnMoveListener(onMapMoveListener);
            map.addOnCameraIdleListener(onCameraStopMovingListener);
            updateCurrentBounds();
        });
    }

    /**
     * Resolves a tap in this order: app annotations by layer priority, then ride-set lines, then
     * parking, POI and ride features drawn by the style; only a tap that hits no annotation
     * reaches the listeners' onSingleTap.
     */
    public MapboxMap.OnMapClickListener onMapClickListener = new MapboxMap.OnMapClickListener() {
        @Override
        public boolean onMapClick(@NonNull LatLng point) {
            try {
                SortableAnnotationManager.LayerPriority annotationPriority = null;
                Annotation annotation = null;

                final PointF screenLocation = mapboxMap.getProjection().toScreenLocation(point);
                // The hit box is a 20-pixel square around the tap; a tap at screen (100, 200) is
                // tested against the rectangle 90,190 to 110,210.
                RectF hitbox = new RectF(screenLocation.x - 10, screenLocation.y - 10, screenLocation.x + 10, screenLocation.y + 10);

                // EnumMap iteration follows the priority declaration order, so when several layers
                // overlap the tap, the first priority in that order wins.
                Set<Map.Entry<SortableAnnotationManager.LayerPriority, AnnotationManager>> entrySet = annotationManagersMap.entrySet();
                Iterator<Map.Entry<SortableAnnotationManager.LayerPriority, AnnotationManager>> iterator = entrySet.iterator();

                // check if a visible marker/feature is clicked, key is the marker type, value is the associated annotationManager
                while (iterator.hasNext()) {
                    Map.Entry<SortableAnnotationManager.LayerPriority, AnnotationManager> pair = iterator.next();
                    // Priorities stored with a null manager have no layer to query.
                    if (pair.getValue() == null)
                        continue;
                    List<Feature> features = mapboxMap.queryRenderedFeatures(hitbox, pair.getValue().getLayerId());
                    if (!features.isEmpty()) {
                        // clicked owner marker (linked with feature) is fetched thanks to the key "id" (annotation id)
                        long annotationId = features.get(0).getProperty("id").getAsLong();
                        annotationPriority = pair.getKey();
                        // The feature's id property is used to look up the annotation object in
                        // its manager.
                        annotation = (Annotation) pair.getValue().getAnnotations().get(annotationId);
                        break;
                    }
                }

                // special condition for rideSets
                if ((annotationPriority == null) && (annotation == null) && (rideSetMapManager != null)) {
                    // Ride-set lines live in their own line managers outside the priority map and
                    // are tested only when nothing in the priority map was hit; the first line
                    // manager with a hit wins.
                    LongSparseArray<LineManager> rideSetsLineManagers = rideSetMapManager.rideSetsLineManagers;
                    if ((rideSetsLineManagers != null) && (rideSetsLineManagers.size() != 0)) {
                        for (int i = 0; i < rideSetsLineManagers.size(); i++) {
                            LineManager currentLineManager = rideSetsLineManagers.valueAt(i);
                            List<Feature> features = mapboxMap.queryRenderedFeatures(hitbox, currentLineManager.getLayerId());
                            if (!features.isEmpty()) {
                                long annotationId = features.get(0).getProperty("id").getAsLong();
                                annotationPriority = SortableAnnotationManager.LayerPriority.RIDE_SET_LINESTRING;
                                annotation = currentLineManager.getAnnotations().get(annotationId);     // LineManager -> Line
                                break;
                            }
                        }
                    }
                }

                // simple markers, features AND special conditions for rideSets
                if ((annotationPriority != null) && (annotation != null) && (annotation.getData() != null) && (!annotation.getData().isJsonNull())) {
                    // Edit markers are handed to the itinerary renderer as symbols; every other
                    // hit sends the annotation's data as the id with an empty date.
                    if (annotationPriority == SortableAnnotationManager.LayerPriority.ITINERARY_EDIT_MARKERS)
                        itineraryMapManager.handleOnItineraryEditMarkerClick((Symbol)annotation);
                    else
                        launchEventForLayerPriority(annotationPriority, annotation.getData().getAsString(), "");
                    // An annotation hit with data ends the tap here; one without data falls
                    // through and produces neither an event nor a tap callback.
                    return false;
                }

                // Features drawn by the map style itself when no annotation was hit
                if (annotation == null) {
                    // check if a parking feature is being clicked, output is an array of features
                    List<Feature> clickedParkingFeatures = mapboxMap.queryRenderedFeatures(hitbox, Expression.eq(Expression.get("model"), "PARKING"));
                    // A parking feature counts only when it carries both an id and a last
                    // modification date; the first such feature ends the tap.
                    for (Feature feature : clickedParkingFeatures) {
                        JsonElement id = feature.getProperty("id");
                        JsonElement date = feature.getProperty("last_modification_date");
                        if ((id != null) && (date != null)) {
                            launchEventForLayerPriority(SortableAnnotationManager.LayerPriority.PARKING_MARKERS, id.getAsString(), date.getAsString());
                            return false;
                        }
                    }

                    // check if a poi feature is being clicked, output is an array of features
                    List<Feature> clickedPoiFeatures = mapboxMap.queryRenderedFeatures(hitbox, Expression.has("categories_code"));
                    // Any rendered feature that has a categories_code property is treated as a
                    // POI, and the first one with an id wins.
                    for (Feature feature : clickedPoiFeatures) {
                        JsonElement id = feature.getProperty("id");
                        if (id != null) {
                            // a poi has no date, so no date is passed
                            launchEventForLayerPriority(SortableAnnotationManager.LayerPriority.POI_MARKERS, id.getAsString(), null);
                            return false;
                        }
                    }

                    // check if a ride feature is being clicked, output is an array of features
                    List<Feature> clickedRideFeatures = mapboxMap.queryRenderedFeatures(hitbox, "gv_rides");
                    for (Feature feature : clickedRideFeatures) {
                        JsonElement id = feature.getProperty("id");
                        JsonElement date = feature.getProperty("last_modification_date");
                        if ((id != null) && (date != null)) {
                            launchEventForLayerPriority(SortableAnnotationManager.LayerPriority.RIDE_MARKERS, id.getAsString(), date.getAsString());
                            return false;
                        }
                    }

                }
                // Reached when nothing was resolved; each listener gets the tapped coordinate.
                if ((annotation == null) && (listeners != null)) {
                    for (Listener listener : listeners) {
                        listener.onSingleTap(new GeoPoint(point.getLatitude(), point.getLongitude()));
                    }
                }
            } catch (Exception e) {
                ExceptionsHandler.handle(e);
            }
            // Every path returns false, so the map never treats the click as consumed.
            return false;
        }
    };

    /**
     * Long presses are not tested against layers; every listener receives the pressed coordinate.
     */
    public MapboxMap.OnMapLongClickListener onMapLongClickListener = new MapboxMap.OnMapLongClickListener() {
        @Override
        public boolean onMapLongClick(@NonNull LatLng point) {
            if ((listeners != null)) {
                for (Listener listener : listeners) {
                    listener.onLongPress(new GeoPoint(point.getLatitude(), point.getLongitude()));
                }
            }
            return false;
        }
    };

    /**
     * Tracks the user's pan gestures; only the end of a gesture refreshes the bounds and starts
     * the scroll debounce.
     */
    public MapboxMap.OnMoveListener onMapMoveListener = new MapboxMap.OnMoveListener() {

        @Override
        public void onMoveBegin(@NonNull MoveGestureDetector detector) {
            isMapMoving = true;
        }

        @Override
        public void onMove(@NonNull MoveGestureDetector detector) {

        }

        @Override
        public void onMoveEnd(@NonNull MoveGestureDetector detector) {
            // The bounds are recomputed before the scroll callback is scheduled, so listeners
            // reading getCurrentBounds in onScroll see the new area.
            isMapMoving = false;
            updateCurrentBounds();
            sendOnScrollEvent(null);
        }
    };

    /**
     * Runs whenever the camera settles, from gestures or from animations, but waits for a loaded
     * style before reading the camera.
     */
    public MapboxMap.OnCameraIdleListener onCameraStopMovingListener = new MapboxMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {
            // During a style reload the work is queued and runs once the new style's callback
            // drains the queue.
            addOnMapReadyListener(() -> {
                MapboxMap map = MapboxMapView.this.mapboxMap;
                if (map == null) return;

                CameraPosition position = map.getCameraPosition();
                double bearing = position.bearing;
                // Exact comparison with the last idle's bearing; listeners receive it as a float
                // only when it changed.
                if (bearing != currentBearing) {
                    currentBearing = bearing;
                    if (listeners != null) {
                        for (Listener listener : listeners) {
                            listener.onBearingChanged((float) currentBearing);
                        }
                    }
                }

                double zoom = position.zoom;
                if (locationLayer != null) {
                    // Caps the location layer's animation rate by zoom: below 5 it runs at 3 fps,
                    // below 10 at 5, below 15 at 7, below 18 at 15, and uncapped from 18 up; zoom
                    // 12.3 gives 7.
                    locationLayer.setMaxAnimationFPS(zoom < 5 ? 3
                            : zoom < 10 ? 5
                            : zoom < 15 ? 7
                            : zoom < 18 ? 15
                            : Integer.MAX_VALUE);
                }
                // Zoom listeners are told only that zoom changed; they read the new level through
                // getCurrentZoomLevel.
                if (zoom != currentZoomLevel) {
                    currentZoomLevel = zoom;
                    if (listeners != null) {
                        for (Listener listener : listeners) {
                            listener.onZoom();
                        }
                    }
                }
                // The stored camera snapshot is updated unless the target is at exactly 0.5
                // longitude and 0.5 latitude.
                if (position.target.getLongitude() != 0.5 || position.target.getLatitude() != 0.5) {
                    currentCameraPosition = position;
                }
                updateCurrentBounds();
            });
        }
    };

    /**
     * Debounces scroll callbacks: every call cancels the pending one and schedules a new one 500
     * ms later, so gestures ending at 0 ms and 300 ms give a single callback at 800 ms. The
     * argument is not used; listeners always get a new OnScrollEvent(true).
     */
    public void sendOnScrollEvent(OnScrollEvent event) {
        if (handlerOnScroll != null) {
            // Removes every pending message on this handler, which is used for nothing but this
            // debounce.
            handlerOnScroll.removeCallbacksAndMessages(null);
            Runnable runnable = () -> {
                if (listeners != null) {
                    for (Listener listener : listeners) {
                        listener.onScroll(new OnScrollEvent(true));
                    }
                }
            };
            handlerOnScroll.postDelayed(runnable, 500);
        }
    }

    /**
     * Location-follow calls only work once showUserLocation has created the location layer; before
     * that they do nothing and the queries return false.
     */
    @Override
    public void enableFollowUserLocation() {
        if (locationLayer != null) {
            locationLayer.enableFollowLocation();
        }
    }

    @Override
    public void enableFollowUserOrientation() {
        if (locationLayer != null) {
            locationLayer.enableFollowOrientation();
        }
    }

    @Override
    public boolean isFollowingUserLocation() {
        if (locationLayer != null) {
            return locationLayer.isFollowLocationEnabled();
        }
        return false;
    }

    @Override
    public boolean isFollowingUserOrientation() {
        if (locationLayer != null) {
            return locationLayer.isFollowOrientationEnabled();
        }
        return false;
    }

    @Override
    public boolean isLocationAutonomyEnabled() {
        if (locationLayer != null) {
            return locationLayer.isLocationAutonomyEnabled();
        }
        return false;
    }

    /**
     * Turning off location follow also turns off orientation follow, while
     * disableFollowUserOrientation leaves location follow on.
     */
    @Override
    public void disableFollowUserLocation() {
        if (locationLayer != null) {
            locationLayer.disableFollowLocation();
            locationLayer.disableFollowOrientation();
        }
    }

    @Override
    public void disableFollowUserOrientation() {
        if (locationLayer != null) {
            locationLayer.disableFollowOrientation();
        }
    }

    /**
     * Moves the map's visual centre to the lower half of the view for navigation; repeated calls
     * do nothing until the mode is disabled.
     */
    public void enableFollowUserLocationOnLowScreenForNavigation() {
        if (isFollowingLocationOnLowScreen)
            return;

        // Pads the top half of the screen so the location is shown lower on the map
        verticalPivot = 0.5f;

        updateViewportMapViewCenter();
        isFollowingLocationOnLowScreen = true;
    }

    /**
     * Removes the top padding and recentres; does nothing unless the low-screen mode is on.
     */
    public void disableFollowUserLocationOnLowScreen() {
        if (!isFollowingLocationOnLowScreen)
            return;

        verticalPivot = 0f;

        updateViewportMapViewCenter();
        isFollowingLocationOnLowScreen = false;
    }

    /**
     * Shifts the visual centre to the right half by padding the left half of the view; the flag
     * makes repeated calls no-ops.
     */
    @Override
    public void enableCenterMapViewOnRightSide() {
        if (isCenterMapViewOnRightSide)
            return;

        // Starts by removing the left half
        horizontalPivot = 0.5f;

        updateViewportMapViewCenter();
        isCenterMapViewOnRightSide = true;
    }

    @Override
    public void disableCenterMapViewOnRightSide() {
        if (!isCenterMapViewOnRightSide)
            return;

        horizontalPivot = 0f;

        updateViewportMapViewCenter();
        isCenterMapViewOnRightSide = false;
    }

    /**
     * Rebuilds the padding from the two pivots and the render view's current size, then reanimates
     * to the stored position so the change shows at once.
     */
    public void updateViewportMapViewCenter() {
        // With a view 2000 pixels high and a vertical pivot of 0.5 the top padding is 1000, which
        // puts the centre point in the lower half.
        float paddingTop = mapView.getRenderView().getHeight() * verticalPivot;
        float paddingLeft = mapView.getRenderView().getWidth() * horizontalPivot;
        // The array is replaced, so right and bottom padding set earlier by setViewPort are reset
        // to zero.
        currentMapPositionBuilder.padding = new double[]{paddingLeft, paddingTop, 0, 0};
        // The camera is moved only when the stored centre has a non-zero x and y.
        if (currentMapPositionBuilder.x != 0 && currentMapPositionBuilder.y != 0) {
            updateMapPosition(currentMapPositionBuilder);
        }
    }

    /**
     * Arguments are percentages of the render view; padding is stored for the next camera request
     * and the camera is not moved here.
     */
    @Override
    public void setViewPort(int leftMarginRatio, int topMarginRatio, int rightMarginRatio, int bottomMarginRatio) {
        // A view 1080 pixels wide with a left ratio of 25 gives 270 pixels of left padding;
        // dividing by 100.0 keeps the result fractional.
        final double paddingLeft = mapView.getRenderView().getWidth() * (leftMarginRatio / 100.0);
        final double paddingTop = mapView.getRenderView().getHeight() * (topMarginRatio / 100.0);
        final double paddingRight = mapView.getRenderView().getWidth() * (rightMarginRatio / 100.0);
        final double paddingBottom = mapView.getRenderView().getHeight() * (bottomMarginRatio / 100.0);

        currentMapPositionBuilder.padding = new double[]{paddingLeft, paddingTop, paddingRight, paddingBottom};
    }

    /**
     * Adds the listener and forwards it to every renderer existing at the time of the call;
     * renderers created by a later style load are not given it here.
     */
    @Override
    public void setMapListener(Listener listener) {
        listeners.add(listener);
        if (mapViewModelManagers == null) {
            mapViewModelManagers = new ArrayList<>();
        }
        // If no renderers exist yet an empty list is created, so the loop simply does nothing.
        for (MapboxMapViewModelManager modelManager : mapViewModelManagers) {
            modelManager.setListener(listener);
        }
    }

    @Override
    public void removeMapListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Unlike setMapListener this does not pass the listener to the renderers.
     */
    @Override
    public void addMapListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Creates the location layer and, one second later, animates to the device location at zoom
     * 15; does nothing before a style is loaded or when the layer already exists.
     */
    @Override
    public void showUserLocationAndCenterCamera() {
        if (fullyLoadedMapStyle != null && locationLayer == null) {
            showUserLocation();
            // Posts on the handler created in init, and onDestroy removes this pending move.
            handlerUiThread.postDelayed(new Runnable() {

                @Override
                public void run() {
                    GeoPoint point = geoLocationManager.getCurrentLocationAsGeoPoint();
                    if (point != null) {
                        mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 15.0));
                    }
                }

            }, 1000);
        }
    }

    /**
     * Creates the location layer for the current style at most once and turns on bearing
     * monitoring of its compass engine.
     */
    public void showUserLocation() {
        if (fullyLoadedMapStyle != null && locationLayer == null) {
            locationLayer = new MapboxLocationLayer(context, this, mapboxMap, fullyLoadedMapStyle, geoLocationManager, navigationManager, metricsService);
            locationLayer.getCompassEngine().setMonitorBearingChanges(true);
        }
    }

    /**
     * Replaces the overlay choices and applies them at once; with no style loaded the visibility
     * pass is skipped until the next style callback.
     */
    @Override
    public void updateMapOverlaysConfigurator(MapOverlaysConfigurator mapOverlaysConfigurator) {
        this.mapOverlaysConfigurator = mapOverlaysConfigurator;
        updateDisplayableOverlays();
    }

    /**
     * Shows or hides style layers whose id starts with gv_ according to the overlay choices,
     * testing prefixes in a fixed order; layers without that prefix are never touched.
     */
    public final void updateDisplayableOverlays() {
        if (fullyLoadedMapStyle != null) {
            List<Layer> layersRead = fullyLoadedMapStyle.getLayers();
            for (Layer layer : layersRead) {
                // String.matches needs the whole id to match, so the trailing .* lets any suffix
                // follow the prefix.
                if (layer.getId().matches("^(gv_).*$")) {
                    if (layer.getId().matches("^(gv_facilities_).*$")) {
                        if (mapOverlaysConfigurator.getShowBikeFacility()) {
                            // Visibility is changed only when it differs from the wanted value,
                            // avoiding redundant property updates.
                            if (((String) layer.getVisibility().getValue()).equals("none"))
                                layer.setProperties(PropertyFactory.visibility("visible"));
                        } else if (((String) layer.getVisibility().getValue()).equals("visible")) {
                            layer.setProperties(PropertyFactory.visibility("none"));
                        }
                    } else if (layer.getId().matches("^(gv_parking).*$")) {
                        if (mapOverlaysConfigurator.getShowParkings()) {
                            if (((String) layer.getVisibility().getValue()).equals("none"))
                                layer.setProperties(PropertyFactory.visibility("visible"));
                        } else if (((String) layer.getVisibility().getValue()).equals("visible")) {
                            layer.setProperties(PropertyFactory.visibility("none"));
                        }
                    } else if (layer.getId().matches("^(gv_ride).*$")) {
                        if (mapOverlaysConfigurator.getShowRides()) {
                            if (((String) layer.getVisibility().getValue()).equals("none"))
                                layer.setProperties(PropertyFactory.visibility("visible"));
                        } else if (((String) layer.getVisibility().getValue()).equals("visible")) {
                            layer.setProperties(PropertyFactory.visibility("none"));
                        }
                    } else if (layer.getId().matches("^(gv_utile_pump).*$")) {
                        if (mapOverlaysConfigurator.getShowBicyclePumps()) {
                            if (((String) layer.getVisibility().getValue()).equals("none"))
                                layer.setProperties(PropertyFactory.visibility("visible"));
                        } else if (((String) layer.getVisibility().getValue()).equals("visible")) {
                            layer.setProperties(PropertyFactory.visibility("none"));
                        }
                    } else if (layer.getId().matches("^(gv_utile_repair).*$")) {
                        if (mapOverlaysConfigurator.getShowBicycleRepair()) {
                            if (((String) layer.getVisibility().getValue()).equals("none"))
                                layer.setProperties(PropertyFactory.visibility("visible"));
                        } else if (((String) layer.getVisibility().getValue()).equals("visible")) {
                            layer.setProperties(PropertyFactory.visibility("none"));
                        }
                    } else if (layer.getId().matches("^(gv_utile_charging).*$")) {
                        if (mapOverlaysConfigurator.getShowChargingStations()) {
                            if (((String) layer.getVisibility().getValue()).equals("none"))
                                layer.setProperties(PropertyFactory.visibility("visible"));
                        } else if (((String) layer.getVisibility().getValue()).equals("visible")) {
                            layer.setProperties(PropertyFactory.visibility("none"));
                        }
                    } else if (layer.getId().matches("^(gv_utile_water).*$")) {
                        if (mapOverlaysConfigurator.getShowWater()) {
                            if (((String) layer.getVisibility().getValue()).equals("none"))
                                layer.setProperties(PropertyFactory.visibility("visible"));
                        } else if (((String) layer.getVisibility().getValue()).equals("visible")) {
                            layer.setProperties(PropertyFactory.visibility("none"));
                        }
                    } else if (layer.getId().matches("^(gv_utile_toilet).*$")) {
                        if (mapOverlaysConfigurator.getShowToilets()) {
                            if (((String) layer.getVisibility().getValue()).equals("none"))
                                layer.setProperties(PropertyFactory.visibility("visible"));
                        } else if (((String) layer.getVisibility().getValue()).equals("visible")) {
                            layer.setProperties(PropertyFactory.visibility("none"));
                        }
                    } else if (layer.getId().matches("^(gv_utile_picnic).*$")) {
                        if (mapOverlaysConfigurator.getShowPicnics()) {
                            if (((String) layer.getVisibility().getValue()).equals("none"))
                                layer.setProperties(PropertyFactory.visibility("visible"));
                        } else if (((String) layer.getVisibility().getValue()).equals("visible")) {
                            layer.setProperties(PropertyFactory.visibility("none"));
                        }
                    } else if (layer.getId().matches("^(gv_tourisme).*$")) {
                        // Tourism layers follow the tourism choice.
                        if (mapOverlaysConfigurator.getShowTourismSites()) {
                            if (((String) layer.getVisibility().getValue()).equals("none"))
                                layer.setProperties(PropertyFactory.visibility("visible"));
                        } else if (((String) layer.getVisibility().getValue()).equals("visible")) {
                            layer.setProperties(PropertyFactory.visibility("none"));
                        }
                        // Rental layers also start with gv_tourisme, so they first follow the
                        // tourism choice and are then overridden by the rental choice; tourism on
                        // and rentals off ends with the rental layer hidden.
                        if (layer.getId().matches("^(gv_tourisme_rental).*$")) {
                            if (mapOverlaysConfigurator.getShowBicycleRentals()) {
                                if (((String) layer.getVisibility().getValue()).equals("none"))
                                    layer.setProperties(PropertyFactory.visibility("visible"));
                            } else if (((String) layer.getVisibility().getValue()).equals("visible")) {
                                layer.setProperties(PropertyFactory.visibility("none"));
                            }
                        }
                    } else if (layer.getId().matches("^(gv_restaurant).*$")) {
                        if (mapOverlaysConfigurator.getShowRestaurants()) {
                            if (((String) layer.getVisibility().getValue()).equals("none"))
                                layer.setProperties(PropertyFactory.visibility("visible"));
                        } else if (((String) layer.getVisibility().getValue()).equals("visible")) {
                            layer.setProperties(PropertyFactory.visibility("none"));
                        }
                    } else if (layer.getId().matches("^(gv_hebergement).*$")) {
                        if (mapOverlaysConfigurator.getShowAccommodations()) {
                            if (((String) layer.getVisibility().getValue()).equals("none"))
                                layer.setProperties(PropertyFactory.visibility("visible"));
                        } else if (((String) layer.getVisibility().getValue()).equals("visible")) {
                            layer.setProperties(PropertyFactory.visibility("none"));
                        }
                    } else if (((String) layer.getVisibility().getValue()).equals("visible")) {
                        layer.setProperties(PropertyFactory.visibility("none"));
                    }
                }
            }
        }
    }

    /**
     * Queued until ready, then centres on the best known location at the current zoom.
     */
    @Override
    public void navigateToCurrentLocation() {
        addOnMapReadyListener(() -> {
            final GeoPoint location = getCurrentLocation();
            if (location != null) {
                navigateToGeoPoint(location);
            }
        });
    }

    /**
     * Either argument may be null, leaving that part of the camera as it is; the bearing is
     * narrowed to a float.
     */
    public void navigateToCurrentLocationWithZoomAndBearing(Integer zoomLevel, Double bearing) {
        addOnMapReadyListener(() -> {
            final GeoPoint location = getCurrentLocation();
            if (location != null) {
                final MapPositionBuilder mapPosition = new MapPositionBuilder();
                mapPosition.setLocation(location);
                if (zoomLevel != null) {
                    mapPosition.setZoomLevel(zoomLevel.doubleValue());
                }
                if (bearing != null) {
                    mapPosition.setBearing(bearing.floatValue());
                }
                animateToMapPosition(mapPosition);
            }
        });
    }

    /**
     * Keeps the zoom from the last camera snapshot and moves only the centre.
     */
    @Override
    public void navigateToGeoPoint(GeoPoint geoPoint) {
        addOnMapReadyListener(() -> {
            MapPositionBuilder mapPosition = new MapPositionBuilder();
            mapPosition.setLocation(geoPoint);
            mapPosition.setZoomLevel(currentCameraPosition.zoom);
            animateToMapPosition(mapPosition);
        });
    }

    /**
     * The address is converted inside the queued action, and the nested queue call then runs at
     * once because the style is already ready.
     */
    @Override
    public void navigateToGeoAddress(GeoAddress address) {
        addOnMapReadyListener(() -> {
            final GeoPoint geoPoint = address.toGeoPoint();
            navigateToGeoPoint(geoPoint);
        });
    }

    @Override
    public void displayMarkers(GeoAddress... addresses) {
        displayMarkers(R.drawable.ic_itinerary_default_marker, addresses);
    }

    /**
     * Replaces the markers on the MARKERS layer with one bottom-anchored symbol per non-null
     * address, all using the given drawable; null addresses are skipped.
     */
    public void displayMarkers(int imageResourceId, GeoAddress... addresses) {
        mapView.getMapAsync(map -> {
            // Clearing first makes each call replace earlier markers instead of adding to them.
            clearMarkers();
            // The resource name serves as the style image key, so the icon shows once the image
            // has been added under that name.
            String markerImageKey = context.getResources().getResourceName(imageResourceId);
            imagesToLoad.add(markerImageKey);
            MapboxRendererUtils.loadImages(context, this, imagesToLoad, loadedImages, null);

            AnnotationManager manager = (SymbolManager) annotationManagersMap.get(SortableAnnotationManager.LayerPriority.MARKERS);
            for (GeoAddress address : addresses) {
                if (address != null) {
                    manager.create(new SymbolOptions()
                            .withLatLng(new LatLng(address.getLatitude(), address.getLongitude()))
                            .withIconImage(markerImageKey)
                            .withIconSize(1f)
                            .withIconAnchor("bottom"));
                }
            }
        });
    }

    /**
     * Deletes every symbol on the MARKERS layer; does nothing when that layer has no manager.
     */
    @Override
    public void clearMarkers() {
        AnnotationManager manager = (SymbolManager) annotationManagersMap.get(SortableAnnotationManager.LayerPriority.MARKERS);
        if (manager != null) {
            manager.deleteAll();
        }
    }

    @Override
    public GeoPoint getCurrentCenter() {
        LatLng latLng = mapboxMap.getCameraPosition().target;
        return new GeoPoint(latLng.getLatitude(), latLng.getLongitude());
    }

    /**
     * Computes the bounds lazily on first use; afterwards it returns the value cached by the last
     * move or idle.
     */
    @Override
    public Bounds getCurrentBounds() {
        if (currentBounds == null) {
            updateCurrentBounds();
        }
        return currentBounds;
    }

    /**
     * Reads the visible region from the map's projection, so it needs the map to exist.
     */
    public void updateCurrentBounds() {
        final LatLngBounds latLngBounds = mapboxMap.getProjection().getVisibleRegion().latLngBounds;
        // Bounds takes west, east, north, south in that order.
        currentBounds = new Bounds(
                latLngBounds.getLonWest(),
                latLngBounds.getLonEast(),
                latLngBounds.getLatNorth(),
                latLngBounds.getLatSouth()
        );
    }

    /**
     * Truncates toward zero, so 14.9 becomes 14.
     */
    @Override
    public int getCurrentZoomLevel() {
        return (int) currentZoomLevel;
    }

    @Override
    public void zoom(int zoomLevel) {
        addOnMapReadyListener(() -> {
            MapPositionBuilder mapPosition = new MapPositionBuilder();
            mapPosition.setZoomLevel((double) zoomLevel);
            animateToMapPosition(mapPosition);
        });
    }

    /**
     * Steps one whole level out from the truncated current zoom, capped at 18: 12.4 gives 11 and
     * 19.6 gives 18.
     */
    @Override
    public void zoom() {
        int newZoomLevel = (int) (currentZoomLevel) - 1;
        if (newZoomLevel > 18) newZoomLevel = 18;
        zoom(newZoomLevel);
    }

    @Override
    public void zoomToGeoAddress(GeoAddress address) {
        zoomToGeoPoint(address.toGeoPoint());
    }

    @Override
    public void zoomToGeoAddress(int zl, GeoAddress address) {
        zoomToGeoPoint(zl, address.toGeoPoint());
    }

    /**
     * Default zoom for point zooms is 15.
     */
    @Override
    public void zoomToGeoPoint(GeoPoint geoPoint) {
        zoomToGeoPoint(15, geoPoint);
    }

    /**
     * Not queued: with no map yet, animateToMapPosition ignores the request.
     */
    @Override
    public void zoomToArea(Bounds area) {
        MapPositionBuilder position = new MapPositionBuilder();
        MapPositionBuilderMapBoxExtensionsKt.setBounds(position, area);
        animateToMapPosition(position);
    }

    @Override
    public void setBearing(int bearing) {
        setMapOrientation(bearing);
    }

    /**
     * Requests only a bearing, so centre and zoom keep their values in the shared builder.
     */
    public void setMapOrientation(float azimuth) {
        MapPositionBuilder position = new MapPositionBuilder();
        position.setBearing(azimuth);
        animateToMapPosition(position);
    }

    /**
     * Device bearing changes rotate the map only while orientation follow is on.
     */
    @Override
    public void onBearingChanged(double trueBearing) {
        if (isFollowingUserOrientation())
            this.setMapOrientation((float) trueBearing);
    }

    public void setTilt(float tilt) {
        MapPositionBuilder position = new MapPositionBuilder();
        position.setTilt(tilt);
        animateToMapPosition(position);
    }

    /**
     * A tileserver_url preference containing "custom" switches to the full style URI in
     * tileserver_url_custom when that is set; otherwise the theme's style file is appended to the
     * tile server base path.
     */
    public Style.Builder getMapStyle(MapTheme value) {
        String customStyle = prefs.getString("tileserver_url");
        if (!Strings.isNullOrEmpty(customStyle) && (customStyle.contains("custom"))) {
            customStyle = prefs.getString("tileserver_url_custom");
            if (!Strings.isNullOrEmpty(customStyle)) {
                return new Style.Builder().fromUri(customStyle);
            }
        }
        return new Style.Builder().fromUri(getTileServerBasePath() + value.getFilename(prefs, context, remoteConfigManager));
    }

    /**
     * The tileserver_url preference, when set, replaces the built-in base path.
     */
    public String getTileServerBasePath() {
        String customStyle = prefs.getString("tileserver_url");
        return Strings.isNullOrEmpty(customStyle) ? "https://tileserver.cyclemaps.example/styles/" : customStyle;
    }

    /**
     * Same reset as initMapStyle, except that the marker bitmap caches are left as they are.
     * Listeners queued while this style loads run once it is ready.
     */
    @Override
    public void setMapTheme(MapTheme value) {
        // Clearing the ready flag and the style first makes every camera request or listener from
        // now on queue until the new style is in place.
        layersReady = false;
        fullyLoadedMapStyle = null;
        loadedImages.clear();

        if (annotationManagersMap != null) {
            annotationManagersMap.clear();
            annotationManagersMap = null;
        }
        if (mapViewModelManagers != null) {
            clearRenderers();
            mapViewModelManagers.clear();
            mapViewModelManagers = null;
        }

        // Overlay choices are reloaded here, but with no style stored the visibility pass waits
        // for the callback below.
        MapOverlaysConfigurator mapOverlaysConfigurator = MapOverlaysConfigurator.Companion.fromPrefs(prefs);
        updateMapOverlaysConfigurator(mapOverlaysConfigurator);

        // The callback runs once the new style has loaded; everything that depends on the style is
        // rebuilt inside it.
        mapboxMap.setStyle(getMapStyle(value), style -> {
            this.fullyLoadedMapStyle = style;

            initAnnotationManagers(fullyLoadedMapStyle);
            setUpModelManagers();

            // An existing location layer belongs to the old style, so it is destroyed and
            // recreated for the new one, followed by a recentre.
            if (locationLayer != null) {
                locationLayer.onDestroy();
                locationLayer = null;
                showUserLocationAndCenterCamera();
            }

            // The flag is raised before draining so that listeners which queue further work run it
            // at once instead of queuing again.
            layersReady = true;

            for (OnMapReadyListener listener : onMapReadyListeners) {
                listener.onMapReady();
            }
            onMapReadyListeners.clear();

            updateDisplayableOverlays();
            if (listeners != null) {
                // Listeners get a scroll callback so they can reload data for the new style.
                for (Listener listener : listeners) {
                    listener.onScroll(new OnScrollEvent(true));
                }
            }
        });
    }

    /**
     * Does nothing without a map. Clears every style-bound cache, requests the new style, and
     * rebuilds layers and renderers in the style callback.
     */
    public void initMapStyle(Style.Builder mapStyle) {
        if (mapboxMap != null) {
            // While this is false, addOnMapReadyListener queues instead of running.
            layersReady = false;
            if (!loadedImages.isEmpty()) {
                loadedImages.clear();
            }
            if (annotationManagersMap != null) {
                annotationManagersMap.clear();
                annotationManagersMap = null;
            }
            if (mapViewModelManagers != null) {
                clearRenderers();
                mapViewModelManagers.clear();
                mapViewModelManagers = null;
            }

            // The static marker bitmap caches are cleared here but not by setMapTheme.
            if (MapboxBikeStationMarker.bitmaps != null && !MapboxBikeStationMarker.bitmaps.isEmpty()) {
                MapboxBikeStationMarker.bitmaps.clear();
            }
            if (MapboxRideStepMarker.bitmaps != null && !MapboxRideStepMarker.bitmaps.isEmpty()) {
                MapboxRideStepMarker.bitmaps.clear();
            }
            if (MapboxRideSetMarker.bitmaps != null && !MapboxRideSetMarker.bitmaps.isEmpty()) {
                MapboxRideSetMarker.bitmaps.clear();
            }
            if (MapboxItineraryEditStepMarker.bitmaps != null && !MapboxItineraryEditStepMarker.bitmaps.isEmpty()) {
                MapboxItineraryEditStepMarker.bitmaps.clear();
            }

            // Dropping the style before setStyle makes the overlay pass below a no-op until the
            // new style arrives.
            fullyLoadedMapStyle = null;

            MapOverlaysConfigurator mapOverlaysConfigurator = MapOverlaysConfigurator.Companion.fromPrefs(prefs);
            updateMapOverlaysConfigurator(mapOverlaysConfigurator);

            // The callback fires after the new style has fully loaded, replacing the old style's
            // layers.
            mapboxMap.setStyle(mapStyle, style -> {
                this.fullyLoadedMapStyle = style;

                // Annotation managers are created before the renderers, which are set up with this
                // view in the step after.
                initAnnotationManagers(fullyLoadedMapStyle);
                setUpModelManagers();

                // As in setMapTheme, a location layer from the previous style is replaced and the
                // camera recentred.
                if (locationLayer != null) {
                    locationLayer.onDestroy();
                    locationLayer = null;
                    showUserLocationAndCenterCamera();
                }

                // Set before draining so listeners can call addOnMapReadyListener and be run
                // immediately.
                layersReady = true;

                for(OnMapReadyListener listener : onMapReadyListeners) {
                    listener.onMapReady();
                }
                // Each queued listener runs once. Later calls either run immediately or queue
                // until the next style load.
                onMapReadyListeners.clear();

                // A remote flag chooses between moving the attribution and logo to the top centre,
                // offset by dimension resources, and hiding both.
                if(remoteConfigManager.getBoolean(RemoteConfigManager.Key.MAPBOX_DISPLAY_ATTRIBUTION)) {
                    final UiSettings uiSettings = mapboxMap.getUiSettings();
                    uiSettings.setAttributionGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                    // Left and top margins add the dimension values to the current margins; right
                    // and bottom keep theirs.
                    uiSettings.setAttributionMargins(
                            (int) (uiSettings.getAttributionMarginLeft() + context.getResources().getDimension(R.dimen.mapbox_logo_left_margin)),
                            (int) (uiSettings.getAttributionMarginTop() + context.getResources().getDimension(R.dimen.mapbox_attribution_top_margin)),
                            uiSettings.getAttributionMarginRight(),
                            uiSettings.getAttributionMarginBottom()
                    );

                    uiSettings.setLogoGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                    uiSettings.setLogoMargins(
                            uiSettings.getLogoMarginLeft(),
                            (int) (uiSettings.getLogoMarginTop() + context.getResources().getDimension(R.dimen.mapbox_attribution_top_margin)),
                            uiSettings.getLogoMarginRight(),
                            uiSettings.getLogoMarginBottom()
                    );
                } else {
                    // Without the remote flag neither the attribution nor the logo is shown.
                    final UiSettings settings = mapboxMap.getUiSettings();
                    settings.setAttributionEnabled(false);
                    settings.setLogoEnabled(false);
                }

                // Applies the overlay choices loaded before setStyle to the new style's layers.
                updateDisplayableOverlays();
            });
        }
    }

    /**
     * Every renderer is cast to ClearableMapViewModelRenderer and asked to clear what it drew
     * before the list is discarded.
     */
    public void clearRenderers() {
        for (MapboxMapViewModelManager modelManager : mapViewModelManagers) {
            ((ClearableMapViewModelRenderer) modelManager).clear();
        }
    }

    /**
     * These four methods detach and reattach the tap listeners created in this class; they need
     * the map to exist.
     */
    public void disableOnMapClickListener() {
        getMapboxMap().removeOnMapClickListener(onMapClickListener);
    }

    public void disableOnMapLongClickListener() {
        getMapboxMap().removeOnMapLongClickListener(onMapLongClickListener);
    }

    public void enableOnMapClickListener() {
        getMapboxMap().addOnMapClickListener(onMapClickListener);
    }

    public void enableOnMapLongClickListener() {
        getMapboxMap().addOnMapLongClickListener(onMapLongClickListener);
    }

    /**
     * Builds one request from all given camera values, any of which may be null, and animates
     * straight away without waiting for the style.
     */
    @Override
    public void initCamera(Double lon, Double lat, Float bearing, Float tilt, Double zoomLevel, Bounds bounds) {
        final MapPositionBuilder mapPosition = new MapPositionBuilder();
        mapPosition.setX(lon);
        mapPosition.setY(lat);
        mapPosition.setBearing(bearing);
        mapPosition.setTilt(tilt);
        mapPosition.setZoomLevel(zoomLevel);
        MapPositionBuilderMapBoxExtensionsKt.setBounds(mapPosition, bounds);
        animateToMapPosition(mapPosition);
    }

    @Override
    public void addOnTouchListener(View.OnTouchListener touchListener) {
    }

    @Override
    public DevToolsModelMapRenderer getDevToolsManager() {
        return devToolsManager;
    }

    @Override
    public MapViewModelRenderer<BikeParking> getBikeParkingRenderer() {
        return bikeParkingRenderer;
    }

    @Override
    public MapViewModelRenderer<SearchMinimalPoiModel> getSearchPoiMinimalMapboxMapViewRenderer() {
        return searchPoiMinimalMapboxMapViewRenderer;
    }

    @Override
    public BikeStationMapViewModelRenderer getBikeStationManager() {
        return bikeStationMapManager;
    }

    @Override
    public UserPlaceMapViewModelRenderer getUserPlaceManager() {
        return userPlaceMapManager;
    }

    @Override
    public PoiMapViewModelRenderer getPoiManager() {
        return poiMapManager;
    }

    @Override
    public ReportMapViewModelRenderer getReportManager() {
        return reportMapManager;
    }

    @Override
    public RideMapViewModelRenderer getRideManager() {
        return rideMapManager;
    }

    @Override
    public RideSetMapViewModelRenderer getRideSetManager() {
        return rideSetMapManager;
    }

    @Override
    public void setMapMode(MapMode mapMode) {
    }

    @Override
    public ItineraryMapViewRenderer getItineraryManager() {
        return itineraryMapManager;
    }

    @Override
    public UserTraceMapViewModelRenderer getUserTraceMapManager() {
        return userTraceMapManager;
    }

    @Override
    public UserTripStepMapViewRenderer getUserTripStepMapManager() {
        return userTripStepMapManager;
    }

    /**
     * Runs the listener now only if layers are flagged ready and the style reports fully loaded.
     * Otherwise it is queued, and the style callbacks in initMapStyle and setMapTheme drain the queue.
     */
    @Override
    public void addOnMapReadyListener(OnMapReadyListener listener) {
        if (layersReady && fullyLoadedMapStyle != null && fullyLoadedMapStyle.isFullyLoaded()) {
            listener.onMapReady();
        } else {
            onMapReadyListeners.add(listener);
        }
    }

    @Override
    public void onStart() {
        mapView.onStart();
    }

    /**
     * Rendering is uncapped while resumed and limited to 1 fps while paused.
     */
    @Override
    public void enableHighFpsRendering() {
        mapView.setMaximumFps(Integer.MAX_VALUE);
    }

    @Override
    public void disableHighFpsRendering() {
        mapView.setMaximumFps(1);
    }

    /**
     * Forwards resume to the MapView, restores full frame rate, starts bearing updates and resumes
     * the location layer.
     */
    @Override
    public void onResume() {
        mapView.onResume();

        enableHighFpsRendering();

        if (geoLocationManager != null) {
            geoLocationManager.addBearingListener(this);
        }

        if(locationLayer != null) {
            locationLayer.onResume();
        }

        // Unregistering before registering means two resumes in a row never leave a second
        // registration from this pair.
        bus.unregister(this);
        bus.register(this);

        // The map mode preference is compared with the one read in setUpMap, and a different one
        // is passed to setMapMode.
        final MapMode mapMode = MapMode.getValueOf(prefs.getString("map_mode"));
        if (currentMapMode != mapMode) {
            setMapMode(mapMode);
        }
    }

    /**
     * Reverses onResume: pauses the MapView and location layer, drops to 1 fps, stops bearing
     * updates and leaves the bus.
     */
    @Override
    public void onPause() {
        mapView.onPause();
        disableHighFpsRendering();
        if (geoLocationManager != null) {
            geoLocationManager.removeBearingListener(this);
        }
        if(locationLayer != null) {
            locationLayer.onPause();
        }
        bus.unregister(this);
    }

    @Override
    public void onStop() {
        mapView.onStop();
    }

    /**
     * Tears down in an order that stops pending work before the MapView is destroyed; any
     * exception is reported, which also skips the remaining steps.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onDestroy() {
        try {
            if (annotationManagersMap != null) {
                // The radius circle is deleted before the managers themselves are destroyed.
                CircleManager manager = (CircleManager) annotationManagersMap.get(SortableAnnotationManager.LayerPriority.RADIUS_ZONE);
                if (manager != null) {
                    manager.deleteAll();
                }

                // Null values in the priority map are skipped.
                for (AnnotationManager one : annotationManagersMap.values()) {
                    if (one != null)
                        one.onDestroy();
                }
            }
            // Removing pending callbacks stops the delayed recentre and scroll debounce from
            // running after destruction.
            if (handlerUiThread != null) {
                handlerUiThread.removeCallbacksAndMessages(null);
            }
            if (handlerOnScroll != null) {
                handlerOnScroll.removeCallbacksAndMessages(null);
            }
            // Renderers lose their listener so they no longer call back into screens that are
            // going away.
            if (mapViewModelManagers != null) {
                for (MapboxMapViewModelManager modelManager : mapViewModelManagers) {
                    modelManager.setListener(null);
                }
            }
            if (listeners != null) {
                listeners.clear();
            }

            // Delayed camera runnables already posted on the MapView check this field and do
            // nothing once it is null.
            currentMapPositionBuilder = null;

            // Map listeners are removed before the MapView is destroyed.
            if (mapboxMap != null) {
                mapboxMap.removeOnMapClickListener(onMapClickListener);
                mapboxMap.removeOnMapLongClickListener(onMapLongClickListener);
                mapboxMap.removeOnMoveListener(onMapMoveListener);
                mapboxMap.removeOnCameraIdleListener(onCameraStopMovingListener);
            }

            if (locationLayer != null) {
                locationLayer.onDestroy();
                locationLayer = null;
            }

            if (geoLocationManager != null) {
                geoLocationManager.removeBearingListener(this);
            }
            // The MapView is destroyed last, after everything that might still use the map has
            // been released.
            mapView.onDestroy();
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Reports the MapView's state and false when init never created one.
     */
    public boolean isDestroyed() {
        if (mapView != null) return mapView.isDestroyed();
        return false;
    }

    @Override
    public void invalidate() {
        mapView.invalidate();
    }
}
