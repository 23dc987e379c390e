/*
 * Reads one ranking entry from a JSON object into a CommunityGroupChallengeRank: rank, progress
 * value, username and current bonus, with unknown keys skipped. The rank-list adapter calls it for
 * each array entry that is an object or a JSON null. A JSON null or any exception while reading
 * gives null, which the list stores as a null item. Writing is not supported.
 */
package fr.nornetor.core.community.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.community.CommunityGroupChallengeRank;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class CommunityGroupChallengeRankGsonAdapter extends TypeAdapter<CommunityGroupChallengeRank> {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static CommunityGroupChallengeRankGsonAdapter instance = null;

    public static CommunityGroupChallengeRankGsonAdapter getInstance() {
        if ( instance == null ) {
            instance = new CommunityGroupChallengeRankGsonAdapter();
        }
        return instance;
    }

    @Override
    public CommunityGroupChallengeRank read(final JsonReader in) throws IOException {
        try {

            // return null if the input is null
            if (in.peek() == JsonToken.NULL) {
                // Consuming the null token moves the reader past it, so the rank-list loop can go
                // on to the next entry.
                in.skipValue();
                return null;
            }

            // init challengeRank
            CommunityGroupChallengeRank rank = new CommunityGroupChallengeRank();

            in.beginObject();

            while (in.hasNext()) {
                // Keys may come in any order; a repeated key overwrites the field with the last
                // value read.
                switch (in.nextName()) {
                    case "rank":
                        rank.rank = GsonAdapterUtils.getInt(in);
                        break;
                    case "progress_value":
                        rank.progressValue = GsonAdapterUtils.getDouble(in);
                        break;
                    case "username":
                        rank.username = GsonAdapterUtils.getString(in);
                        break;
                    case "current_bonus":
                        rank.currentBonus = GsonAdapterUtils.getInt(in);
                        break;
                    default:
                        // Skips the whole value of an unknown key, nested structures included, so
                        // the next nextName call lands on a key.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();

            return rank;
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, CommunityGroupChallengeRank model) throws IOException {
        // Serialization is refused: any attempt to write a rank raises IOException.
        throw new IOException("Should not write CommunityGroupChallengeRank to json");
    }
}
