/*
 * Renders one waypoint row of a reorderable itinerary list with Jetpack Compose. The invoke
 * operator takes the dragging flag, and the card's shadow elevation animates to 16 dp while
 * dragging and back to 0 dp otherwise. Inside a ConstraintLayout, a surface-colored card holds a
 * SearchItineraryCard bound to reorderState, with an optional remove icon constrained beside it.
 * The shared items state decides whether the remove icon is drawn. It is also passed, with
 * updateWaypoints, to both the search action and the remove action, so the waypoint list is the
 * state these pieces share. A 12 dp spacer follows each row to separate the cards.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import fr.nornetor.R
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.views.MainActivity
import fr.nornetor.views.common.ui.nornetorColors
import org.burnoutcrew.reorderable.ReorderableLazyListState

/** Implementation of a waypoint item content */
internal class WaypointReorderItemContent(
    private val items: MutableState<List<Waypoint>>,
    private val waypoint: Waypoint,
    private val reorderState: ReorderableLazyListState,
    private val activity: MainActivity,
    private val updateWaypoints: (List<Waypoint>) -> Unit
) {
    /** Composable to draw the waypoint item */
    @Composable
    operator fun invoke(scope: BoxScope, isDragging: Boolean) {
        // Change card elevation depending on dragging state
        val elevation by animateDpAsState(
            if (isDragging) 16.dp else 0.dp
        )

        // Draw a vertical column for the waypoint item
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Constraint layout to contain the reorder search item and the remove button
            ConstraintLayout {
                // Create refs
                val (content, removeButton) = createRefs()

                // Draw a box for reorder search item
                Box(
                    modifier = Modifier
                        .constrainAs(content, remember(removeButton) { cardConstraints(removeButton) })
                        // Shadow modifier with elevation
                        .shadow(
                            elevation = elevation
                        )
                        // Set surface color background
                        .background(MaterialTheme.colors.surface),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The search card gets an empty string first, then the waypoint title and the
                    // shared reorderState. Its action is built by waypointSearchAction from the
                    // same items state and updateWaypoints callback that the remove icon uses.
                    Box(contentAlignment = Alignment.TopStart) {
                        // Search view
                        SearchItineraryCard(
                            "",
                            waypoint.title,
                            reorderState,
                            waypointSearchAction(items, activity, waypoint, updateWaypoints)
                        )
                    }
                }

                // Draw remove button
                if (items.value.size > 2) {
                    // The cross icon is drawn only when the list holds more than two waypoints, so
                    // a row can never be removed from here once only two are left. With 3
                    // waypoints every row shows it; after one removal, neither of the 2 remaining
                    // rows does. Its constraints are remembered keyed on the content ref, and
                    // clicking runs removeWaypointAction for this row's waypoint.
                    Image(
                        painter = painterResource(id = R.drawable.ic_cross),
                        contentDescription = null,
                        modifier = Modifier
                            .constrainAs(removeButton, remember(content) { removeButtonConstraints(content) })
                            .height(24.dp)
                            // Clicking removes the waypoint
                            .clickable(
                                onClick = removeWaypointAction(items, updateWaypoints, waypoint)
                            ),
                        colorFilter = ColorFilter.tint(nornetorColors.primaryVeryDarkGray),
                    )
                }
            }

            // Add a small spacer to separate waypoint items like a card
            Spacer(Modifier.height(12.dp))
        }
    }
}
