/*
 * Converts a DeviceNotificationToken to and from a JSON object with the keys "token" and
 * "device_model", both read as strings through GsonAdapterUtils. One adapter object is shared
 * through getInstance. Read and write handle failure differently: read reports the exception to
 * ExceptionsHandler and rethrows it wrapped in an IOException, while write reports it and returns
 * normally.
 */
package fr.nornetor.core.user.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.user.DeviceNotificationToken;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class DeviceNotificationTokenGsonAdapter extends TypeAdapter<DeviceNotificationToken> {

    public static DeviceNotificationTokenGsonAdapter instance = null;

    /**
     * Creates the adapter on the first call and returns that same object afterwards, as long as
     * the public field is not reassigned.
     */
    public static DeviceNotificationTokenGsonAdapter getInstance() {
        if (instance == null)
            instance = new DeviceNotificationTokenGsonAdapter();
        return instance;
    }

    @Override
    public DeviceNotificationToken read(final JsonReader in) throws IOException {
        try {
            // A JSON null is consumed so the reader moves past it, and it yields a null token
            // rather than an empty one.
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            DeviceNotificationToken result = new DeviceNotificationToken();

            in.beginObject();
            while (in.hasNext()) {
                String next = in.nextName();
                switch (next) {
                    case "token":
                        result.token = GsonAdapterUtils.getString(in);
                        break;
                    case "device_model":
                        result.deviceModel = GsonAdapterUtils.getString(in);
                        break;
                    // Unknown keys are skipped, so extra fields in the payload do not stop
                    // parsing; a repeated key keeps its last value.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();

            return result;

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            throw new IOException(e);
        }
    }

    @Override
    public void write(final JsonWriter out, final DeviceNotificationToken model) throws IOException {
        try {
            if (model == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            out.name("token").value(model.token);
            out.name("device_model").value(model.deviceModel);

            out.endObject();

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }
}
