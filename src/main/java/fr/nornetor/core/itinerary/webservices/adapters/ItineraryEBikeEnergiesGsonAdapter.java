/*
 * Parses the electric-bike energy object. The "max" and "min" values are handed to the shared
 * ItinerarySectionEnergyGsonAdapter and stored as the energy estimates for maximum and minimum
 * assistance. Other keys are skipped, and a JSON null gives null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryEBikeEnergies;

import java.io.IOException;

public class ItineraryEBikeEnergiesGsonAdapter
        extends TypeAdapter<ItineraryEBikeEnergies> {

   public static ItineraryEBikeEnergiesGsonAdapter instance;

   /**
    * Obtained once at class initialisation and reused for both the "max" and the "min" value.
    */
   public static ItinerarySectionEnergyGsonAdapter itinerarySectionEnergyGsonAdapter = ItinerarySectionEnergyGsonAdapter
            .getInstance();

   public static ItineraryEBikeEnergiesGsonAdapter getInstance() {
      if (instance == null) {
         instance = new ItineraryEBikeEnergiesGsonAdapter();
      }
      return instance;
   }

   @Override
   public ItineraryEBikeEnergies read(final JsonReader reader) throws IOException {

      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      }

      final ItineraryEBikeEnergies itineraryEBikeEnergies = new ItineraryEBikeEnergies();

      reader.beginObject();
      while (reader.hasNext()) {
         final String key = reader.nextName();
        switch (key) {
            case "max":
               // "max" fills usingMaximumAssistance and "min" fills usingMinimumAssistance; a key
               // missing from the payload leaves its field untouched.
               itineraryEBikeEnergies.usingMaximumAssistance = itinerarySectionEnergyGsonAdapter.read(reader);
               break;
            case "min":
               itineraryEBikeEnergies.usingMinimumAssistance = itinerarySectionEnergyGsonAdapter.read(reader);
               break;
            default:
               reader.skipValue();
               break;
        }
      }
      reader.endObject();
      return itineraryEBikeEnergies;
   }

   @Override
   public void write(final JsonWriter out,
                     final ItineraryEBikeEnergies value) throws IOException {

      throw new IOException("Not implemented yet !");
   }

}
