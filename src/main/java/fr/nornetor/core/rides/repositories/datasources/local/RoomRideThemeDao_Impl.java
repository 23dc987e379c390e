/*
 * Stores and reads RideTheme rows (id, title, description, parent) in Room. get looks one up by
 * id, getFromIdList fetches those whose id is in a given list, and all returns every row. insert
 * writes with INSERT OR REPLACE in one transaction, and removeAll empties the table. The insertion
 * adapter and the shared DELETE statement are created once in the constructor and reused. Each
 * read acquires a pooled query, binds its arguments, maps the cursor field by field, and then
 * closes the cursor and releases the query in finally.
 */
package fr.nornetor.core.rides.repositories.datasources.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.rides.RideTheme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO of the RideTheme rows, written in the style of the generated DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomRideThemeDao_Impl implements RoomRideThemeDao {
  // The database that all queries, the insertion adapter and the shared statement run on.
  public final RoomDatabase __db;

  // Compiles the INSERT once; bind fills indexes 1 to 4 in the order of its column list.
  public final EntityInsertionAdapter<RideTheme> __insertionAdapterOfRideTheme;

  public final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public RoomRideThemeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRideTheme = new EntityInsertionAdapter<RideTheme>(__db) {
      @Override
      public String createQuery() {
        // An existing id is replaced rather than rejected, so inserting the same theme twice keeps
        // one row holding the newer values.
        return "INSERT OR REPLACE INTO `RideTheme` (`id`,`title`,`description`,`parent`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RideTheme value) {
        // Only id is primitive; title, description and parent each bind NULL when their getter
        // returns null.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // parent is stored and read back as text, through bindString here and getString in the
        // reads.
        if (value.getParent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParent());
        }
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RideTheme";
        return _query;
      }
    };
  }

  @Override
  public RideTheme get(final long themeId) {
    final String _sql = "SELECT * FROM RideTheme WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, themeId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
      final RideTheme _result;
      // moveToFirst is false when no row has themeId, and the result is then null rather than an
      // exception; any rows after the first are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // A column the cursor lacks gives index -1, which falls back to 0 for id or null for the
        // text fields.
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
        _result = new RideTheme(_tmpId,_tmpTitle,_tmpDescription,_tmpParent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws; the query
      // must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RideTheme> getFromIdList(final List<Integer> idList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM RideTheme WHERE id IN (");
    final int _inputSizeIdList = idList.size();
    // Appends one ? per element of idList. For example, three ids build SELECT * FROM RideTheme
    // WHERE id IN (?,?,?), so the SQL text changes with the list length.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIdList);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, so every ? has a slot in the pooled query.
    final int _argCount = 0 + _inputSizeIdList;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at 1 and follows idList's order. A duplicate id is bound twice, but its row
    // is still returned once, because IN only tests membership.
    for (Integer _item : idList) {
      // A null element binds NULL, which matches no row under SQL comparison rules.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
      // There is no ORDER BY, so rows come in SQLite's order, not idList's; ids with no row simply
      // add no element.
      final List<RideTheme> _result = new ArrayList<RideTheme>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RideTheme _item;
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
        _item = new RideTheme(_tmpId,_tmpTitle,_tmpDescription,_tmpParent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RideTheme> all() {
    // Reads every theme with the same column mapping as get and getFromIdList; an empty table
    // gives an empty list.
    final String _sql = "SELECT * FROM RideTheme";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
      final List<RideTheme> _result = new ArrayList<RideTheme>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RideTheme _item;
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
        _item = new RideTheme(_tmpId,_tmpTitle,_tmpDescription,_tmpParent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final RideTheme... entities) {
    __db.assertNotSuspendingTransaction();
    // All entities are written in one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the whole call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRideTheme.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken outside the try and handed back in finally after
    // endTransaction, so the next removeAll can reuse it even after a failure.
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

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a long or a String, so no type converter is listed.
    return Collections.emptyList();
  }
}
