/*
 * Wraps a stop-and-start button as a scaling lazy list item: the class holds the dialog state,
 * pause flag and callbacks, and its invoke extension hands them to StopAndStartButton along with a
 * click action built from the dialog state.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.wear.compose.foundation.lazy.ScalingLazyListItemScope
import fr.nornetor.wear.gms.ui.common.StopAndStartButton

internal class StopAndStartItem(private val showDialog: MutableState<Boolean>,
                                private val isPaused: Boolean,
                                private val onPauseButtonClicked: () -> Unit,
                                private val onResumeButtonClicked: () -> Unit,) {

    @Composable
    operator fun ScalingLazyListItemScope.invoke() {
        // Keyed on showDialog, so the same action is reused across recompositions and rebuilt only
        // when a different state object is passed.
        val showDialogAction = remember(showDialog) { StatsViewShowDialogAction(showDialog) }

        StopAndStartButton(
            onClicked = showDialogAction,
            isPaused = isPaused,
            onPauseClicked = onPauseButtonClicked,
            onResumeClicked = onResumeButtonClicked
        )
    }

}
