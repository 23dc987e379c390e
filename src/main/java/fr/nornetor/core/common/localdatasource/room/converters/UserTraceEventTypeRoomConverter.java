/*
 * Room type converter between UserTraceEventType and text, using toString when storing and valueOf
 * when loading; null stays null in either direction.
 */
package fr.nornetor.core.common.localdatasource.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.usertraces.UserTraceEventType;

public final class UserTraceEventTypeRoomConverter {
    @TypeConverter
    public final String getDBValue (UserTraceEventType value) {
        return (value != null) ? value.toString() : null;
    }

    @TypeConverter
    public final UserTraceEventType getModelValue (String value) {
        // Empty column text also loads as null.
        return (value == null || value.isEmpty()) ? null : UserTraceEventType.valueOf(value);
    }
}
