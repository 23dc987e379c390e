/*
 * Room type converter that turns a list of GeoPoint into GeometryEncoder text and back, keeping
 * null as null.
 */
package fr.nornetor.core.common.localdatasource.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.extensions.GeometryEncoder;

import java.util.ArrayList;

public final class GeoLineStringRoomConverter {
    @TypeConverter
    public final String getDBValue (ArrayList<GeoPoint> value) {
        // An empty list is written as the literal "[]" and is not passed to the encoder.
        return (value == null) ? null : (value.isEmpty()) ? "[]" : GeometryEncoder.Companion.encode(value);
    }

    @TypeConverter
    public final ArrayList<GeoPoint> getModelValue (String value) {
        // Empty text gives a new empty list, and any other text is decoded by GeometryEncoder and
        // copied into a fresh ArrayList.
        return (value == null) ? null : (value.isEmpty()) ? new ArrayList<>() : new ArrayList<>(GeometryEncoder.Companion.decode(value));
    }
}
