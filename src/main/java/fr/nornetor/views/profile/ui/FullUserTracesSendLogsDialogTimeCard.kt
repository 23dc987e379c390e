/*
 * Shows a themed time picker on a card inside a dialog window, and dims the screen behind that
 * window. The picker reads and writes the caller's TimePickerState, so the chosen hour and minute
 * stay with the caller after the card closes. The card's only button is Cancel, which hides the
 * time dialog by clearing its open flag.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

/**
 * Must be composed inside a Compose Dialog, because the view's parent is cast to
 * DialogWindowProvider to reach its window. The dim amount of 0.7 is set again on each
 * recomposition, which gives the same result.
 */
@Composable
internal fun FullUserTracesSendLogsDialogTimeCard(
    timeState: TimePickerState,
    timeDialogState: MutableState<Boolean>,
) {
    // Dim the window behind the dialog
    LocalView.current.parent.let { (it as DialogWindowProvider).window.setDimAmount(0.7f) }
    // The outer padding keeps the card off the dialog edges, and the elevation gives it a raised
    // shadow.
    Card(
        modifier = Modifier.padding(16.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every colour slot of the dial, the AM/PM selector and the hour and minute fields is
            // set from the app palette, so none falls back to a Material default.
            TimePicker(
                timeState,
                colors = TimePickerDefaults.colors(
                    clockDialColor = nornetorColors.secondaryToastsLightBlue,
                    clockDialSelectedContentColor = nornetorColors.primaryWhiteGlobal,
                    clockDialUnselectedContentColor = nornetorColors.primaryVeryDarkGrayGlobal,
                    selectorColor = nornetorColors.primaryMainBlue,
                    containerColor = nornetorColors.primaryWhite,
                    periodSelectorBorderColor = nornetorColors.primaryVeryDarkGray,
                    periodSelectorSelectedContainerColor = nornetorColors.primaryMediumGreen,
                    periodSelectorSelectedContentColor = nornetorColors.primaryVeryDarkGrayGlobal,
                    periodSelectorUnselectedContainerColor = nornetorColors.primaryWhite,
                    periodSelectorUnselectedContentColor = nornetorColors.primaryVeryDarkGrayGlobal,
                    timeSelectorSelectedContainerColor = nornetorColors.primaryLightBlue,
                    timeSelectorSelectedContentColor = nornetorColors.primaryVeryDarkGrayGlobal,
                    timeSelectorUnselectedContainerColor = nornetorColors.secondaryToastsLightBlue,
                    timeSelectorUnselectedContentColor = nornetorColors.primaryVeryDarkGrayGlobal
                )
            )
            // Filling the width and arranging to the end puts the Cancel button against the card's
            // right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The click lambda is remembered with timeDialogState as its key, so the same
                // instance is reused across recompositions until a different state object is
                // passed in.
                TextButton(
                    onClick = remember(timeDialogState) {
                        { setTimeDialogOpen(timeDialogState, false) }
                    },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = nornetorColors.primaryMainBlue,
                        contentColor = nornetorColors.primaryWhite
                    )
                ) {
                    // The label comes from a string resource, so it follows the device locale.
                    Text(text = stringResource(R.string.cancel))
                }
            }
        }
    }
}
