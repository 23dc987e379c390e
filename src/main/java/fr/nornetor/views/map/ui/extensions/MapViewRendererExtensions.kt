/*
 * Extension functions on MapView that turn app data (POIs, recorded user traces, rides, ride sets
 * and itineraries) into Mapbox symbol and line annotations. Most functions wait for the map and
 * its style through getMapAsync and getStyle, register any marker bitmaps they need on the style
 * under a string id, build lists of SymbolOptions and LineOptions, then clear the given manager
 * with deleteAll and create the new batch, so each call replaces what that manager showed before.
 * The user-trace functions take an already loaded Style and run immediately, splitting the trace
 * at pause indices into separate line segments with pause and resume markers.
 * getRideStepMarkerBitmap draws the numbered step icons that displayRide places on the map.
 */
package fr.nornetor.views.map.ui.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.gson.Gson
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.LineManager
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import com.mapbox.mapboxsdk.utils.ColorUtils
import fr.nornetor.R
import fr.nornetor.core.bikestations.BikeStation
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.utils.Bitmaps
import fr.nornetor.core.utils.PoiCategoryCodes
import fr.nornetor.views.map.mapbox.layers.MapboxBikeStationMarker
import fr.nornetor.views.map.mapbox.layers.MapboxUserTraceLine
import fr.nornetor.views.map.mapbox.renderers.utils.MapboxRendererUtils
import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.data.rides.MinimalRideSet
import fr.telronex.nornetor.data.rides.Ride
import fr.telronex.nornetor.data.rides.RideSet
import fr.telronex.nornetor.data.stations.MinimalBikeStation
import fr.telronex.nornetor.data.userTraceRecording.UserTrace
import fr.telronex.nornetor.ui.map.SearchMinimalPoiModel
import fr.telronex.nornetor.ui.map.geoPoint
import fr.telronex.nornetor.ui.map.id
import org.joda.time.DateTime

/**
 * Shows one marker per POI, replacing everything the symbol manager held. The work runs inside the
 * getMapAsync and getStyle callbacks, so markers appear once the style is ready, not when this
 * returns. Each POI's icon depends on its subtype, and the POI whose id equals highlightedPoiId
 * gets the arrival marker instead. A null highlightedPoiId matches no POI.
 */
fun MapView.displayPois(
    symbolManager: SymbolManager,
    minimalPoiList: List<SearchMinimalPoiModel>,
    highlightedPoiId: Int?
) {
    // The style is needed both to check for and register icon images and to place symbols that
    // refer to those images by name.
    getMapAsync { map ->
        map.getStyle { style ->
            val symbolOptionsList = mutableListOf<SymbolOptions>()
            // The icon name and bitmap are set by the subtype branch, then possibly overridden by
            // the highlight check, before being used for the symbol and the style image.
            var drawableName: String? = null
            var bitmap: Bitmap? = null
            for (poi in minimalPoiList) {
                when (poi) {
                    is SearchMinimalPoiModel.Parking -> {
                        drawableName = context.resources.getResourceName(R.drawable.ic_marker_parking)
                        bitmap = ContextCompat.getDrawable(context, R.drawable.ic_marker_parking)?.toBitmap()
                    }
                    is SearchMinimalPoiModel.Station -> {
                        // Any status other than MinimalBikeStation.Status.CLOSED maps to OPEN, so
                        // the marker shows only those two states.
                        var status = BikeStation.Status.OPEN
                        if (poi.status == MinimalBikeStation.Status.CLOSED) {
                            status = BikeStation.Status.CLOSED
                        }
                        // A full BikeStation is built from the minimal POI, with the fields it
                        // lacks passed as null, only so MapboxBikeStationMarker can compute the
                        // image id for it.
                        val station = BikeStation(
                            poi.id.toLong(),
                            poi.geoPoint.latitude,
                            poi.geoPoint.longitude,
                            null,
                            null,
                            null,
                            null,
                            null,
                            DateTime(poi.updated?.toEpochMilliseconds()),
                            poi.capacity,
                            poi.availableBikes,
                            poi.availablePlaces,
                            status,
                            false
                        )
                        // The bitmap is looked up from MapboxBikeStationMarker.bitmaps under the
                        // marker's image id. If no entry exists, bitmap is null and the
                        // image-registration check below skips it.
                        drawableName = MapboxBikeStationMarker(context, station).imageId
                        bitmap = MapboxBikeStationMarker.bitmaps[drawableName]
                    }
                    is SearchMinimalPoiModel.Poi -> {
                        val representation =
                            PoiCategoryCodes.Code.fromString(poi.displayablePoiCategory.name).representation
                        drawableName = context.resources.getResourceName(representation.marker)
                        bitmap = ContextCompat.getDrawable(context, representation.marker)?.toBitmap()
                    }
                }
                // The highlight check comes after the subtype branch so the arrival marker always
                // wins over the category icon for the selected POI.
                if (poi.id == highlightedPoiId) {
                    drawableName =
                        context.resources.getResourceName(R.drawable.ic_itinerary_arrival_marker)
                    bitmap = ContextCompat.getDrawable(context, R.drawable.ic_itinerary_arrival_marker)?.toBitmap()
                }
                // The POI id is attached as JSON data so it can be read back from the created
                // annotation. The bottom anchor puts the marker tip on the coordinate.
                val symbolOptions: SymbolOptions = SymbolOptions()
                    .withData(Gson().toJsonTree(poi.id))
                    .withIconAnchor("bottom")
                    .withIconSize(1.0f)
                    .withIconImage(drawableName)
                    .withLatLng(LatLng(poi.geoPoint.latitude, poi.geoPoint.longitude))
                symbolOptionsList.add(symbolOptions)
                // Images are keyed by resource name and added only when the style lacks them, so
                // repeated POIs of the same kind register their bitmap once.
                if (drawableName != null && bitmap != null && style.getImage(drawableName) == null) {
                    style.addImage(drawableName, bitmap)
                }
            }
            // Overlap is allowed so nearby POIs are all drawn rather than some being hidden by
            // collision.
            symbolManager.setIconAllowOverlap(true)
            // Old symbols are removed only now, after the new list is fully built, so the manager
            // goes straight from the old set to the new one.
            symbolManager.deleteAll()
            symbolManager.create(symbolOptionsList)
        }
    }
}

/**
 * Draws a finished user trace at once on the given, already loaded style. It adds a departure
 * marker at the first point, an arrival marker at the last point, one line per segment between
 * pauses, and pause and resume markers. pauseIndices must be ascending indices into geometry. An
 * index out of range throws, and a descending pair makes subList throw.
 */
fun MapView.displayUserTrace(
    traceLineManager: LineManager,
    traceSymbolManager: SymbolManager,
    geometry: List<GeoPoint>,
    pauseIndices: List<Int>,
    style: Style
) {
    // The four marker icons are registered on the style under their resource names before any
    // symbol refers to them.
    val departureMarkerIcon = context.resources.getResourceName(R.drawable.ic_itinerary_departure_marker)
    val arrivalMarkerIcon = context.resources.getResourceName(R.drawable.ic_itinerary_arrival_marker)
    val pauseMarkerIcon = context.resources.getResourceName(R.drawable.ic_marker_pause)
    val resumeMarkerIcon = context.resources.getResourceName(R.drawable.ic_marker_resume)

    val departureIcon =
        ContextCompat.getDrawable(context, R.drawable.ic_itinerary_departure_marker)!!.toBitmap()
    val arrivalIcon =
        ContextCompat.getDrawable(context,R.drawable.ic_itinerary_arrival_marker)!!.toBitmap()
    val pauseIcon =
        ContextCompat.getDrawable(context, R.drawable.ic_marker_pause)!!.toBitmap()
    val resumeIcon =
        ContextCompat.getDrawable(context, R.drawable.ic_marker_resume)!!.toBitmap()

    style.addImage(departureMarkerIcon, departureIcon)
    style.addImage(arrivalMarkerIcon, arrivalIcon)
    style.addImage(pauseMarkerIcon, pauseIcon)
    style.addImage(resumeMarkerIcon, resumeIcon)

    // Both managers are cleared before the empty-geometry check, so an empty geometry leaves the
    // trace area blank.
    traceLineManager.deleteAll()
    traceSymbolManager.deleteAll()

    val symbolOptionsList = mutableListOf<SymbolOptions>()


    // Both first() and last() need at least one point. With a single point, both markers sit on
    // the same coordinate.
    if (geometry.isNotEmpty()) {
        // The departure marker keeps the default anchor and is drawn at 0.3 size, while the
        // arrival marker below is larger and bottom-anchored like a pin.
        val departureMarker: SymbolOptions = SymbolOptions()
            .withIconSize(0.3f)
            .withIconImage(departureMarkerIcon)
            .withLatLng(LatLng(geometry.first().latitude, geometry.first().longitude))
        symbolOptionsList.add(departureMarker)
        val arrivalMarker: SymbolOptions = SymbolOptions()
            .withIconSize(0.7f)
            .withIconImage(arrivalMarkerIcon)
            .withIconAnchor("bottom")
            .withLatLng(LatLng(geometry.last().latitude, geometry.last().longitude))
        symbolOptionsList.add(arrivalMarker)
        // Add line of route
        // Handle pauses if any
        if (pauseIndices.isEmpty()) {
            // With no pauses the whole geometry becomes one line.
            MapboxUserTraceLine(context, geometry).also {
                traceLineManager.create(MapboxRendererUtils.getLineOptions(listOf(it)))
            }
        }
        else {
            // prevPauseIndex marks where the next segment starts, which is the point right after
            // the previous pause.
            var prevPauseIndex = 0
            // Each segment runs from prevPauseIndex to pauseIndex inclusive, and the next one
            // starts at pauseIndex + 1, so the stretch between a pause point and the following
            // point is never drawn. For example, with 10 points and pauses [3, 6], the segments
            // are 0..3 and 4..6, and the tail 7..9 is added after the loop.
            for (pauseIndex in pauseIndices) {
                val geoPause = geometry[pauseIndex]
                // subList's end bound is exclusive, so pauseIndex + 1 includes the pause point
                // itself in the segment.
                MapboxUserTraceLine(context, geometry.subList(prevPauseIndex, pauseIndex + 1)).also {
                    traceLineManager.create(MapboxRendererUtils.getLineOptions(listOf(it)))
                }
                val pauseMarker: SymbolOptions = SymbolOptions()
                    .withIconSize(1.1f)
                    .withIconImage(pauseMarkerIcon)
                    .withLatLng(LatLng(geoPause.latitude, geoPause.longitude))
                symbolOptionsList.add(pauseMarker)
                // A pause at the last index has no following point, so it gets no resume marker.
                if(pauseIndex+1 < geometry.size) {
                    val geoResume = geometry[pauseIndex+1]
                    // A resume marker is added only when the resume point is at least 50 (in
                    // GeoPoint.distanceTo units) from the pause point. For short gaps, only the
                    // pause marker shows.
                    if(geoPause.distanceTo(geoResume)>=50) {
                        val resumeMarker: SymbolOptions = SymbolOptions()
                            .withIconSize(1.1f)
                            .withIconImage(resumeMarkerIcon)
                            .withLatLng(LatLng(geoResume.latitude, geoResume.longitude))

                        symbolOptionsList.add(resumeMarker)
                    }
                }
                // Moves the next segment's start past the pause point, matching the point chosen
                // as the resume location.
                prevPauseIndex = pauseIndex+1
            }
            // The tail after the last pause is drawn only if points remain. With pauses [3, 9] on
            // 10 points, 9 + 1 is not less than 10, so no tail line is created.
            if(pauseIndices.last() + 1 < geometry.size) {
                MapboxUserTraceLine(context, geometry.subList(pauseIndices.last() + 1, geometry.size)).also {
                    traceLineManager.create(MapboxRendererUtils.getLineOptions(listOf(it)))
                }
            }
        }
        // Symbols are created in one batch after all segments are built. Lines, by contrast, are
        // created one call per segment inside the loop.
        traceSymbolManager.setIconAllowOverlap(true)
        traceSymbolManager.create(symbolOptionsList)
    }
}

/**
 * Hands a single new point and the user-trace colour to
 * MapboxRendererUtils.addGeoPointToLineManager. Unlike refreshLiveUserTrace, it clears nothing, so
 * it is meant for incremental updates between full rebuilds.
 */
fun MapView.updateLiveUserTrace(liveTraceLineManager: LineManager, nextPoint: GeoPoint) {
    MapboxRendererUtils.addGeoPointToLineManager(
        liveTraceLineManager,
        nextPoint,
        context.getColor(R.color.itinerary_user_trace)
    )
}

/**
 * Rebuilds a trace being recorded from a UserTrace, using the same pause segmentation as
 * displayUserTrace. Segments that end in a pause go to userTracePastLineManager. The whole trace
 * when there are no pauses, or the part after the last pause, goes to userTraceLiveLineManager. No
 * departure or arrival markers are drawn here.
 */
fun MapView.refreshLiveUserTrace(
    userTracePastLineManager: LineManager,
    userTraceLiveLineManager: LineManager,
    traceSymbolManager: SymbolManager,
    userTrace: UserTrace,
    style: Style
) {
    // Both line managers are cleared up front, even when the geometry turns out to be empty.
    userTraceLiveLineManager.deleteAll()
    userTracePastLineManager.deleteAll()
    val pauseMarkerIcon = context.resources.getResourceName(R.drawable.ic_marker_pause)
    val resumeMarkerIcon = context.resources.getResourceName(R.drawable.ic_marker_resume)
    val pauseIcon =
        ContextCompat.getDrawable(context, R.drawable.ic_marker_pause)!!.toBitmap()
    val resumeIcon =
        ContextCompat.getDrawable(context, R.drawable.ic_marker_resume)!!.toBitmap()
    style.addImage(pauseMarkerIcon, pauseIcon)
    style.addImage(resumeMarkerIcon, resumeIcon)

    // Symbols are cleared only inside the non-empty branch below, so with an empty geometry the
    // previous pause and resume markers stay on the map while the lines are removed.
    val symbolOptionsList = mutableListOf<SymbolOptions>()


    // pauseIndices must be ascending and within the geometry bounds, or indexing and subList
    // throw.
    if (userTrace.geometry.isNotEmpty()) {

        // Handle pauses if any: finished segments go to the past line, the last one to the live line
        if (userTrace.pauseIndices.isEmpty()) {
            // With no pauses, the whole trace is still in progress and lands on the live line
            // manager.
            MapboxUserTraceLine(context, userTrace.geometry).also {
                userTraceLiveLineManager.create(MapboxRendererUtils.getLineOptions(listOf(it)))
            }
        }
        else {
            var prevPauseIndex = 0
            for (pauseIndex in userTrace.pauseIndices) {
                val geoPause = userTrace.geometry[pauseIndex]
                // Each segment up to and including a pause point is finished and goes to the past
                // line manager. For example, 8 points with pauses [2] give past 0..2 and live
                // 3..7.
                MapboxUserTraceLine(context, userTrace.geometry.subList(prevPauseIndex, pauseIndex + 1)).also {
                    userTracePastLineManager.create(MapboxRendererUtils.getLineOptions(listOf(it)))
                }
                val pauseMarker: SymbolOptions = SymbolOptions()
                    .withIconSize(1.1f)
                    .withIconImage(pauseMarkerIcon)
                    .withLatLng(LatLng(geoPause.latitude, geoPause.longitude))
                symbolOptionsList.add(pauseMarker)
                if(pauseIndex+1 < userTrace.geometry.size) {
                    val geoResume = userTrace.geometry[pauseIndex+1]
                    if(geoPause.distanceTo(geoResume)>=50) {
                        val resumeMarker: SymbolOptions = SymbolOptions()
                            .withIconSize(1.1f)
                            .withIconImage(resumeMarkerIcon)
                            .withLatLng(LatLng(geoResume.latitude, geoResume.longitude))

                        symbolOptionsList.add(resumeMarker)
                    }
                }
                prevPauseIndex = pauseIndex+1
            }
            // Only the stretch after the last pause is live. If the last pause is the final point,
            // the live line stays empty until new points are appended.
            if(userTrace.pauseIndices.last() + 1 < userTrace.geometry.size) {
                MapboxUserTraceLine(
                    context,
                    userTrace.geometry.subList(userTrace.pauseIndices.last() + 1, userTrace.geometry.size)
                ).also {
                    userTraceLiveLineManager.create(MapboxRendererUtils.getLineOptions(listOf(it)))
                }
            }
        }
        // Here deleteAll runs after the lines are built but before the new symbols are created,
        // replacing the old markers in one step.
        traceSymbolManager.setIconAllowOverlap(true)
        traceSymbolManager.deleteAll()
        traceSymbolManager.create(symbolOptionsList)
    }
}

/**
 * Shows one ride, replacing the current symbols and lines. It draws a two-layer route line along
 * the routeAToB itinerary, a numbered marker for each located step, an arrival marker at geoPointB
 * and a departure marker at geoPointA. All markers carry an id as JSON data: the step id for step
 * markers and the ride id for the endpoints.
 */
fun MapView.displayRide(symbolManager: SymbolManager, liveTraceLineManager: LineManager, ride: Ride) {
    getMapAsync { map ->
        map.getStyle { style ->
            val symbolOptionsList = mutableListOf<SymbolOptions>()
            val lineOptionsList = mutableListOf<LineOptions>()
            // liveTraceLineManager is cleared before the new route is built. Its new lines are
            // created only at the end.
            liveTraceLineManager.deleteAll()
            val departureMarkerIcon = context.resources.getResourceName(R.drawable.ic_itinerary_departure_marker)
            val strokeIcon = context.resources.getResourceName(R.drawable.itinerary_stroke)

            val arrivalMarkerIcon = context.resources.getResourceName(R.drawable.ic_itinerary_arrival_marker)

            val strokeBitmap = ContextCompat.getDrawable(context, R.drawable.itinerary_stroke)!!.toBitmap()
            val arrivalMarkerBitmap =
                ContextCompat.getDrawable(context, R.drawable.ic_itinerary_arrival_marker)!!.toBitmap()
            val departureMarkerBitmap =
                ContextCompat.getDrawable(context, R.drawable.ic_itinerary_departure_marker)!!.toBitmap()

            style.addImage(strokeIcon, strokeBitmap)

            val strokeGeoPoints = mutableListOf<LatLng?>()
            // If routeAToB, its itinerary or its geometry is null, the point list stays empty, and
            // the two route lines are still created with no points.
            ride.routeAToB?.getItinerary()?.geometry?.forEach { geoPoint ->
                strokeGeoPoints.add(LatLng(geoPoint.latitude, geoPoint.longitude))
            }

            // Steps with a null geoPoint get no marker.
            ride.steps.forEach { step ->
                step.geoPoint?.let { pos ->
                    val iconId = "${ride.id};${step.order}"
                    // The step icon id combines ride id and step order, so each numbered bitmap is
                    // drawn once and reused while the style keeps it. Two rides with the same id
                    // and order share one icon.
                    if (style.getImage(iconId) == null) {
                        style.addImage(iconId, getRideStepMarkerBitmap(step.order))
                    }
                    // Step markers use the default centre anchor, unlike the bottom-anchored
                    // arrival marker.
                    val marker: SymbolOptions = SymbolOptions()
                        .withData(Gson().toJsonTree(step.id))
                        .withIconSize(1.0f)
                        .withIconImage(iconId)
                        .withLatLng(LatLng(pos.latitude, pos.longitude))

                    symbolOptionsList.add(marker)

                }
            }
            // Add line of route
            val routeStroke: LineOptions = LineOptions()
                .withLatLngs(strokeGeoPoints)
                .withLineColor(
                    ColorUtils.colorToRgbaString(
                        ContextCompat.getColor(context, R.color.itinerary_ride_stoke)
                    )
                )
                .withLineWidth(7.0f)
                .withLineJoin("round")
            lineOptionsList.add(routeStroke)
            val route: LineOptions = LineOptions()
                .withLatLngs(strokeGeoPoints)
                .withLineColor(
                    ColorUtils.colorToRgbaString(
                        ContextCompat.getColor(context, R.color.itinerary_ride)
                    )
                )
                .withLineWidth(4.0f)
                .withLineJoin("round")
            lineOptionsList.add(route)
            // Both endpoint markers carry the ride id, so tapping either one resolves to the ride,
            // not to a step.
            val arrivalMarker: SymbolOptions = SymbolOptions()
                .withData(Gson().toJsonTree(ride.id))
                .withIconAnchor("bottom")
                .withIconSize(0.7f)
                .withIconImage(arrivalMarkerIcon)
                .withLatLng(LatLng(ride.geoPointB.latitude, ride.geoPointB.longitude))
            symbolOptionsList.add(arrivalMarker)
            // The departure marker is explicitly centre-anchored at 0.3 size, so it sits on the
            // point rather than above it.
            val departureMarker: SymbolOptions = SymbolOptions()
                .withData(Gson().toJsonTree(ride.id))
                .withIconAnchor("center")
                .withIconSize(0.3f)
                .withIconImage(departureMarkerIcon)
                .withLatLng(LatLng(ride.geoPointA.latitude, ride.geoPointA.longitude))
            symbolOptionsList.add(departureMarker)
            // The marker images are registered only if absent, but always before
            // symbolManager.create, which refers to them by name.
            if (style.getImage(arrivalMarkerIcon) == null) {
                style.addImage(arrivalMarkerIcon, arrivalMarkerBitmap)
            }
            if (style.getImage(departureMarkerIcon) == null) {
                style.addImage(departureMarkerIcon, departureMarkerBitmap)
            }
            // Symbols are replaced as a whole set, like in displayPois.
            symbolManager.setIconAllowOverlap(true)
            symbolManager.deleteAll()
            symbolManager.create(symbolOptionsList)
            // The list always holds the two route lines here, so this check never skips in this
            // function.
            if (lineOptionsList.isNotEmpty())
                liveTraceLineManager.create(lineOptionsList)
        }
    }
}

/**
 * Shows an itinerary as a two-layer line over its geometry, with departure and arrival markers at
 * its first and last points. It replaces the given symbol manager's markers and the itinerary line
 * manager's lines. The geometry must not be empty, because first() and last() throw
 * NoSuchElementException on an empty list.
 */
fun MapView.displayItinerary(
    symbolManager: SymbolManager,
    itineraryLineManager: LineManager,
    itinerary: Itinerary
) {
    getMapAsync { map ->
        map.getStyle { style ->
            val symbolOptionsList = mutableListOf<SymbolOptions>()
            val lineOptionsList = mutableListOf<LineOptions>()
            // The line manager is cleared first, while the symbols are replaced only at the end.
            itineraryLineManager.deleteAll()

            val departureMarkerIcon =
                context.resources.getResourceName(R.drawable.ic_itinerary_departure_marker)
            val strokeIcon = context.resources.getResourceName(R.drawable.itinerary_stroke)

            val arrivalMarkerIcon =
                context.resources.getResourceName(R.drawable.ic_itinerary_arrival_marker)

            val strokeBitmap =
                ContextCompat.getDrawable(context, R.drawable.itinerary_stroke)!!.toBitmap()
            val arrivalMarkerBitmap =
                ContextCompat.getDrawable(context, R.drawable.ic_itinerary_arrival_marker)!!
                    .toBitmap()
            val departureMarkerBitmap =
                ContextCompat.getDrawable(context, R.drawable.ic_itinerary_departure_marker)!!
                    .toBitmap()
            style.addImage(strokeIcon, strokeBitmap)

            // The geometry is converted point by point into Mapbox LatLng values, and both line
            // layers use this same list.
            val geoPoints = mutableListOf<LatLng?>()
            itinerary.geometry.forEach { geoPoint ->
                geoPoints.add(LatLng(geoPoint.latitude, geoPoint.longitude))
            }
            // Add line of route
            val routeStroke: LineOptions = LineOptions()
                .withLatLngs(geoPoints)
                .withLineColor(
                    ColorUtils.colorToRgbaString(
                        ContextCompat.getColor(context, R.color.itinerary_ride_stoke)
                    )
                )
                .withLineWidth(7.0f)
                .withLineJoin("round")
            // The 7-wide stroke goes into the list ahead of the 4-wide route line on the same
            // points, pairing a wider underlay with a narrower line.
            lineOptionsList.add(routeStroke)
            val route: LineOptions = LineOptions()
                .withLatLngs(geoPoints)
                .withLineColor(
                    ColorUtils.colorToRgbaString(
                        ContextCompat.getColor(context, R.color.itinerary_ride)
                    )
                )
                .withLineWidth(4.0f)
                .withLineJoin("round")
            lineOptionsList.add(route)
            // Both markers are bottom-anchored here, whereas displayRide centres the departure
            // marker.
            val arrivalMarker: SymbolOptions = SymbolOptions()
                .withIconAnchor("bottom")
                .withIconSize(0.7f)
                .withIconImage(arrivalMarkerIcon)
                .withLatLng(
                    LatLng(
                        itinerary.geometry.last().latitude,
                        itinerary.geometry.last().longitude
                    )
                )
            symbolOptionsList.add(arrivalMarker)
            val departureMarker: SymbolOptions = SymbolOptions()
                .withIconAnchor("bottom")
                .withIconSize(0.3f)
                .withIconImage(departureMarkerIcon)
                .withLatLng(
                    LatLng(
                        itinerary.geometry.first().latitude,
                        itinerary.geometry.first().longitude
                    )
                )
            symbolOptionsList.add(departureMarker)
            // Images are added only when missing, so repeated calls reuse the already registered
            // bitmaps.
            if (style.getImage(arrivalMarkerIcon) == null) {
                style.addImage(arrivalMarkerIcon, arrivalMarkerBitmap)
            }
            if (style.getImage(departureMarkerIcon) == null) {
                style.addImage(departureMarkerIcon, departureMarkerBitmap)
            }
            symbolManager.setIconAllowOverlap(true)
            symbolManager.deleteAll()
            symbolManager.create(symbolOptionsList)
            if (lineOptionsList.isNotEmpty())
                itineraryLineManager.create(lineOptionsList)
        }
    }
}

/**
 * Draws every ride of a set as lines, replacing the manager's current lines. Each condensed
 * geometry segment of a ride becomes a white 7-wide stroke plus a 4-wide line in that ride's
 * colour. Both lines carry the ride id as JSON data, so either one can be traced back to its ride.
 */
fun MapView.displayRideSet(
    rideSetTraceLineManager: LineManager,
    rideSet: RideSet,
    rides: List<MinimalRide>
) {
    getMapAsync { map ->
        map.getStyle { style ->
            val lineOptionsList = mutableListOf<LineOptions>()
            // All previous lines are cleared before the batch is built, so an empty rides list
            // leaves the manager empty.
            rideSetTraceLineManager.deleteAll()
            // Six fixed colour strings are passed directly to withLineColor for the inner route
            // lines.
            val rideColors = listOf("#05825C","#B135C6","#D44948","#336AC2","#E06622","#BB8A1B")
            val geoPoints = mutableListOf<LatLng?>()
            // colorIndex moves before each ride's lines are built, so the first ride uses index 1.
            // Cycling through six colours gives rides 1 to 6 indices 1, 2, 3, 4, 5, 0, and the
            // seventh ride wraps back to 1.
            var colorIndex = 0

            // All segments of a ride share the ride's colour, because colorIndex changes only once
            // per ride.
            rides.forEach { ride ->
                if(colorIndex < rideColors.size-1) {
                    colorIndex++
                } else {
                    colorIndex = 0
                }
                // geometryCondensed is a list of point lists. Each inner list becomes its own pair
                // of lines rather than being joined to the next.
                ride.geometryCondensed.forEach { rideGeometry ->
                    geoPoints.clear()
                    rideGeometry.forEach { geoPoint ->
                        geoPoints.add(LatLng(geoPoint.latitude, geoPoint.longitude))
                    }

                    // Add line of route
                    val routeStroke: LineOptions = LineOptions()
                        .withLatLngs(geoPoints)
                        .withLineColor(
                            ColorUtils.colorToRgbaString(
                                ContextCompat.getColor(context, R.color.primary_white_global)
                            )
                        )
                        .withLineWidth(7.0f)
                        .withLineJoin("round")
                        .withData(Gson().toJsonTree(ride.id))
                    // The white stroke is added before the coloured line of the same segment, so
                    // each pair stays adjacent in the batch.
                    lineOptionsList.add(routeStroke)

                    // The colour string goes to withLineColor as is, unlike the stroke, which
                    // converts a resource colour through ColorUtils.colorToRgbaString.
                    val route: LineOptions = LineOptions()
                        .withLatLngs(geoPoints)
                        .withLineColor(
                            rideColors[colorIndex]
                        )
                        .withLineWidth(4.0f)
                        .withLineJoin("round")
                        .withData(Gson().toJsonTree(ride.id))
                    lineOptionsList.add(route)
                }
            }
            if (lineOptionsList.isNotEmpty())
                rideSetTraceLineManager.create(lineOptionsList)
        }
    }
}

/**
 * Draws every ride set as thin 3-wide lines in the set's own themePrimaryColor, one line per
 * condensed geometry segment, replacing the manager's current lines. Each line carries the ride
 * set id as JSON data, so it can be mapped back to its set.
 */
fun MapView.displayRideSets(
    rideSetTraceLineManager: LineManager,
    rideSets: List<MinimalRideSet>
) {
    getMapAsync { map ->
        map.getStyle { style ->
            val lineOptionsList = mutableListOf<LineOptions>()
            rideSetTraceLineManager.deleteAll()
            val geoPoints = mutableListOf<LatLng?>()
            // geoPoints is cleared and refilled for each segment before its LineOptions is built.
            rideSets.forEach { rideSet ->
                rideSet.geometryCondensed.forEach { rideSetGeo ->
                    geoPoints.clear()
                    rideSetGeo.forEach { geoPoint ->
                        geoPoints.add(LatLng(geoPoint.latitude, geoPoint.longitude))
                    }
                    // No stroke layer is drawn here, just one line per segment.
                    val route: LineOptions = LineOptions()
                        .withLatLngs(geoPoints)
                        .withLineColor(
                            rideSet.themePrimaryColor
                        )
                        .withLineWidth(3.0f)
                        .withLineJoin("round")
                        .withData(Gson().toJsonTree(rideSet.id))

                    lineOptionsList.add(route)
                }
            }

            if (lineOptionsList.isNotEmpty())
                rideSetTraceLineManager.create(lineOptionsList)
        }
    }
}

/**
 * Shows a marker for each ride at its geoPointCenter and, for the ride matching highlightedRide by
 * id, swaps in the arrival marker and draws a two-layer line through all of its condensed
 * geometry. Symbols and lines are both replaced. If highlightedRide is null or matches no ride in
 * minimalRides, no line is drawn and no marker is highlighted.
 */
fun MapView.displayRides(
    symbolManager: SymbolManager,
    liveTraceLineManager: LineManager,
    minimalRides: List<MinimalRide>,
    highlightedRide: MinimalRide?
) {
    getMapAsync { map ->
        map.getStyle { style ->
            val symbolOptionsList = mutableListOf<SymbolOptions>()
            val lineOptionsList = mutableListOf<LineOptions>()
            val geoPoints = mutableListOf<LatLng?>()
            // Lines are cleared up front, so when nothing is highlighted the manager ends up
            // empty.
            liveTraceLineManager.deleteAll()
            // Each ride starts with the default ride marker, and the highlight branch may override
            // it.
            for (ride in minimalRides) {
                var drawableName: String
                var bitmap: Bitmap? = null
                var strokeIcon: String
                var strokeBitmap: Bitmap?
                drawableName = context.resources.getResourceName(R.drawable.ic_marker_ride)
                // toBitmap runs only if the drawable exists. A null bitmap means the image is not
                // registered below.
                bitmap = ContextCompat.getDrawable(context, R.drawable.ic_marker_ride)?.toBitmap()
                // Rides are matched by id, not by object identity, so a different instance of the
                // same ride still counts as highlighted.
                if (highlightedRide != null && ride.id == highlightedRide.id) {
                    drawableName =
                        context.resources.getResourceName(R.drawable.ic_itinerary_arrival_marker)

                    bitmap =
                        ContextCompat.getDrawable(context, R.drawable.ic_itinerary_arrival_marker)?.toBitmap()

                    strokeIcon = context.resources.getResourceName(R.drawable.itinerary_stroke)

                    strokeBitmap =
                        ContextCompat.getDrawable(context, R.drawable.itinerary_stroke)?.toBitmap()
                    style.addImage(strokeIcon, strokeBitmap!!)

                    // The highlighted ride's condensed segments are flattened into one point list,
                    // so its separate segments are drawn as a single continuous line, joined end
                    // to start.
                    geoPoints.clear()
                    // The points come from highlightedRide rather than from the loop's ride. The
                    // two match on id only.
                    highlightedRide.geometryCondensed.forEach { condensedGeometry ->
                        condensedGeometry.forEach { geoPoint ->
                            geoPoints.add(LatLng(geoPoint.latitude, geoPoint.longitude))
                        }
                    }

                    val routeStroke: LineOptions = LineOptions()
                        .withLatLngs(geoPoints)
                        .withLineColor(
                            ColorUtils.colorToRgbaString(
                                ContextCompat.getColor(context, R.color.itinerary_ride_stoke)
                            )
                        )
                        .withLineWidth(7.0f)
                        .withLineJoin("round")
                    lineOptionsList.add(routeStroke)
                    val route: LineOptions = LineOptions()
                        .withLatLngs(geoPoints)
                        .withLineColor(
                            ColorUtils.colorToRgbaString(
                                ContextCompat.getColor(context, R.color.itinerary_ride)
                            )
                        )
                        .withLineWidth(4.0f)
                        .withLineJoin("round")
                    lineOptionsList.add(route)
                }
                // The ride id is attached as JSON data, and the bottom anchor puts the pin tip on
                // the ride's centre point.
                val marker: SymbolOptions = SymbolOptions()
                    .withData(Gson().toJsonTree(ride.id))
                    .withIconAnchor("bottom")
                    .withIconSize(1.0f)
                    .withIconImage(drawableName)
                    .withLatLng(LatLng(ride.geoPointCenter.latitude, ride.geoPointCenter.longitude))
                symbolOptionsList.add(marker)
                if (drawableName != null && bitmap != null && style.getImage(drawableName) == null) {
                    style.addImage(drawableName, bitmap)
                }
            }
            symbolManager.setIconAllowOverlap(true)
            symbolManager.deleteAll()
            symbolManager.create(symbolOptionsList)
            // Lines are created only when a ride was highlighted, since only that branch fills the
            // list.
            if (lineOptionsList.isNotEmpty())
                liveTraceLineManager.create(lineOptionsList)
        }

    }
}

/**
 * Returns a copy of the step marker vector with the step number drawn centred on it in bold dark
 * green. The text size is the bitmap width divided by 1.8. For a 90-pixel-wide bitmap, that gives
 * a 50-pixel text size, so multi-digit numbers get wide relative to the marker.
 */
fun MapView.getRideStepMarkerBitmap(step: Int): Bitmap {
    val bitmap = Bitmaps.getVectorBitmap(context, R.drawable.ic_marker_step)
    val canvas = Canvas(bitmap)
    val paint = Paint().apply {
        textSize = bitmap.width / 1.8f
        typeface = Typeface.DEFAULT_BOLD
        color = ContextCompat.getColor(this@getRideStepMarkerBitmap.context, R.color.primary_dark_green)
    }
    // The number is drawn as plain decimal text, so step 12 is drawn as "12".
    val text = step.toString()
    // Centre the step number on the marker
    val x = (bitmap.width - paint.measureText(text).toInt()) * 0.5f
    // The ascent is negative, so subtracting descent + ascent moves the baseline below the middle
    // until the glyphs are vertically centred. For example, a height of 90 with ascent -40 and
    // descent 10 gives (90 - (-30)) * 0.5 = 60.
    val y = (bitmap.height - (paint.descent() + paint.ascent()).toInt()) * 0.5f
    canvas.drawText(text, x, y, paint)
    return bitmap
}
