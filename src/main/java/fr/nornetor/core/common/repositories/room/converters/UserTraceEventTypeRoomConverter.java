/*
 * Stores a UserTraceEventType as its toString text and reads it back with valueOf, mapping null or
 * empty text to null.
 */
package fr.nornetor.core.common.repositories.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.usertraces.UserTraceEventType;
import fr.nornetor.core.utils.Strings;

public class UserTraceEventTypeRoomConverter {

    @TypeConverter
    public String getDBValue(final UserTraceEventType model) {
        if (model == null) return null;

        return model.toString();
    }

    @TypeConverter
    public UserTraceEventType getModelValue(final String userTraceEventType) {
        if (Strings.isNullOrEmpty(userTraceEventType)) return null;

        // valueOf needs the exact constant name and throws IllegalArgumentException for any other
        // text.
        return UserTraceEventType.valueOf(userTraceEventType);
    }

}
