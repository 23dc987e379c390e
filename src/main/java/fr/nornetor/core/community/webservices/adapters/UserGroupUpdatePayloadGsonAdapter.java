/*
 * Serialises the request body for updating a user's group settings. A null payload becomes JSON
 * null, and any other payload becomes an object with one key, automatic_challenge, taken from the
 * model field of the same name. Reading is refused with an IOException, so the adapter only
 * writes. Any exception during writing is reported to ExceptionsHandler and not rethrown.
 */
package fr.nornetor.core.community.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.community.webservices.payloads.UserGroupUpdatePayload;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserGroupUpdatePayloadGsonAdapter extends TypeAdapter<UserGroupUpdatePayload>
{
    /**
     * Single shared adapter, created on the first getInstance call.
     */
    public static UserGroupUpdatePayloadGsonAdapter instance = null;

    public static UserGroupUpdatePayloadGsonAdapter getInstance()
    {
        if (instance == null)
            instance = new UserGroupUpdatePayloadGsonAdapter();
        return instance;
    }

    @Override
    public UserGroupUpdatePayload read(final JsonReader in) throws IOException
    {
        throw new IOException("Should not read UserGroupUpdatePayload to json");
    }

    @Override
    public void write(final JsonWriter out, final UserGroupUpdatePayload model) throws IOException
    {
        try
        {
            // If the model is null
            if (model == null)
            {
                // Writing nullValue keeps the output well-formed JSON when there is no payload.
                out.nullValue();
            }
            else
            {
                out.beginObject();
                // Only this one setting is written, so the request body carries no other group
                // fields.
                out.name("automatic_challenge").value(model.automatic_challenge);
                out.endObject();
            }
        }
        catch (Exception e)
        {
            // Failures are reported but not rethrown, so the caller's write returns normally.
            ExceptionsHandler.handle(e);
        }
    }
}
