/*
 * Stores and reads Report rows through Room. Writes go through an insertion adapter whose INSERT
 * OR REPLACE overwrites a conflicting row, and through three shared DELETE statements that filter
 * on status or localId; each write runs in its own transaction. Reads run a SELECT, look each
 * column up by name once, and rebuild a Report field by field. They turn stored strings back into
 * dates, statuses, publication statuses and geo points with the same four converter instances used
 * when binding. Status filters compare raw strings, so callers must pass the string the status
 * converter writes.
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

import fr.nornetor.core.common.PublicationStatus;
import fr.nornetor.core.common.localdatasource.room.converters.DateTimeRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.GeoPointRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.PublicationStatusRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.ReportStatusRoomConverter;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.reports.Report;
import fr.nornetor.core.reports.ReportStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Room DAO of the Report rows, written in the style of the generated DAOs. A report saved again
 * replaces the stored one with the same id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomReportDao_Impl implements RoomReportDao {
  // The database every statement, query and transaction of this DAO runs on. It is fixed at
  // construction.
  public final RoomDatabase __db;

  // Turns a Report into the bound INSERT OR REPLACE. It is built once in the constructor and
  // reused by each insert call.
  public final EntityInsertionAdapter<Report> __insertionAdapterOfReport;

  // Shared compiled DELETE by status. A caller takes it with acquire and must give it back with
  // release, which each delete method does in its finally block.
  public final SharedSQLiteStatement __preparedStmtOfClearWhereNotSynced;

  // Shared compiled DELETE by localId, used only by remove.
  public final SharedSQLiteStatement __preparedStmtOfRemove;

  // Shared compiled DELETE that keeps only the rows with one given status, used by
  // removeAllExceptUserReportNotSynced.
  public final SharedSQLiteStatement __preparedStmtOfRemoveAllExceptUserReportNotSynced;

  // Converts DateTime to and from the stored string for created, updated, startDate and endDate.
  // Binding and reading share this one instance, so a date written here is read back with the same
  // format.
  public final DateTimeRoomConverter __dateTimeRoomConverter = new DateTimeRoomConverter();

  // Converts the geoPoint column, which is stored as a string alongside the separate latitude and
  // longitude doubles.
  public final GeoPointRoomConverter __geoPointRoomConverter = new GeoPointRoomConverter();

  // Converts the publicationStatus column between PublicationStatus and its stored string.
  public final PublicationStatusRoomConverter __publicationStatusRoomConverter = new PublicationStatusRoomConverter();

  // Converts the status column. The strings it writes are the values callers must pass to the
  // status filters in allNotSynced and the deletes.
  public final ReportStatusRoomConverter __reportStatusRoomConverter = new ReportStatusRoomConverter();

  // Wires the adapter and the three shared statements to the given database. The converters are
  // already set by their field initializers, which run before this body.
  public RoomReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReport = new EntityInsertionAdapter<Report>(__db) {
      @Override
      public String createQuery() {
        // Twenty-one columns and twenty-one placeholders, in the order bind fills indexes 1 to 21.
        // Adding a column means listing it here, adding a placeholder, and binding it at the
        // matching index. OR REPLACE makes an insert that conflicts with an existing row overwrite
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `Report` (`id`,`latitude`,`longitude`,`localId`,`creator`,`created`,`updated`,`startDate`,`endDate`,`status`,`publicationStatus`,`photo`,`reportTypeId`,`description`,`osmNoteId`,`computedRouteId`,`address`,`source`,`tags`,`reportSourceId`,`geoPoint`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Report value) {
        // Id, coordinates, reportTypeId and reportSourceId are primitives, bound without a null
        // check. Every other column is bound NULL when its value or converted value is null.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        // Nullable strings are checked first, because bindString does not accept null.
        if (value.getLocalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalId());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreator());
        }
        // Each date is first turned into a string by the converter. A null result is stored as
        // NULL, so what the converter returns for a missing date decides whether the column holds
        // NULL.
        final String _tmp_0 = __dateTimeRoomConverter.getDBValue(value.getCreated());
        if (_tmp_0 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_0);
        }
        final String _tmp_1 = __dateTimeRoomConverter.getDBValue(value.getUpdated());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // startDate and endDate use the same converter as created and updated, so all four date
        // columns share one string format.
        final String _tmp_2 = __dateTimeRoomConverter.getDBValue(value.getStartDate());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final String _tmp_3 = __dateTimeRoomConverter.getDBValue(value.getEndDate());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        // The status is stored as the converter's string. allNotSynced and the deletes compare
        // this column to a caller-given string, so both sides must use the same form.
        final String _tmp_4 = __reportStatusRoomConverter.getDBValue(value.getStatus());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        // publicationStatus goes through its own converter and is bound the same way as status.
        final String _tmp_5 = __publicationStatusRoomConverter.getDBValue(value.getPublicationStatus());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhoto());
        }
        // reportTypeId goes in as a long, and the reads take it back with getLong.
        stmt.bindLong(13, value.getReportTypeId());
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getOsmNoteId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOsmNoteId());
        }
        if (value.getComputedRouteId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getComputedRouteId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAddress());
        }
        if (value.getSource() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSource());
        }
        if (value.getTags() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTags());
        }
        stmt.bindLong(20, value.getReportSourceId());
        // geoPoint is bound last, at index 21, matching the final column of the INSERT.
        final String _tmp_6 = __geoPointRoomConverter.getDBValue(value.getGeoPoint());
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_6);
        }
      }
    };
    // Matches rows whose status equals the bound string. When null is bound, status = NULL is
    // never true in SQL, so nothing is deleted.
    this.__preparedStmtOfClearWhereNotSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Report WHERE status = ?";
        return _query;
      }
    };
    // Matches one localId. Binding null deletes nothing, and rows stored with a NULL localId
    // cannot be removed through this statement.
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Report WHERE localId = ?";
        return _query;
      }
    };
    // Keeps only the rows whose status equals the bound value. With value s, a row with status s
    // survives, while a row with another status or a NULL status is deleted. The IS NULL test is
    // needed because status != s is not true for a NULL status. Binding null makes status != NULL
    // never true, so only rows with a NULL status go.
    this.__preparedStmtOfRemoveAllExceptUserReportNotSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Report WHERE status IS NULL OR status != ?";
        return _query;
      }
    };
  }

  // Inserts all the given reports inside one transaction. If any row fails, the finally block ends
  // the transaction without it being marked successful, so none of the batch is kept. An empty
  // call opens and commits an empty transaction.
  @Override
  public void insert(final Report... entities) {
    // Room's check that this blocking call is not made inside a suspending transaction. It runs
    // before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReport.insert(entities);
      // Reached only when every insert succeeded. endTransaction below commits only if this was
      // called.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the report with this id, or returns null when no row matches. This method and getById
  // run the same SQL and the same mapping.
  @Override
  public Report get(final long id) {
    final String _sql = "SELECT * FROM Report WHERE id = ?";
    // Takes a pooled query object sized for one argument. The finally block releases it back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // The false argument asks Room not to copy the cursor, and no cancellation signal is given, so
    // the query runs to the end on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before any row is read. A name missing from the result
      // gives -1, which each field below treats as absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(_cursor, "localId");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndex(_cursor, "creator");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(_cursor, "updated");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfPublicationStatus = CursorUtil.getColumnIndex(_cursor, "publicationStatus");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndex(_cursor, "photo");
      final int _cursorIndexOfReportTypeId = CursorUtil.getColumnIndex(_cursor, "reportTypeId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfOsmNoteId = CursorUtil.getColumnIndex(_cursor, "osmNoteId");
      final int _cursorIndexOfComputedRouteId = CursorUtil.getColumnIndex(_cursor, "computedRouteId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndex(_cursor, "source");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndex(_cursor, "tags");
      final int _cursorIndexOfReportSourceId = CursorUtil.getColumnIndex(_cursor, "reportSourceId");
      final int _cursorIndexOfGeoPoint = CursorUtil.getColumnIndex(_cursor, "geoPoint");
      final Report _result;
      // Only the first row is read, and with no row the method returns null. If several rows
      // shared an id, the rest would be ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // Primitive fields take 0 or 0.0 when their column is absent, and they are read without an
        // isNull check, unlike the nullable fields below.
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
        final String _tmpLocalId;
        if (_cursorIndexOfLocalId == -1) {
          _tmpLocalId = null;
        } else {
          // Nullable text columns become null both when the column is absent and when the stored
          // value is NULL.
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
          }
        }
        final String _tmpCreator;
        if (_cursorIndexOfCreator == -1) {
          _tmpCreator = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCreator)) {
            _tmpCreator = null;
          } else {
            _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
          }
        }
        // Converted fields read the raw string first and pass null to the converter for a NULL
        // value. An absent column skips the converter and gives null directly.
        final DateTime _tmpCreated;
        if (_cursorIndexOfCreated == -1) {
          _tmpCreated = null;
        } else {
          final String _tmpDbCreated;
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmpDbCreated = null;
          } else {
            _tmpDbCreated = _cursor.getString(_cursorIndexOfCreated);
          }
          // getModelValue rebuilds the DateTime, and what it returns for null decides whether a
          // NULL date reads back as null.
          _tmpCreated = __dateTimeRoomConverter.getModelValue(_tmpDbCreated);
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
        final DateTime _tmpStartDate;
        if (_cursorIndexOfStartDate == -1) {
          _tmpStartDate = null;
        } else {
          final String _tmpDbStartDate;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpDbStartDate = null;
          } else {
            _tmpDbStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          _tmpStartDate = __dateTimeRoomConverter.getModelValue(_tmpDbStartDate);
        }
        final DateTime _tmpEndDate;
        if (_cursorIndexOfEndDate == -1) {
          _tmpEndDate = null;
        } else {
          final String _tmpDbEndDate;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpDbEndDate = null;
          } else {
            _tmpDbEndDate = _cursor.getString(_cursorIndexOfEndDate);
          }
          _tmpEndDate = __dateTimeRoomConverter.getModelValue(_tmpDbEndDate);
        }
        // The status is rebuilt from its stored string by the same converter instance that wrote
        // it.
        final ReportStatus _tmpStatus;
        if (_cursorIndexOfStatus == -1) {
          _tmpStatus = null;
        } else {
          final String _tmpDbStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpDbStatus = null;
          } else {
            _tmpDbStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          _tmpStatus = __reportStatusRoomConverter.getModelValue(_tmpDbStatus);
        }
        final PublicationStatus _tmpPublicationStatus;
        if (_cursorIndexOfPublicationStatus == -1) {
          _tmpPublicationStatus = null;
        } else {
          final String _tmpDbPublicationStatus;
          if (_cursor.isNull(_cursorIndexOfPublicationStatus)) {
            _tmpDbPublicationStatus = null;
          } else {
            _tmpDbPublicationStatus = _cursor.getString(_cursorIndexOfPublicationStatus);
          }
          // The publication status is rebuilt by its converter from the stored string, as the
          // status is above.
          _tmpPublicationStatus = __publicationStatusRoomConverter.getModelValue(_tmpDbPublicationStatus);
        }
        final String _tmpPhoto;
        if (_cursorIndexOfPhoto == -1) {
          _tmpPhoto = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPhoto)) {
            _tmpPhoto = null;
          } else {
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
          }
        }
        // reportTypeId, like id, is a primitive long and reads as 0 when its column is absent.
        final long _tmpReportTypeId;
        if (_cursorIndexOfReportTypeId == -1) {
          _tmpReportTypeId = 0;
        } else {
          _tmpReportTypeId = _cursor.getLong(_cursorIndexOfReportTypeId);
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
        final String _tmpOsmNoteId;
        if (_cursorIndexOfOsmNoteId == -1) {
          _tmpOsmNoteId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfOsmNoteId)) {
            _tmpOsmNoteId = null;
          } else {
            _tmpOsmNoteId = _cursor.getString(_cursorIndexOfOsmNoteId);
          }
        }
        final String _tmpComputedRouteId;
        if (_cursorIndexOfComputedRouteId == -1) {
          _tmpComputedRouteId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfComputedRouteId)) {
            _tmpComputedRouteId = null;
          } else {
            _tmpComputedRouteId = _cursor.getString(_cursorIndexOfComputedRouteId);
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
        final String _tmpSource;
        if (_cursorIndexOfSource == -1) {
          _tmpSource = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfSource)) {
            _tmpSource = null;
          } else {
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
          }
        }
        final String _tmpTags;
        if (_cursorIndexOfTags == -1) {
          _tmpTags = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTags)) {
            _tmpTags = null;
          } else {
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
          }
        }
        // reportSourceId is held as an int here and reads as 0 when its column is absent.
        final int _tmpReportSourceId;
        if (_cursorIndexOfReportSourceId == -1) {
          _tmpReportSourceId = 0;
        } else {
          _tmpReportSourceId = _cursor.getInt(_cursorIndexOfReportSourceId);
        }
        // The geo point is rebuilt from its own string column, independently of the latitude and
        // longitude values read above.
        final GeoPoint _tmpGeoPoint;
        if (_cursorIndexOfGeoPoint == -1) {
          _tmpGeoPoint = null;
        } else {
          final String _tmpDbGeoPoint;
          if (_cursor.isNull(_cursorIndexOfGeoPoint)) {
            _tmpDbGeoPoint = null;
          } else {
            _tmpDbGeoPoint = _cursor.getString(_cursorIndexOfGeoPoint);
          }
          _tmpGeoPoint = __geoPointRoomConverter.getModelValue(_tmpDbGeoPoint);
        }
        // The arguments follow the Report constructor's parameter order, which matches the
        // insert's column order. A new column must be added in both places.
        _result = new Report(_tmpId,_tmpLatitude,_tmpLongitude,_tmpLocalId,_tmpCreator,_tmpCreated,_tmpUpdated,_tmpStartDate,_tmpEndDate,_tmpStatus,_tmpPublicationStatus,_tmpPhoto,_tmpReportTypeId,_tmpDescription,_tmpOsmNoteId,_tmpComputedRouteId,_tmpAddress,_tmpSource,_tmpTags,_tmpReportSourceId,_tmpGeoPoint);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when mapping throws. The query
      // object must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Same SQL and column rules as get, so both return the same report for the same id.
  @Override
  public Report getById(final long id) {
    final String _sql = "SELECT * FROM Report WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, like every method in this class.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up fresh on each call, so they follow SELECT * whatever the
      // table's column order is.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(_cursor, "localId");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndex(_cursor, "creator");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(_cursor, "updated");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfPublicationStatus = CursorUtil.getColumnIndex(_cursor, "publicationStatus");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndex(_cursor, "photo");
      final int _cursorIndexOfReportTypeId = CursorUtil.getColumnIndex(_cursor, "reportTypeId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfOsmNoteId = CursorUtil.getColumnIndex(_cursor, "osmNoteId");
      final int _cursorIndexOfComputedRouteId = CursorUtil.getColumnIndex(_cursor, "computedRouteId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndex(_cursor, "source");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndex(_cursor, "tags");
      final int _cursorIndexOfReportSourceId = CursorUtil.getColumnIndex(_cursor, "reportSourceId");
      final int _cursorIndexOfGeoPoint = CursorUtil.getColumnIndex(_cursor, "geoPoint");
      final Report _result;
      // As in get, only the first matching row becomes the result, and no row gives null.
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
        final String _tmpLocalId;
        if (_cursorIndexOfLocalId == -1) {
          _tmpLocalId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
          }
        }
        final String _tmpCreator;
        if (_cursorIndexOfCreator == -1) {
          _tmpCreator = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCreator)) {
            _tmpCreator = null;
          } else {
            _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
          }
        }
        final DateTime _tmpCreated;
        if (_cursorIndexOfCreated == -1) {
          _tmpCreated = null;
        } else {
          final String _tmpDbCreated;
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmpDbCreated = null;
          } else {
            _tmpDbCreated = _cursor.getString(_cursorIndexOfCreated);
          }
          _tmpCreated = __dateTimeRoomConverter.getModelValue(_tmpDbCreated);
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
        final DateTime _tmpStartDate;
        if (_cursorIndexOfStartDate == -1) {
          _tmpStartDate = null;
        } else {
          final String _tmpDbStartDate;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpDbStartDate = null;
          } else {
            _tmpDbStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          _tmpStartDate = __dateTimeRoomConverter.getModelValue(_tmpDbStartDate);
        }
        final DateTime _tmpEndDate;
        if (_cursorIndexOfEndDate == -1) {
          _tmpEndDate = null;
        } else {
          final String _tmpDbEndDate;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpDbEndDate = null;
          } else {
            _tmpDbEndDate = _cursor.getString(_cursorIndexOfEndDate);
          }
          _tmpEndDate = __dateTimeRoomConverter.getModelValue(_tmpDbEndDate);
        }
        final ReportStatus _tmpStatus;
        if (_cursorIndexOfStatus == -1) {
          _tmpStatus = null;
        } else {
          final String _tmpDbStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpDbStatus = null;
          } else {
            _tmpDbStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          _tmpStatus = __reportStatusRoomConverter.getModelValue(_tmpDbStatus);
        }
        final PublicationStatus _tmpPublicationStatus;
        if (_cursorIndexOfPublicationStatus == -1) {
          _tmpPublicationStatus = null;
        } else {
          final String _tmpDbPublicationStatus;
          if (_cursor.isNull(_cursorIndexOfPublicationStatus)) {
            _tmpDbPublicationStatus = null;
          } else {
            _tmpDbPublicationStatus = _cursor.getString(_cursorIndexOfPublicationStatus);
          }
          _tmpPublicationStatus = __publicationStatusRoomConverter.getModelValue(_tmpDbPublicationStatus);
        }
        final String _tmpPhoto;
        if (_cursorIndexOfPhoto == -1) {
          _tmpPhoto = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPhoto)) {
            _tmpPhoto = null;
          } else {
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
          }
        }
        final long _tmpReportTypeId;
        if (_cursorIndexOfReportTypeId == -1) {
          _tmpReportTypeId = 0;
        } else {
          _tmpReportTypeId = _cursor.getLong(_cursorIndexOfReportTypeId);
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
        final String _tmpOsmNoteId;
        if (_cursorIndexOfOsmNoteId == -1) {
          _tmpOsmNoteId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfOsmNoteId)) {
            _tmpOsmNoteId = null;
          } else {
            _tmpOsmNoteId = _cursor.getString(_cursorIndexOfOsmNoteId);
          }
        }
        final String _tmpComputedRouteId;
        if (_cursorIndexOfComputedRouteId == -1) {
          _tmpComputedRouteId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfComputedRouteId)) {
            _tmpComputedRouteId = null;
          } else {
            _tmpComputedRouteId = _cursor.getString(_cursorIndexOfComputedRouteId);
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
        final String _tmpSource;
        if (_cursorIndexOfSource == -1) {
          _tmpSource = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfSource)) {
            _tmpSource = null;
          } else {
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
          }
        }
        final String _tmpTags;
        if (_cursorIndexOfTags == -1) {
          _tmpTags = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTags)) {
            _tmpTags = null;
          } else {
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
          }
        }
        final int _tmpReportSourceId;
        if (_cursorIndexOfReportSourceId == -1) {
          _tmpReportSourceId = 0;
        } else {
          _tmpReportSourceId = _cursor.getInt(_cursorIndexOfReportSourceId);
        }
        final GeoPoint _tmpGeoPoint;
        if (_cursorIndexOfGeoPoint == -1) {
          _tmpGeoPoint = null;
        } else {
          final String _tmpDbGeoPoint;
          if (_cursor.isNull(_cursorIndexOfGeoPoint)) {
            _tmpDbGeoPoint = null;
          } else {
            _tmpDbGeoPoint = _cursor.getString(_cursorIndexOfGeoPoint);
          }
          _tmpGeoPoint = __geoPointRoomConverter.getModelValue(_tmpDbGeoPoint);
        }
        // Built from the same twenty-one values, in the same order, as in get.
        _result = new Report(_tmpId,_tmpLatitude,_tmpLongitude,_tmpLocalId,_tmpCreator,_tmpCreated,_tmpUpdated,_tmpStartDate,_tmpEndDate,_tmpStatus,_tmpPublicationStatus,_tmpPhoto,_tmpReportTypeId,_tmpDescription,_tmpOsmNoteId,_tmpComputedRouteId,_tmpAddress,_tmpSource,_tmpTags,_tmpReportSourceId,_tmpGeoPoint);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Always runs, so the cursor is closed and the pooled query object returned even on failure.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every report whose status equals the given string, in the order the cursor returns them.
  // A null argument matches no row, because status = NULL is never true, and gives an empty list.
  @Override
  public List<Report> allNotSynced(final String status) {
    final String _sql = "SELECT * FROM Report WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null is bound as NULL instead of failing, which still selects nothing.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(_cursor, "localId");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndex(_cursor, "creator");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(_cursor, "updated");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfPublicationStatus = CursorUtil.getColumnIndex(_cursor, "publicationStatus");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndex(_cursor, "photo");
      final int _cursorIndexOfReportTypeId = CursorUtil.getColumnIndex(_cursor, "reportTypeId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfOsmNoteId = CursorUtil.getColumnIndex(_cursor, "osmNoteId");
      final int _cursorIndexOfComputedRouteId = CursorUtil.getColumnIndex(_cursor, "computedRouteId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndex(_cursor, "source");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndex(_cursor, "tags");
      final int _cursorIndexOfReportSourceId = CursorUtil.getColumnIndex(_cursor, "reportSourceId");
      final int _cursorIndexOfGeoPoint = CursorUtil.getColumnIndex(_cursor, "geoPoint");
      // Sized to the cursor's row count, so the list does not grow while filling. Zero rows give
      // an empty list, never null.
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, including the first, is visited
      // once.
      while (_cursor.moveToNext()) {
        final Report _item;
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
        final String _tmpLocalId;
        if (_cursorIndexOfLocalId == -1) {
          _tmpLocalId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
          }
        }
        final String _tmpCreator;
        if (_cursorIndexOfCreator == -1) {
          _tmpCreator = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCreator)) {
            _tmpCreator = null;
          } else {
            _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
          }
        }
        // Date, status, publication status and geo point columns go through the converters exactly
        // as in get.
        final DateTime _tmpCreated;
        if (_cursorIndexOfCreated == -1) {
          _tmpCreated = null;
        } else {
          final String _tmpDbCreated;
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmpDbCreated = null;
          } else {
            _tmpDbCreated = _cursor.getString(_cursorIndexOfCreated);
          }
          _tmpCreated = __dateTimeRoomConverter.getModelValue(_tmpDbCreated);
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
        final DateTime _tmpStartDate;
        if (_cursorIndexOfStartDate == -1) {
          _tmpStartDate = null;
        } else {
          final String _tmpDbStartDate;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpDbStartDate = null;
          } else {
            _tmpDbStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          _tmpStartDate = __dateTimeRoomConverter.getModelValue(_tmpDbStartDate);
        }
        final DateTime _tmpEndDate;
        if (_cursorIndexOfEndDate == -1) {
          _tmpEndDate = null;
        } else {
          final String _tmpDbEndDate;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpDbEndDate = null;
          } else {
            _tmpDbEndDate = _cursor.getString(_cursorIndexOfEndDate);
          }
          _tmpEndDate = __dateTimeRoomConverter.getModelValue(_tmpDbEndDate);
        }
        // A row matched the filter by its stored string, and the converter decides which
        // ReportStatus that string becomes.
        final ReportStatus _tmpStatus;
        if (_cursorIndexOfStatus == -1) {
          _tmpStatus = null;
        } else {
          final String _tmpDbStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpDbStatus = null;
          } else {
            _tmpDbStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          _tmpStatus = __reportStatusRoomConverter.getModelValue(_tmpDbStatus);
        }
        final PublicationStatus _tmpPublicationStatus;
        if (_cursorIndexOfPublicationStatus == -1) {
          _tmpPublicationStatus = null;
        } else {
          final String _tmpDbPublicationStatus;
          if (_cursor.isNull(_cursorIndexOfPublicationStatus)) {
            _tmpDbPublicationStatus = null;
          } else {
            _tmpDbPublicationStatus = _cursor.getString(_cursorIndexOfPublicationStatus);
          }
          _tmpPublicationStatus = __publicationStatusRoomConverter.getModelValue(_tmpDbPublicationStatus);
        }
        final String _tmpPhoto;
        if (_cursorIndexOfPhoto == -1) {
          _tmpPhoto = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPhoto)) {
            _tmpPhoto = null;
          } else {
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
          }
        }
        final long _tmpReportTypeId;
        if (_cursorIndexOfReportTypeId == -1) {
          _tmpReportTypeId = 0;
        } else {
          _tmpReportTypeId = _cursor.getLong(_cursorIndexOfReportTypeId);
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
        final String _tmpOsmNoteId;
        if (_cursorIndexOfOsmNoteId == -1) {
          _tmpOsmNoteId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfOsmNoteId)) {
            _tmpOsmNoteId = null;
          } else {
            _tmpOsmNoteId = _cursor.getString(_cursorIndexOfOsmNoteId);
          }
        }
        final String _tmpComputedRouteId;
        if (_cursorIndexOfComputedRouteId == -1) {
          _tmpComputedRouteId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfComputedRouteId)) {
            _tmpComputedRouteId = null;
          } else {
            _tmpComputedRouteId = _cursor.getString(_cursorIndexOfComputedRouteId);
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
        final String _tmpSource;
        if (_cursorIndexOfSource == -1) {
          _tmpSource = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfSource)) {
            _tmpSource = null;
          } else {
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
          }
        }
        final String _tmpTags;
        if (_cursorIndexOfTags == -1) {
          _tmpTags = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTags)) {
            _tmpTags = null;
          } else {
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
          }
        }
        final int _tmpReportSourceId;
        if (_cursorIndexOfReportSourceId == -1) {
          _tmpReportSourceId = 0;
        } else {
          _tmpReportSourceId = _cursor.getInt(_cursorIndexOfReportSourceId);
        }
        final GeoPoint _tmpGeoPoint;
        if (_cursorIndexOfGeoPoint == -1) {
          _tmpGeoPoint = null;
        } else {
          final String _tmpDbGeoPoint;
          if (_cursor.isNull(_cursorIndexOfGeoPoint)) {
            _tmpDbGeoPoint = null;
          } else {
            _tmpDbGeoPoint = _cursor.getString(_cursorIndexOfGeoPoint);
          }
          _tmpGeoPoint = __geoPointRoomConverter.getModelValue(_tmpDbGeoPoint);
        }
        // Each row becomes a new Report under the same column rules as get.
        _item = new Report(_tmpId,_tmpLatitude,_tmpLongitude,_tmpLocalId,_tmpCreator,_tmpCreated,_tmpUpdated,_tmpStartDate,_tmpEndDate,_tmpStatus,_tmpPublicationStatus,_tmpPhoto,_tmpReportTypeId,_tmpDescription,_tmpOsmNoteId,_tmpComputedRouteId,_tmpAddress,_tmpSource,_tmpTags,_tmpReportSourceId,_tmpGeoPoint);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping a row throws, so no cursor or pooled query object is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every row whose status equals the argument, in its own transaction. A null argument
  // deletes nothing.
  @Override
  public void clearWhereNotSynced(final String status) {
    // Checked before the shared statement is acquired, so a failing check leaves the statement
    // untaken.
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls and must be released, which the finally block
    // does after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearWhereNotSynced.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so another caller can take the statement even when the
      // delete threw.
      __preparedStmtOfClearWhereNotSynced.release(_stmt);
    }
  }

  // Deletes the report with this localId, whatever its status, in its own transaction. When no row
  // has that localId, the table is unchanged.
  @Override
  public void remove(final String localId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared DELETE by localId. It is bound and run once, then released in the finally
    // block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    int _argIndex = 1;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  // Deletes every row except those whose status equals the argument, in one statement and its own
  // transaction.
  @Override
  public void removeAllExceptUserReportNotSynced(final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllExceptUserReportNotSynced.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      // All matching rows go in one DELETE inside the transaction, so either all are removed or,
      // on failure, none.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllExceptUserReportNotSynced.release(_stmt);
    }
  }

  // No converter is supplied from outside; the four used here are created by this class's field
  // initializers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
