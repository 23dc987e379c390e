/*
 * Draws one ride statistic as a large round Wear button holding a small grey caption, a bold value
 * and a tinted icon stacked in a centred column, and previews four of them in a two-by-two grid.
 * Every value shown comes from the caller and the composable holds no state, so it simply redraws
 * whatever strings, painter and colours it receives.
 */
package fr.nornetor.wear.gms.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.wear.compose.material.ButtonColors
import androidx.wear.compose.material.ButtonDefaults
import androidx.wear.compose.material.Button
import androidx.wear.compose.material.Icon
import androidx.wear.compose.material.Text
import androidx.wear.tooling.preview.devices.WearDevices
import fr.nornetor.wear.gms.R

/**
 * Renders a single statistic tile. The modifier parameter is not applied to the button but only to
 * the icon, so callers use it to size the icon; the button itself is always
 * ButtonDefaults.LargeButtonSize whatever modifier is passed.
 */
@Composable
fun LastRideButtons(
    buttonColor: ButtonColors,
    statsTitle: String,
    stats: String,
    icon: Painter,
    iconColor: Color,
    modifier: Modifier
) {
    // buttonColor sets the tile background, and the content lambda replaces the default button
    // content with the stacked column below.
    Button(
        modifier = Modifier
            .size(ButtonDefaults.LargeButtonSize),
        onClick = { },
        colors = buttonColor,
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // Padding on an empty Spacer becomes its size, so 3.dp on every side yields a 6.dp
                // gap above the caption; the matching spacer after the icon keeps the stack
                // balanced inside the round button.
                Spacer(modifier = Modifier.padding(3.dp))
                // The caption is small and grey at 8.sp, so the 15.sp bold value below it stands
                // out as the main figure of the tile.
                Text(
                    text = statsTitle,
                    textAlign = TextAlign.Justify,
                    color = Color(0xFF666666),
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = stats,
                    textAlign = TextAlign.Center,
                    color = Color(0xFF212121),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                // contentDescription is null, so accessibility services skip the icon and read
                // only the two texts; tint recolours the painter with iconColor.
                Icon(
                    modifier = modifier,
                    painter = icon,
                    contentDescription = null,
                    tint = iconColor
                )
                Spacer(modifier = Modifier.padding(3.dp))
            }
        }
    )
}

/**
 * Previews four tiles on a small round watch, filled with the not-started strings from the app
 * resources.
 */
@Preview(device = WearDevices.SMALL_ROUND, showBackground = true)
@Composable
fun LastRideButtonsPreview() {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // first row : speed - calories
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            LastRideButtons(
                buttonColor = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFDFF2FA),
                ),
                statsTitle = stringResource(R.string.wear_speed),
                stats = stringResource(R.string.wear_speed_not_started),
                icon = painterResource(R.drawable.ic_speed_small),
                iconColor = Color(0xFF28A5DB),
                modifier = Modifier.size(13.dp)
            )

            // As with the inner spacers, 10.dp of padding on each side gives a 20.dp gap between
            // the two tiles; the same gap separates the two rows.
            Spacer(modifier = Modifier.padding(10.dp))

            LastRideButtons(
                buttonColor = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFEAE2FC),
                ),
                statsTitle = stringResource(R.string.wear_calories),
                stats = stringResource(R.string.wear_calories_not_started),
                icon = painterResource(R.drawable.ic_calories_small),
                iconColor = Color(0xFF733BE9),
                modifier = Modifier.size(13.dp)
            )
        }
        Spacer(modifier = Modifier.padding(10.dp))
        // second row : duration - distance
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Icon sizes differ per tile (11.dp here, 13.dp and 15.dp elsewhere) and travel
            // through the modifier parameter, since that is the only way this composable sizes its
            // icon.
            LastRideButtons(
                buttonColor = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFFAE3EE),
                ),
                statsTitle = stringResource(R.string.wear_time),
                stats = stringResource(R.string.wear_time_not_started),
                icon = painterResource(R.drawable.ic_timer_small),
                iconColor = Color(0xFFDD428D),
                modifier = Modifier.size(11.dp)
            )
            Spacer(modifier = Modifier.padding(10.dp))
            LastRideButtons(
                buttonColor = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFFFEECB),
                ),
                statsTitle = stringResource(R.string.wear_distance),
                stats = stringResource(R.string.wear_distance_not_started),
                icon = painterResource(R.drawable.ic_distance_small),
                iconColor = Color(0xFFECB54B),
                modifier = Modifier.size(15.dp)
            )


        }
    }

}
