/*
 * Draws round icon buttons for a map tool that fakes movement, and picks which ones to show from
 * the faking state passed in. Every button goes through DevToolsMapButton, which sets the size,
 * shadow, circular shape and icon tint. The named wrappers only choose an icon and background
 * colour and pass the click on. MapDevToolsButtons is the entry point. It shows one start button
 * when not faking, or a column of stop, turn, speed and accuracy controls when faking, each
 * calling one method on the optional DevToolsViewModel.
 */
package fr.nornetor.views.map.layers.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.record.viewmodels.DevToolsViewModel

/**
 * A null tintColor draws the icon in its own colours, while the default tints it dark gray.
 * drawableId must name a drawable that painterResource can load.
 */
@Composable
fun DevToolsMapButton(
    drawableId: Int,
    tintColor: Color? = nornetorColors.primaryVeryDarkGray,
    backgroundColor: Color = nornetorColors.primaryWhite,
    onClick: () -> Unit,
) {
    // Shadow comes before clip, so the shadow is not cut off by the clip. A 32 dp corner radius on
    // a 32 dp square is more than half the side, so the shape becomes a full circle. Clipping
    // before clickable keeps the press ripple inside that circle.
    Box(
        modifier = Modifier
            .shadow(
                elevation = 3.dp,
                ambientColor = Color(0x406D6D6D),
                spotColor = Color(0x406D6D6D),
            )
            .width(32.dp)
            .height(32.dp)
            .background(backgroundColor, RoundedCornerShape(32.dp))
            .clip(RoundedCornerShape(32.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart,
    ) {
        // There are two branches because ColorFilter.tint needs a non-null colour. The untinted
        // case leaves colorFilter unset. In both branches align(Center) overrides the box's
        // TopStart alignment, centring a 16 dp high icon in the 32 dp button.
        if (tintColor != null) {
            Image(
                painter = painterResource(id = drawableId),
                contentDescription = null, // We don't have a description for our button
                modifier = Modifier
                    .height(16.dp)
                    .align(Alignment.Center),
                colorFilter = ColorFilter.tint(tintColor)
            )
        } else {
            Image(
                painter = painterResource(id = drawableId),
                contentDescription = null, // We don't have a description for our button
                modifier = Modifier
                    .height(16.dp)
                    .align(Alignment.Center)
            )
        }
    }
}

/**
 * Each wrapper uses a white tint with a colour by pair: green for turning and start, blue for
 * speed, pink for accuracy and red for stop. Wrapping onClick in a lambda behaves the same as
 * passing it directly.
 */
@Composable
fun MapDevToolsTurnLeftButton(
    onClick: () -> Unit,
) {
    DevToolsMapButton(
        drawableId = R.drawable.gv_ic_instruction_type_arrow_left,
        tintColor = nornetorColors.primaryWhiteGlobal,
        backgroundColor = nornetorColors.primaryMediumGreen,
        onClick = { onClick() }
    )
}

@Composable
fun MapDevToolsTurnRightButton(
    onClick: () -> Unit,
) {
    DevToolsMapButton(
        drawableId = R.drawable.gv_ic_instruction_type_arrow_right,
        tintColor = nornetorColors.primaryWhiteGlobal,
        backgroundColor = nornetorColors.primaryMediumGreen,
        onClick = { onClick() }
    )
}

@Composable
fun MapDevToolsIncreaseAccuracyButton(
    onClick: () -> Unit,
) {
    DevToolsMapButton(
        drawableId = R.drawable.ic_navigation_tools_more_accurate,
        tintColor = nornetorColors.primaryWhiteGlobal,
        backgroundColor = nornetorColors.secondaryContributionsPink,
        onClick = { onClick() }
    )
}

@Composable
fun MapDevToolsDecreaseAccuracyButton(
    onClick: () -> Unit,
) {
    DevToolsMapButton(
        drawableId = R.drawable.ic_navigation_tools_not_accurate,
        tintColor = nornetorColors.primaryWhiteGlobal,
        backgroundColor = nornetorColors.secondaryContributionsPink,
        onClick = { onClick() }
    )
}

@Composable
fun MapDevToolsGoFastButton(
    onClick: () -> Unit,
) {
    DevToolsMapButton(
        drawableId = R.drawable.ic_navigation_tools_faster,
        tintColor = nornetorColors.primaryWhiteGlobal,
        backgroundColor = nornetorColors.primaryMainBlue,
        onClick = { onClick() }
    )
}

@Composable
fun MapDevToolsGoSlowButton(
    onClick: () -> Unit,
) {
    DevToolsMapButton(
        drawableId = R.drawable.ic_navigation_tools_slower,
        tintColor = nornetorColors.primaryWhiteGlobal,
        backgroundColor = nornetorColors.primaryMainBlue,
        onClick = { onClick() }
    )
}

@Composable
fun MapDevToolsStopButton(
    onClick: () -> Unit,
) {
    DevToolsMapButton(
        drawableId = R.drawable.ic_navigation_tools_stop,
        tintColor = nornetorColors.primaryWhiteGlobal,
        backgroundColor = nornetorColors.primaryMediumRed,
        onClick = { onClick() }
    )
}

@Composable
fun MapDevToolsStartButton(
    onClick: () -> Unit,
) {
    DevToolsMapButton(
        drawableId = R.drawable.ic_navigation_tools_start,
        tintColor = nornetorColors.primaryWhiteGlobal,
        backgroundColor = nornetorColors.primaryMediumGreen,
        onClick = { onClick() }
    )
}

/**
 * With the default null model, every button still draws, but the safe calls make each click do
 * nothing. This composable never changes isFaking itself. After startFaking or stopFaking, the
 * caller must supply the new value so the other layout appears.
 */
@Composable
fun MapDevToolsButtons(
    model: DevToolsViewModel? = null,
    isFaking: Boolean,
) {
    when (isFaking) {
        true -> {
            // Stop sits alone at the top, with 8 dp between rows. Each row holds a pair of
            // opposite actions 4 dp apart, making it 32 + 4 + 32 = 68 dp wide. Alignment.Start
            // keeps the lone stop button flush with the rows' left edge.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                MapDevToolsStopButton(
                    onClick = { model?.stopFaking() }
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    MapDevToolsTurnLeftButton(
                        onClick = { model?.turnLeft() }
                    )
                    MapDevToolsTurnRightButton(
                        onClick = { model?.turnRight() }
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Within each row the reducing action comes first, so slower and less accurate
                    // sit on the left, matching turn left.
                    MapDevToolsGoSlowButton(
                        onClick = { model?.goSlower() }
                    )
                    MapDevToolsGoFastButton(
                        onClick = { model?.goFaster() }
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    MapDevToolsDecreaseAccuracyButton(
                        onClick = { model?.reduceAccuracy() }
                    )
                    MapDevToolsIncreaseAccuracyButton(
                        onClick = { model?.increaseAccuracy() }
                    )
                }
            }
        }

        // When not faking, only the start button shows, with no column around it.
        false -> {
            MapDevToolsStartButton(
                onClick = { model?.startFaking() }
            )
        }
    }
}
