/*
 * Groups detailed PoiCategory values into the categories a map can display, each with its own
 * search radius. Radii take only three values: 200, 1000 and 5000.
 */
package fr.telronex.nornetor.ui.map

import fr.telronex.nornetor.data.pois.PoiCategory

/**
 * Several PoiCategory values can be bundled under one entry, and entries may share a radius.
 */
enum class DisplayablePoiCategory(val subCategories: List<PoiCategory>, val searchRadius: Int) {
    /**
     * PARKING and BIKESTATION carry an empty subCategories list, so they match no PoiCategory
     * through this field.
     */
    PARKING(emptyList(), 200),
    BIKESTATION(emptyList(), 200),
    DRINKING_WATER(listOf(PoiCategory.DRINKING_WATER), 1000),
    PUMP(listOf(PoiCategory.BICYCLE_PUMP), 1000),
    /**
     * Bundles fifteen sightseeing categories under one entry with 5000, the widest radius, which
     * only BICYCLE_RENTAL shares.
     */
    TO_DO_TO_SEE(listOf(
        PoiCategory.SMALL_HERITAGE,
        PoiCategory.GARDEN,
        PoiCategory.MUSEUM,
        PoiCategory.CAVE,
        PoiCategory.VIEWPOINT,
        PoiCategory.BEACH,
        PoiCategory.SPORT,
        PoiCategory.LEISURE_PARK,
        PoiCategory.ANTICS,
        PoiCategory.REMARKABLE_CITY,
        PoiCategory.RELIGIOUS,
        PoiCategory.CASTLE,
        PoiCategory.RUINS,
        PoiCategory.INDUSTRY,
        PoiCategory.TOURISM_OFFICE), 5000),
    CHARGING_STATION(listOf(PoiCategory.CHARGING_STATION), 1000),
    BICYCLE_REPAIR(listOf(PoiCategory.BICYCLE_REPAIR), 1000),
    ACCOMODATION(listOf(
        PoiCategory.CAMPING,
        PoiCategory.HOTEL,
        PoiCategory.RESIDENCE,
        PoiCategory.HOLIDAY_VILLAGE,
        PoiCategory.BNB,
        PoiCategory.COLLECTIVE), 1000),
    PICNIC(listOf(PoiCategory.PICNIC), 1000),
    TOILETS(listOf(PoiCategory.TOILETS), 1000),
    RESTAURANT(listOf(PoiCategory.RESTAURANT), 1000),
    BICYCLE_RENTAL(listOf(PoiCategory.BICYCLE_RENTAL), 5000),
}
