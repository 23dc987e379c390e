package fr.nornetor.views.explore.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.data.rides.Ride

// Renders a ride's description, with a "see more" / "see less" toggle when the text overflows.
@Composable
fun RideDetailsDescription(ride: Ride) {
    // A null or empty description renders nothing, not even the padding.
    ride.description?.let { rideDescription ->
        if (rideDescription.isNotEmpty()) {
            val isTextOverflowing = remember { mutableStateOf(false) }
            val isSeeMoreClicked = remember { mutableStateOf(false) }
            // This starting value must match the collapsed value set in the click handler.
            val maxLines = remember { mutableStateOf(4) }

            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each layout reports whether the text is cut off at the current line limit. At 4
                // lines, a long description sets the flag and shows the link.
                Text(
                    text = rideDescription,
                    modifier = Modifier.fillMaxWidth(),
                    color = nornetorColors.primaryVeryDarkGray,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start,
                    maxLines = maxLines.value,
                    onTextLayout = {
                        isTextOverflowing.value = it.hasVisualOverflow
                    }
                )

                // Once expanded, the text no longer overflows, so the clicked flag is what keeps
                // the "see less" link visible. Without it, the link would vanish after the first
                // tap.
                if (isTextOverflowing.value || isSeeMoreClicked.value) {
                    Text(
                        text = if (isSeeMoreClicked.value) {
                            stringResource(id = R.string.common_action_see_less)
                        } else {
                            stringResource(id = R.string.common_action_see_more)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                isSeeMoreClicked.value = isSeeMoreClicked.value.not()
                                // Collapsing goes back to 4 lines. Expanding uses Int.MAX_VALUE,
                                // which in effect removes the limit.
                                maxLines.value = if (isSeeMoreClicked.value.not()) {
                                    4
                                } else {
                                    Int.MAX_VALUE
                                }
                            },
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }
}
