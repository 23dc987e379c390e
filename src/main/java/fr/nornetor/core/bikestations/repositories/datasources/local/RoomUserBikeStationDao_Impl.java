/*
 * Implements the Room data-access object for the UserBikeStation table, whose rows hold only a
 * station id. The three writes (insert, remove, removeAll) each run in their own transaction on
 * the shared RoomDatabase, using statements built once in the constructor. The three reads (get,
 * all, count) acquire a pooled RoomSQLiteQuery, walk a cursor, and release both in finally.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.bikestations.UserBikeStation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomUserBikeStationDao_Impl implements RoomUserBikeStationDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter __insertionAdapterOfUserBikeStation;

    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserBikeStation;

    public final SharedSQLiteStatement __preparedStmtOfRemoveAll;

    public RoomUserBikeStationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Because of OR IGNORE, inserting an id that already exists keeps the existing row and
        // raises no error, so adding the same station twice is harmless.
        this.__insertionAdapterOfUserBikeStation = new EntityInsertionAdapter<UserBikeStation>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `UserBikeStation` (`idBikeStation`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserBikeStation value) {
                stmt.bindLong(1, value.getIdBikeStation());
            }
        };
        // Deletes match on idBikeStation alone; an entity whose id has no row deletes nothing and
        // is not an error.
        this.__deletionAdapterOfUserBikeStation = new EntityDeletionOrUpdateAdapter<UserBikeStation>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `UserBikeStation` WHERE `idBikeStation` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserBikeStation value) {
                stmt.bindLong(1, value.getIdBikeStation());
            }
        };
        // A shared statement lets removeAll reuse one compiled DELETE instead of compiling it on
        // every call.
        this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM USERBIKESTATION";
                return query;
            }
        };
    }

    @Override
    public void insert(UserBikeStation... bikeStation) {
        // Room check that throws if this blocking method is called from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // One transaction per batch makes a multi-entity insert all-or-nothing: if any item
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back every row.
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserBikeStation.insert(bikeStation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void remove(UserBikeStation... bikeStation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the DELETE once per entity; the total of deleted rows it returns is discarded.
            __deletionAdapterOfUserBikeStation.handleMultiple(bikeStation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void removeAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after endTransaction, in
        // finally, so it goes back even when the delete throws.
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
    public UserBikeStation get(long idBikeStation) {
        final String _sql = "SELECT * FROM UserBikeStation WHERE idBikeStation = ?";
        // Pooled query with one bind slot, released in finally so it returns to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idBikeStation);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdBikeStation = CursorUtil.getColumnIndexOrThrow(_cursor, "idBikeStation");
            final UserBikeStation _result;
            // Only the first row is read; an unknown id leaves the cursor empty and the method
            // returns null.
            if(_cursor.moveToFirst()) {
                final long _tmpIdBikeStation;
                _tmpIdBikeStation = _cursor.getLong(_cursorIndexOfIdBikeStation);
                _result = new UserBikeStation(_tmpIdBikeStation);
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
    public List<UserBikeStation> all() {
        // Rows come back highest id first, e.g. ids 3, 12, 7 return as 12, 7, 3; an empty table
        // gives an empty list, not null.
        final String _sql = "SELECT * FROM UserBikeStation ORDER BY idBikeStation DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdBikeStation = CursorUtil.getColumnIndexOrThrow(_cursor, "idBikeStation");
            final List<UserBikeStation> _result = new ArrayList<UserBikeStation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final UserBikeStation _item;
                final long _tmpIdBikeStation;
                _tmpIdBikeStation = _cursor.getLong(_cursorIndexOfIdBikeStation);
                _item = new UserBikeStation(_tmpIdBikeStation);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long count() {
        final String _sql = "SELECT COUNT(*) FROM UserBikeStation";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) yields one row even for an empty table, giving 0; the else branch only
            // keeps 0 as a fallback.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Empty because the entity has only a long column and needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
