/*
 * Room data-access interface over the SavedItinerary table: inserts that skip conflicting rows,
 * deletes by id or by USER type, full and reduced lookups by id, and COUNT queries that serve as
 * existence checks. The two type converters turn waypoints and the saved type into stored strings
 * and back.
 */
package fr.nornetor.core.itinerary.repositories.datasources.local;

import static androidx.room.OnConflictStrategy.IGNORE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.TypeConverters;

import fr.nornetor.core.common.localdatasource.room.converters.ItineraryWaypointRoomConverter;
import fr.nornetor.core.common.localdatasource.room.converters.SavedItineraryTypeRoomConverter;
import fr.nornetor.core.itinerary.SavedItinerary;

import java.util.List;

@Dao
@TypeConverters(value = {
        SavedItineraryTypeRoomConverter.class,
        ItineraryWaypointRoomConverter.class
})
public interface RoomSavedItineraryDao {

    // IGNORE leaves an existing row untouched when a new one conflicts with it on a unique key, so
    // saving the same id again does not overwrite it.
    @Insert(onConflict = IGNORE)
    public void insert(SavedItinerary... savedItineraries);

    @Query("DELETE FROM SavedItinerary WHERE id = :id")
    void remove(String id);

    @Query("DELETE FROM SavedItinerary WHERE type = 'USER'")
    void clearUserRelated();

    @Query("SELECT * FROM SavedItinerary WHERE id = :id")
    public SavedItinerary get(String id);

    // Fills only the id, route id, distance, duration and both endpoints, and leaves the other
    // fields null.
    @Query("SELECT id, computedRoutedId, distance, duration, start, `end` FROM SavedItinerary WHERE id = :id")
    public SavedItinerary getSimplified(String id);

    @Query("SELECT COUNT(*) FROM SavedItinerary WHERE id= :id ")
    public long exist(String id);

    @Query("SELECT COUNT(*) FROM SavedItinerary WHERE computedRoutedId = :computedRoutedId")
    public long existComputedRoute(String computedRoutedId);

    @Query("SELECT COUNT(*) FROM SavedItinerary WHERE type = 'USER'")
    public long hasFavorites();

    @Query("SELECT * FROM SavedItinerary WHERE  type = 'USER' ORDER BY id DESC")
    public List<SavedItinerary> allFavorites();
}
