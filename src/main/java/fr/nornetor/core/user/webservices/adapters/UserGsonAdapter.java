/*
 * Maps a User to and from a JSON object. The nested "parameters", "options" and "stats" objects
 * and the "created" date go to their own shared adapters, held in static fields. The read loop
 * fills a fresh User key by key, so fields missing from the JSON keep the defaults of new User().
 * Read wraps any failure in an IOException after reporting it; write reports a failure and returns
 * normally.
 */
package fr.nornetor.core.user.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.DateTimeGsonConverter;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.user.User;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserGsonAdapter extends TypeAdapter<User> {

    public static UserGsonAdapter instance = null;

    /**
     * These are resolved once, when this class initializes, so every User read or write reuses the
     * same nested adapter objects.
     */
    public static UserOptionsGsonAdapter userOptionsGsonAdapter = UserOptionsGsonAdapter.getInstance();
    public static UserParametersGsonAdapter userParametersGsonAdapter = UserParametersGsonAdapter.getInstance();
    public static UserStatsGsonAdapter userStatsGsonAdapter = UserStatsGsonAdapter.getInstance();
    public static DateTimeGsonConverter dateTimeGsonAdapter = DateTimeGsonConverter.getInstance();

    public static UserGsonAdapter getInstance() {
        if (instance == null)
            instance = new UserGsonAdapter();
        return instance;
    }

    @Override
    public User read(final JsonReader in) throws IOException {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            User result = new User();

            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "id" -> result.id = GsonAdapterUtils.getString(in);
                    case "created" -> result.created = dateTimeGsonAdapter.read(in);
                    case "username" -> result.username = GsonAdapterUtils.getString(in);
                    case "first_name" -> result.firstName = GsonAdapterUtils.getString(in);
                    case "last_name" -> result.lastName = GsonAdapterUtils.getString(in);
                    case "email" -> result.email = GsonAdapterUtils.getString(in);
                    case "url" -> result.url = GsonAdapterUtils.getString(in);
                    // UserParametersGsonAdapter and UserOptionsGsonAdapter catch their own
                    // failures and return null, so a failure inside them shows up here as a null
                    // field, not as an exception.
                    case "parameters" -> result.parameters = userParametersGsonAdapter.read(in);
                    case "options" -> result.options = userOptionsGsonAdapter.read(in);
                    case "stats" -> result.stats = userStatsGsonAdapter.read(in);
                    default -> in.skipValue();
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
    public void write(final JsonWriter out, final User model) throws IOException {
        try {
            if (model == null) {
                out.nullValue();
                return;
            }

            // With null serialization off, a name followed by a null value is dropped. A User
            // whose email is null produces no "email" key. A null parameters object, written as
            // nullValue by its adapter, drops the "parameters" key too. The setting stays on the
            // writer after this method returns.
            out.setSerializeNulls(false);
            out.beginObject();
            out.name("id").value(model.id);
            out.name("username").value(model.username);
            out.name("first_name").value(model.firstName);
            out.name("last_name").value(model.lastName);
            out.name("email").value(model.email);
            out.name("url").value(model.url);
            out.name("parameters");
            userParametersGsonAdapter.write(out, model.parameters);
            out.name("options");
            userOptionsGsonAdapter.write(out, model.options);
            out.name("stats");
            userStatsGsonAdapter.write(out, model.stats);
            out.name("created");
            dateTimeGsonAdapter.write(out, model.created);
            out.endObject();

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }
}
