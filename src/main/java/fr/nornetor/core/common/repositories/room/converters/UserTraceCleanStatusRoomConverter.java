/*
 * Stores a UserTraceCleanStatus as its toString text and reads it back with valueOf, mapping null
 * or empty text to null.
 */
package fr.nornetor.core.common.repositories.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.usertraces.UserTraceCleanStatus;
import fr.nornetor.core.utils.Strings;

public class UserTraceCleanStatusRoomConverter {

    @TypeConverter
    public String getDBValue(final UserTraceCleanStatus model) {
        if (model == null) return null;

        return model.toString();
    }

    @TypeConverter
    public UserTraceCleanStatus getModelValue(final String cleanStatus) {
        if (Strings.isNullOrEmpty(cleanStatus)) return null;

        // valueOf needs the exact constant name and throws IllegalArgumentException for any other
        // text.
        return UserTraceCleanStatus.valueOf(cleanStatus);
    }

}
