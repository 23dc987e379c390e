/*
 * Draws a fixed-size round Wear button framed by a fully drawn ring, with a bold label above a
 * small tinted icon, and lays out four sample instances in a two-by-two grid. The caller's first
 * color paints the ring and the last one tints the icon, while the label text itself is always
 * white. The button's click handler does nothing, so it serves as a display tile rather than a
 * control.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.wear.compose.material.ButtonDefaults
import androidx.wear.compose.material.Button
import androidx.wear.compose.material.CircularProgressIndicator
import androidx.wear.compose.material.Icon
import androidx.wear.compose.material.Text
import fr.nornetor.wear.gms.R

/**
 * Renders one tile. A null label is shown as a dash, and the painter is drawn with no content
 * description.
 */
@Composable
fun ButtonWithCircularProgress(
    labelColor: Color,
    label: String?,
    imageVector: Painter,
    borderColor: Color
) {
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color(0xFF212121)
    )

    // LargeButtonSize fixes both width and height, so the ring and the column inside size
    // themselves to that square.
    Button(
        modifier = Modifier.size(ButtonDefaults.LargeButtonSize),
        onClick = { },
        colors = colors
    ) {
        // With progress 1f and equal start and end angles of 270, the arc sweeps a full circle
        // starting from the top. The 2dp padding keeps the 2dp stroke inset from the button edge.
        CircularProgressIndicator(
            progress = 1f,
            modifier = Modifier
                .fillMaxSize()
                .padding(2.dp),
            startAngle = 270f,
            endAngle = 270f,
            indicatorColor = labelColor,
            trackColor = Color(0xFF313033),
            strokeWidth = 2.dp
        )
        // matchParentSize makes the column overlay the ring at the same size instead of stacking
        // below it. SpaceAround spreads the spacer, label and icon row vertically.
        Column(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding on an empty Spacer gives it 5dp on every side, so it reserves a 10dp square
            // that pushes the label down from the top of the ring.
            Spacer(modifier = Modifier.padding(5.dp))
            Text(
                text = label ?: "-",
                textAlign = TextAlign.Center,
                color = Color.White,
                fontWeight = FontWeight(700),
                fontSize = 12.sp
            )
            // weight with fill set to false gives the row a share of the leftover height but lets
            // it stay only as tall as the 13dp icon.
            Row(
                modifier = Modifier.weight(1f, fill = false),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = borderColor
                )
            }
        }
    }
}


/**
 * Composes four tiles in two rows, each tile with its own ring color, string resource and
 * drawable.
 */
@Composable
fun ButtonWithCircularProgressPreview() {
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            ButtonWithCircularProgress(
                Color(0xFF1DC97E),
                stringResource(id = R.string.wear_distance_not_started),
                painterResource(id = R.drawable.ic_speed_small),
                Color(0xFF03966A)
            )
            // Each spacer with 10dp padding adds 20dp between neighbouring tiles, both across a
            // row and between the two rows.
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier.padding(
                    10.dp
                )
            )
            ButtonWithCircularProgress(
                Color(0xFFEB6B23),
                stringResource(id = R.string.wear_calories_not_started),
                painterResource(id = R.drawable.ic_calories_small),
                Color(0xFFEB6B23)
            )
        }
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.padding(10.dp))
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            ButtonWithCircularProgress(
                Color(0xFF32B6EF),
                stringResource(id = R.string.wear_time_not_started),
                painterResource(id = R.drawable.ic_timer_small),
                Color(0xFF32B6EF)
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier.padding(
                    10.dp
                )
            )
            // This tile uses the distance string with the distance icon, while the first tile
            // pairs that same string with the speed icon.
            ButtonWithCircularProgress(
                Color(0xFFDD428D),
                stringResource(id = R.string.wear_distance_not_started),
                painterResource(id = R.drawable.ic_distance_small),
                Color(0xFFDD428D)
            )
        }
    }
}
