/*
 * Joins the user database to the shared DatabaseAdapters, so one call turns a driver into a ready
 * NornetorCommonUserDB.
 */
package fr.telronex.nornetor.data.common.databases.user

import app.cash.sqldelight.db.SqlDriver

import fr.telronex.nornetor.data.common.databases.adapters.DatabaseAdapters

class NornetorCommonUserDatabase {
    companion object {
        /**
         * Each call builds a new database object over the given driver. The adapters chosen here
         * decide how the Instant, bike type and itinerary profile columns are stored.
         */
        fun createDatabase(driver: SqlDriver): NornetorCommonUserDB {
            return NornetorCommonUserDB(
                driver,
                UserDao.Adapter(
                    createdAdapter = DatabaseAdapters.instantAdapter,
                ),

                UserParametersDao.Adapter(
                    bikeTypeAdapter = DatabaseAdapters.bikeTypeAdapter,
                    profileAdapter = DatabaseAdapters.itineraryBikeProfileAdapter
                )
            )
        }
    }

}
