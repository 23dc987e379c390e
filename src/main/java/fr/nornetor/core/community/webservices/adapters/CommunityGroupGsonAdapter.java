/*
 * Reads one community group summary from a JSON object into a CommunityGroup: id, title, photo,
 * total distance, member count and type. Known keys are read through GsonAdapterUtils and other
 * keys are skipped. A group whose type is still null after the object is read is discarded. A JSON
 * null input or any read that throws is also discarded, and each of these cases returns null.
 * Writing is not supported.
 */
package fr.nornetor.core.community.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupType;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class CommunityGroupGsonAdapter extends TypeAdapter<CommunityGroup> {

    /**
     * Created on the first getInstance call and reused afterwards; read holds no state between
     * calls.
     */
    public static CommunityGroupGsonAdapter instance = null;

    public static CommunityGroupGsonAdapter getInstance() {
        if ( instance == null ) {
            instance = new CommunityGroupGsonAdapter();
        }
        return instance;
    }

    @Override
    public CommunityGroup read(final JsonReader in) throws IOException {
        try {

            // return null if the input is null
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            // init group
            CommunityGroup communityGroup = new CommunityGroup();

            in.beginObject();

            while (in.hasNext()) {
                // Keys may come in any order; a repeated key overwrites its field with the last
                // value read.
                switch (in.nextName()) {
                    case "id":
                        communityGroup.id = GsonAdapterUtils.getInt(in);
                        break;
                    case "title":
                        communityGroup.title = GsonAdapterUtils.getString(in);
                        break;
                    case "photo":
                        communityGroup.photo = GsonAdapterUtils.getString(in);
                        break;
                    case "total_distance":
                        communityGroup.totalDistance = GsonAdapterUtils.getDouble(in);
                        break;
                    case "total_members":
                        communityGroup.totalMembers = GsonAdapterUtils.getLong(in);
                        break;
                    case "type":
                        // getEnum gets null as its last argument, and whatever it returns is
                        // checked after the loop.
                        communityGroup.type = GsonAdapterUtils.getEnum(in, CommunityGroupType.class, null);
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();

            // check values
            if (communityGroup.type == null) {
                return null;
            }

            return communityGroup;
        } catch (Exception e) {
            // Reported to ExceptionsHandler and not rethrown, so the caller receives null.
            ExceptionsHandler.handle(e);
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, CommunityGroup model) throws IOException {
        // Serialization is refused: any attempt to write a group raises IOException.
        throw new IOException("Should not write CommunityGroup to json");
    }
}
