/*
 * Holds three composable lambdas as properties of one object, so each is created once when the
 * object initializes and every caller shares the same instance. The first shows the loading
 * skeleton and the second the create-ride card. The third builds an empty-state row of an
 * illustration plus a message. None of them keeps state.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

/**
 * Internal composable lambdas of the explore created rides card.
 */
internal object ComposableSingletons {
    internal val lambda1: @Composable () -> Unit = @Composable {
        CreatedRideListSkeletonView()
    }

    internal val lambda2: @Composable () -> Unit = @Composable {
        // The click handler is an empty lambda, so pressing the card's button does nothing here.
        CreateYourRideCard(onClickButton = {})
    }

    internal val lambda3: @Composable () -> Unit = @Composable {
        // The background comes before both paddings in the modifier chain, so the green rounded
        // shape fills the padded area: 16dp at the start, 24dp at the end, and 24dp at the top and
        // bottom.
        Row(
            modifier = Modifier
                .background(
                    color = nornetorColors.primaryVeryLightGreen,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(start = 16.dp, end = 24.dp)
                .padding(vertical = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The null description marks the 80dp illustration as decorative for accessibility.
            Image(
                painter = painterResource(fr.nornetor.R.drawable.ic_nornetor_web),
                contentDescription = null,
                modifier = Modifier.size(80.dp)
            )

            Text(
                text = stringResource(R.string.explore_create_ride_emptystate),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
