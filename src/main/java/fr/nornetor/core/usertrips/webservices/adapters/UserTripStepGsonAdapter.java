/*
 * Reads one step of a user trip from JSON into a UserTripStep, with one setter per known key and
 * unknown keys skipped. Related annotations arrive as an id list, parsed by the shared
 * IdListGsonAdapter. Unlike the trip adapter, recovery after an error is driven by the reader's
 * JSON path. The step's path is recorded before its object is opened, and skipRestOfStep consumes
 * tokens until the reader has left that path, even when the failure happened inside a nested array
 * or object.
 */
package fr.nornetor.core.usertrips.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.common.webservices.adapters.IdListGsonAdapter;
import fr.nornetor.core.usertrips.UserTripStep;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserTripStepGsonAdapter extends TypeAdapter<UserTripStep>
{
    public static UserTripStepGsonAdapter instance;

    /**
     * Shared id-list adapter, obtained when the class loads.
     */
    public static IdListGsonAdapter idListAdapter = IdListGsonAdapter.getInstance();

    public static UserTripStepGsonAdapter getInstance()
    {
        if (instance == null)
        {
            instance = new UserTripStepGsonAdapter();
        }

        return instance;
    }

    @Override
    public UserTripStep read(final JsonReader in) throws IOException
    {
        // Stays null until the step's path is captured, so a failure while peeking the first token
        // triggers no recovery.
        String stepPath = null;
        try
        {
            if (in.peek() == JsonToken.NULL)
            {
                in.skipValue();
                return null;
            }

            UserTripStep userTripStep = new UserTripStep();

            // Captured before beginObject so that it names the step itself. For a step read as
            // element 2 of a "steps" array, the prefix is "$.steps[2].", and every token inside
            // the step has a path starting with it. The trailing dot keeps a later sibling such as
            // "$.steps[20]" from matching.
            stepPath = in.getPath() + ".";
            in.beginObject();

            while (in.hasNext())
            {
                switch (in.nextName())
                {
                    case "id":
                        userTripStep.setId(GsonAdapterUtils.getInt(in));
                        break;
                    case "itinerary":
                        userTripStep.setSavedItineraryId(GsonAdapterUtils.getInt(in));
                        break;
                    case "departure_accommodation":
                        userTripStep.setDepartureAccommodationId(GsonAdapterUtils.getInt(in));
                        break;
                    case "arrival_accommodation":
                        userTripStep.setArrivalAccommodationId(GsonAdapterUtils.getInt(in));
                        break;
                    case "user_trip":
                        userTripStep.setUserTripId(GsonAdapterUtils.getInt(in));
                        break;
                    case "day_index":
                        userTripStep.setDayIndex(GsonAdapterUtils.getInt(in));
                        break;
                    case "title":
                        userTripStep.setTitle(GsonAdapterUtils.getString(in));
                        break;
                    case "description":
                        userTripStep.setDescription(GsonAdapterUtils.getString(in));
                        break;
                    case "profile":
                        userTripStep.setProfile(GsonAdapterUtils.getString(in));
                        break;
                    case "e_bike":
                        userTripStep.setEBike(GsonAdapterUtils.getBoolean(in));
                        break;
                    case "average_speed":
                        userTripStep.setAverageSpeed(GsonAdapterUtils.getInt(in));
                        break;
                    case "departure_datetime":
                        userTripStep.setDepartureDatetime(GsonAdapterUtils.getDateTime(in));
                        break;
                    case "arrival_datetime":
                        userTripStep.setArrivalDatetime(GsonAdapterUtils.getDateTime(in));
                        break;
                    // Only the ids of the itinerary POI annotations are kept here; the annotations
                    // themselves are not read.
                    case "itinerary_poi_annotations":
                        userTripStep.setItineraryPoiAnnotations(idListAdapter.read(in));
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }

            in.endObject();

            return userTripStep;
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
            // If beginObject itself failed, the reader's path still lacks the trailing dot, so
            // skipRestOfStep finds nothing to skip and returns at once.
            if (stepPath != null)
            {
                skipRestOfStep(in, stepPath);
            }
        }

        return null;
    }

    /**
     * Unwinds from wherever the reader stopped. Remaining values at the current level are skipped,
     * and an exhausted array or object is closed, climbing one level per pass. This goes on until
     * the step object itself is closed and the path no longer starts with stepPath. An IOException
     * raised here propagates out of read.
     */
    private static void skipRestOfStep(final JsonReader in, final String stepPath) throws IOException
    {
        while (in.getPath().startsWith(stepPath))
        {
            if (in.hasNext())
            {
                in.skipValue();
            }
            else if (in.peek() == JsonToken.END_ARRAY)
            {
                in.endArray();
            }
            else
            {
                in.endObject();
            }
        }
    }

    @Override
    public void write(final JsonWriter out, final UserTripStep model) throws IOException
    {
        throw new RuntimeException("Not implemented yet");
    }
}
