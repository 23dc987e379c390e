/*
 * Shows a Wear OS alert with a logo, a centred message and a single chip that runs a
 * caller-supplied callback. SaveTracesAlertScreen places a spacer before the dialog and forwards
 * its callback to OpenSaveTracesAlertDialog. The dialog creates one ScalingLazyListState and
 * shares it between the position indicator and the alert's list, so the indicator follows the
 * scroll. The alert takes focus when it first appears, so it can receive the rotary scroll events
 * that drive that shared state.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HearingDisabled
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.rotary.onRotaryScrollEvent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.wear.compose.foundation.lazy.ScalingLazyListState
import androidx.wear.compose.foundation.lazy.rememberScalingLazyListState
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.Icon
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import androidx.wear.compose.material.dialog.Alert
import fr.nornetor.wear.gms.R
import kotlinx.coroutines.launch

@Composable
fun SaveTracesAlertScreen(
    onLaunchAppClicked: () -> Unit = {},
) {
    // The spacer is emitted as a sibling just before the dialog, so how its 30dp top padding
    // offsets the dialog depends on the layout that calls this screen.
    Spacer(modifier = Modifier.padding(top = 30.dp))
    OpenSaveTracesAlertDialog(onClicked = onLaunchAppClicked)
}

@Preview
@Composable
fun OpenSaveTracesAlertDialogPreview() {
    // Uses the default no-op click handler, so tapping the chip in the preview does nothing.
    return OpenSaveTracesAlertDialog()
}

@Composable
fun OpenSaveTracesAlertDialog(onClicked: () -> Unit = {}) {
    // This state instance is both the Alert's scrollState and the PositionIndicator's input, and
    // the rotary handler scrolls it, so all three stay in step.
    val scalingLazyListState: ScalingLazyListState = rememberScalingLazyListState()

    // Tied to this composition, so rotary scroll animations still running are cancelled when the
    // dialog leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the same requester survives recompositions; it is attached to the Alert's
    // modifier below.
    val focusRequester = remember { FocusRequester() }
    Scaffold(
        timeText = { TimeText() },
        vignette = {
            Vignette(vignettePosition = VignettePosition.TopAndBottom)
        },
        positionIndicator = {
            PositionIndicator(
                scalingLazyListState = scalingLazyListState
            )
        }

    ) {
        // Keyed on Unit, so focus is requested once on entering composition; rotary events are
        // only delivered to a focused node.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        // The focusRequester is placed before focusable in the chain, so it targets that focusable
        // node.
        Alert(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                // Rotary input scrolls the alert content
                .onRotaryScrollEvent {
                    // The rotary callback cannot suspend, so each event launches its own scroll
                    // animation in the remembered scope.
                    coroutineScope.launch {
                        // The delta is scaled by four, so a 10px rotary step scrolls the list by
                        // 40px.
                        scalingLazyListState.animateScrollBy(it.verticalScrollPixels * 4)
                    }
                    // Returning true marks the event as consumed, so it is not passed on to parent
                    // handlers.
                    true
                }
                .focusRequester(focusRequester)
                .focusable(),
            title = {
                Image(
                    modifier = Modifier
                        .size(32.dp)
                        .padding(top = 8.dp),
                    painter = painterResource(id = R.drawable.ic_nornetor_logo),
                    contentDescription = null
                )
            },
            message = { Text(stringResource(R.string.save_life_start_the_app), textAlign = TextAlign.Center) },
            scrollState = scalingLazyListState,
            contentPadding = PaddingValues(start = 10.dp, end = 10.dp, top = 16.dp, bottom = 32.dp),
        ) {
            // This is the only item in the alert's list.
            item {
                // The fixed dark background replaces the default chip colour, and a long label is
                // ellipsized rather than wrapped.
                Chip(
                    label = { Text(stringResource(R.string.save_life_notification_title), overflow = TextOverflow.Ellipsis) },
                    onClick = { onClicked() },
                    icon = {
                        Icon(
                            modifier = Modifier
                                .size(16.dp),
                            imageVector = Icons.Filled.HearingDisabled,
                            contentDescription = null
                        )
                    },
                    colors = ChipDefaults.chipColors(
                        backgroundColor = Color(0xFF303133)
                    ),
                )
            }
        }
    }
}
