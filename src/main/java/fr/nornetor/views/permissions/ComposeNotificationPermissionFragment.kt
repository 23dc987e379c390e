/*
 * Shows the notification permission screen as a fragment whose whole view is Compose content, and
 * takes the ActionBarOverlayed and NoActionBar interfaces.
 */
package fr.nornetor.views.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.views.common.ActionBarOverlayed
import fr.nornetor.views.common.NoActionBar
import fr.nornetor.views.permissions.ui.NotificationPermissionView

@AndroidEntryPoint
class ComposeNotificationPermissionFragment :
	Hilt_ComposeNotificationPermissionFragment(),
	ActionBarOverlayed,
	NoActionBar {
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// requireContext cannot throw here because onCreateView runs only while the fragment is
		// attached; the new ComposeView is returned for the fragment machinery to add to
		// container.
		return ComposeView(requireContext()).apply {
			setContent {
				NotificationPermissionView()
			}
		}
	}
}
