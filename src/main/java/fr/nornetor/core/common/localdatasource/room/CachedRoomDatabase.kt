/*
 * Defines the Room database of cached app data and hands out one shared instance of it.
 * getDatabase builds the database lazily from a bundled asset file with the same versioned name
 * and allows queries on the main thread. For developer users it also attaches a query callback
 * that logs and counts statements on the IO dispatcher. cleanOldDatabaseVersion deletes other
 * versioned copies left on the device, matching names by substring against the shared prefix and
 * the current version number.
 */
package fr.nornetor.core.common.localdatasource.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import fr.nornetor.core.bikestations.repositories.datasources.local.RoomBikeStationDao
import fr.nornetor.core.bikestations.repositories.datasources.local.RoomBikeStationProviderDao
import fr.nornetor.core.itinerary.repositories.datasources.local.RoomSavedItineraryDao
import fr.nornetor.core.parkings.repositories.datasources.local.RoomBikeParkingDao
import fr.nornetor.core.pois.repositories.datasources.local.RoomPoiCategoryDao
import fr.nornetor.core.pois.repositories.datasources.local.RoomPoiDao
import fr.nornetor.core.pois.repositories.datasources.local.RoomPoiLabelDao
import fr.nornetor.core.reports.repositories.datasources.local.RoomReportDao
import fr.nornetor.core.reports.repositories.datasources.local.RoomReportSourceDao
import fr.nornetor.core.reports.repositories.datasources.local.RoomReportTypeDao
import fr.nornetor.core.reports.repositories.datasources.local.RoomReviewDao
import fr.nornetor.core.rides.repositories.datasources.local.RoomRideDao
import fr.nornetor.core.rides.repositories.datasources.local.RoomRideSetDao
import fr.nornetor.core.rides.repositories.datasources.local.RoomRideThemeDao
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.Logs
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.telronex.nornetor.debugMetrics.DebugMetricsService
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/**
 * Room generates the implementation; each abstract getter returns the DAO for one group of cached
 * entities.
 */
abstract class CachedRoomDatabase : RoomDatabase() {
    abstract fun getBikeParkingDao(): RoomBikeParkingDao?
    abstract fun getBikeStationDao(): RoomBikeStationDao?
    abstract fun getBikeStationProviderDao(): RoomBikeStationProviderDao?

    abstract fun getPoiDao(): RoomPoiDao?
    abstract fun getPoiCategoryDao(): RoomPoiCategoryDao?
    abstract fun getPoiLabelDao(): RoomPoiLabelDao?

    abstract fun getReportDao(): RoomReportDao?
    abstract fun getReportSourceDao(): RoomReportSourceDao?
    abstract fun getReportTypeDao(): RoomReportTypeDao?
    abstract fun getReviewDao(): RoomReviewDao?

    abstract fun getRideDao(): RoomRideDao?
    abstract fun getRideSetDao(): RoomRideSetDao?
    abstract fun getRideThemeDao(): RoomRideThemeDao?

    abstract fun getSavedItineraryDao(): RoomSavedItineraryDao?

    companion object {
        // @Volatile makes a write to INSTANCE visible across threads, and with @Synchronized on
        // getDatabase at most one instance is built.
        @Volatile
        private var INSTANCE: CachedRoomDatabase? = null

        @Synchronized
        fun getDatabase(
            context: Context,
            metricsService: DebugMetricsService,
            prefs: SharedPreferencesRepository,
            logs: Logs? = null
        ): CachedRoomDatabase {
            // A build failure is only reported, not rethrown, so the non-null assertion at the
            // return then throws a NullPointerException instead.
            try {
                if (INSTANCE == null) {
                    // The file name and asset name must keep the version that
                    // cleanOldDatabaseVersion checks for; changing one without the other would
                    // make the current file get deleted as an old one.
                    INSTANCE = Room
                        .databaseBuilder(context, CachedRoomDatabase::class.java, "NornetorPrecachedDatabaseV149010.db")
                        .allowMainThreadQueries()
                        .createFromAsset("NornetorPrecachedDatabaseV149010.db")
                        .run {
                            // isDeveloper is read only when the instance is first built, so
                            // changing it later has no effect while this instance lives.
                            if (prefs.isDeveloper) {
                                setQueryCallback(object : RoomDatabase.QueryCallback {
                                    override fun onQuery(sqlQuery: String, bindArgs: List<Any?>) {
                                        try {
                                            // Transaction statements and queries on Room's
                                            // internal change-tracking table are left out of the
                                            // log and metric count, but every query is still
                                            // printed to standard output.
                                            if (!sqlQuery.contains("TRANSACTION") &&
                                                !sqlQuery.contains("room_table_modification_log")
                                            ) {
                                                logs?.d(this, "db-io : $sqlQuery (${bindArgs.joinToString()})")
                                                metricsService.currentSession.database.increment()
                                            }
                                            println("SQL Query: $sqlQuery SQL Args: $bindArgs")
                                        } catch (e: Exception) {
                                            // Catching here keeps a logging or metrics error from
                                            // propagating out of the callback.
                                            ExceptionsHandler.handle(e)
                                        }
                                    }
                                }, Dispatchers.IO.asExecutor())
                            } else {
                                // Non-developers get the builder unchanged, with no callback
                                // attached.
                                this
                            }
                        }
                        .build()
                }
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
            }

            return INSTANCE!!
        }

        /**
         * Supprimer les anciennes versions de la DB
         */
        @Throws(IOException::class)
        fun cleanOldDatabaseVersion(context: Context) {
            // Example: with files named ...V149010.db and ...V148000.db present, only the V148000
            // one is deleted, and names without the prefix are kept.
            context.databaseList().forEach {
                if (it.contains("NornetorPrecachedDatabaseV") && !it.contains("149010")) {
                    context.deleteDatabase(it)
                }
            }
        }

    }
}
