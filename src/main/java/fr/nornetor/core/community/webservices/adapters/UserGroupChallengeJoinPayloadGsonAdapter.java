/*
 * Serialises the request body for joining a group challenge. A null payload becomes JSON null, and
 * any other payload becomes an object with one key, challenge, holding geoGroupChallengeId.
 * Reading is refused with an IOException, so the adapter only writes. Any exception during writing
 * is reported to ExceptionsHandler and not rethrown.
 */
package fr.nornetor.core.community.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.community.webservices.payloads.UserGroupChallengeJoinPayload;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserGroupChallengeJoinPayloadGsonAdapter extends TypeAdapter<UserGroupChallengeJoinPayload>
{
    /**
     * Single shared adapter, created on the first getInstance call.
     */
    public static UserGroupChallengeJoinPayloadGsonAdapter instance = null;

    public static UserGroupChallengeJoinPayloadGsonAdapter getInstance()
    {
        if (instance == null)
            instance = new UserGroupChallengeJoinPayloadGsonAdapter();
        return instance;
    }

    @Override
    public UserGroupChallengeJoinPayload read(final JsonReader in) throws IOException
    {
        throw new IOException("Should not read UserGroupChallengeJoinPayload to json");
    }

    @Override
    public void write(final JsonWriter out, final UserGroupChallengeJoinPayload model) throws IOException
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
                // The model field geoGroupChallengeId is sent under the key challenge.
                out.name("challenge").value(model.geoGroupChallengeId);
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
