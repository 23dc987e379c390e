/*
 * Holds three composable lambdas for the favorites trips tab, each stored once in a static JVM
 * field so every caller reuses the same instance. Two draw a FavoriteTripsCard for a fixed
 * user-type saved itinerary with no manager and empty callbacks, so they can run without real
 * data. The third draws a small tinted "more" icon. There is no shared mutable state, and the
 * fields can be read in any order.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.nornetor.R
import fr.nornetor.core.itinerary.RoadTypeDistances
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.data.savedItineraries.SavedItinerary

/**
 * All members are val, so each lambda is created when the object is first accessed and is never
 * replaced.
 */
object ComposableSingletonsFavoritesHubTabTripsViewKt {

    /**
     * Card for a user-saved trip with a total distance of 11_882, no download manager and no-op
     * edit and refresh callbacks.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        FavoriteTripsCard(
            manager = null,
            savedItinerary = SavedItinerary(
                id = 1,
                computedRouteId = "",
                description = "Description",
                type = SavedItinerary.Type.USER,
                distances = RoadTypeDistances(
                    total = 11_882,
                ),
            ),
            onEditSavedItinerary = {},
            onRefreshList = {}
        )
    }

    /**
     * Builds the same trip, manager and callbacks as lambda1, so both show identical cards.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        FavoriteTripsCard(
            manager = null,
            savedItinerary = SavedItinerary(
                id = 1,
                computedRouteId = "",
                description = "Description",
                type = SavedItinerary.Type.USER,
                distances = RoadTypeDistances(
                    total = 11_882,
                ),
            ),
            onEditSavedItinerary = {},
            onRefreshList = {}
        )
    }

    /**
     * Draws a 24 dp square icon tinted nornetorColors.primaryMainBlue. The null contentDescription
     * makes it decorative, so any accessible label must come from the enclosing control.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_more_horizontal),
            colorFilter = ColorFilter.tint(nornetorColors.primaryMainBlue),
            modifier = Modifier.size(24.dp),
            contentDescription = null
        )
    }
}
