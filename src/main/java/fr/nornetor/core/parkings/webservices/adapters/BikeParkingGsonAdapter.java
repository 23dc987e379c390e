/*
 * Turns server JSON into BikeParking objects for Gson; it only reads, and writing always throws.
 * getInstance hands out a lazily created shared instance, and a condensed geo-point adapter
 * decodes the location field. Reading walks the object field by field, maps the known names onto
 * the parking and skips all others. Extra server fields are therefore ignored, and missing ones
 * keep the model's defaults.
 */
package fr.nornetor.core.parkings.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonPayload;
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils;
import fr.nornetor.core.parkings.BikeParking;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

public class BikeParkingGsonAdapter extends TypeAdapter<BikeParking> {

    public static BikeParkingGsonAdapter instance;

    public static GeoPointCondensedGsonAdapter geoPointAdapter = GeoPointCondensedGsonAdapter.getInstance();

    public static BikeParkingGsonAdapter getInstance() {
        if (instance == null) {
            instance = new BikeParkingGsonAdapter();
        }
        return instance;
    }

    @Override
    public BikeParking read(final JsonReader in) throws IOException {
        try {
            // A JSON null is consumed and yields null rather than an empty parking.
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }
            BikeParking parking = new BikeParking();
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                // These keys must match the server's names exactly, including mixed styles. For
                // example, is_payant fills isPaying, while isSheltered is camelCase.
                switch (name) {
                    case "id":
                        parking.id = GsonAdapterUtils.getInt(in);
                        break;
                    case "code":
                        parking.code = GsonAdapterUtils.getString(in);
                        break;
                    case "capacity":
                        parking.capacity = GsonAdapterUtils.getInt(in);
                        break;
                    case "network":
                        parking.network = GsonAdapterUtils.getString(in);
                        break;
                    case "isSheltered":
                        parking.isSheltered = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "is_payant":
                        parking.isPaying = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "is_station":
                        parking.isStation = GsonAdapterUtils.getBoolean(in);
                        break;
                    case "website":
                        parking.website = GsonAdapterUtils.getString(in);
                        break;
                    case "location":
                        // When the condensed point comes back null, latitude and longitude keep
                        // their defaults, and the area queries then treat the parking as lying at
                        // those values.
                        GeoPointCondensedGsonPayload payload = geoPointAdapter.read(in);
                        if (payload != null) {
                            parking.latitude = payload.latitude;
                            parking.longitude = payload.longitude;
                        }
                        break;
                    // skipValue skips a whole value, nested objects and arrays included, so
                    // unknown fields never leave the reader misaligned.
                    default:
                        in.skipValue();
                }
            }
            // Consuming the closing brace leaves the reader on the next element, which lets this
            // adapter read each item of a list in turn.
            in.endObject();
            return parking;
        }
        catch (Exception e) {
            // Any error, including an IOException from the reader, is reported and then thrown,
            // since the reader may be left partway through the object.
            ExceptionsHandler.handle(e);
            throw new IOException(e);
        }
    }

    @Override
    public void write(final JsonWriter out, final BikeParking model) throws IOException {
        // Serialization is unsupported: passing a BikeParking to Gson for writing with this
        // adapter fails with an IOException.
        throw new IOException("Should not write BikeParking to json");
    }
}
