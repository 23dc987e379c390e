/*
 * Stores Review rows in a Room-managed SQLite table through two statements built once in the
 * constructor and tied to the given database. One is an insertion adapter that maps each Review
 * onto the twelve positional parameters of an INSERT OR IGNORE. The other is a shared statement
 * that deletes every row. Creation and update times and the publication status pass through the
 * converter fields before binding, and any null value is bound as SQL NULL.
 */
package fr.nornetor.core.reports.repositories.datasources.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.nornetor.core.common.localdatasource.room.converters.DateTimeRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.PublicationStatusRoomConverter;
import fr.nornetor.core.reports.Review;

import java.util.Collections;
import java.util.List;

public final class RoomReviewDao_Impl implements RoomReviewDao {
    public final RoomDatabase __db;

    /**
     * The adapter is reused for every insert, and binding is by position, so the order of binds in
     * bind must match the column list in createQuery exactly.
     */
    public final EntityInsertionAdapter __insertionAdapterOfReview;

    /**
     * The statement is compiled once and can be reused for each call that empties the table.
     */
    public final SharedSQLiteStatement __preparedStmtOfRemoveAll;

    /**
     * Turns the created and updated values into strings, which are bound as text columns.
     */
    public final DateTimeRoomConverter __dateTimeRoomConverter = new DateTimeRoomConverter();

    public final PublicationStatusRoomConverter __publicationStatusRoomConverter = new PublicationStatusRoomConverter();

    public RoomReviewDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReview = new EntityInsertionAdapter<Review>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip, without an error, any row that breaks a uniqueness
                // constraint, so an already stored review is kept rather than overwritten.
                return "INSERT OR IGNORE INTO `Review` (`id`,`creator`,`created`,`updated`,`rating`,`comment`,`publicationStatus`,`report`,`poi`,`ride`,`rideset`,`isCreator`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Review value) {
                // Indexes are 1-based and follow the column list above: id is 1, comment is 6 and
                // isCreator is 12.
                stmt.bindLong(1, value.getId());
                if (value.getCreator() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCreator());
                }
                final String _tmp;
                // The converter may yield null, which is bound as NULL rather than passed to
                // bindString.
                _tmp = __dateTimeRoomConverter.getDBValue(value.getCreated());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __dateTimeRoomConverter.getDBValue(value.getUpdated());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                // The rating is stored as an integer column, and a missing rating stays NULL
                // instead of becoming 0.
                if (value.getRating() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getRating());
                }
                if (value.getComment() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getComment());
                }
                final String _tmp_2;
                // The status is stored as the converter's string form, so reading it back depends
                // on the same converter.
                _tmp_2 = __publicationStatusRoomConverter.getDBValue(value.getPublicationStatus());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
                }
                if (value.getReport() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getReport());
                }
                if (value.getPoi() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPoi());
                }
                if (value.getRide() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getRide());
                }
                if (value.getRideset() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getRideset());
                }
                final int _tmp_3;
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                _tmp_3 = value.isCreator() ? 1 : 0;
                stmt.bindLong(12, _tmp_3);
            }
        };
        this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so running this empties the whole Review table.
                final String _query = "DELETE FROM Review";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list, so no converter classes have to be supplied from outside; the two
     * converters used above are created by this class itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
