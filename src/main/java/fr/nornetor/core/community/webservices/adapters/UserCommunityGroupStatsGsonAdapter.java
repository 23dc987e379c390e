/*
 * Reads the statistics object of a user's group membership into UserCommunityGroupStats.
 * itineraries is read as an int, and distance, reports, reviews, duration and traces as longs, all
 * through GsonAdapterUtils; other keys are skipped. UserCommunityGroupGsonAdapter calls it for the
 * nested stats value. A JSON null gives null, failures are reported to ExceptionsHandler and give
 * null, and writing always throws.
 */
package fr.nornetor.core.community.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.community.UserCommunityGroupStats;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserCommunityGroupStatsGsonAdapter extends TypeAdapter<UserCommunityGroupStats>
{
    /**
     * Single shared adapter, created on the first getInstance call.
     */
    public static UserCommunityGroupStatsGsonAdapter instance = null;

    public static UserCommunityGroupStatsGsonAdapter getInstance()
    {
        if (instance == null)
            instance = new UserCommunityGroupStatsGsonAdapter();
        return instance;
    }

    @Override
    public UserCommunityGroupStats read(final JsonReader in) throws IOException
    {
        try
        {
            // The null token is consumed with skipValue so the caller's reader moves past it.
            if (in.peek() == JsonToken.NULL)
            {
                in.skipValue();
                return null;
            }
            else
            {
                UserCommunityGroupStats data = new UserCommunityGroupStats();
                in.beginObject();
                while (in.hasNext())
                {
                    // Keys are matched by name in any order. A missing key leaves that counter at
                    // the value the new stats object starts with, and a repeated key overwrites
                    // the earlier value.
                    switch (in.nextName()) {
                        case "itineraries":
                            data.itineraries = GsonAdapterUtils.getInt(in);
                            break;
                        case "distance":
                            data.distance = GsonAdapterUtils.getLong(in);
                            break;
                        case "reports":
                            data.reports = GsonAdapterUtils.getLong(in);
                            break;
                        case "reviews":
                            data.reviews = GsonAdapterUtils.getLong(in);
                            break;
                        case "duration":
                            data.duration = GsonAdapterUtils.getLong(in);
                            break;
                        case "traces":
                            data.traces = GsonAdapterUtils.getLong(in);
                            break;
                        default:
                            // Unknown keys are skipped as whole values, nested objects included,
                            // keeping the loop on the next name.
                            in.skipValue();
                    }
                }
                in.endObject();

                return data;
            }
        }
        catch (Exception e)
        {
            // Errors are reported here, and the caller receives null for the stats instead of an
            // exception from this method.
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    @Override
    public void write(final JsonWriter out, final UserCommunityGroupStats model) throws IOException
    {
        // Serialising is not supported; any write attempt fails with this IOException.
        throw new IOException("Should not write CommunityGroup to json");
    }
}
