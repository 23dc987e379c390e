/*
 * Shows a timed message card that the user can dismiss, with a progress bar that drains as time
 * passes. MessageInfo keeps a progress value that starts at 1.0. A CountDownTimer lowers that
 * value every 100 ms and calls onDismiss when it finishes or once progress has reached zero. The
 * close button only sets progress to zero and leaves dismissal to the timer. ProgressBar animates
 * toward the current progress, and progressBarShape paints the filled part.
 */
package fr.nornetor.views.common.ui

import android.os.CountDownTimer
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MessageInfo(
    modifier: Modifier = Modifier,
    message: String,
    duration: Double,
    textColor: Color = nornetorColors.primaryVeryDarkGray,
    backgroundColor: Color = nornetorColors.primaryWhite,
    progressColor: Color = nornetorColors.primaryMediumGreen,
    onDismiss: () -> Unit,
) {
    // The timer, the close button and ProgressBar all share this state; 1.0 means a full bar.
    var progress by remember { mutableStateOf(1.0) }

    // Counts the display time down; a progress of zero dismisses the message on the next tick.
    DisposableEffect(duration) {
        // Duration is in seconds and is turned into milliseconds, so a duration of 3.0 gives 3000
        // ms, ticking every 100 ms. Because duration is the effect key, changing it disposes the
        // old timer and starts a new one.
        val timer = object :
            CountDownTimer(
                (duration * 1000).toLong(),
                100,
            ) {
            override fun onTick(millisUntilFinished: Long) {
                if (progress <= 0.0) {
                    cancel()
                    onDismiss()
                } else {
                    // The remaining fraction of the total time, for example 1500 ms left of 3000
                    // gives 0.5.
                    progress = millisUntilFinished.toDouble() / (duration * 1000)
                }
            }

            override fun onFinish() {
                cancel()
                onDismiss()
            }
        }.start()

        // Cancelling here stops any callbacks after the card leaves composition, or before a
        // changed duration restarts the timer.
        onDispose {
            timer.cancel()
        }
    }

    // The caller's modifier comes after fillMaxWidth but before clip and background, so the
    // rounded clip and the colour follow any size or padding the caller sets.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .then(modifier)
                .clip(RoundedCornerShape(10.dp))
                .background(backgroundColor),
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .padding(bottom = 16.dp)
                    .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The end padding keeps long text clear of the 12 dp close button that sits at the
            // end.
            Text(
                text = message,
                modifier =
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(end = 28.dp),
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
            )
            // Clicking does not call onDismiss directly; the timer calls it on its next tick, so
            // closing can lag by up to 100 ms.
            IconButton(
                onClick = {
                    progress = 0.0
                },
                modifier =
                    Modifier
                        .size(12.dp)
                        .align(Alignment.CenterEnd),
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close Button",
                )
            }
        }

        // The bar sits under the text inside the clipped Column, so the card's rounded corners
        // also cut its bottom corners.
        ProgressBar(progress, progressColor)
    }
}

/**
 * Draws a full-width track 8 dp tall. The fill moves linearly over 100 ms, matching the timer's
 * tick interval, so the bar slides between updates instead of jumping.
 */
@Composable
fun ProgressBar(
    progress: Double,
    progressColor: Color = nornetorColors.primaryMediumGreen,
) {
    val animatedProgress by animateFloatAsState(
        targetValue = progress.toFloat(),
        animationSpec = tween(durationMillis = 100, easing = LinearEasing),
        label = "",
    )

    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(8.dp),
    ) {
        Box(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(8))
                    .fillMaxSize()
                    .progressBarShape(animatedProgress, progressColor),
        )
    }
}

// Draws a rounded bar over the content, filled to the given fraction of the width.
fun Modifier.progressBarShape(
    progress: Float,
    progressColor: Color,
): Modifier =
    drawWithContent {
        // For example, a progress of 0.5 on a 300 px track gives a 150 px fill; the coerce keeps
        // the width from going negative.
        val width = (progress * size.width).coerceAtLeast(0f)
        val radius = 8.dp.toPx()
        // The content is drawn first, so the fill is painted over it.
        drawContent()
        drawRoundRect(
            color = progressColor,
            size = Size(width, size.height),
            cornerRadius = CornerRadius(radius),
        )
    }
