/*
 * Draws the first watch landing page. One remembered list state drives both the scrolling column
 * and the position indicator, and the record button passes taps straight to onNextButtonClicked.
 * The default empty lambda lets previews call it with no arguments.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.wear.compose.foundation.lazy.ScalingLazyColumn
import androidx.wear.compose.foundation.lazy.ScalingLazyListAnchorType
import androidx.wear.compose.foundation.lazy.rememberScalingLazyListState
import androidx.wear.compose.material.Button
import androidx.wear.compose.material.ButtonDefaults
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold

/**
 * First landing page: the "start recording" title above one round record button, which calls
 * onNextButtonClicked.
 */
@Composable
fun LandingScreen(onNextButtonClicked: () -> Unit = {}) {
    // The indicator and the column share this same state, so the indicator follows the list's
    // scroll position.
    val listState = rememberScalingLazyListState()
    Scaffold(
        vignette = { LandingScreenVignette.invoke() },
        positionIndicator = { PositionIndicator(scalingLazyListState = listState) },
        timeText = { LandingScreenTimeText.invoke() },
    ) {
        // ItemCenter anchors the list on the centre of an item. The column starts on the title's
        // centre, not its top edge.
        ScalingLazyColumn(
            state = listState,
            contentPadding = PaddingValues(horizontal = 8.dp),
            anchorType = ScalingLazyListAnchorType.ItemCenter
        ) {
            // with() supplies the list item scope that LandingScreenTitle's extension invoke
            // needs.
            item { with(LandingScreenTitle) { invoke() } }
            item {
                // LargeButtonSize with a white background sets off the red record icon drawn
                // inside.
                Button(
                    onClick = onNextButtonClicked,
                    modifier = Modifier.size(ButtonDefaults.LargeButtonSize),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFFFFFFF))
                ) {
                    with(LandingScreenRecordIcon) { invoke() }
                }
            }
        }
    }
}
