/*
 * Serialises the request body for joining a group. A null payload becomes JSON null, and any other
 * payload becomes an object with one key, geo_group, holding geoGroupId. Reading is refused with
 * an IOException, so the adapter only writes. Any exception during writing is reported to
 * ExceptionsHandler and not rethrown.
 */
package fr.nornetor.core.community.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.community.webservices.payloads.UserGroupJoinPayload;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserGroupJoinPayloadGsonAdapter extends TypeAdapter<UserGroupJoinPayload>
{
    /**
     * Single shared adapter, created on the first getInstance call.
     */
    public static UserGroupJoinPayloadGsonAdapter instance = null;

    public static UserGroupJoinPayloadGsonAdapter getInstance()
    {
        if (instance == null)
            instance = new UserGroupJoinPayloadGsonAdapter();
        return instance;
    }

    @Override
    public UserGroupJoinPayload read(final JsonReader in) throws IOException
    {
        throw new IOException("Should not read UserGroupJoinPayload to json");
    }

    @Override
    public void write(final JsonWriter out, final UserGroupJoinPayload model) throws IOException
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
                // The model field geoGroupId is sent under the server key geo_group.
                out.name("geo_group").value(model.geoGroupId);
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
