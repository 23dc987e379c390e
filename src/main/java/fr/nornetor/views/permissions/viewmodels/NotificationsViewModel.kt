/*
 * Reads and changes a user's notification and email preferences. The system notification switch is
 * read from NotificationManagerCompat. It is changed in one of two ways: a RequestPermissionEvent
 * is posted on the app bus, or the system's notification settings page for this app is opened.
 * Email preferences come from UserRepository and are written back to it in a coroutine launched in
 * the ViewModel's scope.
 */
package fr.nornetor.views.permissions.viewmodels

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.views.common.events.RequestPermissionEvent
import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.user.repositories.UserRepository
import javax.inject.Inject

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    val userRepository: UserRepository
) : ViewModel() {

    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    suspend fun areEmailNewsletterAllowed(): Boolean {
        val userOptions = userRepository.getUserOptions() ?: return false
        // Returns true only when both flags are set, and false when no options are stored.
        return userOptions.receiveNewsletters && userOptions.receiveActivityEmails
    }

    fun updateNotificationsPermissions(context: Context, requestPermission: Boolean) {
        if (requestPermission) {
            requestNotificationsPermissions()
        } else {
            // The settings screen opens only when no permission request was posted.
            openNotificationSettings(context)
        }
    }

    fun updateEmailsNewsletterPermissions(isChecked: Boolean) {
        viewModelScope.launchCatching {
            // The update is skipped without notice when either the current user or the stored
            // options are missing.
            val user = userRepository.getCurrentUser() ?: return@launchCatching
            val options = userRepository.getUserOptions() ?: return@launchCatching
            userRepository.updateUserOptions(
                user,
                options.copy(
                    receiveNewsletters = isChecked,
                    receiveActivityEmails = isChecked
                )
            )
        }
    }

    fun requestNotificationsPermissions() {
        // The permission is only announced here; the bus delivers the event to a subscriber that
        // makes the request.
        AppBusOtto.bus.post(RequestPermissionEvent(Manifest.permission.POST_NOTIFICATIONS))
    }

    fun openNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            // The package extra sends the user to this app's notification page.
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
        context.startActivity(intent)
    }
}
