/*
 * Maps UserTrace and UserTraceAccelerometer objects to and from their SQLite tables through Room.
 * The constructor builds two insert statements and one delete statement. Their bind methods turn
 * each object field into a positional argument, using the shared converter fields to turn dates,
 * lists, geometry and enums into strings. Each write runs inside a transaction on the database
 * passed in, and save wraps the inherited save in one transaction so its inner writes commit or
 * roll back together. Reads run a query, walk the cursor, turn strings back through the same
 * converters, and close the cursor and release the query in a finally block.
 */
package fr.nornetor.core.usertraces.repositories.datasources.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.common.DateTimeList;
import fr.nornetor.core.common.DoubleList;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.IntegerList;
import fr.nornetor.core.common.IntegerListOfList;
import fr.nornetor.core.common.localdatasource.room.converters.DateTimeListRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.DateTimeRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.DoubleListRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.GeoLineStringRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.IntegerListOfListRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.IntegerListRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.UserTraceCleanStatusRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.UserTraceRecordSourceRoomConverter;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.usertraces.UserTrace;
import fr.nornetor.core.usertraces.UserTraceAccelerometer;
import fr.nornetor.core.usertraces.UserTraceCleanStatus;
import fr.nornetor.core.usertraces.UserTraceRecordSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Concrete DAO bound to the one database given to its constructor. The converters are held as
 * fields, so the insert binders and the cursor readers use the same converter objects for each
 * column type.
 */
public final class RoomUserTraceDao_Impl extends RoomUserTraceDao {
  /**
   * Database used for every query, compiled statement and transaction; set once in the
   * constructor.
   */
  public final RoomDatabase __db;

  /**
   * Writes a full UserTrace row. Field initialisers such as the converters below run before the
   * constructor body, so they exist before any adapter binds a value.
   */
  public final EntityInsertionAdapter __insertionAdapterOfUserTrace;

  /**
   * Converts a single DateTime to and from its column string; used for created, startDateTime and
   * endDateTime.
   */
  public final DateTimeRoomConverter __dateTimeRoomConverter = new DateTimeRoomConverter();

  public final GeoLineStringRoomConverter __geoLineStringRoomConverter = new GeoLineStringRoomConverter();

  /**
   * Shared by the speeds, accuracies and elevations columns.
   */
  public final DoubleListRoomConverter __doubleListRoomConverter = new DoubleListRoomConverter();

  /**
   * Used for the accelerometer column of both UserTrace and UserTraceAccelerometer.
   */
  public final IntegerListOfListRoomConverter __integerListOfListRoomConverter = new IntegerListOfListRoomConverter();

  public final DateTimeListRoomConverter __dateTimeListRoomConverter = new DateTimeListRoomConverter();

  public final UserTraceRecordSourceRoomConverter __userTraceRecordSourceRoomConverter = new UserTraceRecordSourceRoomConverter();

  public final UserTraceCleanStatusRoomConverter __userTraceCleanStatusRoomConverter = new UserTraceCleanStatusRoomConverter();

  public final IntegerListRoomConverter __integerListRoomConverter = new IntegerListRoomConverter();

  /**
   * Writes one UserTraceAccelerometer row, with its own numeric id and a string localId.
   */
  public final EntityInsertionAdapter __insertionAdapterOfUserTraceAccelerometer;

  /**
   * Deletes UserTrace rows by localId; no other field of the passed object is bound.
   */
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserTrace;

  public RoomUserTraceDao_Impl(RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfUserTrace = new EntityInsertionAdapter<UserTrace>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a uniqueness constraint instead of failing. nullif
        // turns a bound localId of 0 into NULL, while any other value passes through unchanged.
        // For example, binding 0 stores NULL and binding 7 stores 7.
        return "INSERT OR IGNORE INTO `UserTrace` (`localId`,`sessionId`,`id`,`created`,`computedRouteId`,`title`,`preview`,`geometry`,`speeds`,`accuracies`,`elevations`,`accelerometer`,`datetimes`,`distance`,`averageSpeed`,`startDateTime`,`endDateTime`,`duration`,`calories`,`verticalLoss`,`verticalGain`,`appVersion`,`osVersion`,`phoneModel`,`deviceInfo`,`debugInfo`,`recordSource`,`cleanStatus`,`pauseIndices`,`hasProblem`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTrace value) {
        // Bind indexes 1 to 30 follow the column order of the query above. Adding or moving a
        // column means renumbering every later bind.
        stmt.bindLong(1, value.getLocalId());
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        stmt.bindLong(3, value.getId());
        final String _tmp;
        // A converter may return null; that case is written as SQL NULL rather than passed to
        // bindString.
        _tmp = __dateTimeRoomConverter.getDBValue(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getComputedRouteId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComputedRouteId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getPreview() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPreview());
        }
        final String _tmp_1;
        _tmp_1 = __geoLineStringRoomConverter.getDBValue(value.getGeometry());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __doubleListRoomConverter.getDBValue(value.getSpeeds());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __doubleListRoomConverter.getDBValue(value.getAccuracies());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __doubleListRoomConverter.getDBValue(value.getElevations());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __integerListOfListRoomConverter.getDBValue(value.getAccelerometer());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __dateTimeListRoomConverter.getDBValue(value.getDatetimes());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_6);
        }
        // Numeric fields are primitives bound directly, so these columns are never written as
        // NULL.
        stmt.bindLong(14, value.getDistance());
        stmt.bindDouble(15, value.getAverageSpeed());
        final String _tmp_7;
        _tmp_7 = __dateTimeRoomConverter.getDBValue(value.getStartDateTime());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __dateTimeRoomConverter.getDBValue(value.getEndDateTime());
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_8);
        }
        stmt.bindLong(18, value.getDuration());
        stmt.bindLong(19, value.getCalories());
        stmt.bindLong(20, value.getVerticalLoss());
        stmt.bindLong(21, value.getVerticalGain());
        if (value.getAppVersion() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAppVersion());
        }
        if (value.getOsVersion() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOsVersion());
        }
        if (value.getPhoneModel() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPhoneModel());
        }
        if (value.getDeviceInfo() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDeviceInfo());
        }
        if (value.getDebugInfo() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDebugInfo());
        }
        final String _tmp_9;
        _tmp_9 = __userTraceRecordSourceRoomConverter.getDBValue(value.getRecordSource());
        if (_tmp_9 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __userTraceCleanStatusRoomConverter.getDBValue(value.getCleanStatus());
        if (_tmp_10 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = __integerListRoomConverter.getDBValue(value.getPauseIndices());
        if (_tmp_11 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_11);
        }
        final int _tmp_12;
        // hasProblem is stored as an integer: true becomes 1 and false becomes 0. Readers treat
        // any non-zero value as true.
        _tmp_12 = value.getHasProblem() ? 1 : 0;
        stmt.bindLong(30, _tmp_12);
      }
    };
    this.__insertionAdapterOfUserTraceAccelerometer = new EntityInsertionAdapter<UserTraceAccelerometer>(__db) {
      @Override
      public String createQuery() {
        // As with UserTrace, nullif turns an id of 0 into NULL; an ignored conflict writes
        // nothing.
        return "INSERT OR IGNORE INTO `UserTraceAccelerometer` (`id`,`localId`,`accelerometer`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTraceAccelerometer value) {
        // localId here is a string, unlike the long localId of UserTrace.
        stmt.bindLong(1, value.getId());
        if (value.getLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalId());
        }
        final String _tmp;
        _tmp = __integerListOfListRoomConverter.getDBValue(value.getAccelerometer());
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
        // A trace whose localId is not in the table deletes nothing and raises no error.
        return "DELETE FROM `UserTrace` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTrace value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
  }

  @Override
  public long insert(final UserTrace userTrace) {
    // Throws when called inside a suspending Room transaction on this thread, instead of blocking
    // there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. On Android, a row skipped by OR IGNORE makes this return -1.
      long _result = __insertionAdapterOfUserTrace.insertAndReturnId(userTrace);
      // Marking success before endTransaction makes it commit. If insertAndReturnId throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final UserTraceAccelerometer userTraceAccelerometer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserTraceAccelerometer.insertAndReturnId(userTraceAccelerometer);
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
      // Runs the delete once per trace, all inside this one transaction. An empty array deletes
      // nothing and still commits.
      __deletionAdapterOfUserTrace.handleMultiple(userTraces);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final List<UserTrace> userTraces, final IdList accelerometerIds) {
    // Any DAO writes made by the inherited save open transactions nested in this one. On Android
    // they commit together only when this outer one is marked successful. An exception from save
    // skips setTransactionSuccessful, so everything rolls back.
    __db.beginTransaction();
    try {
      super.save(userTraces, accelerometerIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserTrace> allIdsNeedingSync() {
    // The query has no WHERE clause, so every UserTrace row is returned, but only the twelve
    // listed columns. The reader below uses fixed indexes 0 to 11 in exactly this order.
    final String _sql = "SELECT localId, sessionId, id, title, distance, averageSpeed, duration, calories, verticalLoss, verticalGain, recordSource, hasProblem FROM UserTrace";
    // Zero arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table gives an empty list, never null.
      final List<UserTrace> _result = new ArrayList<UserTrace>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserTrace _item;
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(0);
        final String _tmpSessionId;
        if (_cursor.isNull(1)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(1);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(2);
        final String _tmpTitle;
        if (_cursor.isNull(3)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(3);
        }
        final long _tmpDistance;
        _tmpDistance = _cursor.getLong(4);
        final double _tmpAverageSpeed;
        _tmpAverageSpeed = _cursor.getDouble(5);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(6);
        final long _tmpCalories;
        _tmpCalories = _cursor.getLong(7);
        final long _tmpVerticalLoss;
        _tmpVerticalLoss = _cursor.getLong(8);
        final long _tmpVerticalGain;
        _tmpVerticalGain = _cursor.getLong(9);
        final String _tmp;
        if (_cursor.isNull(10)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(10);
        }
        final UserTraceRecordSource _tmpRecordSource;
        // recordSource is read as a string or null and turned back into the enum by the same
        // converter the insert used.
        _tmpRecordSource = __userTraceRecordSourceRoomConverter.getModelValue(_tmp);
        final boolean _tmpHasProblem;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(11);
        _tmpHasProblem = _tmp_1 != 0;
        // Columns not selected are passed as null. These traces carry no created, route id,
        // preview, geometry, speeds, accuracies, elevations, accelerometer, datetimes, start or
        // end time, device strings, clean status or pause indices.
        _item = new UserTrace(_tmpLocalId,_tmpSessionId,_tmpId,null,null,_tmpTitle,null,null,null,null,null,null,null,_tmpDistance,_tmpAverageSpeed,null,null,_tmpDuration,_tmpCalories,_tmpVerticalLoss,_tmpVerticalGain,null,null,null,null,null,_tmpRecordSource,null,null,_tmpHasProblem);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading throws. The RoomSQLiteQuery is pooled and reused after release, so
      // it must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT count(*) FROM UserTrace";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row; the 0 fallback covers a cursor that has none.
      if(_cursor.moveToFirst()) {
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
  public UserTrace getFromLocalId(final String tripId) {
    // Filters on sessionId, and the tripId argument is bound as that value. When several rows
    // match, only the first one read is returned.
    final String _sql = "SELECT * FROM UserTrace WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tripId binds NULL. Because sessionId = NULL is never true in SQL, such a call returns
    // null.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name because SELECT * follows the table's column order. A missing
      // column throws here before any row is read.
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
      final int _cursorIndexOfHasProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProblem");
      final UserTrace _result;
      // No matching row gives a null result rather than an exception.
      if(_cursor.moveToFirst()) {
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreated);
        }
        final DateTime _tmpCreated;
        // The converter receives null when the column is NULL, the same as for every other
        // converted column below.
        _tmpCreated = __dateTimeRoomConverter.getModelValue(_tmp);
        final String _tmpComputedRouteId;
        if (_cursor.isNull(_cursorIndexOfComputedRouteId)) {
          _tmpComputedRouteId = null;
        } else {
          _tmpComputedRouteId = _cursor.getString(_cursorIndexOfComputedRouteId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGeometry)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGeometry);
        }
        final ArrayList<GeoPoint> _tmpGeometry;
        _tmpGeometry = __geoLineStringRoomConverter.getModelValue(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSpeeds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSpeeds);
        }
        final DoubleList _tmpSpeeds;
        _tmpSpeeds = __doubleListRoomConverter.getModelValue(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAccuracies)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAccuracies);
        }
        final DoubleList _tmpAccuracies;
        _tmpAccuracies = __doubleListRoomConverter.getModelValue(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfElevations)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfElevations);
        }
        final DoubleList _tmpElevations;
        _tmpElevations = __doubleListRoomConverter.getModelValue(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAccelerometer)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAccelerometer);
        }
        final IntegerListOfList _tmpAccelerometer;
        _tmpAccelerometer = __integerListOfListRoomConverter.getModelValue(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDatetimes)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfDatetimes);
        }
        final DateTimeList _tmpDatetimes;
        _tmpDatetimes = __dateTimeListRoomConverter.getModelValue(_tmp_6);
        final long _tmpDistance;
        _tmpDistance = _cursor.getLong(_cursorIndexOfDistance);
        final double _tmpAverageSpeed;
        _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfStartDateTime);
        }
        final DateTime _tmpStartDateTime;
        _tmpStartDateTime = __dateTimeRoomConverter.getModelValue(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfEndDateTime);
        }
        final DateTime _tmpEndDateTime;
        _tmpEndDateTime = __dateTimeRoomConverter.getModelValue(_tmp_8);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpCalories;
        _tmpCalories = _cursor.getLong(_cursorIndexOfCalories);
        final long _tmpVerticalLoss;
        _tmpVerticalLoss = _cursor.getLong(_cursorIndexOfVerticalLoss);
        final long _tmpVerticalGain;
        _tmpVerticalGain = _cursor.getLong(_cursorIndexOfVerticalGain);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpOsVersion;
        if (_cursor.isNull(_cursorIndexOfOsVersion)) {
          _tmpOsVersion = null;
        } else {
          _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        }
        final String _tmpPhoneModel;
        if (_cursor.isNull(_cursorIndexOfPhoneModel)) {
          _tmpPhoneModel = null;
        } else {
          _tmpPhoneModel = _cursor.getString(_cursorIndexOfPhoneModel);
        }
        final String _tmpDeviceInfo;
        if (_cursor.isNull(_cursorIndexOfDeviceInfo)) {
          _tmpDeviceInfo = null;
        } else {
          _tmpDeviceInfo = _cursor.getString(_cursorIndexOfDeviceInfo);
        }
        final String _tmpDebugInfo;
        if (_cursor.isNull(_cursorIndexOfDebugInfo)) {
          _tmpDebugInfo = null;
        } else {
          _tmpDebugInfo = _cursor.getString(_cursorIndexOfDebugInfo);
        }
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRecordSource)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRecordSource);
        }
        final UserTraceRecordSource _tmpRecordSource;
        _tmpRecordSource = __userTraceRecordSourceRoomConverter.getModelValue(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCleanStatus)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCleanStatus);
        }
        final UserTraceCleanStatus _tmpCleanStatus;
        _tmpCleanStatus = __userTraceCleanStatusRoomConverter.getModelValue(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfPauseIndices)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfPauseIndices);
        }
        final IntegerList _tmpPauseIndices;
        _tmpPauseIndices = __integerListRoomConverter.getModelValue(_tmp_11);
        final boolean _tmpHasProblem;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHasProblem);
        // Any non-zero stored value reads as true, matching the 1 or 0 written by the insert.
        _tmpHasProblem = _tmp_12 != 0;
        // Arguments follow the UserTrace constructor order, which matches the insert's column
        // order.
        _result = new UserTrace(_tmpLocalId,_tmpSessionId,_tmpId,_tmpCreated,_tmpComputedRouteId,_tmpTitle,_tmpPreview,_tmpGeometry,_tmpSpeeds,_tmpAccuracies,_tmpElevations,_tmpAccelerometer,_tmpDatetimes,_tmpDistance,_tmpAverageSpeed,_tmpStartDateTime,_tmpEndDateTime,_tmpDuration,_tmpCalories,_tmpVerticalLoss,_tmpVerticalGain,_tmpAppVersion,_tmpOsVersion,_tmpPhoneModel,_tmpDeviceInfo,_tmpDebugInfo,_tmpRecordSource,_tmpCleanStatus,_tmpPauseIndices,_tmpHasProblem);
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
    // Builds DELETE ... IN (?,?,?) with one placeholder per id. For example, three ids give three
    // question marks bound at indexes 1, 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM LocationEvent WHERE id IN (");
    // ids must not be null; size() is called on it directly.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound before the transaction begins; only its execution runs
    // inside it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element binds NULL, which an IN test never matches.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Deletes from the LocationEvent table, not UserTrace. The number of removed rows is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists converters that must be supplied to Room from outside this DAO. It is empty because
   * every converter used here is created as a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
