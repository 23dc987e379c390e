/*
 * Builds the notification permission onboarding screen, with an explanation block above an actions
 * block. The explanation shows a circled icon and a title and description formatted from HTML. The
 * actions reach the rest of the app only by posting events on the shared Otto bus: the primary
 * button asks for POST_NOTIFICATIONS and then pops the fragment, while the secondary text only
 * pops it and leaves the permission unrequested. NotificationPermissionView stacks the two blocks
 * and is what the fragment renders.
 */
package fr.nornetor.views.permissions.ui

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.views.common.events.RequestPermissionEvent
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.events.PopFragmentEvent

@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun NotificationPermissionExplanation() = NornetorTheme {
	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally,
		modifier = Modifier.padding(horizontal = 24.dp, vertical = 40.dp)
	) {
		// A 170dp grey circle with the 66dp icon centred inside it; contentDescription is null, so
		// accessibility services skip the icon.
		Box(
			modifier = Modifier
				.size(170.dp)
				.background(nornetorColors.secondaryGrey, shape = CircleShape),
			contentAlignment = Alignment.Center
		) {
			Icon(
				painter = painterResource(id = R.drawable.ic_ui_onboard_onboarding_notifications_permission),
				contentDescription = null,
				tint = nornetorColors.primaryMainBlue,
				modifier = Modifier.size(66.dp)
			)
		}
		Spacer(modifier = Modifier.height(50.dp))
		// The string resources carry HTML markup, which fromHtml turns into styled spans; passing
		// the raw string to Text would show the tags literally.
		Text(
			text = AnnotatedString.fromHtml(stringResource(R.string.onboarding_notifications_permission_title)),
			fontSize = 26.sp
		)
		Spacer(modifier = Modifier.height(22.dp))
		Text(
			text = AnnotatedString.fromHtml(stringResource(R.string.onboarding_notifications_permission_description)),
			fontSize = 16.sp
		)
	}
}

@Preview(showBackground = true)
@Composable
fun NotificationPermissionActions() {
	Column(
		verticalArrangement = Arrangement.spacedBy(16.dp),
		horizontalAlignment = Alignment.CenterHorizontally,
		modifier = Modifier.padding(horizontal = 24.dp, vertical = 40.dp)
	) {
		// Otto delivers posts synchronously on the calling thread, so subscribers to the
		// permission request run before the pop event is sent.
		ButtonPrimary(
			text = stringResource(R.string.onboarding_notifications_permission_button1),
			onClickButton = {
				AppBusOtto.bus.post(RequestPermissionEvent(Manifest.permission.POST_NOTIFICATIONS))
				AppBusOtto.bus.post(PopFragmentEvent())
			}
		)
		Text(
			text = stringResource(R.string.onboarding_notifications_permission_button2),
			modifier = Modifier.clickable {
				//Without asking the permission we can go to the next step
				AppBusOtto.bus.post(PopFragmentEvent())
			},
			color = nornetorColors.primaryMainBlue,
			fontSize = 16.sp
		)
	}
}

@Preview
@Composable
fun NotificationPermissionView() = NornetorTheme {
	// fillMaxSize with Center arrangement centres the two blocks together vertically on the
	// screen; each block keeps its own 24dp horizontal and 40dp vertical padding.
	Column(
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally,
		modifier = Modifier.fillMaxSize()
	) {
		NotificationPermissionExplanation()
		NotificationPermissionActions()
	}
}
