/*
 * Reads a JSON array of trip steps into a UserTripStepList, handing each object element to the
 * shared UserTripStepGsonAdapter. A JSON null reads as null. So does any failure while reading the
 * array: it is reported to ExceptionsHandler, and the reader is not moved past the array in that
 * case.
 */
package fr.nornetor.core.usertrips.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.usertrips.UserTripStepList;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserTripStepListGsonAdapter extends TypeAdapter<UserTripStepList>
{
    public static UserTripStepListGsonAdapter instance;

    public static UserTripStepGsonAdapter userTripStepGsonAdapter = UserTripStepGsonAdapter.getInstance();

    /**
     * Private, so the adapter is obtained only through getInstance.
     */
    private UserTripStepListGsonAdapter()
    {
    }

    public static UserTripStepListGsonAdapter getInstance()
    {
        if (instance == null)
        {
            instance = new UserTripStepListGsonAdapter();
        }

        return instance;
    }

    @Override
    public UserTripStepList read(final JsonReader in) throws IOException
    {
        try
        {
            if (in.peek() == JsonToken.NULL)
            {
                in.skipValue();
                return null;
            }

            UserTripStepList userTripStepList = new UserTripStepList();

            in.beginArray();

            while (in.hasNext())
            {
                // An element that is not an object is skipped, so the loop moves on.
                JsonToken token = in.peek();
                if (token != JsonToken.BEGIN_OBJECT && token != JsonToken.NULL)
                {
                    in.skipValue();
                    continue;
                }
                // Null elements and steps that failed to parse both come back from the step
                // adapter as null, and that null is passed to add as well.
                userTripStepList.add(userTripStepGsonAdapter.read(in));
            }

            in.endArray();

            return userTripStepList;
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }

        return null;
    }

    @Override
    public void write(final JsonWriter out, final UserTripStepList models) throws IOException
    {
        throw new RuntimeException("Not implemented yet");
    }
}
