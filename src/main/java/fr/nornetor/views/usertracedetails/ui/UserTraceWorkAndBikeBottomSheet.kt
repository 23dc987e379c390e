package fr.nornetor.views.usertracedetails.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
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
fun UserTraceWorkAndBikeBottomSheet(
	onDismiss: () -> Unit,
	onTagWorkTrace: () -> Unit,
	onUnTagWorkTrace: () -> Unit,
	onDeleteTripClicked: () -> Unit
) {
	// Shared with ShowBottomSheetDialog. Every exit path sets this to false before calling
	// onDismiss, which also stops the content below from rendering.
	val showFlow: MutableStateFlow<Boolean> = remember { MutableStateFlow(true) }
	val show: Boolean by showFlow.collectAsState()
	// The current step is kept with rememberSaveable, so after the activity is recreated the sheet
	// reopens on the same step instead of asking again.
	var bottomSheetView: WorkAndBikeBottomSheetState by rememberSaveable {
		mutableStateOf(WorkAndBikeBottomSheetState.HomeWorkAndBikeCertification)
	}

	ShowBottomSheetDialog(
		bottomContent = {
			if (show) {
				when (bottomSheetView) {
					WorkAndBikeBottomSheetState.HomeWorkAndBikeCertification -> {
						// Each choice runs its callback before switching step, so the tag or untag
						// is requested even if the user never dismisses the confirmation. Deleting
						// closes the sheet at once, with no confirmation step.
						UserTraceWorkAndBikeBottomSheetCertification(
							onMarkHomeWorkAndBikeButtonClicked = { onTagWorkTrace(); bottomSheetView = WorkAndBikeBottomSheetState.HomeWorkAndBikeConfirmation },
							onNotHomeWorkButtonClicked = { onUnTagWorkTrace(); bottomSheetView = WorkAndBikeBottomSheetState.NotAHomeWorkTrace },
							onDeleteTripClicked = { onDeleteTripClicked(); showFlow.value = false; onDismiss() }
						)
					}
					// Both confirmation steps reuse one composable with different texts;
					// dismissing either one ends the whole sheet.
					WorkAndBikeBottomSheetState.HomeWorkAndBikeConfirmation -> {
						UserTraceWorkAndBikeBottomSheetConfirmation(
							onDismiss = { showFlow.value = false; onDismiss() },
							title = stringResource(R.string.profile_user_trace_home_work_marked_title),
							description = stringResource(R.string.profile_user_trace_home_work_marked_description)
						)
					}
					WorkAndBikeBottomSheetState.NotAHomeWorkTrace -> {
						UserTraceWorkAndBikeBottomSheetConfirmation(
							onDismiss = { showFlow.value = false; onDismiss() },
							title = stringResource(R.string.profile_user_trace_home_work_feedback_title),
							description = stringResource(R.string.profile_user_trace_home_work_feedback_description)
						)
					}
					else -> {
						/* Do nothing */
					}
				}
			}
		},
		isDialogVisible = showFlow,
		onDismiss = { showFlow.value = false; onDismiss() }
	)
}

/**
 * First step, offering three mutually exclusive actions. It holds no state; the caller decides
 * which step follows.
 */
@Composable
fun UserTraceWorkAndBikeBottomSheetCertification(
	onMarkHomeWorkAndBikeButtonClicked: () -> Unit,
	onNotHomeWorkButtonClicked: () -> Unit,
	onDeleteTripClicked: () -> Unit
) {
	val title: String = stringResource(R.string.profile_user_trace_work_location_title)
	val description: String = stringResource(R.string.profile_user_trace_work_location_description)
	val icon: Painter = painterResource(R.drawable.ic_profile_user_trace_question)

	UserTraceDetailsBottomSheetHeader(
		icon = icon,
		title = title,
		description = description,
		actions = {
			ButtonPrimary(
				modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
				enabled = true,
				text = stringResource(R.string.profile_user_trace_home_work_mark),
				textSize = 14.sp,
				onClickButton = { onMarkHomeWorkAndBikeButtonClicked() }
			)

			ButtonSecondary(
				modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
				text = stringResource(R.string.profile_user_trace_not_home_work_mark),
				textSize = 14.sp,
				onClickButton = { onNotHomeWorkButtonClicked() }
			)

			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.Center,
				verticalAlignment = Alignment.CenterVertically
			) {
				TextButton(
					onClick = { onDeleteTripClicked() },
					modifier = Modifier.padding(bottom = 10.dp)
				) {
					Text(text = stringResource(R.string.profile_user_trace_work_location_delete_trip_button))
				}
			}
		}
	)
}

/**
 * The OK button only runs onDismiss, so closing the sheet is left entirely to the caller.
 */
@Composable
fun UserTraceWorkAndBikeBottomSheetConfirmation(
	onDismiss: () -> Unit,
	title: String,
	description: String
) {
	UserTraceDetailsBottomSheetHeader(
		icon = painterResource(R.drawable.ic_profile_user_trace_confirmation_check),
		title = title,
		description = description,
		actions = {
			ButtonPrimary(
				modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
				enabled = true,
				text = stringResource(R.string.account_action_ok),
				textSize = 14.sp,
				onClickButton = onDismiss
			)
		}
	)
}
