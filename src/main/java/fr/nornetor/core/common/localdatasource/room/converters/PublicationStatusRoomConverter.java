/*
 * Room type converter for PublicationStatus columns, written as toString text and parsed back by
 * valueOf; a null value writes a null column.
 */
package fr.nornetor.core.common.localdatasource.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.common.PublicationStatus;

public final class PublicationStatusRoomConverter {
    @TypeConverter
    public final String getDBValue (PublicationStatus value) {
        return (value != null) ? value.toString() : null;
    }

    @TypeConverter
    public final PublicationStatus getModelValue (String value) {
        // Reading returns null for null or empty text.
        return (value == null || value.isEmpty()) ? null : PublicationStatus.valueOf(value);
    }
}
