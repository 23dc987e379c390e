/*
 * Saves finished user traces to the local database and reads them back by local id for upload.
 * save writes every field in one insert. get reads the full row and, if that throws, retryGet
 * reads the row without its array columns and loads each array with its own query. A trace that
 * still cannot be read is reported to the handler and returned as null, which UserTraceRepository
 * treats like a missing trace and skips.
 */
package fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources

import fr.telronex.nornetor.data.common.CommonExceptionHandler
import fr.telronex.nornetor.data.common.databases.adapters.ListOfListOfNullableInts
import fr.telronex.nornetor.data.common.databases.userTraceRecording.NornetorCommonUserTraceRecordingDB
import fr.telronex.nornetor.data.userTraceRecording.UserTrace
import fr.telronex.nornetor.data.userTraceRecording.toUserTrace

class UserTraceLocalDatabaseDataSource(
    database: NornetorCommonUserTraceRecordingDB,
    val handler: CommonExceptionHandler,
) : UserTraceLocalDataSource {
    private val queries = database.userTraceDaoQueries

    override suspend fun save(userTrace: UserTrace) {
        // Accelerometer data is wrapped only when present, an empty pause list is stored as null,
        // and the record source is stored as its toString text.
        queries.add(
            localId = userTrace.localId,
            computedRouteId = userTrace.computedRouteId,
            title = userTrace.title,
            geometry = userTrace.geometry,
            speeds = userTrace.speeds,
            accuracies = userTrace.accuracies,
            accelerometer = userTrace.accelerometer?.let { ListOfListOfNullableInts(it) },
            datetimes = userTrace.dateTimes,
            distance = userTrace.distance,
            startDateTime = userTrace.startDateTime,
            endDateTime = userTrace.endDateTime,
            duration = userTrace.duration,
            appVersion = userTrace.appVersion,
            osVersion = userTrace.osVersion,
            phoneModel = userTrace.phoneModel,
            deviceInfo = userTrace.deviceInfo,
            debugInfo = userTrace.debugInfo,
            recordSource = userTrace.recordSource.toString(),
            pauseIndices = userTrace.pauseIndices.takeIf { it.isNotEmpty() },
        )
    }

    override suspend fun getLocalIds(): List<String> = queries.getAllSessionIds().executeAsList()

    // Falls back to loading the array columns one by one when the full row cannot be read
    override suspend fun get(localId: String): UserTrace? = try {
        // This returns null when no row has this id; only a thrown exception leads to the retry.
        queries.get(localId = localId).executeAsOneOrNull()?.toUserTrace()
    } catch (e: Exception) {
        retryGet(localId = localId)
    }

    fun retryGet(localId: String): UserTrace? = try {
        // Each array column that has no value becomes an empty list, so the trace is still
        // returned.
        queries.getWithoutArrays(localId = localId).executeAsOneOrNull()?.toUserTrace()?.also { trace ->
            trace.geometry = queries.getGeometry(localId = localId).executeAsOneOrNull() ?: emptyList()
            trace.dateTimes = queries.getDatetimes(localId = localId).executeAsOneOrNull() ?: emptyList()
            trace.speeds = queries.getSpeeds(localId = localId).executeAsOneOrNull() ?: emptyList()
            trace.accuracies = queries.getAccuracies(localId = localId).executeAsOneOrNull() ?: emptyList()
        }
    } catch (e: Exception) {
        handler.handle(e)
        null
    }

    override suspend fun remove(localId: String) {
        queries.delete(localId = localId)
    }

    /**
     * This returns distance first, then duration, and a null column counts as 0. Distance 1200
     * with no duration gives (1200, 0), and an unknown id gives (0, 0).
     */
    override suspend fun getDistanceAndDuration(localId: String): Pair<Long, Long> = queries
        .getDistanceAndDuration(localId = localId)
        .executeAsOneOrNull()
        ?.let { (it.distance ?: 0L) to (it.duration ?: 0L) } ?: (0L to 0L)
}
