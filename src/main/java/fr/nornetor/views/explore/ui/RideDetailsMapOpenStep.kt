/*
 * Opens the step-details screen for one step of a ride. It finds the step by id, encodes the first
 * photo's thumbnail, the title and the description, and appends them to the route as three path
 * segments.
 */
package fr.nornetor.views.explore.ui

import androidx.navigation.NavController
import fr.nornetor.views.common.extensions.URLEncoderKt
import fr.nornetor.views.common.extensions.encode
import fr.telronex.nornetor.data.rides.Ride

internal class RideDetailsMapOpenStep(
    private val ride: Ride,
    private val navController: NavController,
) : (Int) -> Unit {

    override fun invoke(stepId: Int) {
        // The Int id is widened to Long to match step ids; if no step matches, nothing happens.
        val step = ride.steps.firstOrNull { it.id == stepId.toLong() }
        if (step != null) {
            val rawPhoto = step.photos.firstOrNull()?.thumbnail
            val photo = rawPhoto?.let { URLEncoderKt.encode(it) }
            val title = URLEncoderKt.encode(step.title)
            val description = step.description?.let { URLEncoderKt.encode(it) }
            // A null photo or description goes into the path as the text null.
            navController.navigate(
                ExploreScreen.RideStepDetails.route +
                    "/${photo}" +
                    "/${title}" +
                    "/${description}",
            )
        }
    }
}
