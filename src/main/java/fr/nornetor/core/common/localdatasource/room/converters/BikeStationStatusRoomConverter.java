/*
 * Room type converter that saves BikeStation.Status as its toString text and restores it through
 * valueOf, so that text must be accepted by valueOf.
 */
package fr.nornetor.core.common.localdatasource.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.bikestations.BikeStation;

public final class BikeStationStatusRoomConverter {
    @TypeConverter
    public final String getDBValue (BikeStation.Status value) {
        return (value != null) ? value.toString() : null;
    }

    @TypeConverter
    public final BikeStation.Status getModelValue (String value) {
        // Both null and empty text read as null.
        return (value == null || value.isEmpty()) ? null : BikeStation.Status.valueOf(value);
    }
}
