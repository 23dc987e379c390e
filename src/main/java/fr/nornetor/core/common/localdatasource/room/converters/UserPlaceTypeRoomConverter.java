/*
 * Room type converter that persists UserPlaceType as toString text and rebuilds it with
 * UserPlaceType.valueOf; null writes null.
 */
package fr.nornetor.core.common.localdatasource.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.userplaces.UserPlaceType;

public final class UserPlaceTypeRoomConverter {
    @TypeConverter
    public final String getDBValue (UserPlaceType value) {
        return (value != null) ? value.toString() : null;
    }

    @TypeConverter
    public final UserPlaceType getModelValue (String value) {
        // Empty or null text is read as a null type and never parsed.
        return (value == null || value.isEmpty()) ? null : UserPlaceType.valueOf(value);
    }
}
