/*
 * Reads a JSON object describing the bike part of an itinerary section into an
 * ItinerarySectionBikeDetails, setting one field per recognised key. Plain values are read through
 * GsonTypeAdapterUtils, and the bike type string is converted by ItineraryBikeTypePayloadUtils.
 * Nested distances, bike stations, elevations and instructions go to shared child adapters held in
 * static fields, and each of them reads in place from the same JsonReader.
 * ItinerarySectionGsonAdapter calls this adapter for a section's "details" object, so unknown keys
 * are skipped to keep that parent's loop in step.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItinerarySectionBikeDetails;
import fr.nornetor.core.itinerary.webservices.utils.ItineraryBikeTypePayloadUtils;

import java.io.IOException;

/**
 * Gson adapter for {@link ItinerarySectionBikeDetails} class
 */
public class ItinerarySectionBikeDetailsGsonAdapter extends TypeAdapter<ItinerarySectionBikeDetails> {
    /**
     * Returns the shared adapter, creating it on the first call while instance is still null;
     * later calls return that same object.
     */
    public static ItinerarySectionBikeDetailsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionBikeDetailsGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItinerarySectionBikeDetails read(JsonReader in) throws IOException {
        // Handle null values
        if (in.peek() == JsonToken.NULL) {
            // Consumes the null token so the caller's reader moves past this value, and a null
            // details object is returned.
            in.skipValue();
            return null;
        }

        // Fields whose keys are absent from the JSON keep the defaults of a new
        // ItinerarySectionBikeDetails.
        ItinerarySectionBikeDetails bikeDetails = new ItinerarySectionBikeDetails();

        in.beginObject();
        while (in.hasNext()) {
            // Keys may arrive in any order; if a key appears twice, the later value overwrites the
            // earlier one.
            switch (in.nextName()) {
                case "averageSpeed":
                    bikeDetails.averageSpeed = GsonTypeAdapterUtils.getInt(in);
                    break;

                case "bikeType":
                    // The raw string is converted before it is stored;
                    // ItinerarySectionListGsonAdapter later compares the resulting bikeType with
                    // "SHARED".
                    bikeDetails.bikeType = ItineraryBikeTypePayloadUtils.fromPayload(GsonTypeAdapterUtils.getString(in));
                    break;

                case "distances":
                    // The child adapter must consume the whole nested value, so that the loop
                    // resumes on the next name.
                    bikeDetails.distances = roadTypeDistancesGsonAdapter.read(in);
                    break;

                case "bikeStations":
                    bikeDetails.bikeStations = itineraryBikeStationsGsonAdapter.read(in);
                    break;

                case "elevations":
                    bikeDetails.elevations = itineraryElevationListGsonAdapter.read(in);
                    break;

                case "instructions":
                    bikeDetails.instructions = itineraryInstructionListGsonAdapter.read(in);
                    break;

                case "verticalGain":
                    bikeDetails.verticalGain = GsonTypeAdapterUtils.getInt(in);
                    break;

                case "verticalLoss":
                    bikeDetails.verticalLoss = GsonTypeAdapterUtils.getInt(in);
                    break;

                case "direction":
                    // The JSON key "direction" fills the summary field; no field of that name is
                    // set.
                    bikeDetails.summary = GsonTypeAdapterUtils.getString(in);
                    break;

                case "calories":
                    bikeDetails.calories = GsonTypeAdapterUtils.getInt(in);
                    break;

                case "profile":
                    bikeDetails.bikeProfile = GsonTypeAdapterUtils.getString(in);
                    break;

                case "electric_adapted_itinerary":
                    // The snake_case key electric_adapted_itinerary sets the boolean
                    // isElectricAdapted.
                    bikeDetails.isElectricAdapted = GsonTypeAdapterUtils.getBoolean(in);
                    break;

                default:
                    // Skip unknown values to be robust
                    in.skipValue();
            }
        }
        in.endObject();

        return bikeDetails;
    }

    @Override
    public void write(JsonWriter out, ItinerarySectionBikeDetails bikeDetails) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }

    // Static fields
    public static ItinerarySectionBikeDetailsGsonAdapter instance;

    /**
     * These child adapters are fetched when this class is initialized, so they exist before the
     * first read; they are the same objects handed out by each adapter's getInstance.
     */
    public static RoadTypeDistancesGsonAdapter roadTypeDistancesGsonAdapter = RoadTypeDistancesGsonAdapter.getInstance();
    public static ItineraryBikeStationsGsonAdapter itineraryBikeStationsGsonAdapter = ItineraryBikeStationsGsonAdapter.getInstance();
    public static ItineraryElevationListGsonAdapter itineraryElevationListGsonAdapter = ItineraryElevationListGsonAdapter.getInstance();
    public static ItineraryInstructionListGsonAdapter itineraryInstructionListGsonAdapter = ItineraryInstructionListGsonAdapter.getInstance();
}
