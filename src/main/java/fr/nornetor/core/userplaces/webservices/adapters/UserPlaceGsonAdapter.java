/*
 * Converts UserPlace to and from JSON for Gson through one lazily created shared instance. read
 * consumes one object key by key, sets the matching fields on a new UserPlace and skips unknown
 * keys. Its nested geo_point goes through the condensed geo-point adapter and is copied into
 * latitude and longitude. write emits the same keys but writes the point through
 * GeoPointGsonAdapter. Both directions pass any exception to ExceptionsHandler and rethrow it
 * wrapped in an IOException.
 */
package fr.nornetor.core.userplaces.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonPayload;
import fr.nornetor.core.common.webservices.adapters.GeoPointGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.userplaces.UserPlaceType;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserPlaceGsonAdapter extends TypeAdapter<UserPlace> {

    public static UserPlaceGsonAdapter instance;
    public static GeoPointCondensedGsonAdapter geoPointCondensedGsonAdapter = GeoPointCondensedGsonAdapter.getInstance();
    public static GeoPointGsonAdapter geoPointAdapter = GeoPointGsonAdapter.getInstance();

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static UserPlaceGsonAdapter getInstance() {
        if (instance == null) {
            instance = new UserPlaceGsonAdapter();
        }
        return instance;
    }

    @Override
    public UserPlace read(final JsonReader in) throws IOException {
        // Any exception while parsing goes to ExceptionsHandler and is then rethrown as an
        // IOException, so a malformed entry does not leave the reader inside the object.
        try {
            // Peeking first lets a JSON null be consumed and returned as null without beginObject
            // failing on it.
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.skipValue();
                return null;
            }
            final UserPlace payload = new UserPlace();
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                switch (name) {
                    case "id":
                        payload.setId(GsonAdapterUtils.getInt(in));
                        break;
                    case "title":
                        payload.setTitle(GsonAdapterUtils.getString(in));
                        break;
                    case "address":
                        payload.setAddress(GsonAdapterUtils.getString(in));
                        break;
                    case "type":
                        // The enum is looked up by name, with OTHER passed as the fallback value.
                        payload.setType(GsonAdapterUtils.getEnum(in, UserPlaceType.class, UserPlaceType.OTHER));
                        break;
                    case "geo_point":
                        GeoPointCondensedGsonPayload geoPointNonFlatPayload = geoPointCondensedGsonAdapter.read(in);
                        // When geo_point holds null, latitude and longitude keep whatever the new
                        // UserPlace starts with.
                        if (geoPointNonFlatPayload != null) {
                            payload.setLatitude(geoPointNonFlatPayload.latitude);
                            payload.setLongitude(geoPointNonFlatPayload.longitude);
                        }
                        break;
                    default:
                        // skipValue consumes the whole value, nested objects and arrays included,
                        // so the next nextName lands on the following key.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return payload;
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            throw new IOException(e);
        }
    }

    @Override
    public void write(final JsonWriter out, final UserPlace model) throws IOException {
        try {
            if (model == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            // An id of 0 is left out of the JSON entirely, so a place built without an id is sent
            // with no id key.
            if (model.getId() != 0L) {
                out.name("id").value(model.getId());
            }
            out.name("title").value(model.getTitle());
            out.name("address").value(model.getAddress());
            // Written as the enum name, which is what getEnum expects on read. A null type is
            // written as JSON null.
            out.name("type").value(model.getType() != null ? model.getType().name() : null);
            // After a name, exactly one value must follow, and the geo-point adapter writes it,
            // even if that value is null.
            out.name("geo_point");
            geoPointAdapter.write(out, model.getPoint());

            out.endObject();
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            throw new IOException(e);
        }
    }

}
