/*
 * Stores the user's places in the UserPlace table of a Room database and reads them back as
 * UserPlace objects. Each write (insert, remove, removeAll) runs inside its own transaction. Each
 * read builds a RoomSQLiteQuery, binds its arguments and passes it to __queryFirst or __queryList,
 * which run it and turn every row into a UserPlace through the entity cursor converter. The place
 * type and geoPoint are stored as text by the two converter fields, and the write binding and the
 * row reader use the same instances, so both sides share one format.
 */
package fr.nornetor.core.userplaces.repositories.datasources.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.common.localdatasource.room.converters.GeoPointRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.UserPlaceTypeRoomConverter;
import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.userplaces.UserPlaceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomUserPlaceDao_Impl implements RoomUserPlaceDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserPlace> __insertionAdapterOfUserPlace;

  // Used by the insert binding, by __bindType and by the row reader, so the type text that is
  // written and the type text that is queried come from one place.
  public final UserPlaceTypeRoomConverter __userPlaceTypeRoomConverter = new UserPlaceTypeRoomConverter();

  public final GeoPointRoomConverter __geoPointRoomConverter = new GeoPointRoomConverter();

  // Compiled DELETE statements that Room keeps for reuse; each call must acquire one and release
  // it afterwards.
  public final SharedSQLiteStatement __preparedStmtOfRemove;

  public final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public RoomUserPlaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserPlace = new EntityInsertionAdapter<UserPlace>(__db) {
      @Override
      public String createQuery() {
        // A place saved again under its id replaces the stored one.
        return "INSERT OR REPLACE INTO `UserPlace` (`id`,`latitude`,`longitude`,`title`,`address`,`type`,`geoPoint`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds the seven columns in the order of the INSERT list. id, latitude and longitude go in
      // directly; title, address and the converter outputs for type and geoPoint become SQL NULL
      // when they are null.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserPlace value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        final String _tmp = __userPlaceTypeRoomConverter.getDBValue(value.getType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __geoPointRoomConverter.getDBValue(value.getGeoPoint());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserPlace WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserPlace";
        return _query;
      }
    };
  }

  // Writes every place passed in within one transaction. If any insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. A call with
  // no arguments writes nothing.
  @Override
  public void insert(final UserPlace... userPlaces) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserPlace.insert(userPlaces);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the argument. A missing row is not an error, and the number of
  // deleted rows is not returned. The statement is released in finally, so it goes back for reuse
  // even when the delete throws.
  @Override
  public void remove(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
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

  // count(*) always yields exactly one row, so the 0L branch only guards against an empty cursor;
  // an empty table already gives 0.
  @Override
  public long count() {
    final String _sql = "SELECT count(*) FROM UserPlace";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored place in the order SQLite gives them; an empty table gives an empty list.
  @Override
  public List<UserPlace> all() {
    final String _sql = "SELECT * FROM UserPlace";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement);
  }

  // Looks the place up by id and returns null when no row matches.
  @Override
  public UserPlace get(final long userId) {
    final String _sql = "SELECT * FROM UserPlace WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return __queryFirst(_statement);
  }

  // Returns places whose type is neither HOME nor WORK. The IS NULL clause is needed because NOT
  // IN on a NULL type evaluates to NULL rather than true, so untyped places would otherwise be
  // dropped. Example: rows typed HOME, WORK, null and a fourth type return only the last two.
  @Override
  public List<UserPlace> getFavoriteOnly() {
    final String _sql = "SELECT * FROM UserPlace WHERE type IS NULL OR type NOT IN (?, ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    __bindType(_statement, 1, UserPlaceType.HOME);
    __bindType(_statement, 2, UserPlaceType.WORK);
    return __queryList(_statement);
  }

  @Override
  public UserPlace getHome() {
    // LIMIT 1 with no ORDER BY: if several places have the HOME type, the row SQLite returns first
    // is used; null when there is none.
    final String _sql = "SELECT * FROM UserPlace WHERE type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindType(_statement, 1, UserPlaceType.HOME);
    return __queryFirst(_statement);
  }

  @Override
  public UserPlace getWork() {
    // Same query as getHome, bound to WORK instead.
    final String _sql = "SELECT * FROM UserPlace WHERE type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindType(_statement, 1, UserPlaceType.WORK);
    return __queryFirst(_statement);
  }

  @Override
  public UserPlace getFromAddress(final String address) {
    final String _sql = "SELECT * FROM UserPlace WHERE address = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null address is bound as NULL, and address = NULL is never true in SQL, so the result is
    // then null.
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return __queryFirst(_statement);
  }

  @Override
  public UserPlace getFromPosition(final double latitude, final double longitude) {
    // Matches by exact equality of doubles, so the position must be bound with the very values
    // that were stored: 48.85 does not find a row saved as 48.8500001.
    final String _sql = "SELECT * FROM UserPlace WHERE latitude = ? AND longitude = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, longitude);
    return __queryFirst(_statement);
  }

  // Binds the converter's text for the type at the given index, or NULL when the converter returns
  // null.
  private void __bindType(final RoomSQLiteQuery _statement, final int _argIndex,
      final UserPlaceType type) {
    final String _tmp = __userPlaceTypeRoomConverter.getDBValue(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
  }

  // Runs the query and maps only the first row, returning null when there is none. The cursor is
  // closed and the query released in finally, so the statement must not be used after this
  // returns.
  private UserPlace __queryFirst(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final UserPlace _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_frNornetorCoreUserplacesUserPlace(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<UserPlace> __queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount only sizes the list; an empty result gives an empty list, never null.
      final List<UserPlace> _result = new ArrayList<UserPlace>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_frNornetorCoreUserplacesUserPlace(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks each column index up by name on every call; getColumnIndexOrThrow throws if the cursor
  // lacks a column. geoPoint is not a constructor argument, so it is set on the built place
  // afterwards.
  private UserPlace __entityCursorConverter_frNornetorCoreUserplacesUserPlace(Cursor cursor) {
    final UserPlace _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    final int _cursorIndexOfGeoPoint = CursorUtil.getColumnIndexOrThrow(cursor, "geoPoint");
    final long _tmpId;
    _tmpId = cursor.getLong(_cursorIndexOfId);
    final double _tmpLatitude;
    _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
    final double _tmpLongitude;
    _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
    final String _tmpTitle;
    if (cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpAddress;
    if (cursor.isNull(_cursorIndexOfAddress)) {
      _tmpAddress = null;
    } else {
      _tmpAddress = cursor.getString(_cursorIndexOfAddress);
    }
    final UserPlaceType _tmpType;
    final String _tmp;
    if (cursor.isNull(_cursorIndexOfType)) {
      _tmp = null;
    } else {
      _tmp = cursor.getString(_cursorIndexOfType);
    }
    // A NULL type column reaches the converter as null.
    _tmpType = __userPlaceTypeRoomConverter.getModelValue(_tmp);
    _entity = new UserPlace(_tmpId,_tmpLatitude,_tmpLongitude,_tmpTitle,_tmpAddress,_tmpType);
    final String _tmp_1;
    if (cursor.isNull(_cursorIndexOfGeoPoint)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = cursor.getString(_cursorIndexOfGeoPoint);
    }
    _entity.setGeoPoint(__geoPointRoomConverter.getModelValue(_tmp_1));
    return _entity;
  }

  // Returns an empty list; the converters used here are created as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
