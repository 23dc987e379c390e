/*
 * Draws the round floating buttons shown over the map. Most buttons delegate to CommonMapButton, a
 * 48 dp white rounded box with a shadow and a centered 24 dp icon. The compass and report buttons
 * build the same box themselves so they can rotate the icon or change the fill. The
 * location-and-orientation button picks its icon and tint from the camera mode it is given. Every
 * button only forwards clicks to its onClick lambda, so any change of mode is left to the caller.
 */
package fr.nornetor.views.map.layers.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.map.ui.enums.MapCameraMode

/**
 * Composable for a common round button on the map
 */
@Composable
fun CommonMapButton(
    @DrawableRes drawableId: Int,
    tintColor: Color? = nornetorColors.primaryVeryDarkGray,
    onClick: () -> Unit
) {
    // A 40 dp corner radius is larger than half of the 48 dp side, which is 24 dp, so the corners
    // meet and the box is drawn as a circle. Clipping before clickable keeps the press ripple
    // inside that circle.
    Box(
        modifier = Modifier
            .shadow(
                elevation = 3.dp,
                ambientColor = Color(0x406D6D6D),
                spotColor = Color(0x406D6D6D)
            )
            .width(48.dp)
            .height(48.dp)
            .background(nornetorColors.primaryWhite, RoundedCornerShape(40.dp))
            .clip(RoundedCornerShape(40.dp))
            .clickable(
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // A null tint keeps the drawable's own colors, and any other value recolors the whole
        // icon. The default is dark gray, so a caller must pass null explicitly to keep the
        // original colors.
        if (tintColor != null) {
            Image(
                painter = painterResource(drawableId),
                contentDescription = null,
                modifier = Modifier
                    .height(24.dp)
                    .align(Alignment.Center),
                colorFilter = ColorFilter.tint(tintColor)
            )
        } else {
            Image(
                painter = painterResource(drawableId),
                contentDescription = null,
                modifier = Modifier
                    .height(24.dp)
                    .align(Alignment.Center)
            )
        }
    }
}

/**
 * Composable for location button depending of the map camera mode
 */
@Composable
fun MapCenterToLocationAndOrientationButton(
    mapCameraMode: MapCameraMode,
    onClick: () -> Unit
) {
    // Any camera mode not listed here falls into the empty else branch, and no button is drawn.
    when (mapCameraMode) {
        MapCameraMode.NONE -> {
            // Not following location/orientation, proposing to enter location tracking mode
            CommonMapButton(R.drawable.ic_fab_location, onClick = onClick)
        }
        // This uses the same icon as NONE and differs only by its blue tint, which tells the user
        // that position tracking is on.
        MapCameraMode.FOLLOW_POSITION -> {
            // Following position, proposing to enter orientation mode
            CommonMapButton(
                R.drawable.ic_fab_location, nornetorColors.primaryMainBlue,
                onClick = onClick
            )
        }
        // Passing null shows the compass drawable in its own colors instead of the default gray
        // tint.
        MapCameraMode.FOLLOW_ORIENTATION -> {
            // Following position and orientation, proposing to exit tracking mode
            CommonMapButton(
                drawableId = R.drawable.ic_location_compass,
                tintColor = null,
                onClick = onClick
            )
        }

        else -> {}
    }
}

/**
 * Composable for location button
 */
@Composable
fun MapCenterToLocationButton(
    onClick: () -> Unit
) {
    // Not following location/orientation, proposing to enter location tracking mode
    CommonMapButton(R.drawable.ic_fab_location, onClick = onClick)
}


/**
 * Composable for close button
 */
@Composable
fun MapCloseButton(
    onClick: () -> Unit
) {
    // Like the full-screen and back buttons, this relies on the default dark gray tint.
    CommonMapButton(R.drawable.ic_cross, onClick = onClick)
}

/**
 * Composable for compass button
 */
@Composable
fun MapCompassButton(bearing: Double, onClick: () -> Unit) {
    // This is the same shell as CommonMapButton, but it holds a larger 32 dp icon that must be
    // rotated, so it cannot reuse the shared button.
    Box(
        modifier = Modifier
            .shadow(
                elevation = 3.dp,
                ambientColor = Color(0x406D6D6D),
                spotColor = Color(0x406D6D6D)
            )
            .width(48.dp)
            .height(48.dp)
            .clip(RoundedCornerShape(40.dp))
            .background(nornetorColors.primaryWhite, RoundedCornerShape(40.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.ic_compass_direction),
            contentDescription = null,
            modifier = Modifier
                .height(32.dp)
                .align(Alignment.Center)
                .graphicsLayer {
                    // rotationZ is in degrees and turns clockwise. Negating the bearing turns the
                    // icon against the map, so a bearing of 90 turns it 90 degrees
                    // counterclockwise.
                    rotationZ = (-bearing).toFloat()
                }
        )
    }
}

/**
 * Composable for a full screen button
 */
@Composable
fun MapFullScreenButton(
    onClick: () -> Unit
) {
    CommonMapButton(R.drawable.ic_full_screen, onClick = onClick)
}

/**
 * Composable for report button
 */
@Composable
fun MapReportButton(onClick: () -> Unit) {
    // The peach fill sets this button apart from the white map buttons.
    Box(
        modifier = Modifier
            .shadow(
                elevation = 3.dp,
                ambientColor = Color(0x406D6D6D),
                spotColor = Color(0x406D6D6D)
            )
            .width(48.dp)
            .height(48.dp)
            .clip(RoundedCornerShape(40.dp))
            .background(nornetorColors.secondaryContributionsPeach, RoundedCornerShape(40.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // The icon is not tinted, so the contribution drawable keeps its own colors at 28 dp.
        Image(
            painter = painterResource(R.drawable.ic_fab_contribution),
            contentDescription = null,
            modifier = Modifier
                .height(28.dp)
                .align(Alignment.Center)
        )
    }
}

/**
 * Composable for back button
 */
@Composable
fun MapBackButton(
    onClick: () -> Unit
) {
    CommonMapButton(R.drawable.ic_back, onClick = onClick)
}
