/*
 * Stores and reads user trace records, plus separate accelerometer rows, in a SQLite database
 * managed by Room, implementing the abstract RoomUserTraceDao. The constructor builds three
 * statement adapters: two INSERT OR IGNORE inserters and one delete keyed on localId. They share
 * the converter fields, so every list, date, geometry and enum value travels as a string column.
 * Write methods run each adapter call inside a transaction on the shared RoomDatabase. Read
 * methods acquire a pooled query, walk a cursor, turn strings back into model values through the
 * same converters, and close the cursor and release the query in a finally block.
 */
package fr.nornetor.core.usertraces.repositories;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.repositories.room.converters.DateTimeListRoomConverter;
import fr.nornetor.core.common.repositories.room.converters.DateTimeRoomConverter;
import fr.nornetor.core.common.repositories.room.converters.DoubleListRoomConverter;
import fr.nornetor.core.common.repositories.room.converters.GeoLineStringRoomConverter;
import fr.nornetor.core.common.repositories.room.converters.IntegerListOfListRoomConverter;
import fr.nornetor.core.common.repositories.room.converters.IntegerListRoomConverter;
import fr.nornetor.core.common.repositories.room.converters.UserTraceCleanStatusRoomConverter;
import fr.nornetor.core.common.repositories.room.converters.UserTraceRecordSourceRoomConverter;
import fr.nornetor.core.usertraces.UserTrace;
import fr.nornetor.core.usertraces.UserTraceAccelerometer;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomUserTraceDao_Impl extends RoomUserTraceDao {
  // Database handle set once by the constructor; every adapter, transaction and cursor query in
  // this class runs against it.
  public final RoomDatabase __db;

  // Builds and binds the INSERT statement for a full UserTrace row; created in the constructor
  // because it needs __db and the converter fields.
  public final EntityInsertionAdapter<UserTrace> __insertionAdapterOfUserTrace;

  // Inserter for the UserTraceAccelerometer table, which holds an accelerometer value alongside a
  // string localId.
  public final EntityInsertionAdapter<UserTraceAccelerometer> __insertionAdapterOfUserTraceAccelerometer;

  // Deletes UserTrace rows by localId only; no other field of the passed object affects the
  // statement.
  public final EntityDeletionOrUpdateAdapter<UserTrace> __deletionAdapterOfUserTrace;

  // Converters are single instances shared by insert binding and cursor reading, so a value goes
  // out and comes back through the same conversion; __doubleListRoomConverter below serves three
  // columns: speeds, accuracies and elevations.
  public final DateTimeRoomConverter __dateTimeRoomConverter = new DateTimeRoomConverter();

  public final GeoLineStringRoomConverter __geoLineStringRoomConverter = new GeoLineStringRoomConverter();

  public final DoubleListRoomConverter __doubleListRoomConverter = new DoubleListRoomConverter();

  public final IntegerListOfListRoomConverter __integerListOfListRoomConverter = new IntegerListOfListRoomConverter();

  public final DateTimeListRoomConverter __dateTimeListRoomConverter = new DateTimeListRoomConverter();

  public final UserTraceRecordSourceRoomConverter __userTraceRecordSourceRoomConverter = new UserTraceRecordSourceRoomConverter();

  public final UserTraceCleanStatusRoomConverter __userTraceCleanStatusRoomConverter = new UserTraceCleanStatusRoomConverter();

  public final IntegerListRoomConverter __integerListRoomConverter = new IntegerListRoomConverter();

  // Field initializers run before this body, so the converter instances already exist when the
  // anonymous adapters capture them.
  public RoomUserTraceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTrace = new EntityInsertionAdapter<UserTrace>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip, without an error, a row that breaks a uniqueness or key
        // constraint. nullif(?, 0) turns a localId of 0 into NULL: a new trace with localId 0 does
        // not claim key 0 and is left for the database to fill, while a trace with localId 42 is
        // written with key 42, or ignored if 42 already exists.
        return "INSERT OR IGNORE INTO `UserTrace` (`localId`,`sessionId`,`id`,`created`,`computedRouteId`,`title`,`preview`,`geometry`,`speeds`,`accuracies`,`elevations`,`accelerometer`,`datetimes`,`distance`,`averageSpeed`,`startDateTime`,`endDateTime`,`duration`,`calories`,`verticalLoss`,`verticalGain`,`appVersion`,`osVersion`,`phoneModel`,`deviceInfo`,`debugInfo`,`recordSource`,`cleanStatus`,`pauseIndices`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final UserTrace value) {
        // Bind indexes follow the column order in createQuery exactly, 1 for localId through 29
        // for pauseIndices; adding or moving a column means changing the query and every index
        // after it.
        stmt.bindLong(1, value.localId);
        // Nullable strings are bound with bindNull rather than passing null to bindString, so a
        // missing session id is stored as SQL NULL.
        if (value.sessionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sessionId);
        }
        stmt.bindLong(3, value.id);
        final String _tmp;
        // The converter's output decides NULL versus text, so a trace with no creation date is
        // stored as a NULL column.
        _tmp = __dateTimeRoomConverter.getDBValue(value.created);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.computedRouteId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.computedRouteId);
        }
        if (value.title == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.title);
        }
        if (value.preview == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.preview);
        }
        final String _tmp_1;
        // The geometry is stored as one text value produced by the converter and is read back
        // through its getModelValue.
        _tmp_1 = __geoLineStringRoomConverter.getDBValue(value.geometry);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        // Speeds, accuracies and elevations all go through the same double-list converter, each
        // into its own text column.
        _tmp_2 = __doubleListRoomConverter.getDBValue(value.speeds);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __doubleListRoomConverter.getDBValue(value.accuracies);
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __doubleListRoomConverter.getDBValue(value.elevations);
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final String _tmp_5;
        // The accelerometer data is stored here on the trace row as one text value, using the same
        // converter as the separate accelerometer table.
        _tmp_5 = __integerListOfListRoomConverter.getDBValue(value.accelerometer);
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __dateTimeListRoomConverter.getDBValue(value.datetimes);
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_6);
        }
        // Numeric fields are bound directly with no null branch; averageSpeed is the only column
        // bound as a double.
        stmt.bindLong(14, value.distance);
        stmt.bindDouble(15, value.averageSpeed);
        final String _tmp_7;
        // Start and end times use the single-date converter, like created; the per-point datetimes
        // above use the list variant.
        _tmp_7 = __dateTimeRoomConverter.getDBValue(value.startDateTime);
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __dateTimeRoomConverter.getDBValue(value.endDateTime);
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_8);
        }
        // Duration, calories and vertical loss and gain are bound as integers.
        stmt.bindLong(18, value.duration);
        stmt.bindLong(19, value.calories);
        stmt.bindLong(20, value.verticalLoss);
        stmt.bindLong(21, value.verticalGain);
        if (value.appVersion == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.appVersion);
        }
        if (value.osVersion == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.osVersion);
        }
        if (value.phoneModel == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.phoneModel);
        }
        if (value.deviceInfo == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.deviceInfo);
        }
        if (value.debugInfo == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.debugInfo);
        }
        final String _tmp_9;
        // The record source and clean status are stored as strings given by their converters, and
        // the same converters turn them back on read.
        _tmp_9 = __userTraceRecordSourceRoomConverter.getDBValue(value.recordSource);
        if (_tmp_9 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __userTraceCleanStatusRoomConverter.getDBValue(value.cleanStatus);
        if (_tmp_10 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_10);
        }
        final String _tmp_11;
        // pauseIndices is the last placeholder, 29, and must stay in step with the final column
        // name in the query.
        _tmp_11 = __integerListRoomConverter.getDBValue(value.pauseIndices);
        if (_tmp_11 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_11);
        }
      }
    };
    // Same OR IGNORE and nullif pattern as the trace inserter: an id of 0 becomes NULL, and a row
    // with a clashing key is skipped.
    this.__insertionAdapterOfUserTraceAccelerometer = new EntityInsertionAdapter<UserTraceAccelerometer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `UserTraceAccelerometer` (`id`,`localId`,`accelerometer`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final UserTraceAccelerometer value) {
        stmt.bindLong(1, value.id);
        // localId here is a string column, bound as NULL when absent.
        if (value.localId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.localId);
        }
        final String _tmp;
        _tmp = __integerListOfListRoomConverter.getDBValue(value.accelerometer);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfUserTrace = new EntityDeletionOrUpdateAdapter<UserTrace>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserTrace` WHERE `localId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final UserTrace value) {
        // Only the localId placeholder is bound, so two objects with the same localId delete the
        // same row.
        stmt.bindLong(1, value.localId);
      }
    };
  }

  // Returns the row id from insertAndReturnId. When OR IGNORE skips the row, Android's insert call
  // reports -1, so callers can tell an ignored duplicate from a stored trace.
  @Override
  public long insert(final UserTrace userTrace) {
    // Rejects calls made from inside a suspending transaction before a blocking one is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserTrace.insertAndReturnId(userTrace);
      // Marks the transaction successful only after the insert returns; if the insert throws,
      // endTransaction in the finally block rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the new row id of the accelerometer row, or -1 when OR IGNORE skipped it because its
  // key already existed.
  @Override
  public long insert(final UserTraceAccelerometer userTraceAccelerometer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserTraceAccelerometer.insertAndReturnId(userTraceAccelerometer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserTrace... userTraces) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserTrace.handleMultiple(userTraces);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass's save logic inside one transaction. Transactions begun by DAO calls
  // inside it nest in this outer one, so the whole save commits only if super.save returns
  // normally, and an exception undoes every step it took.
  @Override
  public void save(final List<UserTrace> userTraces, final IdList locationEventIds) {
    __db.beginTransaction();
    try {
      super.save(userTraces, locationEventIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserTrace> all() {
    // Only twelve columns are selected; fields such as created, speeds, datetimes, cleanStatus and
    // pauseIndices keep whatever UserTrace's constructor gives them.
    final String _sql = "SELECT localId, sessionId, id, title, geometry, distance, averageSpeed, duration, calories, verticalLoss, verticalGain, recordSource FROM UserTrace";
    // Acquires a pooled query object with zero arguments; it must be released afterwards, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow fails
      // fast if a selected column is missing.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfGeometry = CursorUtil.getColumnIndexOrThrow(_cursor, "geometry");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeed");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfVerticalLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalLoss");
      final int _cursorIndexOfVerticalGain = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalGain");
      final int _cursorIndexOfRecordSource = CursorUtil.getColumnIndexOrThrow(_cursor, "recordSource");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<UserTrace> _result = new ArrayList<UserTrace>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserTrace _item;
        _item = new UserTrace();
        // Android cursors return 0 from getLong and getDouble for a NULL column, so NULL numeric
        // values come back as zeros.
        _item.localId = _cursor.getLong(_cursorIndexOfLocalId);
        _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfGeometry);
        // The geometry text is turned back into the model type through the same converter used
        // when binding it.
        _item.geometry = __geoLineStringRoomConverter.getModelValue(_tmp);
        _item.distance = _cursor.getLong(_cursorIndexOfDistance);
        _item.averageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        _item.calories = _cursor.getLong(_cursorIndexOfCalories);
        _item.verticalLoss = _cursor.getLong(_cursorIndexOfVerticalLoss);
        _item.verticalGain = _cursor.getLong(_cursorIndexOfVerticalGain);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRecordSource);
        _item.recordSource = __userTraceRecordSourceRoomConverter.getModelValue(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserTrace> allIdsNeedingSync() {
    // The query has no WHERE clause, so every trace row is returned. It matches all() except that
    // geometry is not selected, leaving that field unset on each returned object.
    final String _sql = "SELECT localId, sessionId, id, title, distance, averageSpeed, duration, calories, verticalLoss, verticalGain, recordSource FROM UserTrace";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeed");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfVerticalLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalLoss");
      final int _cursorIndexOfVerticalGain = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalGain");
      final int _cursorIndexOfRecordSource = CursorUtil.getColumnIndexOrThrow(_cursor, "recordSource");
      final List<UserTrace> _result = new ArrayList<UserTrace>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserTrace _item;
        _item = new UserTrace();
        _item.localId = _cursor.getLong(_cursorIndexOfLocalId);
        _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.distance = _cursor.getLong(_cursorIndexOfDistance);
        _item.averageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        _item.calories = _cursor.getLong(_cursorIndexOfCalories);
        _item.verticalLoss = _cursor.getLong(_cursorIndexOfVerticalLoss);
        _item.verticalGain = _cursor.getLong(_cursorIndexOfVerticalGain);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfRecordSource);
        // The record source is converted back from its stored string, as in all().
        _item.recordSource = __userTraceRecordSourceRoomConverter.getModelValue(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    // count(*) always yields exactly one row, so the fallback to 0 covers only a cursor that
    // unexpectedly has no rows.
    final String _sql = "SELECT count(*) FROM UserTrace";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Reads the aggregate by position 0 because the count column has no usable name.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserTrace getFromLocalId(final String localId) {
    final String _sql = "SELECT * FROM UserTrace WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfComputedRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "computedRouteId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfGeometry = CursorUtil.getColumnIndexOrThrow(_cursor, "geometry");
      final int _cursorIndexOfSpeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "speeds");
      final int _cursorIndexOfAccuracies = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracies");
      final int _cursorIndexOfElevations = CursorUtil.getColumnIndexOrThrow(_cursor, "elevations");
      final int _cursorIndexOfAccelerometer = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerometer");
      final int _cursorIndexOfDatetimes = CursorUtil.getColumnIndexOrThrow(_cursor, "datetimes");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeed");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
      final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfVerticalLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalLoss");
      final int _cursorIndexOfVerticalGain = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalGain");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfPhoneModel = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneModel");
      final int _cursorIndexOfDeviceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceInfo");
      final int _cursorIndexOfDebugInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "debugInfo");
      final int _cursorIndexOfRecordSource = CursorUtil.getColumnIndexOrThrow(_cursor, "recordSource");
      final int _cursorIndexOfCleanStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cleanStatus");
      final int _cursorIndexOfPauseIndices = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseIndices");
      final UserTrace _result;
      // moveToFirst maps only the first matching row; any further rows with the same sessionId are
      // ignored.
      if (_cursor.moveToFirst()) {
        _result = new UserTrace();
        _result.localId = _cursor.getLong(_cursorIndexOfLocalId);
        _result.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreated);
        // Each stored text value goes back through the converter that wrote it, so changing a
        // converter's format affects both paths.
        _result.created = __dateTimeRoomConverter.getModelValue(_tmp);
        _result.computedRouteId = _cursor.getString(_cursorIndexOfComputedRouteId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.preview = _cursor.getString(_cursorIndexOfPreview);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfGeometry);
        _result.geometry = __geoLineStringRoomConverter.getModelValue(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSpeeds);
        _result.speeds = __doubleListRoomConverter.getModelValue(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAccuracies);
        _result.accuracies = __doubleListRoomConverter.getModelValue(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfElevations);
        _result.elevations = __doubleListRoomConverter.getModelValue(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAccelerometer);
        _result.accelerometer = __integerListOfListRoomConverter.getModelValue(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfDatetimes);
        _result.datetimes = __dateTimeListRoomConverter.getModelValue(_tmp_6);
        _result.distance = _cursor.getLong(_cursorIndexOfDistance);
        _result.averageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfStartDateTime);
        _result.startDateTime = __dateTimeRoomConverter.getModelValue(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfEndDateTime);
        _result.endDateTime = __dateTimeRoomConverter.getModelValue(_tmp_8);
        _result.duration = _cursor.getLong(_cursorIndexOfDuration);
        _result.calories = _cursor.getLong(_cursorIndexOfCalories);
        _result.verticalLoss = _cursor.getLong(_cursorIndexOfVerticalLoss);
        _result.verticalGain = _cursor.getLong(_cursorIndexOfVerticalGain);
        _result.appVersion = _cursor.getString(_cursorIndexOfAppVersion);
        _result.osVersion = _cursor.getString(_cursorIndexOfOsVersion);
        _result.phoneModel = _cursor.getString(_cursorIndexOfPhoneModel);
        _result.deviceInfo = _cursor.getString(_cursorIndexOfDeviceInfo);
        _result.debugInfo = _cursor.getString(_cursorIndexOfDebugInfo);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfRecordSource);
        _result.recordSource = __userTraceRecordSourceRoomConverter.getModelValue(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfCleanStatus);
        _result.cleanStatus = __userTraceCleanStatusRoomConverter.getModelValue(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfPauseIndices);
        // pauseIndices is restored last through the integer-list converter, completing the full
        // object that all() and allIdsNeedingSync() leave partly filled.
        _result.pauseIndices = __integerListRoomConverter.getModelValue(_tmp_11);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteRelatedLocationEvents(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM LocationEvent WHERE id IN (");
    final int _inputSize = ids.size();
    // Writes one comma-separated placeholder per list element, so three ids give the text "DELETE
    // FROM LocationEvent WHERE id IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled from the finished SQL before the transaction begins; its
    // placeholder count is fixed by the list size at this point.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Bind indexes run from 1 to the list size in list order. A null element is bound as NULL, and
    // since id = NULL never matches, that element deletes nothing.
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the single DELETE; ids with no matching row are skipped without
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending in finally rolls the delete back if execution threw before
      // setTransactionSuccessful.
      __db.endTransaction();
    }
  }
}
