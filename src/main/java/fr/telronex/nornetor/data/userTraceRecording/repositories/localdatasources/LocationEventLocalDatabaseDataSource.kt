/*
 * Stores location samples for recording sessions in the local database and reads them back per
 * session. addList writes a batch of samples inside one transaction. clear and
 * deleteAfterEndDateTime remove all or part of a session. countForSession and getPaginated let a
 * caller read a long session in pages rather than all at once.
 */
package fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources

import fr.telronex.nornetor.data.common.databases.adapters.ListOfNullableInts
import fr.telronex.nornetor.data.common.databases.userTraceRecording.NornetorCommonUserTraceRecordingDB
import fr.telronex.nornetor.data.userTraceRecording.LocationEvent
import fr.telronex.nornetor.data.userTraceRecording.toLocationEventList
import kotlinx.datetime.Instant

class LocationEventLocalDatabaseDataSource(
    database: NornetorCommonUserTraceRecordingDB,
) : LocationEventLocalDataSource {
    private val queries = database.locationEventDaoQueries

    override suspend fun addList(locationEvents: List<LocationEvent>) {
        queries.transactionWithResult {
            // Each event becomes one row. An empty accelerometer list is stored as null rather
            // than as an empty wrapped list.
            locationEvents.forEach { event ->
                queries.add(
                    time = event.created,
                    latitude = event.geoPoint.latitude,
                    longitude = event.geoPoint.longitude,
                    altitude = event.geoPoint.altitude,
                    sessionId = event.sessionId,
                    speed = event.speed,
                    accuracy = event.accuracy,
                    accelerometer = event.accelerometer.takeIf { it.isNotEmpty() }?.let { ListOfNullableInts(it) },
                    delta_distance = event.distanceFromPrevious,
                    delta_elevation = event.elevationFromPrevious,
                )
            }
        }
    }

    override suspend fun clear(zipFilename: String) {
        queries.deleteSession(zipFilename)
    }

    override suspend fun deleteAfterEndDateTime(
        zipFilename: String,
        endDatetime: Instant,
    ) {
        queries.deleteAfterEndDateTime(sessionId = zipFilename, endDatetime = endDatetime)
    }

    /**
     * The database count arrives as a Long and is narrowed to Int.
     */
    override suspend fun countForSession(zipFilename: String): Int = queries.countForSession(zipFilename).executeAsOne().toInt()

    /**
     * offset and limit are passed to the query as Longs. With 250 rows and a limit of 100, offsets
     * 0, 100 and 200 cover the whole session.
     */
    override suspend fun getPaginated(
        zipFilename: String,
        offset: Int,
        limit: Int,
    ): List<LocationEvent> = queries.getSessionPaginated(
        sessionId = zipFilename,
        limitCount = limit.toLong(),
        offsetCount = offset.toLong(),
    ).executeAsList().toLocationEventList()

    override suspend fun getSessionIds(): List<String> {
        return queries.getAllSessionIds().executeAsList()
    }
}
