/*
 * Turns one JSON object from the user-trips web service into a UserPoiAnnotation, reading keys in
 * any order and skipping unknown ones. Scalar fields go through GsonAdapterUtils. The nested geo
 * point, category id list and photo list go to child adapters that are fetched once, when the
 * class loads. A failure inside the object is reported to ExceptionsHandler, and the reader is
 * moved past the object's remaining members so that a caller iterating over a list can go on.
 */
package fr.nornetor.core.usertrips.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GeoPointGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.common.webservices.adapters.IdListGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.PhotoListGsonAdapter;
import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserPoiAnnotationGsonAdapter extends TypeAdapter<UserPoiAnnotation>
{
    /**
     * Created lazily by getInstance; the field is public and static, so every caller shares the
     * one adapter.
     */
    public static UserPoiAnnotationGsonAdapter instance;

    /**
     * Child adapters for nested values, obtained at class initialization and reused by every read
     * call.
     */
    public static GeoPointGsonAdapter geoPointAdapter = GeoPointGsonAdapter.getInstance();
    public static IdListGsonAdapter idListAdapter = IdListGsonAdapter.getInstance();
    public static PhotoListGsonAdapter photoListAdapter = PhotoListGsonAdapter.getInstance();

    public static UserPoiAnnotationGsonAdapter getInstance()
    {
        if (instance == null)
        {
            instance = new UserPoiAnnotationGsonAdapter();
        }

        return instance;
    }

    /**
     * A JSON null token is consumed, so the reader stays aligned, and yields null. Otherwise the
     * annotation is built key by key: for example {"id":5,"foo":[1,2],"title":"x"} sets id 5,
     * skips the whole array under foo and sets title "x". No exception escapes the body: any
     * failure, including an IOException from malformed input, is handled and null is returned.
     */
    @Override
    public UserPoiAnnotation read(final JsonReader in) throws IOException
    {
        // Becomes true only after beginObject succeeds, so recovery skips members only when the
        // object was actually opened; a failure on the first token leaves the reader untouched.
        boolean insideObject = false;
        try
        {
            if (in.peek() == JsonToken.NULL)
            {
                in.skipValue();
                return null;
            }

            UserPoiAnnotation userPoiAnnotation = new UserPoiAnnotation();

            in.beginObject();
            insideObject = true;

            while (in.hasNext())
            {
                switch (in.nextName())
                {
                    case "id":
                        userPoiAnnotation.setId(GsonAdapterUtils.getInt(in));
                        break;
                    case "title":
                        userPoiAnnotation.setTitle(GsonAdapterUtils.getString(in));
                        break;
                    case "description":
                        userPoiAnnotation.setDescription(GsonAdapterUtils.getString(in));
                        break;
                    case "geo_point":
                        userPoiAnnotation.setGeoPoint(geoPointAdapter.read(in));
                        break;
                    // The JSON key "itinerary" carries the saved itinerary id.
                    case "itinerary":
                        userPoiAnnotation.setSavedItineraryId(GsonAdapterUtils.getInt(in));
                        break;
                    case "user_trip_step":
                        userPoiAnnotation.setUserTripStepId(GsonAdapterUtils.getInt(in));
                        break;
                    case "ride":
                        userPoiAnnotation.setRideId(GsonAdapterUtils.getInt(in));
                        break;
                    case "poi":
                        userPoiAnnotation.setPoiId(GsonAdapterUtils.getInt(in));
                        break;
                    case "email":
                        userPoiAnnotation.setEmail(GsonAdapterUtils.getString(in));
                        break;
                    case "phone":
                        userPoiAnnotation.setPhone(GsonAdapterUtils.getString(in));
                        break;
                    case "url_details":
                        userPoiAnnotation.setUrlDetails(GsonAdapterUtils.getString(in));
                        break;
                    case "web":
                        userPoiAnnotation.setWeb(GsonAdapterUtils.getString(in));
                        break;
                    case "categories":
                        userPoiAnnotation.setCategories(idListAdapter.read(in));
                        break;
                    case "photos":
                        userPoiAnnotation.setPhotos(photoListAdapter.read(in));
                        break;
                    // Unknown keys are skipped together with their value, including any nested
                    // object or array, so extra keys do not break parsing.
                    default:
                        in.skipValue();
                }
            }

            // Consumes the closing brace; without it, the enclosing array or object would be read
            // from the wrong position.
            in.endObject();

            return userPoiAnnotation;
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);

            // Leave the reader after this object so that the following elements can still be read.
            if (insideObject)
            {
                skipRestOfObject(in);
            }
        }

        return null;
    }

    /**
     * Skips every remaining value at the reader's current nesting level and then closes that
     * object. Its own failures are handled and swallowed, so read still returns null instead of
     * throwing.
     */
    private static void skipRestOfObject(final JsonReader in)
    {
        try
        {
            while (in.hasNext())
            {
                in.skipValue();
            }

            in.endObject();
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    @Override
    public void write(final JsonWriter out, final UserPoiAnnotation model) throws IOException
    {
        throw new RuntimeException("Not implemented yet");
    }
}
