/*
 * Stores a UserTraceRecordSource as its toString text and reads it back with valueOf, mapping null
 * or empty text to null.
 */
package fr.nornetor.core.common.repositories.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.usertraces.UserTraceRecordSource;
import fr.nornetor.core.utils.Strings;

public class UserTraceRecordSourceRoomConverter {

    @TypeConverter
    public String getDBValue(final UserTraceRecordSource model) {
        if (model == null) return null;

        return model.toString();
    }

    @TypeConverter
    public UserTraceRecordSource getModelValue(final String userTraceRecordSource) {
        if (Strings.isNullOrEmpty(userTraceRecordSource)) return null;

        // valueOf needs the exact constant name and throws IllegalArgumentException for any other
        // text.
        return UserTraceRecordSource.valueOf(userTraceRecordSource);
    }

}
