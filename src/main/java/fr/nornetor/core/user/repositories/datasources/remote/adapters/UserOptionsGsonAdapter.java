/*
 * Maps UserOptions, a set of eight boolean preferences, to and from a flat JSON object with
 * snake_case keys. read starts from a new UserOptions, sets only the flags present in the input
 * and skips unknown keys. write always emits all eight keys. A failure in read yields null rather
 * than a partly filled object, and a failure in write is reported and swallowed. The shared
 * adapter comes from getInstance.
 */
package fr.nornetor.core.user.repositories.datasources.remote.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserOptionsGsonAdapter extends TypeAdapter<UserOptions> {

    // ================================================================================================
    // Attributes

    public static UserOptionsGsonAdapter instance;

    // ================================================================================================
    // Singleton Accessor

    public static UserOptionsGsonAdapter getInstance() {
        // Created on the first call, then the same instance is reused.
        if (instance == null) {
            instance = new UserOptionsGsonAdapter();
        }
        return instance;
    }

    // ================================================================================================
    // Read / Write

    @Override
    public UserOptions read(JsonReader in) throws IOException {
        try {

            // A JSON null maps to a null UserOptions.
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            // Flags absent from the JSON keep whatever value UserOptions is constructed with. A
            // partial payload such as {"vibrations": false} therefore changes only vibrations.
            UserOptions user_options = new UserOptions();

            in.beginObject();

            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "vocal_guide":
                        user_options.vocalGuide = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "notifications":
                        user_options.notifications = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "vibrations":
                        user_options.vibrations = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "automatic_recalcul":
                        user_options.automaticRecalcul = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "save_traces":
                        user_options.saveTraces = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "activity_detection":
                        user_options.activityDetection = GsonAdapterUtils.getBoolean(in);
                        break;
                    // The JSON keys differ from the field names here: "receive_newsletter" fills
                    // receiveNewsletters and "receive_email" fills receiveActivityEmails.
                    case "receive_newsletter":
                        user_options.receiveNewsletters = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "receive_email":
                        user_options.receiveActivityEmails = GsonAdapterUtils.getBoolean(in);
                        break;
                    default:
                        in.skipValue(); // Needed for unknown JSON attribute to avoid JsonSyntaxException
                        break;
                }
            }
            in.endObject();

            return user_options;
        } catch (Exception er) {
            // Any exception raised while reading drops the whole object. The handler is told, and
            // null is returned instead of the partly filled options.
            ExceptionsHandler.handle(er);
            return null;
        }
    }

    @Override
    public void write(JsonWriter out, UserOptions value) throws IOException {
        try {

            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginObject();

            // All eight flags are written on every call. The two receive_* keys come in a
            // different order from read, which does not matter because JSON object members are
            // matched by name.
            out.name("vocal_guide").value(value.vocalGuide);
            out.name("notifications").value(value.notifications);
            out.name("vibrations").value(value.vibrations);
            out.name("automatic_recalcul").value(value.automaticRecalcul);
            out.name("save_traces").value(value.saveTraces);
            out.name("activity_detection").value(value.activityDetection);
            out.name("receive_email").value(value.receiveActivityEmails);
            out.name("receive_newsletter").value(value.receiveNewsletters);

            out.endObject();

        } catch (Exception e) {
            // Write errors are handed to ExceptionsHandler and not rethrown.
            ExceptionsHandler.handle(e);
        }
    }

}
