/*
 * Stores and reads ReportType rows in the Room database. insertAll writes a whole list with INSERT
 * OR REPLACE inside one transaction. removeAll empties the table through a pooled DELETE
 * statement. all maps every row back into a ReportType. The insertion adapter and the shared
 * statement are built once in the constructor and reused on each call. Writes store each boolean
 * flag as 1 or 0, and reads turn any non-zero integer back into true, so both directions agree on
 * the flags.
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

import fr.nornetor.core.reports.ReportType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO of the ReportType rows, written in the style of the generated DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomReportTypeDao_Impl implements RoomReportTypeDao {
  // The database that every query and transaction runs against; the adapter and the shared
  // statement below are bound to it as well.
  public final RoomDatabase __db;

  // Compiles the INSERT once and calls bind for each entity, so the column list in createQuery and
  // the indexes used in bind must stay in step.
  public final EntityInsertionAdapter<ReportType> __insertionAdapterOfReportType;

  // One DELETE statement reused across calls; each acquire must be paired with a release.
  public final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public RoomReportTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportType = new EntityInsertionAdapter<ReportType>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose id or other unique key already exists replaces the stored
        // row instead of failing. Re-inserting a list therefore overwrites earlier rows. The
        // column order here fixes the 1-based indexes in bind, and `order` is backticked because
        // it is an SQL keyword.
        return "INSERT OR REPLACE INTO `ReportType` (`id`,`code`,`title`,`description`,`order`,`isOsmRelated`,`needLocation`,`needDescription`,`needPhoto`,`needDate`,`isPublic`,`canComment`,`canRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportType value) {
        // id is a primitive long and has no null case, unlike the three text columns that follow,
        // which bind NULL when their getter returns null.
        stmt.bindLong(1, value.getId());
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
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getOrder());
        // Each flag is stored as an integer: isOsmRelated true binds 1 at index 6 and false binds
        // 0, and all() reads any non-zero value back as true.
        final int _tmp_0 = value.isOsmRelated() ? 1 : 0;
        stmt.bindLong(6, _tmp_0);
        final int _tmp_1 = value.getNeedLocation() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.getNeedDescription() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.getNeedPhoto() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4 = value.getNeedDate() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        final int _tmp_5 = value.isPublic() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        final int _tmp_6 = value.getCanComment() ? 1 : 0;
        stmt.bindLong(12, _tmp_6);
        final int _tmp_7 = value.getCanRate() ? 1 : 0;
        stmt.bindLong(13, _tmp_7);
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReportType";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ReportType> entities) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If an insert throws part way through,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row, so the table
    // never holds half a list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReportType.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the try, so the release in finally only runs for a statement that was actually
    // acquired.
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
  public List<ReportType> all() {
    final String _sql = "SELECT * FROM ReportType";
    // A pooled query with zero bind arguments; it is released in finally once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor and null gives no cancellation signal; the cursor stays
    // open until finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name once, before the loop. getColumnIndex returns -1 for a
      // column the result lacks, and the field then falls back to 0, null or false instead of
      // throwing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
      final int _cursorIndexOfIsOsmRelated = CursorUtil.getColumnIndex(_cursor, "isOsmRelated");
      final int _cursorIndexOfNeedLocation = CursorUtil.getColumnIndex(_cursor, "needLocation");
      final int _cursorIndexOfNeedDescription = CursorUtil.getColumnIndex(_cursor, "needDescription");
      final int _cursorIndexOfNeedPhoto = CursorUtil.getColumnIndex(_cursor, "needPhoto");
      final int _cursorIndexOfNeedDate = CursorUtil.getColumnIndex(_cursor, "needDate");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndex(_cursor, "isPublic");
      final int _cursorIndexOfCanComment = CursorUtil.getColumnIndex(_cursor, "canComment");
      final int _cursorIndexOfCanRate = CursorUtil.getColumnIndex(_cursor, "canRate");
      // Presized to the row count; an empty table returns an empty list.
      final List<ReportType> _result = new ArrayList<ReportType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReportType _item;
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
        final int _tmpOrder;
        if (_cursorIndexOfOrder == -1) {
          _tmpOrder = 0;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        final boolean _tmpIsOsmRelated;
        if (_cursorIndexOfIsOsmRelated == -1) {
          _tmpIsOsmRelated = false;
        } else {
          // Any non-zero integer reads as true, matching the 1 or 0 written by bind: a stored 1
          // gives true and 0 gives false.
          _tmpIsOsmRelated = _cursor.getInt(_cursorIndexOfIsOsmRelated) != 0;
        }
        final boolean _tmpNeedLocation;
        if (_cursorIndexOfNeedLocation == -1) {
          _tmpNeedLocation = false;
        } else {
          _tmpNeedLocation = _cursor.getInt(_cursorIndexOfNeedLocation) != 0;
        }
        final boolean _tmpNeedDescription;
        if (_cursorIndexOfNeedDescription == -1) {
          _tmpNeedDescription = false;
        } else {
          _tmpNeedDescription = _cursor.getInt(_cursorIndexOfNeedDescription) != 0;
        }
        final boolean _tmpNeedPhoto;
        if (_cursorIndexOfNeedPhoto == -1) {
          _tmpNeedPhoto = false;
        } else {
          _tmpNeedPhoto = _cursor.getInt(_cursorIndexOfNeedPhoto) != 0;
        }
        final boolean _tmpNeedDate;
        if (_cursorIndexOfNeedDate == -1) {
          _tmpNeedDate = false;
        } else {
          _tmpNeedDate = _cursor.getInt(_cursorIndexOfNeedDate) != 0;
        }
        final boolean _tmpIsPublic;
        if (_cursorIndexOfIsPublic == -1) {
          _tmpIsPublic = false;
        } else {
          _tmpIsPublic = _cursor.getInt(_cursorIndexOfIsPublic) != 0;
        }
        final boolean _tmpCanComment;
        if (_cursorIndexOfCanComment == -1) {
          _tmpCanComment = false;
        } else {
          _tmpCanComment = _cursor.getInt(_cursorIndexOfCanComment) != 0;
        }
        final boolean _tmpCanRate;
        if (_cursorIndexOfCanRate == -1) {
          _tmpCanRate = false;
        } else {
          _tmpCanRate = _cursor.getInt(_cursorIndexOfCanRate) != 0;
        }
        // All thirteen values are passed positionally, in the same order as the INSERT column
        // list.
        _item = new ReportType(_tmpId,_tmpCode,_tmpTitle,_tmpDescription,_tmpOrder,_tmpIsOsmRelated,_tmpNeedLocation,_tmpNeedDescription,_tmpNeedPhoto,_tmpNeedDate,_tmpIsPublic,_tmpCanComment,_tmpCanRate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a long, int, boolean or String.
    return Collections.emptyList();
  }
}
