/*
 * Maps a Joda DateTime to and from its ISO-8601 text form for Room, with null on either side
 * mapping to null.
 */
package fr.nornetor.core.common.repositories.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Strings;

import org.joda.time.DateTime;

/**
 * DateTime room converter
 */
public class DateTimeRoomConverter {

    @TypeConverter
    public String getDBValue(final DateTime model) {
        if (model == null) return null;
        return model.toString();
    }

    @TypeConverter
    public DateTime getModelValue(final String dateTimeStr) {
        if (Strings.isNullOrEmpty(dateTimeStr)) return null;

        try {
            // Text that Joda cannot parse is passed to the handler and read back as null instead
            // of failing the query.
            return new DateTime(dateTimeStr);
        } catch (final Exception ex) {
            ExceptionsHandler.handle(ex);
            return null;
        }
    }

}
