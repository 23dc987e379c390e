/*
 * Stores and reads LocationEvent rows in SQLite through Room. The constructor builds a reusable
 * insert adapter and a shared delete statement once. Each read acquires a RoomSQLiteQuery, runs
 * it, maps the cursor and releases the query in a finally block. Writes run inside a database
 * transaction, so a batch is kept whole or not at all. The created date and the accelerometer list
 * are stored as strings through the two converter fields, both when inserting and when reading
 * back.
 */
package fr.nornetor.core.geolocation.history.repositories;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.common.IntegerList;
import fr.nornetor.core.common.localdatasource.room.converters.DateTimeRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.IntegerListRoomConverter;
import fr.nornetor.core.geolocation.history.LocationEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomLocationEventDao_Impl implements RoomLocationEventDao {
  // Database that every statement, query and transaction in this class goes through.
  public final RoomDatabase __db;

  // Built once and reused; it binds each event field by field into placeholders 1 to 10 of the
  // insert below.
  public final EntityInsertionAdapter<LocationEvent> __insertionAdapterOfLocationEvent;

  // Turns the created DateTime into the string kept in the created column, and back on read.
  public final DateTimeRoomConverter __dateTimeRoomConverter = new DateTimeRoomConverter();

  // Same role for the accelerometer IntegerList, kept as a string column.
  public final IntegerListRoomConverter __integerListRoomConverter = new IntegerListRoomConverter();

  // Reused delete statement; each acquire must be paired with a release.
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public RoomLocationEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationEvent = new EntityInsertionAdapter<LocationEvent>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception. nullif(?, 0)
        // sends an id of 0 as NULL rather than 0, so a new event does not take 0 as its key.
        return "INSERT OR ABORT INTO `LocationEvent` (`id`,`created`,`sessionId`,`latitude`,`longitude`,`accuracy`,`locationProviderSpeed`,`distanceFromPrevious`,`verticalGainFromPrevious`,`accelerometer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEvent value) {
        // Placeholder numbers follow the column list of the insert, 1 for id through 10 for
        // accelerometer. Reordering one side without the other puts values in the wrong columns.
        stmt.bindLong(1, value.getId());
        final String _tmp = __dateTimeRoomConverter.getDBValue(value.getCreated());
        // A null from the converter is bound as SQL NULL, since bindString does not accept null.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionId());
        }
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongitude());
        stmt.bindDouble(6, value.getAccuracy());
        stmt.bindDouble(7, value.getLocationProviderSpeed());
        stmt.bindDouble(8, value.getDistanceFromPrevious());
        stmt.bindDouble(9, value.getVerticalGainFromPrevious());
        final String _tmp_1 = __integerListRoomConverter.getDBValue(value.getAccelerometer());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocationEvent WHERE sessionId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LocationEvent... locationEvents) {
    // Checked before the transaction opens, so a call from a suspending transaction's coroutine
    // context fails before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All events share one transaction. If the third of five events conflicts, the exception
      // skips setTransactionSuccessful, and endTransaction rolls back the two already inserted.
      __insertionAdapterOfLocationEvent.insert(locationEvents);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, and commits only when the transaction was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null session id is bound as NULL. In SQL, sessionId = NULL is never true, so nothing is
    // deleted.
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, and also on failure, so the shared statement is
      // returned for the next call.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public long count() {
    final String _sql = "SELECT count(*) FROM LocationEvent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // count(*) yields one row; the 0 fallback only covers an empty cursor.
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

  @Override
  public int count(final String sessionId) {
    final String _sql = "SELECT count(*) FROM LocationEvent WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in delete, a null session id matches no row and gives 0.
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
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
  public List<LocationEvent> getPaginated(final String sessionId, final int offset,
      final int limit) {
    // ORDER BY id keeps pages consistent from one call to the next. LIMIT comes before OFFSET in
    // the text, so limit is placeholder 2 and offset is 3, the reverse of the parameter order.
    final String _sql = "SELECT * FROM LocationEvent WHERE sessionId = ? ORDER BY id LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    // Example: offset 200 and limit 100 return the 201st to 300th event of the session, or fewer
    // near its end.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * returns every column; a missing one throws here rather than falling back to a
      // default.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfLocationProviderSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "locationProviderSpeed");
      final int _cursorIndexOfDistanceFromPrevious = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromPrevious");
      final int _cursorIndexOfVerticalGainFromPrevious = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalGainFromPrevious");
      final int _cursorIndexOfAccelerometer = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerometer");
      // Sized from the row count so the list does not grow while it is filled.
      final List<LocationEvent> _result = new ArrayList<LocationEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationEvent _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final DateTime _tmpCreated;
        final String _tmp;
        // NULL created text is passed to the converter as null; the DateTime it returns then
        // depends on the converter.
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreated);
        }
        _tmpCreated = __dateTimeRoomConverter.getModelValue(_tmp);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpAccuracy;
        _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
        final double _tmpLocationProviderSpeed;
        _tmpLocationProviderSpeed = _cursor.getDouble(_cursorIndexOfLocationProviderSpeed);
        final double _tmpDistanceFromPrevious;
        _tmpDistanceFromPrevious = _cursor.getDouble(_cursorIndexOfDistanceFromPrevious);
        final double _tmpVerticalGainFromPrevious;
        _tmpVerticalGainFromPrevious = _cursor.getDouble(_cursorIndexOfVerticalGainFromPrevious);
        final IntegerList _tmpAccelerometer;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAccelerometer)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAccelerometer);
        }
        _tmpAccelerometer = __integerListRoomConverter.getModelValue(_tmp_1);
        // Arguments follow the column order of the table, ending with the converted accelerometer
        // list.
        _item = new LocationEvent(_tmpId,_tmpCreated,_tmpSessionId,_tmpLatitude,_tmpLongitude,_tmpAccuracy,_tmpLocationProviderSpeed,_tmpDistanceFromPrevious,_tmpVerticalGainFromPrevious,_tmpAccelerometer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> sessionIds() {
    // IS NOT NULL keeps null entries out of the list. DISTINCT gives one entry per session, in no
    // fixed order, since there is no ORDER BY.
    final String _sql = "SELECT DISTINCT sessionId FROM LocationEvent WHERE sessionId IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list; the two converters used above are created by this class as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
