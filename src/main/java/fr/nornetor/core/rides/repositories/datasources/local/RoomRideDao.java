/*
 * Declares low-level ride queries that take raw coordinates instead of Bounds and GeoPoint
 * objects, plus varargs insert and removal of every ride.
 */
package fr.nornetor.core.rides.repositories.datasources.local;

import fr.nornetor.core.rides.Ride;

import java.util.List;

public interface RoomRideDao {

    void insert(Ride... rides);

    void removeAll();

    List<Ride> inBounds(double minLatitude, double minLongitude, double maxLatitude, double maxLongitude);

    Ride get(long rideId);

    Ride getSimplified(long rideId);

    List<Ride> orderGivenRidesByLocation(List<Integer> rideIds, double latitude, double longitude, int distanceMax);

    List<Ride> all();

}
