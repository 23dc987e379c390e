/*
 * Turns the location events recorded for each tracking session into user traces, saves the
 * accepted traces locally, and can then start an upload. The entry point is
 * createAndUploadRemainingUserTraces, which runs createUserTracesFromLocationEvents on the
 * injected dispatcher inside the given scope. For each session, that method calls
 * fromLocationEvents, which reads the session's events page by page into a single UserTrace,
 * collects their ids and records how the session stopped. Each trace is then given device and
 * version data and checked for validity, and the kept traces are saved together with the event ids
 * they were built from.
 */
package fr.nornetor.core.activitytracker.managers

import android.content.Context
import android.os.Build

import fr.nornetor.core.common.IdList
import fr.nornetor.core.geolocation.history.LocationEvent
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository
import fr.nornetor.core.usertraces.UserTrace
import fr.nornetor.core.usertraces.UserTraceInfo
import fr.nornetor.core.usertraces.UserTraceRecordSource
import fr.nornetor.core.usertraces.UserTraceStopRecordSource
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.nornetor.core.usertraces.repositories.UserTraceRepository
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceEventDataSource
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceInfoDataSource
import fr.nornetor.core.usertraces.utils.IfpenUtils
import fr.nornetor.core.utils.AppUtils
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.Logs
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

import java.util.LinkedList

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

class SimpleLiveTrackerManager(
    private val context: Context,
    private val prefs: SharedPreferencesRepository,
    private val userTraceLogger: UserTraceLogger,
    private val locationEventRepository: LocationEventRepository,
    private val userTraceRepository: UserTraceRepository,
    private val localUserTraceDataSource: LocalUserTraceDataSource,
    private val localUserTraceEventDataSource: LocalUserTraceEventDataSource,
    private val localUserTraceInfoDataSource: LocalUserTraceInfoDataSource,
    private val logger: Logs?,
    private val coroutineScope: CoroutineScope,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : LiveTrackerManager {

    /**
     * Starts the work and returns at once, without waiting for it. The traces are rebuilt first,
     * then the upload runs only when the repository is enabled and the local source reports
     * pending data. If needSync is false, the "nothing to upload" branch runs whatever isEnabled
     * is, so "not enabled" is logged only when data is pending.
     */
    override fun createAndUploadRemainingUserTraces() {
        coroutineScope.launch {
            withContext(coroutineDispatcher) {
                createUserTracesFromLocationEvents()

                if (userTraceRepository.isEnabled && localUserTraceDataSource.needSync()) {
                    userTraceRepository.uploadUserTraces()
                } else if (!localUserTraceDataSource.needSync()) {
                    userTraceLogger.addActivityTransitionInfo("[Uploader] ! no userTrace created - nothing to upload")
                    logger?.w(context, "UserTraces will not be uploaded : no trace created")
                } else {
                    userTraceLogger.addActivityTransitionInfo("[Uploader] ! not enabled")
                    logger?.w(context, "UserTraces will not be uploaded : not enabled")
                }
            }
        }
    }

    /**
     * Returns the number of traces saved for the first session that produces any, or 0 if none
     * does. The return inside forEach leaves the whole method, so later sessions are handled only
     * on a later call. An exception in one session is handled and the loop moves on to the next
     * session.
     */
    suspend fun createUserTracesFromLocationEvents(): Int {
        try {
            // Flush in memory locationEvents to db
            locationEventRepository.flushInMemoryLocationEvents()

            val sessionIds = locationEventRepository.sessionIds
            // Called without a session id, so the result covers all sessions together;
            // fromLocationEvents logs the same call as the total in the database.
            val pointText = locationEventRepository.countForSession()

            userTraceLogger.addActivityTransitionInfo("[Trace] will create from locations : $pointText loc, ${sessionIds.size} sessions")

            // The stored value is read as epoch milliseconds and only written to the log.
            if(prefs.contains("last_point_datetime_received_by_location_service")) {
                val lastKnownLocationDate = DateTime(prefs.getLong(
                    "last_point_datetime_received_by_location_service"
                ))
                userTraceLogger.addActivityTransitionInfo("[BugAR] Last known location is : $lastKnownLocationDate")
            }

            sessionIds.forEach { sessionId ->
                try {

                    // Fetched once per session, and the same list is attached to every trace built
                    // from that session.
                    val pauseIndices =
                        localUserTraceEventDataSource.getPauseIndicesForSession(sessionId)

                    // A session with no stored info is handled as a MANUAL recording.
                    val userTraceInfo: UserTraceInfo =
                        localUserTraceInfoDataSource.getForSession(sessionId)
                            ?: UserTraceInfo(sessionId, UserTraceRecordSource.MANUAL, null)

                    val recordSource = userTraceInfo.recordSource

                    var userTraceResult: UserTraceCreationResult? = null
                    // A null record source skips trace building, which leads to the "no userTrace"
                    // branch below.
                    recordSource?.let {
                        userTraceResult = fromLocationEvents(
                            sessionId,
                            locationEventRepository,
                            recordSource
                        )
                    }

                    val userTraces = mutableListOf<UserTrace>()

                    // fromLocationEvents gives null when the session has no events or when it
                    // threw.
                    if (userTraceResult == null) {
                        logger?.w(this, "No userTrace retrieved from locationEvents")
                        userTraceLogger.addActivityTransitionInfo("[Trace] no userTrace created from LocationEvents")
                    } else {

                        val uploadAllTraces = prefs.getBoolean("user_traces_upload_all_traces");

                        userTraceResult!!.userTraces.forEach {

                            // The title is taken before the fields below change and is used only
                            // in log lines.
                            val s = it.toSimplifiedTitle()

                            // Set user trace info
                            it.computedRouteId = userTraceInfo.computedRouteId

                            it.appVersion = AppUtils.getVersion(context)

                            // Gives text such as "14(API 34)": release name, then SDK level.
                            it.osVersion = Build.VERSION.RELEASE + "(API " + Build.VERSION.SDK_INT + ")"
                            it.phoneModel = Build.MODEL + " " + Build.DEVICE + "(" + Build.PRODUCT + ")"
                            it.deviceInfo = IfpenUtils.getSensorInfo(context)
                            it.debugInfo = ""

                            it.pauseIndices = pauseIndices

                            // Relabelling DEV traces as MANUAL is what lets them go through when
                            // "upload all" is on.
                            if (uploadAllTraces && it.recordSource == UserTraceRecordSource.DEV) {
                                // Force upload if UPLOAD ALL switch is selected (can be confusing)
                                it.recordSource = UserTraceRecordSource.MANUAL
                            }

                            // && binds tighter than ||, so this reads !hasValidGeometry ||
                            // (!isValid && !uploadAllTraces). Bad geometry is always rejected. A
                            // trace that fails only isValid is kept when uploadAllTraces is true,
                            // e.g. geometry true, isValid false, flag true gives a kept trace.
                            if (!it.hasValidGeometry || !it.isValid && !uploadAllTraces) {
                                // Not valid
                                if (userTraceResult!!.userTraces.size == 1) {
                                    locationEventRepository.clear(sessionId)
                                }

                                userTraceLogger.addUserTraceNotValid(s)
                                userTraceLogger.addActivityTransitionInfo("[Trace] will not be saved (not valid) : " + s + if(it.recordSource == UserTraceRecordSource.DEV) " (DEV)" else "")

                            } else {
                                // Valid

                                userTraceLogger.addActivityTransitionInfo("[Trace] will be saved : " + s + if(!it.isValid) " (not valid, upload asked)" else "")
                                userTraces.add(it)
                            }
                        }

                        // fromLocationEvents sets this list before it returns a result, so it is
                        // non-null whenever a result exists.
                        val locationEventIds = userTraceResult!!.locationEventIds

                        // If every trace was rejected, nothing is saved and the loop goes on to
                        // the next session.
                        if (userTraces.isNotEmpty() && locationEventIds != null) {
                            localUserTraceDataSource.save(
                                userTraces,
                                locationEventIds
                            )
                            return userTraces.size
                        }
                    }
                } catch (e: Exception) {
                    ExceptionsHandler.handle(e)
                }
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
        return 0
    }

    /**
     * Returns a result with one trace holding all of the session's events in order, plus their
     * ids. It returns null if the session has no events or if any step throws.
     */
    suspend fun fromLocationEvents(
        sessionId: String, locationEventRepository: LocationEventRepository,
        recordSource: UserTraceRecordSource
    ): UserTraceCreationResult? {
        val result = UserTraceCreationResult()
        try {
            result.userTraces = mutableListOf()
            result.locationEventIds = IdList()

            val locations = LinkedList<LocationEvent>()

            // Counts events that repeat the previous point's exact latitude and longitude. The
            // count is only logged, and repeated points are still kept in the trace.
            var totalSamePoints = 0

            // Events are read in pages of at most 200. For 450 points the reads are (offset 0,
            // 200), (200, 200) and (400, 50), and then remainingPoints reaches 0.
            val pageSize = 200
            var pageIndex = 0

            // The count is taken once before paging, so events added during the loop are not read
            // in this call.
            var remainingPoints = locationEventRepository.countForSession(sessionId)

            userTraceLogger.addActivityTransitionInfo("[BugAR] Remaning points for actual session : $remainingPoints")
            userTraceLogger.addActivityTransitionInfo("[BugAR] Remaning total points (in memory): ${locationEventRepository.count()}")
            userTraceLogger.addActivityTransitionInfo("[BugAR] Remaning total points (in db): ${locationEventRepository.countForSession()}")

            var previousLocation: LocationEvent? = null

            while (remainingPoints > 0) {

                val handledPoints =
                    if (remainingPoints < pageSize) {
                        remainingPoints
                    } else {
                        pageSize
                    }

                locationEventRepository.getPaginated(
                    sessionId,
                    pageIndex * pageSize,
                    handledPoints
                ).forEach {
                    // Every event read has its id collected, repeats included, so the save can
                    // link all of them to the trace.
                    result.locationEventIds?.add(it.id)

                    if ((previousLocation != null &&
                                it.geoPoint().latitude == previousLocation!!.geoPoint().latitude && it.geoPoint().longitude == previousLocation!!.geoPoint().longitude)
                    ) {
                        totalSamePoints++
                    }

                    locations.add(it)

                    previousLocation = it
                }

                remainingPoints -= handledPoints
                pageIndex++
            }


            // A count above zero can still give an empty list here if getPaginated returns fewer
            // rows than asked for.
            if (locations.isEmpty()) {
                return null
            } else {
                result.userTraces.add(
                    UserTrace(
                        sessionId,
                        locations,
                        recordSource
                    )
                )
                if (totalSamePoints > 0) {
                    userTraceLogger.addActivityTransitionInfo("[Trace] Same locations : $totalSamePoints")
                }

                // Reads the session info again to record the stop source that matches the start
                // source. MANUAL maps to MANUAL, ACTIVITY_DETECTION to ACTIVITY_DETECTION_END,
                // NAVIGATION_RIDE to NAVIGATION_RIDE_END, NAVIGATION to NAVIGATION_END, and
                // anything else to MANUAL. A session with no stored info gets no update.
                val customRecordSource =
                    localUserTraceInfoDataSource.getForSession(sessionId)

                if (customRecordSource != null) {
                    if (customRecordSource.recordSource == UserTraceRecordSource.MANUAL) {
                        localUserTraceInfoDataSource.updateStopRecordSourceForSession(
                            sessionId,
                            UserTraceStopRecordSource.MANUAL
                        )
                    } else if (customRecordSource.recordSource == UserTraceRecordSource.ACTIVITY_DETECTION) {
                        localUserTraceInfoDataSource.updateStopRecordSourceForSession(
                            sessionId,
                            UserTraceStopRecordSource.ACTIVITY_DETECTION_END
                        )
                    } else if (customRecordSource.recordSource == UserTraceRecordSource.NAVIGATION_RIDE) {
                        localUserTraceInfoDataSource.updateStopRecordSourceForSession(
                            sessionId,
                            UserTraceStopRecordSource.NAVIGATION_RIDE_END
                        )
                    } else if (customRecordSource.recordSource == UserTraceRecordSource.NAVIGATION) {
                        localUserTraceInfoDataSource.updateStopRecordSourceForSession(
                            sessionId,
                            UserTraceStopRecordSource.NAVIGATION_END
                        )
                    } else {
                        localUserTraceInfoDataSource.updateStopRecordSourceForSession(
                            sessionId,
                            UserTraceStopRecordSource.MANUAL
                        )
                    }
                }

                return result
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
        return null
    }

    /**
     * Holds the traces and event ids that fromLocationEvents passes back. Reading userTraces
     * before it is assigned throws UninitializedPropertyAccessException, so fromLocationEvents
     * assigns it first, before anything else can fail.
     */
    class UserTraceCreationResult() {
        lateinit var userTraces: MutableList<UserTrace>
        var locationEventIds: IdList? = null
    }
}
