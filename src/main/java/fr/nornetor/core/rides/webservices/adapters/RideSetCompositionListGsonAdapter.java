package fr.nornetor.core.rides.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.rides.RideSetComposition;
import fr.nornetor.core.rides.RideSetCompositionList;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

/**
 * RideSetCompositionListGsonAdapter is the class in charge of deserializing JSON data to list of RideSetComposition objects.
 */
@SuppressWarnings("unused")
public class RideSetCompositionListGsonAdapter extends TypeAdapter<RideSetCompositionList> {

    public static RideSetCompositionListGsonAdapter instance = null;

    /**
     * Element adapter, fetched once when this class is initialised and used for every entry.
     */
    public static RideSetCompositionGsonAdapter rideSetCompositionGsonAdapter = RideSetCompositionGsonAdapter.getInstance();

    /**
     * Private constructor, so getInstance is the only way to get this adapter.
     */
    private RideSetCompositionListGsonAdapter() {
    }

    public static RideSetCompositionListGsonAdapter getInstance() {
        if (instance == null) {
            instance = new RideSetCompositionListGsonAdapter();
        }

        return instance;
    }

    /**
     * @param in a JsonReader on a list of ride set compositions
     * @return a list of ride set compositions, or null if the value is null or cannot be read.
     */
    @Override
    public RideSetCompositionList read(JsonReader in) throws IOException {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            RideSetCompositionList rideSetCompositionList = new RideSetCompositionList();

            // Expects a JSON array. Any other token throws, is handled below, and the method
            // returns null.
            in.beginArray();
            while(in.hasNext()) {
                // An element that is null or cannot be read comes back as null and is passed to
                // add unchanged.
                rideSetCompositionList.add(rideSetCompositionGsonAdapter.read(in));
            }
            in.endArray();

            return rideSetCompositionList;
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }

        return null;
    }

    /**
     * @param out a JsonWriter
     * @param rideSetCompositionList a list of RideSetComposition objects
     */
    @Override
    public void write(JsonWriter out, RideSetCompositionList rideSetCompositionList) throws IOException {
        try {
            // A null list is written as JSON null, not as an empty array.
            if (rideSetCompositionList == null) {
                out.nullValue();
                return;
            }

            out.beginArray();

            for (RideSetComposition rideSetComposition : rideSetCompositionList) {
                rideSetCompositionGsonAdapter.write(out, rideSetComposition);
            }

            out.endArray();
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            throw new IOException(e);
        }
    }

}
