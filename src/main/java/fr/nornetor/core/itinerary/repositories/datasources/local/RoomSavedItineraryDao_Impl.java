/*
 * Implements RoomSavedItineraryDao on a RoomDatabase by binding parameters into SQL statements and
 * mapping cursor rows back into SavedItinerary objects. Writes go through the insertion adapter or
 * reusable shared statements, each inside a transaction that commits only when no exception
 * escapes. Reads acquire a pooled RoomSQLiteQuery, run it through DBUtil.query, and close the
 * cursor and release the query in a finally block. Waypoint and type columns pass through the two
 * converter instances held as fields, which serve both binding and reading. Each DAO method first
 * calls assertNotSuspendingTransaction, so it must not run inside a suspending transaction.
 */
package fr.nornetor.core.itinerary.repositories.datasources.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.common.localdatasource.room.converters.ItineraryWaypointRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.SavedItineraryTypeRoomConverter;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.itinerary.SavedItineraryType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The adapter and statement fields use raw types, so calls on them would otherwise raise unchecked
 * warnings.
 */
@SuppressWarnings("unchecked")
public final class RoomSavedItineraryDao_Impl implements RoomSavedItineraryDao {
    /**
     * Database that every statement and query here runs against; it also begins and ends the
     * transactions.
     */
    public final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR IGNORE statement; insert() passes it the whole varargs array
     * at once.
     */
    public final EntityInsertionAdapter __insertionAdapterOfSavedItinerary;

    /**
     * Converts between Waypoint and its stored string for the start and end columns, both when
     * binding and when reading.
     */
    public final ItineraryWaypointRoomConverter __itineraryWaypointRoomConverter = new ItineraryWaypointRoomConverter();

    /**
     * Converts SavedItineraryType to and from the string held in the type column.
     */
    public final SavedItineraryTypeRoomConverter __savedItineraryTypeRoomConverter = new SavedItineraryTypeRoomConverter();

    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfSavedItinerary;

    public final SharedSQLiteStatement __preparedStmtOfRemoveAll;

    /**
     * Reusable DELETE-by-id statement; remove() acquires it, binds the id and must release it
     * afterwards.
     */
    public final SharedSQLiteStatement __preparedStmtOfRemove;

    /**
     * Reusable parameterless statement for clearUserRelated(), acquired and released on each call.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearUserRelated;

    public final SharedSQLiteStatement __preparedStmtOfClearRideRelated;

    /**
     * Only creates the adapter and statement objects that hold the SQL text; no query runs here.
     */
    public RoomSavedItineraryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSavedItinerary = new EntityInsertionAdapter<SavedItinerary>(__db) {
            // The column order in this SQL fixes the 1-based bind positions used below: id is 1,
            // start 3, end 4, type 8, itinerary_json 9. end is backticked because END is an SQL
            // keyword.
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `SavedItinerary` (`id`,`computedRoutedId`,`start`,`end`,`description`,`distance`,`duration`,`type`,`itinerary_json`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable value is bound with bindNull when it is null, because bindString
            // expects a non-null string.
            @Override
            public void bind(SupportSQLiteStatement stmt, SavedItinerary value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }

                if (value.getComputedRoutedId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getComputedRoutedId());
                }

                // _tmp is reused for the start, end and type conversions, and each result is bound
                // before the next one overwrites it.
                String _tmp;
                // A null result from the converter stores SQL NULL in the start column.
                _tmp = __itineraryWaypointRoomConverter.getDBValue(value.getStart());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }

                _tmp = __itineraryWaypointRoomConverter.getDBValue(value.getEnd());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }

                if (value.getDescription() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDescription());
                }

                // Distance and duration are bound as longs with no null check, unlike the string
                // columns.
                stmt.bindLong(6, value.getDistance());

                stmt.bindLong(7, value.getDuration());

                // The type enum is stored as whatever string the converter returns, or NULL if
                // that is null.
                _tmp = __savedItineraryTypeRoomConverter.getDBValue(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }

                if (value.getItinerary_json() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getItinerary_json());
                }
            }
        };
        // Binds only the id into a DELETE by id, so the entity's other fields play no part in
        // which row matches.
        this.__deletionAdapterOfSavedItinerary = new EntityDeletionOrUpdateAdapter<SavedItinerary>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `SavedItinerary` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SavedItinerary value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM Saveditinerary";
                return _query;
            }
        };
        // The single ? is bound again on each remove() call after acquire().
        this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM SavedItinerary WHERE id = ?";
                return _query;
            }
        };
        // Fixed statement with no parameters; it deletes only rows whose type column holds exactly
        // 'USER'.
        this.__preparedStmtOfClearUserRelated = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM SavedItinerary WHERE type = 'USER'";
                return _query;
            }
        };
        this.__preparedStmtOfClearRideRelated = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM SavedItinerary WHERE type = 'RIDE'";
                return _query;
            }
        };
    }

    /**
     * Inserts all items in one transaction: if any insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back the whole batch. Conflicting rows are skipped by OR
     * IGNORE and do not fail. An empty argument list commits an empty transaction.
     */
    @Override
    public void insert(SavedItinerary... savedItineraries) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSavedItinerary.insert(savedItineraries);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Binds the id and deletes inside a transaction. A null id binds NULL, and because id = NULL
     * is never true in SQL, nothing is deleted. An id with no row also deletes nothing and raises
     * no error.
     */
    @Override
    public void remove(String id) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        // The id is bound before the transaction starts, so the transaction covers only the delete
        // itself.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing in finally returns the shared statement for reuse even when the delete
            // throws.
            __preparedStmtOfRemove.release(_stmt);
        }
    }

    /**
     * Deletes every row whose type is 'USER' and keeps rows of other types; there is nothing to
     * bind.
     */
    @Override
    public void clearUserRelated() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfClearUserRelated.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearUserRelated.release(_stmt);
        }
    }

    /**
     * Reads the row with this id into a full SavedItinerary, or returns null when no row matches.
     * Columns are found by name, so the mapping does not depend on the column order of SELECT *.
     */
    @Override
    public SavedItinerary get(String id) {
        final String _sql = "SELECT * FROM SavedItinerary WHERE id = ?";
        // Acquires a pooled query with one argument slot; release() in finally returns it to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor into memory first, and null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if a named column is missing from the result instead of
            // returning -1.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfComputedRoutedId = CursorUtil.getColumnIndexOrThrow(_cursor, "computedRoutedId");
            final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfItineraryJson = CursorUtil.getColumnIndexOrThrow(_cursor, "itinerary_json");
            final SavedItinerary _result;
            // Only the first row is read, and any further matching rows are ignored.
            if(_cursor.moveToFirst()) {
                final String _tmpId;
                // Each text column is checked with isNull first, so a SQL NULL becomes a Java
                // null.
                _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                final String _tmpComputedRoutedId;
                _tmpComputedRoutedId = _cursor.isNull(_cursorIndexOfComputedRoutedId) ? null : _cursor.getString(_cursorIndexOfComputedRoutedId);
                final Waypoint _tmpStart;
                final String _tmp;
                _tmp = _cursor.isNull(_cursorIndexOfStart) ? null : _cursor.getString(_cursorIndexOfStart);
                // The stored string, or null, goes back through the same converter instance that
                // encoded it on insert.
                _tmpStart = __itineraryWaypointRoomConverter.getModelValue(_tmp);
                final Waypoint _tmpEnd;
                final String _tmp_1;
                _tmp_1 = _cursor.isNull(_cursorIndexOfEnd) ? null : _cursor.getString(_cursorIndexOfEnd);
                _tmpEnd = __itineraryWaypointRoomConverter.getModelValue(_tmp_1);
                final String _tmpDescription;
                _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                final int _tmpDistance;
                // Distance and duration are read without a null check because they are kept as
                // primitive ints.
                _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final SavedItineraryType _tmpType;
                final String _tmp_2;
                _tmp_2 = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                _tmpType = __savedItineraryTypeRoomConverter.getModelValue(_tmp_2);
                final String _tmpItinerary_json;
                _tmpItinerary_json = _cursor.isNull(_cursorIndexOfItineraryJson) ? null : _cursor.getString(_cursorIndexOfItineraryJson);
                // The constructor arguments follow the order id, route id, start, end,
                // description, distance, duration, type, JSON.
                _result = new SavedItinerary(_tmpId,_tmpComputedRoutedId,_tmpStart,_tmpEnd,_tmpDescription,_tmpDistance,_tmpDuration,_tmpType,_tmpItinerary_json);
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
     * Same lookup as get(), but it selects only six columns and reads them by fixed position, so
     * the indexes below must follow the SELECT list order. The unselected fields come back null.
     * Returns null when no row has this id.
     */
    @Override
    public SavedItinerary getSimplified(String id) {
        final String _sql = "SELECT id, computedRoutedId, distance, duration, start, `end` FROM SavedItinerary WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final SavedItinerary _result;
            if(_cursor.moveToFirst()) {
                final String _tmpId;
                // Positions match the SELECT list: 0 id, 1 computedRoutedId, 2 distance, 3
                // duration, 4 start, 5 end.
                _tmpId = _cursor.isNull(0) ? null : _cursor.getString(0);
                final String _tmpComputedRoutedId;
                _tmpComputedRoutedId = _cursor.isNull(1) ? null : _cursor.getString(1);
                final int _tmpDistance;
                _tmpDistance = _cursor.getInt(2);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(3);
                final Waypoint _tmpStart;
                final String _tmp;
                _tmp = _cursor.isNull(4) ? null : _cursor.getString(4);
                _tmpStart = __itineraryWaypointRoomConverter.getModelValue(_tmp);
                final Waypoint _tmpEnd;
                final String _tmp_1;
                _tmp_1 = _cursor.isNull(5) ? null : _cursor.getString(5);
                _tmpEnd = __itineraryWaypointRoomConverter.getModelValue(_tmp_1);
                // Description, type and JSON are not selected, so they are passed as null to the
                // constructor.
                final String _tmpDescription = null;
                final SavedItineraryType _tmpType = null;
                final String _tmpItinerary_json = null;
                _result = new SavedItinerary(_tmpId,_tmpComputedRoutedId,_tmpStart,_tmpEnd,_tmpDescription,_tmpDistance,_tmpDuration,_tmpType,_tmpItinerary_json);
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
     * Returns how many rows have this id rather than a boolean; 0 means none. A null id counts
     * nothing, since id = NULL never matches.
     */
    @Override
    public long exist(String id) {
        final String _sql = "SELECT COUNT(*) FROM SavedItinerary WHERE id= ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) always yields exactly one row, so the 0L branch is reached only if the
            // cursor has no rows.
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

    /**
     * Same counting pattern as exist(), keyed on computedRoutedId; a null argument matches no row
     * and gives 0.
     */
    @Override
    public long existComputedRoute(String computedRoutedId) {
        final String _sql = "SELECT COUNT(*) FROM SavedItinerary WHERE computedRoutedId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (computedRoutedId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, computedRoutedId);
        }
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

    /**
     * Returns a count rather than a boolean: the number of rows whose type is 'USER', or 0 when
     * there are none.
     */
    @Override
    public long hasFavorites() {
        final String _sql = "SELECT COUNT(*) FROM SavedItinerary WHERE type = 'USER'";
        // The query has no placeholders, so it is acquired with 0 argument slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

    /**
     * Maps every row whose type is 'USER' into a full SavedItinerary, in descending id order as
     * the database compares the stored values. An empty result gives an empty list, not null.
     */
    @Override
    public List<SavedItinerary> allFavorites() {
        final String _sql = "SELECT * FROM SavedItinerary WHERE  type = 'USER' ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfComputedRoutedId = CursorUtil.getColumnIndexOrThrow(_cursor, "computedRoutedId");
            final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfItineraryJson = CursorUtil.getColumnIndexOrThrow(_cursor, "itinerary_json");
            // The list's capacity is preset from the cursor's row count, so it does not have to
            // grow while filling.
            final List<SavedItinerary> _result = new ArrayList<SavedItinerary>(_cursor.getCount());
            // moveToNext, starting from before the first row, visits each row exactly once and
            // stops after the last.
            while(_cursor.moveToNext()) {
                final SavedItinerary _item;
                final String _tmpId;
                _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                final String _tmpComputedRoutedId;
                _tmpComputedRoutedId = _cursor.isNull(_cursorIndexOfComputedRoutedId) ? null : _cursor.getString(_cursorIndexOfComputedRoutedId);
                final Waypoint _tmpStart;
                final String _tmp;
                _tmp = _cursor.isNull(_cursorIndexOfStart) ? null : _cursor.getString(_cursorIndexOfStart);
                _tmpStart = __itineraryWaypointRoomConverter.getModelValue(_tmp);
                final Waypoint _tmpEnd;
                final String _tmp_1;
                _tmp_1 = _cursor.isNull(_cursorIndexOfEnd) ? null : _cursor.getString(_cursorIndexOfEnd);
                _tmpEnd = __itineraryWaypointRoomConverter.getModelValue(_tmp_1);
                final String _tmpDescription;
                _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                final int _tmpDistance;
                _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final SavedItineraryType _tmpType;
                final String _tmp_2;
                _tmp_2 = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                _tmpType = __savedItineraryTypeRoomConverter.getModelValue(_tmp_2);
                final String _tmpItinerary_json;
                _tmpItinerary_json = _cursor.isNull(_cursorIndexOfItineraryJson) ? null : _cursor.getString(_cursorIndexOfItineraryJson);
                _item = new SavedItinerary(_tmpId,_tmpComputedRoutedId,_tmpStart,_tmpEnd,_tmpDescription,_tmpDistance,_tmpDuration,_tmpType,_tmpItinerary_json);
                // Each row becomes a separate SavedItinerary, built the same way as in get().
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Always returns an empty list; this class builds the converters it uses as its own fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
