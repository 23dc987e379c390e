/*
 * Serialises the navigation details of a request into a JSON object whose four keys (transport
 * mode, orientation, speed and the recalculation flag) are always written, whatever their values.
 * A null value becomes a JSON null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryRequestNavigationDetails;

import java.io.IOException;

public class ItineraryRequestNavigationDetailsGsonAdapter
        extends TypeAdapter<ItineraryRequestNavigationDetails> {

   public static ItineraryRequestNavigationDetailsGsonAdapter instance;

   public static ItineraryRequestNavigationDetailsGsonAdapter getInstance() {
      if (instance == null) {
         instance = new ItineraryRequestNavigationDetailsGsonAdapter();
      }
      return instance;
   }

   @Override
   public ItineraryRequestNavigationDetails read(final JsonReader reader) throws IOException {

      throw new RuntimeException("Not implemented yet !");
   }

   @Override
   public void write(final JsonWriter out,
                     final ItineraryRequestNavigationDetails value) throws IOException {

      if (value == null) {
         out.nullValue();
         return;
      }

      out.beginObject();
      out.name("transportMode").value(value.transportMode);
      out.name("orientation").value(value.orientation);
      out.name("speed").value(value.speed);
      // This key is in snake_case, unlike the other three, and must keep that exact spelling.
      out.name("is_recalculating").value(value.isRecalculating);
      out.endObject();
   }
}
