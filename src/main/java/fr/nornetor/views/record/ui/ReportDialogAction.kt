/*
 * Callback that opens the report dialog with the given context and the recording view model's
 * report-type source and geolocation manager, read afresh on each invocation.
 */
package fr.nornetor.views.record.ui

import android.content.Context
import fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel

internal class ReportDialogAction(
    private val context: Context,
    private val userTraceRecordingViewModel: UserTraceRecordingViewModel
) : () -> Unit {
    override fun invoke() {
        showReportDialog(
            context,
            userTraceRecordingViewModel.localReportTypeDataSource,
            userTraceRecordingViewModel.geoLocationManager
        )
    }
}
