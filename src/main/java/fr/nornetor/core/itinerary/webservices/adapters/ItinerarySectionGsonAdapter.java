/*
 * Reads one itinerary section from JSON, then fills in values derived from what was read. While
 * parsing, the "details" object goes to the bike details adapter; the section then copies the bike
 * sharing system name from the bike stations and sets itself as the section of every elevation and
 * instruction. The geometry is decoded from a polyline string, and waypoints and e-bike energies
 * are read by their own shared adapters. After the object closes, bounds are built from the
 * geometry, a PEDESTRIAN section moves its details into a new ItinerarySectionPedestrianDetails,
 * and an empty bike sharing name is replaced by a generic label. ItinerarySectionListGsonAdapter
 * calls read once per array element.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.common.webservices.payloads.DatePayload;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.itinerary.ItineraryElevation;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.ItinerarySectionBikeDetails;
import fr.nornetor.core.itinerary.ItinerarySectionPedestrianDetails;
import fr.nornetor.core.itinerary.webservices.utils.PolylineUtils;
import fr.nornetor.core.utils.Strings;

import java.io.IOException;

/**
 * Gson adapter for {@link ItinerarySection} class
 */
public class ItinerarySectionGsonAdapter extends TypeAdapter<ItinerarySection> {
    /**
     * Returns the shared adapter, creating it on the first call while instance is null.
     */
    public static ItinerarySectionGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItinerarySection read(JsonReader in) throws IOException {
        // Handle null values
        if (in.peek() == JsonToken.NULL) {
            // The null is consumed so the list adapter can go on to the next array element.
            in.skipValue();
            return null;
        }

        // Values that are not in the JSON keep the defaults of a new ItinerarySection.
        ItinerarySection itinerarySection = new ItinerarySection();

        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "eBikeDetails":
                    // The key "eBikeDetails" is stored in eBikeEnergies, which is filled by the
                    // e-bike energies adapter.
                    itinerarySection.eBikeEnergies = itineraryEBikeEnergiesGsonAdapter.read(in);
                    break;

                case "transportMode":
                    itinerarySection.transportMode = GsonTypeAdapterUtils.getString(in);
                    break;

                case "estimatedDatetimeOfDeparture":
                    // Departure and arrival times arrive as strings and are converted to dates by
                    // DatePayload.toDate.
                    itinerarySection.estimatedDateOfDeparture = DatePayload.toDate(GsonTypeAdapterUtils.getString(in));
                    break;

                case "estimatedDatetimeOfArrival":
                    itinerarySection.estimatedDateOfArrival = DatePayload.toDate(GsonTypeAdapterUtils.getString(in));
                    break;

                case "duration" :
                    itinerarySection.duration = GsonTypeAdapterUtils.getInt(in);
                    break;

                case "details":
                    // Details are always read in the bike-details shape, whatever the transport
                    // mode; for a PEDESTRIAN section they are moved to pedestrianDetails after the
                    // loop.
                    ItinerarySectionBikeDetails bikeDetails = itinerarySectionBikeDetailsGsonAdapter.read(in);
                    itinerarySection.bikeDetails = bikeDetails;
                    // The name is copied only when it is non-empty, so an empty or missing name
                    // falls through to the generic label set after the loop.
                    if (bikeDetails != null && bikeDetails.bikeStations != null && !Strings.isNullOrEmpty(bikeDetails.bikeStations.bikeSharingSystemName)) {
                        itinerarySection.bikeSharingSystemName = itinerarySection.bikeDetails.bikeStations.bikeSharingSystemName;
                    }
                    // Set reference to section in children
                    if (itinerarySection.bikeDetails != null && itinerarySection.bikeDetails.elevations != null) {
                        // The back-references point to this ItinerarySection object. They stay
                        // valid after the pedestrian conversion below, because that conversion
                        // moves the same list objects.
                        for (ItineraryElevation itineraryElevation : itinerarySection.bikeDetails.elevations) {
                            itineraryElevation.section = itinerarySection;
                        }
                    }
                    if (itinerarySection.bikeDetails != null && itinerarySection.bikeDetails.instructions != null) {
                        for (ItineraryInstruction itineraryInstruction : itinerarySection.bikeDetails.instructions) {
                            itineraryInstruction.section = itinerarySection;
                        }
                    }
                    break;

                case "calories":
                    // Section calories are read as a double, while the bike details adapter reads
                    // its own calories as an int.
                    itinerarySection.calories = GsonTypeAdapterUtils.getDouble(in);
                    break;

                case "waypoints":
                    itinerarySection.waypoints = waypointListGsonAdapter.read(in);
                    break;

                case "geometry":
                    // The decoded polyline is kept as the section geometry and later feeds the
                    // Bounds computed after the loop.
                    itinerarySection.geometry = PolylineUtils.decode(GsonTypeAdapterUtils.getString(in));
                    break;

                case "waypointsIndices":
                    itinerarySection.indicesOfWaypointsInGeometry = GsonTypeAdapterUtils.getIntArray(in);
                    break;

                default:
                    // Skip unknown values to be robust
                    in.skipValue();
            }
        }
        in.endObject();

        // Compute things
        if (itinerarySection.geometry != null) {
            // Bounds are computed only once the whole object has been read, because "geometry" may
            // appear anywhere among the keys; without a geometry, bounds is left unset.
            itinerarySection.bounds = new Bounds(itinerarySection.geometry);
        }

        // Expects transportMode to have been read from the JSON. The instruction, elevation and
        // distance objects are moved by reference, not copied, and verticalLoss, calories,
        // bikeType and bikeStations are not carried over.
        if (itinerarySection.transportMode.equals("PEDESTRIAN") && itinerarySection.bikeDetails != null) {
            itinerarySection.pedestrianDetails = new ItinerarySectionPedestrianDetails();
            itinerarySection.pedestrianDetails.instructions = itinerarySection.bikeDetails.instructions;
            itinerarySection.pedestrianDetails.elevations = itinerarySection.bikeDetails.elevations;
            itinerarySection.pedestrianDetails.distances = itinerarySection.bikeDetails.distances;
            itinerarySection.pedestrianDetails.averageSpeed = itinerarySection.bikeDetails.averageSpeed;
            itinerarySection.pedestrianDetails.summary = itinerarySection.bikeDetails.summary;
            itinerarySection.pedestrianDetails.verticalGain = itinerarySection.bikeDetails.verticalGain;
            // Clearing bikeDetails leaves pedestrianDetails as the only details object of a
            // PEDESTRIAN section.
            itinerarySection.bikeDetails = null;
        }

        // Generic label used as the bike sharing system name when none was parsed
        if (Strings.isNullOrEmpty(itinerarySection.bikeSharingSystemName)) {
            itinerarySection.bikeSharingSystemName = "vélo en libre service";
        }

        return itinerarySection;
    }

    @Override
    public void write(JsonWriter out, ItinerarySection itinerarySection) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }

    // Static fields
    public static ItinerarySectionGsonAdapter instance;

    /**
     * The child adapters are obtained when this class is initialized and are shared with every
     * other adapter that uses the same getInstance methods.
     */
    public static WaypointListGsonAdapter waypointListGsonAdapter = WaypointListGsonAdapter.getInstance();
    public static ItineraryEBikeEnergiesGsonAdapter itineraryEBikeEnergiesGsonAdapter = ItineraryEBikeEnergiesGsonAdapter.getInstance();
    public static ItinerarySectionBikeDetailsGsonAdapter itinerarySectionBikeDetailsGsonAdapter = ItinerarySectionBikeDetailsGsonAdapter.getInstance();
    public static ItinerarySectionPedestrianDetailsGsonAdapter itinerarySectionPedestrianDetailsGsonAdapter = ItinerarySectionPedestrianDetailsGsonAdapter.getInstance();
}
