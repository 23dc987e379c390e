/*
 * Stacks a tinted icon above a bold caption string, both centered horizontally. The group sits
 * under a fixed top padding, and a preview renders one sample that uses the ic_speed_small icon
 * and the not-started distance string.
 */
package fr.nornetor.wear.gms.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.wear.compose.material.Icon
import androidx.wear.compose.material.Text
import fr.nornetor.wear.gms.R

@Composable
fun IconAndText(
    icon: Painter,
    iconColor: Color,
    modifier: Modifier,
    stats: String
) {
    // The caller's modifier goes to the Icon, not to this Column, so callers can size the icon but
    // cannot move the group; the Column always keeps its own fixed 30 dp top padding.
    Column(
        modifier = Modifier.padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(painter = icon, contentDescription = null, modifier = modifier, tint = iconColor )

        // Color 0xffffffff is opaque white and FontWeight 700 is bold, so the caption stays white
        // whatever the theme's content color.
        Text( text = stats,
            color = Color(0xffffffff),
            fontSize = 14.sp, fontWeight = FontWeight(700),
            textAlign = TextAlign.Center)
    }
}

@Preview
@Composable
fun IconAndTextPreview() {
    IconAndText(
        icon = painterResource(id = R.drawable.ic_speed_small),
        iconColor = Color(0xFF03966A),
        modifier = Modifier.size(24.dp),
        stats = stringResource(R.string.wear_distance_not_started)
    )
}
