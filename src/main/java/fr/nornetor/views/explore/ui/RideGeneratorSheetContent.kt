/*
 * Builds the ride generator's bottom sheet body: it fixes a 167 dp peek height, then renders
 * RideGeneratorContent from the current state and entry selection.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp

import fr.nornetor.views.common.ui.BottomSheetParams
import fr.telronex.nornetor.ui.explore.CurrentEntrySelection
import fr.telronex.nornetor.ui.explore.RideGeneratorState

import kotlin.jvm.internal.Ref

/**
 * Each composition rewrites the sheet params and copies them into the Ref, so other holders of
 * bottomSheetParam read the same peek height.
 */
fun rideGeneratorSheetContent(
    bottomSheetParam: Ref.ObjectRef<BottomSheetParams>,
    currentEntrySelection: MutableState<CurrentEntrySelection>,
    rideGeneratorStateDelegate: State<RideGeneratorState>
): @Composable (MutableState<BottomSheetParams>) -> Unit = { bottomSheetParams ->
    bottomSheetParams.value = BottomSheetParams(
        sheetPeekHeight = 167.dp
    )

    bottomSheetParam.element = bottomSheetParams.value
    RideGeneratorContent(rideGeneratorStateDelegate.value,
        currentEntrySelection.value)
}
