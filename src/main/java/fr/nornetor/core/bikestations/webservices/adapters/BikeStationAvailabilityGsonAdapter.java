/*
 * Reads a BikeStationAvailability from a JSON object with Gson's streaming reader, copying the
 * members it knows and skipping every other member. A JSON null gives null. On an exception, the
 * error goes to ExceptionsHandler, any members left in an opened object are skipped, the object is
 * closed, and null is returned. One shared instance comes from getInstance, and write refuses to
 * serialize.
 */
package fr.nornetor.core.bikestations.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.BikeStationAvailability;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class BikeStationAvailabilityGsonAdapter extends TypeAdapter<BikeStationAvailability> {

    /**
     * Creates the adapter on the first call and returns that same object afterwards; read keeps
     * all its state in local variables, so one instance serves every read.
     */
    public static BikeStationAvailabilityGsonAdapter getInstance() {
        if (instance == null) {
            instance = new BikeStationAvailabilityGsonAdapter();
        }
        return instance;
    }

    @Override
    public BikeStationAvailability read(JsonReader in) throws IOException {
        boolean insideObject = false;
        try {
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            BikeStationAvailability ba = new BikeStationAvailability();
            in.beginObject();
            insideObject = true;
            // Members may come in any order, and absent ones keep the value the constructor set;
            // for example {"id":7,"extra":[1,2],"capacity":20} sets id to 7 and capacity to 20 and
            // skips the whole array.
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "id":
                        ba.id = GsonAdapterUtils.getLong(in);
                        break;
                    case "capacity":
                        ba.capacity = GsonAdapterUtils.getInt(in);
                        break;
                    case "availableBikes":
                        ba.availableBikes = GsonAdapterUtils.getInt(in);
                        break;
                    case "availablePlaces":
                        ba.availablePlaces = GsonAdapterUtils.getInt(in);
                        break;
                    case "status":
                        // CLOSED is passed to getEnum as the default argument for the status
                        // member.
                        ba.status = GsonAdapterUtils.getEnum(in, BikeStation.Status.class, BikeStation.Status.CLOSED);
                        break;
                    case "updated":
                        ba.updated = GsonAdapterUtils.getDateTime(in);
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return ba;
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            // Only after beginObject has succeeded is there an open object to drain; a failure on
            // the first token leaves nothing to skip.
            if (insideObject) {
                // Skip the rest of the object so the reader ends after it.
                while (in.hasNext()) {
                    in.skipValue();
                }
                in.endObject();
            }
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, BikeStationAvailability model) throws IOException {
        throw new IOException("Should not write BikeStationAvailability to json");
    }

    public static BikeStationAvailabilityGsonAdapter instance;

}
