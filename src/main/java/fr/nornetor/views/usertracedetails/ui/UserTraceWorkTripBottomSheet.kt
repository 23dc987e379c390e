/*
 * Shows a bottom sheet that asks whether a user trace is a home-work trip, then shows a
 * confirmation screen. UserTraceWorkTripBottomSheet keeps two pieces of state: a MutableStateFlow
 * that controls visibility and is also handed to ShowBottomSheetDialog, and a saveable
 * BottomSheetState that picks which screen is drawn. The certification buttons first run the
 * caller's tag or untag callback, then switch to the matching confirmation. Every exit path hides
 * the sheet before calling onDismiss.
 */
package fr.nornetor.views.usertracedetails.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.ButtonSecondary
import fr.nornetor.views.common.ui.ShowBottomSheetDialog
import fr.nornetor.views.common.ui.UserTraceDetailsBottomSheetHeader

import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun UserTraceWorkTripBottomSheet(
  onDismiss: () -> Unit,
  onTagWorkTrace: () -> Unit,
  onUnTagWorkTrace: () -> Unit
) {

    // Wrapped in remember so recompositions reuse the same flow, but it is not saveable, so it
    // starts again at true if the activity is recreated.
    val showUserTraceBottomSheet = remember { MutableStateFlow(true) }
    // Collecting the flow as state makes any write to it recompose this function, which is how
    // setting it to false removes the content below.
    val showBottomSheet = showUserTraceBottomSheet.collectAsState()

    // rememberSaveable keeps the current screen across configuration changes, so a rotation after
    // tagging still shows the confirmation and does not ask again.
    val bottomSheetView = rememberSaveable { mutableStateOf(BottomSheetState.HomeWorkTripCertification) }

    ShowBottomSheetDialog(
        {
            // Content is emitted only while the flag is true, so once any exit path clears it the
            // sheet body renders nothing.
            if (showBottomSheet.value) {
                when(bottomSheetView.value) {
                    BottomSheetState.HomeWorkTripCertification -> {
                        UserTraceWorkTripBottomSheetCertification(
                            {
                                // The tag callback runs before the screen switch. For example,
                                // tapping mark calls onTagWorkTrace, then the state becomes
                                // HomeWorkTripConfirmation and the next recomposition shows the
                                // "marked" texts.
                                onTagWorkTrace()
                                bottomSheetView.value = BottomSheetState.HomeWorkTripConfirmation
                            },
                            {
                                onUnTagWorkTrace()
                                bottomSheetView.value = BottomSheetState.NotAHomeWorkTrip
                            }
                        )
                    }
                    BottomSheetState.HomeWorkTripConfirmation -> {
                        UserTraceWorkTripBottomSheetConfirmation(
                            {
                                // The flag is cleared before onDismiss, so the content hides even
                                // if the caller keeps this composable in the tree.
                                showUserTraceBottomSheet.value = false
                                onDismiss()
                            },
                            stringResource(id = R.string.profile_user_trace_home_work_marked_title),
                            stringResource(id = R.string.profile_user_trace_home_work_marked_description)
                        )
                    }
                    BottomSheetState.NotAHomeWorkTrip -> {
                        UserTraceWorkTripBottomSheetConfirmation(
                            {
                                showUserTraceBottomSheet.value = false
                                onDismiss()
                            },
                            stringResource(id = R.string.profile_user_trace_home_work_feedback_title),
                            stringResource(id = R.string.profile_user_trace_home_work_feedback_description)
                        )
                    }
                    else -> {}
                }
            }
        },
        showUserTraceBottomSheet,
        {
            // Follows the same order as the confirmation OK button: hide first, then notify the
            // caller.
            showUserTraceBottomSheet.value = false
            onDismiss()
        }
    )

}

/**
 * Holds no state of its own; each button only forwards to the callback the parent gave it.
 */
@Composable
fun UserTraceWorkTripBottomSheetCertification(
    onMarkHomeWorkTripButtonClicked: () -> Unit,
    onNotHomeWorkTripButtonClicked: () -> Unit
) {

    UserTraceDetailsBottomSheetHeader(
        icon = painterResource(id = R.drawable.ic_profile_user_trace_question),
        title = stringResource(id = R.string.profile_user_trace_work_location_title),
        description = stringResource(id = R.string.profile_user_trace_work_location_description)
    ) {
        ButtonPrimary(
            modifier = Modifier.padding(vertical = 8.dp, horizontal = 8.dp),
            true,
            text = stringResource(id = R.string.profile_user_trace_home_work_mark),
            textSize = 14.sp,
            onClickButton = { onMarkHomeWorkTripButtonClicked() }
        )
        ButtonSecondary(
            onClickButton = { onNotHomeWorkTripButtonClicked() },
            modifier = Modifier.padding(vertical = 8.dp, horizontal = 8.dp),
            text = stringResource(id = R.string.profile_user_trace_not_home_work_mark),
            textSize = 14.sp,
        )
    }

}

/**
 * Used for both outcomes. Only the title and description differ, and the OK button calls onDismiss
 * directly.
 */
@Composable
fun UserTraceWorkTripBottomSheetConfirmation(
    onDismiss: () -> Unit,
    title: String,
    description: String
) {

    UserTraceDetailsBottomSheetHeader(
        icon = painterResource(id = R.drawable.ic_profile_user_trace_confirmation_check),
        title = title,
        description = description
    ) {
        ButtonPrimary(
            modifier = Modifier.padding(vertical = 8.dp, horizontal = 8.dp),
            true,
            text = stringResource(id = R.string.account_action_ok),
            textSize = 14.sp,
            onClickButton = onDismiss
        )
    }

}
