/*
 * Turns each MapDisplayRequest collected from a flow into drawing work on a Mapbox MapView, using
 * one symbol or line annotation manager per kind of content. emit takes a permit from the shared
 * semaphore and waits asynchronously for the map and its style. It then creates any manager the
 * request needs on first use, hands the request data to a display extension, and gives the permit
 * back at the end of the style callback. The managers live in MutableState objects owned by the
 * caller, so they persist across requests, and several request kinds reuse the same manager. A
 * None request empties every manager that exists without discarding it.
 */
package fr.nornetor.views.map.ui

import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.plugins.annotation.LineManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import fr.nornetor.views.map.ui.extensions.displayItinerary
import fr.nornetor.views.map.ui.extensions.displayPois
import fr.nornetor.views.map.ui.extensions.displayRide
import fr.nornetor.views.map.ui.extensions.displayRideSet
import fr.nornetor.views.map.ui.extensions.displayRideSets
import fr.nornetor.views.map.ui.extensions.displayRides
import fr.nornetor.views.map.ui.extensions.displayUserTrace
import fr.nornetor.views.map.ui.extensions.refreshLiveUserTrace
import fr.nornetor.views.map.ui.extensions.updateLiveUserTrace
import fr.nornetor.views.map.viewmodels.MapDisplayRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Semaphore
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/**
 * onMapClick receives the integer stored in the data of a clicked symbol or line. Delegates that
 * already hold a manager are reused as they are rather than recreated.
 */
internal class MapBoxMapCollector(
    private val semaphore: Semaphore,
    private val map: MapView,
    private val locationLayerId: String,
    private val scope: CoroutineScope,
    poiSymbolManagerDelegate: MutableState<SymbolManager?>,
    private val onMapClick: (Int) -> Unit,
    userTraceLineManagerDelegate: MutableState<LineManager?>,
    traceSymbolManagerDelegate: MutableState<SymbolManager?>,
    liveTraceLineManagerDelegate: MutableState<LineManager?>,
    pastLiveTraceLineManagerDelegate: MutableState<LineManager?>,
    rideSymbolManagerDelegate: MutableState<SymbolManager?>,
    itineraryLineManagerDelegate: MutableState<LineManager?>,
    rideSetTraceLineManagerDelegate: MutableState<LineManager?>
) : FlowCollector<MapDisplayRequest> {
    /**
     * Each property reads and writes through its MutableState, so a manager created here is stored
     * in the caller's state and is seen by the next emit and by any other holder of the same
     * state.
     */
    private var poiSymbolManager by poiSymbolManagerDelegate
    private var userTraceLineManager by userTraceLineManagerDelegate
    private var traceSymbolManager by traceSymbolManagerDelegate
    private var liveTraceLineManager by liveTraceLineManagerDelegate
    private var pastLiveTraceLineManager by pastLiveTraceLineManagerDelegate
    private var rideSymbolManager by rideSymbolManagerDelegate
    private var itineraryLineManager by itineraryLineManagerDelegate
    private var rideSetTraceLineManager by rideSetTraceLineManagerDelegate

    /**
     * Each call takes one permit and the style callback returns it. So when the semaphore has a
     * single permit, a new request waits until the previous one has reached the end of its
     * callback, and requests never work on the shared managers at the same time.
     */
    override suspend fun emit(request: MapDisplayRequest) {
        // Released once the style callback has handled the request
        semaphore.acquire()

        // A request is handled only once both the map and its style are loaded, because every
        // manager constructor below needs the Style instance.
        map.getMapAsync { mapBox ->
            mapBox.getStyle { style ->
                when (request) {
                    is MapDisplayRequest.Pois -> {
                        // Created lazily on the first Pois request. The click listener is attached
                        // inside this null check, so the manager gets exactly one listener however
                        // many requests follow.
                        if (poiSymbolManager == null) {
                            // The fourth constructor argument is the layer the annotations are
                            // placed below, so these symbols are drawn under the location layer.
                            poiSymbolManager = SymbolManager(
                                map,
                                mapBox,
                                style,
                                locationLayerId
                            )
                            // A symbol with no data, or data with no integer, triggers nothing;
                            // otherwise its integer is passed to onMapClick.
                            poiSymbolManager!!.addClickListener { symbol ->
                                symbol.data?.asInt?.let {
                                    onMapClick(
                                        it
                                    )
                                }
                                // Returning false reports the click as not consumed.
                                return@addClickListener false
                            }
                        }
                        // The same manager is used for every Pois request; selectedId is forwarded
                        // unchanged with the POI models.
                        map.displayPois(
                            poiSymbolManager!!,
                            request.searchMinimalPoiModels,
                            request.selectedId
                        )
                    }

                    is MapDisplayRequest.UserTrace -> {
                        // This line manager is shared with the ExploreRide and Rides branches, so
                        // traces and rides are drawn through the same annotations.
                        if (userTraceLineManager == null) {
                            userTraceLineManager = LineManager(
                                map,
                                mapBox,
                                style,
                                "coderoad_other"
                            )
                        }
                        // traceSymbolManager is also used by the LiveUserTrace and Itinerary
                        // branches, and whichever request arrives first creates it. Unlike the POI
                        // and ride symbol managers, it never gets a click listener.
                        if (traceSymbolManager == null) {
                            traceSymbolManager = SymbolManager(
                                map,
                                mapBox,
                                style,
                                locationLayerId
                            )
                        }
                        // The line manager and the symbol manager are passed together, along with
                        // the style, the geometry and the pause indices.
                        map.displayUserTrace(
                            userTraceLineManager!!,
                            traceSymbolManager!!,
                            request.geometry,
                            request.pauseIndices,
                            style
                        )
                    }

                    is MapDisplayRequest.LiveUserTrace -> {
                        // Live requests keep two line managers apart: liveTraceLineManager takes
                        // incremental points, and pastLiveTraceLineManager is passed only to the
                        // full refresh below. All three managers are created before either branch
                        // runs, even when the request carries no data.
                        if (liveTraceLineManager == null) {
                            liveTraceLineManager = LineManager(
                                map,
                                mapBox,
                                style,
                                "coderoad_other"
                            )
                        }
                        if (pastLiveTraceLineManager == null) {
                            pastLiveTraceLineManager = LineManager(
                                map,
                                mapBox,
                                style,
                                "coderoad_other"
                            )
                        }
                        if (traceSymbolManager == null) {
                            traceSymbolManager = SymbolManager(
                                map,
                                mapBox,
                                style,
                                locationLayerId
                            )
                        }

                        // A non-null nextPoint takes the incremental path. userTrace is used only
                        // when nextPoint is null or that call yields null, and when both are null
                        // nothing is drawn.
                        request.nextPoint?.let {
                            map.updateLiveUserTrace(
                                liveTraceLineManager!!,
                                it
                            )
                        } ?: request.userTrace?.let {
                            // A full redraw from userTrace receives both live line managers and
                            // the trace symbol manager.
                            map.refreshLiveUserTrace(
                                pastLiveTraceLineManager!!,
                                liveTraceLineManager!!,
                                traceSymbolManager!!,
                                it,
                                style
                            )
                        }
                    }

                    is MapDisplayRequest.ExploreRide -> {
                        // rideSymbolManager is shared with the Rides branch, and whichever branch
                        // runs first attaches its single click listener.
                        if (rideSymbolManager == null) {
                            rideSymbolManager = SymbolManager(
                                map,
                                mapBox,
                                style,
                                locationLayerId
                            )
                            // As with POIs, a non-null integer in the symbol data goes to
                            // onMapClick.
                            rideSymbolManager!!.addClickListener { symbol ->
                                symbol.data?.asInt?.let {
                                    onMapClick(
                                        it
                                    )
                                }
                                return@addClickListener false
                            }
                        }

                        // This reuses the trace line manager of UserTrace and Rides requests.
                        if (userTraceLineManager == null) {
                            userTraceLineManager = LineManager(
                                map,
                                mapBox,
                                style,
                                "coderoad_other"
                            )
                        }

                        // A single ride is drawn with the shared ride symbol manager and the
                        // shared trace line manager.
                        map.displayRide(
                            rideSymbolManager!!,
                            userTraceLineManager!!,
                            request.ride
                        )
                    }

                    is MapDisplayRequest.Itinerary -> {
                        // Itinerary has its own line manager but shares traceSymbolManager with
                        // the user trace requests.
                        if (itineraryLineManager == null) {
                            itineraryLineManager = LineManager(
                                map,
                                mapBox,
                                style,
                                "coderoad_other"
                            )
                        }
                        if (traceSymbolManager == null) {
                            traceSymbolManager = SymbolManager(
                                map,
                                mapBox,
                                style,
                                locationLayerId
                            )
                        }
                        // The symbol manager comes first and the line manager second here, the
                        // reverse of the order used for displayUserTrace.
                        map.displayItinerary(
                            traceSymbolManager!!,
                            itineraryLineManager!!,
                            request.itinerary
                        )
                    }

                    is MapDisplayRequest.ExploreRideSet -> {
                        // Unlike the other managers, the ride set line manager is replaced on
                        // every ExploreRideSet request. Both branches build an identical new
                        // LineManager; the only difference is that an existing one is destroyed
                        // first.
                        rideSetTraceLineManager = if (rideSetTraceLineManager == null) {
                            LineManager(
                                map,
                                mapBox,
                                style,
                                "coderoad_other"
                            )
                        } else {
                            // The old manager is destroyed before being replaced. The new one then
                            // gets its own listener below, so each listener added here belongs to
                            // exactly one manager.
                            rideSetTraceLineManager!!.onDestroy()
                            LineManager(
                                map,
                                mapBox,
                                style,
                                "coderoad_other"
                            )
                        }
                        // The line manager receives the ride set and its rides in one call.
                        map.displayRideSet(
                            rideSetTraceLineManager!!,
                            request.rideSet,
                            request.rides
                        )
                        // Lines carry the integer id in their data just as symbols do; a click on
                        // a line without an integer does nothing.
                        rideSetTraceLineManager!!.addClickListener { line ->
                            line.data?.asInt?.let {
                                onMapClick(
                                    it
                                )
                            }
                            return@addClickListener false
                        }
                    }

                    is MapDisplayRequest.Rides -> {
                        // The lazy creation and one-time listener are the same as in ExploreRide,
                        // since both branches use rideSymbolManager.
                        if (rideSymbolManager == null) {
                            rideSymbolManager = SymbolManager(
                                map,
                                mapBox,
                                style,
                                locationLayerId
                            )
                            rideSymbolManager!!.addClickListener { symbol ->
                                symbol.data?.asInt?.let {
                                    onMapClick(
                                        it
                                    )
                                }
                                return@addClickListener false
                            }
                        }
                        // This is the same shared trace line manager as in UserTrace and
                        // ExploreRide.
                        if (userTraceLineManager == null) {
                            userTraceLineManager = LineManager(
                                map,
                                mapBox,
                                style,
                                "coderoad_other"
                            )
                        }
                        // selectedRide is forwarded together with searchMinimalRides.
                        map.displayRides(
                            rideSymbolManager!!,
                            userTraceLineManager!!,
                            request.searchMinimalRides,
                            request.selectedRide
                        )
                    }

                    is MapDisplayRequest.RideSets -> {
                        // The replace-on-every-request rule is the same as in ExploreRideSet. Both
                        // branches share rideSetTraceLineManager, so switching between them
                        // destroys the manager the other one created.
                        rideSetTraceLineManager = if (rideSetTraceLineManager == null) {
                            LineManager(
                                map,
                                mapBox,
                                style,
                                "coderoad_other"
                            )
                        } else {
                            rideSetTraceLineManager!!.onDestroy()
                            LineManager(
                                map,
                                mapBox,
                                style,
                                "coderoad_other"
                            )
                        }
                        map.displayRideSets(
                            rideSetTraceLineManager!!,
                            request.minimalRideSets
                        )
                        // The listener is attached to the fresh manager after it has drawn the
                        // sets.
                        rideSetTraceLineManager!!.addClickListener { line ->
                            line.data?.asInt?.let {
                                onMapClick(
                                    it
                                )
                            }
                            return@addClickListener false
                        }
                    }

                    is MapDisplayRequest.None -> {
                        // Inside each let, the parameter named map is the manager, not the
                        // MapView. deleteAll clears the annotations but keeps each manager, so
                        // later requests reuse them, and managers that are still null are skipped.
                        poiSymbolManager?.let { map ->
                            map.deleteAll()
                        }
                        rideSymbolManager?.let { map ->
                            map.deleteAll()
                        }
                        liveTraceLineManager?.let { map ->
                            map.deleteAll()
                        }
                        pastLiveTraceLineManager?.let { map ->
                            map.deleteAll()
                        }
                        userTraceLineManager?.let { map ->
                            map.deleteAll()
                        }
                        traceSymbolManager?.let { map ->
                            map.deleteAll()
                        }
                        itineraryLineManager?.let { map ->
                            map.deleteAll()
                        }
                        rideSetTraceLineManager?.let { map ->
                            map.deleteAll()
                        }
                    }
                }
                // The permit is released at the end of the style callback whichever branch ran,
                // including None.
                semaphore.release()
            }
        }
        // emit returns as soon as getMapAsync has been called, before the request is drawn; only
        // the semaphore holds back the next emit.
        return
    }
}
