/*
 * Reads the bike-station block of an itinerary. The "from" and "to" objects are each handed to the
 * shared ItineraryBikeStationFromToGsonAdapter, and "bikeSharingSystemName" is read as a string. A
 * null or empty system name is replaced by a fixed default label, so a present key never leaves
 * that field empty. Unknown keys are skipped, and a JSON null yields null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItineraryBikeStations;
import fr.nornetor.core.utils.Strings;

import java.io.IOException;

public class ItineraryBikeStationsGsonAdapter
        extends TypeAdapter<ItineraryBikeStations> {

   public static ItineraryBikeStationsGsonAdapter instance;

   /**
    * Fetched once when the class is initialised; the "from" and "to" reads both go through this
    * one instance.
    */
   public static ItineraryBikeStationFromToGsonAdapter itineraryBikeStationFromToGsonAdapter = ItineraryBikeStationFromToGsonAdapter
            .getInstance();

   public static ItineraryBikeStationsGsonAdapter getInstance() {
      if (instance == null) {
         instance = new ItineraryBikeStationsGsonAdapter();
      }
      return instance;
   }

   @Override
   public ItineraryBikeStations read(final JsonReader reader) throws IOException {

      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      }

      final ItineraryBikeStations itineraryBikeStations = new ItineraryBikeStations();

      reader.beginObject();
      while (reader.hasNext()) {
         final String key = reader.nextName();
         switch (key) {
            case "from":
               // The nested adapter consumes the whole value, including a JSON null, so the loop
               // can go straight on to the next name.
               itineraryBikeStations.from = itineraryBikeStationFromToGsonAdapter.read(reader);
               break;
            case "to":
               itineraryBikeStations.to = itineraryBikeStationFromToGsonAdapter.read(reader);
               break;
            case "bikeSharingSystemName":
               String bikeSharingSystemName = GsonTypeAdapterUtils.getString(reader);
               // Example: "" or null stores the default label, while "abc" is kept as is; if the
               // key is absent, the field keeps its constructed value.
               itineraryBikeStations.bikeSharingSystemName = (Strings.isNullOrEmpty(bikeSharingSystemName) ? "v\u00e9lo en libre service" : bikeSharingSystemName);
               break;
            default:
               reader.skipValue();
               break;
         }
      }
      reader.endObject();

      return itineraryBikeStations;
   }

   @Override
   public void write(final JsonWriter out,
                     final ItineraryBikeStations value) throws IOException {

      throw new RuntimeException("Not implemented yet !");
   }

}
