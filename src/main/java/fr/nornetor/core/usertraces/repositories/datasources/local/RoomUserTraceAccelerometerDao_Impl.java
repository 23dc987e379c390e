/*
 * Implements the accelerometer DAO over a RoomDatabase with SQL on the UserTraceAccelerometer
 * table. Accelerometer data is stored as a string that IntegerListOfListRoomConverter produces and
 * parses back. The delete runs in its own transaction, using a shared prepared statement that is
 * acquired and released on each call. Both reads acquire a pooled query, bind the local id, and
 * close the cursor and release the query in finally blocks.
 */
package fr.nornetor.core.usertraces.repositories.datasources.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.common.IntegerListOfList;
import fr.nornetor.core.common.localdatasource.room.converters.IntegerListOfListRoomConverter;
import fr.nornetor.core.usertraces.UserTraceAccelerometer;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomUserTraceAccelerometerDao_Impl implements RoomUserTraceAccelerometerDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserTraceAccelerometer> __insertionAdapterOfUserTraceAccelerometer;

  public final SharedSQLiteStatement __preparedStmtOfDeleteFromLocalId;

  // This one converter instance serves both the insert binding and getFromLocalId. It turns
  // accelerometer lists into the column string and back.
  public final IntegerListOfListRoomConverter __integerListOfListRoomConverter = new IntegerListOfListRoomConverter();

  public RoomUserTraceAccelerometerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTraceAccelerometer = new EntityInsertionAdapter<UserTraceAccelerometer>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so 0 acts as "no id yet". OR IGNORE skips a
        // conflicting row instead of raising an error.
        return "INSERT OR IGNORE INTO `UserTraceAccelerometer` (`id`,`localId`,`accelerometer`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTraceAccelerometer value) {
        // Bind indexes are 1-based and follow the column order in the INSERT text.
        stmt.bindLong(1, value.getId());
        if (value.getLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalId());
        }
        // A null string from the converter is stored as SQL NULL, and hasAccelerometerData leaves
        // such rows out of its count.
        final String _tmp = __integerListOfListRoomConverter.getDBValue(value.getAccelerometer());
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
  public void deleteFromLocalId(final String local_id) {
    // Room check that this blocking call is not made while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromLocalId.acquire();
    // A null local id binds SQL NULL. Since "localId = NULL" is never true, nothing is deleted,
    // and the reads return null or 0.
    if (local_id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, local_id);
    }
    // The delete commits only if executeUpdateDelete returns normally. Otherwise endTransaction in
    // the finally block rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally hands the shared statement back even when the delete throws.
      __preparedStmtOfDeleteFromLocalId.release(_stmt);
    }
  }

  @Override
  public UserTraceAccelerometer getFromLocalId(final String local_id) {
    final String _sql = "SELECT * FROM UserTraceAccelerometer WHERE localId = ?";
    // Acquires a pooled query with one bind slot. The finally block below must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (local_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, local_id);
    }
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so SELECT * works whatever the column order, and a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfAccelerometer = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerometer");
      final UserTraceAccelerometer _result;
      // Only the first matching row is read. Other rows with the same local id are ignored, and if
      // there is no match the method returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        final IntegerListOfList _tmpAccelerometer;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAccelerometer)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAccelerometer);
        }
        // A NULL column reaches the converter as null, and the converter's result becomes the
        // model's accelerometer value.
        _tmpAccelerometer = __integerListOfListRoomConverter.getModelValue(_tmp);
        _result = new UserTraceAccelerometer(_tmpId,_tmpLocalId,_tmpAccelerometer);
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
  public int hasAccelerometerData(final String local_id) {
    // Counts only rows with non-NULL accelerometer data. For example, two rows for the id, one of
    // them NULL, give 1.
    final String _sql = "SELECT count(*) FROM UserTraceAccelerometer WHERE localId = ? AND accelerometer IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (local_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, local_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row, so the 0 fallback covers only an empty cursor.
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

  // Returns an empty list because this class creates its own converter instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
