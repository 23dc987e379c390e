/*
 * Holds one mutable on/off flag per map overlay kind, all false by default, and builds instances
 * either fully hidden or from stored boolean preferences. fromPrefs reads one preference per flag,
 * except rides, which are always forced off. Because the flags are vars, a built instance can be
 * toggled in place, and data class equality and copy cover all fourteen flags.
 */
package fr.nornetor.views.map.mapbox

import fr.nornetor.core.utils.PoiCategoryCodes
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

/**
 * Store MapOverlays visibility configuration states.
 */
data class MapOverlaysConfigurator(
    var showBikeFacility: Boolean = false,
    var showBuildings: Boolean = false,
    var showRides: Boolean = false, // no pref to display routes
    var showParkings: Boolean = false,
    var showBicyclePumps: Boolean = false,
    var showChargingStations: Boolean = false,
    var showWater: Boolean = false,
    var showToilets: Boolean = false,
    var showPicnics: Boolean = false,
    var showBicycleRepair: Boolean = false,
    var showBicycleRentals: Boolean = false,
    var showTourismSites: Boolean = false,
    var showRestaurants: Boolean = false,
    var showAccommodations: Boolean = false, // 'hebergement'
) {
    companion object {
        /**
         * Works only because every constructor default is false; a field added with a true default
         * would break the all-hidden promise.
         */
        fun allHidden(): MapOverlaysConfigurator {
            return MapOverlaysConfigurator()
        }

        /**
         * What a missing key yields is decided by SharedPreferencesRepository.getBoolean's own
         * default, not here.
         */
        fun fromPrefs(prefs: SharedPreferencesRepository): MapOverlaysConfigurator {
            // Bike facilities, buildings and parkings use fixed keys; the others are "show_" plus
            // the category code's string form, so a renamed code points at a different preference
            // and drops the saved choice.
            return MapOverlaysConfigurator(
                showBikeFacility = prefs.getBoolean("show_facilities"),
                showBuildings = prefs.getBoolean("show_buildings_on_map"),
                showRides = false,
                showParkings = prefs.getBoolean("show_parkings"),
                showBicyclePumps = prefs.getBoolean("show_" + PoiCategoryCodes.Code.BICYCLE_PUMP),
                showChargingStations = prefs.getBoolean(
                    "show_" + PoiCategoryCodes.Code.CHARGING_STATION
                ),
                showWater = prefs.getBoolean(
                    "show_" + PoiCategoryCodes.Code.DRINKING_WATER
                ),
                showToilets = prefs.getBoolean(
                    "show_" + PoiCategoryCodes.Code.TOILETS
                ),
                showPicnics = prefs.getBoolean("show_" + PoiCategoryCodes.Code.PICNIC),
                showBicycleRepair = prefs.getBoolean(
                    "show_" + PoiCategoryCodes.Code.BICYCLE_REPAIR
                ),
                showBicycleRentals = prefs.getBoolean(
                    "show_" + PoiCategoryCodes.Code.BICYCLE_RENTAL
                ),
                showTourismSites = prefs.getBoolean(
                    "show_" + PoiCategoryCodes.Code.TO_DO_TO_SEE
                ),
                showRestaurants = prefs.getBoolean(
                    "show_" + PoiCategoryCodes.Code.RESTAURANT
                ),
                showAccommodations = prefs.getBoolean(
                    "show_" + PoiCategoryCodes.Code.ACCOMODATION
                ),
            )
        }
    }

}
