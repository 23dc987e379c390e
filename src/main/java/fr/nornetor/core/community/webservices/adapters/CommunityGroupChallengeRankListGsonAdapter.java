/*
 * Reads a JSON array of ranking entries into a CommunityGroupChallengeRankList, reading each
 * object with the rank adapter. Unlike the challenge list, every array entry produces exactly one
 * item. Non-object values and JSON nulls become null items, so positions in the list match
 * positions in the array. A JSON null in place of the array, or any exception, gives null. Writing
 * is not supported.
 */
package fr.nornetor.core.community.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.community.CommunityGroupChallengeRankList;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class CommunityGroupChallengeRankListGsonAdapter extends TypeAdapter<CommunityGroupChallengeRankList> {

    public static CommunityGroupChallengeRankListGsonAdapter instance = null;
    /**
     * Resolved once when the class is initialized and reused for every entry.
     */
    public static CommunityGroupChallengeRankGsonAdapter communityGroupChallengeRankAdapter = CommunityGroupChallengeRankGsonAdapter.getInstance();

    private CommunityGroupChallengeRankListGsonAdapter() {
    }

    public static CommunityGroupChallengeRankListGsonAdapter getInstance() {
        if ( instance == null ) {
            instance = new CommunityGroupChallengeRankListGsonAdapter();
        }
        return instance;
    }

    @Override
    public CommunityGroupChallengeRankList read(final JsonReader in) throws IOException {
        try {

            // return null if the input is null
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            // init
            CommunityGroupChallengeRankList rankList = new CommunityGroupChallengeRankList();

            in.beginArray();

            while (in.hasNext()) {

                // an entry that is not an object is skipped and kept as a null item
                JsonToken token = in.peek();
                if (token != JsonToken.BEGIN_OBJECT && token != JsonToken.NULL) {
                    in.skipValue();
                    // Adding null keeps the item count equal to the array length, so code reading
                    // this list must allow null items.
                    rankList.add(null);
                    continue;
                }

                // read object
                rankList.add(communityGroupChallengeRankAdapter.read(in));
            }
            in.endArray();

            return rankList;
        } catch (Exception e) {
            // Reported and swallowed, so the caller gets null instead of a partial list.
            ExceptionsHandler.handle(e);
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, CommunityGroupChallengeRankList models) throws IOException {
        throw new IOException("Should not write CommunityGroupChallengeRankList to json");
    }
}
