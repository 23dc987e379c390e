/*
 * Maps a Joda DateTime to its default string form and back; null writes null, and null or empty
 * text reads as null.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Strings;

import org.joda.time.DateTime;

/**
 * DBFlow mapping type for Joda DateTime type
 */
public class DateTimeConverter extends TypeConverter<String, DateTime> {

    @Override
    public String getDBValue(DateTime dateTime) {
        if(dateTime == null) {
            return null;
        }
        else {
            return dateTime.toString();
        }
    }

    @Override
    public DateTime getModelValue(String data) {
        if(Strings.isNullOrEmpty(data)) {
            return null;
        }
        try {
            // Text that Joda cannot parse is passed to ExceptionsHandler and read as the current
            // time rather than as null or an error.
            return new DateTime(data);
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
            return new DateTime();
        }
    }



}
