/*
 * Implements the accelerometer queries on the Room database handed to the constructor. The delete
 * runs through a shared prepared statement inside a transaction. Reads use a pooled query and a
 * cursor, and both are released in finally blocks. The accelerometer value is stored as text: a
 * converter turns the list of integer lists into a string on write and back into the model type on
 * read.
 */
package fr.nornetor.core.usertraces.repositories;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.common.repositories.room.converters.IntegerListOfListRoomConverter;
import fr.nornetor.core.usertraces.UserTraceAccelerometer;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomUserTraceAccelerometerDao_Impl implements RoomUserTraceAccelerometerDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserTraceAccelerometer> __insertionAdapterOfUserTraceAccelerometer;

  // One converter instance serves both the insert binding and the read path of getFromLocalId.
  public final IntegerListOfListRoomConverter __integerListOfListRoomConverter = new IntegerListOfListRoomConverter();

  public final SharedSQLiteStatement __preparedStmtOfDeleteFromLocalId;

  public RoomUserTraceAccelerometerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTraceAccelerometer = new EntityInsertionAdapter<UserTraceAccelerometer>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL when the entity id is 0, so SQLite assigns a new rowid. OR
        // IGNORE makes a conflicting insert skip the row instead of throwing.
        return "INSERT OR IGNORE INTO `UserTraceAccelerometer` (`id`,`localId`,`accelerometer`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTraceAccelerometer value) {
        stmt.bindLong(1, value.id);
        if (value.localId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.localId);
        }
        final String _tmp;
        _tmp = __integerListOfListRoomConverter.getDBValue(value.accelerometer);
        // A null converter result is stored as SQL NULL, which is exactly what the IS NOT NULL
        // test in hasAccelerometerData excludes.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteFromLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserTraceAccelerometer WHERE localId = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteFromLocalId(final String localId) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared between calls, so it must be released in the finally block
    // before the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromLocalId.acquire();
    int _argIndex = 1;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localId);
    }
    // Marking the transaction successful before endTransaction commits the delete; if
    // executeUpdateDelete throws, endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromLocalId.release(_stmt);
    }
  }

  @Override
  public UserTraceAccelerometer getFromLocalId(final String localId) {
    final String _sql = "SELECT * FROM UserTraceAccelerometer WHERE localId = ?";
    // Acquires a pooled query holding one bind argument; release() below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfAccelerometer = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerometer");
      final UserTraceAccelerometer _result;
      // Only the first matching row is mapped. With no match the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new UserTraceAccelerometer();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.localId = _cursor.getString(_cursorIndexOfLocalId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAccelerometer);
        _result.accelerometer = __integerListOfListRoomConverter.getModelValue(_tmp);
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
  public int hasAccelerometerData(final String localId) {
    final String _sql = "SELECT count(*) FROM UserTraceAccelerometer WHERE localId = ? AND accelerometer IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields a single row, so the else branch only guards an empty cursor. For example,
      // two rows with this localId and non-null data give 2.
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
}
