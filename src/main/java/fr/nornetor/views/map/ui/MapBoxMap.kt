/*
 * Puts a Mapbox MapView into Compose and drives it from the screen's Hilt MapViewModel. One
 * remembered view receives lifecycle events. Once the map is ready it also gets move, idle,
 * tracking and long-press listeners, and the view model's location service feeds a callback.
 * Separate effects keyed on the view set up the style, then collect the view model's flows:
 * annotation requests, camera requests, GPS cursor, cursor visibility and camera mode. Each effect
 * suspends in awaitMap until the map exists. The helpers below toggle overlay layers by id prefix,
 * activate the location component without a location engine, and map camera modes to tracking
 * modes.
 */
package fr.nornetor.views.map.ui

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.LineManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import fr.nornetor.R
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.views.map.mapbox.MapOverlaysConfigurator
import fr.nornetor.views.map.ui.enums.MapCameraMode
import fr.nornetor.views.map.ui.extensions.toArray
import fr.nornetor.views.map.ui.extensions.toCameraPosition
import fr.nornetor.views.map.ui.extensions.toLatLngBounds
import fr.nornetor.views.map.viewmodels.MapPositionRequest
import fr.nornetor.views.map.viewmodels.MapViewModel
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.sync.Semaphore

/**
 * Id of the layer the location component draws the user's location with; annotations go below it.
 */
private const val LOCATION_LAYER_ID = "mapbox-location-foreground-layer"

/**
 * The map of the Compose screens. It shows what the screen's [MapViewModel] asks for: camera
 * position and tracking, and the annotations of its display requests.
 *
 * @param onMapClicked called with the data id of a clicked POI, ride or ride set annotation
 * @param showWaypointScreen called with the place of a long press on the map
 * @param showUserLocationButtonScreen called when the user has moved the map
 * @param onBearingChanged called with the camera bearing each time the camera stops
 * @param onMapReady called once the map is ready and its style requested
 */
@Composable
fun MapBoxMap(
    onMapClicked: (Int) -> Unit = MapBoxMapClickNoOp,
    showWaypointScreen: (GeoPoint) -> Unit = MapBoxMapWaypointScreenNoOp,
    showUserLocationButtonScreen: () -> Unit = MapBoxMapUserLocationButtonScreenNoOp,
    onBearingChanged: (Double) -> Unit = MapBoxMapBearingChangedNoOp,
    onMapReady: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    val mapBoxMapViewModel: MapViewModel = hiltViewModel()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val scope = rememberCoroutineScope()
    // remember keeps one MapView across recompositions, and every effect is keyed on it, so the
    // effects restart only when a new view is created.
    val map = remember { MapView(context) }
    // Passed on as a State, not a value, so whoever holds it reads the current mode when it runs,
    // not the mode at composition time.
    val mapCameraModeState = mapBoxMapViewModel.mapCameraMode.collectAsState()

    // The annotation managers start null and are handed over as state holders, so whatever the
    // collector stores in them outlives a single emission and each recomposition.
    val poiSymbolManager = remember { mutableStateOf<SymbolManager?>(null) }
    val userTraceLineManager = remember { mutableStateOf<LineManager?>(null) }
    val traceSymbolManager = remember { mutableStateOf<SymbolManager?>(null) }
    val liveTraceLineManager = remember { mutableStateOf<LineManager?>(null) }
    val pastLiveTraceLineManager = remember { mutableStateOf<LineManager?>(null) }
    val rideSymbolManager = remember { mutableStateOf<SymbolManager?>(null) }
    val itineraryLineManager = remember { mutableStateOf<LineManager?>(null) }
    val rideSetTraceLineManager = remember { mutableStateOf<LineManager?>(null) }
    // One permit, so at most one holder at a time; remember keeps the same semaphore for the
    // collector across recompositions.
    val semaphore = remember { Semaphore(1) }

    // The factory returns the remembered view, so AndroidView never builds a second one.
    AndroidView(factory = { map }, modifier = Modifier.fillMaxSize())

    // The map view follows the screen's lifecycle
    DisposableEffect(lifecycle, map) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> map.onStart()
                Lifecycle.Event.ON_RESUME -> map.onResume()
                Lifecycle.Event.ON_PAUSE -> map.onPause()
                Lifecycle.Event.ON_STOP -> map.onStop()
                Lifecycle.Event.ON_DESTROY -> map.onDestroy()
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        // The effect is keyed on the lifecycle too, so a new lifecycle owner gets its own
        // observer; the disposable receives both the lifecycle and the observer registered on it.
        LifecycleObserverDisposable(lifecycle, observer)
    }

    // Listeners of the map, removed when the map leaves the composition
    DisposableEffect(map) {
        val onMapMoveListener = MapBoxMapMoveListener(map, showUserLocationButtonScreen)
        val onCameraIdleListener = MapboxMap.OnCameraIdleListener {
            // Reads the bearing at the moment the camera stops, through another getMapAsync, and
            // reports it.
            map.getMapAsync { mapboxMap -> onBearingChanged(mapboxMap.cameraPosition.bearing) }
        }
        val onCameraTrackingChangedListener = MapBoxMapCameraTrackingListener(map, mapCameraModeState)
        val locationServiceCallback = MapBoxMapLocationServiceCallback(map, scope)
        // Registration waits for the map, while the location-service callback below is added at
        // once, possibly before the map is ready.
        map.getMapAsync { mapboxMap ->
            mapboxMap.addOnMoveListener(onMapMoveListener)
            mapboxMap.addOnCameraIdleListener(onCameraIdleListener)
            mapboxMap.locationComponent.addOnCameraTrackingChangedListener(onCameraTrackingChangedListener)
            mapboxMap.addOnMapLongClickListener { latLng ->
                showWaypointScreen(GeoPoint(latLng.latitude, latLng.longitude))
                // Returning true reports the long press as handled.
                true
            }
        }
        mapBoxMapViewModel.locationService.addCallback(locationServiceCallback)
        MapBoxMapDisposable(
            map,
            onMapMoveListener,
            onCameraIdleListener,
            onCameraTrackingChangedListener,
            mapBoxMapViewModel,
            locationServiceCallback
        )
    }

    LaunchedEffect(map) {
        MapBoxMapStyleSetup(map, mapBoxMapViewModel, context, mapCameraModeState).setUpStyle()
        // Runs only after the setUpStyle call returns in this coroutine; if the effect is
        // cancelled first, onMapReady is never called.
        onMapReady?.invoke()
    }

    // Display requests of the view model
    LaunchedEffect(map) {
        // this is the effect's coroutine scope, which ends when the map key changes or MapBoxMap
        // leaves the composition.
        mapBoxMapViewModel.refreshAnnotations.collect(
            MapBoxMapCollector(
                semaphore,
                map,
                LOCATION_LAYER_ID,
                this,
                poiSymbolManager,
                onMapClicked,
                userTraceLineManager,
                traceSymbolManager,
                liveTraceLineManager,
                pastLiveTraceLineManager,
                rideSymbolManager,
                itineraryLineManager,
                rideSetTraceLineManager
            )
        )
    }

    // Camera position requests of the view model
    LaunchedEffect(map) {
        mapBoxMapViewModel.refreshMapPosition.collect { request ->
            val mapboxMap = map.awaitMap()
            // Converted for each request, so a viewport change is used by the next request; for
            // bounds, the four values are passed in order as padding, truncated toward zero (12.7
            // becomes 12).
            val viewPort = mapBoxMapViewModel.currentViewPort.toArray(map)
            // Both kinds ease the camera over 500 ms; a bounds request with a null bearing or tilt
            // keeps the current camera's value.
            when (request) {
                is MapPositionRequest.UpdateGeoPoint -> mapboxMap.easeCamera(
                    CameraUpdateFactory.newCameraPosition(request.toCameraPosition(viewPort)),
                    500
                )
                is MapPositionRequest.UpdateBounds -> mapboxMap.easeCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        request.toLatLngBounds(),
                        request.bearing ?: mapboxMap.cameraPosition.bearing,
                        request.tilt ?: mapboxMap.cameraPosition.tilt,
                        viewPort[0].toInt(),
                        viewPort[1].toInt(),
                        viewPort[2].toInt(),
                        viewPort[3].toInt()
                    ),
                    500
                )
            }
        }
    }

    // GPS cursor of the view model: the location component shows its position, else the device's
    LaunchedEffect(map) {
        mapBoxMapViewModel.gpsCursor.collect { cursor ->
            val locationComponent = map.awaitMap().locationComponent
            // A null cursor, or one that arrives before the location component is activated, is
            // dropped here and not retried.
            if (cursor != null && locationComponent.isLocationComponentActivated) {
                // first supplies the position and second the bearing, narrowed to Float.
                locationComponent.forceLocationUpdate(Location("").apply {
                    latitude = cursor.first.latitude
                    longitude = cursor.first.longitude
                    bearing = cursor.second.toFloat()
                })
            }
        }
    }
    LaunchedEffect(map) {
        mapBoxMapViewModel.isGpsCursorEnabled.collect { isEnabled ->
            val locationComponent = map.awaitMap().locationComponent
            // An enable value emitted before activation is ignored in the same way, so the
            // component keeps whatever state it had.
            if (locationComponent.isLocationComponentActivated) {
                locationComponent.isLocationComponentEnabled = isEnabled
            }
        }
    }

    // Camera tracking mode of the view model
    LaunchedEffect(map) {
        // updateCameraMode itself returns early until the component is activated.
        mapBoxMapViewModel.mapCameraMode.collect { mode ->
            map.awaitMap().updateCameraMode(mode)
        }
    }
}

/**
 * Suspends until the map of this view is ready.
 */
suspend fun MapView.awaitMap(): MapboxMap = suspendCoroutine { continuation ->
    getMapAsync(MapBoxMapReadyCallback(continuation))
}

/**
 * Shows or hides the style's overlay layers ("gv_" ids) as the configurator says.
 */
internal fun updateDisplayableOverlays(style: Style, mapOverlaysConfigurator: MapOverlaysConfigurator) {
    // Only ids starting with gv_ are touched, and of those only ids matching one of the prefixes
    // below; all others keep their current visibility.
    for (layer in style.layers) {
        val id = layer.id
        if (!id.startsWith("gv_")) continue
        // Rental layers also start like the tourism ones; their own flag decides.
        val visible = when {
            // The first matching prefix wins, so order matters: gv_tourisme_rental_bike reaches
            // showBicycleRentals before the broader gv_tourisme check.
            id.startsWith("gv_facilities_") -> mapOverlaysConfigurator.showBikeFacility
            id.startsWith("gv_parking") -> mapOverlaysConfigurator.showParkings
            id.startsWith("gv_ride") -> mapOverlaysConfigurator.showRides
            id.startsWith("gv_utile_pump") -> mapOverlaysConfigurator.showBicyclePumps
            id.startsWith("gv_utile_repair") -> mapOverlaysConfigurator.showBicycleRepair
            id.startsWith("gv_utile_charging") -> mapOverlaysConfigurator.showChargingStations
            id.startsWith("gv_utile_water") -> mapOverlaysConfigurator.showWater
            id.startsWith("gv_utile_toilet") -> mapOverlaysConfigurator.showToilets
            id.startsWith("gv_utile_picnic") -> mapOverlaysConfigurator.showPicnics
            id.startsWith("gv_tourisme_rental") -> mapOverlaysConfigurator.showBicycleRentals
            id.startsWith("gv_tourisme") -> mapOverlaysConfigurator.showTourismSites
            id.startsWith("gv_restaurant") -> mapOverlaysConfigurator.showRestaurants
            id.startsWith("gv_hebergement") -> mapOverlaysConfigurator.showAccommodations
            else -> continue
        }
        // Visibility is written on every pass, so calling this again after the configurator
        // changes updates the layers.
        layer.setProperties(PropertyFactory.visibility(if (visible) Property.VISIBLE else Property.NONE))
    }
}

/**
 * Shows the user's location on the map; locations reach it through forceLocationUpdate only.
 */
@SuppressLint("MissingPermission")
internal fun displayLocationComponent(map: MapboxMap, style: Style, context: Context) {
    // accuracyAlpha 0 makes the accuracy circle fully transparent; the three drawables set the
    // bearing, GPS and foreground markers.
    val options = LocationComponentOptions.builder(context)
        .accuracyAlpha(0.0f)
        .bearingDrawable(R.drawable.mapbox_user_bearing_marker)
        .gpsDrawable(R.drawable.mapbox_navigation_marker)
        .foregroundDrawable(R.drawable.mapbox_location_marker)
        .build()
    // Activation takes the style passed in, so callers need a loaded style before calling this.
    map.locationComponent.activateLocationComponent(
        LocationComponentActivationOptions.builder(context, style)
            .useDefaultLocationEngine(false)
            .locationEngine(null)
            .locationComponentOptions(options)
            .build()
    )
    map.locationComponent.setRenderMode(RenderMode.COMPASS)
    // Enabled right away; isGpsCursorEnabled can switch it off later, but only after this
    // activation has happened.
    map.locationComponent.setLocationComponentEnabled(true)
}

/**
 * Applies the camera tracking mode to the location component; a null mode is no tracking.
 */
fun MapboxMap.updateCameraMode(mapCameraMode: MapCameraMode?) {
    // Before activation the call does nothing, and the mode is not kept for later.
    if (!locationComponent.isLocationComponentActivated) return
    // FOLLOW_POSITION maps to TRACKING and FOLLOW_ORIENTATION to TRACKING_COMPASS; NONE and null
    // both stop tracking.
    locationComponent.setCameraMode(when (mapCameraMode) {
        MapCameraMode.FOLLOW_POSITION -> CameraMode.TRACKING
        MapCameraMode.FOLLOW_ORIENTATION -> CameraMode.TRACKING_COMPASS
        MapCameraMode.NONE, null -> CameraMode.NONE
    })
}
