/*
 * Sets up and describes the app's SQLite database of eleven tables, covering traces, location
 * events, places, rides, bike stations, trips, trip steps and POI annotations, and gives out one
 * data-access object per area. createOpenHelper wires a delegate into RoomOpenHelper, and that
 * helper calls it when the file is opened. createAllTables runs on a new file, dropAllTables and
 * onPreMigrate run around version changes, onValidateSchema compares the live tables with the
 * expected definitions, and onOpen stores the connection and starts change tracking. The
 * invalidation tracker watches the same eleven table names, and every DAO is built with this
 * object as its database, so they all share one open helper. clearAllTables empties every table in
 * one transaction and then checkpoints and vacuums the file.
 */
package fr.nornetor.core.common.localdatasource.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import fr.nornetor.core.bikestations.repositories.datasources.local.RoomUserBikeStationDao;
import fr.nornetor.core.bikestations.repositories.datasources.local.RoomUserBikeStationDao_Impl;
import fr.nornetor.core.geolocation.history.repositories.RoomLocationEventDao;
import fr.nornetor.core.geolocation.history.repositories.RoomLocationEventDao_Impl;
import fr.nornetor.core.rides.repositories.datasources.local.RoomUserRideDao;
import fr.nornetor.core.rides.repositories.datasources.local.RoomUserRideDao_Impl;
import fr.nornetor.core.userplaces.repositories.datasources.local.RoomUserPlaceDao;
import fr.nornetor.core.userplaces.repositories.datasources.local.RoomUserPlaceDao_Impl;
import fr.nornetor.core.usertraces.repositories.datasources.local.RoomUserTraceAccelerometerDao;
import fr.nornetor.core.usertraces.repositories.datasources.local.RoomUserTraceAccelerometerDao_Impl;
import fr.nornetor.core.usertraces.repositories.datasources.local.RoomUserTraceDao;
import fr.nornetor.core.usertraces.repositories.datasources.local.RoomUserTraceDao_Impl;
import fr.nornetor.core.usertraces.repositories.datasources.local.RoomUserTraceEventDao;
import fr.nornetor.core.usertraces.repositories.datasources.local.RoomUserTraceEventDao_Impl;
import fr.nornetor.core.usertraces.repositories.datasources.local.RoomUserTraceInfoDao;
import fr.nornetor.core.usertraces.repositories.datasources.local.RoomUserTraceInfoDao_Impl;
import fr.nornetor.core.usertrips.repositories.datasources.local.RoomUserTripDao;
import fr.nornetor.core.usertrips.repositories.datasources.local.RoomUserTripDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class. Its schema is written down twice: once as SQL in createAllTables and
 * once as TableInfo objects in onValidateSchema. A change to a table must be made in both places,
 * or opening the file fails validation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NornetorRoomDatabase_Impl extends NornetorRoomDatabase {
  // Cached user-trace DAO, null until getUserTraceDao first runs. The field is volatile so the
  // getter's unlocked null check sees an instance fully built by another thread, never a
  // half-built one.
  public volatile RoomUserTraceDao _roomUserTraceDao;

  // Cached accelerometer DAO, built on the first call to getUserTraceAccelerometerDao and reused
  // for the life of this database object.
  public volatile RoomUserTraceAccelerometerDao _roomUserTraceAccelerometerDao;

  // Cached location-event DAO. It follows the same lazy, build-once rule as the other volatile DAO
  // fields.
  public volatile RoomLocationEventDao _roomLocationEventDao;

  // Cached trace-event DAO, filled only inside the synchronized block of its getter.
  public volatile RoomUserTraceEventDao _roomUserTraceEventDao;

  // Cached trace-info DAO, filled once by getUserTraceInfoDao.
  public volatile RoomUserTraceInfoDao _roomUserTraceInfoDao;

  // Cached user-place DAO, filled once by getUserPlaceDao.
  public volatile RoomUserPlaceDao _roomUserPlaceDao;

  // Cached user-ride DAO, filled once by getUserRideDao.
  public volatile RoomUserRideDao _roomUserRideDao;

  // Cached user-trip DAO, filled once by getUserTripDao.
  public volatile RoomUserTripDao _roomUserTripDao;

  // Cached bike-station DAO, filled once by getUserBikeStationDao.
  public volatile RoomUserBikeStationDao _roomUserBikeStationDao;

  // Builds the SupportSQLiteOpenHelper for this database. The anonymous delegate supplies the
  // create, drop, open and validate steps, RoomOpenHelper wraps it as the SQLite callback, and the
  // factory from the configuration makes the helper. No file is opened here; the callbacks run
  // when the helper first opens the database.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 15 is the schema version given to the delegate. RoomOpenHelper compares it with the version
    // stored in the file to choose between creating, migrating or simply opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Runs only for a brand-new file. It creates the eleven data tables, then the bookkeeping
      // table with its identity string. IF NOT EXISTS leaves any table that is already present
      // untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // localId is the AUTOINCREMENT row key. id is an ordinary NOT NULL integer with no unique
        // constraint, so several rows may share it. List-like data such as speeds, elevations and
        // datetimes is kept in TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserTrace` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `id` INTEGER NOT NULL, `created` TEXT, `computedRouteId` TEXT, `title` TEXT, `preview` TEXT, `geometry` TEXT, `speeds` TEXT, `accuracies` TEXT, `elevations` TEXT, `accelerometer` TEXT, `datetimes` TEXT, `distance` INTEGER NOT NULL, `averageSpeed` REAL NOT NULL, `startDateTime` TEXT, `endDateTime` TEXT, `duration` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `verticalLoss` INTEGER NOT NULL, `verticalGain` INTEGER NOT NULL, `appVersion` TEXT, `osVersion` TEXT, `phoneModel` TEXT, `deviceInfo` TEXT, `debugInfo` TEXT, `recordSource` TEXT, `cleanStatus` TEXT, `pauseIndices` TEXT, `hasProblem` INTEGER NOT NULL)");
        // Events refer to a trace only through the sessionId text and a position in the geometry.
        // There is no foreign key, so deleting a trace row leaves its events in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserTraceEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created` TEXT, `sessionId` TEXT, `indexInGeometry` INTEGER NOT NULL, `type` TEXT)");
        // stopRecordSource is NOT NULL while recordSource may be null. onValidateSchema expects
        // exactly this nullability for the two columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserTraceInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created` TEXT, `sessionId` TEXT, `backendId` INTEGER NOT NULL, `computedRouteId` TEXT, `recordSource` TEXT, `stopRecordSource` TEXT NOT NULL)");
        // localId here is declared TEXT NOT NULL, whereas localId in UserTrace is an INTEGER key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserTraceAccelerometer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localId` TEXT NOT NULL, `accelerometer` TEXT)");
        // created and all six numeric measurement columns are NOT NULL; only sessionId and
        // accelerometer may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created` TEXT NOT NULL, `sessionId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `locationProviderSpeed` REAL NOT NULL, `distanceFromPrevious` REAL NOT NULL, `verticalGainFromPrevious` REAL NOT NULL, `accelerometer` TEXT)");
        // The single column is also the primary key, so the same bike-station id can be stored
        // only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserBikeStation` (`idBikeStation` INTEGER NOT NULL, PRIMARY KEY(`idBikeStation`))");
        // Same one-column shape as UserBikeStation, keyed by idRide.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserRide` (`idRide` INTEGER NOT NULL, PRIMARY KEY(`idRide`))");
        // UserPlace, like the trip tables below, uses a plain INTEGER primary key without
        // AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserPlace` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `title` TEXT, `address` TEXT, `type` TEXT, `geoPoint` TEXT, PRIMARY KEY(`id`))");
        // eBike is stored as INTEGER NOT NULL, the usual SQLite storage for a boolean.
        // averageSpeed is INTEGER here but REAL in UserTrace.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserTrip` (`id` INTEGER NOT NULL, `nbDays` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `profile` TEXT, `eBike` INTEGER NOT NULL, `averageKmPerDay` INTEGER NOT NULL, `averageSpeed` INTEGER NOT NULL, `departureDatetime` TEXT, `arrivalDatetime` TEXT, PRIMARY KEY(`id`))");
        // Steps point to their trip through userTripId and to accommodations by id, all without
        // foreign keys. Nothing in the schema removes steps when a trip row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserTripStep` (`id` INTEGER NOT NULL, `savedItineraryId` INTEGER NOT NULL, `userTripId` INTEGER NOT NULL, `dayIndex` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `profile` TEXT, `eBike` INTEGER NOT NULL, `averageSpeed` INTEGER NOT NULL, `departureDatetime` TEXT, `arrivalDatetime` TEXT, `departureAccommodationId` INTEGER NOT NULL, `arrivalAccommodationId` INTEGER NOT NULL, `itineraryPoiAnnotations` TEXT, PRIMARY KEY(`id`))");
        // One annotation row carries a saved itinerary id, a trip step id and a ride id together
        // as plain NOT NULL integers. photos and categories are kept as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserPoiAnnotation` (`id` INTEGER NOT NULL, `savedItineraryId` INTEGER NOT NULL, `userTripStepId` INTEGER NOT NULL, `rideId` INTEGER NOT NULL, `poiId` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `photos` TEXT, `geoPoint` TEXT, `email` TEXT, `phone` TEXT, `urlDetails` TEXT, `web` TEXT, `categories` TEXT, `isAccommodation` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table holding a single row. RoomOpenHelper reads identity_hash from it on
        // later opens to detect a file whose schema no longer matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row, even if this runs again. The
        // string must equal the first identity argument passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb1030098a1e5d4293c3743db53e46b8')");
      }

      // Drops the eleven data tables but keeps room_master_table, then tells each registered
      // callback about the destructive migration. Drop order does not matter because no table
      // declares a foreign key.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserTrace`");
        _db.execSQL("DROP TABLE IF EXISTS `UserTraceEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `UserTraceInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `UserTraceAccelerometer`");
        _db.execSQL("DROP TABLE IF EXISTS `LocationEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `UserBikeStation`");
        _db.execSQL("DROP TABLE IF EXISTS `UserRide`");
        _db.execSQL("DROP TABLE IF EXISTS `UserPlace`");
        _db.execSQL("DROP TABLE IF EXISTS `UserTrip`");
        _db.execSQL("DROP TABLE IF EXISTS `UserTripStep`");
        _db.execSQL("DROP TABLE IF EXISTS `UserPoiAnnotation`");
        // The callback list may be absent; in that case notification is simply skipped.
        if (mCallbacks != null) {
          // The size is read once before the loop, and callbacks are called in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file. It only forwards the event to the registered
      // callbacks, in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs every time the file is opened, after any create or migrate step and after validation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection first, so the tracker setup and the callbacks that follow
        // work against this database.
        mDatabase = _db;
        // Installs change tracking on this connection. Writes to the tables listed in
        // createInvalidationTracker can then be reported to observers registered with the tracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops full-text-search sync triggers before migrations run. This schema has no FTS tables,
      // as the empty shadow-table map in createInvalidationTracker shows, so there is normally
      // nothing to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in a fixed order and returns at the first mismatch, so later tables are
      // not reported in that run. The result is valid only when all eleven match. Columns, foreign
      // keys and indices all take part in each comparison.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity is the column count, 30. Each Column takes a name, SQL type, notNull
        // flag, primary-key position (0 means not in the key), default value and origin. For
        // example, localId is INTEGER, notNull true and position 1, so it is the sole key column.
        final HashMap<String, TableInfo.Column> _columnsUserTrace = new HashMap<String, TableInfo.Column>(30);
        _columnsUserTrace.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("computedRouteId", new TableInfo.Column("computedRouteId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("geometry", new TableInfo.Column("geometry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("speeds", new TableInfo.Column("speeds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("accuracies", new TableInfo.Column("accuracies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("elevations", new TableInfo.Column("elevations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("accelerometer", new TableInfo.Column("accelerometer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("datetimes", new TableInfo.Column("datetimes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("averageSpeed", new TableInfo.Column("averageSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("startDateTime", new TableInfo.Column("startDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("endDateTime", new TableInfo.Column("endDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("verticalLoss", new TableInfo.Column("verticalLoss", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("verticalGain", new TableInfo.Column("verticalGain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("osVersion", new TableInfo.Column("osVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("phoneModel", new TableInfo.Column("phoneModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("deviceInfo", new TableInfo.Column("deviceInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("debugInfo", new TableInfo.Column("debugInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("recordSource", new TableInfo.Column("recordSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("cleanStatus", new TableInfo.Column("cleanStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("pauseIndices", new TableInfo.Column("pauseIndices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrace.put("hasProblem", new TableInfo.Column("hasProblem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected, so an index added in SQL without adding it
        // here would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTrace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTrace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTrace = new TableInfo("UserTrace", _columnsUserTrace, _foreignKeysUserTrace, _indicesUserTrace);
        // Reads the actual definition of the table from the open file, including its columns,
        // foreign keys and indices.
        final TableInfo _existingUserTrace = TableInfo.read(_db, "UserTrace");
        // Any difference in a column's type, nullability or key position fails here. For example,
        // declaring distance as REAL in SQL while it stays INTEGER here would fail.
        if (!_infoUserTrace.equals(_existingUserTrace)) {
          // The message names the table and its entity class, then prints the expected and found
          // definitions so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "UserTrace(fr.nornetor.core.usertraces.UserTrace).\n"
                  + " Expected:\n" + _infoUserTrace + "\n"
                  + " Found:\n" + _existingUserTrace);
        }
        // Five expected columns; only id has a non-zero key position.
        final HashMap<String, TableInfo.Column> _columnsUserTraceEvent = new HashMap<String, TableInfo.Column>(5);
        _columnsUserTraceEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTraceEvent.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTraceEvent.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTraceEvent.put("indexInGeometry", new TableInfo.Column("indexInGeometry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTraceEvent.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTraceEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTraceEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTraceEvent = new TableInfo("UserTraceEvent", _columnsUserTraceEvent, _foreignKeysUserTraceEvent, _indicesUserTraceEvent);
        final TableInfo _existingUserTraceEvent = TableInfo.read(_db, "UserTraceEvent");
        if (!_infoUserTraceEvent.equals(_existingUserTraceEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "UserTraceEvent(fr.nornetor.core.usertraces.UserTraceEvent).\n"
                  + " Expected:\n" + _infoUserTraceEvent + "\n"
                  + " Found:\n" + _existingUserTraceEvent);
        }
        // stopRecordSource is expected NOT NULL while the other text columns are nullable,
        // matching the CREATE statement for UserTraceInfo.
        final HashMap<String, TableInfo.Column> _columnsUserTraceInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsUserTraceInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTraceInfo.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTraceInfo.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTraceInfo.put("backendId", new TableInfo.Column("backendId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTraceInfo.put("computedRouteId", new TableInfo.Column("computedRouteId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTraceInfo.put("recordSource", new TableInfo.Column("recordSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTraceInfo.put("stopRecordSource", new TableInfo.Column("stopRecordSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTraceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTraceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTraceInfo = new TableInfo("UserTraceInfo", _columnsUserTraceInfo, _foreignKeysUserTraceInfo, _indicesUserTraceInfo);
        final TableInfo _existingUserTraceInfo = TableInfo.read(_db, "UserTraceInfo");
        if (!_infoUserTraceInfo.equals(_existingUserTraceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "UserTraceInfo(fr.nornetor.core.usertraces.UserTraceInfo).\n"
                  + " Expected:\n" + _infoUserTraceInfo + "\n"
                  + " Found:\n" + _existingUserTraceInfo);
        }
        // localId is expected as TEXT NOT NULL, which agrees with this table's CREATE statement
        // rather than with UserTrace.
        final HashMap<String, TableInfo.Column> _columnsUserTraceAccelerometer = new HashMap<String, TableInfo.Column>(3);
        _columnsUserTraceAccelerometer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTraceAccelerometer.put("localId", new TableInfo.Column("localId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTraceAccelerometer.put("accelerometer", new TableInfo.Column("accelerometer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTraceAccelerometer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTraceAccelerometer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTraceAccelerometer = new TableInfo("UserTraceAccelerometer", _columnsUserTraceAccelerometer, _foreignKeysUserTraceAccelerometer, _indicesUserTraceAccelerometer);
        final TableInfo _existingUserTraceAccelerometer = TableInfo.read(_db, "UserTraceAccelerometer");
        if (!_infoUserTraceAccelerometer.equals(_existingUserTraceAccelerometer)) {
          return new RoomOpenHelper.ValidationResult(false, "UserTraceAccelerometer(fr.nornetor.core.usertraces.UserTraceAccelerometer).\n"
                  + " Expected:\n" + _infoUserTraceAccelerometer + "\n"
                  + " Found:\n" + _existingUserTraceAccelerometer);
        }
        // created is expected NOT NULL here, unlike the nullable created columns in the trace
        // tables.
        final HashMap<String, TableInfo.Column> _columnsLocationEvent = new HashMap<String, TableInfo.Column>(10);
        _columnsLocationEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEvent.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEvent.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEvent.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEvent.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEvent.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEvent.put("locationProviderSpeed", new TableInfo.Column("locationProviderSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEvent.put("distanceFromPrevious", new TableInfo.Column("distanceFromPrevious", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEvent.put("verticalGainFromPrevious", new TableInfo.Column("verticalGainFromPrevious", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEvent.put("accelerometer", new TableInfo.Column("accelerometer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationEvent = new TableInfo("LocationEvent", _columnsLocationEvent, _foreignKeysLocationEvent, _indicesLocationEvent);
        final TableInfo _existingLocationEvent = TableInfo.read(_db, "LocationEvent");
        if (!_infoLocationEvent.equals(_existingLocationEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationEvent(fr.nornetor.core.geolocation.history.LocationEvent).\n"
                  + " Expected:\n" + _infoLocationEvent + "\n"
                  + " Found:\n" + _existingLocationEvent);
        }
        // idBikeStation is both the only column and the primary key at position 1.
        final HashMap<String, TableInfo.Column> _columnsUserBikeStation = new HashMap<String, TableInfo.Column>(1);
        _columnsUserBikeStation.put("idBikeStation", new TableInfo.Column("idBikeStation", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBikeStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserBikeStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserBikeStation = new TableInfo("UserBikeStation", _columnsUserBikeStation, _foreignKeysUserBikeStation, _indicesUserBikeStation);
        final TableInfo _existingUserBikeStation = TableInfo.read(_db, "UserBikeStation");
        if (!_infoUserBikeStation.equals(_existingUserBikeStation)) {
          return new RoomOpenHelper.ValidationResult(false, "UserBikeStation(fr.nornetor.core.bikestations.UserBikeStation).\n"
                  + " Expected:\n" + _infoUserBikeStation + "\n"
                  + " Found:\n" + _existingUserBikeStation);
        }
        // Same one-column check as UserBikeStation, keyed by idRide.
        final HashMap<String, TableInfo.Column> _columnsUserRide = new HashMap<String, TableInfo.Column>(1);
        _columnsUserRide.put("idRide", new TableInfo.Column("idRide", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserRide = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserRide = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserRide = new TableInfo("UserRide", _columnsUserRide, _foreignKeysUserRide, _indicesUserRide);
        final TableInfo _existingUserRide = TableInfo.read(_db, "UserRide");
        if (!_infoUserRide.equals(_existingUserRide)) {
          return new RoomOpenHelper.ValidationResult(false, "UserRide(fr.nornetor.core.rides.UserRide).\n"
                  + " Expected:\n" + _infoUserRide + "\n"
                  + " Found:\n" + _existingUserRide);
        }
        // latitude and longitude are expected REAL NOT NULL; geoPoint is a separate nullable TEXT
        // column.
        final HashMap<String, TableInfo.Column> _columnsUserPlace = new HashMap<String, TableInfo.Column>(7);
        _columnsUserPlace.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlace.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlace.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlace.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlace.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlace.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlace.put("geoPoint", new TableInfo.Column("geoPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPlace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPlace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPlace = new TableInfo("UserPlace", _columnsUserPlace, _foreignKeysUserPlace, _indicesUserPlace);
        final TableInfo _existingUserPlace = TableInfo.read(_db, "UserPlace");
        if (!_infoUserPlace.equals(_existingUserPlace)) {
          return new RoomOpenHelper.ValidationResult(false, "UserPlace(fr.nornetor.core.userplaces.UserPlace).\n"
                  + " Expected:\n" + _infoUserPlace + "\n"
                  + " Found:\n" + _existingUserPlace);
        }
        // averageSpeed is expected as INTEGER here while UserTrace expects REAL; each table is
        // compared only against its own definition.
        final HashMap<String, TableInfo.Column> _columnsUserTrip = new HashMap<String, TableInfo.Column>(11);
        _columnsUserTrip.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrip.put("nbDays", new TableInfo.Column("nbDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrip.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrip.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrip.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrip.put("profile", new TableInfo.Column("profile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrip.put("eBike", new TableInfo.Column("eBike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrip.put("averageKmPerDay", new TableInfo.Column("averageKmPerDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrip.put("averageSpeed", new TableInfo.Column("averageSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrip.put("departureDatetime", new TableInfo.Column("departureDatetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrip.put("arrivalDatetime", new TableInfo.Column("arrivalDatetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTrip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTrip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTrip = new TableInfo("UserTrip", _columnsUserTrip, _foreignKeysUserTrip, _indicesUserTrip);
        final TableInfo _existingUserTrip = TableInfo.read(_db, "UserTrip");
        if (!_infoUserTrip.equals(_existingUserTrip)) {
          return new RoomOpenHelper.ValidationResult(false, "UserTrip(fr.nornetor.core.usertrips.UserTrip).\n"
                  + " Expected:\n" + _infoUserTrip + "\n"
                  + " Found:\n" + _existingUserTrip);
        }
        // Fourteen columns are expected. savedItineraryId, userTripId, dayIndex and the two
        // accommodation ids are NOT NULL integers outside the key.
        final HashMap<String, TableInfo.Column> _columnsUserTripStep = new HashMap<String, TableInfo.Column>(14);
        _columnsUserTripStep.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTripStep.put("savedItineraryId", new TableInfo.Column("savedItineraryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTripStep.put("userTripId", new TableInfo.Column("userTripId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTripStep.put("dayIndex", new TableInfo.Column("dayIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTripStep.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTripStep.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTripStep.put("profile", new TableInfo.Column("profile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTripStep.put("eBike", new TableInfo.Column("eBike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTripStep.put("averageSpeed", new TableInfo.Column("averageSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTripStep.put("departureDatetime", new TableInfo.Column("departureDatetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTripStep.put("arrivalDatetime", new TableInfo.Column("arrivalDatetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTripStep.put("departureAccommodationId", new TableInfo.Column("departureAccommodationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTripStep.put("arrivalAccommodationId", new TableInfo.Column("arrivalAccommodationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTripStep.put("itineraryPoiAnnotations", new TableInfo.Column("itineraryPoiAnnotations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTripStep = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTripStep = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTripStep = new TableInfo("UserTripStep", _columnsUserTripStep, _foreignKeysUserTripStep, _indicesUserTripStep);
        final TableInfo _existingUserTripStep = TableInfo.read(_db, "UserTripStep");
        if (!_infoUserTripStep.equals(_existingUserTripStep)) {
          return new RoomOpenHelper.ValidationResult(false, "UserTripStep(fr.nornetor.core.usertrips.UserTripStep).\n"
                  + " Expected:\n" + _infoUserTripStep + "\n"
                  + " Found:\n" + _existingUserTripStep);
        }
        // Fifteen columns are expected. isAccommodation is a NOT NULL integer, while the contact
        // and link fields may be null.
        final HashMap<String, TableInfo.Column> _columnsUserPoiAnnotation = new HashMap<String, TableInfo.Column>(15);
        _columnsUserPoiAnnotation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPoiAnnotation.put("savedItineraryId", new TableInfo.Column("savedItineraryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPoiAnnotation.put("userTripStepId", new TableInfo.Column("userTripStepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPoiAnnotation.put("rideId", new TableInfo.Column("rideId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPoiAnnotation.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPoiAnnotation.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPoiAnnotation.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPoiAnnotation.put("photos", new TableInfo.Column("photos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPoiAnnotation.put("geoPoint", new TableInfo.Column("geoPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPoiAnnotation.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPoiAnnotation.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPoiAnnotation.put("urlDetails", new TableInfo.Column("urlDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPoiAnnotation.put("web", new TableInfo.Column("web", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPoiAnnotation.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPoiAnnotation.put("isAccommodation", new TableInfo.Column("isAccommodation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPoiAnnotation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPoiAnnotation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPoiAnnotation = new TableInfo("UserPoiAnnotation", _columnsUserPoiAnnotation, _foreignKeysUserPoiAnnotation, _indicesUserPoiAnnotation);
        final TableInfo _existingUserPoiAnnotation = TableInfo.read(_db, "UserPoiAnnotation");
        if (!_infoUserPoiAnnotation.equals(_existingUserPoiAnnotation)) {
          return new RoomOpenHelper.ValidationResult(false, "UserPoiAnnotation(fr.nornetor.core.usertrips.UserPoiAnnotation).\n"
                  + " Expected:\n" + _infoUserPoiAnnotation + "\n"
                  + " Found:\n" + _existingUserPoiAnnotation);
        }
        // Reached only when all eleven tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cb1030098a1e5d4293c3743db53e46b8", "fd0a6e85af9026fd13434ee3060e55a0");
    // Packs the app context, database name and the wrapped callback into the configuration the
    // factory needs.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory is taken from the configuration, so a different SQLite implementation can be
    // supplied without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Removes every row from all eleven tables in one transaction, keeping the tables themselves and
  // the bookkeeping row.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the deletes, checkpoint and VACUUM below can block.
    super.assertNotMainThread();
    // Getting the writable database may open the file, which first runs the create, migrate and
    // validate callbacks.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped, and endTransaction in the
      // finally block rolls back all deletes together.
      super.beginTransaction();
      // Deletion order does not matter because the schema declares no foreign keys.
      _db.execSQL("DELETE FROM `UserTrace`");
      _db.execSQL("DELETE FROM `UserTraceEvent`");
      _db.execSQL("DELETE FROM `UserTraceInfo`");
      _db.execSQL("DELETE FROM `UserTraceAccelerometer`");
      _db.execSQL("DELETE FROM `LocationEvent`");
      _db.execSQL("DELETE FROM `UserBikeStation`");
      _db.execSQL("DELETE FROM `UserRide`");
      _db.execSQL("DELETE FROM `UserPlace`");
      _db.execSQL("DELETE FROM `UserTrip`");
      _db.execSQL("DELETE FROM `UserTripStep`");
      _db.execSQL("DELETE FROM `UserPoiAnnotation`");
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction; it commits only when it was marked successful above.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletes reach the main file. The cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If clearAllTables was called within an outer
      // transaction, the connection is still in one here and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker over the eleven data tables. These names must match the CREATE statements
  // exactly, or writes to a misnamed table go unreported.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text-search tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserTrace","UserTraceEvent","UserTraceInfo","UserTraceAccelerometer","LocationEvent","UserBikeStation","UserRide","UserPlace","UserTrip","UserTripStep","UserPoiAnnotation");
  }

  // Maps each of the nine DAO interfaces to the type-converter classes its implementation reports
  // as required.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RoomUserTraceDao.class, RoomUserTraceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomUserTraceAccelerometerDao.class, RoomUserTraceAccelerometerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomLocationEventDao.class, RoomLocationEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomUserTraceEventDao.class, RoomUserTraceEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomUserTraceInfoDao.class, RoomUserTraceInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomUserPlaceDao.class, RoomUserPlaceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomUserRideDao.class, RoomUserRideDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomUserTripDao.class, RoomUserTripDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomUserBikeStationDao.class, RoomUserBikeStationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so an empty set is returned.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto migrations are added by this class, so a version change depends only on what the
  // configuration supplies.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The volatile field is read without a lock, and only when it is
  // null does the method lock on this database and check again. Two racing threads therefore still
  // produce a single instance. All nine getters lock on the same object, so first-time creation of
  // different DAOs is serialized.
  @Override
  public RoomUserTraceDao getUserTraceDao() {
    if (_roomUserTraceDao != null) {
      return _roomUserTraceDao;
    } else {
      synchronized(this) {
        if(_roomUserTraceDao == null) {
          _roomUserTraceDao = new RoomUserTraceDao_Impl(this);
        }
        return _roomUserTraceDao;
      }
    }
  }

  // Same double-checked pattern. The accelerometer DAO is built once with this database and then
  // returned from the unlocked fast path.
  @Override
  public RoomUserTraceAccelerometerDao getUserTraceAccelerometerDao() {
    if (_roomUserTraceAccelerometerDao != null) {
      return _roomUserTraceAccelerometerDao;
    } else {
      synchronized(this) {
        if(_roomUserTraceAccelerometerDao == null) {
          _roomUserTraceAccelerometerDao = new RoomUserTraceAccelerometerDao_Impl(this);
        }
        return _roomUserTraceAccelerometerDao;
      }
    }
  }

  // Returns the shared location-event DAO. Its second null check inside the lock stops a thread
  // that waited on the lock from building a second instance.
  @Override
  public RoomLocationEventDao getLocationEventDao() {
    if (_roomLocationEventDao != null) {
      return _roomLocationEventDao;
    } else {
      synchronized(this) {
        if(_roomLocationEventDao == null) {
          _roomLocationEventDao = new RoomLocationEventDao_Impl(this);
        }
        return _roomLocationEventDao;
      }
    }
  }

  // Lazily builds the trace-event DAO under the database-wide lock and returns the cached one
  // afterwards.
  @Override
  public RoomUserTraceEventDao getUserTraceEventDao() {
    if (_roomUserTraceEventDao != null) {
      return _roomUserTraceEventDao;
    } else {
      synchronized(this) {
        if(_roomUserTraceEventDao == null) {
          _roomUserTraceEventDao = new RoomUserTraceEventDao_Impl(this);
        }
        return _roomUserTraceEventDao;
      }
    }
  }

  // Lazily builds the trace-info DAO under the database-wide lock and returns the cached one
  // afterwards.
  @Override
  public RoomUserTraceInfoDao getUserTraceInfoDao() {
    if (_roomUserTraceInfoDao != null) {
      return _roomUserTraceInfoDao;
    } else {
      synchronized(this) {
        if(_roomUserTraceInfoDao == null) {
          _roomUserTraceInfoDao = new RoomUserTraceInfoDao_Impl(this);
        }
        return _roomUserTraceInfoDao;
      }
    }
  }

  // Lazily builds the user-place DAO once and hands the same instance to every caller.
  @Override
  public RoomUserPlaceDao getUserPlaceDao() {
    if (_roomUserPlaceDao != null) {
      return _roomUserPlaceDao;
    } else {
      synchronized(this) {
        if(_roomUserPlaceDao == null) {
          _roomUserPlaceDao = new RoomUserPlaceDao_Impl(this);
        }
        return _roomUserPlaceDao;
      }
    }
  }

  // Lazily builds the user-ride DAO once and hands the same instance to every caller.
  @Override
  public RoomUserRideDao getUserRideDao() {
    if (_roomUserRideDao != null) {
      return _roomUserRideDao;
    } else {
      synchronized(this) {
        if(_roomUserRideDao == null) {
          _roomUserRideDao = new RoomUserRideDao_Impl(this);
        }
        return _roomUserRideDao;
      }
    }
  }

  // Lazily builds the user-trip DAO once and hands the same instance to every caller.
  @Override
  public RoomUserTripDao getUserTripDao() {
    if (_roomUserTripDao != null) {
      return _roomUserTripDao;
    } else {
      synchronized(this) {
        if(_roomUserTripDao == null) {
          _roomUserTripDao = new RoomUserTripDao_Impl(this);
        }
        return _roomUserTripDao;
      }
    }
  }

  // Lazily builds the bike-station DAO once; after the first call, only the volatile read runs.
  @Override
  public RoomUserBikeStationDao getUserBikeStationDao() {
    if (_roomUserBikeStationDao != null) {
      return _roomUserBikeStationDao;
    } else {
      synchronized(this) {
        if(_roomUserBikeStationDao == null) {
          _roomUserBikeStationDao = new RoomUserBikeStationDao_Impl(this);
        }
        return _roomUserBikeStationDao;
      }
    }
  }
}
