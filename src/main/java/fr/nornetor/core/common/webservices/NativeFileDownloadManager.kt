/*
 * Starts GPX downloads of user traces, saved routes and computed routes through the system
 * DownloadManager. Each public method builds a data server URL, a file name and a notification
 * title, then passes them to downloadFile. downloadFile adds API and authorization headers and
 * enqueues the request into the shared Downloads folder. Errors raised while building or enqueuing
 * go to ExceptionsHandler, and only the trace download also shows an error toast. The system
 * service runs the download itself, so its notification reports completion and this class is not
 * told.
 */
package fr.nornetor.core.common.webservices

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import fr.nornetor.NativeConfig
import fr.nornetor.R
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.common.getDataServerUrl
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.SavedItinerary
import fr.nornetor.core.utils.AppUtils
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.LocaleUtils
import fr.nornetor.core.utils.Strings
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.core.utils.toasts.ToastManager
import org.joda.time.DateTime

class NativeFileDownloadManager(
    private val context: Context,
    private val accountRepository: AccountRepository,
    private val nativeConfig: NativeConfig,
    private val toastManager: ToastManager,
    private val prefs: SharedPreferencesRepository
) : FileDownloadManager {

    override fun downloadUserTraceGpx(tripId: Long, gpxName: String) {
        try {
            val dataServerUrl = getDataServerUrl(context)
            // The base URL is joined with no separator, so it must end with a slash. With no
            // signed-in user, user!! throws and the catch below handles it. For user 7 and trip
            // 42, the path ends in users/7/traces/42/raw_user_trace?content_type=gpx.
            val uri = Uri.parse("${dataServerUrl}api/v2/users/${accountRepository.user!!.id}/traces/$tripId/raw_user_trace?content_type=gpx")
            val fileName = "$gpxName.gpx"
            downloadFile(
                uri,
                fileName,
                "${context.getString(R.string.common_yourTrip)} : $fileName",
                "application/gpx+xml"
            )
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
            toastManager.error(R.string.common_error_unknown)
        }
    }

    override fun downloadSavedItineraryGpx(savedItinerary: SavedItinerary) {
        try {
            val uri =
                Uri.parse("${getDataServerUrl(context)}api/v2/routes/${savedItinerary.id}")
            // The title uses the singular form of the plural resource (quantity 1), and the file
            // name is the route description followed by .gpx.
            downloadFile(
                uri, "${savedItinerary.description}.gpx",
                "${
                    context.resources.getQuantityString(
                        R.plurals.common_favorite_android,
                        1,
                        1
                    )
                } : ${savedItinerary.description}",
                "application/gpx+xml"
            )
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }

    override fun downloadItineraryGpx(itinerary: Itinerary) {
        try {
            val uri = Uri.parse("${getDataServerUrl(context)}api/v2/computedroutes/${itinerary.id}")
            // Computed routes get no stored name, so the file is named from the current time down
            // to the second, as year month day, an underscore, then hours minutes seconds.
            val fileName = "${DateTime().toString("YYYYMMdd_HHmmss")}.gpx"
            downloadFile(
                uri, fileName,
                "${context.getString(R.string.common_itinerary_one)} : $fileName",
                "application/gpx+xml"
            )
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }

    /**
     * Builds and enqueues one system download request carrying the same identification headers as
     * the API calls.
     */
    fun downloadFile(
        uri: Uri?,
        fileName: String?,
        title: String?,
        contentType: String?
    ) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(uri).apply {
            setTitle(title)
            addRequestHeader("Source", "Android")
            addRequestHeader("Api-Key", nativeConfig.nornetorApiKey)
            addRequestHeader("Version", AppUtils.getVersion(context))
            addRequestHeader(
                "Accept-Language",
                LocaleUtils.localToISO639_1(LocaleUtils.getSystemLocale())
            )
            // Content-Type is sent only when a content type is given.
            if (!Strings.isNullOrEmpty(contentType)) {
                addRequestHeader("Content-Type", contentType)
            }
            // Authorization is sent only when a token exists. The token is sent exactly as stored,
            // so any scheme prefix must already be part of it.
            if (!Strings.isNullOrEmpty(accountRepository.authorizationToken)) {
                addRequestHeader("Authorization", accountRepository.authorizationToken)
            }
            // The notification stays visible after the download finishes.
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        }
        // enqueue returns a download id that is discarded, so the download cannot be tracked or
        // cancelled from here.
        downloadManager.enqueue(request)
    }
}
