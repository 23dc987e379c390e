/*
 * Serialises the bike details of an itinerary request into a JSON object. Bike type and motor type
 * are converted through payload utility classes, and the remaining fields are written as they are.
 * A null value becomes a JSON null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryRequestBikeDetails;
import fr.nornetor.core.itinerary.webservices.utils.ItineraryBikeMotorTypePayloadUtils;
import fr.nornetor.core.itinerary.webservices.utils.ItineraryBikeTypePayloadUtils;

import java.io.IOException;

public class ItineraryRequestBikeDetailsGsonAdapter
        extends TypeAdapter<ItineraryRequestBikeDetails> {

   public static ItineraryRequestBikeDetailsGsonAdapter instance;

   public static ItineraryRequestBikeDetailsGsonAdapter getInstance() {
      if (instance == null) {
         instance = new ItineraryRequestBikeDetailsGsonAdapter();
      }
      return instance;
   }

   @Override
   public ItineraryRequestBikeDetails read(final JsonReader reader) throws IOException {

      throw new RuntimeException("Not implemented yet !");
   }

   @Override
   public void write(final JsonWriter out,
                     final ItineraryRequestBikeDetails value) throws IOException {

      if (value == null) {
         out.nullValue();
         return;
      }

      out.beginObject();
      out.name("bikeType").value(ItineraryBikeTypePayloadUtils.toPayload(value.bikeType));
      out.name("profile").value(value.bikeProfile);
      // averageSpeed is written only when it is strictly positive, so 0 or a negative speed sends
      // no key at all.
      if (value.bikeAverageSpeed > 0) {
         out.name("averageSpeed").value(value.bikeAverageSpeed);
      }
      // Motor type, battery capacity, electric power and the eBike flag are always written, even
      // when they hold zero or false.
      out.name("motorType").value(ItineraryBikeMotorTypePayloadUtils.toPayload(value.motorType));
      out.name("batteryCapacity").value(value.batteryCapacity);
      out.name("electricPower").value(value.electricPower);
      out.name("eBike").value(value.eBike);
      out.endObject();
   }
}
