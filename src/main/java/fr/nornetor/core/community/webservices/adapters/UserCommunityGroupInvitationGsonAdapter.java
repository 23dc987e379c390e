/*
 * Reads a group invitation object from JSON and keeps only its code value, skipping every other
 * key. A JSON null gives a null result, and any exception is handed to ExceptionsHandler with null
 * returned.
 */
package fr.nornetor.core.community.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.community.UserCommunityGroupInvitation;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserCommunityGroupInvitationGsonAdapter extends TypeAdapter<UserCommunityGroupInvitation>
{
    /**
     * Single shared adapter, created on the first getInstance call and reused afterwards.
     */
    public static UserCommunityGroupInvitationGsonAdapter instance = null;

    public static UserCommunityGroupInvitationGsonAdapter getInstance()
    {
        if (instance == null)
            instance = new UserCommunityGroupInvitationGsonAdapter();
        return instance;
    }

    @Override
    public UserCommunityGroupInvitation read(JsonReader in) throws IOException
    {
        try
        {
            // The null token is consumed before returning so that the enclosing reader stays
            // aligned with the stream.
            if (in.peek() == JsonToken.NULL)
            {
                in.skipValue();
                return null;
            }
            else
            {
                UserCommunityGroupInvitation data = new UserCommunityGroupInvitation();
                in.beginObject();
                while (in.hasNext())
                {
                    switch (in.nextName())
                    {
                        // Only code is read. An object without it still yields an invitation, with
                        // code left at its starting value.
                        case "code":
                            data.code = GsonAdapterUtils.getString(in);
                            break;
                        default:
                            // Every other key is skipped as a whole value, so nested content
                            // cannot derail the name loop.
                            in.skipValue();
                    }
                }
                in.endObject();

                return data;
            }
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    @Override
    public void write(JsonWriter out, UserCommunityGroupInvitation value) throws IOException
    {
    }
}
