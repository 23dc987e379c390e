/*
 * Reads a JSON object of pedestrian details into an ItinerarySectionPedestrianDetails.
 * averageSpeed, verticalGain and verticalLoss are read as ints, the "direction" string becomes
 * summary, and distances, elevations and instructions go through shared child adapters. Unknown
 * keys are skipped, and a JSON null yields null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItinerarySectionPedestrianDetails;

import java.io.IOException;

/**
 * Gson adapter for {@link ItinerarySectionPedestrianDetails} class
 */
public class ItinerarySectionPedestrianDetailsGsonAdapter extends TypeAdapter<ItinerarySectionPedestrianDetails> {
    /**
     * Returns the shared adapter, creating it on the first call while instance is null.
     */
    public static ItinerarySectionPedestrianDetailsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionPedestrianDetailsGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItinerarySectionPedestrianDetails read(JsonReader in) throws IOException {
        // Handle null values
        if (in.peek() == JsonToken.NULL) {
            // Consumes the null so the caller's reader is positioned on the next value.
            in.skipValue();
            return null;
        }

        // Keys that are absent keep the defaults of a new ItinerarySectionPedestrianDetails.
        ItinerarySectionPedestrianDetails pedestrianDetails = new ItinerarySectionPedestrianDetails();

        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "averageSpeed":
                    pedestrianDetails.averageSpeed = GsonTypeAdapterUtils.getInt(in);
                    break;

                case "distances":
                    // Distances, elevations and instructions are each handed to a child adapter,
                    // which must consume the whole nested value.
                    pedestrianDetails.distances = roadTypeDistancesGsonAdapter.read(in);
                    break;

                case "elevations":
                    pedestrianDetails.elevations = itineraryElevationListGsonAdapter.read(in);
                    break;

                case "instructions":
                    pedestrianDetails.instructions = itineraryInstructionListGsonAdapter.read(in);
                    break;

                case "verticalGain":
                    pedestrianDetails.verticalGain = GsonTypeAdapterUtils.getInt(in);
                    break;

                case "verticalLoss":
                    pedestrianDetails.verticalLoss = GsonTypeAdapterUtils.getInt(in);
                    // verticalLoss is read here, whereas the bike-to-pedestrian conversion in
                    // ItinerarySectionGsonAdapter does not copy it.
                    break;

                case "direction":
                    // The JSON key "direction" fills summary, as in the bike details adapter.
                    pedestrianDetails.summary = GsonTypeAdapterUtils.getString(in);
                    break;

                default:
                    // Skip unknown values to be robust
                    in.skipValue();
            }
        }
        in.endObject();

        return pedestrianDetails;
    }

    @Override
    public void write(JsonWriter out, ItinerarySectionPedestrianDetails pedestrianDetails) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }

    // Static fields
    public static ItinerarySectionPedestrianDetailsGsonAdapter instance;

    /**
     * The child adapters are obtained when this class is initialized; they are the same shared
     * objects the bike details adapter holds.
     */
    public static RoadTypeDistancesGsonAdapter roadTypeDistancesGsonAdapter = RoadTypeDistancesGsonAdapter.getInstance();
    public static ItineraryElevationListGsonAdapter itineraryElevationListGsonAdapter = ItineraryElevationListGsonAdapter.getInstance();
    public static ItineraryInstructionListGsonAdapter itineraryInstructionListGsonAdapter = ItineraryInstructionListGsonAdapter.getInstance();
}
