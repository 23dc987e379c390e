/*
 * Draws two modal ride-navigation dialogs that share one layout: a themed Dialog holding a Card,
 * with a close header and a content column underneath. RideDirectionDialog offers two direction
 * buttons whose titles come from the caller. StartOrNearestDialog offers "from start" and
 * "nearest" buttons, or a title and spinner while isLoading is true. None of these functions hold
 * state; each click is forwarded to the caller's callbacks, and the caller decides when to stop
 * showing a dialog.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors

/**
 * Dialog asking the direction of the ride relatively to the origin and destination of the current itineray.
 *
 * @param onDismiss The callback executed when the dialog should be dismissed
 * @param onClickAToB The callback executed when the user click on the A to B button
 * @param onClickBToA The callback executed when the user click on the B to A button
 * @param aToBTitle The A to B button's title
 * @param bToATitle The B to A button's title
 */
@Composable
fun RideDirectionDialog(
    onDismiss: () -> Unit,
    onClickAToB: () -> Unit,
    onClickBToA: () -> Unit,
    aToBTitle: String,
    bToATitle: String
) {
    NornetorTheme {
        // Back press and outside taps both call onDismiss, like the close button.
        // usePlatformDefaultWidth is false, so the Card's 16dp padding, not the platform dialog
        // width, sets the distance from the screen edges. Inside, the view's parent is cast to
        // DialogWindowProvider to set the window dim to 0.5, which relies on the content being
        // hosted in a dialog window.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            (LocalView.current.parent as DialogWindowProvider).window.setDimAmount(0.5f)
            Card(
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(10.dp),
                elevation = 8.dp,
            ) {
                // Material Card places its content in a Box, so the header and the content column
                // overlap rather than stack. That is why each content title starts with 64dp of
                // top padding.
                DialogHeader(onDismiss)
                RideDirectionDialogContent(onClickAToB, onClickBToA, aToBTitle, bToATitle)
            }
        }
    }
}

@Composable
fun DialogHeader(onDismiss: () -> Unit) {
    // The Box is TopStart, but the IconButton overrides this with align(TopEnd), so the close
    // button sits in the top-right corner.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Top padding of 24dp plus a size of 20dp puts the button's bottom edge at 44dp, below the
        // 64dp where the overlapping titles begin.
        IconButton(
            onClick = onDismiss,
            modifier = Modifier
                .padding(top = 24.dp, end = 24.dp)
                .size(20.dp)
                .align(Alignment.TopEnd),
        ) {
            // The content description comes from a string resource, so screen readers announce the
            // close action.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.global_close),
                tint = nornetorColors.primaryVeryDarkGray,
            )
        }
    }
}

/**
 * This column is drawn over DialogHeader inside the same Card. Its spacing is tuned so nothing
 * collides with the close button.
 */
@Composable
fun RideDirectionDialogContent(
    onClickAToB: () -> Unit,
    onClickBToA: () -> Unit,
    aToBTitle: String,
    bToATitle: String
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With 64dp of top padding, the centred title clears the header's close button, which ends
        // at 44dp.
        Text(
            text = stringResource(R.string.navigation_itinerary_alert_whichDirection),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 64.dp)
                .fillMaxWidth(),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        // The two buttons have the same height and colour. The first is 24dp below the title and
        // the second 16dp below the first.
        Button(
            onClick = onClickAToB,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 24.dp)
                .height(54.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = nornetorColors.primaryMainBlue),
        ) {
            // The label is shown exactly as the caller passed it, with no resource lookup, so the
            // caller must supply localised text.
            Text(text = aToBTitle, color = nornetorColors.primaryWhiteGlobal)
        }
        Button(
            onClick = onClickBToA,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp)
                .height(54.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = nornetorColors.primaryMainBlue)
        ) {
            Text(text = bToATitle, color = nornetorColors.primaryWhiteGlobal)
        }
        // A bottom spacer of 24dp keeps the last button off the Card's lower edge.
        Spacer(modifier = Modifier.height(24.dp))
    }
}


/**
 * Dialog asking whether the ride starts from the start point of the itinerary or from its nearest point.
 *
 * @param onDismiss The callback executed when the dialog should be dismissed.
 * @param onClickFromStart The callback executed when the user click on the from the start point button
 * @param onClickNearest The callback executed when the user click on the nearest point button
 * @param isLoading Indicates whether a loading indicator is shown instead of the buttons.
 */
@Composable
fun StartOrNearestDialog(
    onDismiss: () -> Unit,
    onClickFromStart: () -> Unit,
    onClickNearest: () -> Unit,
    isLoading: Boolean
) {
    NornetorTheme {
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            (LocalView.current.parent as DialogWindowProvider).window.setDimAmount(0.5f)
            Card(
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(10.dp),
                elevation = 8.dp,
            ) {
                DialogHeader(onDismiss)
                // While isLoading is true, no button is composed, so neither onClickFromStart nor
                // onClickNearest can fire. onDismiss stays reachable through the header, back
                // press and outside taps. When isLoading turns false, the same Card recomposes
                // with the buttons.
                if (isLoading) {
                    StartOrNearestDialogLoading()
                }
                else {
                    StartOrNearestDialogContent(onClickFromStart, onClickNearest)
                }
            }
        }
    }
}

/**
 * This has the same layout as RideDirectionDialogContent, but the title and both button labels are
 * fixed string resources, not parameters.
 */
@Composable
fun StartOrNearestDialogContent(
    onClickFromStart: () -> Unit,
    onClickNearest: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title resource is shared with StartOrNearestDialogLoading, so the heading stays the
        // same when switching between the spinner and the buttons.
        Text(
            text = stringResource(R.string.ride_action_join_title),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 64.dp)
                .fillMaxWidth(),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        Button(
            onClick = onClickFromStart,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 24.dp)
                .height(54.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = nornetorColors.primaryMainBlue)
        ) {
            Text(
                text = stringResource(R.string.ride_action_join_start),
                color = nornetorColors.primaryWhiteGlobal,
            )
        }
        Button(
            onClick = onClickNearest,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp)
                .height(54.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = nornetorColors.primaryMainBlue)
        ) {
            Text(
                text = stringResource(R.string.ride_action_join_nearest),
                color = nornetorColors.primaryWhiteGlobal,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * This is the loading state of StartOrNearestDialog. It keeps the same 64dp title offset so the
 * heading does not jump, and puts a spinner where the buttons would be.
 */
@Composable
fun StartOrNearestDialogLoading() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.ride_action_join_title),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 64.dp)
                .fillMaxWidth(),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(24.dp))
        // The spinner is indeterminate and shows no progress value. It is framed by 24dp spacers
        // above and below, so the Card keeps a comparable height while loading.
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = nornetorColors.primaryMainBlue,
            strokeWidth = 5.dp,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
