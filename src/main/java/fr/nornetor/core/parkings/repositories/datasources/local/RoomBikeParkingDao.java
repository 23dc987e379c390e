/*
 * Room DAO contract for stored bike parkings: batch insert, full wipe, lookup by id and rectangle
 * queries.
 */
package fr.nornetor.core.parkings.repositories.datasources.local;

import fr.nornetor.core.parkings.BikeParking;

import java.util.List;

public interface RoomBikeParkingDao {

    void insert(BikeParking... parkings);

    void removeAll();

    BikeParking get(long id);

    /**
     * north and south bound the latitude, east and west bound the longitude.
     */
    List<BikeParking> inBounds(double north, double south, double east, double west);

    /**
     * Like inBounds, the parking stations only.
     */
    List<BikeParking> inBoundsStation(double north, double south, double east, double west);
}
