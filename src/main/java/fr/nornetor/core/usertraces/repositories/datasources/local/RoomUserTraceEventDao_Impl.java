/*
 * Reads the UserTraceEvent rows of one session from a Room database. allForSession binds the
 * session id, walks the cursor and turns each row into a UserTraceEvent. On the way, the stored
 * created text becomes a DateTime and the type text becomes a UserTraceEventType, through the two
 * converter fields.
 */
package fr.nornetor.core.usertraces.repositories.datasources.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import fr.nornetor.core.common.localdatasource.room.converters.DateTimeRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.UserTraceEventTypeRoomConverter;
import fr.nornetor.core.usertraces.UserTraceEvent;
import fr.nornetor.core.usertraces.UserTraceEventType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomUserTraceEventDao_Impl implements RoomUserTraceEventDao {
  public final RoomDatabase __db;

  public final DateTimeRoomConverter __dateTimeRoomConverter = new DateTimeRoomConverter();

  public final UserTraceEventTypeRoomConverter __userTraceEventTypeRoomConverter = new UserTraceEventTypeRoomConverter();

  public RoomUserTraceEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // A null sessionId is bound as NULL, and sessionId = NULL never matches, so the list is then
  // empty. Rows come in SQLite's order because the query has no ORDER BY.
  @Override
  public List<UserTraceEvent> allForSession(final String sessionId) {
    final String _sql = "SELECT * FROM UserTraceEvent WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    // Room's check that this blocking read is not made while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolves the indexes once before the loop and reuses them for every row; a missing column
      // throws here, even when no rows would match.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfIndexInGeometry = CursorUtil.getColumnIndexOrThrow(_cursor, "indexInGeometry");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // getCount only sizes the list; no rows give an empty list, not null.
      final List<UserTraceEvent> _result = new ArrayList<UserTraceEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserTraceEvent _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final DateTime _tmpCreated;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreated);
        }
        // A NULL created column reaches the DateTime converter as null.
        _tmpCreated = __dateTimeRoomConverter.getModelValue(_tmp);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpIndexInGeometry;
        _tmpIndexInGeometry = _cursor.getInt(_cursorIndexOfIndexInGeometry);
        final UserTraceEventType _tmpType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        // A NULL type column reaches the converter as null.
        _tmpType = __userTraceEventTypeRoomConverter.getModelValue(_tmp_1);
        _item = new UserTraceEvent(_tmpId,_tmpCreated,_tmpSessionId,_tmpIndexInGeometry,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list; both converters are fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
