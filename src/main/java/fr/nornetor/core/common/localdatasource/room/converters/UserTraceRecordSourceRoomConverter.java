/*
 * Room type converter that stores UserTraceRecordSource as the text from toString and parses it
 * back through valueOf; a null value stores null.
 */
package fr.nornetor.core.common.localdatasource.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.usertraces.UserTraceRecordSource;

public final class UserTraceRecordSourceRoomConverter {
    @TypeConverter
    public final String getDBValue (UserTraceRecordSource value) {
        return (value != null) ? value.toString() : null;
    }

    @TypeConverter
    public final UserTraceRecordSource getModelValue (String value) {
        // Null or empty text loads as null and is never passed to valueOf.
        return (value == null || value.isEmpty()) ? null : UserTraceRecordSource.valueOf(value);
    }
}
