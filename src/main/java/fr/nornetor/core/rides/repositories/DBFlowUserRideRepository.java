/*
 * Stores the user's rides in a local DBFlow table with no in-memory cache, so every read queries
 * the table. save replaces the whole table and records a refresh time, while add and remove change
 * single rows through the model's own save and delete. A ride counts as a favorite when a row with
 * its ride id exists.
 */
package fr.nornetor.core.rides.repositories;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.common.repositories.dbflow.DBFlowTransactions;
import fr.nornetor.core.rides.UserRide;
import fr.nornetor.core.rides.UserRide_Table;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.List;

import org.joda.time.DateTime;

public class DBFlowUserRideRepository implements UserRideRepository {

    public Context context;
    public SharedPreferencesRepository prefs;

    public DBFlowUserRideRepository(Context context, SharedPreferencesRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public List<UserRide> all() {
        return SQLite.select()
                .from(UserRide.class)
                .queryList();
    }

    /**
     * Returns the first row whose idRide matches, or null when none does; isFavorite relies on
     * that null.
     */
    public UserRide get(long idRide) {
        return new Select()
                .from(UserRide.class)
                .where(UserRide_Table.idRide.eq(idRide))
                .querySingle();
    }

    @Override
    public void save(List<UserRide> userRides, final RepositoryTransactionListener callback) {
        // Old rows are deleted before the new ones are batched in groups of 10; the callback goes
        // to the batch, and the refresh time is stored once the batch call returns.
        new Delete().from(UserRide.class).execute();
        DBFlowTransactions.batch(10, userRides, callback);
        prefs.editLong("user_ride_saved_date_last_refresh", new DateTime().getMillis());
    }

    @Override
    public boolean isFavorite(long idRide) {
        return get(idRide) != null;
    }

    @Override
    public void add(UserRide userRide) {
        userRide.save();
    }

    @Override
    public void remove(UserRide userRide) {
        userRide.delete();
    }
}
