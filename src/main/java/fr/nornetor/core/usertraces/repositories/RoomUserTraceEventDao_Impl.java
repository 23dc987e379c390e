/*
 * Implements the trace-event queries on the Room database passed to the constructor. Inserts bind
 * the event through an insertion adapter inside a transaction, and reads map each cursor row back
 * to an event. The created time and the event type are stored as text through two converters,
 * which run in opposite directions on write and on read.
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
import fr.nornetor.core.common.repositories.room.converters.UserTraceEventTypeRoomConverter;
import fr.nornetor.core.usertraces.UserTraceEvent;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomUserTraceEventDao_Impl extends RoomUserTraceEventDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserTraceEvent> __insertionAdapterOfUserTraceEvent;

  public final DateTimeRoomConverter __dateTimeRoomConverter = new DateTimeRoomConverter();

  public final UserTraceEventTypeRoomConverter __userTraceEventTypeRoomConverter = new UserTraceEventTypeRoomConverter();

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllForSession;

  public RoomUserTraceEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTraceEvent = new EntityInsertionAdapter<UserTraceEvent>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid. OR IGNORE skips
        // conflicting rows instead of throwing.
        return "INSERT OR IGNORE INTO `UserTraceEvent` (`id`,`created`,`sessionId`,`indexInGeometry`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTraceEvent value) {
        stmt.bindLong(1, value.id);
        final String _tmp;
        // A null string from a converter is bound as SQL NULL, and on the read path that NULL is
        // passed back to the same converter.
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
        // indexInGeometry is stored exactly as held by the entity; the repository shifts it only
        // after reading.
        stmt.bindLong(4, value.indexInGeometry);
        final String _tmp_1;
        _tmp_1 = __userTraceEventTypeRoomConverter.getDBValue(value.type);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAllForSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserTraceEvent WHERE sessionId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final UserTraceEvent userTraceEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the new rowid, or -1 when OR IGNORE skipped the row. The value is
      // captured before the commit and returned after endTransaction.
      long _result = __insertionAdapterOfUserTraceEvent.insertAndReturnId(userTraceEvent);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserTraceEvent> allForSession(final String sessionId) {
    final String _sql = "SELECT * FROM UserTraceEvent WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sessionId binds NULL, and because SQL's = never matches NULL, such a call returns an
    // empty list.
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
      final int _cursorIndexOfIndexInGeometry = CursorUtil.getColumnIndexOrThrow(_cursor, "indexInGeometry");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is presized to the cursor's row count. An empty cursor yields an empty list,
      // never null.
      final List<UserTraceEvent> _result = new ArrayList<UserTraceEvent>(_cursor.getCount());
      // Rows are mapped in the order SQLite returns them, since the query has no ORDER BY.
      while(_cursor.moveToNext()) {
        final UserTraceEvent _item;
        _item = new UserTraceEvent();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreated);
        _item.created = __dateTimeRoomConverter.getModelValue(_tmp);
        _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        _item.indexInGeometry = _cursor.getInt(_cursorIndexOfIndexInGeometry);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _item.type = __userTraceEventTypeRoomConverter.getModelValue(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
