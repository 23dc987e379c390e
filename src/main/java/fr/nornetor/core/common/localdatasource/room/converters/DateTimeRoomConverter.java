/*
 * Room type converter that stores a Joda DateTime as its toString text and parses that text back
 * with the DateTime constructor; a null value stores null.
 */
package fr.nornetor.core.common.localdatasource.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Strings;

import org.joda.time.DateTime;

public final class DateTimeRoomConverter {
    @TypeConverter
    public final String getDBValue (DateTime value) {
        return (value != null) ? value.toString() : null;
    }

    @TypeConverter
    public final DateTime getModelValue (String value) {
        // Null or empty columns yield null without attempting a parse.
        if (Strings.isNullOrEmpty(value)) {
            return null;
        } else {
            // Unparseable text is reported to ExceptionsHandler and read as null, so the query
            // does not fail.
            try {
                return new DateTime(value);
            } catch (Exception e) {
                ExceptionsHandler.handle(e);
                return null;
            }
        }
    }
}
