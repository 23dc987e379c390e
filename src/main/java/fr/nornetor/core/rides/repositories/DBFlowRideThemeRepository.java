/*
 * Keeps ride themes in a local DBFlow table and answers reads from an in-memory copy of it. all()
 * queries the table once and caches the list, and get and getFromIds scan that cached list.
 * getNonEmptyRideThemes builds a second cached list, filtered by an id list kept in shared
 * preferences. save wipes the table, drops both caches, writes the new themes in batches and
 * stores the refresh time, so the next read goes back to the database.
 */
package fr.nornetor.core.rides.repositories;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.repositories.dbflow.DBFlowTransactions;
import fr.nornetor.core.rides.RideTheme;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * DBFlow implementation of RideThemeRepository
 */
public class DBFlowRideThemeRepository implements RideThemeRepository {

    public Context context;
    public SharedPreferencesRepository prefs;

    /**
     * Loaded from the database on the first call to all() and kept until the next call to
     * save().
     */
    public List<RideTheme> all;
    /**
     * Lazily built by getNonEmptyRideThemes and cleared by save; an empty result is cached too, so
     * it is not rebuilt until the next save.
     */
    public List<RideTheme> nonEmptyRideThemes;

    public DBFlowRideThemeRepository(Context context, SharedPreferencesRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public RideTheme get(Long id) {
        // Linear scan of the cached list in which the first match wins; Objects.equals also lets a
        // null id match a theme whose id is null.
        for(RideTheme rideTheme : all()){
            if (Objects.equals(rideTheme.getId(), id)){
                return rideTheme;
            }
        }

        return null;
    }

    @Override
    public List<RideTheme> getFromIds(Long[] ids) {
        if (ids == null) {
            Logs.warn(this, "ids is null");
            return new ArrayList<>();
        }

        if (ids.length == 0) {
            Logs.warn(this, "ids is empty");
            return new ArrayList<>();
        }

        List<RideTheme> fromDb = new ArrayList<>();

        // The result follows the order of all(), not of ids, and a repeated id adds the same theme
        // again: ids {3, 3} returns theme 3 twice.
        for(RideTheme rideTheme : all()){
            for(Long id : ids){
                if (Objects.equals(rideTheme.getId(), id)){
                    fromDb.add(rideTheme);
                }
            }
        }

        return fromDb;
    }

    @Override
    public void save(List<RideTheme> rideThemes) {
        // Because the delete comes before the null check, save(null) empties the table and both
        // caches but writes nothing and leaves the refresh time unchanged.
        new Delete().from(RideTheme.class).execute();
        all = null;
        nonEmptyRideThemes = null;

        if (rideThemes == null) {
            return;
        }

        // Writes in batches of 100 with no completion listener.
        DBFlowTransactions.batch(100, rideThemes, null);
        prefs.editLong("ride_theme_date_last_refresh", new DateTime().getMillis());
    }

    @Override
    public List<RideTheme> all() {

        if (all == null) {
            all = new Select().from(RideTheme.class).queryList();
        }

        return all;
    }

    @Override
    public List<RideTheme> getNonEmptyRideThemes() {

        if (nonEmptyRideThemes == null) {
            nonEmptyRideThemes = new ArrayList<>();
            // The id list is read from preferences, not from this repository; when none is stored,
            // the empty list is cached and returned.
            IdList idList = (IdList) prefs.getObject("ride_theme_in_database", IdList.class);

            if (idList == null) {
                return nonEmptyRideThemes;
            }

            for (RideTheme rideTheme : all()) {
                if (idList.contains(rideTheme.getId())){
                    // A theme titled "véloroutes", in any letter case, is left out only while the
                    // RIDESETS feature is available.
                    if (!(rideTheme.getTitle().equalsIgnoreCase("véloroutes") && AppFeature.RIDESETS.isAvailable(context))) {
                        nonEmptyRideThemes.add(rideTheme);
                    }
                }
            }
        }

        return nonEmptyRideThemes;
    }
}
