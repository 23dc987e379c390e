/*
 * Room type converter that writes UserTraceCleanStatus as its toString text and reads it back with
 * valueOf, keeping null as null.
 */
package fr.nornetor.core.common.localdatasource.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.usertraces.UserTraceCleanStatus;

public final class UserTraceCleanStatusRoomConverter {
    @TypeConverter
    public final String getDBValue (UserTraceCleanStatus value) {
        return (value != null) ? value.toString() : null;
    }

    @TypeConverter
    public final UserTraceCleanStatus getModelValue (String value) {
        // An empty string is read as null and is not parsed.
        return (value == null || value.isEmpty()) ? null : UserTraceCleanStatus.valueOf(value);
    }
}
