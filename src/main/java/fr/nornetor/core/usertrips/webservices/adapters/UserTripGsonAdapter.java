/*
 * Turns one JSON object from the user-trips web service into a UserTrip, mapping known keys to
 * setters and skipping the rest. The steps array goes to the shared UserTripStepListGsonAdapter,
 * which uses UserTripStepGsonAdapter for each element, so a trip and its steps are read in one
 * pass. Errors are reported to ExceptionsHandler instead of being thrown. The trip then reads as
 * null after the reader has been moved past its closing brace.
 */
package fr.nornetor.core.usertrips.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.usertrips.UserTrip;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class UserTripGsonAdapter extends TypeAdapter<UserTrip>
{
    public static UserTripGsonAdapter instance;

    /**
     * Obtained when the class loads; its own static initialization fetches the step adapter, so
     * loading this class builds the whole trip-to-step adapter chain.
     */
    public static UserTripStepListGsonAdapter userTripStepsListGsonAdapter = UserTripStepListGsonAdapter.getInstance();

    public static UserTripGsonAdapter getInstance()
    {
        if (instance == null)
        {
            instance = new UserTripGsonAdapter();
        }

        return instance;
    }

    /**
     * A JSON null is consumed and yields null. For an object, keys may come in any order, and a
     * repeated key overwrites the earlier value because each occurrence calls its setter again.
     */
    @Override
    public UserTrip read(final JsonReader in) throws IOException
    {
        // Set only after beginObject succeeds, so the recovery path never calls endObject on an
        // object that was not opened.
        boolean insideObject = false;
        try
        {
            if (in.peek() == JsonToken.NULL)
            {
                in.skipValue();
                return null;
            }

            UserTrip userTrip = new UserTrip();

            in.beginObject();
            insideObject = true;

            while (in.hasNext())
            {
                switch (in.nextName())
                {
                    case "id":
                        userTrip.setId(GsonAdapterUtils.getInt(in));
                        break;
                    case "nb_days":
                        userTrip.setNbDays(GsonAdapterUtils.getInt(in));
                        break;
                    case "distance":
                        userTrip.setDistance(GsonAdapterUtils.getInt(in));
                        break;
                    case "title":
                        userTrip.setTitle(GsonAdapterUtils.getString(in));
                        break;
                    case "description":
                        userTrip.setDescription(GsonAdapterUtils.getString(in));
                        break;
                    case "profile":
                        userTrip.setProfile(GsonAdapterUtils.getString(in));
                        break;
                    case "e_bike":
                        userTrip.setEBike(GsonAdapterUtils.getBoolean(in));
                        break;
                    case "average_km_per_day":
                        userTrip.setAverageKmPerDay(GsonAdapterUtils.getInt(in));
                        break;
                    case "average_speed":
                        userTrip.setAverageSpeed(GsonAdapterUtils.getInt(in));
                        break;
                    // Both datetimes go through GsonAdapterUtils.getDateTime, which handles the
                    // parsing of the date text.
                    case "departure_datetime":
                        userTrip.setDepartureDatetime(GsonAdapterUtils.getDateTime(in));
                        break;
                    case "arrival_datetime":
                        userTrip.setArrivalDatetime(GsonAdapterUtils.getDateTime(in));
                        break;
                    case "steps":
                        // A JSON null for "steps" fails the non-null setter, and the trip reads as
                        // null.
                        userTrip.setSteps(userTripStepsListGsonAdapter.read(in));
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }

            // Closes the trip object, so the reader sits at the next element of any enclosing
            // array.
            in.endObject();

            return userTrip;
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);

            // Leave the reader after this trip so that the following trips can still be read.
            if (insideObject)
            {
                // Skips the trip's remaining members at the current depth and closes it; a second
                // failure here is only reported, and null is still returned.
                try
                {
                    while (in.hasNext())
                    {
                        in.skipValue();
                    }
                    in.endObject();
                }
                catch (Exception ignored)
                {
                    ExceptionsHandler.handle(ignored);
                }
            }
        }

        return null;
    }

    @Override
    public void write(final JsonWriter out, final UserTrip model) throws IOException
    {
        throw new RuntimeException("Not implemented yet");
    }
}
