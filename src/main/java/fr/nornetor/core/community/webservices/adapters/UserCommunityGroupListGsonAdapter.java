/*
 * Reads a JSON array of user group memberships into a UserCommunityGroupList. Each object element
 * is parsed by the shared UserCommunityGroupGsonAdapter, and elements it returns as null are not
 * added. The list therefore holds only records that have both a type and a group. A top-level JSON
 * null returns null, an empty array returns an empty list, and any exception goes to
 * ExceptionsHandler with null returned. Writing is refused.
 */
package fr.nornetor.core.community.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.community.UserCommunityGroup;
import fr.nornetor.core.community.UserCommunityGroupList;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserCommunityGroupListGsonAdapter extends TypeAdapter<UserCommunityGroupList>
{
    public static UserCommunityGroupListGsonAdapter instance = null;

    /**
     * Element adapter fetched once when the class loads; every array item goes through it.
     */
    public static UserCommunityGroupGsonAdapter userCommunityGroupAdapter = UserCommunityGroupGsonAdapter.getInstance();

    /**
     * Private constructor, so instances come only from getInstance.
     */
    private UserCommunityGroupListGsonAdapter()
    {
    }

    public static UserCommunityGroupListGsonAdapter getInstance()
    {
        if (instance == null)
            instance = new UserCommunityGroupListGsonAdapter();
        return instance;
    }

    @Override
    public UserCommunityGroupList read(final JsonReader in) throws IOException
    {
        try
        {
            // If null is returned
            if (in.peek() == JsonToken.NULL)
            {
                in.skipValue();
                return null;
            }
            else
            {
                UserCommunityGroupList list = new UserCommunityGroupList();

                in.beginArray();
                while (in.hasNext())
                {
                    // An element that is not an object is skipped, so the loop moves on.
                    JsonToken token = in.peek();
                    // Null elements are let through because the element adapter consumes them and
                    // returns null, which is then left out. Example: for [1, null, {...}], 1 is
                    // skipped, null is read and dropped, and the object is added if valid.
                    if (token != JsonToken.BEGIN_OBJECT && token != JsonToken.NULL)
                    {
                        in.skipValue();
                        continue;
                    }
                    UserCommunityGroup routeEvent = userCommunityGroupAdapter.read(in);
                    // Null comes from null elements, records missing type or group, and element
                    // parse failures; none of these is added.
                    if (routeEvent != null)
                        list.add(routeEvent);
                }
                // Closing the array leaves the reader after it, ready for the caller's next token.
                in.endArray();

                return list;
            }
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    @Override
    public void write(final JsonWriter out, final UserCommunityGroupList models) throws IOException
    {
        throw new IOException("Should not write CommunityGroupChallengeRankList to json");
    }
}
