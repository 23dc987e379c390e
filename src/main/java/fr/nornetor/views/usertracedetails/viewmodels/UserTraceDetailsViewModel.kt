/*
 * Hilt-built view model for one user trace's details. It passes the trace repository, analytics
 * tracker and event log repository up to ProfileTraceDetailsPresenter, with null as the first
 * argument, and keeps the download manager and preferences for its own callers.
 */
package fr.nornetor.views.usertracedetails.viewmodels

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.nornetor.core.common.webservices.FileDownloadManager
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import fr.telronex.nornetor.data.profile.repositories.UserTracesRepository
import fr.telronex.nornetor.ui.profile.ProfileTraceDetailsPresenter

import javax.inject.Inject

@HiltViewModel
class UserTraceDetailsViewModel @Inject constructor(
    userTracesRepository: UserTracesRepository,
    analyticsTracker: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
    val fileDownloadManager: FileDownloadManager,
    val prefs: SharedPreferencesRepository,
    val eventLogRepository: EventLogRepository
) : ProfileTraceDetailsPresenter(
    null,
    userTracesRepository,
    analyticsTracker,
    eventLogRepository
) {

    /**
     * Read once at construction from the navigation arguments; a missing key gives 0L rather than
     * null.
     */
    val traceId: Long = savedStateHandle.get<Long>("traceId") ?: 0L
}
