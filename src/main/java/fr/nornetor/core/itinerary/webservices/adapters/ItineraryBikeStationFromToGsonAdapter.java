/*
 * Deserializes a JSON object into an ItineraryBikeStationFromTo, reading "near" as a long array
 * and "selected" as a single long through GsonTypeAdapterUtils and skipping every other key. A
 * JSON null yields a null result. One shared instance comes from getInstance, and
 * ItineraryBikeStationsGsonAdapter reuses it for both its "from" and "to" values.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItineraryBikeStationFromTo;

import java.io.IOException;

public class ItineraryBikeStationFromToGsonAdapter
        extends TypeAdapter<ItineraryBikeStationFromTo> {

   public static ItineraryBikeStationFromToGsonAdapter instance;

   /**
    * Lazily creates the shared adapter on the first call and returns that same object on every
    * later call.
    */
   public static ItineraryBikeStationFromToGsonAdapter getInstance() {
      if (instance == null) {
         instance = new ItineraryBikeStationFromToGsonAdapter();
      }
      return instance;
   }

   @Override
   public ItineraryBikeStationFromTo read(final JsonReader reader) throws IOException {

      // A JSON null must still be consumed with skipValue so the reader moves past it before null
      // is returned.
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      }

      final ItineraryBikeStationFromTo itineraryBikeStationFromTo = new ItineraryBikeStationFromTo();

      // Keys may arrive in any order; a key absent from the object leaves its field at whatever
      // the constructor set.
      reader.beginObject();
      while (reader.hasNext()) {
         final String key = reader.nextName();
        switch (key) {
            case "near":
               itineraryBikeStationFromTo.near = GsonTypeAdapterUtils.getLongArray(reader);
               break;
            case "selected":
               itineraryBikeStationFromTo.selected = GsonTypeAdapterUtils.getLong(reader);
               break;
            default:
               // Unknown keys are skipped whole, nested objects or arrays included, so the next
               // nextName call stays aligned.
               reader.skipValue();
               break;
        }
      }
      reader.endObject();

      return itineraryBikeStationFromTo;
   }

   @Override
   public void write(final JsonWriter out,
                     final ItineraryBikeStationFromTo value) throws IOException {

      throw new RuntimeException("Not implemented yet !");
   }

}
