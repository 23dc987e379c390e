/*
 * Parses a JSON object of energy figures for one itinerary section into an ItinerarySectionEnergy.
 * assistance, calories and duration are read as ints and battery as a double. A JSON null gives
 * null, and unknown keys are skipped.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItinerarySectionEnergy;

import java.io.IOException;

/**
 * Gson adapter for {@link ItinerarySectionEnergy} class
 */
public class ItinerarySectionEnergyGsonAdapter extends TypeAdapter<ItinerarySectionEnergy> {


    // ===================== \\
    // === Constructors === \\
    // ===================== \\

    public static ItinerarySectionEnergyGsonAdapter getInstance() {
        // Lazy creation: instance is built on the first call while it is still null and reused
        // afterwards.
        if (instance == null) {
            instance = new ItinerarySectionEnergyGsonAdapter();
        }
        return instance;
    }


    // =================================== \\
    // === Override TypeAdapter methods === \\
    // =================================== \\

    @Override
    public ItinerarySectionEnergy read(JsonReader in) throws IOException {
        // Handle null values
        if (in.peek() == JsonToken.NULL) {
            // Consuming the null token keeps the reader positioned correctly for the parent
            // adapter, which then continues with its next name or element.
            in.skipValue();
            return null;
        }

        // Keys missing from the JSON leave the defaults of a new ItinerarySectionEnergy.
        ItinerarySectionEnergy itinerarySectionEnergy = new ItinerarySectionEnergy();

        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "assistance":
                    itinerarySectionEnergy.assistance = GsonTypeAdapterUtils.getInt(in);
                    break;

                case "battery":
                    // battery is the only fractional figure in this object, so it is read with
                    // getDouble while the other keys use getInt.
                    itinerarySectionEnergy.battery = GsonTypeAdapterUtils.getDouble(in);
                    break;

                case "calories":
                    itinerarySectionEnergy.calories = GsonTypeAdapterUtils.getInt(in);
                    break;

                case "duration":
                    itinerarySectionEnergy.duration = GsonTypeAdapterUtils.getInt(in);
                    break;

                default:
                    // skipValue skips the whole unknown value, even a nested object or array, so
                    // the loop stays aligned on the next name.
                    in.skipValue();
            }
        }
        // Closing the object leaves the reader just after it, which the enclosing adapter relies
        // on to read the following value.
        in.endObject();

        return itinerarySectionEnergy;
    }

    @Override
    public void write(JsonWriter out, ItinerarySectionEnergy itinerarySectionEnergy) throws IOException {
        throw new IOException("Not implemented yet !");
    }


    // ==================== \\
    // === Static fields === \\
    // ==================== \\

    // Instance
    public static ItinerarySectionEnergyGsonAdapter instance;
}
