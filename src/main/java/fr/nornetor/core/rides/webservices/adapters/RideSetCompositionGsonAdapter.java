/*
 * Reads one ride-set composition object: the ride id, its order in each direction, the previous
 * and next neighbours in each direction as strings, and a priority. Unknown keys are skipped, and
 * a JSON null gives null. On an exception the error is reported, the rest of an opened object is
 * skipped and null is returned. RideSetCompositionListGsonAdapter calls it once per array element,
 * and RideSetGsonAdapter later fills rideSetId, which is not read here.
 */
package fr.nornetor.core.rides.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.itinerary.ItineraryPriority;
import fr.nornetor.core.rides.RideSetComposition;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

/**
 * RideSetCompositionGsonAdapter is the class in charge of deserializing JSON data to RideSetComposition objects.
 */
@SuppressWarnings("unused")
public class RideSetCompositionGsonAdapter extends TypeAdapter<RideSetComposition> {

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static RideSetCompositionGsonAdapter instance = null;

    public static RideSetCompositionGsonAdapter getInstance() {
        if (instance == null) {
            instance = new RideSetCompositionGsonAdapter();
        }

        return instance;
    }

    /**
     * @param in a JsonReader on a ride set composition
     * @return a ride set composition, or null if the value is null or cannot be read.
     */
    @Override
    public RideSetComposition read(JsonReader in) throws IOException {
        // Set once beginObject has succeeded, so the catch block only drains when it is inside
        // this object.
        boolean objectStarted = false;
        try {
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            RideSetComposition rideSetComposition = new RideSetComposition();

            in.beginObject();
            objectStarted = true;
            while (in.hasNext()) {
                // Keys may come in any order. The default case skips each unknown value so the
                // reader stays aligned on names.
                switch (in.nextName()) {
                    case "ride_id":
                        rideSetComposition.rideId = GsonAdapterUtils.getLong(in);
                        break;
                    case "order_atob":
                        rideSetComposition.orderAtob = GsonAdapterUtils.getInt(in);
                        break;
                    case "order_btoa":
                        rideSetComposition.orderBtoa = GsonAdapterUtils.getInt(in);
                        break;
                    case "ride_atob_next":
                        rideSetComposition.rideAtobNext = GsonAdapterUtils.getString(in);
                        break;
                    case "ride_btoa_next":
                        rideSetComposition.rideBtoaNext = GsonAdapterUtils.getString(in);
                        break;
                    case "ride_atob_previous":
                        rideSetComposition.rideAtobPrevious = GsonAdapterUtils.getString(in);
                        break;
                    case "ride_btoa_previous":
                        rideSetComposition.rideBtoaPrevious = GsonAdapterUtils.getString(in);
                        break;
                    case "priority":
                        // MAIN is the fallback priority passed to getEnum.
                        rideSetComposition.priority = GsonAdapterUtils.getEnum(in, ItineraryPriority.class, ItineraryPriority.MAIN);
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();

            return rideSetComposition;
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            // This draining is not wrapped in its own try. An IOException raised while skipping
            // therefore leaves read through its declared throws clause instead of ending in a null
            // return.
            if (objectStarted) {
                while (in.hasNext()) {
                    in.skipValue();
                }
                in.endObject();
            }
        }

        // Reached only after an exception has been handled.
        return null;
    }

    /**
     * @param out a JsonWriter
     * @param rideSetComposition a RideSetComposition.
     * @throws IOException always, as writing is not implemented.
     */
    @Override
    public void write(JsonWriter out, RideSetComposition rideSetComposition) throws IOException {
        throw new IOException("Not implemented yet !");
    }
}
