/*
 * Wire form of a cyclability rating, with snake_case field names matching the request and response
 * bodies. The copying constructor turns a CyclabilityRating into this form for sending, and the
 * server-side fields creator, created and updated are only filled on payloads that are read back.
 */
package fr.nornetor.core.cyclability.webservices.payloads;

import fr.nornetor.core.cyclability.CyclabilityRating;
import fr.nornetor.core.geolocation.webservices.payloads.GeoPointPayload;

import java.io.Serializable;

import org.joda.time.DateTime;

public class CyclabilityRatingPayload implements Serializable {

    public String id;
    public String osm_id;
    public int rating;
    public String osm_name;
    public String osm_type;
    public GeoPointPayload geo_point;
    public String linestring;
    public String comment;
    public String creator;
    public DateTime created;
    public DateTime updated;

    /**
     * Empty constructor for building the object field by field, as when a body is read into it.
     */
    public CyclabilityRatingPayload() {
    }

    /**
     * Copies the rating's fields into wire form. The numeric id becomes its decimal string, so 42
     * becomes "42", and the location is wrapped in a GeoPointPayload. creator, created and updated
     * stay null, because the model's created time is not copied.
     */
    public CyclabilityRatingPayload(CyclabilityRating cyclabilityRating) {
        this.id = String.valueOf(cyclabilityRating.id);
        this.osm_id = cyclabilityRating.osmId;
        this.rating = cyclabilityRating.rating;
        this.osm_name = cyclabilityRating.osmName;
        this.osm_type = cyclabilityRating.osmType;
        this.geo_point = new GeoPointPayload(cyclabilityRating.geo_point);
        this.linestring = cyclabilityRating.linestring;
        this.comment = cyclabilityRating.comment;
    }

    @Override
    public String toString() {
        // The id is left out of the printed text; osm_id and the timestamps identify the payload
        // instead.
        return "CyclabilityRatingPayload{" +
                "osm_id=" + osm_id +
                ", rating=" + rating +
                ", created='" + created + '\'' +
                ", creator='" + creator + '\'' +
                ", updated='" + updated + '\'' +
                ", osm_name='" + osm_name + '\'' +
                ", osm_type='" + osm_type + '\'' +
                ", geo_point=" + geo_point +
                ", linestring='" + linestring + '\'' +
                ", comment='" + comment + '\'' +
                '}';
    }
}
