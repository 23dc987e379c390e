/*
 * Reads a creator value that may arrive either as a bare string or as an object, and reduces it to
 * the creator's username. A string is returned unchanged. For an object, only its "username"
 * member is kept and every other member is skipped. The adapter only reads: write always throws.
 */
package fr.nornetor.core.user.repositories.datasources.remote.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserCreatorGsonAdapter extends TypeAdapter<String> {

    // ================================================================================================
    // Attributes

    public static UserCreatorGsonAdapter instance;

    // ================================================================================================
    // Singleton Accessor

    public static UserCreatorGsonAdapter getInstance() {
        if (instance == null) {
            instance = new UserCreatorGsonAdapter();
        }
        return instance;
    }

    // ================================================================================================
    // Read / Write

    @Override
    public String read(JsonReader in) throws IOException {
        try {

            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }
            // A plain JSON string is taken as the username itself, for example "creator": "rider"
            // gives "rider".
            if(in.peek() == JsonToken.STRING){
                return GsonAdapterUtils.getString(in);
            }
            // A reader positioned on a property name is read through the same string helper.
            if(in.peek() == JsonToken.NAME){
                return GsonAdapterUtils.getString(in);
            }

            // An object such as {"id": 3, "username": "rider"} yields "rider". An object without a
            // "username" key yields null.
            if(in.peek() == JsonToken.BEGIN_OBJECT) {
                in.beginObject();

                String username = null;

                while (in.hasNext()) {
                    switch (in.nextName()) {
                        case "username":
                            username = GsonAdapterUtils.getString(in);
                            break;
                        default:
                            in.skipValue(); // Needed for unknown JSON attribute to avoid JsonSyntaxException
                            break;
                    }
                }
                in.endObject();

                return username;
            }
        } catch (Exception er) {
            // Any exception while reading is reported and turned into a null username instead of
            // being propagated.
            ExceptionsHandler.handle(er);
            return null;
        }
        // Any other token, such as a number, a boolean or an array, also gives null.
        return null;
    }

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        // Serialising through this adapter always fails with an IOException.
        throw new IOException("Should not write UserCreatorGsonAdapter");
    }

}
