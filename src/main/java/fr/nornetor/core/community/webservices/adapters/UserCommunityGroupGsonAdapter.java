/*
 * Parses one JSON object describing a user's membership in a community group into a
 * UserCommunityGroup. Scalar keys go through GsonAdapterUtils, while the nested group and stats
 * objects go to CommunityGroupGsonAdapter and UserCommunityGroupStatsGsonAdapter. After the object
 * is consumed, a record without a type or a group is dropped by returning null.
 * UserCommunityGroupListGsonAdapter relies on that null to leave such entries out of its list.
 * Errors go to ExceptionsHandler and give null, and writing always throws.
 */
package fr.nornetor.core.community.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.community.CommunityGroupJoinType;
import fr.nornetor.core.community.UserCommunityGroup;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserCommunityGroupGsonAdapter extends TypeAdapter<UserCommunityGroup>
{
    public static UserCommunityGroupGsonAdapter instance = null;

    /**
     * Shared delegates for the nested group and stats objects, obtained during class
     * initialisation before any read.
     */
    public static CommunityGroupGsonAdapter communityGroupGsonAdapter = CommunityGroupGsonAdapter.getInstance();
    public static UserCommunityGroupStatsGsonAdapter userCommunityGroupStatsGsonAdapter = UserCommunityGroupStatsGsonAdapter.getInstance();

    public static UserCommunityGroupGsonAdapter getInstance()
    {
        if (instance == null)
            instance = new UserCommunityGroupGsonAdapter();
        return instance;
    }

    @Override
    public UserCommunityGroup read(final JsonReader in) throws IOException
    {
        try
        {
            if (in.peek() == JsonToken.NULL)
            {
                in.skipValue();
                return null;
            }
            else
            {
                UserCommunityGroup data = new UserCommunityGroup();
                in.beginObject();
                while (in.hasNext())
                {
                    switch (in.nextName())
                    {
                        case "join_date":
                            // join_date is kept as a raw string, while last_activity_date goes
                            // through the date-time helper.
                            data.joinDate = GsonAdapterUtils.getString(in);
                            break;
                        case "last_activity_date":
                            data.lastActivityDate = GsonAdapterUtils.getDateTime(in);
                            break;
                        case "type":
                            // null is passed as the fallback to getEnum. If type ends up null, the
                            // check after the loop rejects the whole record.
                            data.type = GsonAdapterUtils.getEnum(in, CommunityGroupJoinType.class, null);
                            break;
                        case "group":
                            data.group = communityGroupGsonAdapter.read(in);
                            break;
                        case "stats":
                            data.stats = userCommunityGroupStatsGsonAdapter.read(in);
                            break;
                        case "automatic_challenge":
                            // The JSON key automatic_challenge fills automaticallyJoinChallenges.
                            data.automaticallyJoinChallenges = GsonAdapterUtils.getBoolean(in);
                            break;
                        default:
                            in.skipValue();
                    }
                }
                in.endObject();

                // This check runs only after endObject, so the reader is fully past the object
                // even when the record is rejected. For example, an object with type and stats but
                // no group returns null.
                if (data.type == null || data.group == null) // Required fields
                    return null;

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
    public void write(final JsonWriter out, final UserCommunityGroup model) throws IOException
    {
        // Serialising is not supported; any write attempt fails with this IOException.
        throw new IOException("Should not write UserCommunityGroup to json");
    }
}
