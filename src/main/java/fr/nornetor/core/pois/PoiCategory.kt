/*
 * Holds one point-of-interest category record (id, title, description, code, parent) as a DBFlow
 * BaseModel that is also Serializable, and turns its code into a localized label that follows
 * plural rules. getTitle reads only the code field. It resolves that string to a Code constant,
 * picks the plural resource for the constant and formats it through the given Context's resources.
 * The stored title field is never consulted, and codes with no matching branch yield "?".
 */
package fr.nornetor.core.pois

import com.raizlabs.android.dbflow.structure.BaseModel
import android.content.Context
import fr.nornetor.R
import fr.nornetor.core.utils.PoiCategoryCodes.Code
import fr.nornetor.core.utils.PoiCategoryCodes.Code.*
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * All fields are mutable, and all except id are nullable. Because this is a data class, equals,
 * hashCode and copy cover only these five properties, not any state held in BaseModel.
 */
data class PoiCategory(
    var id: Long = 0,
    var title: String? = null,
    var description: String? = null,
    var code: String? = null,
    var parent: String? = null
) : BaseModel(), Serializable {

    /**
     * JvmOverloads gives Java callers a getTitle(Context) overload that uses number = 1. The
     * number chooses the plural form for the current locale, while the trailing 1 is always the
     * format argument. A placeholder in the string therefore renders 1 whatever number is: for
     * example, number = 3 in English picks the "other" form but still fills in 1.
     */
    @JvmOverloads
    fun getTitle(context: Context, number: Int = 1): String {
        // The raw code string goes through Code.fromString first. Each branch returns directly, so
        // only a result with no listed branch falls through to the empty else and then to the
        // fallback below.
        when (Code.fromString(code)) {
            // Every branch has the same shape: the plural resource id, then number as the
            // quantity, then 1 as the format argument. A category whose constant has no branch
            // here is shown as "?".
            BICYCLE_HOME -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_bicycleHome_android,
                number, 1
            )
            SMALL_HERITAGE -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_smallHeritage_android,
                number, 1
            )
            INDUSTRY -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_industry_android,
                number, 1
            )
            RESIDENCE -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_residence_android,
                number, 1
            )
            CAMPING -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_camping_android,
                number, 1
            )
            BnB -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_bnb_android,
                number, 1
            )
            HOLIDAY_VILLAGE -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_holidayVillage_android,
                number, 1
            )
            HOTEL -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_hotel_android,
                number, 1
            )
            ACCOMODATION -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_accommodation_android,
                number, 1
            )
            RESTAURANT -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_restaurant_android,
                number, 1
            )
            VIEWPOINT -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_viewpoint_android,
                number, 1
            )
            CAVE -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_cave_android,
                number, 1
            )
            MUSEUM -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_museum_android,
                number, 1
            )
            GARDEN -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_garden_android,
                number, 1
            )
            PICNIC -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_picnic_android,
                number, 1
            )
            DRINKING_WATER -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_drinkingWater_android,
                number, 1
            )
            BICYCLE_PUMP -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_bicyclePump_android,
                number, 1
            )
            BICYCLE_REPAIR -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_bicycleRepair_android,
                number, 1
            )
            BICYCLE_RENTAL -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_bicycleRental_android,
                number, 1
            )
            TOILETS -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_toilet_android,
                number, 1
            )
            USEFUL -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_useful_android,
                number, 1
            )
            EVENT -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_event_android,
                number, 1
            )
            EVENT_FLEA_MARKET -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_eventFleaMarket_android,
                number, 1
            )
            EVENT_CULTURAL -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_eventCultural_android,
                number, 1
            )
            EVENT_VISIT -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_eventVisit_android,
                number, 1
            )
            // Three event codes share one plural resource, so editing that string changes the
            // label for local, sport and market events together.
            EVENT_LOCAL, EVENT_SPORT, EVENT_MARKET -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_eventSport_android,
                number, 1
            )
            ROADWORK -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_roadWork_android,
                number, 1
            )
            CHARGING_STATION -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_chargingStation_android,
                number, 1
            )
            TO_DO_TO_SEE -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_toDoToSee_android,
                number, 1
            )
            SPORT -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_sport_android,
                number, 1
            )
            LEISURE_PARK -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_leisurePark_android,
                number, 1
            )
            BEACH -> return context.resources.getQuantityString(
                R.plurals.poi_poiCategory_beach_android,
                number, 1
            )
            else -> {}
        }
        // Returned when the resolved code matches none of the branches above. Callers get this
        // literal, not the title field, so an unmapped category still shows a non-empty label.
        return "?"
    }
}
