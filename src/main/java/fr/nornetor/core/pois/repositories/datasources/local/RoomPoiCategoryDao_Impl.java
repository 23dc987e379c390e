/*
 * Reads PoiCategory rows from the Room database into PoiCategory objects through two fixed
 * queries: one over the whole table, and one limited to the categories referenced in
 * PoiCategoryComposition. Each method takes a pooled query object and runs it on the calling
 * thread. It then maps every cursor row column by column, and closes the cursor and releases the
 * query object in a finally block, so both are freed even when mapping throws. The database given
 * to the constructor is the only shared state. The methods keep nothing between calls and need no
 * call order.
 */
package fr.nornetor.core.pois.repositories.datasources.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import fr.nornetor.core.pois.PoiCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO of the PoiCategory rows, written in the style of the generated DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomPoiCategoryDao_Impl implements RoomPoiCategoryDao {
  // Database both queries run on; a method fails its first check if the calling thread is inside a
  // suspending transaction on it.
  public final RoomDatabase __db;

  public RoomPoiCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<PoiCategory> all() {
    final String _sql = "SELECT * FROM PoiCategory";
    // acquire takes a query object with room for zero bindings from Room's pool; the finally block
    // gives it back with release, so it must not be kept past the method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, not once per row; an absent column
      // yields -1, and the matching field then falls back to 0 or null below.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
      final List<PoiCategory> _result = new ArrayList<PoiCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PoiCategory _item;
        final long _tmpId;
        // The id is a primitive long, so an absent id column gives 0 rather than null.
        if (_cursorIndexOfId == -1) {
          _tmpId = 0;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        final String _tmpParent;
        if (_cursorIndexOfParent == -1) {
          _tmpParent = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
          }
        }
        // Values are passed by position, so their order must follow the PoiCategory constructor:
        // id, title, description, code, parent.
        _item = new PoiCategory(_tmpId,_tmpTitle,_tmpDescription,_tmpCode,_tmpParent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The categories that at least one POI has.
   */
  @Override
  public List<PoiCategory> getAll() {
    // DISTINCT trims repeated category ids in the subquery, and IN matches a row once anyway, so a
    // category used by ten POIs still yields a single row; a category with no composition row is
    // left out here, while all() keeps it.
    final String _sql = "SELECT * FROM PoiCategory WHERE id IN (SELECT DISTINCT poiCategoryId FROM PoiCategoryComposition)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
      final List<PoiCategory> _result = new ArrayList<PoiCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PoiCategory _item;
        final long _tmpId;
        if (_cursorIndexOfId == -1) {
          _tmpId = 0;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        final String _tmpParent;
        if (_cursorIndexOfParent == -1) {
          _tmpParent = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
          }
        }
        _item = new PoiCategory(_tmpId,_tmpTitle,_tmpDescription,_tmpCode,_tmpParent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no converter that has to be supplied from outside; this DAO maps only plain text and
  // integer columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
