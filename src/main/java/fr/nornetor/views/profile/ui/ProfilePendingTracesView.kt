/*
 * Draws the two states of a banner about traces still waiting to be uploaded, and each state shows
 * nbTraces through a formatted string resource. ProfilePendingTracesSomeView delegates to
 * ButtonCustom with an upload icon and orange colours, and forwards taps to onClick.
 * ProfilePendingTracesLoadingView builds its own row with a spinner and bold text on a light green
 * rounded background. Neither composable holds state, so the caller picks which one to show.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonCustom
import fr.nornetor.views.common.ui.nornetorColors

/**
 * nbTraces is used only as the format argument of the string, and onClick defaults to doing
 * nothing, so the banner can be shown without an action.
 */
@Composable
fun ProfilePendingTracesSomeView(
    nbTraces: Int,
    onClick: () -> Unit = {},
) {
    // The two padding calls add up to 24dp on each side and 40dp above, the same as the loading
    // variant, so switching states keeps the banner in place.
    ButtonCustom(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 40.dp),
        iconLeft = R.drawable.ic_upload,
        iconLeftTintColor = nornetorColors.secondaryOrange,
        text = stringResource(R.string.profile_pending_trace_on_upload, nbTraces),
        textColor = nornetorColors.primaryVeryDarkGrayGlobal,
        textAlignment = Alignment.Start,
        backgroundColor = nornetorColors.secondaryVeryLightOrange,
        borderColor = nornetorColors.secondaryVeryLightOrange,
        cornerRadius = 16.dp,
        onClickButton = onClick,
    )
}

@Composable
fun ProfilePendingTracesLoadingView(
    nbTraces: Int,
) {
    // Its onClick does nothing, and the wrapper carries the same outer padding as the other
    // variant.
    IconButton(
        onClick = { },
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 40.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(14.dp, Alignment.Start),
            modifier = Modifier
                .background(
                    nornetorColors.primaryVeryLightGreen,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth(),
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = nornetorColors.primaryDarkGreen,
            )
            // A single line with an ellipsis cuts long text instead of letting the row grow
            // taller.
            Text(
                text = stringResource(R.string.profile_pending_trace_waiting_for_upload, nbTraces),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 16.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight.W700,
            )
            // The spacer takes the width left after the spinner and text, which keeps the content
            // at the start of the full-width row.
            Spacer(Modifier.weight(1f))
        }
    }
}
