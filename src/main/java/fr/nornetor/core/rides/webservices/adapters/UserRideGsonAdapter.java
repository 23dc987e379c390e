/*
 * Converts UserRide objects to and from JSON for Gson using the streaming API. write emits an
 * object holding only the ride identifier under "ride_id". read fills a fresh UserRide from the
 * "ride" key and skips every other key. Neither direction throws: exceptions go to
 * ExceptionsHandler, and read then returns null.
 */
package fr.nornetor.core.rides.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.rides.UserRide;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserRideGsonAdapter extends TypeAdapter<UserRide> {

    public static UserRideGsonAdapter instance;

    /**
     * Creates the shared adapter on the first call and returns that same instance afterwards.
     */
    public static UserRideGsonAdapter getInstance() {
        if(instance==null) instance = new UserRideGsonAdapter();
        return instance;
    }

    @Override
    public void write(JsonWriter out, UserRide value) throws IOException {
        try {

            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            out.name("ride_id").value(value.idRide);
            out.endObject();

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @Override
    public UserRide read(JsonReader in) throws IOException {
        try {
            // Peeking first lets a JSON null be consumed and mapped to null before any object
            // parsing starts.
            JsonToken nextToken = in.peek();
            if (nextToken == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            UserRide ride = new UserRide();

            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "ride":
                        ride.idRide = GsonAdapterUtils.getLong(in);
                        break;
                    // Unknown keys are skipped, so extra fields in the payload do not stop
                    // parsing.
                    default:
                        in.skipValue();
                        break;

                }
            }
            in.endObject();

            return ride;
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            return null;
        }
    }
}
