/*
 * Implements ReportSource storage on a Room database, with every call going through the one
 * RoomDatabase held in a field. Inserts use a prepared INSERT OR REPLACE adapter, so a row that
 * conflicts with a stored one on a unique key overwrites it. Deletion reuses one shared DELETE
 * statement. Lookup binds the id into a one-argument query and maps the first cursor row back to a
 * ReportSource. Each write runs in its own transaction, and each method first asserts it is not
 * inside a suspending transaction.
 */
package fr.nornetor.core.reports.repositories.datasources.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.reports.ReportSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO of the ReportSource rows, written in the style of the generated DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomReportSourceDao_Impl implements RoomReportSourceDao {
  // Database behind every query and transaction here; the adapter and statement built in the
  // constructor are tied to it as well.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ReportSource> __insertionAdapterOfReportSource;

  public final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public RoomReportSourceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a ReportSource to the four placeholders in column order: id, code, title, url.
    this.__insertionAdapterOfReportSource = new EntityInsertionAdapter<ReportSource>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ReportSource` (`id`,`code`,`title`,`url`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportSource value) {
        stmt.bindLong(1, value.getId());
        // Null strings go through bindNull and never reach bindString; title and url follow the
        // same pattern.
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
      }
    };
    // One DELETE statement is built here and handed out through acquire and release on each call.
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReportSource";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ReportSource... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the array is written inside one transaction, so a throw partway through
      // ends it without setTransactionSuccessful and rolls back the rows already written.
      __insertionAdapterOfReportSource.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it returns to the shared statement even when the delete throws.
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

  @Override
  public ReportSource get(final long id) {
    final String _sql = "SELECT * FROM ReportSource WHERE id = ?";
    // Pooled query with room for one bind argument; it is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndex returns -1 for a column missing from the result; the branches below then
      // fall back to 0 for id and null for the strings.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      final ReportSource _result;
      // Only the first row is mapped; when no row matches, the method returns null, so callers
      // must handle a missing id.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        if (_cursorIndexOfId == -1) {
          _tmpId = 0;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpCode;
        if (_cursorIndexOfCode == -1) {
          _tmpCode = null;
        } else {
          // A stored SQL NULL is read back as a Java null rather than through getString.
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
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
        final String _tmpUrl;
        if (_cursorIndexOfUrl == -1) {
          _tmpUrl = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
        }
        _result = new ReportSource(_tmpId,_tmpCode,_tmpTitle,_tmpUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every column maps directly to a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
