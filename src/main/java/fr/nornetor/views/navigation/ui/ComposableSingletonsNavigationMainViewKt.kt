/*
 * Holds stored composable lambdas that lay out pieces of the navigation screen with fixed values.
 * Two of them stack instruction banners, the next-instruction row and the join-itinerary banner in
 * a top-aligned column. Two more line up the map control buttons in a row with empty click
 * handlers. The last builds the centered icon-and-text content for rejoining the itinerary. The
 * lambdas share no state; each reads colors from getNornetorColors() and resources when it is
 * composed.
 */
package fr.nornetor.views.navigation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.core.itinerary.ItineraryInstruction
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.map.layers.ui.MapCompassButton
import fr.nornetor.views.map.layers.ui.MapReportButton

object ComposableSingletonsNavigationMainViewKt {
    /**
     * The column shows its children top to bottom in call order: the instruction banner without a
     * following instruction, the same banner with one, then the next-instruction row, then the
     * join-itinerary banner.
     */
    internal val lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
                // fillMaxWidth comes before the paddings, so the 16dp horizontal padding is taken
                // from inside the full width. On a 360dp-wide parent the banner content gets
                // 328dp, with 16dp above it and none below. The distance appears twice, as the Int
                // 120 inside the instruction and as the separate Double 120.0 argument, and both
                // are kept equal here.
                MapNavigationInstructions(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp),
                    instruction = ItineraryInstruction(
                        distanceToNextInstruction = 120,
                        roadName = "Bd Voltaire"
                    ),
                    distanceToNextInstruction = 120.0,
                    hasNextInstruction = false
                )


                // This repeats the instruction above with only hasNextInstruction changed, so both states
                // render together.
                MapNavigationInstructions(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp),
                    instruction = ItineraryInstruction(
                        distanceToNextInstruction = 120,
                        roadName = "Bd Voltaire"
                    ),
                    distanceToNextInstruction = 120.0,
                    hasNextInstruction = true
                )


            // Built from ItineraryInstruction() with every default. Its modifier adds only start
            // padding, with no fillMaxWidth and no top gap, unlike the banners above it.
            MapNavigationNextInstruction(
                modifier = Modifier.padding(start = 16.dp),
                instruction = ItineraryInstruction()
            )

                // Takes the full width with a 16dp gap above it, and no horizontal padding is
                // added here, unlike the instruction banners.
                MapNavigationJoinItinerary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                )

        }
    }

    /**
     * Builds the same column as lambda1, with the same arguments in the same order.
     */
    internal val lambda2: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
                MapNavigationInstructions(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp),
                    instruction = ItineraryInstruction(
                        distanceToNextInstruction = 120,
                        roadName = "Bd Voltaire"
                    ),
                    distanceToNextInstruction = 120.0,
                    hasNextInstruction = false
                )


                MapNavigationInstructions(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp),
                    instruction = ItineraryInstruction(
                        distanceToNextInstruction = 120,
                        roadName = "Bd Voltaire"
                    ),
                    distanceToNextInstruction = 120.0,
                    hasNextInstruction = true
                )


            MapNavigationNextInstruction(
                modifier = Modifier.padding(start = 16.dp),
                instruction = ItineraryInstruction()
            )

                MapNavigationJoinItinerary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                )

        }
    }

    /**
     * Lays out the map controls left to right, centered vertically, with 16dp between neighbours.
     * Five buttons give four gaps, so 64dp of spacing in total.
     */
    internal val lambda3: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
                // Every handler in this row is an empty lambda, so a tap changes nothing. The
                // speecher is shown muted, the compass at a fixed 45.0 bearing, speed at 15.0, and
                // recenter in the non-overview state.
                MapSpeecherButton(isSpeecherMuted = true, onClick = {})

                MapCompassButton(bearing = 45.0, onClick = {})
                MapReportButton(onClick = {})
                MapSpeedButton(speed = 15.0)
                MapRecenterButton(isOverview = false, onRecenterClick = {})
        }
    }

    /**
     * Builds the same row of buttons as lambda3, with identical arguments.
     */
    internal val lambda4: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
                MapSpeecherButton(isSpeecherMuted = true, onClick = {})

                MapCompassButton(bearing = 45.0, onClick = {})
                MapReportButton(onClick = {})
                MapSpeedButton(speed = 15.0)
                MapRecenterButton(isOverview = false, onRecenterClick = {})
        }
    }

    /**
     * The ColumnScope receiver type matches the content slot of column-based containers. The inner
     * Column fills the width and centers its single Row horizontally.
     */
    internal val joinItineraryCardContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The two padding calls give 16dp on all four sides, and spacedBy puts 16dp between
            // the 20dp icon and the text. The text therefore starts 16 + 20 + 16 = 52dp from the
            // row's left edge.
            Row(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                    // The null content description marks the icon as decorative. It is tinted with
                    // the same primaryWhiteGlobal color as the text beside it.
                    Image(
                        modifier = Modifier
                            .size(20.dp),
                        painter = painterResource(id = R.drawable.ic_navigation_rejoin),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(color = getNornetorColors().primaryWhiteGlobal)
                    )

                    // The label comes from a string resource, so it follows the device locale.
                    Text(
                        text = stringResource(id = R.string.navigation_instruction_join),
                        color = getNornetorColors().primaryWhiteGlobal,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )

            }
        }
    }
}
