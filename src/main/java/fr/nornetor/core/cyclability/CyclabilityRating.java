/*
 * Holds a user's rating of a street or intersection identified by osmId, with its point location,
 * optional text geometry, comment and creation time. getAsStreet and getAsIntersection copy these
 * fields into the display types.
 */
package fr.nornetor.core.cyclability;

import fr.nornetor.core.engine.GeoPoint;

import java.io.Serializable;

import org.joda.time.DateTime;

public class CyclabilityRating implements Serializable {

    public long id;
    public int rating;
    public String osmId;
    public String osmName;
    public String osmType;
    public GeoPoint geo_point;
    public String linestring;
    public String comment;
    public DateTime created;

    @Override
    public String toString() {
        return "CyclabilityRating{" +
                "id=" + id +
                ", rating=" + rating +
                ", osmId='" + osmId + '\'' +
                ", osmName='" + osmName + '\'' +
                ", osmType='" + osmType + '\'' +
                ", location=" + geo_point +
                ", linestring='" + linestring + '\'' +
                ", comment='" + comment + '\'' +
                '}';
    }

    public DateTime getCreated() {
        return created;
    }

    public String getFormattedCreated() {
        // Formats the date as the day followed by the full month name, for example "3 March", in
        // the default locale. created must be set before this call.
        return created.toString("d MMMM");
    }

    /**
     * Copies only the id and location. The type stays null and streets stays empty, so getName on
     * the result returns "?".
     */
    public CyclabilityIntersection getAsIntersection(){
        CyclabilityIntersection intersection = new CyclabilityIntersection();
        intersection.id = osmId;
        intersection.location = geo_point;

        return intersection;
    }

    /**
     * Copies the id, name, location and linestring. The type is left null and distance is left at
     * 0.
     */
    public CyclabilityStreet getAsStreet(){
        CyclabilityStreet street = new CyclabilityStreet();
        street.id = osmId;
        street.name = osmName;
        street.location = geo_point;
        street.linestring = linestring;

        return street;
    }
}
