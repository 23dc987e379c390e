/*
 * Reads one JSON object into a Poi for Gson; writing is refused. read dispatches on each name:
 * plain values go through GsonAdapterUtils, geo_point through the condensed geo point adapter,
 * photos through the photo list adapter, and categories and labels through one shared id list
 * adapter; other names are skipped. After the object closes, it derives title_sanitized from
 * title. A JSON null gives null, but unlike the category and label adapters a failure escapes as
 * IOException, so it reaches whatever is parsing the enclosing JSON.
 */
package fr.nornetor.core.pois.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonPayload;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.common.webservices.adapters.IdListGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.PhotoListGsonAdapter;
import fr.nornetor.core.pois.Poi;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.StringsUtils;

import java.io.IOException;

public class PoiGsonAdapter extends TypeAdapter<Poi>
{
    public static PoiGsonAdapter instance;
    public static PoiGsonAdapter getInstance()
    {
        if(instance == null)
        {
            instance = new PoiGsonAdapter();
        }
        return instance;
    }

    /**
     * Sub-adapters are obtained once when the class loads and reused by every read; idListAdapter
     * serves both categories and labels.
     */
    public static GeoPointCondensedGsonAdapter geoPointAdapter = GeoPointCondensedGsonAdapter.getInstance();
    public static PhotoListGsonAdapter photoListAdapter = PhotoListGsonAdapter.getInstance();
    public static IdListGsonAdapter idListAdapter = IdListGsonAdapter.getInstance();

    @Override
    public void write(final JsonWriter out, final Poi model) throws IOException
    {
        throw new IOException("Should not write Poi to json");
    }

    @Override
    public Poi read(final JsonReader in) throws IOException
    {
        try
        {
            // skipValue consumes the null token so the caller's reader stays positioned after it.
            if(in.peek() == JsonToken.NULL)
            {
                in.skipValue();
                return null;
            }

            final Poi poi = new Poi();

            in.beginObject();
            while (in.hasNext())
            {
                // Every case simply assigns, so a repeated name keeps its last value.
                switch (in.nextName())
                {
                    case "id":
                        poi.id = GsonAdapterUtils.getLong(in);
                        break;

                    case "geo_point":
                        // If the geo point adapter returns null, latitude and longitude keep the
                        // values the new Poi started with.
                        final GeoPointCondensedGsonPayload geoPoint = geoPointAdapter.read(in);
                        if (geoPoint != null)
                        {
                            poi.latitude = geoPoint.latitude;
                            poi.longitude = geoPoint.longitude;
                        }
                        break;

                    case "title":
                        poi.title = GsonAdapterUtils.getString(in);
                        break;

                    case "description":
                        poi.description = GsonAdapterUtils.getString(in);
                        break;

                    case "address":
                        poi.address = GsonAdapterUtils.getString(in);
                        break;

                    case "phone":
                        poi.phone = GsonAdapterUtils.getString(in);
                        break;

                    case "email":
                        poi.email = GsonAdapterUtils.getString(in);
                        break;

                    case "web":
                        poi.web = GsonAdapterUtils.getString(in);
                        break;

                    case "city":
                        poi.city = GsonAdapterUtils.getString(in);
                        break;

                    case "url_details":
                        poi.urlDetails = GsonAdapterUtils.getString(in);
                        break;

                    case "start_date":
                        poi.startDate = GsonAdapterUtils.getDateTime(in);
                        break;

                    case "end_date":
                        poi.endDate = GsonAdapterUtils.getDateTime(in);
                        break;

                    case "photos":
                        // Photos, categories and labels take whatever their list adapter returns,
                        // which replaces the field as a whole.
                        poi.photos = photoListAdapter.read(in);
                        break;

                    case "categories":
                        poi.categories = idListAdapter.read(in);
                        break;

                    case "labels":
                        poi.labels = idListAdapter.read(in);
                        break;

                    // Ignored fields
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();

            // precompute fields
            poi.title_sanitized = StringsUtils.normalize(poi.title);

            // title_sanitized is computed only after endObject because title may come anywhere in
            // the object; a Poi with no title passes null to normalize.
            return poi;
        }
        catch(Exception e)
        {
            // Any failure goes to ExceptionsHandler and is then thrown on, since the reader may
            // be left inside the half-read object.
            ExceptionsHandler.handle(e);
            // Wrapping keeps the original exception as the cause of the IOException.
            throw new IOException(e);
        }
    }
}
