/*
 * Turns one ride JSON object into a Ride. Each known key is read by a GsonAdapterUtils helper or
 * by a nested adapter for points, geometry, photos, steps, medias and id lists, and unknown keys
 * are skipped. Once the object is closed, the steps are sorted and the title is normalized, so
 * these run whatever the key order. On any exception the error goes to ExceptionsHandler, the rest
 * of an opened object is skipped so the enclosing reader can go on, and null is returned.
 */
package fr.nornetor.core.rides.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.AreaWide;
import fr.nornetor.core.common.webservices.adapters.GeoMultiLineStringGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonPayload;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.common.webservices.adapters.IdListGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.MediaListGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.PhotoListGsonAdapter;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideDifficulty;
import fr.nornetor.core.rides.RideStepList;
import fr.nornetor.core.rides.comparators.RideStepSortByOrderComparator;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.StringsUtils;

import java.io.IOException;
import java.util.Collections;

/**
 * RideGsonAdapter is the class in charge of deserializing JSON data to Ride objects.
 */
@SuppressWarnings("unused")
public class RideGsonAdapter extends TypeAdapter<Ride> {


    /**
     * Shared instance, created lazily by getInstance on first use.
     */
    public static RideGsonAdapter instance = null;

    /**
     * The nested adapters are fetched once, when this class is initialized, and every read of
     * every ride shares them.
     */
    public static GeoPointCondensedGsonAdapter geoPointAdapter = GeoPointCondensedGsonAdapter.getInstance();
    public static GeoMultiLineStringGsonAdapter geoMultiLineStringGsonAdapter = GeoMultiLineStringGsonAdapter.getInstance();
    public static PhotoListGsonAdapter photoListAdapter = PhotoListGsonAdapter.getInstance();
    public static RideStepListGsonAdapter rideStepListAdapter = RideStepListGsonAdapter.getInstance();
    public static MediaListGsonAdapter mediaListAdapter = MediaListGsonAdapter.getInstance();
    public static IdListGsonAdapter idListAdapter = IdListGsonAdapter.getInstance();

    public static RideGsonAdapter getInstance() {
        if (instance == null) {
            instance = new RideGsonAdapter();
        }

        return instance;
    }

    @Override
    public Ride read(JsonReader reader) throws java.io.IOException {
        // True only between a successful beginObject and its endObject. The catch block uses it to
        // decide whether the rest of this object must be drained before returning null.
        boolean objectStarted = false;
        try {
            // A JSON null is consumed and mapped to a null ride, so the reader still moves past
            // the value.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                return null;
            }

            Ride ride = new Ride();

            reader.beginObject();
            objectStarted = true;
            while (reader.hasNext()) {
                // Each case consumes exactly one value. The default skipValue is what keeps the
                // reader aligned when an unknown key appears, and without it the next nextName
                // call would land on a value.
                switch (reader.nextName()) {
                    case "id":
                        ride.id = GsonAdapterUtils.getLong(reader);
                        break;
                    case "title":
                        ride.title = GsonAdapterUtils.getString(reader);
                        break;
                    case "description":
                        ride.description = GsonAdapterUtils.getString(reader);
                        break;
                    case "distance":
                        ride.distance = GsonAdapterUtils.getInt(reader);
                        break;
                    case "duration":
                        ride.duration = GsonAdapterUtils.getInt(reader);
                        break;
                    case "difficulty":
                        // MEDIUM is passed to getEnum as the fallback value for the difficulty.
                        ride.difficulty = GsonAdapterUtils.getEnum(reader, RideDifficulty.class, RideDifficulty.MEDIUM);
                        break;
                    case "icon":
                        ride.icon = GsonAdapterUtils.getString(reader);
                        break;
                    case "is_loop":
                        ride.is_loop = GsonAdapterUtils.getBoolean(reader);
                        break;
                    case "is_highlighted":
                        ride.is_highlighted = GsonAdapterUtils.getBoolean(reader);
                        break;
                    case "theme_primary_color":
                        ride.theme_primary_color = GsonAdapterUtils.getString(reader);
                        break;
                    case "theme_secondary_color":
                        ride.theme_secondary_color = GsonAdapterUtils.getString(reader);
                        break;
                    case "url_details":
                        ride.url_details = GsonAdapterUtils.getString(reader);
                        break;
                    case "area_wide":
                        // LOCAL is the fallback here, while RideSetGsonAdapter passes NATIONAL for
                        // the same key.
                        ride.area_wide = GsonAdapterUtils.getEnum(reader, AreaWide.class, AreaWide.LOCAL);
                        break;
                    case "geometry_condensed":
                        ride.geometry_condensed = geoMultiLineStringGsonAdapter.read(reader);
                        break;
                    case "geo_point_a_title":
                        ride.geo_point_a_title = GsonAdapterUtils.getString(reader);
                        break;
                    case "geo_point_b_title":
                        ride.geo_point_b_title = GsonAdapterUtils.getString(reader);
                        break;
                    // The point is stored twice, as separate latitude and longitude fields and as
                    // a GeoPoint. A null payload leaves all three at whatever Ride starts with.
                    case "geo_point_a": {
                        GeoPointCondensedGsonPayload geoPoint = geoPointAdapter.read(reader);
                        if (geoPoint != null) {
                            ride.latitude_a = geoPoint.latitude;
                            ride.longitude_a = geoPoint.longitude;
                            ride.geo_point_a = new GeoPoint(geoPoint.latitude, geoPoint.longitude);
                        }
                        break;
                    }
                    case "geo_point_b": {
                        GeoPointCondensedGsonPayload geoPoint = geoPointAdapter.read(reader);

                        if (geoPoint != null) {
                            ride.latitude_b = geoPoint.latitude;
                            ride.longitude_b = geoPoint.longitude;
                            ride.geo_point_b = new GeoPoint(geoPoint.latitude, geoPoint.longitude);
                        }
                        break;
                    }
                    // Without an explicit center, the middle of the geometry is used once the
                    // whole object has been read, whatever the key order.
                    case "geo_point_center": {
                        GeoPointCondensedGsonPayload geoPoint = geoPointAdapter.read(reader);

                        if (geoPoint != null) {
                            ride.latitude_center = geoPoint.latitude;
                            ride.longitude_center = geoPoint.longitude;
                            ride.geo_point_center = new GeoPoint(geoPoint.latitude, geoPoint.longitude);
                        }
                        break;
                    }
                    case "route_atob":
                        ride.route_atob = GsonAdapterUtils.getString(reader);
                        break;
                    case "route_btoa":
                        ride.route_btoa = GsonAdapterUtils.getString(reader);
                        break;
                    case "route_duration":
                        ride.route_duration = GsonAdapterUtils.getInt(reader);
                        break;
                    case "photos":
                        ride.photos = photoListAdapter.read(reader);
                        break;
                    case "themes":
                        ride.themes = idListAdapter.read(reader);
                        break;
                    case "steps":
                        ride.steps = rideStepListAdapter.read(reader);
                        break;
                    case "medias":
                        ride.medias = mediaListAdapter.read(reader);
                        break;
                    case "pois":
                        ride.pois = idListAdapter.read(reader);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // Reset before the post-processing, so an exception thrown while sorting or
            // normalizing does not make the catch block drain and close the enclosing structure,
            // since this object is already closed.
            objectStarted = false;

            // Without an explicit center, fall back on the middle of the geometry
            if (ride.geo_point_center == null && ride.geometry_condensed != null) {
                ride.geo_point_center = ride.geometry_condensed.getMiddleGeoPoint();
            }

            if (ride.steps != null) {
                // Sorts the parsed list in place with RideStepSortByOrderComparator, so the final
                // step order comes from the comparator and not from the array order in the JSON.
                Collections.sort(ride.steps, new RideStepSortByOrderComparator());
            }

            // Computed after the loop so it reflects the final title. If no "title" key was
            // present, normalize receives whatever title Ride starts with.
            ride.title_sanitized = StringsUtils.normalize(ride.title);

            return ride;
        } catch (Exception e) {
            // The exception is reported and not rethrown, so a caller such as a list adapter only
            // sees a null ride.
            ExceptionsHandler.handle(e);
            if (objectStarted) {
                // Draining has its own try, so a failure while skipping is also just reported and
                // read still returns null.
                try {
                    while (reader.hasNext()) {
                        reader.skipValue();
                    }
                    reader.endObject();
                } catch (Exception skipError) {
                    ExceptionsHandler.handle(skipError);
                }
            }
        }

        return null;
    }

    @Override
    public void write(JsonWriter writer, Ride ride) throws IOException {
        throw new IOException("Not implemented yet !");
    }

}
