/*
 * Draws a blue pill-shaped label: white semibold text, then a 24dp map icon tinted the same white,
 * spaced 8dp apart. It has no parameters or click handling, so its caller supplies placement and
 * any action.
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

@Composable
internal fun MapViewPill() {
    Row(
        modifier = Modifier
            .background(nornetorColors.primaryMainBlue, RoundedCornerShape(54.dp))
            .padding(vertical = 16.dp)
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.settings_map_title),
            color = nornetorColors.primaryWhiteGlobal,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        Image(
            painter = painterResource(id = R.drawable.ic_view_map),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(nornetorColors.primaryWhiteGlobal)
        )
    }
}
