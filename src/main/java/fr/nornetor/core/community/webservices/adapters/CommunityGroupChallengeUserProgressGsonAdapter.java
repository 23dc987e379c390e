/*
 * Reads a user's progress in one group challenge. The nested challenge object goes to the shared
 * challenge adapter, and progress value, rank and bonus are read through GsonAdapterUtils. The
 * challenge adapter returns null for a challenge it rejects, so a progress object can come back
 * with a null challenge while its other fields are set. A JSON null or any exception gives null.
 * Writing is not supported.
 */
package fr.nornetor.core.community.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.community.CommunityGroupChallengeUserProgress;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class CommunityGroupChallengeUserProgressGsonAdapter extends TypeAdapter<CommunityGroupChallengeUserProgress> {

    public static CommunityGroupChallengeUserProgressGsonAdapter instance = null;
    /**
     * Initialized once at class load from the challenge adapter's shared instance.
     */
    public static CommunityGroupChallengeGsonAdapter challengeGsonAdapter = CommunityGroupChallengeGsonAdapter.getInstance();

    /**
     * Get the instance
     *
     * @return CommunityGroupChallengeUserProgressGsonAdapter
     */
    public static CommunityGroupChallengeUserProgressGsonAdapter getInstance() {
        // The instance is created lazily on the first call, and later calls return the same
        // object.
        if ( instance == null ) {
            instance = new CommunityGroupChallengeUserProgressGsonAdapter();
        }
        return instance;
    }

    @Override
    public CommunityGroupChallengeUserProgress read(final JsonReader in) throws IOException {
        try {

            // return null if the input is null
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            // init challegneUserProgress
            CommunityGroupChallengeUserProgress challegneUserProgress = new CommunityGroupChallengeUserProgress();

            in.beginObject();

            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "challenge":
                        // The challenge adapter consumes the whole nested object even when it
                        // rejects it for a missing type, so reading continues on the next key. A
                        // rejected or null challenge leaves this field null without discarding the
                        // progress.
                        challegneUserProgress.challenge = challengeGsonAdapter.read(in);
                        break;
                    case "progress_value":
                        challegneUserProgress.progressValue = GsonAdapterUtils.getDouble(in);
                        break;
                    case "rank":
                        challegneUserProgress.rank = GsonAdapterUtils.getInt(in);
                        break;
                    case "current_bonus":
                        challegneUserProgress.currentBonus = GsonAdapterUtils.getInt(in);
                        break;
                    default:
                        // Unknown keys have their full value skipped so the loop stays on key
                        // boundaries.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();

            return challegneUserProgress;
        } catch (Exception e) {
            // Reported and not propagated; read then returns null.
            ExceptionsHandler.handle(e);
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, CommunityGroupChallengeUserProgress model) throws IOException {
        // Serialization is refused: any attempt to write a progress object raises IOException.
        throw new IOException("Should not write CommunityGroupChallengeUserProgress to json");
    }
}
