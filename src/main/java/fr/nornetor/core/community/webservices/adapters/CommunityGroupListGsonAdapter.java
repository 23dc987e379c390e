package fr.nornetor.core.community.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupList;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

/**
 * Parses a JSON array of groups. Entries that read as null are left out.
 */
public class CommunityGroupListGsonAdapter extends TypeAdapter<CommunityGroupList> {

    public static CommunityGroupListGsonAdapter instance = null;
    /**
     * Obtained once during class initialization and reused for every element.
     */
    public static CommunityGroupGsonAdapter communityGroupAdapter = CommunityGroupGsonAdapter.getInstance();

    private CommunityGroupListGsonAdapter() {
    }

    public static CommunityGroupListGsonAdapter getInstance() {
        if ( instance == null ) {
            instance = new CommunityGroupListGsonAdapter();
        }
        return instance;
    }

    @Override
    public CommunityGroupList read(final JsonReader in) throws IOException {
        try {

            // return null if the input is null
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            // init
            CommunityGroupList groupList = new CommunityGroupList();

            // Anything other than an array or null throws here, is handled below, and the whole
            // list becomes null.
            in.beginArray();

            while (in.hasNext()) {

                // an entry that is not an object is skipped
                JsonToken token = in.peek();
                if (token != JsonToken.BEGIN_OBJECT && token != JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }

                // read object
                CommunityGroup group = communityGroupAdapter.read(in);
                // JSON nulls and groups rejected for a missing type are skipped, so the list can
                // be shorter than the array.
                if ( group != null) {
                    groupList.add(group);
                }
            }
            in.endArray();

            return groupList;
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, CommunityGroupList models) throws IOException {
        throw new IOException("Should not write CommunityGroupChallengeRankList to json");
    }
}
