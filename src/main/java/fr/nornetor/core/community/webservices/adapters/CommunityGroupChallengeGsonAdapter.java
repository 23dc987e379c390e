/*
 * Builds a CommunityGroupChallenge from one JSON object. Scalar keys go through GsonAdapterUtils
 * and the three type keys go through getEnum. best_users_ranking is handed to the shared rank-list
 * adapter, which reads each entry with the rank adapter. After the object is consumed, the
 * challenge is kept only when target type, collaboration type and trace type are all set;
 * otherwise read returns null, as it does for a JSON null or any exception. The challenge-list and
 * user-progress adapters call this read and rely on that null to drop or leave out a challenge.
 * Writing is not supported.
 */
package fr.nornetor.core.community.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.CommunityGroupCollaborationType;
import fr.nornetor.core.community.CommunityGroupTargetType;
import fr.nornetor.core.community.CommunityGroupTraceType;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class CommunityGroupChallengeGsonAdapter extends TypeAdapter<CommunityGroupChallenge> {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static CommunityGroupChallengeGsonAdapter instance = null;
    /**
     * Resolved once when this class is initialized, so every challenge read shares the same
     * rank-list adapter instance.
     */
    public static CommunityGroupChallengeRankListGsonAdapter communityGroupChallengeRankListGsonAdapter = CommunityGroupChallengeRankListGsonAdapter.getInstance();

    public static CommunityGroupChallengeGsonAdapter getInstance() {
        if ( instance == null ) {
            instance = new CommunityGroupChallengeGsonAdapter();
        }
        return instance;
    }

    @Override
    public CommunityGroupChallenge read(final JsonReader in) throws IOException {
        try {

            // return null if the input is null
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            // init challenge
            CommunityGroupChallenge challenge = new CommunityGroupChallenge();

            in.beginObject();

            while (in.hasNext()) {
                // Keys may come in any order; a repeated key overwrites its field with the last
                // value read.
                switch (in.nextName()) {
                    case "id":
                        challenge.id = GsonAdapterUtils.getInt(in);
                        break;
                    case "group":
                        challenge.groupId = GsonAdapterUtils.getInt(in);
                        break;
                    case "title":
                        challenge.title = GsonAdapterUtils.getString(in);
                        break;
                    case "description":
                        challenge.description = GsonAdapterUtils.getString(in);
                        break;
                    case "photo":
                        challenge.photo = GsonAdapterUtils.getString(in);
                        break;
                    case "details_url":
                        challenge.detailsUrl = GsonAdapterUtils.getString(in);
                        break;
                    case "start_datetime":
                        challenge.startDatetime = GsonAdapterUtils.getDateTime(in);
                        break;
                    case "end_datetime":
                        challenge.endDatetime = GsonAdapterUtils.getDateTime(in);
                        break;
                    case "target_type":
                        // getEnum gets null as its last argument. Whatever it returns, null
                        // included, is checked after the loop together with the other two enum
                        // fields.
                        challenge.targetType = GsonAdapterUtils.getEnum(in, CommunityGroupTargetType.class, null);
                        break;
                    case "collaboration_type":
                        challenge.collaborationType = GsonAdapterUtils.getEnum(in, CommunityGroupCollaborationType.class, null);
                        break;
                    case "trace_type":
                        challenge.traceType = GsonAdapterUtils.getEnum(in, CommunityGroupTraceType.class, null);
                        break;
                    case "target_value":
                        challenge.targetValue = GsonAdapterUtils.getNullableDouble(in);
                        break;
                    case "progress_value":
                        challenge.progressValue = GsonAdapterUtils.getDouble(in);
                        break;
                    case "total_members":
                        challenge.totalMembers = GsonAdapterUtils.getLong(in);
                        break;
                    case "best_users_ranking":
                        // The rank-list adapter consumes the whole nested array, leaving the
                        // reader on the next key. Non-object entries in it become null items of
                        // the ranking.
                        challenge.bestUsersRanking = communityGroupChallengeRankListGsonAdapter.read(in);
                        break;
                    default:
                        // Skipping the full value of an unknown key keeps the loop aligned on the
                        // next name.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();

            // check values
            if ( (challenge.targetType == null)
                    || (challenge.collaborationType == null)
                    || (challenge.traceType == null) ) {
                return null;
            }

            return challenge;
        } catch (Exception e) {
            // The exception is reported to ExceptionsHandler and not propagated, so the method
            // goes on to return null.
            ExceptionsHandler.handle(e);
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, CommunityGroupChallenge model) throws IOException {
        // Serialization is refused: any attempt to write a challenge raises IOException.
        throw new IOException("Should not write CommunityGroupChallenge to json");
    }
}
