/*
 * Serializes UserLogs as a one-key JSON object under "logs". Reading is refused: read always
 * throws an IOException, so the adapter only serves outgoing payloads. Write failures go to
 * ExceptionsHandler and are not rethrown.
 */
package fr.nornetor.core.user.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.user.UserLogs;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserLogsGsonAdapter extends TypeAdapter<UserLogs> {

    public static UserLogsGsonAdapter instance = null;

    /**
     * Creates the shared adapter on the first call and returns it afterwards.
     */
    public static UserLogsGsonAdapter getInstance() {
        if (instance == null)
            instance = new UserLogsGsonAdapter();
        return instance;
    }

    @Override
    public UserLogs read(final JsonReader in) throws IOException {
        throw new IOException("Should not read UserLogsGsonAdapter");
    }

    @Override
    public void write(final JsonWriter out, final UserLogs model) throws IOException {
        try {
            if (model == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            out.name("logs").value(model.logs);
            out.endObject();

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }
}
