/*
 * Parses one JSON object into a PoiLabel for Gson and refuses to write one. read copies id, title,
 * description, code and icon, skipping any other name, then turns spaces in code into underscores.
 * A JSON null yields null; any exception is handed to ExceptionsHandler, and the method then also
 * returns null instead of throwing. getInstance lazily creates the single shared adapter.
 */
package fr.nornetor.core.pois.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.pois.PoiLabel;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class PoiLabelGsonAdapter extends TypeAdapter<PoiLabel>
{
    public static PoiLabelGsonAdapter instance;
    public static PoiLabelGsonAdapter getInstance()
    {
        if(instance == null)
        {
            instance = new PoiLabelGsonAdapter();
        }
        return instance;
    }

    @Override
    public void write(final JsonWriter out, final PoiLabel model) throws IOException
    {
        throw new IOException("Should not write PoiLabel to json");
    }

    @Override
    public PoiLabel read(final JsonReader in) throws IOException
    {
        try
        {
            if(in.peek() == JsonToken.NULL)
            {
                // The null token is consumed so the next read starts after it.
                in.skipValue();
                return null;
            }

            final PoiLabel poi = new PoiLabel();

            in.beginObject();
            while (in.hasNext())
            {
                // A name sent twice overwrites the first value, since each case only assigns.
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

                    case "icon":
                        poi.icon = GsonAdapterUtils.getString(in);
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

            // For example a code "guided tour" is returned as "guided_tour"; an absent code
            // remains null.
            return poi;
        }
        catch(Exception e)
        {
            // No rethrow follows, so execution reaches the final return null.
            ExceptionsHandler.handle(e);
        }

        return null;
    }
}
