/*
 * Implements RoomUserRideDao on a Room database. The constructor builds the insert, delete-by-id
 * and delete-all statements once, and each write method runs them inside a database transaction.
 * The two reads run a pooled RoomSQLiteQuery and map the idRide column of each cursor row into a
 * new UserRide. Every method checks that it is not being called from inside a suspending
 * transaction before it touches the database.
 */
package fr.nornetor.core.rides.repositories.datasources.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.rides.UserRide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO of the UserRide rows, written in the style of the generated DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomUserRideDao_Impl implements RoomUserRideDao {
    // The database that every statement and transaction here runs on.
    public final RoomDatabase __db;

    // Its statement is INSERT OR IGNORE, so a ride whose row would break a table constraint is
    // skipped rather than failing the whole call.
    public final EntityInsertionAdapter __insertionAdapterOfUserRide;

    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserRide;

    // A shared statement that is acquired and released on each removeAll call, so its compiled
    // form is reused.
    public final SharedSQLiteStatement __preparedStmtOfRemoveAll;

    public RoomUserRideDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserRide = new EntityInsertionAdapter<UserRide>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `UserRide` (`idRide`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserRide value) {
                // Index 1 fills the single placeholder with the ride id.
                stmt.bindLong(1, value.getIdRide());
            }
        };
        this.__deletionAdapterOfUserRide = new EntityDeletionOrUpdateAdapter<UserRide>(__db) {
            @Override
            public String createQuery() {
                // Only idRide is bound, so a row is deleted by id alone. An id with no
                // matching row deletes nothing.
                return "DELETE FROM `UserRide` WHERE `idRide` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserRide value) {
                stmt.bindLong(1, value.getIdRide());
            }
        };
        this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is deleted.
                final String query = "DELETE FROM UserRide";
                return query;
            }
        };
    }

    @Override
    public void insert(UserRide... userRide) {
        // Room's check that this blocking call is not made from within a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // The transaction makes a multi-ride insert all or nothing. If one insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // inserted.
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserRide.insert(userRide);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void remove(UserRide... userRide) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the delete once for each ride passed in, so two rides give two DELETE
            // executions in one transaction.
            __deletionAdapterOfUserRide.handleMultiple(userRide);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void removeAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally block after
        // endTransaction, so it goes back to the shared pool even when the delete throws.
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
    public UserRide get(long idRide) {
        final String _sql = "SELECT * FROM UserRide WHERE idRide = ?";
        // The 1 reserves one argument slot, which is filled by the bindLong below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idRide);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Fails at once if the result has no idRide column, before any row is read.
            final int _cursorIndexOfIdRide = CursorUtil.getColumnIndexOrThrow(_cursor, "idRide");
            final UserRide _result;
            // Only the first row is read. An id with no stored row gives null.
            if(_cursor.moveToFirst()) {
                final long _tmpIdRide;
                _tmpIdRide = _cursor.getLong(_cursorIndexOfIdRide);
                _result = new UserRide(_tmpIdRide);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<UserRide> all() {
        // Highest id first: ids 3, 7 and 5 come back as 7, 5, 3.
        final String _sql = "SELECT * FROM UserRide ORDER BY idRide DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdRide = CursorUtil.getColumnIndexOrThrow(_cursor, "idRide");
            // getCount sizes the list up front. An empty table gives an empty list, not null.
            final List<UserRide> _result = new ArrayList<UserRide>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final UserRide _item;
                final long _tmpIdRide;
                _tmpIdRide = _cursor.getLong(_cursorIndexOfIdRide);
                _item = new UserRide(_tmpIdRide);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list, since the only mapped column is a plain long.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
