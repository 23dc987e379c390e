/*
 * Drives a flexible Google Play in-app update and shows its progress in the UI. updateApplication
 * must run first: it stores the snackbar anchor view, creates the Play AppUpdateManager, registers
 * an install-state listener and calls checkUpdate, which starts the update flow when one is
 * available. Status changes then arrive in the listener. A download start shows a toast, a
 * finished download shows a restart snackbar whose action calls completeUpdate, and installation
 * unregisters the listener. The hosting activity passes its result for REQUEST_CODE to
 * onActivityResult.
 */
package fr.nornetor.core.update

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task

import fr.nornetor.R
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.toasts.ToastManager

class PlayStoreInAppUpdateManager(
    private val appContext: Context,
    private val toastManager: ToastManager
) : InAppUpdateManager {

    /**
     * Gates the download-started toast: while true, the next DOWNLOADING state shows it and resets
     * this to false, so later progress events stay silent; setDownloadStarted(true) re-arms it.
     */
    private var isDownloadStarted = true
    private var coordinatorView: View? = null
    private var googleAppUpdateManager: AppUpdateManager? = null
    private var installStateUpdatedListener: InstallStateUpdatedListener? = null

    override fun getRequestCode() = REQUEST_CODE

    fun setDownloadStarted(downloadStarted: Boolean) {
        isDownloadStarted = downloadStarted
    }

    override fun updateApplication(uiContext: Activity, snackBarView: View) {
        this.coordinatorView = snackBarView
        googleAppUpdateManager = AppUpdateManagerFactory.create(uiContext)
        val listener = InstallStateUpdatedListener {
            if (it.installStatus() == InstallStatus.DOWNLOADED) {
                // After the update is downloaded, show a notification and request user confirmation to restart the app.
                popupSnackbarForCompleteUpdate()
            } else if (it.installStatus() == InstallStatus.INSTALLED) {
                removeUpdateListener()
            } else if (it.installStatus() == InstallStatus.DOWNLOADING && isDownloadStarted) {
                toastManager.showMessageWithIcon(
                    R.string.support_inAppUpdate_feedback_updateDownloadStarted,
                    R.drawable.ic_download
                )
                isDownloadStarted = false
            }
        }
        installStateUpdatedListener = listener
        googleAppUpdateManager?.registerListener(listener)
        checkUpdate(uiContext)
    }

    override fun removeUpdateListener() {
        // Without a prior updateApplication there is no manager and nothing to unregister; the
        // listener field is left as is.
        val manager = googleAppUpdateManager ?: return
        installStateUpdatedListener?.let { manager.unregisterListener(it) }
    }

    fun checkUpdate(activity: Activity) {
        val appUpdateInfoTask: Task<AppUpdateInfo>? = googleAppUpdateManager?.appUpdateInfo
        // Nothing happens when updateApplication has not yet created the manager. An available
        // update that allows FLEXIBLE starts the flow; otherwise an update already downloaded goes
        // straight to the restart prompt.
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE
                )
            ) {
                startUpdateFlow(appUpdateInfo, activity)
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate()
            }
        }
    }

    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, activity: Activity) {
        try {
            // The Play dialog's result comes back to the activity under REQUEST_CODE and is
            // expected at onActivityResult.
            googleAppUpdateManager?.startUpdateFlowForResult(
                appUpdateInfo, AppUpdateType.FLEXIBLE, activity, REQUEST_CODE
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    fun popupSnackbarForCompleteUpdate() {
        try {
            // coordinatorView is set by updateApplication; if it is still null, the !! throws and
            // the catch below reports it.
            val snackbar = Snackbar.make(
                coordinatorView!!,
                appContext.getString(R.string.support_inAppUpdate_feedback_readyToUpdate),
                Snackbar.LENGTH_INDEFINITE
            )
            val layout = snackbar.view
            // Snackbar hides its action button when the action text is empty, so a single space
            // keeps it visible; the TextView text is cleared below so only the refresh icon shows.
            snackbar.setAction(" ") { googleAppUpdateManager?.completeUpdate() }

            layout.setBackgroundColor(
                ContextCompat.getColor(appContext, R.color.primary_white)
            )

            val text = layout.findViewById<View>(R.id.snackbar_text) as TextView
            text.setTextColor(
                ContextCompat.getColor(
                    appContext, R.color.primary_very_dark_gray
                )
            )

            val actionText = layout.findViewById<View>(R.id.snackbar_action) as TextView
            actionText.text = ""
            val drawableIcon = ContextCompat.getDrawable(appContext, R.drawable.ic_refresh)
            // setCompoundDrawables draws nothing without bounds, so the icon gets a fixed 70 by 70
            // pixel box.
            drawableIcon?.setBounds(0, 0, 70, 70)
            actionText.setCompoundDrawables(drawableIcon, null, null, null)

            snackbar.duration = 5000
            // Appears 2000 ms after this call and stays for the 5000 ms set just above.
            Handler().postDelayed({ snackbar.show() }, 2000)
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }

    override fun onActivityResult(resultCode: Int) {
        // Both acceptance and cancellation pass silently; any other result code from the update
        // flow shows the failure toast.
        if (resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED) {
            toastManager.showMessageWithIcon(
                R.string.support_inAppUpdate_feedback_updateFailed,
                R.drawable.ic_error
            )
        }
    }

    companion object {
        private const val REQUEST_CODE = 2399
    }
}
