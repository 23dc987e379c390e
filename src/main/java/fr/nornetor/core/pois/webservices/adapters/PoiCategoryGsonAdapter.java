/*
 * Parses one JSON object into a PoiCategory for Gson; writing is refused with an IOException. read
 * copies id, title, description, code and parent, skips any other name, then rewrites code. A JSON
 * null, or any exception raised while reading, comes back as null, and the exception first goes to
 * ExceptionsHandler. getInstance creates one shared adapter on its first call and returns that
 * same adapter afterwards.
 */
package fr.nornetor.core.pois.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.pois.PoiCategory;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class PoiCategoryGsonAdapter extends TypeAdapter<PoiCategory>
{
    public static PoiCategoryGsonAdapter instance;
    public static PoiCategoryGsonAdapter getInstance()
    {
        if(instance == null)
        {
            instance = new PoiCategoryGsonAdapter();
        }
        return instance;
    }

    @Override
    public void write(final JsonWriter out, final PoiCategory model) throws IOException
    {
        throw new IOException("Should not write PoiCategory to json");
    }

    @Override
    public PoiCategory read(final JsonReader in) throws IOException
    {
        try
        {
            // Consuming the null token with skipValue keeps the reader in step with the
            // surrounding JSON.
            if(in.peek() == JsonToken.NULL)
            {
                in.skipValue();
                return null;
            }

            final PoiCategory poi = new PoiCategory();

            in.beginObject();
            while (in.hasNext())
            {
                // Each case only assigns, so a name repeated in one object leaves its last value.
                switch (in.nextName())
                {
                    case "id":
                        poi.id = GsonAdapterUtils.getLong(in);
                        break;

                    case "title":
                        poi.title = GsonAdapterUtils.getString(in);
                        break;

                    case "description":
                        poi.description = GsonAdapterUtils.getString(in);
                        break;

                    case "code":
                        poi.code = GsonAdapterUtils.getString(in);
                        break;

                    case "parent":
                        poi.parent = GsonAdapterUtils.getString(in);
                        break;

                    // Ignored fields
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();

            // format code with "_" instead of " "
            poi.code = (poi.code != null) ? poi.code.replace(" ", "_") : null;

            // For example a code of "bike rental" comes back as "bike_rental"; a missing code
            // stays null.
            return poi;
        }
        catch(Exception e)
        {
            // The error is only reported here, so control falls through to return null.
            ExceptionsHandler.handle(e);
        }

        return null;
    }
}
