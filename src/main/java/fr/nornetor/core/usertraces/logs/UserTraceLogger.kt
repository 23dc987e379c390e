/*
 * The contract for a debug log of trace recording. The add methods record messages or traces by
 * outcome (uploaded, not uploaded, not valid) and also record activity transitions. The nb
 * properties and the text properties read these back, and the report methods build strings for
 * display. The report methods receive as arguments the repositories and managers they read, and
 * three of them are suspend functions.
 */
package fr.nornetor.core.usertraces.logs

import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.speeches.Speecher
import fr.nornetor.core.usertraces.UserTrace
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import fr.telronex.nornetor.data.userTraceRecording.repositories.CurrentSessionDataRepository
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.LocationEventLocalDataSource
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.UserTraceLocalDataSource

interface UserTraceLogger {
    /**
     * Each outcome has both a message overload and a UserTrace overload.
     */
    fun addUserTraceUploaded(message: String)

    fun addUserTraceUploaded(userTrace: UserTrace)

    fun addUserTraceNotUploaded(message: String)

    fun addUserTraceNotUploaded(userTrace: UserTrace)

    fun addActivityTransitionInfo(message: String)

    fun addUserTraceNotValid(message: String)

    /**
     * These are counts per kind. The uploadedTraces, notUploadedTraces and notValidTraces
     * properties give the matching text.
     */
    val nbUploadedTraces: Int

    val nbNotUploadedTraces: Int

    val nbActivityTransitions: Int

    val nbNonValidTraces: Int

    val uploadedTraces: String

    val notUploadedTraces: String

    val notValidTraces: String

    /**
     * Unlike transitionsTraces, this is a suspend function, and it reads through the event log
     * repository passed in.
     */
    suspend fun suspendGetTransitionsTraces(eventLogRepository: EventLogRepository): String

    fun getDebugInfo(): String

    /**
     * All sources are supplied per call, so the caller chooses which instances are reported on;
     * debug selects the detail level.
     */
    suspend fun getDetails(
        debug: Boolean,
        accountRepository: AccountRepository,
        userTraceLocalDataSource: UserTraceLocalDataSource,
        currentSessionDataRepository: CurrentSessionDataRepository,
        locationEventLocalDataSource: LocationEventLocalDataSource,
        speecher: Speecher,
        geoLocationManager: GeoLocationManager,
        eventLogRepository: EventLogRepository
    ): String

    fun getPotentialIssues(geoLocationManager: GeoLocationManager): String

    val transitionsTraces: String

    suspend fun getWaitingForUpload(userTraceLocalDataSource: UserTraceLocalDataSource): String
}
