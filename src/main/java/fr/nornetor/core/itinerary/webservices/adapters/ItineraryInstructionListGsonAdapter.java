/*
 * Parses a section's instruction table, a JSON array whose first row is a header and whose later
 * rows are positional arrays, one per instruction. Each cell is mapped by column index. Type, road
 * type and cardinal direction are normalised through utility classes and fall back to fixed values
 * when the conversion throws. A second pass copies each instruction's distance and duration to the
 * next instruction into the following instruction's from-previous fields. A last step gives the
 * destination instruction the previous instruction's road name when it has none.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.NornetorSdk;
import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.utils.ItineraryInstructionCardinalDirectionUtils;
import fr.nornetor.core.itinerary.utils.ItineraryInstructionRoadTypeUtils;
import fr.nornetor.core.itinerary.utils.ItineraryInstructionTypeUtils;
import fr.nornetor.core.utils.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ItineraryInstructionListGsonAdapter
        extends TypeAdapter<List<ItineraryInstruction>> {

   public static ItineraryInstructionListGsonAdapter instance;

   public static ItineraryInstructionListGsonAdapter getInstance() {
      if (instance == null) {
         instance = new ItineraryInstructionListGsonAdapter();
      }
      return instance;
   }

   @Override
   public List<ItineraryInstruction> read(final JsonReader reader) throws IOException {

      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      }

      final List<ItineraryInstruction> itineraryInstructionList = new ArrayList<>();

      reader.beginArray();

      // The first row is a header and is skipped
      int i = 0;
      while (reader.hasNext()) {

         final ItineraryInstruction itineraryInstruction = new ItineraryInstruction();
         // The index is i - 1, so the first data row gets 0; the header row gets -1 but is never
         // added to the list.
         itineraryInstruction.index = i - 1;

         reader.beginArray();

         int j = 0;
         while (reader.hasNext()) {
            if (i == 0) {
               reader.skipValue();
            } else if (j == 0) {
               // A conversion failure is reported to NornetorSdk.exceptionListener and the type
               // becomes "UNKNOWN", so one bad cell does not abort the whole list.
               try {
                  itineraryInstruction.type = ItineraryInstructionTypeUtils.fromString(GsonTypeAdapterUtils.getString(reader));
               } catch (Exception exception) {
                  NornetorSdk.exceptionListener.handle(exception);
                  itineraryInstruction.type = "UNKNOWN";
               }
            } else if (j == 1) {
               itineraryInstruction.roadName = GsonTypeAdapterUtils.getString(reader);
            } else if (j == 2) {
               itineraryInstruction.distanceToNextInstruction = GsonTypeAdapterUtils.getInt(reader);
            } else if (j == 3) {
               try {
                  // On failure the road type falls back to "NONE" after the exception is reported.
                  itineraryInstruction.roadType = ItineraryInstructionRoadTypeUtils.fromString(GsonTypeAdapterUtils.getString(reader));
               } catch (Exception exception) {
                  NornetorSdk.exceptionListener.handle(exception);
                  itineraryInstruction.roadType = "NONE";
               }
            } else if (j == 5) {
               // Column 4 has no branch and, like any column past 8, falls through to the skip
               // below.
               itineraryInstruction.indexInGeometry = GsonTypeAdapterUtils.getInt(reader);
            } else if (j == 6) {
               try {
                  // On failure the cardinal direction falls back to "North" after the exception is
                  // reported.
                  itineraryInstruction.cardinalDirection = ItineraryInstructionCardinalDirectionUtils.fromString(GsonTypeAdapterUtils.getString(reader));
               } catch (Exception exception) {
                  NornetorSdk.exceptionListener.handle(exception);
                  itineraryInstruction.cardinalDirection = "North";
               }
            } else if (j == 7) {
               // City names arrive joined by ';'. Example: "A;;B" gives [A, B] because empty
               // pieces are dropped, and a null or empty string gives an empty list, never null.
               itineraryInstruction.cityNames = new ArrayList<>();
               String joinedCityNames = GsonTypeAdapterUtils.getString(reader);
               if (!Strings.isNullOrEmpty(joinedCityNames)) {
                  for (String city : joinedCityNames.split(";")) {
                     if (!Strings.isNullOrEmpty(city)) {
                        itineraryInstruction.cityNames.add(city);
                     }
                  }
               }
            } else if (j == 8) {
               itineraryInstruction.durationToNextInstruction = GsonTypeAdapterUtils.getInt(reader);
            } else {
               reader.skipValue();
            }
            j++;
         }
         reader.endArray();
         if (i != 0) {
            itineraryInstructionList.add(itineraryInstruction);
         }
         i++;
      }
      reader.endArray();

      //
      // Compute distances and durations from previous instruction
      //
      for (int k = 0; k < itineraryInstructionList.size(); k++) {
         // Example: distances to next of 100, 250 and 0 give distances from previous of 0, 100 and
         // 250; the first instruction always gets 0 for both distance and duration.
         if (k == 0) {
            itineraryInstructionList.get(k).distanceFromPreviousInstruction = 0;
            itineraryInstructionList.get(k).durationFromPreviousInstruction = 0;
         } else {
            ItineraryInstruction currentItineraryInstruction = itineraryInstructionList.get(k);
            ItineraryInstruction previousItineraryInstruction = itineraryInstructionList.get(k - 1);
            currentItineraryInstruction.distanceFromPreviousInstruction = previousItineraryInstruction.distanceToNextInstruction;
            currentItineraryInstruction.durationFromPreviousInstruction =  previousItineraryInstruction.durationToNextInstruction;
         }
      }

      if (!itineraryInstructionList.isEmpty()) {
         ItineraryInstruction lastInstruction = itineraryInstructionList.get(itineraryInstructionList.size() - 1);
         // The road name is borrowed only when there are at least two instructions, the last one
         // has no road name, and its type is exactly "REACHED_YOUR_DESTINATION".
         if (Strings.isNullOrEmpty(lastInstruction.roadName) && lastInstruction.type.equals("REACHED_YOUR_DESTINATION")
                 && itineraryInstructionList.size() > 1) {
            lastInstruction.roadName = itineraryInstructionList.get(itineraryInstructionList.size() - 2).roadName;
         }
      }

      return itineraryInstructionList;
   }

   @Override
   public void write(final JsonWriter out,
                     final List<ItineraryInstruction> value) throws IOException {

      throw new RuntimeException("Not implemented yet !");
   }

}
