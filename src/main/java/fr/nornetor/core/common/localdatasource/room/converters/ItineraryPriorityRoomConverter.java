/*
 * Room type converter that maps ItineraryPriority to and from text, using toString on write and
 * ItineraryPriority.valueOf on read, with null passed through unchanged.
 */
package fr.nornetor.core.common.localdatasource.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.itinerary.ItineraryPriority;

public final class ItineraryPriorityRoomConverter {
    @TypeConverter
    public final String getDBValue (ItineraryPriority value) {
        return (value != null) ? value.toString() : null;
    }

    @TypeConverter
    public final ItineraryPriority getModelValue (String value) {
        // An empty string is treated the same as null.
        return (value == null || value.isEmpty()) ? null : ItineraryPriority.valueOf(value);
    }
}
