/*
 * Gives Room the open helper and invalidation tracker for RoomUserPlaceDaoTest.Db. The delegate
 * creates or drops the UserPlace table at schema version 15, and on open it hands the connection
 * to RoomDatabase and starts change tracking. clearAllTables empties the table.
 */
package fr.nornetor.core.userplaces.repositories.datasources.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Test database for RoomUserPlaceDaoTest: only the UserPlace table, created with the statement of
 * NornetorRoomDatabase_Impl.
 */
public final class RoomUserPlaceDaoTest_Db_Impl extends RoomUserPlaceDaoTest.Db {

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(15) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // title, address, type and geoPoint are nullable TEXT, which the test's place without
        // title or type relies on. id is the primary key that a second insert under the same id
        // collides on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserPlace` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `title` TEXT, `address` TEXT, `type` TEXT, `geoPoint` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserPlace`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before tracking starts on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Any schema passes; no column check is made.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    // configuration.name is null for the in-memory build, so each build opens a new empty
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(new RoomOpenHelper(configuration, delegate, "test", "test"))
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only UserPlace is tracked, with no shadow tables or views.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "UserPlace");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows but keeps the table.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `UserPlace`");
  }
}
