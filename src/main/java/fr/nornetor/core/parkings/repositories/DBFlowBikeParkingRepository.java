/*
 * Stores bike parkings in a local DBFlow table and answers lookups by id and by map area. Saving a
 * list replaces the whole table: existing rows are deleted, the new ones are inserted in batches,
 * and the refresh time is written to preferences. Area queries return partial rows that carry only
 * the id, the coordinates and the station flag.
 */
package fr.nornetor.core.parkings.repositories;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.common.repositories.dbflow.DBFlowTransactions;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.parkings.BikeParking;
import fr.nornetor.core.parkings.BikeParking_Table;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class DBFlowBikeParkingRepository implements BikeParkingRepository {

    public Context context;
    public SharedPreferencesRepository prefs;

    /**
     * Ctor
     */
    public DBFlowBikeParkingRepository(Context context, SharedPreferencesRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /**
     * The delete runs at once, while the insert goes through DBFlowTransactions.batch in chunks of
     * 500 and reports to the listener. The refresh timestamp is written after batch returns, not
     * when the listener fires. An empty list leaves the table empty.
     */
    @Override
    public void save(List<? extends BikeParking> parkings, RepositoryTransactionListener listener) {
        String message = "parkings:" + (parkings != null ? parkings.size() : "null");
        // Delete all
        new Delete().from(BikeParking.class).execute();
        // Insert datas
        DBFlowTransactions.batch(500, parkings, listener);
        // Store date of refresh
        prefs.editLong("parking_date_last_refresh", new DateTime().getMillis());
    }

    @Override
    public BikeParking get(long id) {
        // querySingle yields null when no row has this id.
        return new Select()
                .from(BikeParking.class)
                .where(BikeParking_Table.id.eq(id))
                .querySingle();
    }

    @Override
    public List<BikeParking> inBounds(Bounds bounds, boolean parkingStationsOnly) {
        // A null area returns a new, empty, mutable list instead of querying.
        if (bounds == null) {
            Logs.warn(this, "bounds are null");
            // Empty
            return new ArrayList<>();
        }
        // All four comparisons are strict, so a parking lying exactly on an edge is left out. For
        // example, with north at 48.9, a parking at latitude 48.9 is not returned. Only four
        // columns are selected, so other fields of the returned objects keep their defaults.
        Where query =
                new Select(
                        BikeParking_Table.id,
                        BikeParking_Table.latitude,
                        BikeParking_Table.longitude,
                        BikeParking_Table.isStation)
                .from(BikeParking.class)
                .where(BikeParking_Table.latitude.lessThan(bounds.getNorth()))
                .and(BikeParking_Table.longitude.lessThan(bounds.getEast()))
                .and(BikeParking_Table.latitude.greaterThan(bounds.getSouth()))
                .and(BikeParking_Table.longitude.greaterThan(bounds.west));
        // The station filter is one more AND clause, which narrows the same area query to rows
        // whose isStation is true.
        if (parkingStationsOnly) {
            query = query.and(BikeParking_Table.isStation.eq(true));
        }
        return query.queryList();
    }

    @Override
    public void save(BikeParking parking) {
        // Saves a single row through the model itself, leaving the rest of the table and the
        // refresh timestamp untouched.
        parking.save();
    }
}
