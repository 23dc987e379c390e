/*
 * Backs the settings help screen: it supplies the screen title, opens the FAQ and beta-test pages,
 * posts a bus event to open the chat screen, and lets a signed-in user send diagnostic logs.
 * Sending follows a fixed order. sendUserTracesLogs checks the account first, then network access,
 * then asks for confirmation, and only the confirm button calls sendLogs. sendLogs collects
 * details from the injected sources through userTraceLogger, uploads them with
 * remoteUserDataSource and reports the outcome by toast.
 */
package fr.nornetor.views.settings

import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.R
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository
import fr.nornetor.core.speeches.Speecher
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.nornetor.core.usertraces.repositories.UserTraceRepository
import fr.nornetor.core.utils.Dialogs
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.Internet
import fr.nornetor.core.utils.Urls
import fr.nornetor.views.common.Titlable
import fr.nornetor.views.events.ShowCrispActivityEvent
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import fr.telronex.nornetor.data.userTraceRecording.repositories.CurrentSessionDataRepository
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.LocationEventLocalDataSource
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.UserTraceLocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import javax.inject.Inject

@AndroidEntryPoint
open class SettingsHelpFragment : Hilt_SettingsHelpFragment(), Titlable {
    companion object

    /**
     * Hilt fills these fields before use. Seven of them are passed straight to
     * userTraceLogger.getDetails in sendLogs, and accountRepository also gates sendUserTracesLogs.
     */
    @Inject
    lateinit var accountRepository: AccountRepository
    @Inject
    lateinit var currentSessionDataRepository: CurrentSessionDataRepository
    @Inject
    lateinit var eventLogRepository: EventLogRepository
    @Inject
    lateinit var geoLocationManager: GeoLocationManager
    @Inject
    lateinit var localUserTraceDataSource: UserTraceLocalDataSource
    @Inject
    lateinit var locationEventLocalDataSource: LocationEventLocalDataSource
    @Inject
    lateinit var locationEventRepository: LocationEventRepository
    @Inject
    lateinit var remoteUserDataSource: RemoteUserDataSource
    @Inject
    lateinit var speecher: Speecher
    @Inject
    lateinit var userTraceLogger: UserTraceLogger
    @Inject
    lateinit var userTraceRepository: UserTraceRepository

    override fun getTitle(): String = appContext.getString(R.string.settings_help_title)

    fun showFaqSettings() {
        // The address is read from a string resource, so it follows the app's resource
        // configuration.
        Urls.goTo(appContext, appContext.getString(R.string.url_faq))
    }

    fun displayDiscussion() {
        // Nothing is opened here; opening the screen is left to whatever subscribes to this event
        // on the bus.
        bus.post(ShowCrispActivityEvent())
    }

    fun showBetaTest() {
        Urls.goTo(uiContext, uiContext.getString(R.string.url_beta_test))
        // The thanks toast appears as soon as the page is requested, not after any sign-up.
        toastManager.showThanks()
    }

    fun sendUserTracesLogs() {
        try {
            // A user who is not connected gets the account dialog and never reaches the network
            // check. Each failed check returns early, so no confirmation dialog is shown.
            if (!accountRepository.isUserConnected()) {
                Dialogs.notifyAccountNeeded(uiContext, bus)
                return
            }

            if (!Internet.isAvailable(appContext)) {
                Dialogs.notifyInternetNeeded(uiContext)
                return
            }

            // Only the positive button carries an action, and it calls sendLogs, so nothing is
            // uploaded unless the user confirms.
            Dialogs.ask(
                uiContext,
                appContext.getString(R.string.support_action_sendLogs_title),
                appContext.getString(R.string.support_action_sendLogs_description),
                appContext.getString(R.string.common_action_send),
                appContext.getString(R.string.common_action_cancel),
                null,
                { sendLogs() },
                null,
                null
            )

        } catch (e: Exception) {
            // Any exception from the checks or from building the dialog goes to ExceptionsHandler
            // instead of reaching the caller.
            ExceptionsHandler.handle(e)
        }
    }

    open fun sendLogs() {
        // Each call creates a new scope with its own Job on the main dispatcher.
        CoroutineScope(Job() + Dispatchers.Main).launch {
            // Gathers the log details from the injected sources; the first argument is passed as
            // false.
            val logs = userTraceLogger.getDetails(
                false,
                accountRepository,
                localUserTraceDataSource,
                currentSessionDataRepository,
                locationEventLocalDataSource,
                speecher,
                geoLocationManager,
                eventLogRepository
            )

            // The result arrives through this callback. Success shows the logs-sent toast, and any
            // ClientFailure shows the generic error toast. The response body is not read.
            remoteUserDataSource.sendUserLogs(logs, object :
                NornetorCallback<ResponseBody> {
                override fun onSuccess(body: ResponseBody?) {
                    toastManager.show(R.string.support_feedback_logsSent)
                }

                override fun onFailure(failure: ClientFailure) {
                    toastManager.error(R.string.common_error_unknown)
                }
            })
        }
    }

    var developerModeLastTap = 0L
    var developerModeNumTap = 0L

}
