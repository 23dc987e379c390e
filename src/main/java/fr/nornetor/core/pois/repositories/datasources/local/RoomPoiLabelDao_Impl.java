/*
 * Reads PoiLabel rows from the Room database for a list of ids. getByIds builds an IN clause with
 * one placeholder per id and binds the ids in order. It then runs the query on the calling thread
 * and maps each cursor row onto a new PoiLabel by setting its five public fields. A column missing
 * from the result leaves its field null, as does a stored NULL.
 */
package fr.nornetor.core.pois.repositories.datasources.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import fr.nornetor.core.pois.PoiLabel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO of the PoiLabel rows, written in the style of the generated DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomPoiLabelDao_Impl implements RoomPoiLabelDao {
  public final RoomDatabase __db;

  public RoomPoiLabelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<PoiLabel> getByIds(final List<Long> ids) {
    // For three ids the SQL becomes SELECT * FROM PoiLabel WHERE id IN (?,?,?). For zero ids no
    // placeholder is added and nothing is bound.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PoiLabel WHERE id IN (");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one argument per id, so the pooled query object is sized for exactly the
    // placeholders appended above.
    final int _argCount = 0 + _inputSizeIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite argument indexes start at 1, and the ids are bound in list order to match the
    // placeholders.
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id is bound as NULL, which no id IN (...) test can match, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A column absent from the result gives -1, and its field is then left null.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(_cursor, "icon");
      // Rows come in cursor order, not in the order of the ids. An id listed twice still matches
      // its row only once, and ids with no row are simply missing from the list.
      final List<PoiLabel> _result = new ArrayList<PoiLabel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PoiLabel _item;
        final Long _tmpId;
        if (_cursorIndexOfId == -1) {
          _tmpId = null;
        } else {
          // All five fields are nullable objects, so a stored NULL and an absent column both give
          // null.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
        }
        final String _tmpTitle;
        if (_cursorIndexOfTitle == -1) {
          _tmpTitle = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
        }
        final String _tmpDescription;
        if (_cursorIndexOfDescription == -1) {
          _tmpDescription = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
        }
        final String _tmpCode;
        if (_cursorIndexOfCode == -1) {
          _tmpCode = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
          }
        }
        final String _tmpIcon;
        if (_cursorIndexOfIcon == -1) {
          _tmpIcon = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
        }
        // The label is built empty and then filled through its public fields.
        _item = new PoiLabel();
        _item.id = _tmpId;
        _item.title = _tmpTitle;
        _item.description = _tmpDescription;
        _item.code = _tmpCode;
        _item.icon = _tmpIcon;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws. The query object goes back to the pool and must not be used
      // after release.
      _cursor.close();
      _statement.release();
    }
  }

  // No converter is supplied from outside for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
