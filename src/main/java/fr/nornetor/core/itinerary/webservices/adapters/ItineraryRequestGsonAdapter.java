/*
 * Serialises an ItineraryRequest into a JSON request body. Dates go through DatePayload, waypoints
 * through the shared WaypointGsonAdapter, the arrival geometry becomes an encoded polyline, and
 * the bike, navigation and loop details go through their own adapters. Each nested adapter writes
 * only a value, so the key is emitted here before each delegation. A null request becomes a JSON
 * null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.DateGsonAdapter;
import fr.nornetor.core.common.webservices.payloads.DatePayload;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.webservices.utils.PolylineUtils;

import java.io.IOException;

public class ItineraryRequestGsonAdapter
        extends TypeAdapter<ItineraryRequest> {

   public static ItineraryRequestGsonAdapter instance;

   public static DateGsonAdapter dateGsonAdapter = DateGsonAdapter.getInstance();
   public static WaypointGsonAdapter waypointGsonAdapter = WaypointGsonAdapter.getInstance();
   public static ItineraryRequestBikeDetailsGsonAdapter itineraryRequestBikeDetailsGsonAdapter = ItineraryRequestBikeDetailsGsonAdapter
            .getInstance();
   public static ItineraryRequestNavigationDetailsGsonAdapter itineraryRequestNavigationDetailsGsonAdapter = ItineraryRequestNavigationDetailsGsonAdapter
            .getInstance();
   public static ItineraryRequestLoopDetailsGsonAdapter itineraryRequestLoopDetailsGsonAdapter = ItineraryRequestLoopDetailsGsonAdapter
            .getInstance();

   public static ItineraryRequestGsonAdapter getInstance() {
      if (instance == null) {
         instance = new ItineraryRequestGsonAdapter();
      }
      return instance;
   }

   @Override
   public ItineraryRequest read(final JsonReader reader) throws IOException {

      throw new RuntimeException("Not implemented yet !");
   }

   @Override
   public void write(final JsonWriter out,
                     final ItineraryRequest value) throws IOException {

      if (value == null) {
         out.nullValue();
         return;
      }

      out.beginObject();
      out.name("datetimeOfArrival").value(DatePayload.fromDate(value.dateOfArrival));
      out.name("datetimeOfDeparture").value(DatePayload.fromDate(value.dateOfDeparture));
      out.name("waypoints");
      // The waypoints key always holds an array; a null list is written as [] rather than as null.
      out.beginArray();
      if (value.waypoints != null) {
         for (Waypoint w : value.waypoints) {
            waypointGsonAdapter.write(out, w);
         }
      }
      out.endArray();
      out.name("geometry").value(PolylineUtils.encode(value.arrivalGeometry));
      out.name("transportModes");
      // The transport modes are written the same way: a null list becomes an empty array, and each
      // mode string is written unchanged.
      out.beginArray();
      if (value.transportModes != null) {
         for (String transportMode : value.transportModes) {
            out.value(transportMode);
         }
      }
      out.endArray();
      out.name("bikeDetails");
      // When bikeDetails is null the nested adapter writes a JSON null under the key, so the key
      // is always present; the same holds for navigation and loop details.
      itineraryRequestBikeDetailsGsonAdapter.write(out, value.bikeDetails);
      out.name("navigationDetails");
      itineraryRequestNavigationDetailsGsonAdapter.write(out, value.navigationDetails);
      // This key is in snake_case, unlike the keys above, and its exact spelling must be kept.
      out.name("loop_details");
      itineraryRequestLoopDetailsGsonAdapter.write(out, value.loopDetails);
      out.endObject();
   }

}
