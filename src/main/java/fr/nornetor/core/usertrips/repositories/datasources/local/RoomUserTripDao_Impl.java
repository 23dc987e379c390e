/*
 * Persists user trips, their per-day steps and point-of-interest annotations in three Room tables:
 * UserTrip, UserTripStep and UserPoiAnnotation. Each write runs one adapter or compiled statement
 * inside its own transaction. Each read builds a RoomSQLiteQuery and maps rows through the
 * matching entity cursor converter. Steps point to their trip through userTripId and are read per
 * trip ordered by dayIndex; a step keeps annotation ids as IdList text, and annotations are
 * fetched by an id list or by one id. Binding and reading use the same converter fields, so
 * written and read text share one format.
 */
package fr.nornetor.core.usertrips.repositories.datasources.local;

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

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.PhotoList;
import fr.nornetor.core.common.localdatasource.room.converters.DateTimeRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.GeoPointRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.IdListRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.PhotoListRoomConverter;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.core.usertrips.UserTrip;
import fr.nornetor.core.usertrips.UserTripStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Every table gets its own insert path and a whole-table delete; the trip table also gets an
 * update path.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomUserTripDao_Impl implements RoomUserTripDao {
  public final RoomDatabase __db;

  // Inserts UserTrip rows with OR ABORT, so a trip whose id is already stored makes the insert
  // throw instead of replacing the row.
  public final EntityInsertionAdapter<UserTrip> __insertionAdapterOfUserTrip;

  // Shared by all bind and read paths; one instance handles both departure and arrival columns of
  // trips and steps.
  public final DateTimeRoomConverter __dateTimeRoomConverter = new DateTimeRoomConverter();

  // Turns a step's itineraryPoiAnnotations and an annotation's categories into text and back.
  public final IdListRoomConverter __idListRoomConverter = new IdListRoomConverter();

  // Turns an annotation's photo list into text and back.
  public final PhotoListRoomConverter __photoListRoomConverter = new PhotoListRoomConverter();

  // Turns an annotation's geoPoint into text and back.
  public final GeoPointRoomConverter __geoPointRoomConverter = new GeoPointRoomConverter();

  // Step inserts also use OR ABORT, while annotation inserts use OR REPLACE, so an annotation
  // saved again under its id replaces the stored one.
  public final EntityInsertionAdapter<UserTripStep> __insertionAdapterOfUserTripStep;

  public final EntityInsertionAdapter<UserPoiAnnotation> __insertionAdapterOfUserPoiAnnotation;

  // Updates a trip matched by its id; the bind below shows how the twelve placeholders are filled.
  public final EntityDeletionOrUpdateAdapter<UserTrip> __updateAdapterOfUserTrip;

  // Compiled DELETE statements, one per table, each emptying only its own table.
  public final SharedSQLiteStatement __preparedStmtOfRemoveAllUserTrip;

  public final SharedSQLiteStatement __preparedStmtOfRemoveAllUserTripStep;

  public final SharedSQLiteStatement __preparedStmtOfRemoveAllUserPoiAnnotation;

  public RoomUserTripDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTrip = new EntityInsertionAdapter<UserTrip>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `UserTrip` (`id`,`nbDays`,`distance`,`title`,`description`,`profile`,`eBike`,`averageKmPerDay`,`averageSpeed`,`departureDatetime`,`arrivalDatetime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the eleven columns in INSERT order. Null text columns and null converter outputs
      // become NULL. eBike is stored as 1 or 0, and nbDays, distance, averageKmPerDay and
      // averageSpeed go in as integers.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserTrip value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNbDays());
        stmt.bindLong(3, value.getDistance());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getProfile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfile());
        }
        // Booleans are written as 1 or 0 and read back as not equal to 0, so true is stored as 1
        // and 1 reads as true.
        final int _tmp_eBike = value.getEBike() ? 1 : 0;
        stmt.bindLong(7, _tmp_eBike);
        stmt.bindLong(8, value.getAverageKmPerDay());
        stmt.bindLong(9, value.getAverageSpeed());
        final String _tmp_departureDatetime = __dateTimeRoomConverter.getDBValue(value.getDepartureDatetime());
        if (_tmp_departureDatetime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_departureDatetime);
        }
        final String _tmp_arrivalDatetime = __dateTimeRoomConverter.getDBValue(value.getArrivalDatetime());
        if (_tmp_arrivalDatetime == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_arrivalDatetime);
        }
      }
    };
    this.__insertionAdapterOfUserTripStep = new EntityInsertionAdapter<UserTripStep>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `UserTripStep` (`id`,`savedItineraryId`,`userTripId`,`dayIndex`,`title`,`description`,`profile`,`eBike`,`averageSpeed`,`departureDatetime`,`arrivalDatetime`,`departureAccommodationId`,`arrivalAccommodationId`,`itineraryPoiAnnotations`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the fourteen step columns in INSERT order. The three ids and dayIndex go in as
      // integers, the accommodation ids at 12 and 13, and the annotation id list, converted to
      // text, at 14.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserTripStep value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSavedItineraryId());
        stmt.bindLong(3, value.getUserTripId());
        stmt.bindLong(4, value.getDayIndex());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getProfile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfile());
        }
        final int _tmp_eBike = value.getEBike() ? 1 : 0;
        stmt.bindLong(8, _tmp_eBike);
        stmt.bindLong(9, value.getAverageSpeed());
        final String _tmp_departureDatetime = __dateTimeRoomConverter.getDBValue(value.getDepartureDatetime());
        if (_tmp_departureDatetime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_departureDatetime);
        }
        final String _tmp_arrivalDatetime = __dateTimeRoomConverter.getDBValue(value.getArrivalDatetime());
        if (_tmp_arrivalDatetime == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_arrivalDatetime);
        }
        stmt.bindLong(12, value.getDepartureAccommodationId());
        stmt.bindLong(13, value.getArrivalAccommodationId());
        // A null IdList or a null converter output stores NULL, which the reader later hands back
        // to the converter as null.
        final String _tmp_itineraryPoiAnnotations = __idListRoomConverter.getDBValue(value.getItineraryPoiAnnotations());
        if (_tmp_itineraryPoiAnnotations == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_itineraryPoiAnnotations);
        }
      }
    };
    // OR REPLACE deletes the conflicting row and inserts the new one, so every column of the old
    // annotation is replaced rather than merged.
    this.__insertionAdapterOfUserPoiAnnotation = new EntityInsertionAdapter<UserPoiAnnotation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserPoiAnnotation` (`id`,`savedItineraryId`,`userTripStepId`,`rideId`,`poiId`,`title`,`description`,`photos`,`geoPoint`,`email`,`phone`,`urlDetails`,`web`,`categories`,`isAccommodation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the fifteen annotation columns in INSERT order. Photos and categories go through
      // their list converters and geoPoint through its converter; isAccommodation becomes 1 or 0
      // at the last index.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserPoiAnnotation value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSavedItineraryId());
        stmt.bindLong(3, value.getUserTripStepId());
        stmt.bindLong(4, value.getRideId());
        stmt.bindLong(5, value.getPoiId());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        final String _tmp_photos = __photoListRoomConverter.getDBValue(value.getPhotos());
        if (_tmp_photos == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_photos);
        }
        final String _tmp_geoPoint = __geoPointRoomConverter.getDBValue(value.getGeoPoint());
        if (_tmp_geoPoint == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_geoPoint);
        }
        if (value.getEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhone());
        }
        if (value.getUrlDetails() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUrlDetails());
        }
        if (value.getWeb() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWeb());
        }
        final String _tmp_categories = __idListRoomConverter.getDBValue(value.getCategories());
        if (_tmp_categories == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_categories);
        }
        final int _tmp_isAccommodation = value.isAccommodation() ? 1 : 0;
        stmt.bindLong(15, _tmp_isAccommodation);
      }
    };
    this.__updateAdapterOfUserTrip = new EntityDeletionOrUpdateAdapter<UserTrip>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `UserTrip` SET `id` = ?,`nbDays` = ?,`distance` = ?,`title` = ?,`description` = ?,`profile` = ?,`eBike` = ?,`averageKmPerDay` = ?,`averageSpeed` = ?,`departureDatetime` = ?,`arrivalDatetime` = ? WHERE `id` = ?";
      }

      // Parameters 1 to 11 fill the SET list and parameter 12 the WHERE clause, all taken from
      // getId for the id. The id column is therefore rewritten with its own value, and the row is
      // found by that same id: a trip with id 7 runs SET id = 7 ... WHERE id = 7.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserTrip value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNbDays());
        stmt.bindLong(3, value.getDistance());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getProfile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfile());
        }
        final int _tmp_eBike = value.getEBike() ? 1 : 0;
        stmt.bindLong(7, _tmp_eBike);
        stmt.bindLong(8, value.getAverageKmPerDay());
        stmt.bindLong(9, value.getAverageSpeed());
        final String _tmp_departureDatetime = __dateTimeRoomConverter.getDBValue(value.getDepartureDatetime());
        if (_tmp_departureDatetime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_departureDatetime);
        }
        final String _tmp_arrivalDatetime = __dateTimeRoomConverter.getDBValue(value.getArrivalDatetime());
        if (_tmp_arrivalDatetime == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_arrivalDatetime);
        }
        // Because this comes from the same getter as parameter 1, this update can never move a
        // trip to a new id.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfRemoveAllUserTrip = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserTrip";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllUserTripStep = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserTripStep";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllUserPoiAnnotation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserPoiAnnotation";
        return _query;
      }
    };
  }

  // Inserts all trips in one transaction. A duplicate id makes the OR ABORT insert throw,
  // setTransactionSuccessful is skipped, and endTransaction rolls back every trip of the call.
  @Override
  public void insertUserTrip(final UserTrip... tripsToAdd) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserTrip.insert(tripsToAdd);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern for steps, with the same all-or-nothing result when an id is already stored.
  @Override
  public void insertTripSteps(final UserTripStep... tripSteps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserTripStep.insert(tripSteps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Annotations use OR REPLACE, so an existing id is overwritten rather than aborting the batch.
  @Override
  public void insertPoiAnnotations(final UserPoiAnnotation... annotations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserPoiAnnotation.insert(annotations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the update once per trip, all in one transaction. A trip with no stored
  // row matches nothing and changes nothing, without an error.
  @Override
  public void updateUserTrip(final UserTrip... tripsToUpdate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserTrip.handleMultiple(tripsToUpdate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement touches only the UserTrip table; steps and annotations are cleared by their own
  // methods.
  @Override
  public void removeAllUserTrip() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the compiled statement goes back
    // for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllUserTrip.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllUserTrip.release(_stmt);
    }
  }

  // Empties UserTripStep only; after it, getTripSteps returns an empty list for every trip.
  @Override
  public void removeAllUserTripStep() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllUserTripStep.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllUserTripStep.release(_stmt);
    }
  }

  // Empties UserPoiAnnotation; getPoiAnnotations then finds nothing, even for ids still listed in
  // a step's itineraryPoiAnnotations.
  @Override
  public void removeAllUserPoiAnnotation() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllUserPoiAnnotation.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllUserPoiAnnotation.release(_stmt);
    }
  }

  // Returns every stored trip in SQLite's order; an empty table gives an empty list.
  @Override
  public List<UserTrip> all() {
    final String _sql = "SELECT * FROM UserTrip";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking call is not made while a suspending transaction is active;
    // every read and write here starts with it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UserTrip> _result = new ArrayList<UserTrip>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_frNornetorCoreUsertripsUserTrip(_cursor));
      }
      return _result;
    } finally {
      // Every read closes the cursor and releases the query in finally, so the pooled
      // RoomSQLiteQuery can be reused and must not be touched after return.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long exists(final long id) {
    // SELECT EXISTS always yields one row, holding 1 when a trip with that id is stored and 0
    // otherwise, returned as a long; the 0L branch only covers an empty cursor.
    final String _sql = "SELECT EXISTS(SELECT * FROM UserTrip WHERE id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserTripStep> getTripSteps(final long userTripId) {
    // ORDER BY dayIndex returns a trip's steps by day: steps stored with dayIndex 2, 0 and 1 come
    // back as 0, 1, 2. Ties have no defined order, and an unknown trip id gives an empty list.
    final String _sql = "SELECT * FROM UserTripStep WHERE userTripId=? ORDER BY dayIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userTripId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UserTripStep> _result = new ArrayList<UserTripStep>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_frNornetorCoreUsertripsUserTripStep(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the IN list with one placeholder per id, then binds the ids in list order. Example: ids
  // [4, 9, 12] give id IN (?,?,?) with 4, 9 and 12 bound at 1, 2 and 3. A null list throws at
  // size(). A null element is bound as NULL and matches no row. A duplicate id still returns its
  // row once, and results come in SQLite's order, not the list's.
  @Override
  public List<UserPoiAnnotation> getPoiAnnotations(final List<Integer> poiAnnotationIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM UserPoiAnnotation WHERE id IN (");
    final int _inputSize = poiAnnotationIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the list contributes arguments, so the argument count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // _argIndex advances once per element, null or not, so each position stays aligned with its
    // placeholder.
    for (Integer _item : poiAnnotationIds) {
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
      // Sized from the cursor's count; when no id matches, the result is an empty list.
      final List<UserPoiAnnotation> _result = new ArrayList<UserPoiAnnotation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_frNornetorCoreUsertripsUserPoiAnnotation(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserPoiAnnotation getPoiAnnotations(final long id) {
    // IS compares like = here because the bound id is never NULL; returns the first matching
    // annotation, or null.
    final String _sql = "SELECT * FROM UserPoiAnnotation WHERE id IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final UserPoiAnnotation _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_frNornetorCoreUsertripsUserPoiAnnotation(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Resolves each column by name, throwing if one is missing, then passes all eleven values to the
  // UserTrip constructor in table order.
  private UserTrip __entityCursorConverter_frNornetorCoreUsertripsUserTrip(Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfNbDays = CursorUtil.getColumnIndexOrThrow(cursor, "nbDays");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
    final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(cursor, "profile");
    final int _cursorIndexOfEBike = CursorUtil.getColumnIndexOrThrow(cursor, "eBike");
    final int _cursorIndexOfAverageKmPerDay = CursorUtil.getColumnIndexOrThrow(cursor, "averageKmPerDay");
    final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "averageSpeed");
    final int _cursorIndexOfDepartureDatetime = CursorUtil.getColumnIndexOrThrow(cursor, "departureDatetime");
    final int _cursorIndexOfArrivalDatetime = CursorUtil.getColumnIndexOrThrow(cursor, "arrivalDatetime");
    final long _tmpId;
    _tmpId = cursor.getLong(_cursorIndexOfId);
    final int _tmpNbDays;
    _tmpNbDays = cursor.getInt(_cursorIndexOfNbDays);
    final long _tmpDistance;
    // distance is read as a long, matching the bindLong used on write.
    _tmpDistance = cursor.getLong(_cursorIndexOfDistance);
    final String _tmpTitle;
    if (cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpDescription;
    if (cursor.isNull(_cursorIndexOfDescription)) {
      _tmpDescription = null;
    } else {
      _tmpDescription = cursor.getString(_cursorIndexOfDescription);
    }
    final String _tmpProfile;
    if (cursor.isNull(_cursorIndexOfProfile)) {
      _tmpProfile = null;
    } else {
      _tmpProfile = cursor.getString(_cursorIndexOfProfile);
    }
    final boolean _tmpEBike;
    final int _tmp_eBike;
    _tmp_eBike = cursor.getInt(_cursorIndexOfEBike);
    _tmpEBike = _tmp_eBike != 0;
    final int _tmpAverageKmPerDay;
    _tmpAverageKmPerDay = cursor.getInt(_cursorIndexOfAverageKmPerDay);
    final int _tmpAverageSpeed;
    _tmpAverageSpeed = cursor.getInt(_cursorIndexOfAverageSpeed);
    final DateTime _tmpDepartureDatetime;
    final String _tmp_departureDatetime;
    if (cursor.isNull(_cursorIndexOfDepartureDatetime)) {
      _tmp_departureDatetime = null;
    } else {
      _tmp_departureDatetime = cursor.getString(_cursorIndexOfDepartureDatetime);
    }
    // A NULL departure or arrival text reaches the DateTime converter as null.
    _tmpDepartureDatetime = __dateTimeRoomConverter.getModelValue(_tmp_departureDatetime);
    final DateTime _tmpArrivalDatetime;
    final String _tmp_arrivalDatetime;
    if (cursor.isNull(_cursorIndexOfArrivalDatetime)) {
      _tmp_arrivalDatetime = null;
    } else {
      _tmp_arrivalDatetime = cursor.getString(_cursorIndexOfArrivalDatetime);
    }
    _tmpArrivalDatetime = __dateTimeRoomConverter.getModelValue(_tmp_arrivalDatetime);
    // The argument order must follow the UserTrip constructor's parameters: nbDays before
    // distance, departure before arrival.
    final UserTrip _entity = new UserTrip(_tmpId,_tmpNbDays,_tmpDistance,_tmpTitle,_tmpDescription,_tmpProfile,_tmpEBike,_tmpAverageKmPerDay,_tmpAverageSpeed,_tmpDepartureDatetime,_tmpArrivalDatetime);
    return _entity;
  }

  // Reads the fourteen step columns in table order and passes them all to the UserTripStep
  // constructor; the converter rebuilds the annotation ids as an IdList.
  private UserTripStep __entityCursorConverter_frNornetorCoreUsertripsUserTripStep(Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfSavedItineraryId = CursorUtil.getColumnIndexOrThrow(cursor, "savedItineraryId");
    final int _cursorIndexOfUserTripId = CursorUtil.getColumnIndexOrThrow(cursor, "userTripId");
    final int _cursorIndexOfDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dayIndex");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
    final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(cursor, "profile");
    final int _cursorIndexOfEBike = CursorUtil.getColumnIndexOrThrow(cursor, "eBike");
    final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "averageSpeed");
    final int _cursorIndexOfDepartureDatetime = CursorUtil.getColumnIndexOrThrow(cursor, "departureDatetime");
    final int _cursorIndexOfArrivalDatetime = CursorUtil.getColumnIndexOrThrow(cursor, "arrivalDatetime");
    final int _cursorIndexOfDepartureAccommodationId = CursorUtil.getColumnIndexOrThrow(cursor, "departureAccommodationId");
    final int _cursorIndexOfArrivalAccommodationId = CursorUtil.getColumnIndexOrThrow(cursor, "arrivalAccommodationId");
    final int _cursorIndexOfItineraryPoiAnnotations = CursorUtil.getColumnIndexOrThrow(cursor, "itineraryPoiAnnotations");
    final long _tmpId;
    _tmpId = cursor.getLong(_cursorIndexOfId);
    final long _tmpSavedItineraryId;
    _tmpSavedItineraryId = cursor.getLong(_cursorIndexOfSavedItineraryId);
    // userTripId is the value getTripSteps filters on.
    final long _tmpUserTripId;
    _tmpUserTripId = cursor.getLong(_cursorIndexOfUserTripId);
    final int _tmpDayIndex;
    _tmpDayIndex = cursor.getInt(_cursorIndexOfDayIndex);
    final String _tmpTitle;
    if (cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpDescription;
    if (cursor.isNull(_cursorIndexOfDescription)) {
      _tmpDescription = null;
    } else {
      _tmpDescription = cursor.getString(_cursorIndexOfDescription);
    }
    final String _tmpProfile;
    if (cursor.isNull(_cursorIndexOfProfile)) {
      _tmpProfile = null;
    } else {
      _tmpProfile = cursor.getString(_cursorIndexOfProfile);
    }
    final boolean _tmpEBike;
    final int _tmp_eBike;
    _tmp_eBike = cursor.getInt(_cursorIndexOfEBike);
    _tmpEBike = _tmp_eBike != 0;
    final int _tmpAverageSpeed;
    _tmpAverageSpeed = cursor.getInt(_cursorIndexOfAverageSpeed);
    final DateTime _tmpDepartureDatetime;
    final String _tmp_departureDatetime;
    if (cursor.isNull(_cursorIndexOfDepartureDatetime)) {
      _tmp_departureDatetime = null;
    } else {
      _tmp_departureDatetime = cursor.getString(_cursorIndexOfDepartureDatetime);
    }
    _tmpDepartureDatetime = __dateTimeRoomConverter.getModelValue(_tmp_departureDatetime);
    final DateTime _tmpArrivalDatetime;
    final String _tmp_arrivalDatetime;
    if (cursor.isNull(_cursorIndexOfArrivalDatetime)) {
      _tmp_arrivalDatetime = null;
    } else {
      _tmp_arrivalDatetime = cursor.getString(_cursorIndexOfArrivalDatetime);
    }
    _tmpArrivalDatetime = __dateTimeRoomConverter.getModelValue(_tmp_arrivalDatetime);
    // The two accommodation ids are read as plain longs, with no NULL check.
    final long _tmpDepartureAccommodationId;
    _tmpDepartureAccommodationId = cursor.getLong(_cursorIndexOfDepartureAccommodationId);
    final long _tmpArrivalAccommodationId;
    _tmpArrivalAccommodationId = cursor.getLong(_cursorIndexOfArrivalAccommodationId);
    final IdList _tmpItineraryPoiAnnotations;
    final String _tmp_itineraryPoiAnnotations;
    if (cursor.isNull(_cursorIndexOfItineraryPoiAnnotations)) {
      _tmp_itineraryPoiAnnotations = null;
    } else {
      _tmp_itineraryPoiAnnotations = cursor.getString(_cursorIndexOfItineraryPoiAnnotations);
    }
    // A NULL itineraryPoiAnnotations column reaches the converter as null.
    _tmpItineraryPoiAnnotations = __idListRoomConverter.getModelValue(_tmp_itineraryPoiAnnotations);
    // The arguments follow the column order of the step INSERT, ending with the accommodation ids
    // and the annotation id list.
    final UserTripStep _entity = new UserTripStep(_tmpId,_tmpSavedItineraryId,_tmpUserTripId,_tmpDayIndex,_tmpTitle,_tmpDescription,_tmpProfile,_tmpEBike,_tmpAverageSpeed,_tmpDepartureDatetime,_tmpArrivalDatetime,_tmpDepartureAccommodationId,_tmpArrivalAccommodationId,_tmpItineraryPoiAnnotations);
    return _entity;
  }

  // Reads the fifteen annotation columns. Fourteen of them go to the constructor; isAccommodation
  // is not a constructor argument and is set afterwards.
  private UserPoiAnnotation __entityCursorConverter_frNornetorCoreUsertripsUserPoiAnnotation(Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfSavedItineraryId = CursorUtil.getColumnIndexOrThrow(cursor, "savedItineraryId");
    final int _cursorIndexOfUserTripStepId = CursorUtil.getColumnIndexOrThrow(cursor, "userTripStepId");
    final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(cursor, "rideId");
    final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(cursor, "poiId");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(cursor, "photos");
    final int _cursorIndexOfGeoPoint = CursorUtil.getColumnIndexOrThrow(cursor, "geoPoint");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
    final int _cursorIndexOfUrlDetails = CursorUtil.getColumnIndexOrThrow(cursor, "urlDetails");
    final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(cursor, "web");
    final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
    final int _cursorIndexOfIsAccommodation = CursorUtil.getColumnIndexOrThrow(cursor, "isAccommodation");
    final long _tmpId;
    _tmpId = cursor.getLong(_cursorIndexOfId);
    final long _tmpSavedItineraryId;
    _tmpSavedItineraryId = cursor.getLong(_cursorIndexOfSavedItineraryId);
    // userTripStepId, rideId and poiId are read as longs with no NULL check.
    final long _tmpUserTripStepId;
    _tmpUserTripStepId = cursor.getLong(_cursorIndexOfUserTripStepId);
    final long _tmpRideId;
    _tmpRideId = cursor.getLong(_cursorIndexOfRideId);
    final long _tmpPoiId;
    _tmpPoiId = cursor.getLong(_cursorIndexOfPoiId);
    final String _tmpTitle;
    if (cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpDescription;
    if (cursor.isNull(_cursorIndexOfDescription)) {
      _tmpDescription = null;
    } else {
      _tmpDescription = cursor.getString(_cursorIndexOfDescription);
    }
    final PhotoList _tmpPhotos;
    final String _tmp_photos;
    if (cursor.isNull(_cursorIndexOfPhotos)) {
      _tmp_photos = null;
    } else {
      _tmp_photos = cursor.getString(_cursorIndexOfPhotos);
    }
    // PhotoList, GeoPoint and the categories IdList are rebuilt from their stored text; NULL
    // columns reach the converters as null.
    _tmpPhotos = __photoListRoomConverter.getModelValue(_tmp_photos);
    final GeoPoint _tmpGeoPoint;
    final String _tmp_geoPoint;
    if (cursor.isNull(_cursorIndexOfGeoPoint)) {
      _tmp_geoPoint = null;
    } else {
      _tmp_geoPoint = cursor.getString(_cursorIndexOfGeoPoint);
    }
    _tmpGeoPoint = __geoPointRoomConverter.getModelValue(_tmp_geoPoint);
    final String _tmpEmail;
    if (cursor.isNull(_cursorIndexOfEmail)) {
      _tmpEmail = null;
    } else {
      _tmpEmail = cursor.getString(_cursorIndexOfEmail);
    }
    final String _tmpPhone;
    if (cursor.isNull(_cursorIndexOfPhone)) {
      _tmpPhone = null;
    } else {
      _tmpPhone = cursor.getString(_cursorIndexOfPhone);
    }
    final String _tmpUrlDetails;
    if (cursor.isNull(_cursorIndexOfUrlDetails)) {
      _tmpUrlDetails = null;
    } else {
      _tmpUrlDetails = cursor.getString(_cursorIndexOfUrlDetails);
    }
    final String _tmpWeb;
    if (cursor.isNull(_cursorIndexOfWeb)) {
      _tmpWeb = null;
    } else {
      _tmpWeb = cursor.getString(_cursorIndexOfWeb);
    }
    final IdList _tmpCategories;
    final String _tmp_categories;
    if (cursor.isNull(_cursorIndexOfCategories)) {
      _tmp_categories = null;
    } else {
      _tmp_categories = cursor.getString(_cursorIndexOfCategories);
    }
    _tmpCategories = __idListRoomConverter.getModelValue(_tmp_categories);
    final boolean _tmpIsAccommodation;
    final int _tmp_isAccommodation;
    _tmp_isAccommodation = cursor.getInt(_cursorIndexOfIsAccommodation);
    // 1, or any other non-zero value, reads as true; 0 reads as false.
    _tmpIsAccommodation = _tmp_isAccommodation != 0;
    final UserPoiAnnotation _entity = new UserPoiAnnotation(_tmpId,_tmpSavedItineraryId,_tmpUserTripStepId,_tmpRideId,_tmpPoiId,_tmpTitle,_tmpDescription,_tmpPhotos,_tmpGeoPoint,_tmpEmail,_tmpPhone,_tmpUrlDetails,_tmpWeb,_tmpCategories);
    // Applied after construction, so the returned object carries the stored flag whatever the
    // constructor set.
    _entity.setAccommodation(_tmpIsAccommodation);
    return _entity;
  }

  // Returns an empty list; all four converters are fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
