/*
 * Draws a full-width, 48dp-tall outlined row that looks like a search field: a 16dp search icon
 * and a fixed prompt string, both in medium gray. It holds no text state or input handling, so it
 * only displays the prompt, and any tap action must be attached by the caller.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
internal fun RidesSearchField() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .border(1.dp, nornetorColors.primaryMediumGray, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(nornetorColors.primaryMediumGray)
        )
        // The prompt never changes at runtime. It shares the icon's gray so the two read as a
        // single placeholder.
        Text(
            text = stringResource(R.string.explore_rides_search_cta),
            color = nornetorColors.primaryMediumGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
