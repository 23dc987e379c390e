/*
 * Stores a GeoPoint as "latitude;longitude" text, for example "48.85;2.35", and splits that text
 * back into a point; null writes null, and null or empty text reads as null.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.utils.Strings;

public class GeoPointDbFlowConverter extends TypeConverter<String, GeoPoint> {

    @Override
    public String getDBValue(GeoPoint model) {
        if(model == null) {
            return null;
        }
        String separator = ";";
        return model.getLatitude() + separator + model.getLongitude();
    }

    @Override
    public GeoPoint getModelValue(String data) {
        if(Strings.isNullOrEmpty(data)) {
            return null;
        }
        else {
            String[] coords = data.split(";");
            return new GeoPoint(
                    Double.parseDouble(coords[0]),
                    Double.parseDouble(coords[1]));
        }
    }
}
