/*
 * Composable that shows a themed MessageInfo banner, red for errors and green otherwise, and hides
 * it once dismissed. Visibility is local remembered state. The caller's refreshState works as a
 * key that resets it to visible whenever it changes.
 */
package fr.nornetor.views.reports.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import fr.nornetor.views.common.ui.MessageInfo
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.getNornetorColors

@Composable
fun MessageInfoStateView(refreshState: Boolean, message: Int, isError: Boolean, duration: Double = 8.0) {
    // This survives recomposition, so it stays false after a dismissal until the effect below sets
    // it back.
    val showMessageInfoState = remember { mutableStateOf(true) }
    // Each toggle of refreshState shows the message again after it was dismissed
    LaunchedEffect(refreshState) {
        showMessageInfoState.value = true
    }
    if (showMessageInfoState.value) {
        NornetorTheme {
            // The message is a string resource id resolved here. The duration goes to MessageInfo
            // unchanged and defaults to 8.0.
            MessageInfo(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                message = stringResource(id = message),
                duration = duration,
                backgroundColor = if (isError) getNornetorColors().primaryMediumRed else getNornetorColors().primaryMediumGreen,
                onDismiss = { showMessageInfoState.value = false },
            )
        }
    }
}
