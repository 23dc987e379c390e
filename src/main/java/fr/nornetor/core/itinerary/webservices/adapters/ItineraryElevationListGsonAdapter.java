/*
 * Turns a JSON array of rows into a list of ItineraryElevation points. Each row is a nested array
 * read by position: column 0 is the distance from the section start as an int, column 1 the
 * elevation as a double, and column 2 the index in the geometry as an int. Further columns are
 * ignored. A JSON null gives null rather than an empty list.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItineraryElevation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ItineraryElevationListGsonAdapter
        extends TypeAdapter<List<ItineraryElevation>> {

   public static ItineraryElevationListGsonAdapter instance;

   public static ItineraryElevationListGsonAdapter getInstance() {
      if (instance == null) {
         instance = new ItineraryElevationListGsonAdapter();
      }
      return instance;
   }

   @Override
   public List<ItineraryElevation> read(final JsonReader reader) throws IOException {

      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      }

      final List<ItineraryElevation> itineraryElevationList = new ArrayList<>();

      reader.beginArray();

      // The first row is a header and is skipped
      int i = 0;
      // i counts rows including the header, so i == 0 is the header and data rows start at i = 1.
      while (reader.hasNext()) {

         final ItineraryElevation itineraryElevation = new ItineraryElevation();

         // Every row, the header included, must itself be an array; beginArray and endArray
         // bracket each one so rows of any length are fully consumed.
         reader.beginArray();

         int j = 0;
         while (reader.hasNext()) {
            // In the header row every cell is skipped, whatever its position, and the empty point
            // built for it is thrown away.
            if (i == 0) {
               reader.skipValue();
            } else if (j == 0) {
               itineraryElevation.distanceFromSectionStart = GsonTypeAdapterUtils.getInt(reader);
            } else if (j == 1) {
               itineraryElevation.elevation = GsonTypeAdapterUtils.getDouble(reader);
            } else if (j == 2) {
               itineraryElevation.indexInGeometry = GsonTypeAdapterUtils.getInt(reader);
            } else {
               reader.skipValue();
            }
            j++;
         }
         reader.endArray();
         // Example: [["d","e","g"],[0,12.5,0],[40,13.0,3]] gives two points, (0, 12.5, 0) and (40,
         // 13.0, 3); an array holding only the header gives an empty list.
         if (i != 0) {
            itineraryElevationList.add(itineraryElevation);
         }
         i++;
      }
      reader.endArray();

      return itineraryElevationList;
   }

   @Override
   public void write(final JsonWriter out,
                     final List<ItineraryElevation> value) throws IOException {

      throw new RuntimeException("Not implemented yet !");
   }

}
