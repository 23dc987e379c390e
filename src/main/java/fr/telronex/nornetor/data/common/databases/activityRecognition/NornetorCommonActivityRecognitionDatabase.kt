/*
 * Builds the activity-recognition database on an existing driver by giving each row type its
 * adapters from DatabaseAdapters. Both row types share the Instant adapter for created, and each
 * adds its own adapter for the type or source column.
 */
package fr.telronex.nornetor.data.common.databases.activityRecognition

import app.cash.sqldelight.db.SqlDriver

import fr.telronex.nornetor.data.common.databases.adapters.DatabaseAdapters

class NornetorCommonActivityRecognitionDatabase {
    companion object {
        fun createDatabase(driver: SqlDriver): NornetorCommonActivityRecognitionDB {
            val geofenceAdapter = DatabaseAdapters.geofenceTypeAdapter
            val instantAdapter = DatabaseAdapters.instantAdapter
            return NornetorCommonActivityRecognitionDB(
                driver = driver,
                GeofenceDaoAdapter = GeofenceDao.Adapter(instantAdapter, geofenceAdapter),
                LastKnownLocationDaoAdapter = LastKnownLocationDao.Adapter(
                    DatabaseAdapters.instantAdapter,
                    DatabaseAdapters.lastKnownLocationSourceAdapter,
                )
            )
        }
    }
}
