/*
 * Room type converter that stores AreaWide as its toString text and rebuilds it with valueOf, so
 * the two must agree; null stays null both ways.
 */
package fr.nornetor.core.common.localdatasource.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.common.AreaWide;

public final class AreaWideRoomConverter {
    @TypeConverter
    public final String getDBValue (AreaWide value) {
        return (value != null) ? value.toString() : null;
    }

    @TypeConverter
    public final AreaWide getModelValue (String value) {
        // Empty text is treated like null and never reaches valueOf.
        return (value == null || value.isEmpty()) ? null : AreaWide.valueOf(value);
    }
}
