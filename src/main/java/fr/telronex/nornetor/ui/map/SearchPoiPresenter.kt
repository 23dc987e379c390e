package fr.telronex.nornetor.ui.map

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.parkings.BikeParking
import fr.telronex.nornetor.data.parkings.MinimalBikeParking
import fr.telronex.nornetor.data.pois.MinimalPoi
import fr.telronex.nornetor.data.pois.Poi
import fr.telronex.nornetor.data.stations.BikeStation
import fr.telronex.nornetor.data.stations.MinimalBikeStation

/**
 * Each subtype declares its own id, so this dispatch is what lets callers read it from the base
 * type.
 */
fun SearchMinimalPoiModel.getId(): Int =
    when (this) {
        is SearchMinimalPoiModel.Poi -> id
        is SearchMinimalPoiModel.Station -> id
        is SearchMinimalPoiModel.Parking -> id
    }

val SearchMinimalPoiModel.geoPoint: GeoPoint
    get() = when (this) {
        is SearchMinimalPoiModel.Poi -> geoPoint
        is SearchMinimalPoiModel.Station -> geoPoint
        is SearchMinimalPoiModel.Parking -> geoPoint
    }

/**
 * Mirrors the search model accessors for the detailed state model.
 */
fun SearchPoiStateModel.getId(): Int = when (this) {
    is SearchPoiStateModel.Poi -> id
    is SearchPoiStateModel.Station -> id
    is SearchPoiStateModel.Parking -> id
}

val SearchPoiStateModel.geoPoint: GeoPoint
    get() = when (this) {
        is SearchPoiStateModel.Poi -> geoPoint
        is SearchPoiStateModel.Station -> geoPoint
        is SearchPoiStateModel.Parking -> geoPoint
    }

fun MinimalBikeStation.toSearchMinimalPoiModel(
    distance: Double
): SearchMinimalPoiModel {
    // Bike types are merged: 3 classic and 2 electric give availableBikes 5. Distance is stored as
    // given, not computed here.
    return SearchMinimalPoiModel.Station(
        id = id.toInt(),
        geoPoint = point,
        label = label,
        address = address,
        capacity = capacity,
        availableBikes = availableClassicBikes + availableEBikes,
        availablePlaces = availablePlaces,
        status = status,
        distance = distance,
        updated = updated
    )
}

fun MinimalBikeParking.toSearchMinimalPoiModel(
    distance: Double,
): SearchMinimalPoiModel {
    return SearchMinimalPoiModel.Parking(
        id = id.toInt(),
        geoPoint = point,
        capacity = capacity,
        distance = distance
    )
}

/**
 * The displayable category comes from the caller; it is not derived from poiCategory here.
 */
fun MinimalPoi.toSearchMinimalPoiModel(
    displayablePoiCategory: DisplayablePoiCategory,
    distance: Double,
): SearchMinimalPoiModel {
    return SearchMinimalPoiModel.Poi(
        id = id,
        geoPoint = location,
        title = title,
        address = address,
        poiCategory = poiCategory,
        displayablePoiCategory = displayablePoiCategory,
        distance = distance
    )
}

/**
 * Same merge as the minimal station mapping, so both models report the same bike total.
 */
fun BikeStation.toSearchPoiStateModel(
    distance: Double
): SearchPoiStateModel {
    return SearchPoiStateModel.Station(
        id = id.toInt(),
        geoPoint = point,
        label = label,
        address = address,
        capacity = capacity,
        availableBikes = availableClassicBikes + availableEBikes,
        availablePlaces = availablePlaces,
        status = status,
        distance = distance,
        updated = updated
    )
}

fun BikeParking.toSearchPoiStateModel(
    distance: Double,
): SearchPoiStateModel {
    return SearchPoiStateModel.Parking(
        id = id.toInt(),
        geoPoint = point,
        capacity = capacity,
        distance = distance
    )
}

/**
 * Unlike the minimal mapping, this also carries description, contact fields and photos.
 */
fun Poi.toSearchPoiStateModel(
    displayablePoiCategory: DisplayablePoiCategory,
    distance: Double,
): SearchPoiStateModel {
    return SearchPoiStateModel.Poi(
        id = id,
        geoPoint = location,
        title = title,
        address = address,
        poiCategory = poiCategory,
        displayablePoiCategory = displayablePoiCategory,
        distance = distance,
        description = description,
        phone = phone,
        email = email,
        web = web,
        photos = photos
    )
}
