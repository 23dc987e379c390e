/*
 * Saves last known locations into the local database, flattening the geo point into latitude and
 * longitude, and reads or trims them through the location query object. Selection and trimming
 * happen in the queries; the class only converts rows to LastKnownLocation and the count to Long.
 */
package fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources

import fr.telronex.nornetor.data.activityRecognition.LastKnownLocation
import fr.telronex.nornetor.data.activityRecognition.toLastKnownLocationList
import fr.telronex.nornetor.data.common.databases.activityRecognition.NornetorCommonActivityRecognitionDB
import kotlinx.datetime.Instant

class LastKnownLocationLocalDatabaseDataSource(
    database: NornetorCommonActivityRecognitionDB,
): LastKnownLocationLocalDataSource {

    private val queries = database.lastKnownLocationDaoQueries

    override suspend fun add(location: LastKnownLocation) {
        queries.add(location.created, location.geoPoint.latitude, location.geoPoint.longitude, location.source)
    }

    override suspend fun getMostRecent(instant: Instant): List<LastKnownLocation> {
        return queries.getMostRecent(instant)
            .executeAsList()
            .toLastKnownLocationList()
    }

    override suspend fun keepOnlyMostRecent(count: Int) {
        queries.keepOnlyMostRecent(count.toLong())
    }
}
