/*
 * Holds a street's id, name, type, distance and location, plus its geometry as text. getPoints
 * parses that text into an ordered list of GeoPoints.
 */
package fr.nornetor.core.cyclability;

import fr.nornetor.core.engine.GeoPoint;

import java.util.Vector;

public class CyclabilityStreet {

    public String id;
    public String name;
    public String type;
    public double distance;
    public GeoPoint location;
    public String linestring;

    /**
     * Keeps the text between the last '(' and the last ')', splits it on commas, and splits each
     * pair on a space with longitude first. "(2.35 48.85, 2.36 48.86)" gives the points lat
     * 48.85/lon 2.35 and lat 48.86/lon 2.36. A null linestring returns an empty vector. A pair
     * without a space, or with a non-numeric value, throws.
     */
    public Vector<GeoPoint> getPoints() {
        Vector<GeoPoint> geoPoints = new Vector<>();
        if (this.linestring != null){
            String trimmed = this.linestring.trim();
            String linestring = trimmed.substring(trimmed.lastIndexOf('(') + 1, trimmed.lastIndexOf(')'));
            String[] geoNodeStrings = linestring.split(",");
            for(String geoNodeString : geoNodeStrings){
                String[] coordinates = geoNodeString.trim().split(" ");
                double latitude = Double.parseDouble(coordinates[1]);
                double longitude = Double.parseDouble(coordinates[0]);

                // Debug
                String debugMsg = "lat:" + latitude + ", lon:" + longitude;
                geoPoints.add(new GeoPoint(latitude, longitude));
            }
        }

        return geoPoints;
    }

    @Override
    public String toString() {
        return "CyclabilityStreet{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", osmType='" + type + '\'' +
                ", distance=" + distance +
                ", location=" + location +
                ", linestring='" + linestring + '\'' +
                '}';
    }
}
