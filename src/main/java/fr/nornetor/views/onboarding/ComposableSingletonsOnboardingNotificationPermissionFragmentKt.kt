/*
 * Keeps one parameterless composable lambda that only calls NotificationPermissionExplanation, so
 * the same instance is reused.
 */
package fr.nornetor.views.onboarding

import androidx.compose.runtime.Composable
import fr.nornetor.views.permissions.ui.NotificationPermissionExplanation

@Suppress("ktlint")
object ComposableSingletonsOnboardingNotificationPermissionFragmentKt {
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        NotificationPermissionExplanation()
    }
}
