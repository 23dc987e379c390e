/*
 * Room type converter that keeps RideDifficulty as text: toString writes it and
 * RideDifficulty.valueOf restores it, with null mapping to null.
 */
package fr.nornetor.core.common.localdatasource.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.rides.RideDifficulty;

public final class RideDifficultyRoomConverter {
    @TypeConverter
    public final String getDBValue (RideDifficulty value) {
        return (value != null) ? value.toString() : null;
    }

    @TypeConverter
    public final RideDifficulty getModelValue (String value) {
        // Empty text is caught before valueOf and yields null.
        return (value == null || value.isEmpty()) ? null : RideDifficulty.valueOf(value);
    }
}
