/*
 * Maps each bike type to its localized Android string resource, and maps an array of types to
 * labels in the same order, so index i names the i-th type.
 */
package fr.nornetor.core.itinerary.extensions

import android.content.Context
import fr.nornetor.core.R
import fr.nornetor.core.itinerary.ItineraryBikeType

fun ItineraryBikeType.toReadableString(context: Context): String {
    return when (this) {
        ItineraryBikeType.SHARED -> context.getString(R.string.gv_itinerary_bike_type_shared)
        ItineraryBikeType.REGULAR -> context.getString(R.string.gv_itinerary_bike_type_regular)
    }
}

fun Array<ItineraryBikeType>.toReadableStringArray(context: Context): Array<String> {
    return this.map { it.toReadableString(context) }.toTypedArray()
}
