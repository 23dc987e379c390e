package fr.nornetor.core.rides;

/**
 * A row of the query that orders the rides of the ride sets by their distance to a point.
 */
public class RideSetSortByDistance {

    public long distance;

    public long rideId;

    public long rideSetId;
}
