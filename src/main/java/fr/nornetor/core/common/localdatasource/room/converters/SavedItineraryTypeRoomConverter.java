/*
 * Room type converter that round-trips SavedItineraryType through its toString text and valueOf,
 * so the two must agree for stored rows to load.
 */
package fr.nornetor.core.common.localdatasource.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.itinerary.SavedItineraryType;

public final class SavedItineraryTypeRoomConverter {
    @TypeConverter
    public final String getDBValue (SavedItineraryType value) {
        return (value != null) ? value.toString() : null;
    }

    @TypeConverter
    public final SavedItineraryType getModelValue (String value) {
        // Null and empty strings both give null.
        return (value == null || value.isEmpty()) ? null : SavedItineraryType.valueOf(value);
    }
}
