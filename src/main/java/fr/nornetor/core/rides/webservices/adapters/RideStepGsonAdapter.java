/*
 * Reads one ride step object: its id, order, point, title, description, poi id, photos and medias,
 * skipping unknown keys. RideStepListGsonAdapter calls it once per array element, and
 * RideGsonAdapter then sorts the resulting steps by order. The reader path is recorded before any
 * token is consumed, so that after an error every remaining token of this step can be skipped and
 * the list can carry on with the next element, holding a null for the failed one.
 */
package fr.nornetor.core.rides.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonPayload;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.common.webservices.adapters.MediaListGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.PhotoListGsonAdapter;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.rides.RideStep;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

/**
 * RideStepGsonAdapter is the class in charge of deserializing JSON data to RideStep objects.
 */
@SuppressWarnings("unused")
public class RideStepGsonAdapter extends TypeAdapter<RideStep> {

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static RideStepGsonAdapter instance = null;

    /**
     * The nested adapters are fetched once, at class initialization.
     */
    public static GeoPointCondensedGsonAdapter geoPointAdapter = GeoPointCondensedGsonAdapter.getInstance();

    public static PhotoListGsonAdapter photoListAdapter = PhotoListGsonAdapter.getInstance();
    public static MediaListGsonAdapter mediaListAdapter = MediaListGsonAdapter.getInstance();

    public static RideStepGsonAdapter getInstance() {
        if (instance == null) {
            instance = new RideStepGsonAdapter();
        }

        return instance;
    }

    /**
     * @param in a JsonReader on a ride step
     * @return a ride step, or null if the value is null or cannot be read.
     */
    @Override
    public RideStep read(JsonReader in) throws IOException {
        // Captured before peek, for example "$.steps[2]". Every token inside this step then has a
        // path starting with "$.steps[2].", and the catch block relies on that prefix.
        String path = in.getPath();
        try {
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            RideStep rideStep = new RideStep();

            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "id":
                        rideStep.id = GsonAdapterUtils.getLong(in);
                        break;
                    case "order":
                        rideStep.order = GsonAdapterUtils.getInt(in);
                        break;
                    case "geo_point": {
                        GeoPointCondensedGsonPayload geoPoint = geoPointAdapter.read(in);

                        if (geoPoint != null) {
                            rideStep.geoPoint = new GeoPoint(geoPoint.latitude, geoPoint.longitude);
                        }
                        break;
                    }
                    case "title":
                        rideStep.title = GsonAdapterUtils.getString(in);
                        break;
                    case "description":
                        rideStep.description = GsonAdapterUtils.getString(in);
                        break;
                    case "poiId":
                        rideStep.poiId = GsonAdapterUtils.getInt(in);
                        break;
                    case "photos":
                        rideStep.photos = photoListAdapter.read(in);
                        break;
                    case "medias":
                        rideStep.medias = mediaListAdapter.read(in);
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();

            return rideStep;
        } catch (Exception e) {
            // Reported and not rethrown, so the list adapter receives null for this step.
            ExceptionsHandler.handle(e);

            // Skips whatever is left of this step, so the reader ends just after it.
            while (in.getPath().startsWith(path + ".")) {
                // END_OBJECT closes either a nested object or the step itself, and END_ARRAY
                // closes a nested array left open by the error. Once the step's own endObject is
                // consumed, the path moves on to "$.steps[3]" and the loop stops. If the failure
                // happened before beginObject, the path never gains the prefix and nothing is
                // skipped.
                JsonToken token = in.peek();
                if (token == JsonToken.END_OBJECT) {
                    in.endObject();
                } else if (token == JsonToken.END_ARRAY) {
                    in.endArray();
                } else {
                    in.skipValue();
                }
            }
        }

        // Reached only after an exception has been handled.
        return null;
    }

    /**
     * @param out a JsonWriter
     * @param rideStep a RideStep.
     * @throws IOException always, as writing is not implemented.
     */
    @Override
    public void write(JsonWriter out, RideStep rideStep) throws IOException {
        throw new IOException("Not implemented yet !");
    }
}
