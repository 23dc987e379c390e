package fr.nornetor.core.geoagglos;

/**
 * Usage figures of a {@link GeoAgglo}, stored with it as JSON.
 */
public class GeoAggloStats {

    public long id;

    public long geoAgglo;

    public long nbUsers;

    public long cyclabilityDistance;

    public long nbItineraries;
}
