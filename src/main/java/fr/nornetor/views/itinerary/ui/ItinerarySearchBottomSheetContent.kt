/*
 * Builds the itinerary search sheet in Compose: a list of route option cards driven by the search
 * view model's state, a skeleton placeholder while results load, and a scrollable detail view for
 * one itinerary. ItinerarySearchDetails reads the state flow and the shared slide-up behavior,
 * then draws one ItineraryCard for each itinerary that should be visible. Tapping a card either
 * changes the selection through the view model or, for the card already selected, writes that
 * itinerary into a state holder owned by the caller, who can then show ItineraryDetails. The
 * selected card embeds LittleElevationGraph, a bare elevation profile.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import fr.nornetor.R
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.utils.Durations
import fr.nornetor.views.common.charty.common.axis.AxisConfig
import fr.nornetor.views.common.charty.elevation.ElevationChart
import fr.nornetor.views.common.charty.elevation.config.ElevationConfig
import fr.nornetor.views.common.charty.elevation.model.ElevationData
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.shimmerBackground
import fr.nornetor.views.common.ui.SlideUpBehavior
import fr.nornetor.views.explore.ui.RideDetailsElevationChart
import fr.nornetor.views.explore.ui.RideDetailsTracksAndSurfaces
import fr.nornetor.views.itinerary.ui.extensions.getTitle
import fr.nornetor.views.itinerary.viewmodels.ItinerarySearchViewModel
import fr.telronex.nornetor.ui.itineraries.ItinerarySearchState
import fr.telronex.nornetor.units.Distances

/**
 * Draws one route option. The selected card takes its full content height and shows extra figures,
 * while the others shrink and fade with the sheet's effect value, which is passed in as alpha.
 */
@Composable
fun ItineraryCard(itinerary: Itinerary, isSelected: Boolean, alpha: Float, onClick: () -> Unit) {

    // An unselected card uses an alpha above 0.9 as it is and otherwise subtracts 0.5, so it fades
    // quickly once the sheet starts to close, and its height scales from 40dp. For alpha 0.6 the
    // opacity is 0.1 and the height is 24dp; at 1.0 the card is fully opaque and 40dp high.
    // Selected cards ignore alpha and size to their content.
    Column(
        modifier = if(isSelected){
            Modifier.fillMaxWidth()
        }else{
            Modifier
                .fillMaxWidth()
                .alpha(if(alpha > 0.9) alpha else alpha - 0.5f)
                .height((40 * alpha).dp)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Selected cards get a blue border and no bottom padding, since the small graph ends the
        // card; other cards get a white border. The clickable modifier comes after padding, so
        // only the area inside the padding reacts to taps. Moving it earlier in the chain would
        // widen the tap region.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 2.dp,
                    shape = RoundedCornerShape(16.dp),
                    color = if(isSelected) nornetorColors.primaryMediumBlue else nornetorColors.primaryWhite
                )
                .padding(
                    start = 16.dp,
                    top = if(isSelected) 16.dp else 8.dp,
                    end = 16.dp,
                    bottom =  if(isSelected) 0.dp else 8.dp
                )
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The header row has the profile title on the left and the duration and total
                // distance on the right, with the two right-hand texts aligned on their text
                // baseline.
                Text(
                    text = itinerary.bikeProfile.getTitle(),
                    style = TextStyle(
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                    )
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = Durations.format(itinerary.duration.toLong()),
                        modifier = Modifier.alignByBaseline(),
                        style = TextStyle(
                            color = nornetorColors.primaryVeryDarkGray,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(600),
                        )
                    )
                    // The total distance goes through the same value and unit helper as the climb
                    // figures and is shown in parentheses after the duration.
                    val distance = Distances.getValueUnit(itinerary.distances.total.toLong())

                    Text(
                        text = "(${distance.value} ${distance.unit})",
                        modifier = Modifier.alignByBaseline(),
                        style = TextStyle(
                            color = nornetorColors.primaryVeryDarkGray,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                        )
                    )
                }
            }

            // Only the selected card shows the recommended-road share, the climb and descent
            // figures and the little elevation graph.
            if(isSelected) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // This is the share of the total distance that lies on recommended roads,
                    // truncated toward zero by toInt. For example, 3700 of 5000 gives 74.0, which
                    // is passed to the formatted label as 74.
                    val percentRecommendedRoads =
                        (itinerary.distances.recommendedRoads.toFloat() / itinerary.distances.total.toFloat() * 100f).toInt()
                    Box(
                        modifier = Modifier
                            .background(
                                color = nornetorColors.secondaryChallengeBackgroundGreen,
                                RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = stringResource(
                                R.string.itinerary_dedicatedRoads_label_android,
                                percentRecommendedRoads
                            ),
                            style = TextStyle(
                                color = nornetorColors.primaryMediumGreen,
                                fontSize = 12.sp,
                                fontWeight = FontWeight(600),
                            )
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                            verticalAlignment = Alignment.Top
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Vertical gain and loss are formatted with the distance helper,
                                // so they carry its value and unit, just as the route length does.
                                val positiveElevation =
                                    Distances.getValueUnit(itinerary.verticalGain.toLong())

                                Image(
                                    painter = painterResource(id = R.drawable.ic_arrow_up),
                                    contentDescription = "image description",
                                    contentScale = ContentScale.None
                                )
                                Text(
                                    text = "${positiveElevation.value} ${positiveElevation.unit}",
                                    style = TextStyle(
                                        color = nornetorColors.primaryMediumGray,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight(600),
                                    )
                                )
                            }
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val negativeElevation =
                                    Distances.getValueUnit(itinerary.verticalLoss.toLong())

                                Image(
                                    painter = painterResource(id = R.drawable.ic_arrow_down),
                                    contentDescription = "image description",
                                    contentScale = ContentScale.None
                                )
                                Text(
                                    text = "${negativeElevation.value} ${negativeElevation.unit}",
                                    style = TextStyle(
                                        color = nornetorColors.primaryMediumGray,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight(600),
                                    )
                                )
                            }
                        }
                        // The small profile sits under the climb and descent figures in the
                        // right-hand column.
                        LittleElevationGraph(itinerary = itinerary)
                    }
                }
            }
        }
    }
}

/**
 * Shows the search results inside the sheet. It reads slideUpBehavior only for its expanded flag
 * and effect value, and it writes showItineraryDetails only when the selected card is tapped. The
 * view model comes from Hilt unless one is passed in.
 */
@Composable
fun ItinerarySearchDetails(slideUpBehavior: MutableState<SlideUpBehavior>, showItineraryDetails: MutableState<Itinerary?>, itinerarySearchViewModel: ItinerarySearchViewModel = hiltViewModel()) {

    // collectAsState makes this composable recompose on each new search state.
    val state = itinerarySearchViewModel.state.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(nornetorColors.primaryWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each branch yields the state value itself. Only Display and Loading draw content below,
        // so Error and any other state leave just the white background.
        val stateItinerarySearch = when(val stateValue = state.value) {
            is ItinerarySearchState.Display -> stateValue
            is ItinerarySearchState.Error -> stateValue
            ItinerarySearchState.Loading -> ItinerarySearchState.Loading
            else -> stateValue
        }
        if(stateItinerarySearch is ItinerarySearchState.Display) {
            Column(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                stateItinerarySearch.itineraries.forEachIndexed { index, itinerary ->
                    val selected = index == stateItinerarySearch.selectedItineraryIndex
                    // When the sheet is collapsed (isExpanded false), only the selected card is
                    // drawn. When it is expanded, every card is drawn and faded by effectValue
                    // through ItineraryCard.
                    if((selected && slideUpBehavior.value.isExpanded == false) || slideUpBehavior.value.isExpanded == true) {
                        ItineraryCard(
                            itinerary = itinerary,
                            isSelected = selected,
                            alpha = slideUpBehavior.value.effectValue,
                        ) {
                            // A second tap on the selected card opens its details by setting the
                            // shared state, reading the itinerary from the list by the same index.
                            if (selected) {
                                showItineraryDetails.value = stateItinerarySearch.itineraries[index]
                            } else {
                                // Tapping any other card only asks the view model to change the
                                // selection. Once the new state arrives, that card recomposes as
                                // the selected one.
                                itinerarySearchViewModel.updateCurrentItineraryIndex(index)
                            }
                        }
                    }
                }
            }
        } else if(stateItinerarySearch is ItinerarySearchState.Loading) {
            // The loading skeleton is one 90dp block standing for the selected card, followed by
            // two 40dp rows, which is the height an unselected card has at full alpha.
            Column(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .height(90.dp)
                        .shimmerBackground(
                            nornetorColors.secondaryEmptyView,
                            RoundedCornerShape(10.dp)
                        )
                )
                // There are two placeholder rows, each shimmering with the same colour and corner
                // shape as the tall block above.
                repeat(2) {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .height(40.dp)
                            .shimmerBackground(
                                nornetorColors.secondaryEmptyView,
                                RoundedCornerShape(10.dp)
                            )
                    )
                }
            }
        }
    }
}


/**
 * Shows the full details for one itinerary, with the elevation chart followed by the tracks and
 * surfaces, in a column that scrolls when it is taller than the space it is given.
 */
@Composable
fun ItineraryDetails(itinerary: Itinerary) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
    // Elevation
        RideDetailsElevationChart(
            itinerary,
            arrayListOf(),
            false,
        )
        // A 24dp gap separates the chart from the tracks and surfaces section.
        Spacer(Modifier.height(24.dp))
        RideDetailsTracksAndSurfaces(itinerary = itinerary)
    }
}

/**
 * Draws a compact elevation profile for the selected card, with no markers.
 */
@Composable
fun LittleElevationGraph(itinerary: Itinerary) {
    // Each elevation sample becomes a point of its distance from the start against its elevation,
    // both converted to floats, kept in the list's order.
    val little = itinerary.elevations.map { ElevationData(it.distanceFromItineraryStart.toFloat(), it.elevation.toFloat()) }
    // The axis lines and their labels are drawn transparent, so the 120 by 50dp chart shows only
    // the filled profile, sized to fit beside the climb figures.
    ElevationChart(
        elevationsData = little,
        markersData = emptyList(),
        modifier = Modifier
            .height(50.dp)
            .width(120.dp),
        axisConfig = AxisConfig(
            yAxisColor = Color.Transparent,
            textColor = Color.Transparent,
        ),
        elevationConfig = ElevationConfig(
            chartBackgroundColor = nornetorColors.secondaryElevationBackground
        )
    )
}
