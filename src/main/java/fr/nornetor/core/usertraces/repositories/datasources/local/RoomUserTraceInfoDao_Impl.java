/*
 * Reads and updates UserTraceInfo rows, addressed by sessionId, in a Room database. Each of the
 * two updates binds a new value and the session id into a shared compiled statement and runs it in
 * its own transaction. getForSession maps the first matching row into a UserTraceInfo. It converts
 * created, recordSource and stopRecordSource from their stored text through the three converter
 * fields.
 */
package fr.nornetor.core.usertraces.repositories.datasources.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.common.localdatasource.room.converters.DateTimeRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.UserTraceRecordSourceRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.UserTraceStopRecordSourceRoomConverter;
import fr.nornetor.core.usertraces.UserTraceInfo;
import fr.nornetor.core.usertraces.UserTraceRecordSource;
import fr.nornetor.core.usertraces.UserTraceStopRecordSource;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomUserTraceInfoDao_Impl implements RoomUserTraceInfoDao {
  public final RoomDatabase __db;

  // Each converter turns one stored text column into its model type and back; the stop-source
  // converter serves both the update and the read.
  public final DateTimeRoomConverter __dateTimeRoomConverter = new DateTimeRoomConverter();

  public final UserTraceRecordSourceRoomConverter __userTraceRecordSourceRoomConverter = new UserTraceRecordSourceRoomConverter();

  public final UserTraceStopRecordSourceRoomConverter __userTraceStopRecordSourceRoomConverter = new UserTraceStopRecordSourceRoomConverter();

  // Reusable compiled UPDATE statements; each call acquires one and releases it in finally.
  public final SharedSQLiteStatement __preparedStmtOfUpdateStopRecordSourceForSession;

  public final SharedSQLiteStatement __preparedStmtOfUpdateRealIdForSession;

  public RoomUserTraceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateStopRecordSourceForSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UserTraceInfo SET stopRecordSource = ? WHERE sessionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRealIdForSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UserTraceInfo SET backendId = ? WHERE sessionId = ?";
        return _query;
      }
    };
  }

  // Parameter 1 is the SET value and parameter 2 the WHERE session id, matching the order of the
  // placeholders in the query; swapping them would write the session id into stopRecordSource. A
  // null converter output stores NULL. If no row has that session id, no row changes and no error
  // is raised.
  @Override
  public void updateStopRecordSourceForSession(final String sessionId,
      final UserTraceStopRecordSource stopRecordSource) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopRecordSourceForSession.acquire();
    int _argIndex = 1;
    final String _tmp = __userTraceStopRecordSourceRoomConverter.getDBValue(stopRecordSource);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null sessionId binds NULL, which matches no row, so nothing is updated.
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    // The transaction starts only after binding. A failing update skips setTransactionSuccessful,
    // so endTransaction rolls it back, and the statement is still released.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStopRecordSourceForSession.release(_stmt);
    }
  }

  // Writes realId into the backendId column of the session's row; an unknown or null session id
  // updates nothing.
  @Override
  public void updateRealIdForSession(final String sessionId, final long realId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRealIdForSession.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, realId);
    _argIndex = 2;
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
      __preparedStmtOfUpdateRealIdForSession.release(_stmt);
    }
  }

  // Returns only the first row if several share the session id, and null when none does or when
  // sessionId is null.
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
      // Resolves all seven column indexes before checking for a row, so a missing column throws
      // even for an empty result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfBackendId = CursorUtil.getColumnIndexOrThrow(_cursor, "backendId");
      final int _cursorIndexOfComputedRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "computedRouteId");
      final int _cursorIndexOfRecordSource = CursorUtil.getColumnIndexOrThrow(_cursor, "recordSource");
      final int _cursorIndexOfStopRecordSource = CursorUtil.getColumnIndexOrThrow(_cursor, "stopRecordSource");
      final UserTraceInfo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final DateTime _tmpCreated;
        final String _tmp;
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
        final long _tmpBackendId;
        // backendId is read without a NULL check, unlike the text columns.
        _tmpBackendId = _cursor.getLong(_cursorIndexOfBackendId);
        final String _tmpComputedRouteId;
        if (_cursor.isNull(_cursorIndexOfComputedRouteId)) {
          _tmpComputedRouteId = null;
        } else {
          _tmpComputedRouteId = _cursor.getString(_cursorIndexOfComputedRouteId);
        }
        final UserTraceRecordSource _tmpRecordSource;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRecordSource)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRecordSource);
        }
        // The converters receive null for a NULL recordSource or stopRecordSource column.
        _tmpRecordSource = __userTraceRecordSourceRoomConverter.getModelValue(_tmp_1);
        final UserTraceStopRecordSource _tmpStopRecordSource;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStopRecordSource)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStopRecordSource);
        }
        _tmpStopRecordSource = __userTraceStopRecordSourceRoomConverter.getModelValue(_tmp_2);
        _result = new UserTraceInfo(_tmpId,_tmpCreated,_tmpSessionId,_tmpBackendId,_tmpComputedRouteId,_tmpRecordSource,_tmpStopRecordSource);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list; the three converters are fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
