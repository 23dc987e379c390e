/*
 * Stores geo-agglos in a DBFlow table and serves reads from an in-memory list. save() replaces the
 * table contents and rebuilds the list from its argument, while all() fills the list from the
 * table only while it is still null. intersect() filters that list by bounds, and getById() always
 * queries the table directly.
 */
package fr.nornetor.core.geoagglos.repositories;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import fr.nornetor.core.common.repositories.dbflow.DBFlowTransactions;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.geoagglos.GeoAgglo;
import fr.nornetor.core.geoagglos.GeoAgglo_Table;

import java.util.ArrayList;
import java.util.List;

public class DBFlowGeoAggloRepository implements GeoAggloRepository {
    
    /** In-memory cache of the agglos */
    public List<GeoAgglo> geoAgglos;
    
    public DBFlowGeoAggloRepository(Context context) {
        // context is not used
    }

    @Override
    public void save(List<GeoAgglo> agglos) {
        String message = "agglos: " + ((agglos != null) ? agglos.size() : "0");
        // Every row is deleted before the null check, so save(null) empties the table.
        new Delete().from(GeoAgglo.class).execute();
        if (agglos == null) {
            return;
        }
        // The cache is a copy of the caller's list without null, "france" and "suisse" entries,
        // as all() loads it from the table.
        this.geoAgglos = new ArrayList<GeoAgglo>();
        for (GeoAgglo a : agglos) {
            if (a != null && !"france".equals(a.code) && !"suisse".equals(a.code)) {
                this.geoAgglos.add(a);
            }
        }
        // The table receives the whole input list, including the "france" and "suisse" entries
        // that the cache leaves out.
        DBFlowTransactions.batch(100, agglos, null);
    }

    @Override
    public GeoAgglo getById(String id) {
        // The id must be a decimal long string, otherwise Long.parseLong throws
        // NumberFormatException; null is returned when no row matches.
        return new Select().from(GeoAgglo.class).where(GeoAgglo_Table.id.eq(Long.parseLong(id))).querySingle();
    }

    @Override
    public List<GeoAgglo> all() {
        // Only id, code, longName, bounds and center are selected, so objects loaded here keep
        // defaults in their other fields, unlike those cached by save(). The same list instance is
        // returned on each call.
        if (this.geoAgglos == null) {
            // "france" and "suisse" are excluded
            this.geoAgglos = new Select(
                GeoAgglo_Table.id, GeoAgglo_Table.code, GeoAgglo_Table.longName, GeoAgglo_Table.bounds,
                GeoAgglo_Table.center).from(GeoAgglo.class).where(
                GeoAgglo_Table.code.notIn("france", "suisse")).queryList();
        }
        return this.geoAgglos;
    }

    @Override
    public List<GeoAgglo> intersect(Bounds bounds) {
        List<GeoAgglo> agglos = new ArrayList<GeoAgglo>();
        Bounds b;

        // A null query box yields an empty list, and agglos without bounds never match.
        if (bounds != null) {
            for (GeoAgglo a : all()) {
                b = a.bounds;
                if (b != null && bounds.intersects(b)) {
                    agglos.add(a);
                }
            }
        }

        return agglos;
    }
}
