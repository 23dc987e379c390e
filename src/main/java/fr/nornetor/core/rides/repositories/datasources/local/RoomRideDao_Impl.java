/*
 * Stores Ride objects in a SQLite table named Ride through Room and reads them back. Rides go in
 * through a 35-column insert statement, and every read path turns cursor rows back into Ride
 * objects. The constructor builds the insert adapter and a shared delete statement once against
 * the given database, and every method then works on that same database. Columns that are neither
 * plain numbers nor plain strings pass through one converter field per kind: getDBValue on the way
 * in, getModelValue on the way out, with the same converter instances shared by all methods. Each
 * read acquires a pooled query, binds its arguments in placeholder order, walks the cursor, and
 * closes the cursor and releases the query in a finally block. Writes run inside a transaction
 * that is marked successful only after the statement has finished.
 */
package fr.nornetor.core.rides.repositories.datasources.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.common.AreaWide;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.MediaList;
import fr.nornetor.core.common.PhotoList;
import fr.nornetor.core.common.localdatasource.room.converters.AreaWideRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.DateTimeRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.GeoMultiLineStringRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.GeoPointRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.IdListRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.MediaListRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.PhotoListRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.RideDifficultyRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.RideStepListRoomConverter;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideDifficulty;
import fr.nornetor.core.rides.RideStepList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Implements RoomRideDao against one RoomDatabase and keeps no rows in memory, so every call reads
 * or writes the database directly. Its only state is the database, the two reusable statements and
 * the converter instances, all final and set during construction.
 */
public final class RoomRideDao_Impl implements RoomRideDao {
  /**
   * Database that every statement and query in this class runs against. It also provides the
   * transactions used by insert and removeAll, and the not-in-suspending-transaction check that
   * each method makes before touching the database.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert call. For each Ride it binds all 35
   * columns in the order given by createQuery, then runs the INSERT OR IGNORE statement.
   */
  public final EntityInsertionAdapter __insertionAdapterOfRide;

  /**
   * Shared DELETE statement used only by removeAll. Each acquire must be matched by a release so
   * that the compiled statement can be handed out again on the next call.
   */
  public final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  /**
   * The converter fields are created together with the DAO and reused by every read and write.
   * Each converter pairs getDBValue, which turns a model value into the String stored in the
   * column, with getModelValue, which turns the stored String, possibly null, back into the model
   * value.
   */
  public final GeoMultiLineStringRoomConverter __geoMultiLineStringRoomConverter = new GeoMultiLineStringRoomConverter();

  public final RideDifficultyRoomConverter __rideDifficultyRoomConverter = new RideDifficultyRoomConverter();

  public final AreaWideRoomConverter __areaWideRoomConverter = new AreaWideRoomConverter();

  /**
   * This single instance serves three columns: geoPointA, geoPointB and geoPointCenter. All three
   * are written and read through the same pair of methods.
   */
  public final GeoPointRoomConverter __geoPointRoomConverter = new GeoPointRoomConverter();

  /**
   * Shared by the themes and pois columns, which are both IdList values stored as strings.
   */
  public final IdListRoomConverter __idListRoomConverter = new IdListRoomConverter();

  public final PhotoListRoomConverter __photoListRoomConverter = new PhotoListRoomConverter();

  public final RideStepListRoomConverter __rideStepListRoomConverter = new RideStepListRoomConverter();

  public final MediaListRoomConverter __mediaListRoomConverter = new MediaListRoomConverter();

  /**
   * The updated DateTime is written to and read from a string column through this converter. It is
   * the last column in every full read and in the insert.
   */
  public final DateTimeRoomConverter __dateTimeRoomConverter = new DateTimeRoomConverter();

  /**
   * Creates the insert adapter and the delete statement against __db. The createQuery methods only
   * supply SQL text, which Room compiles when a statement is first acquired, so nothing runs
   * against the database during construction.
   */
  public RoomRideDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRide = new EntityInsertionAdapter<Ride>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips any row that would break a table constraint and keeps the stored
        // row unchanged, so an existing ride is never overwritten by this statement. The 35 column
        // names and the 35 placeholders are listed in the same order, and bind below must number
        // its arguments to match that order.
        return "INSERT OR IGNORE INTO `Ride` (`id`,`latitudeCenter`,`longitudeCenter`,`latitudeA`,`longitudeA`,`latitudeB`,`longitudeB`,`titleSanitized`,`geometryCondensed`,`difficulty`,`distance`,`duration`,`title`,`description`,`isLoop`,`isHighlighted`,`urlDetails`,`themePrimaryColor`,`themeSecondaryColor`,`icon`,`areaWide`,`geoPointATitle`,`geoPointA`,`geoPointBTitle`,`geoPointB`,`geoPointCenter`,`routeAToB`,`routeBToA`,`routeDuration`,`themes`,`pois`,`photos`,`steps`,`medias`,`updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ride value) {
        // Placeholder numbers start at 1, so the nth column in the list above is bound at index n.
        // For example, title is the 13th column and goes to index 13, and updated is the 35th and
        // last. Reordering either the column list or these calls without the other would put
        // values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // The coordinates, distance, duration and routeDuration come from primitive getters and
        // are bound directly with no null check. Only reference-typed fields take the bindNull
        // branch.
        stmt.bindDouble(2, value.getLatitudeCenter());
        stmt.bindDouble(3, value.getLongitudeCenter());
        stmt.bindDouble(4, value.getLatitudeA());
        stmt.bindDouble(5, value.getLongitudeA());
        stmt.bindDouble(6, value.getLatitudeB());
        stmt.bindDouble(7, value.getLongitudeB());
        // A nullable string field binds SQL NULL instead of text, so bindString is only ever
        // called with a real value. The same pattern repeats for title, description, urlDetails,
        // both theme colors, icon, both point titles and both route strings.
        if (value.getTitleSanitized() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitleSanitized());
        }
        // For converted fields the converter's String result is tested, not the source field.
        // Whatever getDBValue returns therefore decides between NULL and text in the column.
        final String _tmp = __geoMultiLineStringRoomConverter.getDBValue(value.getGeometryCondensed());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1 = __rideDifficultyRoomConverter.getDBValue(value.getDifficulty());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        stmt.bindLong(11, value.getDistance());
        stmt.bindLong(12, value.getDuration());
        if (value.getTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        // Booleans are stored as 1 or 0. The read paths map any nonzero integer back to true.
        final int _tmp_2 = value.isLoop() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3 = value.isHighlighted() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        if (value.getUrlDetails() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUrlDetails());
        }
        if (value.getThemePrimaryColor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getThemePrimaryColor());
        }
        if (value.getThemeSecondaryColor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getThemeSecondaryColor());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIcon());
        }
        final String _tmp_4 = __areaWideRoomConverter.getDBValue(value.getAreaWide());
        if (_tmp_4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_4);
        }
        if (value.getGeoPointATitle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getGeoPointATitle());
        }
        // The same converter writes geoPointA, geoPointB and geoPointCenter, at indexes 23, 25 and
        // 26. Each result gets its own null check.
        final String _tmp_5 = __geoPointRoomConverter.getDBValue(value.getGeoPointA());
        if (_tmp_5 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_5);
        }
        if (value.getGeoPointBTitle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGeoPointBTitle());
        }
        final String _tmp_6 = __geoPointRoomConverter.getDBValue(value.getGeoPointB());
        if (_tmp_6 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_6);
        }
        final String _tmp_7 = __geoPointRoomConverter.getDBValue(value.getGeoPointCenter());
        if (_tmp_7 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_7);
        }
        if (value.getRouteAToB() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRouteAToB());
        }
        if (value.getRouteBToA() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRouteBToA());
        }
        // routeDuration is bound as a long here and read back with getInt in every reader. A
        // stored value outside the int range would therefore not come back unchanged.
        stmt.bindLong(29, value.getRouteDuration());
        // Themes and pois both go through the IdList converter, at indexes 30 and 31.
        final String _tmp_8 = __idListRoomConverter.getDBValue(value.getThemes());
        if (_tmp_8 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_8);
        }
        final String _tmp_9 = __idListRoomConverter.getDBValue(value.getPois());
        if (_tmp_9 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_9);
        }
        final String _tmp_10 = __photoListRoomConverter.getDBValue(value.getPhotos());
        if (_tmp_10 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_10);
        }
        final String _tmp_11 = __rideStepListRoomConverter.getDBValue(value.getSteps());
        if (_tmp_11 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_11);
        }
        final String _tmp_12 = __mediaListRoomConverter.getDBValue(value.getMedias());
        if (_tmp_12 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_12);
        }
        // updated is bound at 35, matching the final placeholder. If a column were added, both the
        // count of placeholders and this numbering would have to grow together.
        final String _tmp_13 = __dateTimeRoomConverter.getDBValue(value.getUpdated());
        if (_tmp_13 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_13);
        }
      }
    };
    // DELETE with no WHERE clause, so every ride row is removed.
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Ride";
        return _query;
      }
    };
  }

  /**
   * Inserts every given ride inside a single transaction. If any row throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back all rows of this call. Rows
   * dropped by INSERT OR IGNORE do not throw, so they do not cancel the others. An empty argument
   * list opens and commits an empty transaction.
   */
  @Override
  public void insert(final Ride... rides) {
    // The check runs before beginTransaction, so a call from the wrong context fails without
    // leaving a transaction open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRide.insert(rides);
      // Marking the transaction successful as the last step in the try block is what lets
      // endTransaction commit rather than roll back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the Ride table inside a transaction. The number of deleted rows returned by
   * executeUpdateDelete is not passed on.
   */
  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction. The shared statement is therefore returned to the pool even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  /**
   * Reads every row of the table and builds a full Ride from each one. Rows come in whatever order
   * SQLite returns them, since the query has no ORDER BY. An empty table gives an empty list, not
   * null.
   */
  @Override
  public List<Ride> all() {
    final String _sql = "SELECT * FROM Ride";
    // Pooled query with zero argument slots. It is released exactly once, in the finally block,
    // and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs before the query opens a cursor, so a call from the wrong context fails without leaving
    // a cursor to close.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil for a plain cursor rather than a copied one, and null passes no
    // cancellation signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop, so the mapping does not
      // depend on the column order that SELECT * produces. A missing column throws
      // IllegalArgumentException here rather than producing a partly filled Ride.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitudeCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCenter");
      final int _cursorIndexOfLongitudeCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCenter");
      final int _cursorIndexOfLatitudeA = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeA");
      final int _cursorIndexOfLongitudeA = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeA");
      final int _cursorIndexOfLatitudeB = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeB");
      final int _cursorIndexOfLongitudeB = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeB");
      final int _cursorIndexOfTitleSanitized = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSanitized");
      final int _cursorIndexOfGeometryCondensed = CursorUtil.getColumnIndexOrThrow(_cursor, "geometryCondensed");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoop");
      final int _cursorIndexOfIsHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "isHighlighted");
      final int _cursorIndexOfUrlDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "urlDetails");
      final int _cursorIndexOfThemePrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "themePrimaryColor");
      final int _cursorIndexOfThemeSecondaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "themeSecondaryColor");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfAreaWide = CursorUtil.getColumnIndexOrThrow(_cursor, "areaWide");
      final int _cursorIndexOfGeoPointATitle = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointATitle");
      final int _cursorIndexOfGeoPointA = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointA");
      final int _cursorIndexOfGeoPointBTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointBTitle");
      final int _cursorIndexOfGeoPointB = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointB");
      final int _cursorIndexOfGeoPointCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointCenter");
      final int _cursorIndexOfRouteAToB = CursorUtil.getColumnIndexOrThrow(_cursor, "routeAToB");
      final int _cursorIndexOfRouteBToA = CursorUtil.getColumnIndexOrThrow(_cursor, "routeBToA");
      final int _cursorIndexOfRouteDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "routeDuration");
      final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
      final int _cursorIndexOfPois = CursorUtil.getColumnIndexOrThrow(_cursor, "pois");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfMedias = CursorUtil.getColumnIndexOrThrow(_cursor, "medias");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      // The initial capacity is the cursor's row count, so the list does not need to grow while
      // rows are added.
      final List<Ride> _result = new ArrayList<Ride>(_cursor.getCount());
      // The cursor starts before the first row. moveToNext therefore visits each row once and
      // returns false after the last one, which ends the loop.
      while (_cursor.moveToNext()) {
        final Ride _item;
        final long _tmpId;
        // Primitive columns are read directly. A NULL stored in one of them reads as 0 through
        // getLong, getDouble or getInt on Android cursors, so such a ride would come back with 0
        // rather than failing.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpLatitudeCenter;
        _tmpLatitudeCenter = _cursor.getDouble(_cursorIndexOfLatitudeCenter);
        final double _tmpLongitudeCenter;
        _tmpLongitudeCenter = _cursor.getDouble(_cursorIndexOfLongitudeCenter);
        final double _tmpLatitudeA;
        _tmpLatitudeA = _cursor.getDouble(_cursorIndexOfLatitudeA);
        final double _tmpLongitudeA;
        _tmpLongitudeA = _cursor.getDouble(_cursorIndexOfLongitudeA);
        final double _tmpLatitudeB;
        _tmpLatitudeB = _cursor.getDouble(_cursorIndexOfLatitudeB);
        final double _tmpLongitudeB;
        _tmpLongitudeB = _cursor.getDouble(_cursorIndexOfLongitudeB);
        final String _tmpTitleSanitized;
        // isNull is checked first, so an empty column stays null in the Ride instead of being read
        // as text.
        if (_cursor.isNull(_cursorIndexOfTitleSanitized)) {
          _tmpTitleSanitized = null;
        } else {
          _tmpTitleSanitized = _cursor.getString(_cursorIndexOfTitleSanitized);
        }
        // Converted columns read the raw string, or null, and always hand it to the converter. The
        // converter alone decides what a NULL column becomes in the model.
        final ArrayList<ArrayList<GeoPoint>> _tmpGeometryCondensed;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGeometryCondensed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGeometryCondensed);
        }
        // The converter rebuilds the nested list of points from the stored string. Its result type
        // is the ArrayList of ArrayList of GeoPoint passed straight to Ride.
        _tmpGeometryCondensed = __geoMultiLineStringRoomConverter.getModelValue(_tmp);
        final RideDifficulty _tmpDifficulty;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDifficulty)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDifficulty);
        }
        // Difficulty is stored as a string and mapped back to a RideDifficulty by the converter.
        _tmpDifficulty = __rideDifficultyRoomConverter.getModelValue(_tmp_1);
        final int _tmpDistance;
        // distance and duration are read as int although the insert binds them with bindLong.
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsLoop;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoop);
        // Any nonzero value maps to true: 1 and 2 both give true, and only 0 gives false.
        _tmpIsLoop = _tmp_2 != 0;
        final boolean _tmpIsHighlighted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsHighlighted);
        _tmpIsHighlighted = _tmp_3 != 0;
        final String _tmpUrlDetails;
        if (_cursor.isNull(_cursorIndexOfUrlDetails)) {
          _tmpUrlDetails = null;
        } else {
          _tmpUrlDetails = _cursor.getString(_cursorIndexOfUrlDetails);
        }
        final String _tmpThemePrimaryColor;
        if (_cursor.isNull(_cursorIndexOfThemePrimaryColor)) {
          _tmpThemePrimaryColor = null;
        } else {
          _tmpThemePrimaryColor = _cursor.getString(_cursorIndexOfThemePrimaryColor);
        }
        final String _tmpThemeSecondaryColor;
        if (_cursor.isNull(_cursorIndexOfThemeSecondaryColor)) {
          _tmpThemeSecondaryColor = null;
        } else {
          _tmpThemeSecondaryColor = _cursor.getString(_cursorIndexOfThemeSecondaryColor);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final AreaWide _tmpAreaWide;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAreaWide)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAreaWide);
        }
        // areaWide comes back through its converter, in the same way it was written at index 21.
        _tmpAreaWide = __areaWideRoomConverter.getModelValue(_tmp_4);
        final String _tmpGeoPointATitle;
        if (_cursor.isNull(_cursorIndexOfGeoPointATitle)) {
          _tmpGeoPointATitle = null;
        } else {
          _tmpGeoPointATitle = _cursor.getString(_cursorIndexOfGeoPointATitle);
        }
        final GeoPoint _tmpGeoPointA;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfGeoPointA)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfGeoPointA);
        }
        // The same GeoPoint converter decodes A here and then B and the center below, each from
        // its own column.
        _tmpGeoPointA = __geoPointRoomConverter.getModelValue(_tmp_5);
        final String _tmpGeoPointBTitle;
        if (_cursor.isNull(_cursorIndexOfGeoPointBTitle)) {
          _tmpGeoPointBTitle = null;
        } else {
          _tmpGeoPointBTitle = _cursor.getString(_cursorIndexOfGeoPointBTitle);
        }
        final GeoPoint _tmpGeoPointB;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfGeoPointB)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfGeoPointB);
        }
        _tmpGeoPointB = __geoPointRoomConverter.getModelValue(_tmp_6);
        final GeoPoint _tmpGeoPointCenter;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfGeoPointCenter)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfGeoPointCenter);
        }
        _tmpGeoPointCenter = __geoPointRoomConverter.getModelValue(_tmp_7);
        final String _tmpRouteAToB;
        if (_cursor.isNull(_cursorIndexOfRouteAToB)) {
          _tmpRouteAToB = null;
        } else {
          _tmpRouteAToB = _cursor.getString(_cursorIndexOfRouteAToB);
        }
        final String _tmpRouteBToA;
        if (_cursor.isNull(_cursorIndexOfRouteBToA)) {
          _tmpRouteBToA = null;
        } else {
          _tmpRouteBToA = _cursor.getString(_cursorIndexOfRouteBToA);
        }
        final int _tmpRouteDuration;
        // routeDuration is read as int, matching the int field passed to Ride.
        _tmpRouteDuration = _cursor.getInt(_cursorIndexOfRouteDuration);
        final IdList _tmpThemes;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfThemes)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfThemes);
        }
        // themes and pois are decoded by the same IdList converter from their own columns.
        _tmpThemes = __idListRoomConverter.getModelValue(_tmp_8);
        final IdList _tmpPois;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPois)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPois);
        }
        _tmpPois = __idListRoomConverter.getModelValue(_tmp_9);
        final PhotoList _tmpPhotos;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfPhotos)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfPhotos);
        }
        _tmpPhotos = __photoListRoomConverter.getModelValue(_tmp_10);
        final RideStepList _tmpSteps;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfSteps)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfSteps);
        }
        _tmpSteps = __rideStepListRoomConverter.getModelValue(_tmp_11);
        final MediaList _tmpMedias;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfMedias)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfMedias);
        }
        _tmpMedias = __mediaListRoomConverter.getModelValue(_tmp_12);
        final DateTime _tmpUpdated;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfUpdated);
        }
        // updated is decoded last. With the other values it completes the 35 values that Ride's
        // constructor takes.
        _tmpUpdated = __dateTimeRoomConverter.getModelValue(_tmp_13);
        // The constructor arguments follow the table's column order. Any change to Ride's
        // constructor has to be made here and in the other three readers that build a full Ride.
        _item = new Ride(_tmpId,_tmpLatitudeCenter,_tmpLongitudeCenter,_tmpLatitudeA,_tmpLongitudeA,_tmpLatitudeB,_tmpLongitudeB,_tmpTitleSanitized,_tmpGeometryCondensed,_tmpDifficulty,_tmpDistance,_tmpDuration,_tmpTitle,_tmpDescription,_tmpIsLoop,_tmpIsHighlighted,_tmpUrlDetails,_tmpThemePrimaryColor,_tmpThemeSecondaryColor,_tmpIcon,_tmpAreaWide,_tmpGeoPointATitle,_tmpGeoPointA,_tmpGeoPointBTitle,_tmpGeoPointB,_tmpGeoPointCenter,_tmpRouteAToB,_tmpRouteBToA,_tmpRouteDuration,_tmpThemes,_tmpPois,_tmpPhotos,_tmpSteps,_tmpMedias,_tmpUpdated);
        // Rows are appended in cursor order, so the list keeps the database's row order.
        _result.add(_item);
      }
      // Returning inside the try still runs the finally block, so the cursor is closed before the
      // caller gets the list.
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both steps run even when a converter
      // throws partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one ride using only 21 of the columns. The other Ride fields arrive as null. Returns
   * null when no row has the given id.
   */
  @Override
  public Ride getSimplified(final long rideId) {
    // The explicit column list fixes cursor positions 0 to 20 in this order, and the reads below
    // index them by number, not by name. In this list latitudeB comes before longitudeA. Any edit
    // to the SELECT must shift the numeric reads to match.
    final String _sql = "SELECT id, distance, duration, title, isLoop, geoPointATitle, geoPointA, geoPointBTitle, geoPointB, geoPointCenter, themes ,photos, latitudeCenter, longitudeCenter, latitudeA, latitudeB, longitudeA, longitudeB, isHighlighted, routeDuration, updated FROM Ride WHERE id = ?";
    // One argument slot, filled with the id at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long to the single placeholder in the WHERE clause.
    _statement.bindLong(_argIndex, rideId);
    __db.assertNotSuspendingTransaction();
    // Same cursor options as the other reads: a plain cursor and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Ride _result;
      // moveToFirst returns false on an empty result, which leads to the null branch. If several
      // rows shared the id, only the first would be used.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        // Positional reads follow the select list: 0 is id, 1 distance, 2 duration, 3 title and 4
        // isLoop.
        _tmpId = _cursor.getLong(0);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(1);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(2);
        final String _tmpTitle;
        // Title may be NULL, so it is checked before reading, as in the full readers.
        if (_cursor.isNull(3)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(3);
        }
        final boolean _tmpIsLoop;
        final int _tmp;
        _tmp = _cursor.getInt(4);
        // As elsewhere, any nonzero isLoop value gives true.
        _tmpIsLoop = _tmp != 0;
        final String _tmpGeoPointATitle;
        if (_cursor.isNull(5)) {
          _tmpGeoPointATitle = null;
        } else {
          _tmpGeoPointATitle = _cursor.getString(5);
        }
        final GeoPoint _tmpGeoPointA;
        final String _tmp_1;
        if (_cursor.isNull(6)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(6);
        }
        // Position 6 holds geoPointA. Positions 8 and 9 hold geoPointB and geoPointCenter, and all
        // three go through the same converter.
        _tmpGeoPointA = __geoPointRoomConverter.getModelValue(_tmp_1);
        final String _tmpGeoPointBTitle;
        if (_cursor.isNull(7)) {
          _tmpGeoPointBTitle = null;
        } else {
          _tmpGeoPointBTitle = _cursor.getString(7);
        }
        final GeoPoint _tmpGeoPointB;
        final String _tmp_2;
        if (_cursor.isNull(8)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(8);
        }
        _tmpGeoPointB = __geoPointRoomConverter.getModelValue(_tmp_2);
        final GeoPoint _tmpGeoPointCenter;
        final String _tmp_3;
        if (_cursor.isNull(9)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(9);
        }
        _tmpGeoPointCenter = __geoPointRoomConverter.getModelValue(_tmp_3);
        final IdList _tmpThemes;
        final String _tmp_4;
        if (_cursor.isNull(10)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(10);
        }
        // themes is at position 10 and photos at 11, the only list columns this method loads.
        _tmpThemes = __idListRoomConverter.getModelValue(_tmp_4);
        final PhotoList _tmpPhotos;
        final String _tmp_5;
        if (_cursor.isNull(11)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(11);
        }
        // Photos are decoded by the PhotoList converter. pois, steps and medias are not selected
        // and stay null.
        _tmpPhotos = __photoListRoomConverter.getModelValue(_tmp_5);
        final double _tmpLatitudeCenter;
        // Positions 12 to 17 are latitudeCenter, longitudeCenter, latitudeA, latitudeB, longitudeA
        // and longitudeB.
        _tmpLatitudeCenter = _cursor.getDouble(12);
        final double _tmpLongitudeCenter;
        _tmpLongitudeCenter = _cursor.getDouble(13);
        final double _tmpLatitudeA;
        _tmpLatitudeA = _cursor.getDouble(14);
        final double _tmpLatitudeB;
        // Position 15 is latitudeB, because the SELECT lists latitudeB before longitudeA.
        _tmpLatitudeB = _cursor.getDouble(15);
        final double _tmpLongitudeA;
        // Position 16 is longitudeA and position 17 is longitudeB.
        _tmpLongitudeA = _cursor.getDouble(16);
        final double _tmpLongitudeB;
        _tmpLongitudeB = _cursor.getDouble(17);
        final boolean _tmpIsHighlighted;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(18);
        // Position 18 is isHighlighted, with the same nonzero-means-true rule.
        _tmpIsHighlighted = _tmp_6 != 0;
        final int _tmpRouteDuration;
        _tmpRouteDuration = _cursor.getInt(19);
        final DateTime _tmpUpdated;
        final String _tmp_7;
        if (_cursor.isNull(20)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(20);
        }
        // Position 20 is updated, the last selected column.
        _tmpUpdated = __dateTimeRoomConverter.getModelValue(_tmp_7);
        // The columns that are not selected reach Ride as null: titleSanitized, geometryCondensed,
        // difficulty, description, urlDetails, both theme colors, icon, areaWide, both route
        // strings, pois, steps and medias. Callers that need any of these must use get instead.
        _result = new Ride(_tmpId,_tmpLatitudeCenter,_tmpLongitudeCenter,_tmpLatitudeA,_tmpLongitudeA,_tmpLatitudeB,_tmpLongitudeB,null,null,null,_tmpDistance,_tmpDuration,_tmpTitle,null,_tmpIsLoop,_tmpIsHighlighted,null,null,null,null,null,_tmpGeoPointATitle,_tmpGeoPointA,_tmpGeoPointBTitle,_tmpGeoPointB,_tmpGeoPointCenter,null,null,_tmpRouteDuration,_tmpThemes,null,_tmpPhotos,null,null,_tmpUpdated);
      } else {
        // No row matched the id, so the caller receives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether a Ride, null or an exception comes
      // out.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the complete row for one id. Returns a fully built Ride, or null when no row has that
   * id.
   */
  @Override
  public Ride get(final long rideId) {
    // SELECT * is used, so columns are found by name below rather than by position.
    final String _sql = "SELECT * FROM Ride WHERE id = ?";
    // One argument slot, for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id to the only placeholder.
    _statement.bindLong(_argIndex, rideId);
    __db.assertNotSuspendingTransaction();
    // Plain cursor, no cancellation signal, as in all().
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The name lookups happen before moveToFirst, so a missing column throws even when no row
      // matches the id.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitudeCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCenter");
      final int _cursorIndexOfLongitudeCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCenter");
      final int _cursorIndexOfLatitudeA = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeA");
      final int _cursorIndexOfLongitudeA = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeA");
      final int _cursorIndexOfLatitudeB = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeB");
      final int _cursorIndexOfLongitudeB = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeB");
      final int _cursorIndexOfTitleSanitized = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSanitized");
      final int _cursorIndexOfGeometryCondensed = CursorUtil.getColumnIndexOrThrow(_cursor, "geometryCondensed");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoop");
      final int _cursorIndexOfIsHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "isHighlighted");
      final int _cursorIndexOfUrlDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "urlDetails");
      final int _cursorIndexOfThemePrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "themePrimaryColor");
      final int _cursorIndexOfThemeSecondaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "themeSecondaryColor");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfAreaWide = CursorUtil.getColumnIndexOrThrow(_cursor, "areaWide");
      final int _cursorIndexOfGeoPointATitle = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointATitle");
      final int _cursorIndexOfGeoPointA = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointA");
      final int _cursorIndexOfGeoPointBTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointBTitle");
      final int _cursorIndexOfGeoPointB = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointB");
      final int _cursorIndexOfGeoPointCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointCenter");
      final int _cursorIndexOfRouteAToB = CursorUtil.getColumnIndexOrThrow(_cursor, "routeAToB");
      final int _cursorIndexOfRouteBToA = CursorUtil.getColumnIndexOrThrow(_cursor, "routeBToA");
      final int _cursorIndexOfRouteDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "routeDuration");
      final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
      final int _cursorIndexOfPois = CursorUtil.getColumnIndexOrThrow(_cursor, "pois");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfMedias = CursorUtil.getColumnIndexOrThrow(_cursor, "medias");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      // Assigned exactly once on either branch, which the final declaration requires.
      final Ride _result;
      // An empty result leads to the null branch. With more than one matching row, only the first
      // is mapped.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        // The per-column reads repeat the rules of all(): primitives read directly, nullable
        // strings checked with isNull, converted columns passed to their converter even when null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpLatitudeCenter;
        _tmpLatitudeCenter = _cursor.getDouble(_cursorIndexOfLatitudeCenter);
        final double _tmpLongitudeCenter;
        _tmpLongitudeCenter = _cursor.getDouble(_cursorIndexOfLongitudeCenter);
        final double _tmpLatitudeA;
        _tmpLatitudeA = _cursor.getDouble(_cursorIndexOfLatitudeA);
        final double _tmpLongitudeA;
        _tmpLongitudeA = _cursor.getDouble(_cursorIndexOfLongitudeA);
        final double _tmpLatitudeB;
        _tmpLatitudeB = _cursor.getDouble(_cursorIndexOfLatitudeB);
        final double _tmpLongitudeB;
        _tmpLongitudeB = _cursor.getDouble(_cursorIndexOfLongitudeB);
        final String _tmpTitleSanitized;
        if (_cursor.isNull(_cursorIndexOfTitleSanitized)) {
          _tmpTitleSanitized = null;
        } else {
          _tmpTitleSanitized = _cursor.getString(_cursorIndexOfTitleSanitized);
        }
        final ArrayList<ArrayList<GeoPoint>> _tmpGeometryCondensed;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGeometryCondensed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGeometryCondensed);
        }
        // The geometry column is decoded in full here, unlike getSimplified, which skips it.
        _tmpGeometryCondensed = __geoMultiLineStringRoomConverter.getModelValue(_tmp);
        final RideDifficulty _tmpDifficulty;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDifficulty)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDifficulty);
        }
        _tmpDifficulty = __rideDifficultyRoomConverter.getModelValue(_tmp_1);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsLoop;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoop);
        // Nonzero gives true for isLoop and, just below, for isHighlighted.
        _tmpIsLoop = _tmp_2 != 0;
        final boolean _tmpIsHighlighted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsHighlighted);
        _tmpIsHighlighted = _tmp_3 != 0;
        final String _tmpUrlDetails;
        if (_cursor.isNull(_cursorIndexOfUrlDetails)) {
          _tmpUrlDetails = null;
        } else {
          _tmpUrlDetails = _cursor.getString(_cursorIndexOfUrlDetails);
        }
        final String _tmpThemePrimaryColor;
        if (_cursor.isNull(_cursorIndexOfThemePrimaryColor)) {
          _tmpThemePrimaryColor = null;
        } else {
          _tmpThemePrimaryColor = _cursor.getString(_cursorIndexOfThemePrimaryColor);
        }
        final String _tmpThemeSecondaryColor;
        if (_cursor.isNull(_cursorIndexOfThemeSecondaryColor)) {
          _tmpThemeSecondaryColor = null;
        } else {
          _tmpThemeSecondaryColor = _cursor.getString(_cursorIndexOfThemeSecondaryColor);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final AreaWide _tmpAreaWide;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAreaWide)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAreaWide);
        }
        _tmpAreaWide = __areaWideRoomConverter.getModelValue(_tmp_4);
        final String _tmpGeoPointATitle;
        if (_cursor.isNull(_cursorIndexOfGeoPointATitle)) {
          _tmpGeoPointATitle = null;
        } else {
          _tmpGeoPointATitle = _cursor.getString(_cursorIndexOfGeoPointATitle);
        }
        final GeoPoint _tmpGeoPointA;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfGeoPointA)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfGeoPointA);
        }
        // A, B and the center points all go through the one shared GeoPoint converter.
        _tmpGeoPointA = __geoPointRoomConverter.getModelValue(_tmp_5);
        final String _tmpGeoPointBTitle;
        if (_cursor.isNull(_cursorIndexOfGeoPointBTitle)) {
          _tmpGeoPointBTitle = null;
        } else {
          _tmpGeoPointBTitle = _cursor.getString(_cursorIndexOfGeoPointBTitle);
        }
        final GeoPoint _tmpGeoPointB;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfGeoPointB)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfGeoPointB);
        }
        _tmpGeoPointB = __geoPointRoomConverter.getModelValue(_tmp_6);
        final GeoPoint _tmpGeoPointCenter;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfGeoPointCenter)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfGeoPointCenter);
        }
        _tmpGeoPointCenter = __geoPointRoomConverter.getModelValue(_tmp_7);
        final String _tmpRouteAToB;
        if (_cursor.isNull(_cursorIndexOfRouteAToB)) {
          _tmpRouteAToB = null;
        } else {
          _tmpRouteAToB = _cursor.getString(_cursorIndexOfRouteAToB);
        }
        final String _tmpRouteBToA;
        if (_cursor.isNull(_cursorIndexOfRouteBToA)) {
          _tmpRouteBToA = null;
        } else {
          _tmpRouteBToA = _cursor.getString(_cursorIndexOfRouteBToA);
        }
        final int _tmpRouteDuration;
        _tmpRouteDuration = _cursor.getInt(_cursorIndexOfRouteDuration);
        final IdList _tmpThemes;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfThemes)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfThemes);
        }
        // All list columns are decoded here: themes, pois, photos, steps and medias.
        _tmpThemes = __idListRoomConverter.getModelValue(_tmp_8);
        final IdList _tmpPois;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPois)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPois);
        }
        _tmpPois = __idListRoomConverter.getModelValue(_tmp_9);
        final PhotoList _tmpPhotos;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfPhotos)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfPhotos);
        }
        _tmpPhotos = __photoListRoomConverter.getModelValue(_tmp_10);
        final RideStepList _tmpSteps;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfSteps)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfSteps);
        }
        _tmpSteps = __rideStepListRoomConverter.getModelValue(_tmp_11);
        final MediaList _tmpMedias;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfMedias)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfMedias);
        }
        _tmpMedias = __mediaListRoomConverter.getModelValue(_tmp_12);
        final DateTime _tmpUpdated;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfUpdated);
        }
        _tmpUpdated = __dateTimeRoomConverter.getModelValue(_tmp_13);
        // Same 35-argument order as in all(), so every field is filled from its own column.
        _result = new Ride(_tmpId,_tmpLatitudeCenter,_tmpLongitudeCenter,_tmpLatitudeA,_tmpLongitudeA,_tmpLatitudeB,_tmpLongitudeB,_tmpTitleSanitized,_tmpGeometryCondensed,_tmpDifficulty,_tmpDistance,_tmpDuration,_tmpTitle,_tmpDescription,_tmpIsLoop,_tmpIsHighlighted,_tmpUrlDetails,_tmpThemePrimaryColor,_tmpThemeSecondaryColor,_tmpIcon,_tmpAreaWide,_tmpGeoPointATitle,_tmpGeoPointA,_tmpGeoPointBTitle,_tmpGeoPointB,_tmpGeoPointCenter,_tmpRouteAToB,_tmpRouteBToA,_tmpRouteDuration,_tmpThemes,_tmpPois,_tmpPhotos,_tmpSteps,_tmpMedias,_tmpUpdated);
      } else {
        // No row matched the id, so null is returned.
        _result = null;
      }
      // The finally block below runs before the value reaches the caller.
      return _result;
    } finally {
      // Cleanup happens in the same order as the other reads: close the cursor, then release the
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rides with at least one of three points (center, A or B) strictly inside the given
   * box. The three tests are joined with OR in one WHERE clause, so a ride appears once even if
   * several of its points are inside. Example: with latitude 48.0 to 49.0 and longitude 2.0 to
   * 3.0, a ride centered at (48.5, 3.5) fails on longitude. It is still returned if its A point is
   * at (48.2, 2.9).
   */
  @Override
  public List<Ride> inBounds(final double maxLatitude, final double minLatitude,
      final double maxLongitude, final double minLongitude) {
    // Every comparison is strict. A point lying exactly on an edge, such as latitude equal to
    // maxLatitude, does not count as inside. If minLongitude is not below maxLongitude, no point
    // can satisfy both longitude tests, and the same holds for latitude.
    final String _sql = "SELECT * FROM Ride WHERE (latitudeCenter < ? AND longitudeCenter< ? AND latitudeCenter > ? AND longitudeCenter >?) OR (latitudeA < ? AND longitudeA <? AND latitudeA > ? AND longitudeA > ?) OR (latitudeB < ? AND longitudeB < ? AND latitudeB > ? AND longitudeB > ?)";
    // Twelve argument slots: four per point group.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    int _argIndex = 1;
    // Within each group the binding order is maxLatitude, maxLongitude, minLatitude, minLongitude.
    // This differs from the parameter order (maxLatitude, minLatitude, maxLongitude,
    // minLongitude), so the pairing has to be kept when the SQL is edited.
    _statement.bindDouble(_argIndex, maxLatitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, maxLongitude);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, minLatitude);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, minLongitude);
    _argIndex = 5;
    // Placeholders 5 to 8 repeat the same four values for point A.
    _statement.bindDouble(_argIndex, maxLatitude);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, maxLongitude);
    _argIndex = 7;
    _statement.bindDouble(_argIndex, minLatitude);
    _argIndex = 8;
    _statement.bindDouble(_argIndex, minLongitude);
    _argIndex = 9;
    // Placeholders 9 to 12 repeat them for point B.
    _statement.bindDouble(_argIndex, maxLatitude);
    _argIndex = 10;
    _statement.bindDouble(_argIndex, maxLongitude);
    _argIndex = 11;
    _statement.bindDouble(_argIndex, minLatitude);
    _argIndex = 12;
    _statement.bindDouble(_argIndex, minLongitude);
    // The guard comes after binding but before the cursor opens, so a failing check leaves no
    // cursor to close.
    __db.assertNotSuspendingTransaction();
    // Plain cursor with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, since SELECT * decides their positions.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitudeCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCenter");
      final int _cursorIndexOfLongitudeCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCenter");
      final int _cursorIndexOfLatitudeA = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeA");
      final int _cursorIndexOfLongitudeA = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeA");
      final int _cursorIndexOfLatitudeB = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeB");
      final int _cursorIndexOfLongitudeB = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeB");
      final int _cursorIndexOfTitleSanitized = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSanitized");
      final int _cursorIndexOfGeometryCondensed = CursorUtil.getColumnIndexOrThrow(_cursor, "geometryCondensed");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoop");
      final int _cursorIndexOfIsHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "isHighlighted");
      final int _cursorIndexOfUrlDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "urlDetails");
      final int _cursorIndexOfThemePrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "themePrimaryColor");
      final int _cursorIndexOfThemeSecondaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "themeSecondaryColor");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfAreaWide = CursorUtil.getColumnIndexOrThrow(_cursor, "areaWide");
      final int _cursorIndexOfGeoPointATitle = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointATitle");
      final int _cursorIndexOfGeoPointA = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointA");
      final int _cursorIndexOfGeoPointBTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointBTitle");
      final int _cursorIndexOfGeoPointB = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointB");
      final int _cursorIndexOfGeoPointCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointCenter");
      final int _cursorIndexOfRouteAToB = CursorUtil.getColumnIndexOrThrow(_cursor, "routeAToB");
      final int _cursorIndexOfRouteBToA = CursorUtil.getColumnIndexOrThrow(_cursor, "routeBToA");
      final int _cursorIndexOfRouteDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "routeDuration");
      final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
      final int _cursorIndexOfPois = CursorUtil.getColumnIndexOrThrow(_cursor, "pois");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfMedias = CursorUtil.getColumnIndexOrThrow(_cursor, "medias");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      // Capacity matches the number of rides that passed the filter. No filtered rides gives an
      // empty list.
      final List<Ride> _result = new ArrayList<Ride>(_cursor.getCount());
      // Each matching row becomes a full Ride, with the same mapping rules as all().
      while (_cursor.moveToNext()) {
        final Ride _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpLatitudeCenter;
        _tmpLatitudeCenter = _cursor.getDouble(_cursorIndexOfLatitudeCenter);
        final double _tmpLongitudeCenter;
        _tmpLongitudeCenter = _cursor.getDouble(_cursorIndexOfLongitudeCenter);
        final double _tmpLatitudeA;
        _tmpLatitudeA = _cursor.getDouble(_cursorIndexOfLatitudeA);
        final double _tmpLongitudeA;
        _tmpLongitudeA = _cursor.getDouble(_cursorIndexOfLongitudeA);
        final double _tmpLatitudeB;
        _tmpLatitudeB = _cursor.getDouble(_cursorIndexOfLatitudeB);
        final double _tmpLongitudeB;
        _tmpLongitudeB = _cursor.getDouble(_cursorIndexOfLongitudeB);
        final String _tmpTitleSanitized;
        if (_cursor.isNull(_cursorIndexOfTitleSanitized)) {
          _tmpTitleSanitized = null;
        } else {
          _tmpTitleSanitized = _cursor.getString(_cursorIndexOfTitleSanitized);
        }
        final ArrayList<ArrayList<GeoPoint>> _tmpGeometryCondensed;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGeometryCondensed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGeometryCondensed);
        }
        _tmpGeometryCondensed = __geoMultiLineStringRoomConverter.getModelValue(_tmp);
        final RideDifficulty _tmpDifficulty;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDifficulty)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDifficulty);
        }
        _tmpDifficulty = __rideDifficultyRoomConverter.getModelValue(_tmp_1);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsLoop;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoop);
        _tmpIsLoop = _tmp_2 != 0;
        final boolean _tmpIsHighlighted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsHighlighted);
        _tmpIsHighlighted = _tmp_3 != 0;
        final String _tmpUrlDetails;
        if (_cursor.isNull(_cursorIndexOfUrlDetails)) {
          _tmpUrlDetails = null;
        } else {
          _tmpUrlDetails = _cursor.getString(_cursorIndexOfUrlDetails);
        }
        final String _tmpThemePrimaryColor;
        if (_cursor.isNull(_cursorIndexOfThemePrimaryColor)) {
          _tmpThemePrimaryColor = null;
        } else {
          _tmpThemePrimaryColor = _cursor.getString(_cursorIndexOfThemePrimaryColor);
        }
        final String _tmpThemeSecondaryColor;
        if (_cursor.isNull(_cursorIndexOfThemeSecondaryColor)) {
          _tmpThemeSecondaryColor = null;
        } else {
          _tmpThemeSecondaryColor = _cursor.getString(_cursorIndexOfThemeSecondaryColor);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final AreaWide _tmpAreaWide;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAreaWide)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAreaWide);
        }
        _tmpAreaWide = __areaWideRoomConverter.getModelValue(_tmp_4);
        final String _tmpGeoPointATitle;
        if (_cursor.isNull(_cursorIndexOfGeoPointATitle)) {
          _tmpGeoPointATitle = null;
        } else {
          _tmpGeoPointATitle = _cursor.getString(_cursorIndexOfGeoPointATitle);
        }
        final GeoPoint _tmpGeoPointA;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfGeoPointA)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfGeoPointA);
        }
        _tmpGeoPointA = __geoPointRoomConverter.getModelValue(_tmp_5);
        final String _tmpGeoPointBTitle;
        if (_cursor.isNull(_cursorIndexOfGeoPointBTitle)) {
          _tmpGeoPointBTitle = null;
        } else {
          _tmpGeoPointBTitle = _cursor.getString(_cursorIndexOfGeoPointBTitle);
        }
        final GeoPoint _tmpGeoPointB;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfGeoPointB)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfGeoPointB);
        }
        _tmpGeoPointB = __geoPointRoomConverter.getModelValue(_tmp_6);
        final GeoPoint _tmpGeoPointCenter;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfGeoPointCenter)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfGeoPointCenter);
        }
        _tmpGeoPointCenter = __geoPointRoomConverter.getModelValue(_tmp_7);
        final String _tmpRouteAToB;
        if (_cursor.isNull(_cursorIndexOfRouteAToB)) {
          _tmpRouteAToB = null;
        } else {
          _tmpRouteAToB = _cursor.getString(_cursorIndexOfRouteAToB);
        }
        final String _tmpRouteBToA;
        if (_cursor.isNull(_cursorIndexOfRouteBToA)) {
          _tmpRouteBToA = null;
        } else {
          _tmpRouteBToA = _cursor.getString(_cursorIndexOfRouteBToA);
        }
        final int _tmpRouteDuration;
        _tmpRouteDuration = _cursor.getInt(_cursorIndexOfRouteDuration);
        final IdList _tmpThemes;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfThemes)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfThemes);
        }
        _tmpThemes = __idListRoomConverter.getModelValue(_tmp_8);
        final IdList _tmpPois;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPois)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPois);
        }
        _tmpPois = __idListRoomConverter.getModelValue(_tmp_9);
        final PhotoList _tmpPhotos;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfPhotos)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfPhotos);
        }
        _tmpPhotos = __photoListRoomConverter.getModelValue(_tmp_10);
        final RideStepList _tmpSteps;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfSteps)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfSteps);
        }
        _tmpSteps = __rideStepListRoomConverter.getModelValue(_tmp_11);
        final MediaList _tmpMedias;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfMedias)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfMedias);
        }
        _tmpMedias = __mediaListRoomConverter.getModelValue(_tmp_12);
        final DateTime _tmpUpdated;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfUpdated);
        }
        _tmpUpdated = __dateTimeRoomConverter.getModelValue(_tmp_13);
        // Same full constructor call as in all() and get().
        _item = new Ride(_tmpId,_tmpLatitudeCenter,_tmpLongitudeCenter,_tmpLatitudeA,_tmpLongitudeA,_tmpLatitudeB,_tmpLongitudeB,_tmpTitleSanitized,_tmpGeometryCondensed,_tmpDifficulty,_tmpDistance,_tmpDuration,_tmpTitle,_tmpDescription,_tmpIsLoop,_tmpIsHighlighted,_tmpUrlDetails,_tmpThemePrimaryColor,_tmpThemeSecondaryColor,_tmpIcon,_tmpAreaWide,_tmpGeoPointATitle,_tmpGeoPointA,_tmpGeoPointBTitle,_tmpGeoPointB,_tmpGeoPointCenter,_tmpRouteAToB,_tmpRouteBToA,_tmpRouteDuration,_tmpThemes,_tmpPois,_tmpPhotos,_tmpSteps,_tmpMedias,_tmpUpdated);
        _result.add(_item);
      }
      // Rows stay in database order, because the query sets no ORDER BY.
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes the rides whose ids are in the list and returns them nearest first, measured from the
   * given position, keeping at most limit rows. For each ride the nearest of its center, A and B
   * points counts. The SQL is assembled at run time because the number of id placeholders depends
   * on the list size.
   */
  @Override
  public List<Ride> orderGivenRidesByLocation(final List<Integer> ids, final double lastLongitude,
      final double lastLatitude, final int limit) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Each of the three terms is a squared difference in degrees, with no square root and no
    // scaling by latitude. Ordering by it gives the same order as ordering by plain planar
    // distance in degrees. MIN with three arguments is SQLite's scalar min, so it picks the
    // nearest point per row and does not group rows together.
    _stringBuilder.append("SELECT *,MIN( (((longitudeCenter - ");
    _stringBuilder.append("?");
    _stringBuilder.append(") * (longitudeCenter - ");
    _stringBuilder.append("?");
    _stringBuilder.append("))+ ((latitudeCenter - ");
    _stringBuilder.append("?");
    _stringBuilder.append(") * (latitudeCenter - ");
    _stringBuilder.append("?");
    _stringBuilder.append("))), (((longitudeA - ");
    _stringBuilder.append("?");
    _stringBuilder.append(") * (longitudeA - ");
    _stringBuilder.append("?");
    _stringBuilder.append("))+ ((latitudeA - ");
    _stringBuilder.append("?");
    _stringBuilder.append(") * (latitudeA - ");
    _stringBuilder.append("?");
    _stringBuilder.append("))),(((longitudeB - ");
    _stringBuilder.append("?");
    _stringBuilder.append(") * (longitudeB - ");
    _stringBuilder.append("?");
    _stringBuilder.append("))+ ((latitudeB - ");
    _stringBuilder.append("?");
    _stringBuilder.append(") * (latitudeB - ");
    _stringBuilder.append("?");
    // Example: from longitude 2.0, latitude 48.0, a center at (2.3, 48.4) gives 0.09 + 0.16 =
    // 0.25. A at (2.1, 48.0) gives 0.01, and B at (3.0, 49.0) gives 2. So distance_to_location is
    // 0.01.
    _stringBuilder.append("))))AS distance_to_location  FROM Ride WHERE id in (");
    // The size of the id list decides how many IN placeholders are written and how many argument
    // slots are needed.
    final int _inputSize = ids.size();
    // For three ids this writes ?,?,?. An empty list writes nothing, giving in (), which SQLite
    // accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // Ascending order puts the nearest ride first. LIMIT keeps the first limit rows: 0 returns
    // none, and a negative value removes the cap in SQLite.
    _stringBuilder.append("ORDER BY distance_to_location ASC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Twelve coordinate slots, one per id, and one for the limit. With three ids that is 16 slots:
    // ids at 13 to 15 and the limit at 16.
    final int _argCount = 12 + _inputSize + 1;
    // The query object is sized to the exact argument count, so every slot from 1 to _argCount
    // must be bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each coordinate appears twice per term because the difference is multiplied by itself. Slots
    // 1 to 4 serve the center, 5 to 8 point A and 9 to 12 point B. Within each group longitude
    // comes first, even though the method takes longitude before latitude only as parameters.
    _statement.bindDouble(_argIndex, lastLongitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, lastLongitude);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, lastLatitude);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, lastLatitude);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, lastLongitude);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, lastLongitude);
    _argIndex = 7;
    _statement.bindDouble(_argIndex, lastLatitude);
    _argIndex = 8;
    _statement.bindDouble(_argIndex, lastLatitude);
    _argIndex = 9;
    _statement.bindDouble(_argIndex, lastLongitude);
    _argIndex = 10;
    _statement.bindDouble(_argIndex, lastLongitude);
    _argIndex = 11;
    _statement.bindDouble(_argIndex, lastLatitude);
    _argIndex = 12;
    _statement.bindDouble(_argIndex, lastLatitude);
    // The ids start right after the twelve coordinate slots.
    _argIndex = 13;
    // Ids are bound in list order. Duplicates only repeat a value inside IN and do not return a
    // ride twice.
    for (Integer _item : ids) {
      // A null element binds SQL NULL, which never equals any id in an IN test, so it contributes
      // no ride.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // Advances one slot per id, leaving _argIndex at 13 plus the list size when the loop ends.
      _argIndex++;
    }
    // Recomputed from the list size rather than taken from the loop. With three ids both give 16.
    _argIndex = 12 + _inputSize + 1;
    // limit is bound as the last argument, filling the placeholder after LIMIT.
    _statement.bindLong(_argIndex, limit);
    // The guard runs before any cursor exists.
    __db.assertNotSuspendingTransaction();
    // Plain cursor with no cancellation signal, as in the other reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor also carries the computed distance_to_location column. It is not looked up
      // here, so it does not become part of the returned Ride.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitudeCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCenter");
      final int _cursorIndexOfLongitudeCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCenter");
      final int _cursorIndexOfLatitudeA = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeA");
      final int _cursorIndexOfLongitudeA = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeA");
      final int _cursorIndexOfLatitudeB = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeB");
      final int _cursorIndexOfLongitudeB = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeB");
      final int _cursorIndexOfTitleSanitized = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSanitized");
      final int _cursorIndexOfGeometryCondensed = CursorUtil.getColumnIndexOrThrow(_cursor, "geometryCondensed");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      // This is the stored distance column of the ride, separate from the computed
      // distance_to_location alias.
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoop");
      final int _cursorIndexOfIsHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "isHighlighted");
      final int _cursorIndexOfUrlDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "urlDetails");
      final int _cursorIndexOfThemePrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "themePrimaryColor");
      final int _cursorIndexOfThemeSecondaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "themeSecondaryColor");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfAreaWide = CursorUtil.getColumnIndexOrThrow(_cursor, "areaWide");
      final int _cursorIndexOfGeoPointATitle = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointATitle");
      final int _cursorIndexOfGeoPointA = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointA");
      final int _cursorIndexOfGeoPointBTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointBTitle");
      final int _cursorIndexOfGeoPointB = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointB");
      final int _cursorIndexOfGeoPointCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointCenter");
      final int _cursorIndexOfRouteAToB = CursorUtil.getColumnIndexOrThrow(_cursor, "routeAToB");
      final int _cursorIndexOfRouteBToA = CursorUtil.getColumnIndexOrThrow(_cursor, "routeBToA");
      final int _cursorIndexOfRouteDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "routeDuration");
      final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
      final int _cursorIndexOfPois = CursorUtil.getColumnIndexOrThrow(_cursor, "pois");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfMedias = CursorUtil.getColumnIndexOrThrow(_cursor, "medias");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      // Holds at most limit rides, or none when no listed id exists in the table.
      final List<Ride> _result = new ArrayList<Ride>(_cursor.getCount());
      // Rows arrive already sorted by distance, so appending them in turn keeps the nearest first.
      while (_cursor.moveToNext()) {
        final Ride _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpLatitudeCenter;
        _tmpLatitudeCenter = _cursor.getDouble(_cursorIndexOfLatitudeCenter);
        final double _tmpLongitudeCenter;
        _tmpLongitudeCenter = _cursor.getDouble(_cursorIndexOfLongitudeCenter);
        final double _tmpLatitudeA;
        _tmpLatitudeA = _cursor.getDouble(_cursorIndexOfLatitudeA);
        final double _tmpLongitudeA;
        _tmpLongitudeA = _cursor.getDouble(_cursorIndexOfLongitudeA);
        final double _tmpLatitudeB;
        _tmpLatitudeB = _cursor.getDouble(_cursorIndexOfLatitudeB);
        final double _tmpLongitudeB;
        _tmpLongitudeB = _cursor.getDouble(_cursorIndexOfLongitudeB);
        final String _tmpTitleSanitized;
        if (_cursor.isNull(_cursorIndexOfTitleSanitized)) {
          _tmpTitleSanitized = null;
        } else {
          _tmpTitleSanitized = _cursor.getString(_cursorIndexOfTitleSanitized);
        }
        final ArrayList<ArrayList<GeoPoint>> _tmpGeometryCondensed;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGeometryCondensed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGeometryCondensed);
        }
        _tmpGeometryCondensed = __geoMultiLineStringRoomConverter.getModelValue(_tmp);
        final RideDifficulty _tmpDifficulty;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDifficulty)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDifficulty);
        }
        _tmpDifficulty = __rideDifficultyRoomConverter.getModelValue(_tmp_1);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsLoop;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoop);
        _tmpIsLoop = _tmp_2 != 0;
        final boolean _tmpIsHighlighted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsHighlighted);
        _tmpIsHighlighted = _tmp_3 != 0;
        final String _tmpUrlDetails;
        if (_cursor.isNull(_cursorIndexOfUrlDetails)) {
          _tmpUrlDetails = null;
        } else {
          _tmpUrlDetails = _cursor.getString(_cursorIndexOfUrlDetails);
        }
        final String _tmpThemePrimaryColor;
        if (_cursor.isNull(_cursorIndexOfThemePrimaryColor)) {
          _tmpThemePrimaryColor = null;
        } else {
          _tmpThemePrimaryColor = _cursor.getString(_cursorIndexOfThemePrimaryColor);
        }
        final String _tmpThemeSecondaryColor;
        if (_cursor.isNull(_cursorIndexOfThemeSecondaryColor)) {
          _tmpThemeSecondaryColor = null;
        } else {
          _tmpThemeSecondaryColor = _cursor.getString(_cursorIndexOfThemeSecondaryColor);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final AreaWide _tmpAreaWide;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAreaWide)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAreaWide);
        }
        _tmpAreaWide = __areaWideRoomConverter.getModelValue(_tmp_4);
        final String _tmpGeoPointATitle;
        if (_cursor.isNull(_cursorIndexOfGeoPointATitle)) {
          _tmpGeoPointATitle = null;
        } else {
          _tmpGeoPointATitle = _cursor.getString(_cursorIndexOfGeoPointATitle);
        }
        final GeoPoint _tmpGeoPointA;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfGeoPointA)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfGeoPointA);
        }
        _tmpGeoPointA = __geoPointRoomConverter.getModelValue(_tmp_5);
        final String _tmpGeoPointBTitle;
        if (_cursor.isNull(_cursorIndexOfGeoPointBTitle)) {
          _tmpGeoPointBTitle = null;
        } else {
          _tmpGeoPointBTitle = _cursor.getString(_cursorIndexOfGeoPointBTitle);
        }
        final GeoPoint _tmpGeoPointB;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfGeoPointB)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfGeoPointB);
        }
        _tmpGeoPointB = __geoPointRoomConverter.getModelValue(_tmp_6);
        final GeoPoint _tmpGeoPointCenter;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfGeoPointCenter)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfGeoPointCenter);
        }
        _tmpGeoPointCenter = __geoPointRoomConverter.getModelValue(_tmp_7);
        final String _tmpRouteAToB;
        if (_cursor.isNull(_cursorIndexOfRouteAToB)) {
          _tmpRouteAToB = null;
        } else {
          _tmpRouteAToB = _cursor.getString(_cursorIndexOfRouteAToB);
        }
        final String _tmpRouteBToA;
        if (_cursor.isNull(_cursorIndexOfRouteBToA)) {
          _tmpRouteBToA = null;
        } else {
          _tmpRouteBToA = _cursor.getString(_cursorIndexOfRouteBToA);
        }
        final int _tmpRouteDuration;
        _tmpRouteDuration = _cursor.getInt(_cursorIndexOfRouteDuration);
        final IdList _tmpThemes;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfThemes)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfThemes);
        }
        _tmpThemes = __idListRoomConverter.getModelValue(_tmp_8);
        final IdList _tmpPois;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPois)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPois);
        }
        _tmpPois = __idListRoomConverter.getModelValue(_tmp_9);
        final PhotoList _tmpPhotos;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfPhotos)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfPhotos);
        }
        _tmpPhotos = __photoListRoomConverter.getModelValue(_tmp_10);
        final RideStepList _tmpSteps;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfSteps)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfSteps);
        }
        _tmpSteps = __rideStepListRoomConverter.getModelValue(_tmp_11);
        final MediaList _tmpMedias;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfMedias)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfMedias);
        }
        _tmpMedias = __mediaListRoomConverter.getModelValue(_tmp_12);
        final DateTime _tmpUpdated;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfUpdated);
        }
        _tmpUpdated = __dateTimeRoomConverter.getModelValue(_tmp_13);
        // Builds the same full Ride as the other readers. Nothing about the computed distance is
        // passed in.
        _item = new Ride(_tmpId,_tmpLatitudeCenter,_tmpLongitudeCenter,_tmpLatitudeA,_tmpLongitudeA,_tmpLatitudeB,_tmpLongitudeB,_tmpTitleSanitized,_tmpGeometryCondensed,_tmpDifficulty,_tmpDistance,_tmpDuration,_tmpTitle,_tmpDescription,_tmpIsLoop,_tmpIsHighlighted,_tmpUrlDetails,_tmpThemePrimaryColor,_tmpThemeSecondaryColor,_tmpIcon,_tmpAreaWide,_tmpGeoPointATitle,_tmpGeoPointA,_tmpGeoPointBTitle,_tmpGeoPointB,_tmpGeoPointCenter,_tmpRouteAToB,_tmpRouteBToA,_tmpRouteDuration,_tmpThemes,_tmpPois,_tmpPhotos,_tmpSteps,_tmpMedias,_tmpUpdated);
        _result.add(_item);
      }
      // The returned list keeps the cursor's order: ascending distance_to_location.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including an exception
      // while mapping rows.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so the database does not have to supply any converter for this DAO.
   * Every converter it uses is created in its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
