/*
 * Maps UserParameters to and from a JSON object holding the profile, bike type, average speed,
 * e-bike flag and language. The bike type travels as a payload string and is converted with
 * ItineraryBikeTypePayloadUtils in both directions. Read failures are reported and turn into a
 * null result; write failures are reported and not rethrown.
 */
package fr.nornetor.core.user.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.itinerary.webservices.utils.ItineraryBikeTypePayloadUtils;
import fr.nornetor.core.user.UserParameters;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Strings;

import java.io.IOException;

public class UserParametersGsonAdapter extends TypeAdapter<UserParameters> {

    public static UserParametersGsonAdapter instance = null;

    public static UserParametersGsonAdapter getInstance() {
        if (instance == null)
            instance = new UserParametersGsonAdapter();
        return instance;
    }

    @Override
    public UserParameters read(final JsonReader in) throws IOException {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            UserParameters result = new UserParameters();

            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "profile" -> result.profile = GsonAdapterUtils.getString(in);
                    // The string is read first and then passed to fromPayload, so whatever that
                    // helper returns for an unknown or null string becomes bikeType.
                    case "bike_type" -> result.bikeType = ItineraryBikeTypePayloadUtils.fromPayload(GsonAdapterUtils.getString(in));
                    case "average_speed" -> result.averageSpeed = GsonAdapterUtils.getInt(in);
                    case "e_bike" -> result.eBike = GsonAdapterUtils.getBoolean(in);
                    case "language" -> result.language = GsonAdapterUtils.getString(in);
                    // Only these five keys are recognized; anything else is skipped without being
                    // stored.
                    default -> in.skipValue();
                }
            }
            in.endObject();

            return result;

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    @Override
    public void write(final JsonWriter out, final UserParameters model) throws IOException {
        try {
            if (model == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            out.name("profile").value(model.profile);
            out.name("bike_type").value(ItineraryBikeTypePayloadUtils.toPayload(model.bikeType));
            out.name("average_speed").value(model.averageSpeed);
            out.name("e_bike").value(model.eBike);
            // Language is written only when it is neither null nor empty. An empty string produces
            // no "language" key, and reading that JSON back leaves language at the UserParameters
            // default.
            if (!Strings.isNullOrEmpty(model.language)) {
                out.name("language").value(model.language);
            }
            out.endObject();

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }
}
