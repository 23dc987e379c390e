/*
 * Reads a JSON array of challenges into a CommunityGroupChallengeList. Each object or null entry
 * is delegated to the challenge adapter, and only the challenges it returns are kept. Entries of
 * any other kind are skipped, so the list can be shorter than the array. A JSON null in place of
 * the array gives null, and so does any exception. Writing is not supported.
 */
package fr.nornetor.core.community.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.CommunityGroupChallengeList;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class CommunityGroupChallengeListGsonAdapter extends TypeAdapter<CommunityGroupChallengeList> {

    public static CommunityGroupChallengeListGsonAdapter instance = null;
    /**
     * Obtained once at class initialization; it is the same shared instance the challenge
     * adapter's getInstance hands out.
     */
    public static CommunityGroupChallengeGsonAdapter communityGroupChallengeAdapter = CommunityGroupChallengeGsonAdapter.getInstance();

    /**
     * Private, so getInstance is the only way to obtain this adapter.
     */
    private CommunityGroupChallengeListGsonAdapter() {
    }

    public static CommunityGroupChallengeListGsonAdapter getInstance() {
        if ( instance == null ) {
            instance = new CommunityGroupChallengeListGsonAdapter();
        }
        return instance;
    }

    @Override
    public CommunityGroupChallengeList read(final JsonReader in) throws IOException {
        try {

            // return null if the input is null
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            // init
            CommunityGroupChallengeList challengeList = new CommunityGroupChallengeList();

            in.beginArray();

            while (in.hasNext()) {

                // an entry that is not an object is skipped
                JsonToken token = in.peek();
                // JSON null entries are let through because the challenge adapter consumes them
                // and returns null, which the check below drops.
                if (token != JsonToken.BEGIN_OBJECT && token != JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }

                // read object
                CommunityGroupChallenge challenge = communityGroupChallengeAdapter.read(in);
                // Example: [ {valid challenge}, 5, null, {object the challenge adapter rejects} ]
                // gives a list holding one challenge.
                if ( challenge != null) {
                    challengeList.add(challenge);
                }
            }
            in.endArray();

            return challengeList;
        } catch (Exception e) {
            // Reported and swallowed; read then returns null instead of a partial list.
            ExceptionsHandler.handle(e);
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, CommunityGroupChallengeList models) throws IOException {
        // Serialization is refused: any attempt to write the list raises IOException.
        throw new IOException("Should not write CommunityGroupChallengeRankList to json");
    }
}
