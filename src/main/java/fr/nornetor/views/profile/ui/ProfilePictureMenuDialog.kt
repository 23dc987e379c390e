/*
 * Two composables build modal dialogs whose windows are dimmed to 0.7. The first is a bottom sheet
 * of three picture actions: each row forwards to its own callback, and the rows never close the
 * dialog themselves. The dialog closes through back press, an outside tap, or a tap on the area
 * above the sheet. The second centers any caller content in a box slightly wider than the screen.
 * Both reach the dialog window through the parent of the current view.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors

@Composable
fun ProfileAvatarMenuDialog(
	onTakePicture: () -> Unit,
	onSelectPicture: () -> Unit,
	onFullScreen: () -> Unit,
	onDismiss: () -> Unit
) {
	NornetorTheme {
		// Turning off the platform default width lets the content span the full screen width.
		Dialog(
			onDismissRequest = onDismiss,
			properties = DialogProperties(
				dismissOnBackPress = true,
				dismissOnClickOutside = true,
				usePlatformDefaultWidth = false,
			)
		) {
			val view = LocalView.current
			// The parent of the content view provides the dialog window, so dimming is set here on
			// that window rather than through DialogProperties.
			val dialogWindowProvider = view.parent as DialogWindowProvider
			dialogWindowProvider.window.setDimAmount(0.7f)

			// Bottom arrangement, together with the weighted Box below, pushes the white action
			// sheet to the bottom edge.
			Column(
				modifier = Modifier.fillMaxWidth(),
				verticalArrangement = Arrangement.Bottom,
				horizontalAlignment = Alignment.Start,
			) {
				// With weight 1, this Box takes all height the sheet leaves free. It adds a
				// half-transparent gray on top of the window dim, and a tap on it calls onDismiss.
				Box (
					modifier = Modifier
						.fillMaxWidth()
						.weight(1f)
						.clickable(onClick = onDismiss)
						.background(color = nornetorColors.primaryVeryDarkGray.copy(alpha = 0.5f))
				)
				Column(
					modifier = Modifier
						.background(color = nornetorColors.primaryWhite),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start
				) {
					// Padding comes before clickable, so the outer 5dp margin is not tappable. The
					// inner 8dp text padding is tappable.
					Box(
						contentAlignment = Alignment.TopStart,
						modifier = Modifier
							.padding(5.dp)
							.fillMaxWidth()
							.clickable(onClick = onTakePicture)
					) {
						Text(
							text = stringResource(R.string.report_action_picture_add),
							modifier = Modifier
								.fillMaxWidth()
							.padding(8.dp),
							color = nornetorColors.primaryVeryDarkGray,
							textAlign = TextAlign.Center,
							fontWeight = FontWeight.Normal
						)
					}
					Divider(
						color = nornetorColors.primaryLightGray,
						thickness = 1.dp,
					)
					Box(
						contentAlignment = Alignment.TopStart,
						modifier = Modifier
							.padding(5.dp)
							.fillMaxWidth()
							.clickable(onClick = onSelectPicture)
					) {
						Text(
							text = stringResource(R.string.profile_user_photo_select),
							modifier = Modifier
								.fillMaxWidth()
							.padding(8.dp),
							color = nornetorColors.primaryVeryDarkGray,
							textAlign = TextAlign.Center,
							fontWeight = FontWeight.Normal
						)
					}
					Divider(
						color = nornetorColors.primaryLightGray,
						thickness = 1.dp,
					)
					Box(
						contentAlignment = Alignment.TopStart,
						modifier = Modifier
							.padding(5.dp)
							.fillMaxWidth()
							.clickable(onClick = onFullScreen)
					) {
						Text(
							text = stringResource(R.string.profile_user_photo_fullScreen),
							modifier = Modifier
								.fillMaxWidth()
							.padding(8.dp),
							color = nornetorColors.primaryVeryDarkGray,
							textAlign = TextAlign.Center,
							fontWeight = FontWeight.Normal
						)
					}
				}
			}
		}
	}
}

/**
 * Default dialog width applies here, but requiredWidth overrides those limits. On a 400dp-wide
 * screen the Box is 416dp and centered, spilling about 8dp past each edge.
 */
@Composable
fun TransparentDialog(
	onDismiss: () -> Unit,
	content: @Composable () -> Unit
) {
	Dialog(
		onDismissRequest = onDismiss,
		properties = DialogProperties(
			dismissOnBackPress = true,
			dismissOnClickOutside = true,
		)
	) {
		val view = LocalView.current
		val dialogWindowProvider = view.parent as DialogWindowProvider
		dialogWindowProvider.window.setDimAmount(0.7f)

		Box(
			contentAlignment = Alignment.Center,
			modifier = Modifier
				.requiredWidth(LocalConfiguration.current.screenWidthDp.dp * 1.04f),
		) {
			// The caller's content is laid out inside the oversized centered box.
			content()
		}
	}
}
