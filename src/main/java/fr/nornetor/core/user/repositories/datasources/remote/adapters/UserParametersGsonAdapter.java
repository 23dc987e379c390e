/*
 * Converts UserParameters (riding profile, bike type, average speed, e-bike flag and language) to
 * and from JSON. The profile travels as a string parsed with the enum's valueOf. The bike type is
 * translated in both directions by ItineraryBikeTypePayloadUtils. The language key is optional on
 * both sides. read returns null on any failure, while write reports a failure and writes nothing
 * further. The shared adapter comes from getInstance.
 */
package fr.nornetor.core.user.repositories.datasources.remote.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.itinerary.ItineraryBikeProfile;
import fr.nornetor.core.itinerary.repositories.datasources.remote.adapters.ItineraryBikeTypePayloadUtils;
import fr.nornetor.core.user.UserParameters;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Strings;

import java.io.IOException;

public class UserParametersGsonAdapter extends TypeAdapter<UserParameters> {

    // ================================================================================================
    // Attributes

    public static UserParametersGsonAdapter instance;

    // ================================================================================================
    // Singleton Accessor

    public static UserParametersGsonAdapter getInstance() {
        // Built on the first call and reused afterwards.
        if (instance == null) {
            instance = new UserParametersGsonAdapter();
        }
        return instance;
    }

    // ================================================================================================
    // Read / Write

    @Override
    public UserParameters read(JsonReader in) throws IOException {
        try {

            // A JSON null maps to a null UserParameters.
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            // Keys that are not present keep the values the UserParameters constructor gives them.
            UserParameters user_parameters = new UserParameters();

            in.beginObject();

            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "profile":
                        // valueOf needs the exact constant name. A string that matches no
                        // ItineraryBikeProfile constant throws, and the catch below turns that
                        // into a null result for the whole object.
                        user_parameters.profile = ItineraryBikeProfile.valueOf(GsonAdapterUtils.getString(in));
                        break;
                    case "bike_type":
                        // The payload string is turned into a bike type by
                        // ItineraryBikeTypePayloadUtils, the same helper that write uses for the
                        // reverse step.
                        user_parameters.bikeType = ItineraryBikeTypePayloadUtils.INSTANCE.fromPayload(GsonAdapterUtils.getString(in));
                        break;
                    case "average_speed":
                        user_parameters.averageSpeed = GsonAdapterUtils.getInt(in);
                        break;
                    case "e_bike":
                        user_parameters.eBike = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "language":
                        user_parameters.language = GsonAdapterUtils.getString(in);
                        break;
                    default:
                        in.skipValue(); // Needed for unknown JSON attribute to avoid JsonSyntaxException
                        break;
                }
            }
            in.endObject();

            return user_parameters;
        } catch (Exception er) {
            // Any exception while reading, including an unknown profile name, is reported and
            // makes read return null.
            ExceptionsHandler.handle(er);
            return null;
        }
    }

    @Override
    public void write(JsonWriter out, UserParameters value) throws IOException {
        try {

            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginObject();

            // profile.toString() is written so that read's valueOf can parse it back, as long as
            // the enum's toString returns the constant name.
            out.name("profile").value(value.profile.toString());
            out.name("bike_type").value(ItineraryBikeTypePayloadUtils.INSTANCE.toPayload(value.bikeType));
            out.name("average_speed").value(value.averageSpeed);
            out.name("e_bike").value(value.eBike);
            // language is sent only when it has content. A null or empty string leaves the key
            // out, and read then keeps the constructor's value.
            if(!Strings.isNullOrEmpty(value.language)) {
                out.name("language").value(value.language);
            }

            out.endObject();

        } catch (Exception e) {
            // Errors are handed to ExceptionsHandler and not rethrown.
            ExceptionsHandler.handle(e);
        }
    }

}
