/*
 * Maps rows of the Poi table to Poi objects for five queries: one by id, one inside a latitude and
 * longitude box filtered by category and end date, and three over an id list, one of them also
 * filtered by category. Every method builds its SQL and binds the arguments in the order their
 * placeholders appear. It runs the query on the calling thread and turns each cursor row into a
 * Poi through the same column-by-column mapping. It frees the cursor and the pooled query object
 * in finally. The four converter fields, created once per DAO, turn text columns into photo lists,
 * id lists, dates and points, and the now date into text.
 */
package fr.nornetor.core.pois.repositories.datasources.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.PhotoList;
import fr.nornetor.core.common.localdatasource.room.converters.DateTimeRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.GeoPointRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.IdListRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.PhotoListRoomConverter;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.pois.Poi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Room DAO of the Poi rows, written in the style of the generated DAOs. A POI belongs to a category
 * through the PoiCategoryComposition rows (poiId, poiCategoryId).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomPoiDao_Impl implements RoomPoiDao {
  // Database every query runs on; each method checks first that the calling thread is not inside a
  // suspending transaction on it.
  public final RoomDatabase __db;

  // Shared by every method: it parses the startDate and endDate text into DateTime values, and in
  // inBounds it turns the now argument into the text bound for the end-date comparison.
  public final DateTimeRoomConverter __dateTimeRoomConverter = new DateTimeRoomConverter();

  // Parses the location column text into a GeoPoint, in every mapping whose query returns that
  // column.
  public final GeoPointRoomConverter __geoPointRoomConverter = new GeoPointRoomConverter();

  // One instance serves both id-list columns, categories and labels, so both are read with the
  // same text format.
  public final IdListRoomConverter __idListRoomConverter = new IdListRoomConverter();

  // Parses the photos column text into a PhotoList wherever the column is selected.
  public final PhotoListRoomConverter __photoListRoomConverter = new PhotoListRoomConverter();

  // Only stores the database; the converters are already built by their field initialisers, so the
  // DAO can run queries as soon as it exists.
  public RoomPoiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns the Poi with this id, or null when no row has it; only the first row, if any, is
  // mapped, and any further row would be ignored.
  @Override
  public Poi get(final long id) {
    final String _sql = "SELECT * FROM Poi WHERE id = ?";
    // One argument, so acquire takes a pooled query object with room for one binding; release in
    // the finally block hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1; the counter is advanced after each bind, the same way the
    // list methods step through their arguments.
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    // Room's check that this blocking read is not made from inside a suspending transaction on the
    // calling thread; it throws if it is.
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is not copied into memory first, and the null means the read
    // cannot be cancelled, so the cursor reads straight from the database until the finally block
    // closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * returns every column, so all eighteen lookups normally resolve here; the -1
      // branches below only matter for queries naming fewer columns or a table lacking one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfTitle_sanitized = CursorUtil.getColumnIndex(_cursor, "title_sanitized");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndex(_cursor, "web");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfUrlDetails = CursorUtil.getColumnIndex(_cursor, "urlDetails");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndex(_cursor, "photos");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndex(_cursor, "categories");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndex(_cursor, "labels");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final Poi _result;
      // moveToFirst returns false on an empty cursor, which is the only path to a null result.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        if (_cursorIndexOfId == -1) {
          _tmpId = 0;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // Latitude and longitude are primitive doubles: an absent column gives 0.0, not null, so a
        // caller cannot tell an absent position from one at 0.0, 0.0.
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
        // title_sanitized and title are kept as two separate fields; each is read as text and
        // becomes null when its column is absent or holds SQL NULL.
        final String _tmpTitle_sanitized;
        if (_cursorIndexOfTitle_sanitized == -1) {
          _tmpTitle_sanitized = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTitle_sanitized)) {
            _tmpTitle_sanitized = null;
          } else {
            _tmpTitle_sanitized = _cursor.getString(_cursorIndexOfTitle_sanitized);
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
        final String _tmpPhone;
        if (_cursorIndexOfPhone == -1) {
          _tmpPhone = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
        }
        final String _tmpEmail;
        if (_cursorIndexOfEmail == -1) {
          _tmpEmail = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
        }
        final String _tmpWeb;
        if (_cursorIndexOfWeb == -1) {
          _tmpWeb = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfWeb)) {
            _tmpWeb = null;
          } else {
            _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
          }
        }
        final String _tmpCity;
        if (_cursorIndexOfCity == -1) {
          _tmpCity = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
        }
        final String _tmpUrlDetails;
        if (_cursorIndexOfUrlDetails == -1) {
          _tmpUrlDetails = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUrlDetails)) {
            _tmpUrlDetails = null;
          } else {
            _tmpUrlDetails = _cursor.getString(_cursorIndexOfUrlDetails);
          }
        }
        // For converted columns the NULL check only decides what text reaches the converter, and
        // the converter alone decides what a null string becomes; an absent column skips the
        // converter and gives null directly.
        final PhotoList _tmpPhotos;
        if (_cursorIndexOfPhotos == -1) {
          _tmpPhotos = null;
        } else {
          final String _tmpDbPhotos;
          if (_cursor.isNull(_cursorIndexOfPhotos)) {
            _tmpDbPhotos = null;
          } else {
            _tmpDbPhotos = _cursor.getString(_cursorIndexOfPhotos);
          }
          _tmpPhotos = __photoListRoomConverter.getModelValue(_tmpDbPhotos);
        }
        // The same IdList converter instance reads both categories and labels, so a change to its
        // text format changes both fields at once.
        final IdList _tmpCategories;
        if (_cursorIndexOfCategories == -1) {
          _tmpCategories = null;
        } else {
          final String _tmpDbCategories;
          if (_cursor.isNull(_cursorIndexOfCategories)) {
            _tmpDbCategories = null;
          } else {
            _tmpDbCategories = _cursor.getString(_cursorIndexOfCategories);
          }
          _tmpCategories = __idListRoomConverter.getModelValue(_tmpDbCategories);
        }
        final IdList _tmpLabels;
        if (_cursorIndexOfLabels == -1) {
          _tmpLabels = null;
        } else {
          final String _tmpDbLabels;
          if (_cursor.isNull(_cursorIndexOfLabels)) {
            _tmpDbLabels = null;
          } else {
            _tmpDbLabels = _cursor.getString(_cursorIndexOfLabels);
          }
          _tmpLabels = __idListRoomConverter.getModelValue(_tmpDbLabels);
        }
        // Dates are stored as text; getModelValue parses them back, the reverse of the getDBValue
        // call used to bind the date in inBounds.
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
        // location is its own text column turned into a GeoPoint, apart from the latitude and
        // longitude doubles read above; nothing here checks that the two agree.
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
        // Arguments are matched by position only, so they must follow the Poi constructor's
        // parameter order exactly; title_sanitized comes before title, and swapping two String
        // fields would still compile and mix their values.
        _result = new Poi(_tmpId,_tmpLatitude,_tmpLongitude,_tmpTitle_sanitized,_tmpTitle,_tmpDescription,_tmpAddress,_tmpPhone,_tmpEmail,_tmpWeb,_tmpCity,_tmpUrlDetails,_tmpPhotos,_tmpCategories,_tmpLabels,_tmpStartDate,_tmpEndDate,_tmpLocation);
      } else {
        _result = null;
      }
      // Returned from inside try, so the finally block still closes the cursor and releases the
      // query object afterwards.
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
  public List<Poi> inBounds(final double north, final double south, final double east, final double west, final List<Integer> categoryIds, final DateTime now) {
    // The SQL is built at run time because the number of category placeholders follows the size of
    // the list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The box is strict: latitude must be below north and above south, longitude below east and
    // above west, so a POI lying exactly on an edge is left out; with north 48.9 and south 48.8, a
    // POI at latitude 48.9 is not returned.
    _stringBuilder.append("SELECT id, latitude, longitude, categories FROM Poi WHERE latitude < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND latitude > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND longitude < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND longitude > ");
    _stringBuilder.append("?");
    // The subquery keeps POIs having at least one composition row whose category is in the list; a
    // POI in two listed categories still gives one row, because the outer test is IN and not a
    // join.
    _stringBuilder.append(" AND id IN (SELECT poiId FROM PoiCategoryComposition WHERE poiCategoryId IN (");
    final int _inputSizeCategoryIds = categoryIds.size();
    // appendPlaceholders writes one question mark per id, separated by commas, so three ids give
    // ?,?,?; an empty list writes none, and SQLite then matches no POI.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeCategoryIds);
    // A POI with no end date always passes; otherwise endDate is compared as text with the text
    // form of now, so the stored date format must sort in time order for the comparison to hold.
    _stringBuilder.append(")) AND (endDate IS NULL OR endDate >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The four box edges plus now give the fixed 5; with three category ids the query takes 8
    // arguments.
    final int _argCount = 5 + _inputSizeCategoryIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding order must match placeholder order in the SQL: north fills ?1, south ?2, east ?3,
    // west ?4. Passing south and north swapped gives latitude below south and above north at once,
    // which no row meets when south is less than north.
    _statement.bindDouble(_argIndex, north);
    _argIndex++;
    _statement.bindDouble(_argIndex, south);
    _argIndex++;
    _statement.bindDouble(_argIndex, east);
    _argIndex++;
    _statement.bindDouble(_argIndex, west);
    _argIndex++;
    // Category ids fill ?5 onward in list order; with ids 3, 7 and 9 they take ?5, ?6 and ?7, and
    // now then takes ?8.
    for (Integer _item : categoryIds) {
      // A null id binds NULL, and poiCategoryId IN (NULL) is never true, so such an entry matches
      // nothing while the other ids still work.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final String _tmpNow = __dateTimeRoomConverter.getDBValue(now);
    // If the converter gives null for now, endDate >= NULL is never true in SQL, so only POIs
    // without an end date come back.
    if (_tmpNow == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmpNow);
    }
    _argIndex++;
    // The read is blocking and runs on whatever thread calls this method.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All eighteen lookups are kept although only id, latitude, longitude and categories are
      // selected, so the other fourteen resolve to -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfTitle_sanitized = CursorUtil.getColumnIndex(_cursor, "title_sanitized");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndex(_cursor, "web");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfUrlDetails = CursorUtil.getColumnIndex(_cursor, "urlDetails");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndex(_cursor, "photos");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndex(_cursor, "categories");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndex(_cursor, "labels");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      // Rows come back in no defined order, since the SQL has no ORDER BY; the list is sized from
      // the row count, so it does not grow while filling.
      final List<Poi> _result = new ArrayList<Poi>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Poi _item;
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
        // title_sanitized, title and the other text fields are not selected here, so each is set
        // to null by its -1 branch; a caller reading a title from this list gets null.
        final String _tmpTitle_sanitized;
        if (_cursorIndexOfTitle_sanitized == -1) {
          _tmpTitle_sanitized = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTitle_sanitized)) {
            _tmpTitle_sanitized = null;
          } else {
            _tmpTitle_sanitized = _cursor.getString(_cursorIndexOfTitle_sanitized);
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
        final String _tmpPhone;
        if (_cursorIndexOfPhone == -1) {
          _tmpPhone = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
        }
        final String _tmpEmail;
        if (_cursorIndexOfEmail == -1) {
          _tmpEmail = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
        }
        final String _tmpWeb;
        if (_cursorIndexOfWeb == -1) {
          _tmpWeb = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfWeb)) {
            _tmpWeb = null;
          } else {
            _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
          }
        }
        final String _tmpCity;
        if (_cursorIndexOfCity == -1) {
          _tmpCity = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
        }
        final String _tmpUrlDetails;
        if (_cursorIndexOfUrlDetails == -1) {
          _tmpUrlDetails = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUrlDetails)) {
            _tmpUrlDetails = null;
          } else {
            _tmpUrlDetails = _cursor.getString(_cursorIndexOfUrlDetails);
          }
        }
        // photos is not selected either, so the converter is skipped and the photo list is null,
        // not whatever the converter would make of a null string.
        final PhotoList _tmpPhotos;
        if (_cursorIndexOfPhotos == -1) {
          _tmpPhotos = null;
        } else {
          final String _tmpDbPhotos;
          if (_cursor.isNull(_cursorIndexOfPhotos)) {
            _tmpDbPhotos = null;
          } else {
            _tmpDbPhotos = _cursor.getString(_cursorIndexOfPhotos);
          }
          _tmpPhotos = __photoListRoomConverter.getModelValue(_tmpDbPhotos);
        }
        // categories is the only converted column this query selects, so it is the only one in
        // this method that reaches a converter.
        final IdList _tmpCategories;
        if (_cursorIndexOfCategories == -1) {
          _tmpCategories = null;
        } else {
          final String _tmpDbCategories;
          if (_cursor.isNull(_cursorIndexOfCategories)) {
            _tmpDbCategories = null;
          } else {
            _tmpDbCategories = _cursor.getString(_cursorIndexOfCategories);
          }
          _tmpCategories = __idListRoomConverter.getModelValue(_tmpDbCategories);
        }
        final IdList _tmpLabels;
        if (_cursorIndexOfLabels == -1) {
          _tmpLabels = null;
        } else {
          final String _tmpDbLabels;
          if (_cursor.isNull(_cursorIndexOfLabels)) {
            _tmpDbLabels = null;
          } else {
            _tmpDbLabels = _cursor.getString(_cursorIndexOfLabels);
          }
          _tmpLabels = __idListRoomConverter.getModelValue(_tmpDbLabels);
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
        // endDate is used in the WHERE clause but not selected, so returned POIs carry a null end
        // date even when the row has one.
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
        // Same positional order as in get; the fields left null or zero above are passed through
        // unchanged.
        _item = new Poi(_tmpId,_tmpLatitude,_tmpLongitude,_tmpTitle_sanitized,_tmpTitle,_tmpDescription,_tmpAddress,_tmpPhone,_tmpEmail,_tmpWeb,_tmpCity,_tmpUrlDetails,_tmpPhotos,_tmpCategories,_tmpLabels,_tmpStartDate,_tmpEndDate,_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, so neither the cursor nor the pooled query object
      // is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Poi> getFromIds(final List<Integer> ids) {
    // The listed ids that no row has are dropped without error, so the result can be shorter than
    // the list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // SELECT * is used here, so unlike inBounds every field, including text, dates and location,
    // is filled from the row.
    _stringBuilder.append("SELECT * FROM Poi WHERE id IN (");
    final int _inputSizeIds = ids.size();
    // Repeated ids each get a placeholder, but IN matches a row once: ids 5, 5 and 9 give three
    // placeholders and at most two POIs; an empty list gives an empty IN list and no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There are no fixed arguments, so an id list of n entries needs exactly n bindings.
    final int _argCount = 0 + _inputSizeIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are boxed Integers bound as longs; a null entry binds NULL, which IN never matches.
    for (Integer _item : ids) {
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
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfTitle_sanitized = CursorUtil.getColumnIndex(_cursor, "title_sanitized");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndex(_cursor, "web");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfUrlDetails = CursorUtil.getColumnIndex(_cursor, "urlDetails");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndex(_cursor, "photos");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndex(_cursor, "categories");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndex(_cursor, "labels");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      // Result order follows the database, not the order of the ids passed in, since there is no
      // ORDER BY; a caller that needs the list order has to sort the result itself.
      final List<Poi> _result = new ArrayList<Poi>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Poi _item;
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
        final String _tmpTitle_sanitized;
        if (_cursorIndexOfTitle_sanitized == -1) {
          _tmpTitle_sanitized = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTitle_sanitized)) {
            _tmpTitle_sanitized = null;
          } else {
            _tmpTitle_sanitized = _cursor.getString(_cursorIndexOfTitle_sanitized);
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
        final String _tmpPhone;
        if (_cursorIndexOfPhone == -1) {
          _tmpPhone = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
        }
        final String _tmpEmail;
        if (_cursorIndexOfEmail == -1) {
          _tmpEmail = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
        }
        final String _tmpWeb;
        if (_cursorIndexOfWeb == -1) {
          _tmpWeb = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfWeb)) {
            _tmpWeb = null;
          } else {
            _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
          }
        }
        final String _tmpCity;
        if (_cursorIndexOfCity == -1) {
          _tmpCity = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
        }
        final String _tmpUrlDetails;
        if (_cursorIndexOfUrlDetails == -1) {
          _tmpUrlDetails = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUrlDetails)) {
            _tmpUrlDetails = null;
          } else {
            _tmpUrlDetails = _cursor.getString(_cursorIndexOfUrlDetails);
          }
        }
        // Here every converted column is present, so each converter gets the column text, or null
        // when the value is SQL NULL.
        final PhotoList _tmpPhotos;
        if (_cursorIndexOfPhotos == -1) {
          _tmpPhotos = null;
        } else {
          final String _tmpDbPhotos;
          if (_cursor.isNull(_cursorIndexOfPhotos)) {
            _tmpDbPhotos = null;
          } else {
            _tmpDbPhotos = _cursor.getString(_cursorIndexOfPhotos);
          }
          _tmpPhotos = __photoListRoomConverter.getModelValue(_tmpDbPhotos);
        }
        final IdList _tmpCategories;
        if (_cursorIndexOfCategories == -1) {
          _tmpCategories = null;
        } else {
          final String _tmpDbCategories;
          if (_cursor.isNull(_cursorIndexOfCategories)) {
            _tmpDbCategories = null;
          } else {
            _tmpDbCategories = _cursor.getString(_cursorIndexOfCategories);
          }
          _tmpCategories = __idListRoomConverter.getModelValue(_tmpDbCategories);
        }
        final IdList _tmpLabels;
        if (_cursorIndexOfLabels == -1) {
          _tmpLabels = null;
        } else {
          final String _tmpDbLabels;
          if (_cursor.isNull(_cursorIndexOfLabels)) {
            _tmpDbLabels = null;
          } else {
            _tmpDbLabels = _cursor.getString(_cursorIndexOfLabels);
          }
          _tmpLabels = __idListRoomConverter.getModelValue(_tmpDbLabels);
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
        // A POI whose end date is past is still returned, because this query applies no date
        // filter, unlike inBounds.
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
        // Full mapping, as in get: each row becomes one Poi with all eighteen constructor
        // arguments taken from the row.
        _item = new Poi(_tmpId,_tmpLatitude,_tmpLongitude,_tmpTitle_sanitized,_tmpTitle,_tmpDescription,_tmpAddress,_tmpPhone,_tmpEmail,_tmpWeb,_tmpCity,_tmpUrlDetails,_tmpPhotos,_tmpCategories,_tmpLabels,_tmpStartDate,_tmpEndDate,_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Poi> getFromIdsSimplified(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six columns are selected. title_sanitized, description, address, phone, email, web, city,
    // urlDetails, labels, both dates and location are left out, so those fields come back null.
    _stringBuilder.append("SELECT id, latitude, longitude, title, photos, categories FROM Poi WHERE id IN (");
    final int _inputSizeIds = ids.size();
    // Placeholders and bindings follow the same rules as getFromIds: one per entry, repeated ids
    // collapse into one row, and null entries match nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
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
      // The full set of eighteen lookups is kept; six resolve to positions in the result and
      // twelve to -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfTitle_sanitized = CursorUtil.getColumnIndex(_cursor, "title_sanitized");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndex(_cursor, "web");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfUrlDetails = CursorUtil.getColumnIndex(_cursor, "urlDetails");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndex(_cursor, "photos");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndex(_cursor, "categories");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndex(_cursor, "labels");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final List<Poi> _result = new ArrayList<Poi>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Poi _item;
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
        // title_sanitized is not in the select list, so it is null for every row here even though
        // title below is filled.
        final String _tmpTitle_sanitized;
        if (_cursorIndexOfTitle_sanitized == -1) {
          _tmpTitle_sanitized = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTitle_sanitized)) {
            _tmpTitle_sanitized = null;
          } else {
            _tmpTitle_sanitized = _cursor.getString(_cursorIndexOfTitle_sanitized);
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
        final String _tmpPhone;
        if (_cursorIndexOfPhone == -1) {
          _tmpPhone = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
        }
        final String _tmpEmail;
        if (_cursorIndexOfEmail == -1) {
          _tmpEmail = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
        }
        final String _tmpWeb;
        if (_cursorIndexOfWeb == -1) {
          _tmpWeb = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfWeb)) {
            _tmpWeb = null;
          } else {
            _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
          }
        }
        final String _tmpCity;
        if (_cursorIndexOfCity == -1) {
          _tmpCity = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
        }
        final String _tmpUrlDetails;
        if (_cursorIndexOfUrlDetails == -1) {
          _tmpUrlDetails = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUrlDetails)) {
            _tmpUrlDetails = null;
          } else {
            _tmpUrlDetails = _cursor.getString(_cursorIndexOfUrlDetails);
          }
        }
        // photos is selected here, as in getFromIdsAndCategoryCode, so the photo converter runs on
        // each row's text.
        final PhotoList _tmpPhotos;
        if (_cursorIndexOfPhotos == -1) {
          _tmpPhotos = null;
        } else {
          final String _tmpDbPhotos;
          if (_cursor.isNull(_cursorIndexOfPhotos)) {
            _tmpDbPhotos = null;
          } else {
            _tmpDbPhotos = _cursor.getString(_cursorIndexOfPhotos);
          }
          _tmpPhotos = __photoListRoomConverter.getModelValue(_tmpDbPhotos);
        }
        final IdList _tmpCategories;
        if (_cursorIndexOfCategories == -1) {
          _tmpCategories = null;
        } else {
          final String _tmpDbCategories;
          if (_cursor.isNull(_cursorIndexOfCategories)) {
            _tmpDbCategories = null;
          } else {
            _tmpDbCategories = _cursor.getString(_cursorIndexOfCategories);
          }
          _tmpCategories = __idListRoomConverter.getModelValue(_tmpDbCategories);
        }
        // labels is not selected, so in this method the IdList converter runs only for categories,
        // and labels stays null.
        final IdList _tmpLabels;
        if (_cursorIndexOfLabels == -1) {
          _tmpLabels = null;
        } else {
          final String _tmpDbLabels;
          if (_cursor.isNull(_cursorIndexOfLabels)) {
            _tmpDbLabels = null;
          } else {
            _tmpDbLabels = _cursor.getString(_cursorIndexOfLabels);
          }
          _tmpLabels = __idListRoomConverter.getModelValue(_tmpDbLabels);
        }
        // Neither date is selected, so both stay null without calling the date converter, and
        // these POIs do not show whether an event has ended.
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
        // location is not selected, so only latitude and longitude give the position of these
        // POIs.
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
        // Unselected fields reach the Poi as null or zero; only id, position, title, photos and
        // categories hold row values.
        _item = new Poi(_tmpId,_tmpLatitude,_tmpLongitude,_tmpTitle_sanitized,_tmpTitle,_tmpDescription,_tmpAddress,_tmpPhone,_tmpEmail,_tmpWeb,_tmpCity,_tmpUrlDetails,_tmpPhotos,_tmpCategories,_tmpLabels,_tmpStartDate,_tmpEndDate,_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Poi> getFromIdsAndCategoryCode(final List<Integer> ids, final List<Integer> categoryIds) {
    // Returns the POIs among the given ids that have at least one of the given categories, with
    // the same six columns as getFromIdsSimplified.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Both filters act on the same PoiCategoryComposition row: poiId must be in ids and
    // poiCategoryId in categoryIds. The outer IN then yields each matching POI once, so POI 7 with
    // categories 3 and 4, asked for with both, appears in one row.
    _stringBuilder.append("SELECT id, latitude, longitude, title, photos, categories FROM Poi WHERE id IN (SELECT poiId FROM PoiCategoryComposition WHERE poiId IN (");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(") AND poiCategoryId IN (");
    final int _inputSizeCategoryIds = categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeCategoryIds);
    // The two closing parentheses end the category list and then the subquery, balancing the two
    // opened above.
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // With 2 ids and 3 category ids the query takes 5 arguments: ids fill ?1 and ?2, categories ?3
    // to ?5.
    final int _argCount = 0 + _inputSizeIds + _inputSizeCategoryIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // ids must be bound before categoryIds to match their placeholder order; swapping the two
    // loops would test POI ids against category ids and the other way round.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // An empty ids list or an empty categoryIds list leaves an empty IN list, so no composition
    // row, and so no POI, matches.
    for (Integer _item : categoryIds) {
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
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfTitle_sanitized = CursorUtil.getColumnIndex(_cursor, "title_sanitized");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndex(_cursor, "web");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfUrlDetails = CursorUtil.getColumnIndex(_cursor, "urlDetails");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndex(_cursor, "photos");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndex(_cursor, "categories");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndex(_cursor, "labels");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      // Rows are not ordered, and there are at most as many as distinct ids given.
      final List<Poi> _result = new ArrayList<Poi>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Poi _item;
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
        // As in getFromIdsSimplified, title is read, but title_sanitized and the other unselected
        // text fields stay null.
        final String _tmpTitle_sanitized;
        if (_cursorIndexOfTitle_sanitized == -1) {
          _tmpTitle_sanitized = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTitle_sanitized)) {
            _tmpTitle_sanitized = null;
          } else {
            _tmpTitle_sanitized = _cursor.getString(_cursorIndexOfTitle_sanitized);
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
        final String _tmpPhone;
        if (_cursorIndexOfPhone == -1) {
          _tmpPhone = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
        }
        final String _tmpEmail;
        if (_cursorIndexOfEmail == -1) {
          _tmpEmail = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
        }
        final String _tmpWeb;
        if (_cursorIndexOfWeb == -1) {
          _tmpWeb = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfWeb)) {
            _tmpWeb = null;
          } else {
            _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
          }
        }
        final String _tmpCity;
        if (_cursorIndexOfCity == -1) {
          _tmpCity = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
        }
        final String _tmpUrlDetails;
        if (_cursorIndexOfUrlDetails == -1) {
          _tmpUrlDetails = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUrlDetails)) {
            _tmpUrlDetails = null;
          } else {
            _tmpUrlDetails = _cursor.getString(_cursorIndexOfUrlDetails);
          }
        }
        final PhotoList _tmpPhotos;
        if (_cursorIndexOfPhotos == -1) {
          _tmpPhotos = null;
        } else {
          final String _tmpDbPhotos;
          if (_cursor.isNull(_cursorIndexOfPhotos)) {
            _tmpDbPhotos = null;
          } else {
            _tmpDbPhotos = _cursor.getString(_cursorIndexOfPhotos);
          }
          _tmpPhotos = __photoListRoomConverter.getModelValue(_tmpDbPhotos);
        }
        // This is the categories column text as stored; it is not narrowed to the categoryIds that
        // made the row match.
        final IdList _tmpCategories;
        if (_cursorIndexOfCategories == -1) {
          _tmpCategories = null;
        } else {
          final String _tmpDbCategories;
          if (_cursor.isNull(_cursorIndexOfCategories)) {
            _tmpDbCategories = null;
          } else {
            _tmpDbCategories = _cursor.getString(_cursorIndexOfCategories);
          }
          _tmpCategories = __idListRoomConverter.getModelValue(_tmpDbCategories);
        }
        final IdList _tmpLabels;
        if (_cursorIndexOfLabels == -1) {
          _tmpLabels = null;
        } else {
          final String _tmpDbLabels;
          if (_cursor.isNull(_cursorIndexOfLabels)) {
            _tmpDbLabels = null;
          } else {
            _tmpDbLabels = _cursor.getString(_cursorIndexOfLabels);
          }
          _tmpLabels = __idListRoomConverter.getModelValue(_tmpDbLabels);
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
        // Built like the other list methods; fields whose columns are not selected arrive as null
        // or zero.
        _item = new Poi(_tmpId,_tmpLatitude,_tmpLongitude,_tmpTitle_sanitized,_tmpTitle,_tmpDescription,_tmpAddress,_tmpPhone,_tmpEmail,_tmpWeb,_tmpCity,_tmpUrlDetails,_tmpPhotos,_tmpCategories,_tmpLabels,_tmpStartDate,_tmpEndDate,_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter needing outside supply; the four used here are built by the field
  // initialisers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
