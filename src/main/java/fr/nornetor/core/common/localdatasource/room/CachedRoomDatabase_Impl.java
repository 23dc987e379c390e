/*
 * Builds the SQLite layer behind CachedRoomDatabase. createOpenHelper hands the configured factory
 * a RoomOpenHelper whose delegate carries the table DDL, the drop list and an expected-schema
 * check, together with the hash string that createAllTables also writes into room_master_table.
 * When a connection opens, the delegate stores it in mDatabase before starting the invalidation
 * tracker. The same sixteen table names appear in createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and createInvalidationTracker, so adding or renaming a table
 * means editing all five places. The DAO getters share this object as their lock, and each DAO
 * receives this database as its constructor argument.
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

import fr.nornetor.core.parkings.repositories.datasources.local.RoomBikeParkingDao;
import fr.nornetor.core.parkings.repositories.datasources.local.RoomBikeParkingDao_Impl;
import fr.nornetor.core.bikestations.repositories.datasources.local.RoomBikeStationDao;
import fr.nornetor.core.bikestations.repositories.datasources.local.RoomBikeStationDao_Impl;
import fr.nornetor.core.bikestations.repositories.datasources.local.RoomBikeStationProviderDao;
import fr.nornetor.core.bikestations.repositories.datasources.local.RoomBikeStationProviderDao_Impl;
import fr.nornetor.core.pois.repositories.datasources.local.RoomPoiDao;
import fr.nornetor.core.pois.repositories.datasources.local.RoomPoiDao_Impl;
import fr.nornetor.core.pois.repositories.datasources.local.RoomPoiCategoryDao;
import fr.nornetor.core.pois.repositories.datasources.local.RoomPoiCategoryDao_Impl;
import fr.nornetor.core.pois.repositories.datasources.local.RoomPoiLabelDao;
import fr.nornetor.core.pois.repositories.datasources.local.RoomPoiLabelDao_Impl;
import fr.nornetor.core.reports.repositories.datasources.local.RoomReportDao;
import fr.nornetor.core.reports.repositories.datasources.local.RoomReportDao_Impl;
import fr.nornetor.core.reports.repositories.datasources.local.RoomReportSourceDao;
import fr.nornetor.core.reports.repositories.datasources.local.RoomReportSourceDao_Impl;
import fr.nornetor.core.reports.repositories.datasources.local.RoomReportTypeDao;
import fr.nornetor.core.reports.repositories.datasources.local.RoomReportTypeDao_Impl;
import fr.nornetor.core.reports.repositories.datasources.local.RoomReviewDao;
import fr.nornetor.core.reports.repositories.datasources.local.RoomReviewDao_Impl;
import fr.nornetor.core.rides.repositories.datasources.local.RoomRideDao;
import fr.nornetor.core.rides.repositories.datasources.local.RoomRideDao_Impl;
import fr.nornetor.core.rides.repositories.datasources.local.RoomRideSetDao;
import fr.nornetor.core.rides.repositories.datasources.local.RoomRideSetDao_Impl;
import fr.nornetor.core.rides.repositories.datasources.local.RoomRideThemeDao;
import fr.nornetor.core.rides.repositories.datasources.local.RoomRideThemeDao_Impl;
import fr.nornetor.core.itinerary.repositories.datasources.local.RoomSavedItineraryDao;
import fr.nornetor.core.itinerary.repositories.datasources.local.RoomSavedItineraryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation of the pre-filled cache, schema version 1. It creates, drops and
 * validates sixteen tables, and hands out at most one DAO instance of each type per database
 * object, built on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CachedRoomDatabase_Impl extends CachedRoomDatabase {
  // BikeParking DAO, built on first use. It is volatile so that a thread reading it as non-null
  // outside the lock in getBikeParkingDao also sees the finished object, which the double-checked
  // pattern there depends on. It stays null until that getter first runs, and nothing in this
  // class clears it again.
  public volatile RoomBikeParkingDao _roomBikeParkingDao;

  // Set once by getBikeStationDao, inside the lock on this database that guards every DAO field.
  public volatile RoomBikeStationDao _roomBikeStationDao;

  // Stays null until getBikeStationProviderDao is first called; only then is its implementation
  // constructed.
  public volatile RoomBikeStationProviderDao _roomBikeStationProviderDao;

  // Written only by getPoiDao. Once it is non-null, later reads skip the lock.
  public volatile RoomPoiDao _roomPoiDao;

  // Holds the category DAO after the first call to getPoiCategoryDao. The PoiCategoryComposition
  // table has no DAO field of its own.
  public volatile RoomPoiCategoryDao _roomPoiCategoryDao;

  // Holds the label DAO once getPoiLabelDao has run.
  public volatile RoomPoiLabelDao _roomPoiLabelDao;

  // Backing field for getReportDao. Like its siblings, it is volatile for the unlocked first read.
  public volatile RoomReportDao _roomReportDao;

  // Created on demand by getReportSourceDao.
  public volatile RoomReportSourceDao _roomReportSourceDao;

  // Created on demand by getReportTypeDao and reused for as long as this database object lives.
  public volatile RoomReportTypeDao _roomReportTypeDao;

  // Review DAO cache, filled by getReviewDao.
  public volatile RoomReviewDao _roomReviewDao;

  // Ride DAO cache, filled by getRideDao.
  public volatile RoomRideDao _roomRideDao;

  // RideSet DAO cache. RideSetComposition, like PoiCategoryComposition, gets no DAO field here.
  public volatile RoomRideSetDao _roomRideSetDao;

  // RideTheme DAO cache, filled by getRideThemeDao.
  public volatile RoomRideThemeDao _roomRideThemeDao;

  // Last of the fourteen DAO fields. It serves SavedItinerary, the one table keyed by TEXT.
  public volatile RoomSavedItineraryDao _roomSavedItineraryDao;

  // Builds the open helper that owns every connection to the file. The RoomOpenHelper callback is
  // created first because the configuration needs it; the builder's factory then turns that
  // configuration into the concrete helper. Nothing touches the file here. It is opened on the
  // first request for a readable or writable database.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version this class describes. If the stored file reports
    // another version, RoomOpenHelper looks for migrations in the configuration. If it finds none
    // and no destructive fallback is set, it throws instead of opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs when the framework creates a brand-new file. Every statement uses IF NOT EXISTS, so
      // running it again after a destructive drop recreates only what is absent. The column lists
      // here must stay in step with the TableInfo maps in onValidateSchema, or validation reports
      // a mismatch for that table.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // BikeParking keys on id. Its three TEXT columns (code, network, website) are the only
        // nullable ones; coordinates, the is-prefixed columns and capacity are NOT NULL, so an
        // insert must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BikeParking` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `code` TEXT, `isSheltered` INTEGER NOT NULL, `isStation` INTEGER NOT NULL, `isPaying` INTEGER NOT NULL, `network` TEXT, `website` TEXT, `capacity` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // BikeStation has 17 columns, 8 of them NOT NULL. label_sanitized uses an underscore where
        // the other columns use camel case, and the validation map must spell it the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BikeStation` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `label_sanitized` TEXT, `number` TEXT, `label` TEXT, `address` TEXT, `groupLabel` TEXT, `updated` TEXT, `capacity` INTEGER NOT NULL, `availableBikes` INTEGER NOT NULL, `availablePlaces` INTEGER NOT NULL, `status` TEXT, `isBonus` INTEGER NOT NULL, `isPos` INTEGER NOT NULL, `providerId` TEXT, `location` TEXT, PRIMARY KEY(`id`))");
        // Besides id, geoAgglo is the only NOT NULL column here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BikeStationProvider` (`id` INTEGER NOT NULL, `geoAgglo` INTEGER NOT NULL, `name` TEXT, `logo` TEXT, `bssName` TEXT, PRIMARY KEY(`id`))");
        // Poi keeps photos, categories and labels as single TEXT columns. PoiCategoryComposition,
        // two statements below, is a separate table keyed by poi and category ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Poi` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `title_sanitized` TEXT, `title` TEXT, `description` TEXT, `address` TEXT, `phone` TEXT, `email` TEXT, `web` TEXT, `city` TEXT, `urlDetails` TEXT, `photos` TEXT, `categories` TEXT, `labels` TEXT, `startDate` TEXT, `endDate` TEXT, `location` TEXT, PRIMARY KEY(`id`))");
        // parent is nullable TEXT, so a category row may have no parent value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PoiCategory` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `code` TEXT, `parent` TEXT, PRIMARY KEY(`id`))");
        // Join table with a two-column primary key in the order (poiId, poiCategoryId). The same
        // pair can be stored only once, and the key positions 1 and 2 given to these columns in
        // onValidateSchema follow this order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PoiCategoryComposition` (`poiId` INTEGER NOT NULL, `poiCategoryId` INTEGER NOT NULL, PRIMARY KEY(`poiId`, `poiCategoryId`))");
        // PoiLabel mirrors PoiCategory, with an icon column in place of parent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PoiLabel` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `code` TEXT, `icon` TEXT, PRIMARY KEY(`id`))");
        // Besides id and the coordinates, Report has two NOT NULL integer references, reportTypeId
        // and reportSourceId. No foreign keys are declared, so SQLite does not check them against
        // ReportType or ReportSource.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Report` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `localId` TEXT, `creator` TEXT, `created` TEXT, `updated` TEXT, `startDate` TEXT, `endDate` TEXT, `status` TEXT, `publicationStatus` TEXT, `photo` TEXT, `reportTypeId` INTEGER NOT NULL, `description` TEXT, `osmNoteId` TEXT, `computedRouteId` TEXT, `address` TEXT, `source` TEXT, `tags` TEXT, `reportSourceId` INTEGER NOT NULL, `geoPoint` TEXT, PRIMARY KEY(`id`))");
        // ReportSource has only nullable TEXT columns besides its key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReportSource` (`id` INTEGER NOT NULL, `code` TEXT, `title` TEXT, `url` TEXT, PRIMARY KEY(`id`))");
        // `order` must stay quoted because ORDER is an SQL keyword. It and the eight is-, need-
        // and can- prefixed columns after it are all NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReportType` (`id` INTEGER NOT NULL, `code` TEXT, `title` TEXT, `description` TEXT, `order` INTEGER NOT NULL, `isOsmRelated` INTEGER NOT NULL, `needLocation` INTEGER NOT NULL, `needDescription` INTEGER NOT NULL, `needPhoto` INTEGER NOT NULL, `needDate` INTEGER NOT NULL, `isPublic` INTEGER NOT NULL, `canComment` INTEGER NOT NULL, `canRate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // rating is the one INTEGER column here without NOT NULL, so a review may carry no rating.
        // isCreator, by contrast, must always be set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Review` (`id` INTEGER NOT NULL, `creator` TEXT, `created` TEXT, `updated` TEXT, `rating` INTEGER, `comment` TEXT, `publicationStatus` TEXT, `report` TEXT, `poi` TEXT, `ride` TEXT, `rideset` TEXT, `isCreator` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // At 35 columns this is the widest table. The six REAL coordinate columns plus distance,
        // duration, isLoop, isHighlighted and routeDuration are NOT NULL; the other 23 columns are
        // nullable TEXT. titleSanitized is camel case here, unlike label_sanitized and
        // title_sanitized elsewhere.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Ride` (`id` INTEGER NOT NULL, `latitudeCenter` REAL NOT NULL, `longitudeCenter` REAL NOT NULL, `latitudeA` REAL NOT NULL, `longitudeA` REAL NOT NULL, `latitudeB` REAL NOT NULL, `longitudeB` REAL NOT NULL, `titleSanitized` TEXT, `geometryCondensed` TEXT, `difficulty` TEXT, `distance` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `isLoop` INTEGER NOT NULL, `isHighlighted` INTEGER NOT NULL, `urlDetails` TEXT, `themePrimaryColor` TEXT, `themeSecondaryColor` TEXT, `icon` TEXT, `areaWide` TEXT, `geoPointATitle` TEXT, `geoPointA` TEXT, `geoPointBTitle` TEXT, `geoPointB` TEXT, `geoPointCenter` TEXT, `routeAToB` TEXT, `routeBToA` TEXT, `routeDuration` INTEGER NOT NULL, `themes` TEXT, `pois` TEXT, `photos` TEXT, `steps` TEXT, `medias` TEXT, `updated` TEXT, PRIMARY KEY(`id`))");
        // Unlike in Ride, distance here is a nullable INTEGER. ridesId is a TEXT column that
        // exists alongside the RideSetComposition table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RideSet` (`id` INTEGER NOT NULL, `title` TEXT, `distance` INTEGER, `description` TEXT, `themePrimaryColor` TEXT, `themeSecondaryColor` TEXT, `icon` TEXT, `areaWide` TEXT, `geoPointIcon` TEXT, `geometryCondensed` TEXT, `ridesId` TEXT, PRIMARY KEY(`id`))");
        // Composite key in the order (rideSetId, rideId). The four neighbour columns are nullable
        // TEXT, while orderAtob and orderBtoa are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RideSetComposition` (`rideSetId` INTEGER NOT NULL, `rideId` INTEGER NOT NULL, `priority` TEXT, `rideAtobNext` TEXT, `rideAtobPrevious` TEXT, `rideBtoaNext` TEXT, `rideBtoaPrevious` TEXT, `orderAtob` INTEGER NOT NULL, `orderBtoa` INTEGER NOT NULL, PRIMARY KEY(`rideSetId`, `rideId`))");
        // RideTheme has the same shape as PoiCategory minus the code column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RideTheme` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `parent` TEXT, PRIMARY KEY(`id`))");
        // The only table keyed by TEXT. A TEXT key is not a rowid alias, so SQLite never fills it
        // in, and NOT NULL rules out a null id. computedRoutedId is spelled differently from
        // Report's computedRouteId, and validation uses this spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedItinerary` (`id` TEXT NOT NULL, `computedRoutedId` TEXT, `start` TEXT, `end` TEXT, `description` TEXT, `distance` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` TEXT, `itinerary_json` TEXT, PRIMARY KEY(`id`))");
        // Room's bookkeeping table. dropAllTables does not drop it, clearAllTables does not clear
        // it, and the invalidation tracker does not watch it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed row id keeps a single row, so running this again overwrites
        // the stored hash instead of adding a second one. The string must equal the first hash
        // passed to RoomOpenHelper below, which compares the two when the file is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4741e42870e8a96148290e02dc65d225')");
      }

      // Room calls this when it falls back to a destructive migration. It drops every cache table
      // but leaves room_master_table, then notifies each registered callback; RoomOpenHelper then
      // calls createAllTables to rebuild the tables, so all cached rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BikeParking`");
        _db.execSQL("DROP TABLE IF EXISTS `BikeStation`");
        _db.execSQL("DROP TABLE IF EXISTS `BikeStationProvider`");
        _db.execSQL("DROP TABLE IF EXISTS `Poi`");
        _db.execSQL("DROP TABLE IF EXISTS `PoiCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `PoiCategoryComposition`");
        _db.execSQL("DROP TABLE IF EXISTS `PoiLabel`");
        _db.execSQL("DROP TABLE IF EXISTS `Report`");
        _db.execSQL("DROP TABLE IF EXISTS `ReportSource`");
        _db.execSQL("DROP TABLE IF EXISTS `ReportType`");
        _db.execSQL("DROP TABLE IF EXISTS `Review`");
        _db.execSQL("DROP TABLE IF EXISTS `Ride`");
        _db.execSQL("DROP TABLE IF EXISTS `RideSet`");
        _db.execSQL("DROP TABLE IF EXISTS `RideSetComposition`");
        _db.execSQL("DROP TABLE IF EXISTS `RideTheme`");
        _db.execSQL("DROP TABLE IF EXISTS `SavedItinerary`");
        // mCallbacks comes from the database builder and may be null when none were added.
        // Callbacks run in registration order, only after all sixteen drops have finished.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks see the complete schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Order matters here. mDatabase is assigned first because internalInitInvalidationTracker
      // works on this connection, and user callbacks run last so they see a database whose tracker
      // is already set up.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text-search sync triggers before migration statements run, so that migrations
      // do not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is done after migrations; RoomOpenHelper still validates the schema afterwards.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected description of each table with what SQLite reports, in the same
      // order as createAllTables. It returns at the first mismatch, so a single open reports only
      // one table's difference even if several are wrong. RoomOpenHelper turns an invalid result
      // into an exception that carries the message built here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count, 10 here: a map of capacity 16 with
        // threshold 12 holds the ten entries without resizing.
        final HashMap<String, TableInfo.Column> _columnsBikeParking = new HashMap<String, TableInfo.Column>(10);
        // The Column arguments are the name, the declared type, the NOT NULL flag, the position in
        // the primary key (0 when not part of it, 1 for the first key column), the default value
        // and the origin of the description. The default is null because no CREATE statement
        // declares DEFAULT. Example: id is INTEGER, not null, key position 1.
        _columnsBikeParking.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeParking.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeParking.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false in the third argument matches the absence of NOT NULL on `code` in the CREATE
        // statement, so this column may hold null.
        _columnsBikeParking.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeParking.put("isSheltered", new TableInfo.Column("isSheltered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeParking.put("isStation", new TableInfo.Column("isStation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeParking.put("isPaying", new TableInfo.Column("isPaying", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeParking.put("network", new TableInfo.Column("network", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeParking.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeParking.put("capacity", new TableInfo.Column("capacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the expected schema has no foreign keys and no indices; the
        // live table is expected to carry none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBikeParking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBikeParking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBikeParking = new TableInfo("BikeParking", _columnsBikeParking, _foreignKeysBikeParking, _indicesBikeParking);
        // Reads the live table's columns, foreign keys and indices from SQLite. A missing table
        // comes back without columns and so cannot equal the expected description.
        final TableInfo _existingBikeParking = TableInfo.read(_db, "BikeParking");
        // Equality covers the table name, the column map, the foreign keys and the indices, so a
        // renamed, retyped or re-nulled column fails this check.
        if (!_infoBikeParking.equals(_existingBikeParking)) {
          // The message names the table, then the entity class in parentheses, then the Expected
          // and Found descriptions, so a log shows both sides at once.
          return new RoomOpenHelper.ValidationResult(false, "BikeParking(fr.nornetor.core.parkings.BikeParking).\n"
                  + " Expected:\n" + _infoBikeParking + "\n"
                  + " Found:\n" + _existingBikeParking);
        }
        // BikeStation expects 17 entries, 8 of them not null. The key "label_sanitized" must match
        // the CREATE spelling exactly.
        final HashMap<String, TableInfo.Column> _columnsBikeStation = new HashMap<String, TableInfo.Column>(17);
        _columnsBikeStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStation.put("label_sanitized", new TableInfo.Column("label_sanitized", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStation.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStation.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStation.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStation.put("groupLabel", new TableInfo.Column("groupLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStation.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStation.put("capacity", new TableInfo.Column("capacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStation.put("availableBikes", new TableInfo.Column("availableBikes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStation.put("availablePlaces", new TableInfo.Column("availablePlaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStation.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStation.put("isBonus", new TableInfo.Column("isBonus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStation.put("isPos", new TableInfo.Column("isPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStation.put("providerId", new TableInfo.Column("providerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStation.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBikeStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBikeStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBikeStation = new TableInfo("BikeStation", _columnsBikeStation, _foreignKeysBikeStation, _indicesBikeStation);
        final TableInfo _existingBikeStation = TableInfo.read(_db, "BikeStation");
        if (!_infoBikeStation.equals(_existingBikeStation)) {
          return new RoomOpenHelper.ValidationResult(false, "BikeStation(fr.nornetor.core.bikestations.BikeStation).\n"
                  + " Expected:\n" + _infoBikeStation + "\n"
                  + " Found:\n" + _existingBikeStation);
        }
        // Five columns; only id and geoAgglo are marked not null.
        final HashMap<String, TableInfo.Column> _columnsBikeStationProvider = new HashMap<String, TableInfo.Column>(5);
        _columnsBikeStationProvider.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStationProvider.put("geoAgglo", new TableInfo.Column("geoAgglo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStationProvider.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStationProvider.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeStationProvider.put("bssName", new TableInfo.Column("bssName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBikeStationProvider = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBikeStationProvider = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBikeStationProvider = new TableInfo("BikeStationProvider", _columnsBikeStationProvider, _foreignKeysBikeStationProvider, _indicesBikeStationProvider);
        final TableInfo _existingBikeStationProvider = TableInfo.read(_db, "BikeStationProvider");
        if (!_infoBikeStationProvider.equals(_existingBikeStationProvider)) {
          return new RoomOpenHelper.ValidationResult(false, "BikeStationProvider(fr.nornetor.core.bikestations.BikeStationProvider).\n"
                  + " Expected:\n" + _infoBikeStationProvider + "\n"
                  + " Found:\n" + _existingBikeStationProvider);
        }
        // Poi expects 18 entries. Besides the key, only latitude and longitude are not null.
        final HashMap<String, TableInfo.Column> _columnsPoi = new HashMap<String, TableInfo.Column>(18);
        _columnsPoi.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("title_sanitized", new TableInfo.Column("title_sanitized", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("web", new TableInfo.Column("web", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("urlDetails", new TableInfo.Column("urlDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("photos", new TableInfo.Column("photos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("labels", new TableInfo.Column("labels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoi = new TableInfo("Poi", _columnsPoi, _foreignKeysPoi, _indicesPoi);
        final TableInfo _existingPoi = TableInfo.read(_db, "Poi");
        if (!_infoPoi.equals(_existingPoi)) {
          return new RoomOpenHelper.ValidationResult(false, "Poi(fr.nornetor.core.pois.Poi).\n"
                  + " Expected:\n" + _infoPoi + "\n"
                  + " Found:\n" + _existingPoi);
        }
        // Every column except the key is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsPoiCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsPoiCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiCategory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiCategory.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiCategory.put("parent", new TableInfo.Column("parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoiCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoiCategory = new TableInfo("PoiCategory", _columnsPoiCategory, _foreignKeysPoiCategory, _indicesPoiCategory);
        final TableInfo _existingPoiCategory = TableInfo.read(_db, "PoiCategory");
        if (!_infoPoiCategory.equals(_existingPoiCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "PoiCategory(fr.nornetor.core.pois.PoiCategory).\n"
                  + " Expected:\n" + _infoPoiCategory + "\n"
                  + " Found:\n" + _existingPoiCategory);
        }
        // Only two entries, and both form the key.
        final HashMap<String, TableInfo.Column> _columnsPoiCategoryComposition = new HashMap<String, TableInfo.Column>(2);
        // poiId gets key position 1 and poiCategoryId gets position 2, mirroring PRIMARY
        // KEY(`poiId`, `poiCategoryId`). Reordering the key in the CREATE statement requires
        // changing these numbers too.
        _columnsPoiCategoryComposition.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiCategoryComposition.put("poiCategoryId", new TableInfo.Column("poiCategoryId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiCategoryComposition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoiCategoryComposition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoiCategoryComposition = new TableInfo("PoiCategoryComposition", _columnsPoiCategoryComposition, _foreignKeysPoiCategoryComposition, _indicesPoiCategoryComposition);
        final TableInfo _existingPoiCategoryComposition = TableInfo.read(_db, "PoiCategoryComposition");
        if (!_infoPoiCategoryComposition.equals(_existingPoiCategoryComposition)) {
          return new RoomOpenHelper.ValidationResult(false, "PoiCategoryComposition(fr.nornetor.core.pois.PoiCategoryComposition).\n"
                  + " Expected:\n" + _infoPoiCategoryComposition + "\n"
                  + " Found:\n" + _existingPoiCategoryComposition);
        }
        // PoiLabel's five columns, all nullable TEXT apart from the key.
        final HashMap<String, TableInfo.Column> _columnsPoiLabel = new HashMap<String, TableInfo.Column>(5);
        _columnsPoiLabel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLabel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLabel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLabel.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLabel.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoiLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoiLabel = new TableInfo("PoiLabel", _columnsPoiLabel, _foreignKeysPoiLabel, _indicesPoiLabel);
        final TableInfo _existingPoiLabel = TableInfo.read(_db, "PoiLabel");
        if (!_infoPoiLabel.equals(_existingPoiLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "PoiLabel(fr.nornetor.core.pois.PoiLabel).\n"
                  + " Expected:\n" + _infoPoiLabel + "\n"
                  + " Found:\n" + _existingPoiLabel);
        }
        // Report expects 21 entries. Five are not null: id, the two coordinates, reportTypeId and
        // reportSourceId.
        final HashMap<String, TableInfo.Column> _columnsReport = new HashMap<String, TableInfo.Column>(21);
        _columnsReport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("localId", new TableInfo.Column("localId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("publicationStatus", new TableInfo.Column("publicationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL with no default, so an insert into Report must provide a type id.
        _columnsReport.put("reportTypeId", new TableInfo.Column("reportTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("osmNoteId", new TableInfo.Column("osmNoteId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("computedRouteId", new TableInfo.Column("computedRouteId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("reportSourceId", new TableInfo.Column("reportSourceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("geoPoint", new TableInfo.Column("geoPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReport = new TableInfo("Report", _columnsReport, _foreignKeysReport, _indicesReport);
        final TableInfo _existingReport = TableInfo.read(_db, "Report");
        if (!_infoReport.equals(_existingReport)) {
          return new RoomOpenHelper.ValidationResult(false, "Report(fr.nornetor.core.reports.Report).\n"
                  + " Expected:\n" + _infoReport + "\n"
                  + " Found:\n" + _existingReport);
        }
        // Four columns; the three besides id are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsReportSource = new HashMap<String, TableInfo.Column>(4);
        _columnsReportSource.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportSource.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportSource.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportSource.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportSource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportSource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportSource = new TableInfo("ReportSource", _columnsReportSource, _foreignKeysReportSource, _indicesReportSource);
        final TableInfo _existingReportSource = TableInfo.read(_db, "ReportSource");
        if (!_infoReportSource.equals(_existingReportSource)) {
          return new RoomOpenHelper.ValidationResult(false, "ReportSource(fr.nornetor.core.reports.ReportSource).\n"
                  + " Expected:\n" + _infoReportSource + "\n"
                  + " Found:\n" + _existingReportSource);
        }
        // ReportType expects 13 entries, ten of them not null.
        final HashMap<String, TableInfo.Column> _columnsReportType = new HashMap<String, TableInfo.Column>(13);
        _columnsReportType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportType.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportType.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportType.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key is the plain name order; the backticks exist only in the SQL text, and
        // TableInfo.read reports the name without them.
        _columnsReportType.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportType.put("isOsmRelated", new TableInfo.Column("isOsmRelated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportType.put("needLocation", new TableInfo.Column("needLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportType.put("needDescription", new TableInfo.Column("needDescription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportType.put("needPhoto", new TableInfo.Column("needPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportType.put("needDate", new TableInfo.Column("needDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportType.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportType.put("canComment", new TableInfo.Column("canComment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportType.put("canRate", new TableInfo.Column("canRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportType = new TableInfo("ReportType", _columnsReportType, _foreignKeysReportType, _indicesReportType);
        final TableInfo _existingReportType = TableInfo.read(_db, "ReportType");
        if (!_infoReportType.equals(_existingReportType)) {
          return new RoomOpenHelper.ValidationResult(false, "ReportType(fr.nornetor.core.reports.ReportType).\n"
                  + " Expected:\n" + _infoReportType + "\n"
                  + " Found:\n" + _existingReportType);
        }
        // Review expects 12 entries.
        final HashMap<String, TableInfo.Column> _columnsReview = new HashMap<String, TableInfo.Column>(12);
        _columnsReview.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReview.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReview.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReview.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Not null is false, matching `rating` INTEGER without NOT NULL, so a review without a
        // rating passes validation.
        _columnsReview.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReview.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReview.put("publicationStatus", new TableInfo.Column("publicationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReview.put("report", new TableInfo.Column("report", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReview.put("poi", new TableInfo.Column("poi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReview.put("ride", new TableInfo.Column("ride", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReview.put("rideset", new TableInfo.Column("rideset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReview.put("isCreator", new TableInfo.Column("isCreator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReview = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReview = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReview = new TableInfo("Review", _columnsReview, _foreignKeysReview, _indicesReview);
        final TableInfo _existingReview = TableInfo.read(_db, "Review");
        if (!_infoReview.equals(_existingReview)) {
          return new RoomOpenHelper.ValidationResult(false, "Review(fr.nornetor.core.reports.Review).\n"
                  + " Expected:\n" + _infoReview + "\n"
                  + " Found:\n" + _existingReview);
        }
        // Ride expects 35 entries, sized to match so the map does not grow.
        final HashMap<String, TableInfo.Column> _columnsRide = new HashMap<String, TableInfo.Column>(35);
        _columnsRide.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("latitudeCenter", new TableInfo.Column("latitudeCenter", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("longitudeCenter", new TableInfo.Column("longitudeCenter", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("latitudeA", new TableInfo.Column("latitudeA", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("longitudeA", new TableInfo.Column("longitudeA", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("latitudeB", new TableInfo.Column("latitudeB", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("longitudeB", new TableInfo.Column("longitudeB", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Camel-case titleSanitized, unlike the underscore names in Poi and BikeStation; both
        // sides of the comparison must use this exact key.
        _columnsRide.put("titleSanitized", new TableInfo.Column("titleSanitized", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("geometryCondensed", new TableInfo.Column("geometryCondensed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("difficulty", new TableInfo.Column("difficulty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("isLoop", new TableInfo.Column("isLoop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("isHighlighted", new TableInfo.Column("isHighlighted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("urlDetails", new TableInfo.Column("urlDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("themePrimaryColor", new TableInfo.Column("themePrimaryColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("themeSecondaryColor", new TableInfo.Column("themeSecondaryColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("areaWide", new TableInfo.Column("areaWide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("geoPointATitle", new TableInfo.Column("geoPointATitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("geoPointA", new TableInfo.Column("geoPointA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("geoPointBTitle", new TableInfo.Column("geoPointBTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("geoPointB", new TableInfo.Column("geoPointB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("geoPointCenter", new TableInfo.Column("geoPointCenter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("routeAToB", new TableInfo.Column("routeAToB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("routeBToA", new TableInfo.Column("routeBToA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("routeDuration", new TableInfo.Column("routeDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("themes", new TableInfo.Column("themes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("pois", new TableInfo.Column("pois", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("photos", new TableInfo.Column("photos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("steps", new TableInfo.Column("steps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("medias", new TableInfo.Column("medias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRide.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRide = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRide = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRide = new TableInfo("Ride", _columnsRide, _foreignKeysRide, _indicesRide);
        final TableInfo _existingRide = TableInfo.read(_db, "Ride");
        if (!_infoRide.equals(_existingRide)) {
          return new RoomOpenHelper.ValidationResult(false, "Ride(fr.nornetor.core.rides.Ride).\n"
                  + " Expected:\n" + _infoRide + "\n"
                  + " Found:\n" + _existingRide);
        }
        // RideSet expects 11 entries; only id is not null.
        final HashMap<String, TableInfo.Column> _columnsRideSet = new HashMap<String, TableInfo.Column>(11);
        _columnsRideSet.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideSet.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable INTEGER here, whereas Ride's distance is not null.
        _columnsRideSet.put("distance", new TableInfo.Column("distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideSet.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideSet.put("themePrimaryColor", new TableInfo.Column("themePrimaryColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideSet.put("themeSecondaryColor", new TableInfo.Column("themeSecondaryColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideSet.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideSet.put("areaWide", new TableInfo.Column("areaWide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideSet.put("geoPointIcon", new TableInfo.Column("geoPointIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideSet.put("geometryCondensed", new TableInfo.Column("geometryCondensed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideSet.put("ridesId", new TableInfo.Column("ridesId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRideSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRideSet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRideSet = new TableInfo("RideSet", _columnsRideSet, _foreignKeysRideSet, _indicesRideSet);
        final TableInfo _existingRideSet = TableInfo.read(_db, "RideSet");
        if (!_infoRideSet.equals(_existingRideSet)) {
          return new RoomOpenHelper.ValidationResult(false, "RideSet(fr.nornetor.core.rides.RideSet).\n"
                  + " Expected:\n" + _infoRideSet + "\n"
                  + " Found:\n" + _existingRideSet);
        }
        // Nine entries, two of them forming the composite key.
        final HashMap<String, TableInfo.Column> _columnsRideSetComposition = new HashMap<String, TableInfo.Column>(9);
        // rideSetId is key position 1 and rideId is position 2, following PRIMARY KEY(`rideSetId`,
        // `rideId`).
        _columnsRideSetComposition.put("rideSetId", new TableInfo.Column("rideSetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideSetComposition.put("rideId", new TableInfo.Column("rideId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideSetComposition.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideSetComposition.put("rideAtobNext", new TableInfo.Column("rideAtobNext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideSetComposition.put("rideAtobPrevious", new TableInfo.Column("rideAtobPrevious", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideSetComposition.put("rideBtoaNext", new TableInfo.Column("rideBtoaNext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideSetComposition.put("rideBtoaPrevious", new TableInfo.Column("rideBtoaPrevious", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideSetComposition.put("orderAtob", new TableInfo.Column("orderAtob", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideSetComposition.put("orderBtoa", new TableInfo.Column("orderBtoa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRideSetComposition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRideSetComposition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRideSetComposition = new TableInfo("RideSetComposition", _columnsRideSetComposition, _foreignKeysRideSetComposition, _indicesRideSetComposition);
        final TableInfo _existingRideSetComposition = TableInfo.read(_db, "RideSetComposition");
        if (!_infoRideSetComposition.equals(_existingRideSetComposition)) {
          return new RoomOpenHelper.ValidationResult(false, "RideSetComposition(fr.nornetor.core.rides.RideSetComposition).\n"
                  + " Expected:\n" + _infoRideSetComposition + "\n"
                  + " Found:\n" + _existingRideSetComposition);
        }
        // Four columns; title, description and parent are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsRideTheme = new HashMap<String, TableInfo.Column>(4);
        _columnsRideTheme.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideTheme.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideTheme.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideTheme.put("parent", new TableInfo.Column("parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRideTheme = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRideTheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRideTheme = new TableInfo("RideTheme", _columnsRideTheme, _foreignKeysRideTheme, _indicesRideTheme);
        final TableInfo _existingRideTheme = TableInfo.read(_db, "RideTheme");
        if (!_infoRideTheme.equals(_existingRideTheme)) {
          return new RoomOpenHelper.ValidationResult(false, "RideTheme(fr.nornetor.core.rides.RideTheme).\n"
                  + " Expected:\n" + _infoRideTheme + "\n"
                  + " Found:\n" + _existingRideTheme);
        }
        // SavedItinerary expects nine entries; id, distance and duration are not null.
        final HashMap<String, TableInfo.Column> _columnsSavedItinerary = new HashMap<String, TableInfo.Column>(9);
        // The declared type is TEXT, not INTEGER, matching the table's TEXT primary key.
        _columnsSavedItinerary.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The spelling computedRoutedId must match the CREATE statement exactly, not the
        // computedRouteId used by Report.
        _columnsSavedItinerary.put("computedRoutedId", new TableInfo.Column("computedRoutedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedItinerary.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedItinerary.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedItinerary.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedItinerary.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedItinerary.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedItinerary.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedItinerary.put("itinerary_json", new TableInfo.Column("itinerary_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedItinerary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedItinerary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedItinerary = new TableInfo("SavedItinerary", _columnsSavedItinerary, _foreignKeysSavedItinerary, _indicesSavedItinerary);
        final TableInfo _existingSavedItinerary = TableInfo.read(_db, "SavedItinerary");
        if (!_infoSavedItinerary.equals(_existingSavedItinerary)) {
          return new RoomOpenHelper.ValidationResult(false, "SavedItinerary(fr.nornetor.core.itinerary.SavedItinerary).\n"
                  + " Expected:\n" + _infoSavedItinerary + "\n"
                  + " Found:\n" + _existingSavedItinerary);
        }
        // Reached only when all sixteen tables matched. A valid result needs no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4741e42870e8a96148290e02dc65d225", "a23f2b882a4093e212e4d5df191d3702");
    // Uses the application context and database name from the builder configuration, and attaches
    // the RoomOpenHelper callback so the framework's create, upgrade and open events reach the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so the concrete SQLite implementation is
    // chosen there rather than here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes every row from all sixteen cache tables but keeps the tables and room_master_table, so
  // the schema and its stored hash survive. All deletes run in one transaction: if any DELETE
  // throws, setTransactionSuccessful is skipped and endTransaction rolls everything back.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM below block on disk work.
    super.assertNotMainThread();
    // Opens the file if it is not open yet, which can run creation, migration and validation
    // through the delegate first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the RoomDatabase transaction methods instead of _db directly, so Room's own
      // transaction handling and change tracking apply to these deletes.
      super.beginTransaction();
      // DELETE without WHERE empties the table. The order of the sixteen statements does not
      // matter because no foreign keys link these tables.
      _db.execSQL("DELETE FROM `BikeParking`");
      _db.execSQL("DELETE FROM `BikeStation`");
      _db.execSQL("DELETE FROM `BikeStationProvider`");
      _db.execSQL("DELETE FROM `Poi`");
      _db.execSQL("DELETE FROM `PoiCategory`");
      _db.execSQL("DELETE FROM `PoiCategoryComposition`");
      _db.execSQL("DELETE FROM `PoiLabel`");
      _db.execSQL("DELETE FROM `Report`");
      _db.execSQL("DELETE FROM `ReportSource`");
      _db.execSQL("DELETE FROM `ReportType`");
      _db.execSQL("DELETE FROM `Review`");
      _db.execSQL("DELETE FROM `Ride`");
      _db.execSQL("DELETE FROM `RideSet`");
      _db.execSQL("DELETE FROM `RideSetComposition`");
      _db.execSQL("DELETE FROM `RideTheme`");
      _db.execSQL("DELETE FROM `SavedItinerary`");
      // Marks the transaction for commit; it is reached only if every delete above succeeded.
      super.setTransactionSuccessful();
    } finally {
      // The finally block also runs after a failed delete, so the checkpoint and vacuum below
      // follow a rolled-back clear as well.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If this clear ran within an outer transaction
      // that is still open, the vacuum is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are returned to the file system.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells the tracker which tables observers can follow. A table missing from the name list would
  // change without notifying anyone.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no full-text-search tables, and so no shadow tables, are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no database views are declared.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names the same sixteen tables as createAllTables. room_master_table is left out, so writes
    // to it notify no observer.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BikeParking","BikeStation","BikeStationProvider","Poi","PoiCategory","PoiCategoryComposition","PoiLabel","Report","ReportSource","ReportType","Review","Ride","RideSet","RideSetComposition","RideTheme","SavedItinerary");
  }

  // Maps each DAO interface to the converter classes its implementation says it needs. Room checks
  // this map against the converters supplied to the builder and throws if a required one is
  // missing.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Fourteen entries cover the sixteen tables, since the two composition tables have no DAO of
    // their own.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each value comes from the implementation class, so a converter newly needed by a DAO is
    // picked up here without editing this line.
    _typeConvertersMap.put(RoomBikeParkingDao.class, RoomBikeParkingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomBikeStationDao.class, RoomBikeStationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomBikeStationProviderDao.class, RoomBikeStationProviderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomPoiDao.class, RoomPoiDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomPoiCategoryDao.class, RoomPoiCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomPoiLabelDao.class, RoomPoiLabelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomReportDao.class, RoomReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomReportSourceDao.class, RoomReportSourceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomReportTypeDao.class, RoomReportTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomReviewDao.class, RoomReviewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomRideDao.class, RoomRideDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomRideSetDao.class, RoomRideSetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomRideThemeDao.class, RoomRideThemeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomSavedItineraryDao.class, RoomSavedItineraryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so the set is empty and Room expects none from the
  // builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Receives the specs Room built from getRequiredAutoMigrationSpecs, none here.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList with no arguments returns an empty fixed-size list. Moving the file from
    // another version therefore depends on migrations or a destructive fallback configured on the
    // builder.
    return Arrays.asList();
  }

  // Double-checked lazy creation. Once the DAO exists, the unlocked read returns it at once.
  // Otherwise the lock on this database is taken and the field checked again, so two threads
  // racing on the first call still end up with one shared instance.
  @Override
  public RoomBikeParkingDao getBikeParkingDao() {
    // Fast path. Because the field is volatile, a non-null value read here refers to a fully
    // constructed DAO.
    if (_roomBikeParkingDao != null) {
      return _roomBikeParkingDao;
    } else {
      // All fourteen getters lock on this same object, so a first call here briefly waits if
      // another getter is building its DAO at the same moment.
      synchronized(this) {
        // Re-checked under the lock because another thread may have assigned the field between the
        // unlocked read and taking the lock.
        if(_roomBikeParkingDao == null) {
          // The DAO receives this database, through which it reaches the open helper and the
          // invalidation tracker set up above.
          _roomBikeParkingDao = new RoomBikeParkingDao_Impl(this);
        }
        // Returned inside the lock so the caller gets the value this thread wrote or found.
        return _roomBikeParkingDao;
      }
    }
  }

  // Same double-checked creation as getBikeParkingDao, guarding _roomBikeStationDao.
  @Override
  public RoomBikeStationDao getBikeStationDao() {
    if (_roomBikeStationDao != null) {
      return _roomBikeStationDao;
    } else {
      synchronized(this) {
        // Second check under the lock; without it two racing threads could each construct a
        // BikeStation DAO.
        if(_roomBikeStationDao == null) {
          _roomBikeStationDao = new RoomBikeStationDao_Impl(this);
        }
        return _roomBikeStationDao;
      }
    }
  }

  // Built on first call, then returned from the field without locking.
  @Override
  public RoomBikeStationProviderDao getBikeStationProviderDao() {
    if (_roomBikeStationProviderDao != null) {
      return _roomBikeStationProviderDao;
    } else {
      synchronized(this) {
        if(_roomBikeStationProviderDao == null) {
          _roomBikeStationProviderDao = new RoomBikeStationProviderDao_Impl(this);
        }
        return _roomBikeStationProviderDao;
      }
    }
  }

  // Returns the single Poi DAO of this database object, creating it under the shared lock the
  // first time.
  @Override
  public RoomPoiDao getPoiDao() {
    if (_roomPoiDao != null) {
      return _roomPoiDao;
    } else {
      synchronized(this) {
        if(_roomPoiDao == null) {
          _roomPoiDao = new RoomPoiDao_Impl(this);
        }
        return _roomPoiDao;
      }
    }
  }

  // The first call constructs the category DAO. Join rows in PoiCategoryComposition have no getter
  // in this class.
  @Override
  public RoomPoiCategoryDao getPoiCategoryDao() {
    if (_roomPoiCategoryDao != null) {
      return _roomPoiCategoryDao;
    } else {
      synchronized(this) {
        if(_roomPoiCategoryDao == null) {
          _roomPoiCategoryDao = new RoomPoiCategoryDao_Impl(this);
        }
        return _roomPoiCategoryDao;
      }
    }
  }

  // Lazily builds the label DAO with the same locking as the other getters.
  @Override
  public RoomPoiLabelDao getPoiLabelDao() {
    if (_roomPoiLabelDao != null) {
      return _roomPoiLabelDao;
    } else {
      synchronized(this) {
        if(_roomPoiLabelDao == null) {
          _roomPoiLabelDao = new RoomPoiLabelDao_Impl(this);
        }
        return _roomPoiLabelDao;
      }
    }
  }

  // Returns the Report DAO, built on first request and cached in _roomReportDao.
  @Override
  public RoomReportDao getReportDao() {
    if (_roomReportDao != null) {
      return _roomReportDao;
    } else {
      synchronized(this) {
        if(_roomReportDao == null) {
          _roomReportDao = new RoomReportDao_Impl(this);
        }
        return _roomReportDao;
      }
    }
  }

  // Lazy getter for the ReportSource DAO. Once the field is set, it never takes the lock.
  @Override
  public RoomReportSourceDao getReportSourceDao() {
    if (_roomReportSourceDao != null) {
      return _roomReportSourceDao;
    } else {
      synchronized(this) {
        if(_roomReportSourceDao == null) {
          _roomReportSourceDao = new RoomReportSourceDao_Impl(this);
        }
        return _roomReportSourceDao;
      }
    }
  }

  // Lazy getter for the ReportType DAO, locking on this database only while the field is still
  // null.
  @Override
  public RoomReportTypeDao getReportTypeDao() {
    if (_roomReportTypeDao != null) {
      return _roomReportTypeDao;
    } else {
      synchronized(this) {
        if(_roomReportTypeDao == null) {
          _roomReportTypeDao = new RoomReportTypeDao_Impl(this);
        }
        return _roomReportTypeDao;
      }
    }
  }

  // Returns the Review DAO, creating it under the shared lock if no thread has yet.
  @Override
  public RoomReviewDao getReviewDao() {
    if (_roomReviewDao != null) {
      return _roomReviewDao;
    } else {
      synchronized(this) {
        if(_roomReviewDao == null) {
          _roomReviewDao = new RoomReviewDao_Impl(this);
        }
        return _roomReviewDao;
      }
    }
  }

  // Returns the Ride DAO; concurrent first callers all receive the instance written inside the
  // lock.
  @Override
  public RoomRideDao getRideDao() {
    if (_roomRideDao != null) {
      return _roomRideDao;
    } else {
      synchronized(this) {
        if(_roomRideDao == null) {
          _roomRideDao = new RoomRideDao_Impl(this);
        }
        return _roomRideDao;
      }
    }
  }

  // Lazy getter for the RideSet DAO. RideSetComposition rows are not served by a getter of their
  // own here.
  @Override
  public RoomRideSetDao getRideSetDao() {
    if (_roomRideSetDao != null) {
      return _roomRideSetDao;
    } else {
      synchronized(this) {
        if(_roomRideSetDao == null) {
          _roomRideSetDao = new RoomRideSetDao_Impl(this);
        }
        return _roomRideSetDao;
      }
    }
  }

  // Lazy getter for the RideTheme DAO, following the same check, lock and re-check steps.
  @Override
  public RoomRideThemeDao getRideThemeDao() {
    if (_roomRideThemeDao != null) {
      return _roomRideThemeDao;
    } else {
      synchronized(this) {
        if(_roomRideThemeDao == null) {
          _roomRideThemeDao = new RoomRideThemeDao_Impl(this);
        }
        return _roomRideThemeDao;
      }
    }
  }

  // Last getter, for saved itineraries. Like the rest, it builds its DAO once per database object
  // and then reuses it.
  @Override
  public RoomSavedItineraryDao getSavedItineraryDao() {
    if (_roomSavedItineraryDao != null) {
      return _roomSavedItineraryDao;
    } else {
      synchronized(this) {
        if(_roomSavedItineraryDao == null) {
          _roomSavedItineraryDao = new RoomSavedItineraryDao_Impl(this);
        }
        return _roomSavedItineraryDao;
      }
    }
  }
}
