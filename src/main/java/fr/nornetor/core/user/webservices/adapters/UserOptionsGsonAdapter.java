/*
 * Maps UserOptions to and from a flat JSON object of eight boolean flags, read with
 * GsonAdapterUtils.getBoolean and written under the same keys. Output key order differs from the
 * read switch, which does not affect parsing because each key is matched by name. Unlike the User
 * adapter, a read failure is reported to ExceptionsHandler and null is returned rather than
 * thrown.
 */
package fr.nornetor.core.user.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserOptionsGsonAdapter extends TypeAdapter<UserOptions> {

    public static UserOptionsGsonAdapter instance = null;

    /**
     * Creates the shared adapter on the first call and returns it afterwards.
     */
    public static UserOptionsGsonAdapter getInstance() {
        if (instance == null)
            instance = new UserOptionsGsonAdapter();
        return instance;
    }

    @Override
    public UserOptions read(final JsonReader in) throws IOException {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            UserOptions result = new UserOptions();

            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "vocal_guide" -> result.vocalGuide = GsonAdapterUtils.getBoolean(in);
                    case "notifications" -> result.notifications = GsonAdapterUtils.getBoolean(in);
                    case "vibrations" -> result.vibrations = GsonAdapterUtils.getBoolean(in);
                    case "automatic_recalcul" -> result.automaticRecalcul = GsonAdapterUtils.getBoolean(in);
                    case "save_traces" -> result.saveTraces = GsonAdapterUtils.getBoolean(in);
                    case "activity_detection" -> result.activityDetection = GsonAdapterUtils.getBoolean(in);
                    // Two JSON keys map to fields with different names: "receive_newsletter" fills
                    // receiveNewsletters and "receive_email" fills receiveActivityEmails. Renaming
                    // either side means changing both read and write.
                    case "receive_newsletter" -> result.receiveNewsletters = GsonAdapterUtils.getBoolean(in);
                    case "receive_email" -> result.receiveActivityEmails = GsonAdapterUtils.getBoolean(in);
                    // Keys not listed here are skipped, so a payload holding only
                    // {"vibrations":true} leaves the other seven fields at their UserOptions
                    // defaults.
                    default -> in.skipValue();
                }
            }
            in.endObject();

            return result;

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            // Because this returns null instead of throwing, UserGsonAdapter stores a null options
            // field and keeps going.
            return null;
        }
    }

    @Override
    public void write(final JsonWriter out, final UserOptions model) throws IOException {
        try {
            if (model == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            out.name("vocal_guide").value(model.vocalGuide);
            out.name("notifications").value(model.notifications);
            out.name("vibrations").value(model.vibrations);
            out.name("automatic_recalcul").value(model.automaticRecalcul);
            out.name("save_traces").value(model.saveTraces);
            out.name("activity_detection").value(model.activityDetection);
            out.name("receive_email").value(model.receiveActivityEmails);
            out.name("receive_newsletter").value(model.receiveNewsletters);

            out.endObject();

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }
}
