/*
 * Room-backed implementation of the provider DAO over the BikeStationProvider table. The
 * constructor prepares an insertion adapter and a reusable delete statement once. insert and
 * removeAll run those inside a database transaction. get binds the id into a pooled query, reads
 * at most the first row and maps its five columns into a BikeStationProvider. Each method first
 * asserts that it is not running inside a suspending transaction.
 */
package fr.nornetor.core.bikestations.repositories.datasources.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.bikestations.BikeStationProvider;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomBikeStationProviderDao_Impl implements RoomBikeStationProviderDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BikeStationProvider> __insertionAdapterOfBikeStationProvider;

  public final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public RoomBikeStationProviderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO; it supplies the insert query and binds each entity's fields in column
    // order.
    this.__insertionAdapterOfBikeStationProvider = new EntityInsertionAdapter<BikeStationProvider>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, SQLite skips a row that would violate a uniqueness constraint instead of
        // raising an error, and the existing row stays unchanged.
        return "INSERT OR IGNORE INTO `BikeStationProvider` (`id`,`geoAgglo`,`name`,`logo`,`bssName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BikeStationProvider value) {
        // Placeholders are 1-based: id is 1, geoAgglo 2, then name, logo and bssName 3 to 5,
        // matching the column list in the query.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGeoAgglo());
        // Nullable strings are bound as SQL NULL explicitly, because bindString rejects null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogo());
        }
        if (value.getBssName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBssName());
        }
      }
    };
    // Compiled once and shared across removeAll calls through acquire and release.
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM BikeStationProvider";
        return query;
      }
    };
  }

  @Override
  public void insert(BikeStationProvider providers) {
    // Fails fast when called from inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBikeStationProvider.insert(providers);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally, endTransaction commits when the transaction was marked successful and rolls
      // back after any exception.
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; the returned row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  @Override
  public BikeStationProvider get(long id) {
    final String _sql = "SELECT * FROM BikeStationProvider WHERE id = ?";
    // Pooled query sized for one bound argument, the id, and released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, and the lookup throws if a column is missing from
      // the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGeoAgglo = CursorUtil.getColumnIndexOrThrow(_cursor, "geoAgglo");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfBssName = CursorUtil.getColumnIndexOrThrow(_cursor, "bssName");
      final BikeStationProvider _result;
      // Only the first row is read; for an id with no matching row, for example 42, the method
      // returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpGeoAgglo;
        _tmpGeoAgglo = _cursor.getInt(_cursorIndexOfGeoAgglo);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final String _tmpBssName;
        if (_cursor.isNull(_cursorIndexOfBssName)) {
          _tmpBssName = null;
        } else {
          _tmpBssName = _cursor.getString(_cursorIndexOfBssName);
        }
        // Constructor arguments follow table order: id, geoAgglo, name, logo, bssName.
        _result = new BikeStationProvider(_tmpId,_tmpGeoAgglo,_tmpName,_tmpLogo,_tmpBssName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the return path and the exception path, so the cursor and the pooled query
      // are never leaked.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to a long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
