/*
 * Composes the invite-code dialog body. It sets the dim behind the host dialog window to 0.5, then
 * draws a rounded, elevated card with a header and a content section. The dismiss callback reaches
 * both sections, while the navigation controller and invite code reach only the content.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.navigation.NavController

internal class CommunityEnterCodeDialogWindowContent(
    private val onDismiss: () -> Unit,
    private val navController: NavController,
    private val inviteCode: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The cast only succeeds inside a Dialog, whose view parent provides the window; anywhere
        // else it throws.
        val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider

        dialogWindowProvider.window.setDimAmount(0.5f)

        Card(
            modifier = Modifier.padding(16.dp),
            shape = RoundedCornerShape(10.dp),
            elevation = 8.dp
        ) {
            CommunityEnterCodeDialogHeader(onDismiss = onDismiss)
            CommunityEnterCodeDialogContent(
                onDismiss = onDismiss,
                inviteCode = inviteCode,
                navController = navController
            )
        }
    }
}
