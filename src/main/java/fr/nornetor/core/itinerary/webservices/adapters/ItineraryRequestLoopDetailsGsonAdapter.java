/*
 * Serialises the loop details of a request. loop_type is always written, while max_radius,
 * distance and duration are written only when they are strictly positive. A null value becomes a
 * JSON null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryRequestLoopDetails;

import java.io.IOException;

public class ItineraryRequestLoopDetailsGsonAdapter
        extends TypeAdapter<ItineraryRequestLoopDetails> {

   public static ItineraryRequestLoopDetailsGsonAdapter instance;

   public static ItineraryRequestLoopDetailsGsonAdapter getInstance() {
      if (instance == null) {
         instance = new ItineraryRequestLoopDetailsGsonAdapter();
      }
      return instance;
   }

   @Override
   public ItineraryRequestLoopDetails read(final JsonReader reader) throws IOException {

      throw new RuntimeException("Not implemented yet !");
   }

   @Override
   public void write(final JsonWriter out,
                     final ItineraryRequestLoopDetails value) throws IOException {

      if (value == null) {
         out.nullValue();
         return;
      }

      out.beginObject();
      out.name("loop_type").value(value.loopType);
      // Example: maxRadius 0, distance 5000 and duration 0 give an object holding only loop_type
      // and "distance": 5000.
      if (value.maxRadius > 0) {
         out.name("max_radius").value(value.maxRadius);
      }
      if (value.distance > 0) {
         out.name("distance").value(value.distance);
      }
      if (value.duration > 0) {
         out.name("duration").value(value.duration);
      }
      out.endObject();
   }
}
