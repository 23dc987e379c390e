/*
 * Decodes one geo-agglo JSON object into a GeoAgglo for Gson, delegating the nested center, bounds
 * and stats values to their own adapters held in static fields. read() walks the object key by
 * key, copying known keys into fields and skipping the rest. It routes any exception to
 * ExceptionsHandler before rethrowing it as an IOException. Encoding is not supported: write()
 * always throws.
 */
package fr.nornetor.core.geoagglos.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.BoundsGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonPayload;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geoagglos.GeoAgglo;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class GeoAggloGsonAdapter extends TypeAdapter<GeoAgglo> {

    // Singleton
    public static GeoAggloGsonAdapter              instance;

    /** Nested adapters */
    public static GeoPointCondensedGsonAdapter geoPointAdapter         = GeoPointCondensedGsonAdapter.getInstance();

    /**
     * The nested adapters are fetched once, when this class is initialized, and are shared by
     * every read.
     */
    public static GeoAggloStatsGsonAdapter     geoAggloStatsAdapter    = GeoAggloStatsGsonAdapter.getInstance();
    public static BoundsGsonAdapter                boundsAdapter           = BoundsGsonAdapter.getInstance();

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static GeoAggloGsonAdapter getInstance() {
        if (instance == null)
            instance = new GeoAggloGsonAdapter();

        return instance;
    }
    
    @Override
    public GeoAgglo read(final JsonReader reader) throws IOException {
        try {
            // A JSON null is consumed and decoded as a null GeoAgglo, so a null element in the
            // server's array becomes a null list entry, which the repository's save leaves out of
            // its cache.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                return null;
            }
    
            GeoAgglo geoAgglo = new GeoAgglo();
            reader.beginObject();
    
            String name;
    
            // Keys may come in any order and in any subset; missing keys leave fields as new
            // GeoAgglo() set them. For example, {"id":3,"code":"x1","extra":[1,2]} sets id to 3
            // and code to "x1", and skips the extra array whole.
            while (reader.hasNext()) {
                name = reader.nextName();
    
                switch (name) {
                    case "id" :
                        geoAgglo.id = GsonAdapterUtils.getInt(reader);
                        break;
                    case "geo_center" :
                        // The condensed payload becomes a GeoPoint built from its latitude and
                        // longitude; when the nested adapter returns null, center is left unset.
                        GeoPointCondensedGsonPayload geoPointPayload = geoPointAdapter.read(reader);
                        if (geoPointPayload != null) {
                            geoAgglo.center = new GeoPoint(geoPointPayload.latitude, geoPointPayload.longitude);
                        }
                        break;
                    case "code" :
                        geoAgglo.code = GsonAdapterUtils.getString(reader);
                        break;
                    case "short_name" :
                        geoAgglo.shortName = GsonAdapterUtils.getString(reader);
                        break;
                    case "long_name" :
                        geoAgglo.longName = GsonAdapterUtils.getString(reader);
                        break;
                    case "has_bss" :
                        geoAgglo.hasBss = GsonAdapterUtils.getBoolean(reader);
                        break;
                    case "has_rides" :
                        geoAgglo.hasRides = GsonAdapterUtils.getBoolean(reader);
                        break;
                    case "has_public_transport" :
                        geoAgglo.hasPublicTransport = GsonAdapterUtils.getBoolean(reader);
                        break;
                    case "logo" :
                        geoAgglo.logo = GsonAdapterUtils.getString(reader);
                        break;
                    case "photo" :
                        geoAgglo.photo = GsonAdapterUtils.getString(reader);
                        break;
                    case "order" :
                        geoAgglo.order = GsonAdapterUtils.getInt(reader);
                        break;
                    case "bounds" :
                        geoAgglo.bounds = boundsAdapter.read(reader);
                        break;
                    case "stats" :
                        geoAgglo.stats = geoAggloStatsAdapter.read(reader);
                        break;
                    default :
                        // skipValue consumes an entire nested value, so unknown objects or arrays
                        // do not throw the reader out of step.
                        reader.skipValue();
                        break;
                }
            }
    
            // Consumes the closing brace, leaving the reader positioned for the next array
            // element.
            reader.endObject();
    
            return geoAgglo;
        }
        catch (Exception e) {
            // Any failure, including malformed JSON, goes to ExceptionsHandler and is then
            // rethrown as an IOException.
            ExceptionsHandler.handle(e);
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    @Override
    public void write(final JsonWriter writer, final GeoAgglo value) throws IOException {
        // Gson reaches this only when asked to serialize a GeoAgglo, and the exception surfaces to
        // that caller.
        throw new IOException("Should not write GeoAgglo to json");
    }
}
