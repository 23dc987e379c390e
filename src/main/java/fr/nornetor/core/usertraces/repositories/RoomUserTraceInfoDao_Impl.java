/*
 * Implements the trace-info queries on the Room database passed to the constructor. The two
 * writes, insert and the record-source update, each run in their own transaction. The update goes
 * through a reusable prepared statement and the insert through an insertion adapter. Reads map the
 * first matching row back to an object. The created time and the record source are stored as text,
 * converted by the same two converter instances on both the write and read paths.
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

import fr.nornetor.core.common.repositories.room.converters.DateTimeRoomConverter;
import fr.nornetor.core.common.repositories.room.converters.UserTraceRecordSourceRoomConverter;
import fr.nornetor.core.usertraces.UserTraceInfo;
import fr.nornetor.core.usertraces.UserTraceRecordSource;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomUserTraceInfoDao_Impl extends RoomUserTraceInfoDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserTraceInfo> __insertionAdapterOfUserTraceInfo;

  public final DateTimeRoomConverter __dateTimeRoomConverter = new DateTimeRoomConverter();

  public final UserTraceRecordSourceRoomConverter __userTraceRecordSourceRoomConverter = new UserTraceRecordSourceRoomConverter();

  public final SharedSQLiteStatement __preparedStmtOfDeleteForSession;

  public final SharedSQLiteStatement __preparedStmtOfUpdateRecordSourceForSession;

  public RoomUserTraceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTraceInfo = new EntityInsertionAdapter<UserTraceInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets an id of 0 fall back to a rowid assigned by SQLite. OR IGNORE skips
        // conflicting rows instead of throwing, so insert returns -1 for them.
        return "INSERT OR IGNORE INTO `UserTraceInfo` (`id`,`created`,`sessionId`,`computedRouteId`,`recordSource`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTraceInfo value) {
        stmt.bindLong(1, value.id);
        final String _tmp;
        _tmp = __dateTimeRoomConverter.getDBValue(value.created);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.sessionId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sessionId);
        }
        // computedRouteId is optional; a null value is stored as SQL NULL.
        if (value.computedRouteId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.computedRouteId);
        }
        final String _tmp_1;
        _tmp_1 = __userTraceRecordSourceRoomConverter.getDBValue(value.recordSource);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteForSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserTraceInfo WHERE sessionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecordSourceForSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UserTraceInfo SET recordSource = ? WHERE sessionId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final UserTraceInfo usertraceInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned rowid is captured before the commit. If the insert throws, endTransaction
      // rolls back and the exception propagates.
      long _result = __insertionAdapterOfUserTraceInfo.insertAndReturnId(usertraceInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecordSourceForSession(final String sessionId,
      final UserTraceRecordSource recordSource) {
    __db.assertNotSuspendingTransaction();
    // The prepared statement is shared between calls, so it is acquired here and released in
    // finally, after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecordSourceForSession.acquire();
    int _argIndex = 1;
    final String _tmp;
    // recordSource binds to the first placeholder even though it is the method's second parameter,
    // because the SQL names SET before WHERE. A null converted value writes SQL NULL to
    // recordSource.
    _tmp = __userTraceRecordSourceRoomConverter.getDBValue(recordSource);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null sessionId matches no rows, since = never holds for NULL, so the update changes
    // nothing.
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    __db.beginTransaction();
    try {
      // Every row with this sessionId is updated, not only the first one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRecordSourceForSession.release(_stmt);
    }
  }

  @Override
  public UserTraceInfo getForSession(final String sessionId) {
    final String _sql = "SELECT * FROM UserTraceInfo WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfComputedRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "computedRouteId");
      final int _cursorIndexOfRecordSource = CursorUtil.getColumnIndexOrThrow(_cursor, "recordSource");
      final UserTraceInfo _result;
      // Only the first matching row is read. If several rows share the session id the rest are
      // ignored, and with no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new UserTraceInfo();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreated);
        _result.created = __dateTimeRoomConverter.getModelValue(_tmp);
        _result.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        _result.computedRouteId = _cursor.getString(_cursorIndexOfComputedRouteId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRecordSource);
        // The record source is rebuilt from its stored string by the same converter that wrote it.
        _result.recordSource = __userTraceRecordSourceRoomConverter.getModelValue(_tmp_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released in finally, even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
