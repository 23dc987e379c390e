package fr.nornetor.views.explore.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.getNornetorColors
import fr.telronex.nornetor.data.rides.Ride

@Composable
fun RideDetailsSteps(
    navController: NavController,
    ride: Ride
) {
    // With no steps, nothing is drawn, not even the title.
    if (ride.steps.isNotEmpty()) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.poi_layer_title),
                color = getNornetorColors().primaryVeryDarkGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(
                    horizontal = 24.dp,
                )
            )
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(
                    24.dp
                ),
                modifier = Modifier.horizontalScroll(rememberScrollState())
            ) {
                ride.steps.forEachIndexed { index, step ->
                    // Leading and trailing spacers add an extra gap at both ends of the scroll row
                    if (index == 0) {
                        // This Spacer has zero size; the 24.dp gap comes from the Row's spacedBy,
                        // so the first card starts 24.dp in, matching the title's horizontal
                        // padding.
                        Spacer(
                            modifier = Modifier.padding(
                                start = 0.dp
                            )
                        )
                    }
                    // Only the first photo's thumbnail is shown, and null is passed when the step
                    // has no photos.
                    RideStepCard(
                        navController,
                        if (step.photos.isNotEmpty()) step.photos[0].thumbnail else null,
                        step.order,
                        step.title,
                        step.description
                    )
                    // A single step hits both index checks and gets a spacer on each side.
                    if (index == ride.steps.size - 1) {
                        Spacer(
                            modifier = Modifier.padding(
                                start = 0.dp
                            )
                        )
                    }
                }

            }
        }
    }
}

@Composable
fun LegendDot(
    text: String,
    colorDot: Color,
) {
    // Top alignment keeps the dot level with the first line when the label wraps.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        // The dot is its own Text so colorDot tints only the dot, not the label.
        Text(
            text = "●",
            color = colorDot,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )

        Text(
            text = text,
            color = getNornetorColors().primaryVeryDarkGray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
