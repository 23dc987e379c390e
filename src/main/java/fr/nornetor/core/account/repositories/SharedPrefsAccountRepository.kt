/*
 * Keeps account state in shared preferences under fixed keys: the signed-in user, the
 * authorization token and the device notification token. Signing out clears the Batch user
 * identifier and removes the user and authorization token, but keeps the notification token.
 * Creating a notification token does nothing without a stored user. Otherwise it gets the Firebase
 * token asynchronously, saves it and schedules an upload worker. That worker waits for a network
 * connection.
 */
package fr.nornetor.core.account.repositories

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.batch.android.Batch
import fr.nornetor.core.user.User
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.FirebaseUtils
import fr.nornetor.core.utils.Strings
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.services.workers.UploadFirebaseTokenWorker

class SharedPrefsAccountRepository(
    context: Context,
    var prefs: SharedPreferencesRepository
) :
    CommonAccountRepository(context) {


    override fun getUser(): User? {
        return prefs.getObject("user_connected", User::class.java) as User?
    }

    /**
     * Returns "" instead of null when nothing is stored, so isDeviceRegistered only has to test
     * for emptiness.
     */
    override fun getDeviceNotificationToken(): String {
        return if (!Strings.isNullOrEmpty(prefs.getString("user_device_notification_token")))
            prefs.getString("user_device_notification_token") as String
        else ""
    }

    override fun getAuthorizationToken(): String? = prefs.getString("user_authorization_token")

    /**
     * Gives -1 when there is no stored user or the user has a null id.
     */
    override fun getUserId(): Long = getUser()?.id?.toLong() ?: -1L

    override fun saveUser(user: User) {
        // A user with neither parameters nor options is still saved; the case is only reported.
        if (user.parameters == null && user.options == null){
            ExceptionsHandler.handle(Exception("We should not get there : "+ user))
        }
        prefs.editObject("user_connected", user)
    }

    override fun unsetUser() {
        Batch.User.editor().setIdentifier(null).save()
        prefs.unset("user_connected" )
        prefs.unset("user_authorization_token")
    }

    override fun createDeviceNotificationToken() {
        val user = getUser()
        if (user == null) {
            return // can't register if no user
        }

        FirebaseUtils.getToken { token -> saveDeviceNotificationToken(token) }

    }

    fun saveDeviceNotificationToken(notificationDeviceToken: String) {
        prefs.editString("user_device_notification_token", notificationDeviceToken)
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED) // only run once a network connection is available
            .build()

        val work: WorkRequest =
            OneTimeWorkRequest.Builder(UploadFirebaseTokenWorker::class.java)
                .setConstraints(constraints)
                .build()
        // The unique name is the worker class's toString. REPLACE means a newer token cancels any
        // upload still pending, so only the latest one is sent. The cast is needed because
        // beginUniqueWork takes a OneTimeWorkRequest.
        WorkManager.getInstance(context)
            .beginUniqueWork(UploadFirebaseTokenWorker::class.java.toString(), ExistingWorkPolicy.REPLACE, work as OneTimeWorkRequest)
            .enqueue()
    }

    /**
     * Only the token is removed, after which isDeviceRegistered returns false.
     */
    override fun removeDeviceNotificationToken() {
        prefs.unset("user_device_notification_token")
    }

    override fun isDeviceRegistered(): Boolean {
        return !Strings.isNullOrEmpty(
            getDeviceNotificationToken()
        )
    }

    override fun saveAuthorizationToken(authorizationToken: String) {
        prefs.editString("user_authorization_token", authorizationToken)
    }
}
