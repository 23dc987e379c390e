/*
 * Backs the report creation screen: it loads an existing report into observable state, and builds
 * and stores a new report from the form, the map center and an optional photo. Saving first asks
 * the remote reverse geocoder for an address at the map center. Whatever the outcome, it then
 * calls the five-argument save, which assigns a local id and a random UUID, marks the report
 * TO_SYNC and hands it to the repository. When the repository returns observable work info, the
 * coroutine waits for that work to finish, posts events to close the screen and show a message,
 * then detaches its observer.
 */
package fr.nornetor.views.reports.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.nornetor.R
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.geolocation.ReverseGeocodingResult
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource
import fr.nornetor.core.reports.Report
import fr.nornetor.core.reports.ReportStatus
import fr.nornetor.core.reports.repositories.ReportRepository
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource
import fr.nornetor.core.utils.Bitmaps
import fr.nornetor.injects.base.BaseViewModel
import fr.nornetor.injects.bus.AppBus
import fr.nornetor.views.events.PopFragmentEvent
import fr.nornetor.views.events.ShowMessageInfoEvent
import fr.nornetor.views.utils.handling.DisplayableFeedbackType
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ReportCreationFragmentViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val bus: AppBus,
    private val reportRepository: ReportRepository,
    private val remoteReverseGeocodingDataSource: RemoteReverseGeocodingDataSource,
    private val localReportDataSource: LocalReportDataSource
) : BaseViewModel() {

    /**
     * Optional photo file; its path goes into the report only when Bitmaps.isFileEmpty says the
     * file is not empty.
     */
    var photo: File? = null
    var isPhotoTaken: Boolean = false

    private val _selectedReport = MutableLiveData<Report>()
    val selectedReport : LiveData<Report> get() = _selectedReport


    /**
     * Looks up the report inside a coroutine and publishes it; a null result shows the generic
     * unknown-error message instead.
     */
    fun onReportSelected(id: Long) = viewModelScope.launch {
        reportRepository.get(id)?.let {
            _selectedReport.value = it
        } ?: kotlin.run {
            notify(DisplayableFeedbackType.ERROR,R.string.common_error_unknown)
        }
    }

    fun saveReport(description: String, reportTypeId: Long, mapCenter: GeoPoint) = viewModelScope.launch{
        // Both callbacks lead to the same save, so a geocoding failure only leaves the address
        // null; the launched coroutine ends once the request is issued.
        remoteReverseGeocodingDataSource.reverseGeocode(mapCenter.latitude, mapCenter.longitude, object : NornetorCallback<ReverseGeocodingResult> {
            override fun onSuccess(address: ReverseGeocodingResult) {
                saveReport(description, reportTypeId, address.address, mapCenter.latitude, mapCenter.longitude)
            }

            override fun onFailure(failure: ClientFailure) {
                saveReport(description, reportTypeId, null, mapCenter.latitude, mapCenter.longitude)
            }
        })
    }

    fun saveReport(description: String, reportTypeId: Long, address: String?, latitude: Double, longitude: Double) = viewModelScope.launch {
        // A missing or empty photo file leaves the stored path null.
        val photoPath = photo?.let { if (!Bitmaps.isFileEmpty(it)) it.absolutePath else null}
        // Local ids continue after the highest id among the reports not yet synced
        val reportId = if(localReportDataSource.allNotSynced().isEmpty()) 0L else localReportDataSource.allNotSynced().maxOf { it.id } + 1
        // With unsynced reports whose ids are 3 and 7, the id above is 8; with none it is 0. This
        // UUID becomes the report's localId.
        val reportUuid = UUID.randomUUID().toString()

        val report = Report(
            id = reportId,
            latitude = latitude,
            longitude = longitude,
            reportTypeId = reportTypeId,
            address = address,
            photo = photoPath,
            description = description,
            localId = reportUuid,
            status = ReportStatus.TO_SYNC,
            geoPoint = GeoPoint(latitude, longitude)
        )
        // If saveReport returns null, nothing is observed or posted, and the coroutine simply
        // ends.
        reportRepository.saveReport(report)?.let { workInfo ->
            val finished = CompletableDeferred<Unit>()
            val observer = Observer<WorkInfo?> {
                // Only the terminal states SUCCEEDED and FAILED end the wait, and either one
                // closes the screen and shows the add message.
                if(it?.state == WorkInfo.State.SUCCEEDED || it?.state == WorkInfo.State.FAILED) {
                    bus.post(PopFragmentEvent())
                    bus.post(ShowMessageInfoEvent(8.0, R.string.report_feedback_add_success))
                    finished.complete(Unit)
                }
            }
            // observeForever is not tied to a lifecycle owner, so the finally block must remove
            // the observer, including when viewModelScope is cancelled during the await.
            workInfo.observeForever(observer)
            try {
                finished.await()
            } finally {
                workInfo.removeObserver(observer)
            }
        }
    }

}
