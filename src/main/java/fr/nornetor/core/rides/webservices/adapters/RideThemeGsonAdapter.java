package fr.nornetor.core.rides.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.rides.RideTheme;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

/**
 * RideThemeGsonAdapter is the class in charge of deserializing JSON data to RideTheme objects.
 */
@SuppressWarnings("unused")
public class RideThemeGsonAdapter extends TypeAdapter<RideTheme> {

    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    public static RideThemeGsonAdapter instance = null;

    public static RideThemeGsonAdapter getInstance() {
        if (instance == null) {
            instance = new RideThemeGsonAdapter();
        }

        return instance;
    }

    /**
     * @param in a JsonReader on a ride theme
     * @return a ride theme, or null if the value is null or cannot be read.
     */
    @Override
    public RideTheme read(JsonReader in) throws IOException {
        // Reads one theme. Keys may come in any order, and a missing key leaves the RideTheme
        // default.
        try {
            // Skipping the null token leaves the reader on the next value for the caller.
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            RideTheme rideTheme = new RideTheme();

            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "id":
                        rideTheme.id = GsonAdapterUtils.getLong(in);
                        break;
                    // parent is kept as a string and is not resolved into an id or a theme object.
                    case "parent":
                        rideTheme.parent = GsonAdapterUtils.getString(in);
                        break;
                    case "title":
                        rideTheme.title = GsonAdapterUtils.getString(in);
                        break;
                    case "description":
                        rideTheme.description = GsonAdapterUtils.getString(in);
                        break;
                    // Unknown keys are skipped, so new server fields do not break parsing.
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();

            return rideTheme;
        } catch (Exception e) {
            // Any failure is reported to ExceptionsHandler, and the theme comes back as null.
            ExceptionsHandler.handle(e);
        }

        return null;
    }

    /**
     * @param out a JsonWriter
     * @param rideTheme a RideTheme.
     * @throws IOException always, as writing is not implemented.
     */
    @Override
    public void write(JsonWriter out, RideTheme rideTheme) throws IOException {
        throw new IOException("Not implemented yet !");
    }
}
