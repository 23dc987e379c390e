/*
 * Builds one Gson on the first request, with custom type adapters for dates, geographic points,
 * waypoints and the itinerary model, including its request, section, instruction, elevation,
 * bike-station and energy parts. Every later call returns that same instance. Serialization and
 * deserialization of those types go through their adapters rather than Gson's reflective field
 * mapping. The Gson is cached in a public static field, so any code that reads or replaces that
 * field shares or changes what every caller gets.
 */
package fr.nornetor.core.common.webservices.adapters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryBikeStationFromTo;
import fr.nornetor.core.itinerary.ItineraryBikeStations;
import fr.nornetor.core.itinerary.ItineraryEBikeEnergies;
import fr.nornetor.core.itinerary.ItineraryElevation;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.ItineraryRequestLoopDetails;
import fr.nornetor.core.itinerary.ItineraryRequestNavigationDetails;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.ItinerarySectionBikeDetails;
import fr.nornetor.core.itinerary.ItinerarySectionEnergy;
import fr.nornetor.core.itinerary.ItinerarySectionPedestrianDetails;
import fr.nornetor.core.itinerary.RoadTypeDistances;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryBikeStationFromToGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryBikeStationsGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryEBikeEnergiesGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryElevationListGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryInstructionListGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryRequestGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryRequestLoopDetailsGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryRequestNavigationDetailsGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItinerarySectionBikeDetailsGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItinerarySectionEnergyGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItinerarySectionGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItinerarySectionListGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItinerarySectionPedestrianDetailsGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.RoadTypeDistancesGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.WaypointGsonAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

public class GsonBuilders {

    /**
     * Null until the first getInstance call; assigning null makes the next call build a fresh
     * Gson.
     */
    public static Gson gson;

    /**
     * Shared gson with the itinerary type adapters
     */
    public static Gson getInstance() {
        // Built lazily, so the adapters' getInstance methods run only when a caller first needs
        // this Gson.
        if (gson == null) {

            // The anonymous TypeToken subclasses keep the element type, which ArrayList.class
            // would erase; the list adapters below are chosen only for fields or calls that use
            // exactly these parameterized types.
            final Type ItineraryElevationArrayListType = new TypeToken<ArrayList<ItineraryElevation>>() {}.getType();
            final Type ItineraryInstructionArrayListType = new TypeToken<ArrayList<ItineraryInstruction>>() {}.getType();
            final Type ItinerarySectionArrayListType = new TypeToken<ArrayList<ItinerarySection>>() {}.getType();

            final GsonBuilder gsonBuilder = new GsonBuilder();
            // registerTypeAdapter matches only the exact registered type, not subclasses, so a
            // subclass of any type here falls back to Gson's default handling.
            gsonBuilder.registerTypeAdapter(Date.class, DateGsonAdapter.getInstance());
            // Points are written as one "latitude;longitude" string, and a null point as the text
            // "null", which the adapter reads back as null.
            gsonBuilder.registerTypeAdapter(GeoPoint.class, GeoPointGsonConverter.getInstance());
            gsonBuilder.registerTypeAdapter(ItineraryElevationArrayListType, ItineraryElevationListGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItineraryInstructionArrayListType, ItineraryInstructionListGsonAdapter.getInstance());
            // Each adapter is fetched through its own getInstance, so this Gson keeps whatever
            // instance those methods return at build time; replacing an adapter's instance later
            // does not reach an already built Gson.
            gsonBuilder.registerTypeAdapter(Itinerary.class, ItineraryGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItineraryBikeStationFromTo.class, ItineraryBikeStationFromToGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItineraryBikeStations.class, ItineraryBikeStationsGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItineraryEBikeEnergies.class, ItineraryEBikeEnergiesGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItineraryRequest.class, ItineraryRequestGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItineraryRequestNavigationDetails.class, ItineraryRequestNavigationDetailsGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItineraryRequestLoopDetails.class, ItineraryRequestLoopDetailsGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItinerarySection.class, ItinerarySectionGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItinerarySectionBikeDetails.class, ItinerarySectionBikeDetailsGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItinerarySectionEnergy.class, ItinerarySectionEnergyGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItinerarySectionPedestrianDetails.class, ItinerarySectionPedestrianDetailsGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItinerarySectionArrayListType, ItinerarySectionListGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(RoadTypeDistances.class, RoadTypeDistancesGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(Waypoint.class, WaypointGsonAdapter.getInstance());
            // Once created, this Gson's adapter set no longer changes; a new registration needs
            // the cached field cleared first.
            gson = gsonBuilder.create();
        }
        return gson;
    }
}
