/*
 * Turns one JSON object from the web service into a CommunityGroupNews, reading it token by token
 * with the Gson streaming reader. A JSON null gives a null result. Each known key is copied into
 * its field: photo and publication_date go to the shared photo and date-time adapters, and the
 * rest go to GsonAdapterUtils helpers. Unknown keys are skipped, so extra server fields do not
 * stop parsing. Any exception while reading is passed to ExceptionsHandler and becomes a null
 * result, and writing is refused with an IOException.
 */
package fr.nornetor.core.community.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.DateTimeGsonConverter;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.common.webservices.adapters.PhotoGsonAdapter;
import fr.nornetor.core.community.CommunityGroupNews;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class CommunityGroupNewsGsonAdapter extends TypeAdapter<CommunityGroupNews>
{
    /**
     * Single shared adapter, created lazily by getInstance; it stays null until the first call.
     */
    public static CommunityGroupNewsGsonAdapter instance = null;
    /**
     * Helper adapters fetched once when the class loads and reused for the nested photo and
     * publication_date values of every news item.
     */
    public static PhotoGsonAdapter photoGsonAdapter = PhotoGsonAdapter.getInstance();
    public static DateTimeGsonConverter dateTimeGsonAdapter = DateTimeGsonConverter.getInstance();

    public static CommunityGroupNewsGsonAdapter getInstance()
    {
        if (instance == null)
            instance = new CommunityGroupNewsGsonAdapter();
        return instance;
    }

    @Override
    public CommunityGroupNews read(final JsonReader in) throws IOException
    {
        try
        {
            // A JSON null must still be consumed with skipValue so the enclosing reader moves past
            // it before null is returned.
            if (in.peek() == JsonToken.NULL)
            {
                in.skipValue();
                return null;
            }
            else
            {
                CommunityGroupNews data = new CommunityGroupNews();
                in.beginObject();
                while (in.hasNext())
                {
                    // Keys may arrive in any order and are matched by name. A key absent from the
                    // JSON leaves that field at the value the new CommunityGroupNews starts with,
                    // and a repeated key overwrites the earlier value.
                    switch (in.nextName())
                    {
                        case "id":
                            data.id = GsonAdapterUtils.getInt(in);
                            break;
                        case "photo":
                            data.photo = photoGsonAdapter.read(in);
                            break;
                        case "name":
                            data.name = GsonAdapterUtils.getString(in);
                            break;
                        case "text":
                            data.text = GsonAdapterUtils.getString(in);
                            break;
                        case "title":
                            data.title = GsonAdapterUtils.getString(in);
                            break;
                        case "description":
                            data.description = GsonAdapterUtils.getString(in);
                            break;
                        case "link_label":
                            data.linkLabel = GsonAdapterUtils.getString(in);
                            break;
                        case "link_url":
                            data.linkUrl = GsonAdapterUtils.getString(in);
                            break;
                        case "publication_date":
                            data.publicationDate = dateTimeGsonAdapter.read(in);
                            break;
                        case "geo_group":
                            // The geo_group key holds the group id, read as a long into
                            // communityGoupId.
                            data.communityGoupId = GsonAdapterUtils.getLong(in);
                            break;
                        // An unknown key is skipped as a whole value, nested objects and arrays
                        // included, so the loop stays on the next name.
                        default:
                            in.skipValue();
                    }
                }
                // endObject moves the reader past this object so the caller can go on with the
                // next token.
                in.endObject();

                return data;
            }
        }
        catch (Exception e)
        {
            // Any failure, malformed JSON included, is reported to ExceptionsHandler, and the
            // caller gets null instead of an exception.
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    @Override
    public void write(final JsonWriter out, final CommunityGroupNews model) throws IOException
    {
        // This adapter only reads; any attempt to serialise fails with this IOException.
        throw new IOException("Should not write CommunityGroup to json");
    }
}
