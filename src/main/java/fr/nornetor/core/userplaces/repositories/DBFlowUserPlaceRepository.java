/*
 * Stores user places in the DBFlow SQLite table and works with preferences alongside it. A bulk
 * save replaces the whole table and records a refresh timestamp. Home and work lookups fall back
 * to addresses stored as preference objects. The list queries return places sorted by
 * UserPlaceComparator, and recognize matches a GeoAddress against saved places by coordinates or
 * address text.
 */
package fr.nornetor.core.userplaces.repositories;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.common.repositories.dbflow.DBFlowTransactions;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.userplaces.UserPlaceType;
import fr.nornetor.core.userplaces.UserPlace_Table;
import fr.nornetor.core.userplaces.comparators.UserPlaceComparator;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class DBFlowUserPlaceRepository implements UserPlaceRepository {
    public Context context;
    public SharedPreferencesRepository prefs;

    public DBFlowUserPlaceRepository(Context context, SharedPreferencesRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    public UserPlace get(long id) {
        // querySingle yields null when no row has this id.
        return new Select().from(UserPlace.class).where(UserPlace_Table.id.eq(id)).querySingle();
    }

    public void save(UserPlace userPlace) {
        userPlace.save();
    }

    public void save(List<UserPlace> userPlaces, RepositoryTransactionListener listener) {
        (new Delete()).from(UserPlace.class).execute();
        // Hands the list and the listener to the shared batch transaction helper.
        DBFlowTransactions.batch(10, userPlaces, listener);
        // Records the current time, in epoch milliseconds, as the last-refresh time.
        this.prefs.editLong("user_place_date_last_refresh", (new DateTime()).getMillis());
    }

    public List<UserPlace> all() {
        return (new Select()).from(UserPlace.class).queryList();
    }

    public List<GeoAddress> favoriteOnlyAsGeoAddresses() {
        // The GeoAddress list keeps the comparator order of the places, one entry per place.
        List<UserPlace> userPlaces = sort(this.allWithoutHomeAndWork());
        List<GeoAddress> geoAddresses = new ArrayList<>();

        for (UserPlace userPlace : userPlaces) {
            geoAddresses.add(userPlace.toGeoAddress());
        }

        return geoAddresses;
    }

    public List<UserPlace> allWithoutHomeAndWork() {
        // Keeps only places whose type is neither HOME nor WORK, then sorts them with
        // UserPlaceComparator.
        return sort(new Select().from(UserPlace.class).where(new SQLOperator[]{UserPlace_Table.type.isNot(UserPlaceType.HOME)}).and(UserPlace_Table.type.isNot(UserPlaceType.WORK)).queryList());
    }

    public static List<UserPlace> sort(List<UserPlace> userPlaces) {
        // Sorts in place and returns the same list object, so the caller's list is reordered as
        // well.
        Collections.sort(userPlaces, new UserPlaceComparator());
        return userPlaces;
    }

    public boolean isEmpty() {
        try {
            return (new Select(Method.count())).from(UserPlace.class).longValue() == 0L;
        } catch (SQLiteException e) {
            // On a database error, the exception goes to the shared handler and the table is
            // reported as not empty.
            ExceptionsHandler.handle(e);
            return false;
        }
    }

    public void remove(UserPlace userPlace) {
        userPlace.delete();
    }

    public void clear() {
        (new Delete()).from(UserPlace.class).execute();
    }

    public UserPlace getHome() {
        // A stored HOME row takes precedence over the preference fallback.
        UserPlace home = (UserPlace)(new Select()).from(UserPlace.class).where(UserPlace_Table.type.eq(UserPlaceType.HOME)).querySingle();
        if (home == null) {
            // The fallback is read from preferences under user_home_address; if that is also
            // missing, null is returned.
            GeoAddress homeGeoAddress = (GeoAddress)this.prefs.getObject("user_home_address", GeoAddress.class);
            if (homeGeoAddress != null) {
                home = UserPlace.fromGeoAddress(homeGeoAddress);
            }
        }

        return home;
    }

    public UserPlace getWork() {
        // Same lookup as getHome, using the WORK type and the user_work_address preference.
        UserPlace work = (UserPlace)(new Select()).from(UserPlace.class).where(UserPlace_Table.type.eq(UserPlaceType.WORK)).querySingle();
        if (work == null) {
            GeoAddress workGeoAddress = (GeoAddress)this.prefs.getObject("user_work_address", GeoAddress.class);
            if (workGeoAddress != null) {
                work = UserPlace.fromGeoAddress(workGeoAddress);
            }
        }

        return work;
    }

    public UserPlace recognize(GeoAddress address) {
        // Coordinates must be exactly equal, so values that differ in any decimal do not match.
        Where<UserPlace> userPlaceQuery = (new Select()).from(UserPlace.class).where(UserPlace_Table.latitude.eq(address.getLatitude())).and(UserPlace_Table.longitude.eq(address.getLongitude()));
        if (address.hasAddress()) {
            // When the address has text, a place with the same address string also matches, even
            // if its coordinates differ.
            userPlaceQuery = userPlaceQuery.or(UserPlace_Table.address.eq(address.getAddress()));
        }

        // If several rows match, querySingle returns one of them; if none match, it returns null.
        return (UserPlace)userPlaceQuery.querySingle();
    }
}
