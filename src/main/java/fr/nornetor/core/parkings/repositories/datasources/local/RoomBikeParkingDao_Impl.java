/*
 * Maps BikeParking objects to and from the BikeParking table over a RoomDatabase. The constructor
 * prepares a reusable insert adapter and a delete-all statement, and writes run them inside a
 * transaction. Each read acquires a RoomSQLiteQuery, turns the cursor rows into new BikeParking
 * objects and releases the query in a finally block. Reads look columns up with getColumnIndex, so
 * a column absent from the result gives a default of 0, 0.0, false or null instead of an error.
 * That is what lets the bounds queries select only four columns. Booleans are stored as 1 or 0.
 */
package fr.nornetor.core.parkings.repositories.datasources.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.parkings.BikeParking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO of the BikeParking rows, written in the style of the generated DAOs. A parking saved
 * again replaces the stored one with the same id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomBikeParkingDao_Impl implements RoomBikeParkingDao {
  // Database that every method uses for its statements, queries and transactions.
  public final RoomDatabase __db;

  // Prepared once and reused; it binds the ten fields of a parking into the placeholders of the
  // insert.
  public final EntityInsertionAdapter<BikeParking> __insertionAdapterOfBikeParking;

  // Shared DELETE statement; each use must be acquired and then released.
  public final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public RoomBikeParkingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBikeParking = new EntityInsertionAdapter<BikeParking>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is bound from the object, so the stored id is the parking's
        // own id, even when it is 0. On a conflict, REPLACE removes the old row before inserting
        // the new one.
        return "INSERT OR REPLACE INTO `BikeParking` (`id`,`latitude`,`longitude`,`code`,`isSheltered`,`isStation`,`isPaying`,`network`,`website`,`capacity`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BikeParking value) {
        // Placeholder numbers must follow the column list of the insert, 1 for id through 10 for
        // capacity.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        // Nullable strings are bound as NULL, since bindString does not accept null.
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        // Booleans are written as 1 or 0; the isStation = 1 filter of inBoundsStation relies on
        // this.
        final int _tmp_0 = value.isSheltered() ? 1 : 0;
        stmt.bindLong(5, _tmp_0);
        final int _tmp_1 = value.isStation() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.isPaying() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.getNetwork() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNetwork());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWebsite());
        }
        // capacity is a primitive int, bound through bindLong with no null case.
        stmt.bindLong(10, value.getCapacity());
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BikeParking";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BikeParking... entities) {
    // Checked before the transaction opens, so a call from a suspending transaction's coroutine
    // context fails before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch shares one transaction. If one parking fails to insert,
      // setTransactionSuccessful is skipped and endTransaction rolls back those already written.
      __insertionAdapterOfBikeParking.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, and commits only when the transaction was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it in finally, so the shared statement is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every parking row is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  @Override
  public BikeParking get(final long id) {
    final String _sql = "SELECT * FROM BikeParking WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * returns every column, so none of these indexes is -1 here. The -1 branches below
      // only apply if the table lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
      final int _cursorIndexOfIsSheltered = CursorUtil.getColumnIndex(_cursor, "isSheltered");
      final int _cursorIndexOfIsStation = CursorUtil.getColumnIndex(_cursor, "isStation");
      final int _cursorIndexOfIsPaying = CursorUtil.getColumnIndex(_cursor, "isPaying");
      final int _cursorIndexOfNetwork = CursorUtil.getColumnIndex(_cursor, "network");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndex(_cursor, "website");
      final int _cursorIndexOfCapacity = CursorUtil.getColumnIndex(_cursor, "capacity");
      final BikeParking _result;
      // Only the first row is read; with no matching id the cursor is empty and the method returns
      // null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // -1 means the column is not in the result, and the field then takes its default, here 0.
        if (_cursorIndexOfId == -1) {
          _tmpId = 0;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final double _tmpLatitude;
        if (_cursorIndexOfLatitude == -1) {
          _tmpLatitude = 0.0;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final double _tmpLongitude;
        if (_cursorIndexOfLongitude == -1) {
          _tmpLongitude = 0.0;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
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
        final boolean _tmpIsSheltered;
        if (_cursorIndexOfIsSheltered == -1) {
          _tmpIsSheltered = false;
        } else {
          // Any nonzero stored value reads as true: 2 gives true, 0 gives false.
          _tmpIsSheltered = _cursor.getInt(_cursorIndexOfIsSheltered) != 0;
        }
        final boolean _tmpIsStation;
        if (_cursorIndexOfIsStation == -1) {
          _tmpIsStation = false;
        } else {
          _tmpIsStation = _cursor.getInt(_cursorIndexOfIsStation) != 0;
        }
        final boolean _tmpIsPaying;
        if (_cursorIndexOfIsPaying == -1) {
          _tmpIsPaying = false;
        } else {
          _tmpIsPaying = _cursor.getInt(_cursorIndexOfIsPaying) != 0;
        }
        final String _tmpNetwork;
        if (_cursorIndexOfNetwork == -1) {
          _tmpNetwork = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfNetwork)) {
            _tmpNetwork = null;
          } else {
            _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork);
          }
        }
        final String _tmpWebsite;
        if (_cursorIndexOfWebsite == -1) {
          _tmpWebsite = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfWebsite)) {
            _tmpWebsite = null;
          } else {
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
          }
        }
        final int _tmpCapacity;
        if (_cursorIndexOfCapacity == -1) {
          _tmpCapacity = 0;
        } else {
          _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
        }
        // Arguments go in the constructor's order: id, position, code, the three flags, network,
        // website and capacity.
        _result = new BikeParking(_tmpId,_tmpLatitude,_tmpLongitude,_tmpCode,_tmpIsSheltered,_tmpIsStation,_tmpIsPaying,_tmpNetwork,_tmpWebsite,_tmpCapacity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Only the columns a marker needs are read; the other fields keep their defaults.
   */
  @Override
  public List<BikeParking> inBounds(final double north, final double south, final double east, final double west) {
    // The comparisons are strict, so a parking exactly on an edge is left out. With north 48.9,
    // south 48.8, east 2.4 and west 2.3, a parking at 48.85, 2.35 is returned, while one at 48.9,
    // 2.35 is not.
    final String _sql = "SELECT id, latitude, longitude, isStation FROM BikeParking WHERE latitude < ? AND latitude > ? AND longitude < ? AND longitude > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Bound in placeholder order: north, south, east, west. A call that swaps two of them gets a
    // wrong area; for example, north below south matches nothing.
    _statement.bindDouble(_argIndex, north);
    _argIndex++;
    _statement.bindDouble(_argIndex, south);
    _argIndex++;
    _statement.bindDouble(_argIndex, east);
    _argIndex++;
    _statement.bindDouble(_argIndex, west);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      // code is not selected, so this index is -1 and every parking in the list has a null code.
      // isSheltered, isPaying, network, website and capacity likewise fall back to false, null or
      // 0.
      final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
      final int _cursorIndexOfIsSheltered = CursorUtil.getColumnIndex(_cursor, "isSheltered");
      final int _cursorIndexOfIsStation = CursorUtil.getColumnIndex(_cursor, "isStation");
      final int _cursorIndexOfIsPaying = CursorUtil.getColumnIndex(_cursor, "isPaying");
      final int _cursorIndexOfNetwork = CursorUtil.getColumnIndex(_cursor, "network");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndex(_cursor, "website");
      final int _cursorIndexOfCapacity = CursorUtil.getColumnIndex(_cursor, "capacity");
      // Sized from the row count so the list does not grow while it is filled.
      final List<BikeParking> _result = new ArrayList<BikeParking>(_cursor.getCount());
      // Each row becomes a new BikeParking; an area with no parking gives an empty list, not null.
      while (_cursor.moveToNext()) {
        final BikeParking _item;
        final long _tmpId;
        if (_cursorIndexOfId == -1) {
          _tmpId = 0;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final double _tmpLatitude;
        if (_cursorIndexOfLatitude == -1) {
          _tmpLatitude = 0.0;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final double _tmpLongitude;
        if (_cursorIndexOfLongitude == -1) {
          _tmpLongitude = 0.0;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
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
        final boolean _tmpIsSheltered;
        if (_cursorIndexOfIsSheltered == -1) {
          _tmpIsSheltered = false;
        } else {
          _tmpIsSheltered = _cursor.getInt(_cursorIndexOfIsSheltered) != 0;
        }
        final boolean _tmpIsStation;
        if (_cursorIndexOfIsStation == -1) {
          _tmpIsStation = false;
        } else {
          // isStation is among the selected columns, so it is read from the row and lets callers
          // tell stations from other parkings.
          _tmpIsStation = _cursor.getInt(_cursorIndexOfIsStation) != 0;
        }
        final boolean _tmpIsPaying;
        if (_cursorIndexOfIsPaying == -1) {
          _tmpIsPaying = false;
        } else {
          _tmpIsPaying = _cursor.getInt(_cursorIndexOfIsPaying) != 0;
        }
        final String _tmpNetwork;
        if (_cursorIndexOfNetwork == -1) {
          _tmpNetwork = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfNetwork)) {
            _tmpNetwork = null;
          } else {
            _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork);
          }
        }
        final String _tmpWebsite;
        if (_cursorIndexOfWebsite == -1) {
          _tmpWebsite = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfWebsite)) {
            _tmpWebsite = null;
          } else {
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
          }
        }
        final int _tmpCapacity;
        if (_cursorIndexOfCapacity == -1) {
          _tmpCapacity = 0;
        } else {
          _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
        }
        _item = new BikeParking(_tmpId,_tmpLatitude,_tmpLongitude,_tmpCode,_tmpIsSheltered,_tmpIsStation,_tmpIsPaying,_tmpNetwork,_tmpWebsite,_tmpCapacity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BikeParking> inBoundsStation(final double north, final double south, final double east, final double west) {
    // Same rectangle as inBounds, plus isStation = 1, which matches the 1 written on insert for a
    // true isStation. The same four columns are read.
    final String _sql = "SELECT id, latitude, longitude, isStation FROM BikeParking WHERE latitude < ? AND latitude > ? AND longitude < ? AND longitude > ? AND isStation = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Same binding order as inBounds: north, south, east, west.
    _statement.bindDouble(_argIndex, north);
    _argIndex++;
    _statement.bindDouble(_argIndex, south);
    _argIndex++;
    _statement.bindDouble(_argIndex, east);
    _argIndex++;
    _statement.bindDouble(_argIndex, west);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
      final int _cursorIndexOfIsSheltered = CursorUtil.getColumnIndex(_cursor, "isSheltered");
      final int _cursorIndexOfIsStation = CursorUtil.getColumnIndex(_cursor, "isStation");
      final int _cursorIndexOfIsPaying = CursorUtil.getColumnIndex(_cursor, "isPaying");
      final int _cursorIndexOfNetwork = CursorUtil.getColumnIndex(_cursor, "network");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndex(_cursor, "website");
      // capacity is not selected, so every station comes back with capacity 0, like the other
      // unselected fields.
      final int _cursorIndexOfCapacity = CursorUtil.getColumnIndex(_cursor, "capacity");
      final List<BikeParking> _result = new ArrayList<BikeParking>(_cursor.getCount());
      // An area with no station gives an empty list.
      while (_cursor.moveToNext()) {
        final BikeParking _item;
        final long _tmpId;
        if (_cursorIndexOfId == -1) {
          _tmpId = 0;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final double _tmpLatitude;
        if (_cursorIndexOfLatitude == -1) {
          _tmpLatitude = 0.0;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final double _tmpLongitude;
        if (_cursorIndexOfLongitude == -1) {
          _tmpLongitude = 0.0;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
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
        final boolean _tmpIsSheltered;
        if (_cursorIndexOfIsSheltered == -1) {
          _tmpIsSheltered = false;
        } else {
          _tmpIsSheltered = _cursor.getInt(_cursorIndexOfIsSheltered) != 0;
        }
        final boolean _tmpIsStation;
        if (_cursorIndexOfIsStation == -1) {
          _tmpIsStation = false;
        } else {
          _tmpIsStation = _cursor.getInt(_cursorIndexOfIsStation) != 0;
        }
        final boolean _tmpIsPaying;
        if (_cursorIndexOfIsPaying == -1) {
          _tmpIsPaying = false;
        } else {
          _tmpIsPaying = _cursor.getInt(_cursorIndexOfIsPaying) != 0;
        }
        final String _tmpNetwork;
        if (_cursorIndexOfNetwork == -1) {
          _tmpNetwork = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfNetwork)) {
            _tmpNetwork = null;
          } else {
            _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork);
          }
        }
        final String _tmpWebsite;
        if (_cursorIndexOfWebsite == -1) {
          _tmpWebsite = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfWebsite)) {
            _tmpWebsite = null;
          } else {
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
          }
        }
        final int _tmpCapacity;
        if (_cursorIndexOfCapacity == -1) {
          _tmpCapacity = 0;
        } else {
          _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
        }
        _item = new BikeParking(_tmpId,_tmpLatitude,_tmpLongitude,_tmpCode,_tmpIsSheltered,_tmpIsStation,_tmpIsPaying,_tmpNetwork,_tmpWebsite,_tmpCapacity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list; this DAO uses no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
