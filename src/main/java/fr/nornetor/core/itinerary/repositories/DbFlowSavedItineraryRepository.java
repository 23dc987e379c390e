/*
 * Stores saved itineraries in a local database through DBFlow query builders, reading rows by id,
 * counting matches and deleting by id or by the USER type. The count-based checks catch
 * SQLiteException, pass it to ExceptionsHandler and answer false instead of throwing. exist also
 * retries the same string against the computed-route column before answering.
 */
package fr.nornetor.core.itinerary.repositories;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;

import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.itinerary.SavedItineraryType;
import fr.nornetor.core.itinerary.SavedItinerary_Table;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.util.List;

public class DbFlowSavedItineraryRepository implements SavedItineraryRepository {

    public DbFlowSavedItineraryRepository(Context context) {
    }

    @Override
    public SavedItinerary get(String id) {
        return get(id, false);
    }

    @Override
    public SavedItinerary get(String id, boolean simplified) {
        // A plain Select loads every column; with simplified set, only id, computed route id,
        // distance, duration, start and end are selected, so the other fields of the returned
        // object are not filled from the row.
        Select select = new Select();
        if (simplified) {
            select = getSimplifiedSelect();
        }
        // querySingle gives the first matching row, or null when no row has this id.
        return select.from(SavedItinerary.class).where(SavedItinerary_Table.id.eq(id)).querySingle();
    }

    @Override
    public boolean exist(String id) {
        boolean exist = false;
        try {
            // Counts rows instead of loading them; any count above zero means the id is stored.
            long count = new Select(Method.count()).from(SavedItinerary.class).where(SavedItinerary_Table.id.eq(id)).longValue();
            exist = (count > 0);
        } catch (SQLiteException e) {
            ExceptionsHandler.handle(e);
            // If the id query fails with an SQLite error, the same string is tried as a computed
            // route id; that lookup reports its own error and answers false.
            exist = existComputedRoute(id);
        }
        return exist;
    }

    public boolean existComputedRoute(String computedRouteId) {
        boolean exist = false;
        try {
            long count = new Select(Method.count()).from(SavedItinerary.class).where(SavedItinerary_Table.computedRoutedId.eq(computedRouteId)).longValue();
            exist = (count > 0);
        } catch (SQLiteException e) {
            ExceptionsHandler.handle(e);
        }
        return exist;
    }

    @Override
    public void add(SavedItinerary savedItinerary) {
        // The model writes its own row through save(); this method adds no duplicate check.
        savedItinerary.save();
    }

    @Override
    public List<SavedItinerary> getAllFavorites() {
        // Favorites are the rows whose type is USER; hasFavorites and clearUserRelated use the
        // same filter.
        return new Select().from(SavedItinerary.class).where(SavedItinerary_Table.type.eq(SavedItineraryType.USER)).queryList();
    }

    @Override
    public boolean hasFavorites() {
        boolean hasFav = false;
        try {
            long count = new Select(Method.count()).from(SavedItinerary.class).where(SavedItinerary_Table.type.eq(SavedItineraryType.USER)).longValue();
            hasFav = (count > 0);
        } catch (SQLiteException e) {
            // On an SQLite error the error is reported and the answer is false, as if no favorites
            // were stored.
            ExceptionsHandler.handle(e);
        }
        return hasFav;
    }

    @Override
    public void clearUserRelated() {
        // Deletes only USER-typed rows; rows of any other type stay.
        new Delete().from(SavedItinerary.class).where(SavedItinerary_Table.type.eq(SavedItineraryType.USER)).execute();
    }

    @Override
    public void remove(String id) {
        new Delete().from(SavedItinerary.class).where(SavedItinerary_Table.id.eq(id)).execute();
    }


    private static Select getSimplifiedSelect() {
        return new Select(SavedItinerary_Table.id, SavedItinerary_Table.computedRoutedId, SavedItinerary_Table.distance, SavedItinerary_Table.duration,SavedItinerary_Table.start, SavedItinerary_Table.end);
    }

}
