/*
 * Room data access object for the UserTrip, UserTripStep and UserPoiAnnotation tables; Room
 * generates the implementation from these annotated queries. The three delete methods each clear
 * one table only, so emptying everything takes all three calls.
 */
package fr.nornetor.core.usertrips.repositories.datasources.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.core.usertrips.UserTrip;
import fr.nornetor.core.usertrips.UserTripStep;

import java.util.List;

@Dao
public interface RoomUserTripDao {

    @Query("SELECT * FROM UserTrip")
    List<UserTrip> all();

    /**
     * EXISTS yields 1 when a row with this id is present and 0 otherwise, returned as a long.
     */
    @Query("SELECT EXISTS(SELECT * FROM UserTrip WHERE id = :id)")
    long exists(long id);

    @Query("DELETE FROM UserTrip")
    void removeAllUserTrip();

    @Query("DELETE FROM UserTripStep")
    void removeAllUserTripStep();

    @Query("DELETE FROM UserPoiAnnotation")
    void removeAllUserPoiAnnotation();

    @Insert
    void insertUserTrip(UserTrip... tripsToAdd);

    @Update
    void updateUserTrip(UserTrip... tripsToUpdate);

    /**
     * Steps come back sorted by dayIndex, not by insertion order.
     */
    @Query("SELECT * FROM UserTripStep WHERE userTripId=:userTripId ORDER BY dayIndex")
    List<UserTripStep> getTripSteps(long userTripId);

    @Query("SELECT * FROM UserPoiAnnotation WHERE id IN (:poiAnnotationIds)")
    List<UserPoiAnnotation> getPoiAnnotations(List<Integer> poiAnnotationIds);

    @Query("SELECT * FROM UserPoiAnnotation WHERE id IS :id")
    UserPoiAnnotation getPoiAnnotations(long id);

    @Insert
    void insertTripSteps(UserTripStep... tripSteps);

    /**
     * REPLACE overwrites a conflicting annotation instead of failing, unlike the trip and step
     * inserts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPoiAnnotations(UserPoiAnnotation... annotations);
}
