/*
 * Maps each itinerary bike profile to its localized title, read from string resources during
 * composition.
 */
package fr.nornetor.views.itinerary.ui.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import fr.nornetor.R
import fr.nornetor.core.itinerary.ItineraryBikeProfile

@Composable
fun ItineraryBikeProfile.getTitle(): String {
    // The when covers every constant with no else, so a new profile won't compile until it has a
    // title here.
    return when (this) {
        // The resource names don't match the constant names: BEGINNER uses the safer title, MEDIAN
        // the best one and EXPERT the shorter one.
        ItineraryBikeProfile.BEGINNER -> stringResource(id = R.string.itinerary_type_safer_title)
        ItineraryBikeProfile.MEDIAN -> stringResource(id = R.string.itinerary_type_best_title)
        ItineraryBikeProfile.EXPERT -> stringResource(id = R.string.itinerary_type_shorter_title)
        ItineraryBikeProfile.RIDE -> stringResource(id = R.string.itinerary_type_ride_title)
        ItineraryBikeProfile.VTC -> stringResource(id = R.string.itinerary_type_vtc_title)
        ItineraryBikeProfile.WALKING -> stringResource(id = R.string.itinerary_type_walking_title)
        ItineraryBikeProfile.CARGO -> stringResource(id = R.string.itinerary_type_cargo_title)
    }
}
