/*
 * Stores a DateTimeList as ';'-joined DateTime strings, handing each element to DateTimeConverter
 * in both directions.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.common.DateTimeList;

import org.joda.time.DateTime;

public class DateTimeListConverter extends TypeConverter<String, DateTimeList> {

    @Override
    public String getDBValue(DateTimeList dateTimes) {

        DateTimeConverter dateTimeConverter = new DateTimeConverter();
        StringBuilder stringBuilder = new StringBuilder();
        // Each value is prefixed with ';' and the first character is removed afterwards, so dates
        // a and b give "a;b" and an empty list gives "".
        for(DateTime dateTime : dateTimes) {
            stringBuilder.append(";");
            stringBuilder.append(dateTimeConverter.getDBValue(dateTime));
        }

        if(stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(0);
        }
        return stringBuilder.toString();
    }

    @Override
    public DateTimeList getModelValue(String data) {
        // Reads back the ";"-joined values that getDBValue writes; "" gives an empty list.
        DateTimeList dateTimes = new DateTimeList();
        if(data == null || data.isEmpty()) {
            return dateTimes;
        }
        DateTimeConverter dateTimeConverter = new DateTimeConverter();
        // Each piece goes through DateTimeConverter, so an unreadable piece becomes the current
        // time instead of failing the whole list.
        for(String value : data.split(";")) {
            dateTimes.add(dateTimeConverter.getModelValue(value));
        }
        return dateTimes;
    }
}
