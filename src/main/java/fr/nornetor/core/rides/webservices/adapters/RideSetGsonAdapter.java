/*
 * Reads a ride set object. This covers its scalar fields, its condensed geometry, an icon point,
 * and its rides array, which is handled by RideSetCompositionListGsonAdapter. After the object is
 * closed, every composition gets the set id and ridesId is rebuilt from the compositions' ride
 * ids, so these links hold whatever order the keys came in. On an exception the error is reported
 * to ExceptionsHandler and null is returned.
 */
package fr.nornetor.core.rides.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.AreaWide;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.webservices.adapters.GeoMultiLineStringGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonPayload;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.core.rides.RideSetComposition;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

/**
 * RideSetGsonAdapter is the class in charge of deserializing JSON data to RideSet objects.
 */
public class RideSetGsonAdapter extends TypeAdapter<RideSet> {

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static RideSetGsonAdapter instance = null;

    /**
     * The nested adapters are fetched once, at class initialization, and all reads share them.
     */
    public static GeoPointCondensedGsonAdapter geoPointAdapter = GeoPointCondensedGsonAdapter.getInstance();
    public static GeoMultiLineStringGsonAdapter geoMultiLineStringGsonAdapter = GeoMultiLineStringGsonAdapter.getInstance();
    /**
     * Reads the rides array, and it in turn uses RideSetCompositionGsonAdapter for each element.
     */
    public static RideSetCompositionListGsonAdapter rideSetCompositionListGsonAdapter = RideSetCompositionListGsonAdapter.getInstance();


    public static RideSetGsonAdapter getInstance() {
        if (instance == null) {
            instance = new RideSetGsonAdapter();
        }

        return instance;
    }

    /**
     * @param in a JsonReader on a ride set
     * @return a ride set, or null if the value is null or cannot be read.
     */
    @Override
    public RideSet read(JsonReader in) throws IOException {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            RideSet set = new RideSet();

            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "id":
                        set.id = GsonAdapterUtils.getLong(in);
                        break;
                    case "title":
                        set.title = GsonAdapterUtils.getString(in);
                        break;
                    case "description":
                        set.description = GsonAdapterUtils.getString(in);
                        break;
                    case "distance":
                        set.distance = GsonAdapterUtils.getInt(in);
                        break;
                    case "geometry_condensed":
                        set.geometryCondensed = geoMultiLineStringGsonAdapter.read(in);
                        break;
                    case "area_wide":
                        // NATIONAL is the fallback here, while RideGsonAdapter uses LOCAL for the
                        // same key.
                        set.areaWide = GsonAdapterUtils.getEnum(in, AreaWide.class, AreaWide.NATIONAL);
                        break;
                    case "theme_primary_color":
                        set.themePrimaryColor = GsonAdapterUtils.getString(in);
                        break;
                    case "theme_secondary_color":
                        set.themeSecondaryColor = GsonAdapterUtils.getString(in);
                        break;
                    case "icon":
                        set.icon = GsonAdapterUtils.getString(in);
                        break;
                    case "geo_point_icon":
                        // This variable is declared without braces, so its scope is the whole
                        // switch. Another case declaring a variable named geoPoint would not
                        // compile.
                        GeoPointCondensedGsonPayload geoPoint = geoPointAdapter.read(in);

                        if (geoPoint != null) {
                            set.geoPointIcon = new GeoPoint(geoPoint.latitude, geoPoint.longitude);
                        }

                        break;
                    case "rides":
                        // Stored through setRides. The loop after the object reads the list back
                        // through getRides.
                        set.setRides(rideSetCompositionListGsonAdapter.read(in));
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();

            // Built after endObject because "id" may follow "rides". For example,
            // {"rides":[{"ride_id":7}],"id":3} gives that composition rideSetId 3 and ridesId [7].
            set.ridesId = new IdList();

            // ridesId follows the order in which getRides yields the compositions.
            for (RideSetComposition rideSetComposition : set.getRides()) {
                rideSetComposition.rideSetId = set.id;

                set.ridesId.add(rideSetComposition.rideId);
            }

            return set;
        } catch (Exception e) {
            // Unlike RideGsonAdapter, nothing is skipped here before null is returned.
            ExceptionsHandler.handle(e);
        }

        return null;
    }

    /**
     * @param out a JsonWriter
     * @param rideSet a RideSet.
     * @throws IOException always, as writing is not implemented.
     */
    @Override
    public void write(JsonWriter out, RideSet rideSet) throws IOException {
        throw new IOException("Not implemented yet !");
    }
}
