/*
 * Shows a bottom sheet that asks the user to certify a recorded trip as a bike ride or delete it,
 * and switches to a confirmation step after tagging. UserTraceBikeRideBottomSheet holds a
 * visibility flow and the current step, picks which of the two content composables to draw, and
 * wires their buttons to the caller's callbacks. Every path that closes the sheet sets the
 * visibility flow to false before calling onDismiss.
 */
package fr.nornetor.views.usertracedetails.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.ButtonSecondaryError
import fr.nornetor.views.common.ui.ShowBottomSheetDialog
import fr.nornetor.views.common.ui.UserTraceDetailsBottomSheetHeader

import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun UserTraceBikeRideBottomSheet(
    onDismiss: () -> Unit,
    onTagBikeTrace: () -> Unit,
    onDeleteTripClicked: () -> Unit
) {
    // Remembered so the same flow survives recomposition; it is also handed to
    // ShowBottomSheetDialog, and it starts true so the sheet opens right away.
    val bottomSheetVisible = remember { MutableStateFlow(true) }
    // Collecting it as state makes a write of false recompose this function and empty the sheet
    // content.
    val bottomSheetVisibleState by bottomSheetVisible.collectAsState()
    // Once the trip is tagged as a bike ride, the sheet switches to the confirmation step
    val bikeRideBottomSheetState = remember {
        // remember keeps the current step across recompositions, and the first step shown is the
        // certification question.
        mutableStateOf(BikeRideBottomSheetState.BikeRideCertification)
    }
    ShowBottomSheetDialog(
        {
            // Once any close path sets the flow to false, nothing is drawn inside the sheet.
            if (bottomSheetVisibleState) {
                when (bikeRideBottomSheetState.value) {
                    // Tagging calls onTagBikeTrace and then moves to the confirmation step without
                    // closing. Deleting calls the caller's delete, hides the sheet, then
                    // dismisses, in that order.
                    BikeRideBottomSheetState.BikeRideCertification -> UserTraceBikeBottomSheetCertification(
                        onMarkBikeClicked = {
                            onTagBikeTrace()
                            bikeRideBottomSheetState.value =
                                BikeRideBottomSheetState.BikeRideConfirmation
                        },
                        onDeleteTripClicked = {
                            onDeleteTripClicked()
                            bottomSheetVisible.value = false
                            onDismiss()
                        }
                    )

                    // The title and description strings are resolved here and passed in, so the
                    // confirmation composable shows whatever text it is given.
                    BikeRideBottomSheetState.BikeRideConfirmation -> UserTraceBikeBottomSheetConfirmation(
                        onDismiss = {
                            bottomSheetVisible.value = false
                            onDismiss()
                        },
                        title = stringResource(R.string.profile_user_trace_bike_ride_status_confirmation_title),
                        description = stringResource(R.string.profile_user_trace_bike_ride_status_confirmation_description)
                    )

                    else -> {

                    }
                }
            }
        },
        bottomSheetVisible,
        {
            // The dialog's own dismiss follows the same order as the buttons: hide first, then
            // notify the caller.
            bottomSheetVisible.value = false
            onDismiss()
        }
    )
}

/**
 * Draws a header with a question icon and two padded buttons. The primary button forwards to
 * onMarkBikeClicked and the error-styled button forwards to onDeleteTripClicked, with no logic of
 * its own.
 */
@Composable
fun UserTraceBikeBottomSheetCertification(
    onMarkBikeClicked: () -> Unit,
    onDeleteTripClicked: () -> Unit
) {
    UserTraceDetailsBottomSheetHeader(
        title = stringResource(R.string.profile_user_trace_certification_bike_ride_title),
        description = stringResource(R.string.profile_user_trace_certification_bike_ride_description),
        icon = painterResource(R.drawable.ic_profile_user_trace_question),
        actions = {
            ButtonPrimary(
                modifier = Modifier
                    .padding(
                        horizontal = 8.dp,
                        vertical = 8.dp
                    ),
                enabled = true,
                text = stringResource(R.string.profile_user_trace_certification_confirm_bike_ride),
                textSize = 14.sp,
                onClickButton = {
                    onMarkBikeClicked()
                }
            )
            ButtonSecondaryError(
                modifier = Modifier
                    .padding(
                        horizontal = 8.dp,
                        vertical = 8.dp
                    ),
                text = stringResource(R.string.profile_user_trace_delete_suspected_bike_ride),
                textSize = 14.sp,
                onClickButton = {
                    onDeleteTripClicked()
                }
            )
        }
    )
}

/**
 * Draws a header with a check icon and a single OK button whose click is onDismiss itself. In the
 * parent, onDismiss hides the sheet and then notifies the caller.
 */
@Composable
fun UserTraceBikeBottomSheetConfirmation(onDismiss: () -> Unit, title: String, description: String) {
    UserTraceDetailsBottomSheetHeader(
        title = title,
        description = description,
        icon = painterResource(R.drawable.ic_profile_user_trace_confirmation_check),
        actions = {
            ButtonPrimary(
                modifier = Modifier
                    .padding(
                        horizontal = 8.dp,
                        vertical = 8.dp
                    ),
                enabled = true,
                text = stringResource(R.string.account_action_ok),
                textSize = 14.sp,
                onClickButton = onDismiss
            )
        }
    )
}
