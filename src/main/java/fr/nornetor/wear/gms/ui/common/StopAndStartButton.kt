/*
 * Draws a row of two large Wear OS buttons: a toggle showing a resume or pause icon and a red stop
 * button that calls onClicked. It holds no state of its own. The caller owns isPaused and must
 * flip it after a pause or resume callback, or the icon never changes.
 */
package fr.nornetor.wear.gms.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.wear.compose.material.Button
import androidx.wear.compose.material.ButtonDefaults
import androidx.wear.compose.material.Icon
import fr.nornetor.wear.gms.R

@Composable
fun StopAndStartButton(
    onClicked: () -> Unit = {},
    isPaused: Boolean,
    onPauseClicked: () -> Unit = {},
    onResumeClicked: () -> Unit = {}
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        Button(
            modifier = Modifier.size(ButtonDefaults.LargeButtonSize),
            onClick = { if (isPaused) onResumeClicked() else onPauseClicked() },
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFFFFFFF))
        ) {
            if (isPaused) {
                Icon(
                    painterResource(R.drawable.ic_fab_resume),
                    tint = Color(0xFF2AC682),
                    contentDescription = null
                )
            } else {
                Icon(
                    painterResource(R.drawable.ic_fab_pause),
                    tint = Color(0xFFE86F48),
                    contentDescription = null
                )
            }
        }
        // Padding of 10dp on every side of an empty Spacer gives it a width of 10 + 10 = 20dp,
        // which is the gap between the buttons.
        Spacer(Modifier.padding(10.dp))
        Button(
            modifier = Modifier.size(ButtonDefaults.LargeButtonSize),
            onClick = onClicked,
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFD34949))
        ) {
            // Only the stop icon gets an explicit 24dp size. The toggle icons keep Icon's default
            // size.
            Icon(
                painterResource(R.drawable.ic_fab_stop),
                modifier = Modifier.size(24.dp),
                tint = Color(0xFFFFFFFF),
                contentDescription = null
            )
        }
    }
}

/**
 * The previews pass only isPaused, so every callback stays an empty lambda and clicks do nothing.
 */
@Preview
@Composable
fun StopAndStartButtonPaused() {
    StopAndStartButton(isPaused = true)
}

@Preview
@Composable
fun StopAndStartButtonStarted() {
    StopAndStartButton(isPaused = false)
}
