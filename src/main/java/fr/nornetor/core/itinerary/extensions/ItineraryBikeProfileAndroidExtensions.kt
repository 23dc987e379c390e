/*
 * Turns bike profiles into localized labels from Android string resources, and narrows a profile
 * array to the profiles offered for user choice. The array helper keeps input order, so each
 * label's position matches the profile passed in.
 */
package fr.nornetor.core.itinerary.extensions

import android.content.Context
import fr.nornetor.core.R
import fr.nornetor.core.itinerary.ItineraryBikeProfile

fun ItineraryBikeProfile.toReadableString(context: Context): String {
    return when (this) {
        ItineraryBikeProfile.BEGINNER -> context.getString(R.string.gv_itinerary_bike_profile_beginner)
        ItineraryBikeProfile.MEDIAN -> context.getString(R.string.gv_itinerary_bike_profile_median)
        ItineraryBikeProfile.EXPERT -> context.getString(R.string.gv_itinerary_bike_profile_expert)
        ItineraryBikeProfile.RIDE -> context.getString(R.string.gv_itinerary_bike_profile_ride)
        ItineraryBikeProfile.VTC -> context.getString(R.string.gv_itinerary_bike_profile_mountain)
        // WALKING reuses the RIDE label, so the two show the same text.
        ItineraryBikeProfile.WALKING -> context.getString(R.string.gv_itinerary_bike_profile_ride)
        ItineraryBikeProfile.CARGO -> context.getString(R.string.gv_itinerary_bike_profile_cargo)
    }
}

fun Array<ItineraryBikeProfile>.filterUserSelectableValues(): Array<ItineraryBikeProfile> {
    val profilesToFilter = arrayOf(
        ItineraryBikeProfile.BEGINNER,
        ItineraryBikeProfile.MEDIAN,
        ItineraryBikeProfile.EXPERT
    )
    // Keeps only BEGINNER, MEDIAN and EXPERT in the receiver's order, and any duplicates in the
    // receiver stay.
    return this.filter { profilesToFilter.contains(it) }.toTypedArray()
}

fun Array<ItineraryBikeProfile>.toReadableStringArray(context: Context): Array<String> {
    return this.map { it.toReadableString(context) }.toTypedArray()
}
