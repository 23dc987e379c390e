/*
 * Converts a GeoLineString to and from Room text with PolylineUtils encoding. An empty line is
 * written as "[]", and either "[]" or empty text is read back as a new empty GeoLineString.
 */
package fr.nornetor.core.common.repositories.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.engine.GeoLineString;
import fr.nornetor.core.itinerary.webservices.utils.PolylineUtils;

public class GeoLineStringRoomConverter {

    @TypeConverter
    public String getDBValue(final GeoLineString model) {
        if (model == null) return null;

        if (model.isEmpty()) return "[]";

        return PolylineUtils.encode(model);
    }

    @TypeConverter
    public GeoLineString getModelValue(final String data) {
        if (data == null) return null;
        if (data.isEmpty() || data.equals("[]")) return new GeoLineString();

        return (GeoLineString) PolylineUtils.decode(data, new GeoLineString());
    }

}
