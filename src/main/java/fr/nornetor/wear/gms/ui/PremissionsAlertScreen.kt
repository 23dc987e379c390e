/*
 * Shows a permissions alert asking the user to launch the app to grant the required permissions.
 * PremissionsAlertScreen emits a top spacer and then OpenSettingsAlertDialog, which hosts a Wear
 * Alert inside a Scaffold. The Alert's list, the position indicator and the rotary handler all use
 * one ScalingLazyListState. The texts are fixed French strings rather than resources, and the only
 * action is a chip that calls the supplied callback.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.rotary.onRotaryScrollEvent
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.wear.compose.foundation.lazy.rememberScalingLazyListState
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import androidx.wear.compose.material.dialog.Alert
import androidx.wear.compose.ui.tooling.preview.WearPreviewDevices
import kotlinx.coroutines.launch

// vignette
private val vignette: @Composable (() -> Unit) =  { Vignette(vignettePosition = VignettePosition.TopAndBottom) }

/**
 * The spacer has no size of its own, so its 30 dp top padding is its whole height; where it sits
 * relative to the dialog depends on the caller's layout.
 */
@Composable
fun PremissionsAlertScreen(onLaunchAppClicked: () -> Unit = {}) {
    Spacer(
        modifier = Modifier
            .padding(
                top = 30.dp
            )
    )
    OpenSettingsAlertDialog(onLaunchAppClicked)
}

@Composable
fun OpenSettingsAlertDialog(
    onClicked: () -> Unit = {},
) {
    // Given to the Alert as scrollState, so the PositionIndicator and rotary scrolling follow the
    // Alert's own list.
    val scalingLazyListState = rememberScalingLazyListState()

    // Needed because animateScrollBy suspends while the rotary callback is not a coroutine.
    val coroutineScope = rememberCoroutineScope()
    val requester = remember { FocusRequester() }

    Scaffold(
        timeText = { TimeText() },
        vignette = { Vignette(vignettePosition = VignettePosition.TopAndBottom) },
        positionIndicator = { PositionIndicator(scalingLazyListState) },
    ) {
        // Runs once inside the Scaffold content, after the requester is attached by the Alert's
        // modifier; without focus the Alert gets no rotary events.
        LaunchedEffect(Unit) { requester.requestFocus() }

        Alert(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                // Rotary input scrolls the alert content
                .onRotaryScrollEvent {
                    // Scrolls four times the reported pixel delta, the same factor as the last
                    // ride screen.
                    coroutineScope.launch {
                        scalingLazyListState.animateScrollBy(it.verticalScrollPixels * 4)
                    }
                    // Returning true marks the rotary event as consumed.
                    true
                }
                .focusRequester(requester)
                .focusable(),
            scrollState = scalingLazyListState,
            contentPadding = PaddingValues(
                start = 10.dp,
                top = 16.dp,
                end = 10.dp,
                bottom = 32.dp
            ),
            title = { Text(text = "Permissions requises", textAlign = TextAlign.Center) },
            message = { Text(text = "L'application a besoin de toutes les permissions nécessaire sur cette montre.", textAlign = TextAlign.Center) }
        ) {
            // Single action chip; a Text fills the icon slot, so the explanatory sentence appears
            // where an icon would normally go.
            item {
                Chip(
                    colors = ChipDefaults.chipColors(
                        backgroundColor = Color(0xFF303133)
                    ),
                    label = { Text(text = "Lancer l'app") },
                    onClick = onClicked,
                    icon = { Text(text = "Ouvrir l'app Géovélo pour donner les permissions requises.") }
                )
            }
        }
    }
}

/**
 * Renders the dialog with the default no-op click handler on each Wear preview device.
 */
@WearPreviewDevices
@Composable
fun OpenSettingsAlertDialogPreview() {
    OpenSettingsAlertDialog()
}
