/*
 * Room type converter for UserTraceStopRecordSource columns, using toString text on write and
 * UserTraceStopRecordSource.valueOf on read, so stored text must stay accepted by valueOf.
 */
package fr.nornetor.core.common.localdatasource.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.usertraces.UserTraceStopRecordSource;

public final class UserTraceStopRecordSourceRoomConverter {
    @TypeConverter
    public final String getDBValue (UserTraceStopRecordSource value) {
        return (value != null) ? value.toString() : null;
    }

    @TypeConverter
    public final UserTraceStopRecordSource getModelValue (String value) {
        // Empty text is read as null, just like null itself.
        return (value == null || value.isEmpty()) ? null : UserTraceStopRecordSource.valueOf(value);
    }
}
