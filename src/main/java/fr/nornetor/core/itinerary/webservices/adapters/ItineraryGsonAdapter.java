/*
 * Builds an Itinerary from its JSON object. Scalar keys are read directly, and nested values go to
 * shared adapters for road-type distances, sections and waypoints. Once the object has been
 * consumed, each section is linked back to its itinerary and the section bounds are merged into
 * one itinerary-wide Bounds. The merge needs the sections list to be filled first, which is why it
 * runs after endObject. A JSON null gives null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.common.webservices.payloads.DatePayload;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItinerarySection;

import java.io.IOException;

/**
 * Itinerary GSON adapter.
 */
public class ItineraryGsonAdapter
        extends TypeAdapter<Itinerary> {

   public static ItineraryGsonAdapter instance;

   /**
    * Shared adapter instances are fetched once when the class is initialised and reused by every
    * read.
    */
   public static RoadTypeDistancesGsonAdapter roadTypeDistancesGsonAdapter = RoadTypeDistancesGsonAdapter.getInstance();
   public static WaypointListGsonAdapter waypointListGsonAdapter = WaypointListGsonAdapter.getInstance();
   public static ItinerarySectionListGsonAdapter itinerarySectionListGsonAdapter = ItinerarySectionListGsonAdapter
            .getInstance();

   public static ItineraryGsonAdapter getInstance() {
      if (instance == null) {
         instance = new ItineraryGsonAdapter();
      }
      return instance;
   }

   @Override
   public Itinerary read(final JsonReader reader) throws IOException {

      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      }

      final Itinerary itinerary = new Itinerary();

      reader.beginObject();
      while (reader.hasNext()) {
         final String key = reader.nextName();
         switch (key) {
            case "id":
               itinerary.id = GsonTypeAdapterUtils.getString(reader);
               break;
            case "duration":
               itinerary.duration = GsonTypeAdapterUtils.getInt(reader);
               break;
            case "distances":
               itinerary.distances = roadTypeDistancesGsonAdapter.read(reader);
               break;
            case "estimatedDatetimeOfDeparture":
               // Departure and arrival arrive as strings and are converted with DatePayload.toDate
               // before being stored.
               itinerary.estimatedDateOfDeparture = DatePayload.toDate(GsonTypeAdapterUtils.getString(reader));
               break;
            case "estimatedDatetimeOfArrival":
               itinerary.estimatedDateOfArrival = DatePayload.toDate(GsonTypeAdapterUtils.getString(reader));
               break;
            case "sections":
               itinerary.sections = itinerarySectionListGsonAdapter.read(reader);
               break;
            case "waypoints":
               itinerary.waypoints = waypointListGsonAdapter.read(reader);
               break;
            case "title":
               // The "title" key is stored in the type field, not in a title field.
               itinerary.type = GsonTypeAdapterUtils.getString(reader);
               break;
            default:
               reader.skipValue();
               break;
         }
      }
      reader.endObject();

      //
      // Fix sections and compute itinerary bounds
      //
      for (ItinerarySection section : itinerary.sections) {
         // This back-reference lets each section reach its parent itinerary after parsing.
         section.itinerary = itinerary;
         // Bounds are created inside the loop, so an itinerary with an empty section list keeps
         // null bounds, while one with at least one section gets a Bounds even when no section has
         // any. Example: with three sections of which two have bounds, the result covers exactly
         // those two.
         if (itinerary.bounds == null) {
            itinerary.bounds = new Bounds();
         }
         if (section.bounds != null) {
            itinerary.bounds.addBounds(section.bounds);
         }
      }

      return itinerary;
   }

   @Override
   public void write(final JsonWriter out,
                     final Itinerary value) throws IOException {

      throw new RuntimeException("Not implemented yet !");
   }

}
