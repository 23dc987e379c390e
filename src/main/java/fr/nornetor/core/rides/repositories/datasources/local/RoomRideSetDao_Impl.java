/*
 * Stores and reads ride sets and the per-ride composition rows that make them up, in a SQLite
 * database through Room. The constructor builds two insertion adapters and two shared delete
 * statements once, and every later call reuses them against the same database handle. Each write
 * runs in its own transaction. Each read binds its parameters to a pooled query, walks the cursor
 * and rebuilds RideSet or RideSetComposition objects, turning text columns back into model types
 * through converter fields that the writes also use. The two projection reads, inBounds and
 * orderByLocation, fill only some RideSet fields and pass null for the rest.
 */
package fr.nornetor.core.rides.repositories.datasources.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.common.AreaWide;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.localdatasource.room.converters.AreaWideRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.GeoMultiLineStringRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.GeoPointRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.IdListRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.ItineraryPriorityRoomConverter;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.ItineraryPriority;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.core.rides.RideSetComposition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The adapter fields below are declared with raw types, so calling insert on them is unchecked;
 * the warning is silenced for the whole class.
 */
@SuppressWarnings("unchecked")
public final class RoomRideSetDao_Impl implements RoomRideSetDao {
  /**
   * Database handle that backs every statement, query and transaction in this DAO.
   */
  public final RoomDatabase __db;

  /**
   * Writes RideSet rows with INSERT OR IGNORE, so a row that clashes with an existing key or
   * constraint is skipped silently instead of replacing the stored row or throwing.
   */
  public final EntityInsertionAdapter __insertionAdapterOfRideSet;

  public final EntityInsertionAdapter __insertionAdapterOfRideSetComposition;

  /**
   * Shared statements are compiled once and handed out by acquire; each user must call release
   * afterwards so the next caller can reuse the statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public final SharedSQLiteStatement __preparedStmtOfRemoveAllRideSetComposition;

  /**
   * Each converter is created once per DAO and used both when binding and when reading, so the
   * text written to a column is parsed by the same code that produced it.
   */
  public final AreaWideRoomConverter __areaWideRoomConverter = new AreaWideRoomConverter();

  public final GeoPointRoomConverter __geoPointRoomConverter = new GeoPointRoomConverter();

  public final GeoMultiLineStringRoomConverter __geoMultiLineStringRoomConverter = new GeoMultiLineStringRoomConverter();

  public final IdListRoomConverter __idListRoomConverter = new IdListRoomConverter();

  public final ItineraryPriorityRoomConverter __itineraryPriorityRoomConverter = new ItineraryPriorityRoomConverter();

  public RoomRideSetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRideSet = new EntityInsertionAdapter<RideSet>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order fixes the bind indexes used below (1 = id ... 11 = ridesId); adding or
        // moving a column means changing this string and the bind method together.
        return "INSERT OR IGNORE INTO `RideSet` (`id`,`title`,`distance`,`description`,`themePrimaryColor`,`themeSecondaryColor`,`icon`,`areaWide`,`geoPointIcon`,`geometryCondensed`,`ridesId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RideSet value) {
        // The id is a primitive and is always bound. Each nullable field is checked and bound as
        // SQL NULL explicitly instead of handing null to bindString or bindLong.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDistance());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getThemePrimaryColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThemePrimaryColor());
        }
        if (value.getThemeSecondaryColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThemeSecondaryColor());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon());
        }
        // The converter turns the model value into text. A null result is stored as NULL whatever
        // the input was, so the read path gets null back for that column.
        final String _tmp = __areaWideRoomConverter.getDBValue(value.getAreaWide());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = __geoPointRoomConverter.getDBValue(value.getGeoPointIcon());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2 = __geoMultiLineStringRoomConverter.getDBValue(value.getGeometryCondensed());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3 = __idListRoomConverter.getDBValue(value.getRidesId());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfRideSetComposition = new EntityInsertionAdapter<RideSetComposition>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 9 line up with the binds below; the ride set id, ride id and both
        // order values are primitives, and the other columns may be NULL.
        return "INSERT OR IGNORE INTO `RideSetComposition` (`rideSetId`,`rideId`,`priority`,`rideAtobNext`,`rideAtobPrevious`,`rideBtoaNext`,`rideBtoaPrevious`,`orderAtob`,`orderBtoa`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RideSetComposition value) {
        stmt.bindLong(1, value.getRideSetId());
        stmt.bindLong(2, value.getRideId());
        // Priority is stored as the converter's text form, not as an ordinal, so the stored value
        // depends only on what the converter writes.
        final String _tmp = __itineraryPriorityRoomConverter.getDBValue(value.getPriority());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getRideAtobNext() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRideAtobNext());
        }
        if (value.getRideAtobPrevious() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRideAtobPrevious());
        }
        if (value.getRideBtoaNext() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRideBtoaNext());
        }
        if (value.getRideBtoaPrevious() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRideBtoaPrevious());
        }
        // Both order values are always bound; they are never NULL in rows written here.
        stmt.bindLong(8, value.getOrderAtob());
        stmt.bindLong(9, value.getOrderBtoa());
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole table; composition rows are cleared
        // separately by removeAllRideSetComposition.
        final String _query = "DELETE FROM RideSet";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllRideSetComposition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RideSetComposition";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RideSet... rideSets) {
    // Room throws here if a coroutine-based transaction is active, because this blocking call
    // could not join it.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole varargs array, so all rows commit together. If any insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls back every row in the
    // batch. An empty array commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRideSet.insert(rideSets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRideSetComposition(final RideSetComposition... rideSetCompositions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRideSetComposition.insert(rideSetCompositions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after it ends, so it goes back to the shared slot even when the delete fails.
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

  @Override
  public void removeAllRideSetComposition() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release order as removeAll, applied to the composition table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllRideSetComposition.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllRideSetComposition.release(_stmt);
    }
  }

  @Override
  public RideSet get(final long rideSetId) {
    final String _sql = "SELECT * FROM RideSet WHERE id = ?";
    // The query object comes from a pool sized for one argument and is released in the finally
    // block along with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rideSetId);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal, on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because the query uses SELECT *, column positions are looked up by name; a missing column
      // throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfThemePrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "themePrimaryColor");
      final int _cursorIndexOfThemeSecondaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "themeSecondaryColor");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfAreaWide = CursorUtil.getColumnIndexOrThrow(_cursor, "areaWide");
      final int _cursorIndexOfGeoPointIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "geoPointIcon");
      final int _cursorIndexOfGeometryCondensed = CursorUtil.getColumnIndexOrThrow(_cursor, "geometryCondensed");
      final int _cursorIndexOfRidesId = CursorUtil.getColumnIndexOrThrow(_cursor, "ridesId");
      final RideSet _result;
      // Only the first row is read. If no row matches the id, the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        // The id is read without a null check, because it is a primitive long in RideSet.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getLong(_cursorIndexOfDistance);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAreaWide)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAreaWide);
        }
        // When the column is NULL, the converter receives null, and whatever it returns for null
        // becomes the model value.
        _tmpAreaWide = __areaWideRoomConverter.getModelValue(_tmp);
        final GeoPoint _tmpGeoPointIcon;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGeoPointIcon)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGeoPointIcon);
        }
        _tmpGeoPointIcon = __geoPointRoomConverter.getModelValue(_tmp_1);
        final ArrayList<ArrayList<GeoPoint>> _tmpGeometryCondensed;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGeometryCondensed)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGeometryCondensed);
        }
        _tmpGeometryCondensed = __geoMultiLineStringRoomConverter.getModelValue(_tmp_2);
        final IdList _tmpRidesId;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRidesId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfRidesId);
        }
        _tmpRidesId = __idListRoomConverter.getModelValue(_tmp_3);
        // Constructor arguments follow the RideSet field order, which differs from the column
        // lookup order above.
        _result = new RideSet(_tmpId,_tmpTitle,_tmpDistance,_tmpDescription,_tmpThemePrimaryColor,_tmpThemeSecondaryColor,_tmpIcon,_tmpAreaWide,_tmpGeoPointIcon,_tmpGeometryCondensed,_tmpRidesId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RideSet> inBounds() {
    // Returns every RideSet row, because the SQL has no WHERE clause. The getters below read by
    // fixed position (0 = id ... 5 = distance), so reordering this SELECT means changing those
    // indexes too.
    final String _sql = "SELECT id, icon, geometryCondensed, geoPointIcon, themePrimaryColor, distance FROM RideSet";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized from the row count, so filling it needs no resizing.
      final List<RideSet> _result = new ArrayList<RideSet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RideSet _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final String _tmpIcon;
        if (_cursor.isNull(1)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(1);
        }
        final ArrayList<ArrayList<GeoPoint>> _tmpGeometryCondensed;
        final String _tmp;
        if (_cursor.isNull(2)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(2);
        }
        _tmpGeometryCondensed = __geoMultiLineStringRoomConverter.getModelValue(_tmp);
        final GeoPoint _tmpGeoPointIcon;
        final String _tmp_1;
        if (_cursor.isNull(3)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(3);
        }
        _tmpGeoPointIcon = __geoPointRoomConverter.getModelValue(_tmp_1);
        final String _tmpThemePrimaryColor;
        if (_cursor.isNull(4)) {
          _tmpThemePrimaryColor = null;
        } else {
          _tmpThemePrimaryColor = _cursor.getString(4);
        }
        final Long _tmpDistance;
        if (_cursor.isNull(5)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getLong(5);
        }
        // Title, description, secondary colour, areaWide and ridesId are not selected and are left
        // null here; use get to load a complete RideSet.
        _item = new RideSet(_tmpId,null,_tmpDistance,null,_tmpThemePrimaryColor,null,_tmpIcon,null,_tmpGeoPointIcon,_tmpGeometryCondensed,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getRideSetStepsCount(final long rideSetId) {
    // COUNT(*) always yields one row, so an unknown id returns 0; the else branch below is only a
    // guard.
    final String _sql = "SELECT COUNT(*) FROM RideSetComposition WHERE rideSetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rideSetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public IdList getRideIds(final long rideSetId) {
    // Returns null when no set has this id. When the row exists but ridesId is NULL, it returns
    // whatever the converter gives for null instead, so the two cases can look different to
    // callers.
    final String _sql = "SELECT ridesId FROM RideSet WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rideSetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final IdList _result;
      if(_cursor.moveToFirst()) {
        final IdList _tmp_1;
        final String _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _tmp_1 = __idListRoomConverter.getModelValue(_tmp);
        _result = _tmp_1;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RideSetComposition> getRideSetComposition(final long rideSetId) {
    // There is no ORDER BY, so rows come back in no guaranteed order; a caller that needs sequence
    // must sort on orderAtob or orderBtoa.
    final String _sql = "SELECT * FROM RideSetComposition WHERE rideSetId= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rideSetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRideSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideSetId");
      final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideId");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfRideAtobNext = CursorUtil.getColumnIndexOrThrow(_cursor, "rideAtobNext");
      final int _cursorIndexOfRideAtobPrevious = CursorUtil.getColumnIndexOrThrow(_cursor, "rideAtobPrevious");
      final int _cursorIndexOfRideBtoaNext = CursorUtil.getColumnIndexOrThrow(_cursor, "rideBtoaNext");
      final int _cursorIndexOfRideBtoaPrevious = CursorUtil.getColumnIndexOrThrow(_cursor, "rideBtoaPrevious");
      final int _cursorIndexOfOrderAtob = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAtob");
      final int _cursorIndexOfOrderBtoa = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBtoa");
      final List<RideSetComposition> _result = new ArrayList<RideSetComposition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RideSetComposition _item;
        final long _tmpRideSetId;
        _tmpRideSetId = _cursor.getLong(_cursorIndexOfRideSetId);
        final long _tmpRideId;
        _tmpRideId = _cursor.getLong(_cursorIndexOfRideId);
        final ItineraryPriority _tmpPriority;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPriority);
        }
        _tmpPriority = __itineraryPriorityRoomConverter.getModelValue(_tmp);
        final String _tmpRideAtobNext;
        if (_cursor.isNull(_cursorIndexOfRideAtobNext)) {
          _tmpRideAtobNext = null;
        } else {
          _tmpRideAtobNext = _cursor.getString(_cursorIndexOfRideAtobNext);
        }
        final String _tmpRideAtobPrevious;
        if (_cursor.isNull(_cursorIndexOfRideAtobPrevious)) {
          _tmpRideAtobPrevious = null;
        } else {
          _tmpRideAtobPrevious = _cursor.getString(_cursorIndexOfRideAtobPrevious);
        }
        final String _tmpRideBtoaNext;
        if (_cursor.isNull(_cursorIndexOfRideBtoaNext)) {
          _tmpRideBtoaNext = null;
        } else {
          _tmpRideBtoaNext = _cursor.getString(_cursorIndexOfRideBtoaNext);
        }
        final String _tmpRideBtoaPrevious;
        if (_cursor.isNull(_cursorIndexOfRideBtoaPrevious)) {
          _tmpRideBtoaPrevious = null;
        } else {
          _tmpRideBtoaPrevious = _cursor.getString(_cursorIndexOfRideBtoaPrevious);
        }
        final long _tmpOrderAtob;
        // Both order columns are read as primitives without a null check, matching the non-null
        // binds in the insertion adapter.
        _tmpOrderAtob = _cursor.getLong(_cursorIndexOfOrderAtob);
        final long _tmpOrderBtoa;
        _tmpOrderBtoa = _cursor.getLong(_cursorIndexOfOrderBtoa);
        _item = new RideSetComposition(_tmpRideSetId,_tmpRideId,_tmpPriority,_tmpRideAtobNext,_tmpRideAtobPrevious,_tmpRideBtoaNext,_tmpRideBtoaPrevious,_tmpOrderAtob,_tmpOrderBtoa);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RideSet> orderByLocation(final double longitude, final double latitude) {
    // Distance is the squared planar difference in degrees, and only serves for ordering. MIN with
    // three arguments is the scalar form: it picks the nearest of the ride's centre, A end and B
    // end on each joined row; the outer aggregate MIN then keeps a set's nearest ride. Example:
    // centre (2, 48) and location (1, 47) give (2-1)^2 + (48-47)^2 = 2. Inner joins drop sets that
    // have no composition rows or whose rides are missing.
    final String _sql = "SELECT RS.id, RS.title, RS.distance, RS.icon, RS.geoPointIcon, RS.themePrimaryColor,RS.themeSecondaryColor,MIN(MIN( (((R.longitudeCenter - ?) * (R.longitudeCenter - ?))+ ((R.latitudeCenter - ?) * (R.latitudeCenter - ?))), (((R.longitudeA - ?) * (R.longitudeA - ?))+ ((R.latitudeA - ?) * (R.latitudeA - ?))) ,(((R.longitudeB - ?) * (R.longitudeB - ?))+ ((R.latitudeB - ?) * (R.latitudeB - ?)))))AS distance_to_location  FROM RideSet RS INNER JOIN RideSetComposition RSC ON RSC.rideSetId = RS.id INNER JOIN Ride R ON R.id = RSC.rideId GROUP BY RS.id ORDER BY distance_to_location ";
    // The query has twelve placeholders. Each squared difference names its value twice, so the
    // binds repeat longitude, longitude, latitude, latitude three times: indexes 1 to 4 are for
    // the centre, 5 to 8 for end A and 9 to 12 for end B.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 7;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 8;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 9;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 10;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 11;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 12;
    _statement.bindDouble(_argIndex, latitude);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column 7, distance_to_location, is used only for ordering and is never read. The distance
      // at index 2 is the stored RS.distance, not the computed value.
      final List<RideSet> _result = new ArrayList<RideSet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RideSet _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final String _tmpTitle;
        if (_cursor.isNull(1)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(1);
        }
        final Long _tmpDistance;
        if (_cursor.isNull(2)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getLong(2);
        }
        final String _tmpIcon;
        if (_cursor.isNull(3)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(3);
        }
        final GeoPoint _tmpGeoPointIcon;
        final String _tmp;
        if (_cursor.isNull(4)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(4);
        }
        _tmpGeoPointIcon = __geoPointRoomConverter.getModelValue(_tmp);
        final String _tmpThemePrimaryColor;
        if (_cursor.isNull(5)) {
          _tmpThemePrimaryColor = null;
        } else {
          _tmpThemePrimaryColor = _cursor.getString(5);
        }
        final String _tmpThemeSecondaryColor;
        if (_cursor.isNull(6)) {
          _tmpThemeSecondaryColor = null;
        } else {
          _tmpThemeSecondaryColor = _cursor.getString(6);
        }
        // Description, areaWide, geometryCondensed and ridesId are not selected and are null in
        // each returned set.
        _item = new RideSet(_tmpId,_tmpTitle,_tmpDistance,null,_tmpThemePrimaryColor,_tmpThemeSecondaryColor,_tmpIcon,null,_tmpGeoPointIcon,null,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because the DAO creates all its converters itself in field initializers
   * and needs none supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
