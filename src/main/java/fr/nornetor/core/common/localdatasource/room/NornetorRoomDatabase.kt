/*
 * Declares the app's Room database: eleven entity tables, the column type converters, the DAO
 * accessors, and fourteen migrations that carry an on-disk schema from any version between 1 and
 * 14 up to version 15. getDatabase builds one shared instance lazily under double-checked locking
 * and registers every migration on the builder. When prefs.isDeveloper is true at build time, it
 * also attaches a query callback that logs statements and counts them in the debug metrics
 * session. Callers reach the tables only through the DAO properties of that instance. Three
 * migrations (6→7, 7→8, 8→9) drop and recreate a table, so rows stored in LocationEvent,
 * UserTraceAccelerometer or UserTrace before those steps do not survive them.
 */
package fr.nornetor.core.common.localdatasource.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import fr.nornetor.core.bikestations.repositories.datasources.local.RoomUserBikeStationDao
import fr.nornetor.core.geolocation.history.repositories.RoomLocationEventDao
import fr.nornetor.core.rides.repositories.datasources.local.RoomUserRideDao
import fr.nornetor.core.userplaces.repositories.datasources.local.RoomUserPlaceDao
import fr.nornetor.core.usertraces.repositories.datasources.local.RoomUserTraceAccelerometerDao
import fr.nornetor.core.usertraces.repositories.datasources.local.RoomUserTraceDao
import fr.nornetor.core.usertraces.repositories.datasources.local.RoomUserTraceEventDao
import fr.nornetor.core.usertraces.repositories.datasources.local.RoomUserTraceInfoDao
import fr.nornetor.core.usertrips.repositories.datasources.local.RoomUserTripDao
import fr.nornetor.core.utils.Logs
import fr.nornetor.core.bikestations.UserBikeStation
import fr.nornetor.core.geolocation.history.LocationEvent
import fr.nornetor.core.rides.UserRide
import fr.nornetor.core.userplaces.UserPlace
import fr.nornetor.core.usertraces.UserTrace
import fr.nornetor.core.usertraces.UserTraceAccelerometer
import fr.nornetor.core.usertraces.UserTraceEvent
import fr.nornetor.core.usertraces.UserTraceInfo
import fr.nornetor.core.usertrips.UserPoiAnnotation
import fr.nornetor.core.usertrips.UserTrip
import fr.nornetor.core.usertrips.UserTripStep
import fr.nornetor.core.common.localdatasource.room.converters.DateTimeRoomConverter
import fr.nornetor.core.common.localdatasource.room.converters.DateTimeListRoomConverter
import fr.nornetor.core.common.localdatasource.room.converters.DoubleListRoomConverter
import fr.nornetor.core.common.localdatasource.room.converters.GeoLineStringRoomConverter
import fr.nornetor.core.common.localdatasource.room.converters.IntegerListRoomConverter
import fr.nornetor.core.common.localdatasource.room.converters.IntegerListOfListRoomConverter
import fr.nornetor.core.common.localdatasource.room.converters.UserTraceCleanStatusRoomConverter
import fr.nornetor.core.common.localdatasource.room.converters.UserTraceRecordSourceRoomConverter
import fr.nornetor.core.common.localdatasource.room.converters.UserTraceEventTypeRoomConverter
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.telronex.nornetor.debugMetrics.DebugMetricsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/**
 * Room checks the schema it derives from these entities against the table layout the migrations
 * leave behind. The version, 15, must equal the end version of the last registered migration.
 * Raising it needs a matching new Migration added in getDatabase; otherwise Room cannot open an
 * older database file, because no fallback to destructive migration is set on the builder.
 */
@Database(
    entities = [
        UserTrace::class,
        UserTraceAccelerometer::class, // Migration 3_4
        LocationEvent::class, // Migration 4_5
        UserTraceEvent::class, // Migration 9_10
        UserTraceInfo::class,
        UserBikeStation::class, // Migration 10_11
        UserRide::class, // Migration 10_11
        UserPlace::class, // Migration 11_12
        UserTrip::class,  // Migration 12_13
        UserTripStep::class, // Migration 12_13
        UserPoiAnnotation::class // Migration 12_13
    ], version = 15
)
/**
 * Converters listed at database level apply to every entity and DAO of this database. They let
 * non-primitive fields be read and written through columns that the migrations declare as TEXT,
 * for example geometry, speeds and datetimes in UserTrace.
 */
@TypeConverters(
    DateTimeRoomConverter::class,
    DateTimeListRoomConverter::class,
    DoubleListRoomConverter::class,
    GeoLineStringRoomConverter::class,
    IntegerListRoomConverter::class,
    IntegerListOfListRoomConverter::class,
    UserTraceCleanStatusRoomConverter::class,
    UserTraceRecordSourceRoomConverter::class,
    UserTraceEventTypeRoomConverter::class
)
/**
 * The class is abstract because Room generates the concrete subclass at build time. getDatabase is
 * the only place in this code that creates an instance.
 */
abstract class NornetorRoomDatabase : RoomDatabase() {
    /**
     * Each abstract DAO property is implemented by Room's generated class; the trailing notes name
     * the migration that created the matching table. Nine DAO properties serve eleven entities:
     * UserTripStep and UserPoiAnnotation have no property of their own here.
     */
    abstract val userTraceDao: RoomUserTraceDao
    abstract val userTraceAccelerometerDao: RoomUserTraceAccelerometerDao // Migration3_4
    abstract val locationEventDao: RoomLocationEventDao // Migration 4_5
    abstract val userTraceEventDao: RoomUserTraceEventDao  // Migration 9_10
    abstract val userTraceInfoDao: RoomUserTraceInfoDao
    abstract val userBikeStationDao: RoomUserBikeStationDao // Migration 10_11
    abstract val userRideDao: RoomUserRideDao // Migration 10_11
    abstract val userPlaceDao: RoomUserPlaceDao // Migration 11_12
    abstract val userTripDao: RoomUserTripDao // Migration 12_13

    companion object {
        /**
         * Volatile makes the reference written inside the synchronized block of getDatabase
         * visible to threads that read it in the unsynchronized first check.
         */
        @Volatile
        private var INSTANCE: NornetorRoomDatabase? = null

        /**
         * SQLite rejects an ALTER TABLE that adds a NOT NULL column without a non-null default.
         * The 0 default therefore also becomes the averageSpeed of every trace that existed before
         * the upgrade.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Ajouter la nouvelle colonne avec une valeur par défaut de 0
                database.execSQL("ALTER TABLE UserTrace ADD COLUMN averageSpeed DOUBLE NOT NULL DEFAULT 0")
            }
        }

        /**
         * The column is nullable, so existing traces simply hold NULL until a preview is written.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Ajouter la nouvelle colonne avec une valeur par défaut de null
                database.execSQL("ALTER TABLE UserTrace ADD COLUMN preview TEXT DEFAULT NULL")
            }
        }

        /**
         * The primary key on localId allows one accelerometer row per trace here. The 7→8 step
         * replaces that key with an autoincrement id.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create the new table
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS UserTraceAccelerometer 
                    (
                        `localId` TEXT NOT NULL, 
                        `accelerometer` TEXT, 
                        PRIMARY KEY(`localId`)
                    )
                    """.trimIndent()
                )
            }
        }

        /**
         * This first LocationEvent layout is keyed by the created text, so two events with the
         * same created value cannot coexist. The 6→7 step discards it, so this shape only exists
         * in databases at version 5 or 6.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS LocationEvent 
                    (
                        `created` TEXT NOT NULL, 
                        `location` TEXT, 
                        `realSpeed` REAL NOT NULL, 
                        `accuracy` REAL NOT NULL, 
                        `averageSpeed` REAL NOT NULL, 
                        `locationProviderSpeed` REAL NOT NULL, 
                        `distanceFromPrevious` REAL NOT NULL, 
                        `verticalGainFromPrevious` REAL NOT NULL, 
                        `accelerometer` TEXT, 
                        PRIMARY KEY(`created`)
                    )
                    """.trimIndent()
                )
            }
        }
        /**
         * The column is nullable, so old traces need no default. The 8→9 rebuild of UserTrace
         * declares cleanStatus again and keeps it.
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE UserTrace ADD COLUMN cleanStatus TEXT DEFAULT NULL")
            }
        }

        /**
         * DROP TABLE has no IF EXISTS guard, so this step needs the table created by 4→5 to be
         * present. Every stored location event is lost here.
         */
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // clear old
                database.execSQL("DROP TABLE LocationEvent")
                // Moving the key to an autoincrement id means several events may now share the
                // same created value. Coordinates are split into two REAL columns instead of one
                // location text.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS LocationEvent (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                        `created` TEXT NOT NULL, 
                        `sessionId` TEXT, 
                        `latitude` REAL NOT NULL, 
                        `longitude` REAL NOT NULL, 
                        `accuracy` REAL NOT NULL, 
                        `locationProviderSpeed` REAL NOT NULL, 
                        `distanceFromPrevious` REAL NOT NULL, 
                        `verticalGainFromPrevious` REAL NOT NULL, 
                        `accelerometer` TEXT
                    )
                    """.trimIndent()
                )
            }
        }


        /**
         * This is the same drop-and-recreate pattern as 6→7. The new autoincrement id lets one
         * localId own several accelerometer rows, which the old primary key on localId forbade.
         * Existing rows are discarded.
         */
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // clear old
                database.execSQL("DROP TABLE UserTraceAccelerometer")
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS UserTraceAccelerometer (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                        `localId` TEXT NOT NULL, 
                        `accelerometer` TEXT
                    )
                    """.trimIndent()
                )
            }
        }


        /**
         * Rebuilds UserTrace from scratch and discards every stored trace. The columns added by
         * 1→2, 2→3 and 5→6 (averageSpeed, preview, cleanStatus) are redeclared in the new
         * definition, and localId becomes an INTEGER autoincrement key instead of relying on id.
         */
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // clear old
                database.execSQL("DROP TABLE UserTrace")
                // Names, types and NOT NULL flags here, together with the columns later steps add
                // (pauseIndices, hasProblem), must match what Room derives from the UserTrace
                // entity. Otherwise Room's validation after migration refuses to open the
                // database.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS UserTrace (
                        `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                        `sessionId` TEXT NOT NULL, 
                        `id` INTEGER NOT NULL, 
                        `created` TEXT, 
                        `computedRouteId` TEXT, 
                        `title` TEXT, 
                        `preview` TEXT, 
                        `geometry` TEXT, 
                        `speeds` TEXT, 
                        `accuracies` TEXT, 
                        `elevations` TEXT, 
                        `accelerometer` TEXT, 
                        `datetimes` TEXT, 
                        `distance` INTEGER NOT NULL, 
                        `averageSpeed` REAL NOT NULL, 
                        `startDateTime` TEXT, 
                        `endDateTime` TEXT,
                        `duration` INTEGER NOT NULL,
                        `calories` INTEGER NOT NULL,  
                        `verticalLoss` INTEGER NOT NULL, 
                        `verticalGain` INTEGER NOT NULL,
                        `appVersion` TEXT, 
                        `osVersion` TEXT,
                        `phoneModel` TEXT,
                        `deviceInfo` TEXT,
                        `debugInfo` TEXT,
                        `recordSource` TEXT,
                        `cleanStatus` TEXT
                    )
                    """.trimIndent()
                )
            }
        }

        /**
         * This migration runs three statements. Android's open helper runs the upgrade inside a
         * transaction, so a failure in any statement rolls back the whole 9→10 step.
         */
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                //  ajout de la colonne "pauseIndices" dans la table userTrace
                database.execSQL(
                    """
                    ALTER TABLE UserTrace ADD COLUMN pauseIndices TEXT DEFAULT NULL
                    """.trimIndent()
                )

                // creation de la table UserTraceEvent
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS UserTraceEvent (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                        `created` TEXT,  
                        `sessionId` TEXT,  
                        `indexInGeometry` INTEGER NOT NULL, 
                        `type` TEXT
                    )
                    """.trimIndent()
                )

                 // creation de la table UserTraceInfo
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS UserTraceInfo (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                        `created` TEXT,  
                        `sessionId` TEXT,  
                        `computedRouteId` TEXT, 
                        `recordSource` TEXT
                    )
                    """.trimIndent()
                )
            }
        }

        /**
         * Each of these two tables holds only an integer id as its primary key. Storing the same
         * station id twice violates the key.
         */
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS UserBikeStation (
                        `idBikeStation` INTEGER NOT NULL,
                        PRIMARY KEY(`idBikeStation`)
                    )
                    """.trimIndent()
                )
                // This follows the same one-column layout as UserBikeStation: a ride id appears at
                // most once.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS UserRide (
                        `idRide` INTEGER NOT NULL,
                        PRIMARY KEY(`idRide`)
                    )
                    """.trimIndent()
                )
            }
        }

        /**
         * UserPlace is keyed by an id the caller supplies (no AUTOINCREMENT), unlike the trace
         * tables.
         */
        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS UserPlace (
                        `id` INTEGER NOT NULL,
                        `latitude` REAL NOT NULL, 
                        `longitude` REAL NOT NULL,
                        `title` TEXT,
                        `address` TEXT,
                        `type` TEXT,
                        `geoPoint` TEXT,
                        PRIMARY KEY(`id`)
                    )
                    """.trimIndent()
                )
            }
        }

        /**
         * Creates three trip tables in one step, each keyed by a caller-supplied id. The links
         * between them (userTripId in UserTripStep, userTripStepId in UserPoiAnnotation) are plain
         * INTEGER columns with no FOREIGN KEY clause. SQLite therefore neither checks these links
         * nor cascades deletes between the tables.
         */
        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS UserTrip (
                        `id` INTEGER NOT NULL,
                        `nbDays` INTEGER NOT NULL,
                        `distance` INTEGER NOT NULL,
                        `title` TEXT,
                        `description` TEXT,
                        `profile` TEXT,
                        `eBike` INTEGER NOT NULL,
                        `averageKmPerDay` INTEGER NOT NULL,
                        `averageSpeed` INTEGER NOT NULL,
                        `departureDatetime` TEXT,
                        `arrivalDatetime` TEXT,
                        PRIMARY KEY(`id`)
                    )
                    """.trimIndent()
                )

                // savedItineraryId and both accommodation ids are NOT NULL integers, so each
                // inserted step must carry a value for them.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS UserTripStep (
                        `id` INTEGER NOT NULL,
                        `savedItineraryId` INTEGER NOT NULL,
                        `userTripId` INTEGER NOT NULL,
                        `dayIndex` INTEGER NOT NULL,
                        `title` TEXT,
                        `description` TEXT,
                        `profile` TEXT,
                        `eBike` INTEGER NOT NULL,
                        `averageSpeed` INTEGER NOT NULL,
                        `departureDatetime` TEXT,
                        `arrivalDatetime` TEXT,
                        `departureAccommodationId` INTEGER NOT NULL,
                        `arrivalAccommodationId` INTEGER NOT NULL,
                        `itineraryPoiAnnotations` TEXT,
                        PRIMARY KEY(`id`)
                    )
                    """.trimIndent()
                )

                // This table carries both a step link (userTripStepId) and a rideId, all NOT NULL,
                // so every annotation row holds a value for each.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS UserPoiAnnotation (
                        `id` INTEGER NOT NULL,
                        `savedItineraryId` INTEGER NOT NULL,
                        `userTripStepId` INTEGER NOT NULL,
                        `rideId` INTEGER NOT NULL,
                        `poiId` INTEGER NOT NULL,
                        `title` TEXT,
                        `description` TEXT,
                        `photos` TEXT,
                        `geoPoint` TEXT,
                        `email` TEXT,
                        `phone` TEXT,
                        `urlDetails` TEXT,
                        `web` TEXT,
                        `categories` TEXT,
                        `isAccommodation` INTEGER NOT NULL,
                        PRIMARY KEY(`id`)
                    )
                    """.trimIndent()
                )
            }
        }

        /**
         * Both new UserTraceInfo columns are NOT NULL and therefore need defaults. Rows written
         * before the upgrade get stopRecordSource 'UNKNOWN' and backendId 0.
         */
        val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE UserTraceInfo ADD COLUMN stopRecordSource TEXT NOT NULL DEFAULT 'UNKNOWN' ")
                database.execSQL("ALTER TABLE UserTraceInfo ADD COLUMN backendId  INTEGER NOT NULL DEFAULT 0 ")
            }
        }


        /**
         * Existing traces get hasProblem 0, because a NOT NULL column cannot be added without a
         * default.
         */
        val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE UserTrace ADD COLUMN hasProblem INTEGER NOT NULL DEFAULT 0 ")
            }
        }

        /**
         * Returns the single shared instance. The context, metricsService, prefs and logs
         * arguments are used only by the call that builds it, so later calls get the instance
         * configured from the first call's values. Room opens the file and runs any pending
         * migrations on first database access, not when build returns.
         */
        fun getDatabase(
            context: Context,
            metricsService: DebugMetricsService,
            prefs: SharedPreferencesRepository,
            logs: Logs?
        ): NornetorRoomDatabase {
            // This is the unsynchronized fast path: once the instance exists, callers skip the
            // lock entirely.
            if (INSTANCE == null) {
                // Locks on the class object, so all callers of getDatabase compete for the same
                // monitor.
                synchronized(NornetorRoomDatabase::class.java) {
                    // Checking again inside the lock stops two threads that both saw null from
                    // each building an instance.
                    if (INSTANCE == null) {
                        // Room keeps the schema version inside this named file. With version 15,
                        // for example, a file at version 12 runs 12→13, 13→14 and 14→15 in that
                        // order when opened. A different file name would start an empty database
                        // at version 15 with no migration. allowMainThreadQueries removes Room's
                        // check that otherwise throws when a query runs on the main thread.
                        val builder = Room.databaseBuilder(
                            context,
                            NornetorRoomDatabase::class.java,
                            "nornetor_database_v0001"
                        )
                            .addMigrations(MIGRATION_1_2)
                            .addMigrations(MIGRATION_2_3)
                            .addMigrations(MIGRATION_3_4)
                            .addMigrations(MIGRATION_4_5)
                            .addMigrations(MIGRATION_5_6)
                            .addMigrations(MIGRATION_6_7)
                            .addMigrations(MIGRATION_7_8)
                            .addMigrations(MIGRATION_8_9)
                            .addMigrations(MIGRATION_9_10)
                            .addMigrations(MIGRATION_10_11)
                            .addMigrations(MIGRATION_11_12)
                            .addMigrations(MIGRATION_12_13)
                            .addMigrations(MIGRATION_13_14)
                            .addMigrations(MIGRATION_14_15)
                            .allowMainThreadQueries()

                        // isDeveloper is read only while building, so toggling it later changes
                        // nothing for this process's instance, which is never rebuilt once
                        // INSTANCE is set.
                        if (prefs.isDeveloper) {
                            // Developer mode: log every query and count database accesses
                            INSTANCE = builder.setQueryCallback(object : RoomDatabase.QueryCallback {
                                // Room invokes this on the Dispatchers.IO executor passed below,
                                // so the logging and counting happen off the querying thread.
                                override fun onQuery(sqlQuery: String, bindArgs: List<Any?>) {
                                    // Skips statements containing TRANSACTION and Room's
                                    // invalidation bookkeeping on room_table_modification_log, so
                                    // logs and counts reflect app queries. The match is a
                                    // case-sensitive substring test on the SQL text, so any query
                                    // that merely contains either string is skipped too.
                                    if (!sqlQuery.contains("TRANSACTION") && !sqlQuery.contains("room_table_modification_log")) {
                                        logs?.d(this, "db-io : $sqlQuery (${bindArgs.joinToString()})")
                                        // Adds one per statement that passes the filter.
                                        // currentSession is read at the moment the callback runs,
                                        // so the count goes to whichever session is current then.
                                        metricsService.currentSession.database.increment()
                                    }
                                    // Prints to standard output for every statement, including
                                    // those the filter above skips.
                                    println("SQL Query: $sqlQuery SQL Args: $bindArgs")
                                }
                            }, Dispatchers.IO.asExecutor())
                                .build()
                        } else {
                            // Without developer mode no callback is attached, so nothing is logged
                            // or counted.
                            INSTANCE = builder
                                .build()
                        }
                    }
                }
            }
            // Non-null here because the block above assigns the instance whenever it was null, and
            // nothing in this class resets it.
            return INSTANCE!!
        }
    }
}
