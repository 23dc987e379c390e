/*
 * Renders error states in Compose at three sizes: a bordered inline card, a full-screen view and a
 * compact row. The card and the full-screen view both take an ErrorStateType, turn it into a
 * headline through getErrorMessage, add the same generic description string below it, and show a
 * retry control only when a callback is passed. The small card skips the type mapping and shows a
 * message string the caller has already resolved. Every color is read from getNornetorColors at
 * composition time, so all three follow whatever palette that call returns.
 */
package fr.nornetor.views.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fr.nornetor.R
import fr.telronex.nornetor.ui.common.ErrorStateType

/**
 * Inline card that puts the image on the left and the text column on the right. The caller's
 * modifier is applied before the border and background, so any padding or size it carries sits
 * outside the rounded outline. Both the border and the background use a 10dp corner radius, so the
 * fill matches the outline.
 */
@Composable
fun ComponentErrorCard(
    type: ErrorStateType,
    modifier: Modifier = Modifier,
    onClickRetry: (() -> Unit)? = null
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = getNornetorColors().primaryLightGray,
                shape = RoundedCornerShape(10.dp)
            )
            .background(
                color = getNornetorColors().primaryWhite,
                shape = RoundedCornerShape(10.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    16.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A width of 88dp with an aspect ratio of 1 gives an 88x88 square. Because the content
            // description is null, accessibility services treat the image as decorative.
            Image(
                painter = painterResource(
                    id = R.drawable.bg_error

                ),
                contentDescription = null,
                modifier = Modifier
                    .width(88.dp)
                    .aspectRatio(1f)
            )
            Column(
                modifier = Modifier
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = getErrorMessage(type),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = getNornetorColors().primaryVeryDarkGray,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = stringResource(R.string.common_error_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = getNornetorColors().primaryDarkGray,
                    fontSize = 16.sp
                )
                // The retry line exists only when a callback is given, so callers that pass null
                // get a card with no tap target. The text fills the row width and is end-aligned,
                // which puts the label at the right edge while making the whole line clickable.
                if (onClickRetry != null) {
                    Text(
                        text = stringResource(R.string.common_action_retry),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clickable(onClick = onClickRetry),
                        color = getNornetorColors().primaryMainBlue,
                        fontSize = 16.sp,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }
}

/**
 * Full-screen variant. It takes no modifier and always fills its parent, so it is meant to replace
 * a whole screen's content rather than sit inside a list.
 */
@Composable
fun MainErrorView(
    type: ErrorStateType,
    onClickRetry: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(getNornetorColors().primaryWhite),
        contentAlignment = Alignment.TopStart
    ) {
        // The Box aligns its children to the top start by default. This column overrides that with
        // align(Center), so the image and text sit vertically centered whatever the screen height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 24.dp
                )
                .align(
                    alignment = Alignment.Center
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.bg_error),
                contentDescription = null,
                modifier = Modifier
                    .width(153.dp)
                    .aspectRatio(1f)
            )
            Text(
                text = getErrorMessage(type),
                modifier = Modifier
                    .padding(top = 38.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = getNornetorColors().primaryVeryDarkGray,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(R.string.common_error_description),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = getNornetorColors().primaryDarkGray,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
        // The button is a direct child of the Box rather than part of the centered column. That
        // keeps it pinned to the bottom edge, inset by 24dp, independently of how tall the message
        // text grows.
        if (onClickRetry != null) {
            Button(
                onClick = onClickRetry,
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                    .fillMaxWidth()
                    .align(
                        alignment = Alignment.BottomCenter
                    ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = getNornetorColors().primaryMainBlue
                ),
                content = {
                    Text(
                        text = stringResource(R.string.common_action_retry),
                        color = getNornetorColors().primaryWhite,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
            )
        }
    }
}

/**
 * Compact variant for tight spaces. It takes a ready-made string, so it never maps an
 * ErrorStateType and offers no retry action.
 */
@Composable
fun SmallErrorCard(errorMessage: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(
                id = R.drawable.bg_error_small
            ),
            contentDescription = null,
            modifier = Modifier
                .width(30.dp)
                .aspectRatio(1f)
        )
        // Long messages are cut to two lines and end with an ellipsis, which keeps the row height
        // bounded next to the 30dp icon.
        Text(
            text = errorMessage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp),
            color = getNornetorColors().primaryVeryDarkGray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

@Composable
fun getErrorMessage(type: ErrorStateType): String {
    return when (type) {
        is ErrorStateType.Unknown -> {
            stringResource(R.string.common_error_unknown)
        }
        is ErrorStateType.Network -> {
            // Appends the status code in parentheses, so a statusCode of 503 gives the network
            // message followed by " (503)". The %d specifier needs an integral statusCode, or
            // formatting throws. String.format without a locale uses the default one, so the
            // digits follow the device locale.
            String.format("%s (%d)", stringResource(R.string.common_error_network), type.statusCode)
        }
        is ErrorStateType.Client -> {
            // The Client type reuses the device "network unavailable" title rather than a
            // dedicated common error string.
            stringResource(R.string.device_network_alert_unavailable_title)
        }
        is ErrorStateType.NoGps -> {
            stringResource(R.string.device_gps_alert_locationUnknown_description)
        }
        is ErrorStateType.NotAllowed -> {
            stringResource(R.string.common_error_not_allowed)
        }
        else -> {
            // Any ErrorStateType not matched above falls back to the same generic text as Unknown,
            // so a new subtype shows this message until it gets its own branch.
            stringResource(R.string.common_error_unknown)
        }
    }
}
