/*
 * Serialises UserLogs into a one-key JSON object {"logs": ...} for sending. Reading is not
 * supported and always throws an IOException. The single shared adapter comes from getInstance and
 * is created on first use.
 */
package fr.nornetor.core.user.repositories.datasources.remote.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.user.UserLogs;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserLogsGsonAdapter extends TypeAdapter<UserLogs> {

    // ================================================================================================
    // Attributes

    public static UserLogsGsonAdapter instance;

    // ================================================================================================
    // Singleton Accessor

    public static UserLogsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new UserLogsGsonAdapter();
        }
        return instance;
    }

    // ================================================================================================
    // Read / Write

    @Override
    public UserLogs read(JsonReader in) throws IOException {
        throw new IOException("Should not read UserLogsGsonAdapter");
    }

    @Override
    public void write(JsonWriter out, UserLogs value) throws IOException {
        try {

            // A null UserLogs becomes JSON null instead of an empty object.
            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginObject();

            // Only the logs field is sent, under the single key "logs". Nothing else from UserLogs
            // goes out.
            out.name("logs").value(value.logs);

            out.endObject();

        } catch (Exception e) {
            // Errors are reported through ExceptionsHandler and not rethrown to the caller.
            ExceptionsHandler.handle(e);
        }
    }

}
