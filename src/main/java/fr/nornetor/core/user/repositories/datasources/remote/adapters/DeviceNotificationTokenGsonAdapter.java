/*
 * Converts a DeviceNotificationToken to and from a JSON object with the string fields "token" and
 * "device_model" for Gson. One shared adapter is handed out by getInstance. read fills a fresh
 * token from the stream, and write emits the same two keys, so a token that has been written can
 * be read back.
 */
package fr.nornetor.core.user.repositories.datasources.remote.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.user.DeviceNotificationToken;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class DeviceNotificationTokenGsonAdapter extends TypeAdapter<DeviceNotificationToken> {

    // ================================================================================================
    // Attributes

    public static DeviceNotificationTokenGsonAdapter instance;

    // ================================================================================================
    // Singleton Accessor

    public static DeviceNotificationTokenGsonAdapter getInstance() {
        // The adapter is built on the first call, and that same object is returned on every later
        // call.
        if (instance == null) {
            instance = new DeviceNotificationTokenGsonAdapter();
        }
        return instance;
    }

    // ================================================================================================
    // Read / Write

    @Override
    public DeviceNotificationToken read(JsonReader in) throws IOException {
        try {

            // A JSON null is consumed and mapped to a null token rather than to an empty object.
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            DeviceNotificationToken token = new DeviceNotificationToken();

            // Keys may come in any order and each one overwrites its field, so a duplicated
            // "token" key keeps the last value. A missing key leaves its field as the
            // DeviceNotificationToken constructor set it.
            in.beginObject();

            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "token":
                        token.token = GsonAdapterUtils.getString(in);
                        break;
                    case "device_model":
                        token.deviceModel = GsonAdapterUtils.getString(in);
                        break;
                    default:
                        in.skipValue(); // Needed for unknown JSON attribute to avoid JsonSyntaxException
                        break;
                }
            }
            in.endObject();

            return token;
        } catch (Exception er) {
            // Any parse error is reported here and rethrown as an IOException, so a malformed
            // token does not leave the reader inside the object.
            ExceptionsHandler.handle(er);
            throw new IOException(er);
        }
    }

    @Override
    public void write(JsonWriter out, DeviceNotificationToken value) throws IOException {
        try {

            // A null token is written as JSON null, which mirrors the null check in read.
            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginObject();

            out.name("token").value(value.token);
            out.name("device_model").value(value.deviceModel);

            out.endObject();

        } catch (Exception e) {
            // Unlike read, a failure here is only handed to ExceptionsHandler and is not rethrown,
            // so the caller of write receives no IOException.
            ExceptionsHandler.handle(e);
        }
    }


}
