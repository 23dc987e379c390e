/*
 * Declares the SQLDelight database for activity recognition and exposes one query object for
 * geofences and one for last known locations. The companion's invoke builds an instance through
 * newInstance from a driver and both column-adapter bundles. getSchema returns the schema that
 * ActivityRecognitionDatabaseDriverFactory passes to the Android driver to create or open the
 * database file.
 */
package fr.telronex.nornetor.data.common.databases.activityRecognition

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import fr.telronex.nornetor.data.common.databases.activityRecognition.geovelocommon.newInstance
import fr.telronex.nornetor.data.common.databases.activityRecognition.geovelocommon.schema

public interface NornetorCommonActivityRecognitionDB : Transacter {

    public companion object {

        public operator fun invoke(
            driver: SqlDriver,
            GeofenceDaoAdapter: GeofenceDao.Adapter,
            LastKnownLocationDaoAdapter: LastKnownLocationDao.Adapter,
        ): NornetorCommonActivityRecognitionDB {
            return NornetorCommonActivityRecognitionDB::class.newInstance(driver, GeofenceDaoAdapter, LastKnownLocationDaoAdapter)
        }

        public fun getSchema(): SqlSchema<QueryResult.Value<Unit>> = NornetorCommonActivityRecognitionDB::class.schema }

    public val geofenceDaoQueries: GeofenceDaoQueries

    public val lastKnownLocationDaoQueries: LastKnownLocationDaoQueries
}
