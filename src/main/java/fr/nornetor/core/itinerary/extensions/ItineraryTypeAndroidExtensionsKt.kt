/*
 * Turns an itinerary type into a localized label by looking up one string resource per enum value
 * through the given Context; the JVM class name is fixed so Java callers see
 * ItineraryTypeAndroidExtensionsKt.
 */
@file:JvmName("ItineraryTypeAndroidExtensionsKt")

package fr.nornetor.core.itinerary.extensions

import android.content.Context
import fr.nornetor.core.R
import fr.nornetor.core.itinerary.ItineraryType

fun ItineraryType.toReadableString(context: Context): String = when (this) {
    ItineraryType.RECOMMENDED -> context.getString(R.string.gv_itinerary_type_recommended)
    ItineraryType.BIS -> context.getString(R.string.gv_itinerary_type_bis)
    ItineraryType.FASTER -> context.getString(R.string.gv_itinerary_type_faster)
    ItineraryType.SAFER -> context.getString(R.string.gv_itinerary_type_safer)
    ItineraryType.DIRECT -> context.getString(R.string.gv_itinerary_type_direct)
    ItineraryType.RIDE -> context.getString(R.string.gv_itinerary_type_ride)
    ItineraryType.VISIT -> context.getString(R.string.gv_itinerary_type_visit)
}
