/*
 * Reads a creator field that may arrive as a bare string or as an object, and reduces it to a
 * username string. Writing is refused: write always throws an IOException. On any read failure the
 * exception goes to ExceptionsHandler and null is returned instead of an error.
 */
package fr.nornetor.core.user.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserCreatorGsonAdapter extends TypeAdapter<String> {

    public static UserCreatorGsonAdapter instance = null;

    public static UserCreatorGsonAdapter getInstance() {
        if (instance == null)
            instance = new UserCreatorGsonAdapter();
        return instance;
    }

    @Override
    public String read(final JsonReader in) throws IOException {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            // For example "creator": "rider1" returns rider1 directly, while
            // {"username":"rider1","id":3} goes through the object branch below.
            if (in.peek() == JsonToken.STRING) {
                return GsonAdapterUtils.getString(in);
            }

            if (in.peek() == JsonToken.NAME) {
                return GsonAdapterUtils.getString(in);
            }

            if (in.peek() == JsonToken.BEGIN_OBJECT) {
                String username = null;

                in.beginObject();
                while (in.hasNext()) {
                    switch (in.nextName()) {
                        case "username" -> username = GsonAdapterUtils.getString(in);
                        default -> in.skipValue();
                    }

                }
                in.endObject();

                // Stays null when the object has no "username" key. A JSON number, array or
                // boolean also ends as null through the final return.
                return username;
            }

            return null;

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    @Override
    public void write(final JsonWriter out, final String model) throws IOException {
        throw new IOException("Should not write UserCreatorGsonAdapter");
    }
}
