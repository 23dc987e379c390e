/*
 * Draws a fixed banner row on a very light green rounded background: an 80dp illustration, a
 * semibold label from string resources and a tinted chevron, spaced 16dp apart and centred
 * vertically. It takes no parameters or callbacks, so any tap handling must come from the call
 * site.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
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
import fr.nornetor.views.common.ui.nornetorColors

@Composable
internal fun CreateLoopCallToAction() {
    Row(
        modifier = Modifier
            .background(nornetorColors.primaryVeryLightGreen, RoundedCornerShape(8.dp))
            .padding(vertical = 8.dp)
            .padding(end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_generate_ride_loop),
            contentDescription = null,
            modifier = Modifier.size(80.dp)
        )
        Text(
            text = stringResource(R.string.explore_hub_loop_generator_call_to_action),
            modifier = Modifier.width(196.dp),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The chevron uses the same dark gray tint as the label, so the two read as one unit.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            colorFilter = ColorFilter.tint(nornetorColors.primaryVeryDarkGray)
        )
    }
}
