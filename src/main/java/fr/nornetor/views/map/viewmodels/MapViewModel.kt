/*
 * Holds the map screen's camera and drawing state and turns UI calls into flows that the map view
 * collects. Camera moves go through one StateFlow of MapPositionRequest, and the follow mode and
 * GPS cursor have their own StateFlows. Annotations such as POIs, rides, itineraries and traces
 * are pushed as MapDisplayRequest values into a replaying SharedFlow, so only the last few
 * requests are kept rather than a full state. The style URL is built on demand from the
 * preferences, an optional theme override and the remote config. Overlays start all hidden until
 * updateMapOverlaysConfiguratorWithPrefs is called.
 */
package fr.nornetor.views.map.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.map.MapTheme
import fr.nornetor.core.remoteconfig.RemoteConfigManager
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.injects.bus.AppBus
import fr.nornetor.views.map.mapbox.MapOverlaysConfigurator
import fr.nornetor.views.map.presenters.models.ReportMapViewModelRenderer
import fr.nornetor.views.map.ui.enums.MapCameraMode
import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.data.rides.MinimalRideSet
import fr.telronex.nornetor.data.rides.Ride
import fr.telronex.nornetor.data.rides.RideSet
import fr.telronex.nornetor.data.stations.BikeStation
import fr.telronex.nornetor.data.stations.MinimalBikeStation
import fr.telronex.nornetor.data.userTraceRecording.UserTrace
import fr.telronex.nornetor.location.LocationService
import fr.telronex.nornetor.ui.map.SearchMinimalPoiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class MapViewModel @Inject constructor(
    val bus: AppBus,
    val prefs: SharedPreferencesRepository,
    val remoteConfigManager: RemoteConfigManager,
    val geoLocationManager: GeoLocationManager,
    val locationService: LocationService
) : ViewModel() {
    /**
     * StateFlow drops a value equal to the current one, so requests that repeat a position toggle
     * their refresh flag to make the new value differ.
     */
    private val _refreshMapPosition =
        MutableStateFlow<MapPositionRequest>(MapPositionRequest.UpdateGeoPoint())
    val refreshMapPosition = _refreshMapPosition.asStateFlow()

    /**
     * With replay 2, a collector that subscribes late, such as a recreated map, still gets the
     * last two requests. The 5 extra slots let tryEmit succeed without suspending while a
     * collector is slow. Once all 7 slots are full, tryEmit returns false and that request is
     * lost.
     */
    val refreshAnnotations = MutableSharedFlow<MapDisplayRequest>(
        replay = 2,
        extraBufferCapacity = 5,
    )

    /**
     * Starts as NONE, so the camera follows nothing until followUserPosition or
     * followUserOrientation is called.
     */
    private val _mapCameraMode = MutableStateFlow(MapCameraMode.NONE)
    val mapCameraMode: StateFlow<MapCameraMode> = _mapCameraMode.asStateFlow()

    init {
        // Start on the user's location when known, otherwise on a default point without zoom
        val currentLocation = geoLocationManager.getCurrentLocationAsGeoPoint()
        // A null zoom leaves the zoom level to the map, so the fallback point is centred without
        // zooming in.
        _refreshMapPosition.value = MapPositionRequest.UpdateGeoPoint(
            geoPoint = currentLocation ?: GeoPoint(48.8601128, 2.3412120000000414),
            zoom = if (currentLocation != null) 15.0 else null,
        )
    }

    fun zoomToUserLocation() {
        // Does nothing while no location is known, so the camera stays put.
        geoLocationManager.getCurrentLocationAsGeoPoint()?.let { currentLocation ->
            _refreshMapPosition.value = MapPositionRequest.UpdateGeoPoint(
                geoPoint = currentLocation,
                zoom = 15.0,
            )
        }
    }

    fun followUserPosition() {
        _mapCameraMode.value = MapCameraMode.FOLLOW_POSITION
    }

    fun followUserOrientation() {
        _mapCameraMode.value = MapCameraMode.FOLLOW_ORIENTATION
    }

    fun stopFollowUser() {
        _mapCameraMode.value = MapCameraMode.NONE
    }

    fun zoomToArea(bounds: Bounds) {
        _refreshMapPosition.value = MapPositionRequest.UpdateBounds(
            bounds = bounds,
        )
    }

    /**
     * Re-sends the current request with refresh flipped, for example from false to true, so the
     * StateFlow emits it again and the map returns to the last requested position.
     */
    fun refreshLastManualMapPosition() {
        val last = _refreshMapPosition.value
        when (last) {
            is MapPositionRequest.UpdateGeoPoint -> _refreshMapPosition.value = last.copy(
                refresh = !last.refresh
            )
            is MapPositionRequest.UpdateBounds -> _refreshMapPosition.value = last.copy(
                refresh = !last.refresh
            )
        }
    }

    fun navigateToGeoPoint(geoPoint: GeoPoint) {
        _refreshMapPosition.value = MapPositionRequest.UpdateGeoPoint(
            geoPoint = geoPoint,
        )
    }

    fun setBearing(bearing: Double) {
        // Acts only while the last request is a point; a bounds request is left as it is. The new
        // request carries the bearing and the flipped refresh flag, and its other fields come from
        // UpdateGeoPoint's defaults.
        when (val last = _refreshMapPosition.value) {
            is MapPositionRequest.UpdateGeoPoint -> _refreshMapPosition.value = MapPositionRequest.UpdateGeoPoint(
                bearing = bearing,
                refresh = !last.refresh
            )
            else -> Unit
        }
    }

    /******************/
    /*  VIEWPORT      */
    /******************/

    var currentViewPort: ViewPort = ViewPort()

    /**
     * A plain var with no flow behind it, so setting it redraws nothing; readers see it on their
     * next access.
     */
    fun setViewPort(minLat: Double, minLon: Double, maxLat: Double, maxLon: Double) {
        currentViewPort = ViewPort(minLat, minLon, maxLat, maxLon)
    }

    /*****************/
    /*    DISPLAY    */
    /*****************/

    fun displaySearchMinimalPoiModels(
        searchMinimalPoiModels: List<SearchMinimalPoiModel>,
        displayMarkerIndex: Int? = null,
    ) {
        // tryEmit never suspends, so this can be called from the main thread. A false result when
        // the buffer is full is not checked.
        refreshAnnotations.tryEmit(
            MapDisplayRequest.Pois(
                searchMinimalPoiModels = searchMinimalPoiModels,
                selectedId = displayMarkerIndex,
            )
        )
    }

    /**
     * Shows one point with the highlighted (arrival) marker, through the POI layer.
     */
    fun displayPlace(geoPoint: GeoPoint) {
        // The single place gets id 0 and selected index 0, so it is drawn with the highlighted
        // marker.
        displaySearchMinimalPoiModels(listOf(SearchMinimalPoiModel.Parking(id = 0, geoPoint = geoPoint)), 0)
    }

    fun displayMinimalRides(
        minimalRides: List<MinimalRide>,
        focusRide: MinimalRide? = null,
    ) {
        // A null focusRide sends the rides with no ride singled out.
        refreshAnnotations.tryEmit(MapDisplayRequest.Rides(minimalRides, focusRide))
    }

    fun displayRide(ride: Ride) {
        refreshAnnotations.tryEmit(MapDisplayRequest.ExploreRide(ride))
    }

    fun displayItinerary(itinerary: Itinerary) {
        refreshAnnotations.tryEmit(MapDisplayRequest.Itinerary(itinerary))
    }

    /**
     * Draws the selected itinerary of the list; an index outside the list draws nothing.
     */
    fun displayItineraries(selectedItineraryIndex: Int, itineraries: List<Itinerary>) {
        itineraries.getOrNull(selectedItineraryIndex)?.let { displayItinerary(it) }
    }

    fun displayRideSet(rideSet: RideSet, rides: List<MinimalRide>) {
        refreshAnnotations.tryEmit(MapDisplayRequest.ExploreRideSet(rideSet, rides))
    }

    fun displayRideSets(minimalRideSets: List<MinimalRideSet>) {
        refreshAnnotations.tryEmit(MapDisplayRequest.RideSets(minimalRideSets))
    }

    fun displayUserTrace(geometry: List<GeoPoint>, pauseIndices: List<Int>) {
        // toMutableList builds new lists, so later changes to the caller's lists do not reach the
        // emitted request.
        refreshAnnotations.tryEmit(MapDisplayRequest.UserTrace(geometry.toMutableList(), pauseIndices.toMutableList()))
    }

    fun updateLiveUserTrace(nextGeoPoint: GeoPoint) {
        // Sends a single point to add to the live trace, with no full trace attached.
        refreshAnnotations.tryEmit(MapDisplayRequest.LiveUserTrace(nextGeoPoint))
    }

    fun refreshLiveUserTrace(trace: UserTrace?) {
        // Sends the whole trace with no new point, so the drawn trace is rebuilt from it; the
        // trace may be null.
        refreshAnnotations.tryEmit(MapDisplayRequest.LiveUserTrace(null, trace))
    }

    fun refreshAll() {
        // None carries no data; it only asks collectors to redraw.
        refreshAnnotations.tryEmit(MapDisplayRequest.None)
    }

    /******************/
    /*   NAVIGATION   */
    /******************/

    /**
     * Reports layer of the map while one is shown; the Compose map draws none, so it stays null.
     */
    var reportManager: ReportMapViewModelRenderer? = null

    /**
     * Theme asked by the screen; while null, getMapStyle takes the theme of the preferences.
     */
    private val _mapTheme = MutableStateFlow<MapTheme?>(null)

    /**
     * Overlays MapBoxMap shows once its style is loaded; all hidden until a screen asks for the
     * preferences' ones.
     */
    private val _mapOverlaysConfigurator = MutableStateFlow(MapOverlaysConfigurator.allHidden())
    val mapOverlaysConfigurator: StateFlow<MapOverlaysConfigurator> = _mapOverlaysConfigurator.asStateFlow()

    /**
     * Where the navigation draws the rider: a position and its bearing. While null, the location
     * component shows the device location.
     */
    private val _gpsCursor = MutableStateFlow<Pair<GeoPoint, Double>?>(null)
    val gpsCursor: StateFlow<Pair<GeoPoint, Double>?> = _gpsCursor.asStateFlow()

    private val _isGpsCursorEnabled = MutableStateFlow(true)
    val isGpsCursorEnabled: StateFlow<Boolean> = _isGpsCursorEnabled.asStateFlow()

    /**
     * mapTheme is a MapTheme name; null keeps the theme of the preferences.
     */
    fun setMapStyle(mapTheme: String?) {
        // A null name clears the override, and getMapStyle then reads map_theme from the
        // preferences.
        _mapTheme.value = mapTheme?.let { MapTheme.getValueOf(it) }
    }

    fun updateMapOverlaysConfiguratorWithPrefs() {
        _mapOverlaysConfigurator.value = MapOverlaysConfigurator.fromPrefs(prefs)
    }

    /**
     * The itinerary being ridden; the part already ridden is drawn by
     * updateNavigationOnTrackItinerary as the rider goes.
     */
    fun displayNavigationItinerary(
        currentItinerary: Itinerary,
        itineraries: List<Itinerary>,
        completedGeometry: List<GeoPoint>,
        isOverview: Boolean = false,
    ) {
        refreshAnnotations.tryEmit(MapDisplayRequest.Itinerary(currentItinerary))
    }

    /**
     * Appends the rider's snapped position to the part of the itinerary already ridden.
     */
    fun updateNavigationOnTrackItinerary(geoPoint: GeoPoint) {
        updateLiveUserTrace(geoPoint)
    }

    /**
     * Off the itinerary: the way from the rider's position to the closest point of the itinerary.
     */
    fun updateNavigationOffTrackItinerary(currentGeoPoint: GeoPoint, projectionGeoPoint: GeoPoint) {
        // A two-point trace with no pause indices draws a straight segment from the rider to the
        // projection.
        refreshAnnotations.tryEmit(
            MapDisplayRequest.UserTrace(mutableListOf(currentGeoPoint, projectionGeoPoint), mutableListOf())
        )
    }

    fun displayBikeStations(bikeStations: List<BikeStation>) {
        // No selected index is passed, so no station is highlighted. Available bikes add classic
        // and electric bikes, for example 3 + 2 gives 5. Any status other than OPEN is mapped to
        // CLOSED.
        displaySearchMinimalPoiModels(bikeStations.map { station ->
            SearchMinimalPoiModel.Station(
                id = station.id.toInt(),
                geoPoint = station.location,
                updated = station.updated,
                label = station.label,
                address = station.address,
                capacity = station.capacity,
                availableBikes = station.availableClassicBikes + station.availableEBikes,
                availablePlaces = station.availablePlaces,
                status = if (station.status == BikeStation.Status.OPEN) MinimalBikeStation.Status.OPEN else MinimalBikeStation.Status.CLOSED,
            )
        })
    }

    /**
     * Frames the bounds with the navigation camera (tilt and bearing) and shows the GPS cursor at
     * their centre.
     */
    fun updateGpsBoundsAndCursor(bounds: Bounds, tilt: Double, bearing: Double) {
        // The bounds request carries the navigation tilt and bearing, so the framed view matches
        // the cursor's heading.
        _refreshMapPosition.value = MapPositionRequest.UpdateBounds(
            bounds = bounds,
            bearing = bearing,
            tilt = tilt,
        )
        // The cursor gets the same bearing as the camera and sits at the centre of the bounds.
        updateGpsCursor(bounds.center, bearing)
    }

    /**
     * Moves the GPS cursor only; the camera stays where it is.
     */
    fun updateGpsCursor(geoPoint: GeoPoint, bearing: Double) {
        _gpsCursor.value = Pair(geoPoint, bearing)
        // Re-enables the cursor, so a position update after disableGpsCursor makes it visible
        // again.
        _isGpsCursorEnabled.value = true
    }

    fun disableGpsCursor() {
        // Keeps the last cursor position, so only the enabled flag changes.
        _isGpsCursorEnabled.value = false
    }

    /**
     * The cursor shows the device location again.
     */
    fun restoreUserLocation() {
        // Clearing the pair makes the location component show the device location, and the cursor
        // is enabled again for that.
        _gpsCursor.value = null
        _isGpsCursorEnabled.value = true
    }

    /******************/
    /*      MAP       */
    /******************/

    fun getMapStyle(context: Context): String {
        // A theme set through setMapStyle wins over the map_theme preference.
        val mapTheme = _mapTheme.value ?: MapTheme.getValueOf(prefs.getString("map_theme"))
        val tileserverUrl = prefs.getString("tileserver_url")
        // When tileserver_url contains "custom" and a non-empty custom URL is stored, that URL is
        // returned as the whole style. The theme filename is not added to it in that case.
        if (!tileserverUrl.isNullOrEmpty() && tileserverUrl.contains("custom")) {
            val customUrl = prefs.getString("tileserver_url_custom")
            if (!customUrl.isNullOrEmpty()) {
                return customUrl
            }
        }
        // The filename is appended straight after the base path, so a stored base path must end
        // with its own separator.
        return getTileServerBasePath(prefs) + mapTheme.getFilename(prefs, context, remoteConfigManager)
    }

    fun getTileServerBasePath(prefs: SharedPreferencesRepository): String {
        // A null or empty tileserver_url falls back to the built-in base path; any other stored
        // value is used as it is.
        return prefs.getString("tileserver_url").takeIf {
            it.isNullOrEmpty().not()
        } ?: "https://tileserver.example/styles/"
    }
}
