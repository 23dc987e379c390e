package fr.nornetor.views.itinerary.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.itinerary.ui.extensions.getIcon
import fr.nornetor.views.itinerary.ui.extensions.getTitle
import fr.telronex.nornetor.ui.itineraries.BikeType

/**
 * Content to display for each bike type tab.
 *
 * This class is responsible for displaying the appropriate icon and title for
 * a bike type tab. When composed:
 * 1. It displays the icon of the bike type
 * 2. It displays the title of the bike type with color dependent on whether this tab is selected
 *
 * @param bikeType The bike type to be displayed
 * @param tabIndex The position of this tab in the tab row
 * @param index The index of the currently selected tab
 */
private class BikeTypeTabContent(
        private val bikeType: BikeType,
        private val tabIndex: Int,
        private val index: Int
) : @Composable () -> Unit {
    /**
     * Selection is derived by comparing tabIndex with index, so both must use the same zero-based
     * numbering of the tab row.
     */
    @Composable
    override fun invoke() {
        Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // ContentScale.None draws the icon at its intrinsic size; the title text next to it
            // carries the bike type's name.
            Image(
                    painter = bikeType.getIcon(),
                    contentDescription = "",
                    contentScale = ContentScale.None
            )
            // The selected tab gets primary blue and every other tab dark gray, read from the
            // colors at composition time.
            Text(
                    text = bikeType.getTitle(),
                    color =
                            if (tabIndex == index) {
                                getNornetorColors().primaryMainBlue
                            } else {
                                getNornetorColors().primaryVeryDarkGray
                            }
            )
        }
    }
}
