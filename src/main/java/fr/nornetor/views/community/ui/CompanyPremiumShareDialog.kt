/*
 * Shows a modal card that fetches a company group's invitation code and lets the user share a join
 * link built from that code through the system share chooser. CompanyPremiumShareDialog hosts the
 * dialog and stacks a close-button header above the content. The content asks its view model for
 * the code once, collects the view model's state and copies Success or Error results into
 * remembered local values. Those values feed the share text and the error card. The share intent
 * is rebuilt on every recomposition, so it carries whatever code is current at that moment.
 */
package fr.nornetor.views.community.ui

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
import androidx.hilt.navigation.compose.hiltViewModel
import fr.nornetor.R
import fr.nornetor.core.common.getEntrepriseJoinServerUrl
import fr.nornetor.injects.base.BaseApplication
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.SmallErrorCard
import fr.nornetor.views.common.ui.getErrorMessage
import fr.nornetor.views.community.viewmodels.UserCommunityGetInvitationCodeViewModel
import fr.telronex.nornetor.ui.community.UserCommunityGetInvitationCodeState

@Composable
fun CompanyPremiumShareDialog(groupId: Long, onDismiss: () -> Unit) {
	NornetorTheme {
		// Back press, a tap outside and the close button all route to the same onDismiss callback.
		// With usePlatformDefaultWidth off, the card's own 16dp padding is what keeps it away from
		// the screen edges.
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
				modifier = Modifier
					.padding(16.dp),
				shape = RoundedCornerShape(10.dp),
				elevation = 8.dp
			) {
				CompanyPremiumShareDialogHeader(onDismiss)
				CompanyPremiumShareDialogContent(groupId = groupId)
			}
		}
	}
}

@Composable
fun CompanyPremiumShareDialogHeader(onDismiss: () -> Unit) {
	Box(
		modifier = Modifier.fillMaxWidth(),
		contentAlignment = Alignment.TopStart
	) {
		// The Box aligns content to TopStart, but this button overrides that with its own TopEnd
		// alignment, so it sits in the top-right corner.
		IconButton(
			modifier = Modifier
				.align(Alignment.TopEnd)
				.padding(top = 24.dp, end = 24.dp)
				.size(20.dp),
			onClick = onDismiss
		) {
			Icon(
				painter = painterResource(id = R.drawable.ic_close_2),
				contentDescription = null,
				tint = nornetorColors.primaryMediumGray
			)
		}
	}
}

@Composable
fun CompanyPremiumShareDialogContent(
	groupId: Long,
	model: UserCommunityGetInvitationCodeViewModel = hiltViewModel()
) {
	// Requests the invitation code only on the first composition
	remember { model.get(groupId) }

	val state = model.state.collectAsState()

	// Starts empty, so until a Success arrives the shared text is only the join URL with nothing
	// appended.
	var invitationCode by remember { mutableStateOf("") }
	var errorMessage by remember { mutableStateOf("") }

	// The share text is the join server URL with the code concatenated directly and no separator;
	// a code "X7" simply becomes the URL's last two characters.
	val sendIntent = Intent().apply {
		action = Intent.ACTION_SEND
		putExtra(Intent.EXTRA_TEXT, getEntrepriseJoinServerUrl(BaseApplication.getAppContext()) + invitationCode)
		type = "text/plain"
	}
	// A null title leaves the chooser with its default heading.
	val shareIntent = Intent.createChooser(sendIntent, null)

	val context = LocalContext.current
	Column(
		modifier = Modifier
			.padding(horizontal = 24.dp)
			.padding(top = 64.dp, bottom = 24.dp)
			.fillMaxWidth(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Text(
			text = stringResource(id = R.string.community_companyInvite_title),
			modifier = Modifier.fillMaxWidth(),
			fontSize = 18.sp,
			fontWeight = FontWeight.SemiBold,
			color = nornetorColors.primaryVeryDarkGray,
			textAlign = TextAlign.Center
		)

		Text(
			text = stringResource(id = R.string.community_companyInvite_description),
			modifier = Modifier
				.fillMaxWidth()
				.padding(top = 16.dp),
			fontSize = 14.sp,
			color = nornetorColors.primaryMediumGray
		)

		// errorMessage is filled by the when block at the end of this function, so it can still be
		// empty on the first pass that sees an Error, until the resulting recomposition.
		if (state.value is UserCommunityGetInvitationCodeState.Error) {
			SmallErrorCard(
				errorMessage = errorMessage,
				modifier = Modifier
					.padding(top = 8.dp)
					.fillMaxWidth()
			)
		}

		ButtonPrimary(
			modifier = Modifier.padding(top = 32.dp),
			icon = R.drawable.ic_share,
			text = stringResource(id = R.string.community_companyInvite_share),
			onClickButton = {
				context.startActivity(shareIntent)
			}
		)
	}

	// Runs during composition after the UI is emitted; writing the remembered values schedules
	// another recomposition that rebuilds the intent and error card with them. A null state or any
	// other subtype leaves both values unchanged.
	state.value?.let {
		when (it) {
			is UserCommunityGetInvitationCodeState.Success -> {
				invitationCode = it.userCommunityGroupInvitation.code
			}
			is UserCommunityGetInvitationCodeState.Error -> {
				errorMessage = getErrorMessage(it.error)
			}
			is UserCommunityGetInvitationCodeState.Loading -> {
				// Clears the previous code so a reload never shares a stale link.
				invitationCode = ""
			}
			else -> {}
		}
	}
}
