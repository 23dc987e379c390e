/*
 * Holds a point as a type tag "Point" and a two-element coordinates array that always stores
 * longitude first and latitude second.
 */
package fr.nornetor.core.geolocation.webservices.payloads;

import fr.nornetor.core.engine.GeoPoint;

public class GeoPointPayload {

    public String type = "Point";
    public double[] coordinates;

    public GeoPointPayload(GeoPoint location) {
        coordinates = new double[2];
        coordinates[0] = location.getLongitude();
        coordinates[1] = location.getLatitude();
    }

    /**
     * The parameters come latitude first, but they are stored swapped: (48.85, 2.35) gives
     * coordinates [2.35, 48.85].
     */
    public GeoPointPayload(double aLatitude, double aLongitude) {
        coordinates = new double[2];
        coordinates[0] = aLongitude;
        coordinates[1] = aLatitude;
    }

    @Override
    public String toString() {
        // Prints the coordinates as lat then lon, the reverse of their order in the array.
        return "LocationPayload{" +
                "type='" + type + '\'' +
                ", coordinates(lat:" + coordinates[1] + ", lon:" + coordinates[0] + ")" +
                '}';
    }

    public double getLongitude() {
        return coordinates[0];
    }

    public double getLatitude() {
        return coordinates[1];
    }

}
