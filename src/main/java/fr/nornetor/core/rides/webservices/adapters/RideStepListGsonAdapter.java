package fr.nornetor.core.rides.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.rides.RideStep;
import fr.nornetor.core.rides.RideStepList;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

/**
 * RideStepListGsonAdapter is the class in charge of deserializing JSON data to list of RideStep objects.
 */
@SuppressWarnings("unused")
public class RideStepListGsonAdapter extends TypeAdapter<RideStepList> {

    public static RideStepListGsonAdapter instance = null;

    /**
     * Element adapter, fetched once when this class is initialised and used for every step.
     */
    public static RideStepGsonAdapter rideStepGsonAdapter = RideStepGsonAdapter.getInstance();

    /**
     * Private constructor, so instances come only from getInstance.
     */
    private RideStepListGsonAdapter() {
    }

    public static RideStepListGsonAdapter getInstance() {
        if (instance == null) {
            instance = new RideStepListGsonAdapter();
        }

        return instance;
    }

    /**
     * @param in a JsonReader on a list of ride step
     * @return a list of ride step, or null if the value is null or cannot be read.
     */
    @Override
    public RideStepList read(JsonReader in) throws IOException {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            RideStepList rideStepList = new RideStepList();

            // Expects a JSON array. Any other token throws, is handled below, and the method
            // returns null.
            in.beginArray();
            while(in.hasNext()) {
                // A step that is null or cannot be read comes back as null and is passed to add
                // unchanged. The list keeps the JSON order until RideGsonAdapter sorts it.
                rideStepList.add(rideStepGsonAdapter.read(in));
            }
            in.endArray();

            return rideStepList;
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }

        return null;
    }

    /**
     * @param out a JsonWriter
     * @param rideStepList a list of RideStep objects.
     */
    @Override
    public void write(JsonWriter out, RideStepList rideStepList) throws IOException {
        try {
            // A null list is written as JSON null, not as an empty array.
            if (rideStepList == null) {
                out.nullValue();
                return;
            }

            out.beginArray();

            for (RideStep rideStep : rideStepList) {
                rideStepGsonAdapter.write(out, rideStep);
            }

            out.endArray();
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            throw new IOException(e);
        }
    }
}
