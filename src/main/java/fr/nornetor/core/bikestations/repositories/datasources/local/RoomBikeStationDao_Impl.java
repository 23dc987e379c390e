/*
 * Maps BikeStation objects to and from the BikeStation table through Room's SQLite layer. The
 * constructor sets up reusable statement holders: an insert-or-replace adapter that binds all 17
 * columns, a delete-by-id adapter, and shared statements for the availability update and for
 * clearing the table. Each read method acquires a pooled query, binds arguments in placeholder
 * order, and reads the cursor column by column into new BikeStation objects. It then closes the
 * cursor and releases the query in a finally block. Write methods run inside a transaction on
 * __db. Three converter fields turn update times, statuses and locations into text and back.
 */
package fr.nornetor.core.bikestations.repositories.datasources.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.common.localdatasource.room.converters.BikeStationStatusRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.DateTimeRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.GeoPointRoomConverter;
import fr.nornetor.core.engine.GeoPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Room DAO of the BikeStation rows, written in the style of the generated DAOs. A station saved
 * again replaces the stored one with the same id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomBikeStationDao_Impl implements RoomBikeStationDao {
  // The database every statement here is compiled against. Both the shared statements and the
  // transactions in the write methods go through it, so all methods of one instance act on the
  // same database.
  public final RoomDatabase __db;

  // Writes whole rows. A conflicting row is overwritten in full, so a field left null in the new
  // object becomes NULL rather than keeping its stored value.
  public final EntityInsertionAdapter<BikeStation> __insertionAdapterOfBikeStation;

  // Although it receives whole BikeStation objects, it matches rows on the id alone. A copy with
  // stale fields but the right id still removes the row.
  public final EntityDeletionOrUpdateAdapter<BikeStation> __deletionAdapterOfBikeStation;

  // Compiled SQL kept by this holder and reused across calls. Each acquire in
  // batchUpdateAvailabilities is paired with a release in its finally block, so the statement can
  // be handed out again.
  public final SharedSQLiteStatement __preparedStmtOfBatchUpdateAvailabilities;

  // Uses the same acquire-and-release pairing as the availability statement, and only clear uses
  // it.
  public final SharedSQLiteStatement __preparedStmtOfClear;

  // Each converter is a single instance shared by the insertion adapter's write path and every
  // read path, so a value is written and parsed with the same string format.
  public final BikeStationStatusRoomConverter __bikeStationStatusRoomConverter = new BikeStationStatusRoomConverter();

  public final DateTimeRoomConverter __dateTimeRoomConverter = new DateTimeRoomConverter();

  // Locations are kept as text in the location column. The latitude and longitude columns are
  // stored separately as doubles, and the bounds query filters on those.
  public final GeoPointRoomConverter __geoPointRoomConverter = new GeoPointRoomConverter();

  // Only wires the statement holders to __db; the SQL text of each holder comes from its
  // createQuery override.
  public RoomBikeStationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBikeStation = new EntityInsertionAdapter<BikeStation>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the 1-based index each bind call below uses: id is 1, status 13,
        // location 17. A column added here needs a matching placeholder and a bind at the same
        // position, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `BikeStation` (`id`,`latitude`,`longitude`,`label_sanitized`,`number`,`label`,`address`,`groupLabel`,`updated`,`capacity`,`availableBikes`,`availablePlaces`,`status`,`isBonus`,`isPos`,`providerId`,`location`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BikeStation value) {
        // Primitive fields (id, coordinates, counts, flags) cannot be null, so they are bound
        // directly without a null branch.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        // Nullable strings go through bindNull because the Android SQLite binding rejects a null
        // passed to bindString. A station with no sanitized label is stored with NULL there, and
        // the LIKE searches never match it.
        if (value.getLabel_sanitized() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel_sanitized());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumber());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLabel());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getGroupLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroupLabel());
        }
        // The update time is stored as the converter's string form. If the converter yields null
        // for it, the column is NULL.
        final String _tmp_0 = __dateTimeRoomConverter.getDBValue(value.getUpdated());
        if (_tmp_0 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_0);
        }
        stmt.bindLong(10, value.getCapacity());
        stmt.bindLong(11, value.getAvailableBikes());
        stmt.bindLong(12, value.getAvailablePlaces());
        // inBounds, search, searchSimplified and the list form of get keep only rows whose status
        // text equals 'OPEN'. So the string this converter writes decides whether those methods
        // can find a station. The single-id get ignores status.
        final String _tmp_1 = __bikeStationStatusRoomConverter.getDBValue(value.getStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        // Booleans become 1 or 0. The read paths turn any non-zero integer back into true, so 1
        // reads as true and 0 as false.
        final int _tmp_2 = value.isBonus() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3 = value.isPos() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getProviderId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProviderId());
        }
        final String _tmp_4 = __geoPointRoomConverter.getDBValue(value.getLocation());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfBikeStation = new EntityDeletionOrUpdateAdapter<BikeStation>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses only id, so the deletion adapter's bind supplies a single
        // argument.
        return "DELETE FROM `BikeStation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BikeStation value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfBatchUpdateAvailabilities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is available bikes, available places, then id.
        // batchUpdateAvailabilities binds its arguments in that same order, so reordering this SQL
        // requires reordering those binds.
        final String _query = "UPDATE BikeStation SET availableBikes = ?, availablePlaces = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every station row is deleted, whatever its provider or status.
        final String _query = "DELETE FROM BikeStation";
        return _query;
      }
    };
  }

  /**
   * A negative limit returns every open station inside the bounds.
   */
  @Override
  public List<BikeStation> inBounds(final double maxLatitude, final double minLatitude, final double minLongitude, final double maxLongitude, final int limit) {
    // Both bounds tests are strict, so a station exactly on an edge is left out. With maxLatitude
    // 48.90, a station at latitude 48.90 is not returned but one at 48.899 is. If minLongitude is
    // greater than maxLongitude, no row passes both longitude tests and the list is empty. Without
    // ORDER BY, rows come back in no defined order.
    final String _sql = "SELECT * FROM BikeStation WHERE latitude < ? AND latitude > ? AND longitude > ? AND longitude < ? AND status = 'OPEN' LIMIT ?";
    // The 5 is the number of placeholders. The query object comes from Room's pool and must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Arguments are bound in SQL order (maxLatitude, minLatitude, minLongitude, maxLongitude, then
    // limit), which is also the method's parameter order.
    _statement.bindDouble(_argIndex, maxLatitude);
    _argIndex++;
    _statement.bindDouble(_argIndex, minLatitude);
    _argIndex++;
    _statement.bindDouble(_argIndex, minLongitude);
    _argIndex++;
    _statement.bindDouble(_argIndex, maxLongitude);
    _argIndex++;
    // A limit of 0 yields an empty list.
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    // Room throws here if this blocking query is called inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it into memory first, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndex gives -1 for a column the result does not contain. Each field read below
      // tests for -1 and substitutes a default (0, 0.0, false or null). With SELECT * every table
      // column is present, so these fallbacks only apply to a column the table itself lacks.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfLabel_sanitized = CursorUtil.getColumnIndex(_cursor, "label_sanitized");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfGroupLabel = CursorUtil.getColumnIndex(_cursor, "groupLabel");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(_cursor, "updated");
      final int _cursorIndexOfCapacity = CursorUtil.getColumnIndex(_cursor, "capacity");
      final int _cursorIndexOfAvailableBikes = CursorUtil.getColumnIndex(_cursor, "availableBikes");
      final int _cursorIndexOfAvailablePlaces = CursorUtil.getColumnIndex(_cursor, "availablePlaces");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndex(_cursor, "isBonus");
      final int _cursorIndexOfIsPos = CursorUtil.getColumnIndex(_cursor, "isPos");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndex(_cursor, "providerId");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      // Sized to the number of rows the cursor holds, so the list does not grow while rows are
      // added.
      final List<BikeStation> _result = new ArrayList<BikeStation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BikeStation _item;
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
        final String _tmpLabel_sanitized;
        if (_cursorIndexOfLabel_sanitized == -1) {
          _tmpLabel_sanitized = null;
        } else {
          // A NULL in the column is mapped to a null field explicitly rather than read with
          // getString.
          if (_cursor.isNull(_cursorIndexOfLabel_sanitized)) {
            _tmpLabel_sanitized = null;
          } else {
            _tmpLabel_sanitized = _cursor.getString(_cursorIndexOfLabel_sanitized);
          }
        }
        final String _tmpNumber;
        if (_cursorIndexOfNumber == -1) {
          _tmpNumber = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
          }
        }
        final String _tmpLabel;
        if (_cursorIndexOfLabel == -1) {
          _tmpLabel = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
        }
        final String _tmpAddress;
        if (_cursorIndexOfAddress == -1) {
          _tmpAddress = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
        }
        final String _tmpGroupLabel;
        if (_cursorIndexOfGroupLabel == -1) {
          _tmpGroupLabel = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
            _tmpGroupLabel = null;
          } else {
            _tmpGroupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
          }
        }
        final DateTime _tmpUpdated;
        if (_cursorIndexOfUpdated == -1) {
          _tmpUpdated = null;
        } else {
          final String _tmpDbUpdated;
          if (_cursor.isNull(_cursorIndexOfUpdated)) {
            _tmpDbUpdated = null;
          } else {
            _tmpDbUpdated = _cursor.getString(_cursorIndexOfUpdated);
          }
          // The converter is called even when the column is NULL, so it receives null and decides
          // the resulting DateTime. It is skipped only when the column is absent from the result.
          _tmpUpdated = __dateTimeRoomConverter.getModelValue(_tmpDbUpdated);
        }
        final int _tmpCapacity;
        if (_cursorIndexOfCapacity == -1) {
          _tmpCapacity = 0;
        } else {
          _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
        }
        final int _tmpAvailableBikes;
        if (_cursorIndexOfAvailableBikes == -1) {
          _tmpAvailableBikes = 0;
        } else {
          _tmpAvailableBikes = _cursor.getInt(_cursorIndexOfAvailableBikes);
        }
        final int _tmpAvailablePlaces;
        if (_cursorIndexOfAvailablePlaces == -1) {
          _tmpAvailablePlaces = 0;
        } else {
          _tmpAvailablePlaces = _cursor.getInt(_cursorIndexOfAvailablePlaces);
        }
        final BikeStation.Status _tmpStatus;
        if (_cursorIndexOfStatus == -1) {
          _tmpStatus = null;
        } else {
          final String _tmpDbStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpDbStatus = null;
          } else {
            _tmpDbStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          // Same pattern for status: a NULL column still goes through the converter, which
          // receives null.
          _tmpStatus = __bikeStationStatusRoomConverter.getModelValue(_tmpDbStatus);
        }
        final boolean _tmpIsBonus;
        if (_cursorIndexOfIsBonus == -1) {
          _tmpIsBonus = false;
        } else {
          _tmpIsBonus = _cursor.getInt(_cursorIndexOfIsBonus) != 0;
        }
        final boolean _tmpIsPos;
        if (_cursorIndexOfIsPos == -1) {
          _tmpIsPos = false;
        } else {
          _tmpIsPos = _cursor.getInt(_cursorIndexOfIsPos) != 0;
        }
        final String _tmpProviderId;
        if (_cursorIndexOfProviderId == -1) {
          _tmpProviderId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfProviderId)) {
            _tmpProviderId = null;
          } else {
            _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
          }
        }
        final GeoPoint _tmpLocation;
        if (_cursorIndexOfLocation == -1) {
          _tmpLocation = null;
        } else {
          final String _tmpDbLocation;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpDbLocation = null;
          } else {
            _tmpDbLocation = _cursor.getString(_cursorIndexOfLocation);
          }
          _tmpLocation = __geoPointRoomConverter.getModelValue(_tmpDbLocation);
        }
        // Arguments are positional and must follow BikeStation's constructor parameter order.
        // Swapping two same-typed values, such as availableBikes and availablePlaces, would
        // compile and silently mix them up.
        _item = new BikeStation(_tmpId,_tmpLatitude,_tmpLongitude,_tmpLabel_sanitized,_tmpNumber,_tmpLabel,_tmpAddress,_tmpGroupLabel,_tmpUpdated,_tmpCapacity,_tmpAvailableBikes,_tmpAvailablePlaces,_tmpStatus,_tmpIsBonus,_tmpIsPos,_tmpProviderId,_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if reading a row throws, so the cursor is closed and the query returned to the
      // pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // The pattern is passed to LIKE as given, so wildcards are the caller's job. "gare%" matches
  // labels starting with gare, while "gare" matches only an exact label. SQLite's default LIKE
  // ignores case for ASCII letters only.
  @Override
  public List<BikeStation> search(final String query, final int limit) {
    // Matches on label_sanitized rather than label, so the pattern is compared with the stored
    // sanitized text, not the display label.
    final String _sql = "SELECT * FROM BikeStation WHERE label_sanitized LIKE ? AND status = 'OPEN' LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null query binds NULL. Since label_sanitized LIKE NULL is never true, the result is an
    // empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex++;
    // Same LIMIT handling as inBounds: 0 gives an empty list.
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfLabel_sanitized = CursorUtil.getColumnIndex(_cursor, "label_sanitized");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfGroupLabel = CursorUtil.getColumnIndex(_cursor, "groupLabel");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(_cursor, "updated");
      final int _cursorIndexOfCapacity = CursorUtil.getColumnIndex(_cursor, "capacity");
      final int _cursorIndexOfAvailableBikes = CursorUtil.getColumnIndex(_cursor, "availableBikes");
      final int _cursorIndexOfAvailablePlaces = CursorUtil.getColumnIndex(_cursor, "availablePlaces");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndex(_cursor, "isBonus");
      final int _cursorIndexOfIsPos = CursorUtil.getColumnIndex(_cursor, "isPos");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndex(_cursor, "providerId");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      // Rows are read exactly as in inBounds; only the WHERE filter differs.
      final List<BikeStation> _result = new ArrayList<BikeStation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BikeStation _item;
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
        final String _tmpLabel_sanitized;
        if (_cursorIndexOfLabel_sanitized == -1) {
          _tmpLabel_sanitized = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfLabel_sanitized)) {
            _tmpLabel_sanitized = null;
          } else {
            _tmpLabel_sanitized = _cursor.getString(_cursorIndexOfLabel_sanitized);
          }
        }
        final String _tmpNumber;
        if (_cursorIndexOfNumber == -1) {
          _tmpNumber = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
          }
        }
        final String _tmpLabel;
        if (_cursorIndexOfLabel == -1) {
          _tmpLabel = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
        }
        final String _tmpAddress;
        if (_cursorIndexOfAddress == -1) {
          _tmpAddress = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
        }
        final String _tmpGroupLabel;
        if (_cursorIndexOfGroupLabel == -1) {
          _tmpGroupLabel = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
            _tmpGroupLabel = null;
          } else {
            _tmpGroupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
          }
        }
        final DateTime _tmpUpdated;
        if (_cursorIndexOfUpdated == -1) {
          _tmpUpdated = null;
        } else {
          final String _tmpDbUpdated;
          if (_cursor.isNull(_cursorIndexOfUpdated)) {
            _tmpDbUpdated = null;
          } else {
            _tmpDbUpdated = _cursor.getString(_cursorIndexOfUpdated);
          }
          _tmpUpdated = __dateTimeRoomConverter.getModelValue(_tmpDbUpdated);
        }
        final int _tmpCapacity;
        if (_cursorIndexOfCapacity == -1) {
          _tmpCapacity = 0;
        } else {
          _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
        }
        final int _tmpAvailableBikes;
        if (_cursorIndexOfAvailableBikes == -1) {
          _tmpAvailableBikes = 0;
        } else {
          _tmpAvailableBikes = _cursor.getInt(_cursorIndexOfAvailableBikes);
        }
        final int _tmpAvailablePlaces;
        if (_cursorIndexOfAvailablePlaces == -1) {
          _tmpAvailablePlaces = 0;
        } else {
          _tmpAvailablePlaces = _cursor.getInt(_cursorIndexOfAvailablePlaces);
        }
        final BikeStation.Status _tmpStatus;
        if (_cursorIndexOfStatus == -1) {
          _tmpStatus = null;
        } else {
          final String _tmpDbStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpDbStatus = null;
          } else {
            _tmpDbStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          _tmpStatus = __bikeStationStatusRoomConverter.getModelValue(_tmpDbStatus);
        }
        final boolean _tmpIsBonus;
        if (_cursorIndexOfIsBonus == -1) {
          _tmpIsBonus = false;
        } else {
          _tmpIsBonus = _cursor.getInt(_cursorIndexOfIsBonus) != 0;
        }
        final boolean _tmpIsPos;
        if (_cursorIndexOfIsPos == -1) {
          _tmpIsPos = false;
        } else {
          _tmpIsPos = _cursor.getInt(_cursorIndexOfIsPos) != 0;
        }
        final String _tmpProviderId;
        if (_cursorIndexOfProviderId == -1) {
          _tmpProviderId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfProviderId)) {
            _tmpProviderId = null;
          } else {
            _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
          }
        }
        final GeoPoint _tmpLocation;
        if (_cursorIndexOfLocation == -1) {
          _tmpLocation = null;
        } else {
          final String _tmpDbLocation;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpDbLocation = null;
          } else {
            _tmpDbLocation = _cursor.getString(_cursorIndexOfLocation);
          }
          _tmpLocation = __geoPointRoomConverter.getModelValue(_tmpDbLocation);
        }
        _item = new BikeStation(_tmpId,_tmpLatitude,_tmpLongitude,_tmpLabel_sanitized,_tmpNumber,_tmpLabel,_tmpAddress,_tmpGroupLabel,_tmpUpdated,_tmpCapacity,_tmpAvailableBikes,_tmpAvailablePlaces,_tmpStatus,_tmpIsBonus,_tmpIsPos,_tmpProviderId,_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BikeStation> searchSimplified(final String query, final int limit) {
    // Only nine columns are selected. For the others getColumnIndex returns -1 below, so each
    // result has capacity 0, isBonus and isPos false, and a null sanitized label, number,
    // groupLabel, updated and location, whatever the table holds.
    final String _sql = "SELECT id, latitude, longitude, availableBikes, availablePlaces, address, label, providerId, status FROM BikeStation WHERE label_sanitized LIKE ? AND status = 'OPEN' LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      // label_sanitized is used in the WHERE clause but not selected, so this index is -1 and the
      // field stays null even for rows that matched on it.
      final int _cursorIndexOfLabel_sanitized = CursorUtil.getColumnIndex(_cursor, "label_sanitized");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfGroupLabel = CursorUtil.getColumnIndex(_cursor, "groupLabel");
      // For updated, and likewise location, the -1 branch skips the converter entirely, so the
      // DateTime and GeoPoint are null without any parsing.
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(_cursor, "updated");
      // capacity is absent from the selection, so a result's capacity reads 0 even for a station
      // whose stored capacity is larger.
      final int _cursorIndexOfCapacity = CursorUtil.getColumnIndex(_cursor, "capacity");
      final int _cursorIndexOfAvailableBikes = CursorUtil.getColumnIndex(_cursor, "availableBikes");
      final int _cursorIndexOfAvailablePlaces = CursorUtil.getColumnIndex(_cursor, "availablePlaces");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      // isBonus and isPos are absent too, and fall back to false.
      final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndex(_cursor, "isBonus");
      final int _cursorIndexOfIsPos = CursorUtil.getColumnIndex(_cursor, "isPos");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndex(_cursor, "providerId");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final List<BikeStation> _result = new ArrayList<BikeStation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BikeStation _item;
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
        final String _tmpLabel_sanitized;
        if (_cursorIndexOfLabel_sanitized == -1) {
          _tmpLabel_sanitized = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfLabel_sanitized)) {
            _tmpLabel_sanitized = null;
          } else {
            _tmpLabel_sanitized = _cursor.getString(_cursorIndexOfLabel_sanitized);
          }
        }
        final String _tmpNumber;
        if (_cursorIndexOfNumber == -1) {
          _tmpNumber = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
          }
        }
        final String _tmpLabel;
        if (_cursorIndexOfLabel == -1) {
          _tmpLabel = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
        }
        final String _tmpAddress;
        if (_cursorIndexOfAddress == -1) {
          _tmpAddress = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
        }
        final String _tmpGroupLabel;
        if (_cursorIndexOfGroupLabel == -1) {
          _tmpGroupLabel = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
            _tmpGroupLabel = null;
          } else {
            _tmpGroupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
          }
        }
        final DateTime _tmpUpdated;
        if (_cursorIndexOfUpdated == -1) {
          _tmpUpdated = null;
        } else {
          final String _tmpDbUpdated;
          if (_cursor.isNull(_cursorIndexOfUpdated)) {
            _tmpDbUpdated = null;
          } else {
            _tmpDbUpdated = _cursor.getString(_cursorIndexOfUpdated);
          }
          _tmpUpdated = __dateTimeRoomConverter.getModelValue(_tmpDbUpdated);
        }
        final int _tmpCapacity;
        if (_cursorIndexOfCapacity == -1) {
          _tmpCapacity = 0;
        } else {
          _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
        }
        final int _tmpAvailableBikes;
        if (_cursorIndexOfAvailableBikes == -1) {
          _tmpAvailableBikes = 0;
        } else {
          _tmpAvailableBikes = _cursor.getInt(_cursorIndexOfAvailableBikes);
        }
        final int _tmpAvailablePlaces;
        if (_cursorIndexOfAvailablePlaces == -1) {
          _tmpAvailablePlaces = 0;
        } else {
          _tmpAvailablePlaces = _cursor.getInt(_cursorIndexOfAvailablePlaces);
        }
        final BikeStation.Status _tmpStatus;
        if (_cursorIndexOfStatus == -1) {
          _tmpStatus = null;
        } else {
          final String _tmpDbStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpDbStatus = null;
          } else {
            _tmpDbStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          _tmpStatus = __bikeStationStatusRoomConverter.getModelValue(_tmpDbStatus);
        }
        final boolean _tmpIsBonus;
        if (_cursorIndexOfIsBonus == -1) {
          _tmpIsBonus = false;
        } else {
          _tmpIsBonus = _cursor.getInt(_cursorIndexOfIsBonus) != 0;
        }
        final boolean _tmpIsPos;
        if (_cursorIndexOfIsPos == -1) {
          _tmpIsPos = false;
        } else {
          _tmpIsPos = _cursor.getInt(_cursorIndexOfIsPos) != 0;
        }
        final String _tmpProviderId;
        if (_cursorIndexOfProviderId == -1) {
          _tmpProviderId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfProviderId)) {
            _tmpProviderId = null;
          } else {
            _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
          }
        }
        final GeoPoint _tmpLocation;
        if (_cursorIndexOfLocation == -1) {
          _tmpLocation = null;
        } else {
          final String _tmpDbLocation;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpDbLocation = null;
          } else {
            _tmpDbLocation = _cursor.getString(_cursorIndexOfLocation);
          }
          _tmpLocation = __geoPointRoomConverter.getModelValue(_tmpDbLocation);
        }
        // Built with the same constructor as the full queries, with the defaults above in the
        // unselected positions.
        _item = new BikeStation(_tmpId,_tmpLatitude,_tmpLongitude,_tmpLabel_sanitized,_tmpNumber,_tmpLabel,_tmpAddress,_tmpGroupLabel,_tmpUpdated,_tmpCapacity,_tmpAvailableBikes,_tmpAvailablePlaces,_tmpStatus,_tmpIsBonus,_tmpIsPos,_tmpProviderId,_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Updates the single row with the given id. An unknown id changes no row and raises no error.
  // availableDocks is written to the availablePlaces column.
  @Override
  public void batchUpdateAvailabilities(final long stationId, final int availableBikes, final int availableDocks) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfBatchUpdateAvailabilities.acquire();
    int _argIndex = 1;
    // Binding order 1, 2, 3 follows the SQL: bikes, places, id. For station 12 with 4 bikes and 9
    // docks, the statement sets availableBikes = 4 and availablePlaces = 9 where id = 12.
    _stmt.bindLong(_argIndex, availableBikes);
    _argIndex++;
    _stmt.bindLong(_argIndex, availableDocks);
    _argIndex++;
    _stmt.bindLong(_argIndex, stationId);
    _argIndex++;
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached. If
    // the update throws, the change is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to its holder after the transaction ends, so a later call can
      // acquire it again.
      __preparedStmtOfBatchUpdateAvailabilities.release(_stmt);
    }
  }

  // Looks up by id with no status filter, so a station that is not OPEN is still returned here,
  // unlike the other lookups.
  @Override
  public BikeStation get(final long stationId) {
    final String _sql = "SELECT * FROM BikeStation WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stationId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfLabel_sanitized = CursorUtil.getColumnIndex(_cursor, "label_sanitized");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfGroupLabel = CursorUtil.getColumnIndex(_cursor, "groupLabel");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(_cursor, "updated");
      final int _cursorIndexOfCapacity = CursorUtil.getColumnIndex(_cursor, "capacity");
      final int _cursorIndexOfAvailableBikes = CursorUtil.getColumnIndex(_cursor, "availableBikes");
      final int _cursorIndexOfAvailablePlaces = CursorUtil.getColumnIndex(_cursor, "availablePlaces");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndex(_cursor, "isBonus");
      final int _cursorIndexOfIsPos = CursorUtil.getColumnIndex(_cursor, "isPos");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndex(_cursor, "providerId");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final BikeStation _result;
      // Only the first row is read. An id that matches nothing leaves the cursor empty, and the
      // method returns null.
      if (_cursor.moveToFirst()) {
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
        final String _tmpLabel_sanitized;
        if (_cursorIndexOfLabel_sanitized == -1) {
          _tmpLabel_sanitized = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfLabel_sanitized)) {
            _tmpLabel_sanitized = null;
          } else {
            _tmpLabel_sanitized = _cursor.getString(_cursorIndexOfLabel_sanitized);
          }
        }
        final String _tmpNumber;
        if (_cursorIndexOfNumber == -1) {
          _tmpNumber = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
          }
        }
        final String _tmpLabel;
        if (_cursorIndexOfLabel == -1) {
          _tmpLabel = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
        }
        final String _tmpAddress;
        if (_cursorIndexOfAddress == -1) {
          _tmpAddress = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
        }
        final String _tmpGroupLabel;
        if (_cursorIndexOfGroupLabel == -1) {
          _tmpGroupLabel = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
            _tmpGroupLabel = null;
          } else {
            _tmpGroupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
          }
        }
        final DateTime _tmpUpdated;
        if (_cursorIndexOfUpdated == -1) {
          _tmpUpdated = null;
        } else {
          final String _tmpDbUpdated;
          if (_cursor.isNull(_cursorIndexOfUpdated)) {
            _tmpDbUpdated = null;
          } else {
            _tmpDbUpdated = _cursor.getString(_cursorIndexOfUpdated);
          }
          _tmpUpdated = __dateTimeRoomConverter.getModelValue(_tmpDbUpdated);
        }
        final int _tmpCapacity;
        if (_cursorIndexOfCapacity == -1) {
          _tmpCapacity = 0;
        } else {
          _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
        }
        final int _tmpAvailableBikes;
        if (_cursorIndexOfAvailableBikes == -1) {
          _tmpAvailableBikes = 0;
        } else {
          _tmpAvailableBikes = _cursor.getInt(_cursorIndexOfAvailableBikes);
        }
        final int _tmpAvailablePlaces;
        if (_cursorIndexOfAvailablePlaces == -1) {
          _tmpAvailablePlaces = 0;
        } else {
          _tmpAvailablePlaces = _cursor.getInt(_cursorIndexOfAvailablePlaces);
        }
        final BikeStation.Status _tmpStatus;
        if (_cursorIndexOfStatus == -1) {
          _tmpStatus = null;
        } else {
          final String _tmpDbStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpDbStatus = null;
          } else {
            _tmpDbStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          _tmpStatus = __bikeStationStatusRoomConverter.getModelValue(_tmpDbStatus);
        }
        final boolean _tmpIsBonus;
        if (_cursorIndexOfIsBonus == -1) {
          _tmpIsBonus = false;
        } else {
          _tmpIsBonus = _cursor.getInt(_cursorIndexOfIsBonus) != 0;
        }
        final boolean _tmpIsPos;
        if (_cursorIndexOfIsPos == -1) {
          _tmpIsPos = false;
        } else {
          _tmpIsPos = _cursor.getInt(_cursorIndexOfIsPos) != 0;
        }
        final String _tmpProviderId;
        if (_cursorIndexOfProviderId == -1) {
          _tmpProviderId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfProviderId)) {
            _tmpProviderId = null;
          } else {
            _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
          }
        }
        final GeoPoint _tmpLocation;
        if (_cursorIndexOfLocation == -1) {
          _tmpLocation = null;
        } else {
          final String _tmpDbLocation;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpDbLocation = null;
          } else {
            _tmpDbLocation = _cursor.getString(_cursorIndexOfLocation);
          }
          _tmpLocation = __geoPointRoomConverter.getModelValue(_tmpDbLocation);
        }
        _result = new BikeStation(_tmpId,_tmpLatitude,_tmpLongitude,_tmpLabel_sanitized,_tmpNumber,_tmpLabel,_tmpAddress,_tmpGroupLabel,_tmpUpdated,_tmpCapacity,_tmpAvailableBikes,_tmpAvailablePlaces,_tmpStatus,_tmpIsBonus,_tmpIsPos,_tmpProviderId,_tmpLocation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on id and on OPEN status. Ids of stations that are not OPEN, or that do not exist, are
  // simply missing from the result. So the list can be shorter than the input, and it comes in no
  // defined order.
  @Override
  public List<BikeStation> get(final List<Integer> stationIds) {
    // The SQL is built on each call because the number of placeholders depends on the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BikeStation WHERE id IN (");
    final int _inputSizeStationIds = stationIds.size();
    // Appends one comma-separated placeholder per id. Three ids give "?,?,?", and the SQL ends IN
    // (?,?,?) AND status = 'OPEN'. An empty list gives IN (), which SQLite accepts and which
    // matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeStationIds);
    _stringBuilder.append(") AND status = 'OPEN'");
    final String _sql = _stringBuilder.toString();
    // One argument per id and no others, so with three ids the query is acquired with 3 arguments.
    final int _argCount = 0 + _inputSizeStationIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : stationIds) {
      // A null element is bound as NULL. No row's id tests equal to NULL, so that entry
      // contributes nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        // Integer ids are widened to long for binding. Duplicate ids such as [5, 5] still yield
        // station 5 only once, because IN tests membership.
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfLabel_sanitized = CursorUtil.getColumnIndex(_cursor, "label_sanitized");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfGroupLabel = CursorUtil.getColumnIndex(_cursor, "groupLabel");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(_cursor, "updated");
      final int _cursorIndexOfCapacity = CursorUtil.getColumnIndex(_cursor, "capacity");
      final int _cursorIndexOfAvailableBikes = CursorUtil.getColumnIndex(_cursor, "availableBikes");
      final int _cursorIndexOfAvailablePlaces = CursorUtil.getColumnIndex(_cursor, "availablePlaces");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndex(_cursor, "isBonus");
      final int _cursorIndexOfIsPos = CursorUtil.getColumnIndex(_cursor, "isPos");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndex(_cursor, "providerId");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      // From here the rows are read as in inBounds.
      final List<BikeStation> _result = new ArrayList<BikeStation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BikeStation _item;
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
        final String _tmpLabel_sanitized;
        if (_cursorIndexOfLabel_sanitized == -1) {
          _tmpLabel_sanitized = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfLabel_sanitized)) {
            _tmpLabel_sanitized = null;
          } else {
            _tmpLabel_sanitized = _cursor.getString(_cursorIndexOfLabel_sanitized);
          }
        }
        final String _tmpNumber;
        if (_cursorIndexOfNumber == -1) {
          _tmpNumber = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
          }
        }
        final String _tmpLabel;
        if (_cursorIndexOfLabel == -1) {
          _tmpLabel = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
        }
        final String _tmpAddress;
        if (_cursorIndexOfAddress == -1) {
          _tmpAddress = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
        }
        final String _tmpGroupLabel;
        if (_cursorIndexOfGroupLabel == -1) {
          _tmpGroupLabel = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
            _tmpGroupLabel = null;
          } else {
            _tmpGroupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
          }
        }
        final DateTime _tmpUpdated;
        if (_cursorIndexOfUpdated == -1) {
          _tmpUpdated = null;
        } else {
          final String _tmpDbUpdated;
          if (_cursor.isNull(_cursorIndexOfUpdated)) {
            _tmpDbUpdated = null;
          } else {
            _tmpDbUpdated = _cursor.getString(_cursorIndexOfUpdated);
          }
          _tmpUpdated = __dateTimeRoomConverter.getModelValue(_tmpDbUpdated);
        }
        final int _tmpCapacity;
        if (_cursorIndexOfCapacity == -1) {
          _tmpCapacity = 0;
        } else {
          _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
        }
        final int _tmpAvailableBikes;
        if (_cursorIndexOfAvailableBikes == -1) {
          _tmpAvailableBikes = 0;
        } else {
          _tmpAvailableBikes = _cursor.getInt(_cursorIndexOfAvailableBikes);
        }
        final int _tmpAvailablePlaces;
        if (_cursorIndexOfAvailablePlaces == -1) {
          _tmpAvailablePlaces = 0;
        } else {
          _tmpAvailablePlaces = _cursor.getInt(_cursorIndexOfAvailablePlaces);
        }
        final BikeStation.Status _tmpStatus;
        if (_cursorIndexOfStatus == -1) {
          _tmpStatus = null;
        } else {
          final String _tmpDbStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpDbStatus = null;
          } else {
            _tmpDbStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          _tmpStatus = __bikeStationStatusRoomConverter.getModelValue(_tmpDbStatus);
        }
        final boolean _tmpIsBonus;
        if (_cursorIndexOfIsBonus == -1) {
          _tmpIsBonus = false;
        } else {
          _tmpIsBonus = _cursor.getInt(_cursorIndexOfIsBonus) != 0;
        }
        final boolean _tmpIsPos;
        if (_cursorIndexOfIsPos == -1) {
          _tmpIsPos = false;
        } else {
          _tmpIsPos = _cursor.getInt(_cursorIndexOfIsPos) != 0;
        }
        final String _tmpProviderId;
        if (_cursorIndexOfProviderId == -1) {
          _tmpProviderId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfProviderId)) {
            _tmpProviderId = null;
          } else {
            _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
          }
        }
        final GeoPoint _tmpLocation;
        if (_cursorIndexOfLocation == -1) {
          _tmpLocation = null;
        } else {
          final String _tmpDbLocation;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpDbLocation = null;
          } else {
            _tmpDbLocation = _cursor.getString(_cursorIndexOfLocation);
          }
          _tmpLocation = __geoPointRoomConverter.getModelValue(_tmpDbLocation);
        }
        _item = new BikeStation(_tmpId,_tmpLatitude,_tmpLongitude,_tmpLabel_sanitized,_tmpNumber,_tmpLabel,_tmpAddress,_tmpGroupLabel,_tmpUpdated,_tmpCapacity,_tmpAvailableBikes,_tmpAvailablePlaces,_tmpStatus,_tmpIsBonus,_tmpIsPos,_tmpProviderId,_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every station inside a transaction. With an empty table it commits without changes.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is free for the next clear.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // All given stations are written in one transaction. If any row fails, endTransaction rolls back
  // the rows written before it in the same call. An empty argument list commits nothing.
  @Override
  public void insert(final BikeStation... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its insert statement once per entity, in array order.
      __insertionAdapterOfBikeStation.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given station by id in one transaction. A station not in the table affects no
  // row, and a failure rolls back deletions made earlier in the same call.
  @Override
  public void remove(final BikeStation... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds each entity's id into the delete statement and runs it once per
      // entity.
      __deletionAdapterOfBikeStation.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns no classes. The three converters used here are created by this DAO's own fields, so
  // nothing has to be provided to the database for them.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
