/*
 * Supplies Room with the open helper, invalidation tracker and DAO for ParkingTestDatabase. The
 * delegate creates the single BikeParking table at schema version 1. On open it hands the
 * connection to RoomDatabase and starts invalidation tracking. clearAllTables empties that table,
 * and bikeParkingDao creates its DAO on first use and returns the same one afterwards.
 */
package fr.nornetor.core.parkings;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import fr.nornetor.core.parkings.repositories.datasources.local.RoomBikeParkingDao;
import fr.nornetor.core.parkings.repositories.datasources.local.RoomBikeParkingDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Opens the test database with the BikeParking table of the cached database.
 */
public final class ParkingTestDatabase_Impl extends ParkingTestDatabase {
    /**
     * Cached DAO; volatile, so an instance assigned on one thread is seen by others.
     */
    private volatile RoomBikeParkingDao dao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Column order matches the BikeParking constructor the tests call. Booleans are
                // INTEGER, and code, network and website are the only nullable columns. id is the
                // primary key that a second insert of the same parking collides on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BikeParking` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `code` TEXT, `isSheltered` INTEGER NOT NULL, `isStation` INTEGER NOT NULL, `isPaying` INTEGER NOT NULL, `network` TEXT, `website` TEXT, `capacity` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `BikeParking`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The connection is stored first so RoomDatabase works on it, then tracking of
                // BikeParking changes starts on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Reports the schema as valid without checking any columns.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "parking-test", "parking-test");
        // configuration.name is null for an in-memory build, so the helper opens a new empty
        // database each time.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; only BikeParking is tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "BikeParking");
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows but keeps the table.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `BikeParking`");
    }

    @Override
    public RoomBikeParkingDao bikeParkingDao() {
        if (dao == null) {
            dao = new RoomBikeParkingDao_Impl(this);
        }
        return dao;
    }
}
