/*
 * Stores a DateTimeList in a Room column as compressed text. Each DateTime is converted by
 * DateTimeConverter, the results are joined with semicolons, and the joined text is compressed.
 * Reading reverses these steps and falls back to Gson JSON parsing on any failure that is not an
 * IOException.
 */
package fr.nornetor.core.common.repositories.room.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import fr.nornetor.core.common.DateTimeList;
import fr.nornetor.core.common.repositories.dbflow.converters.DateTimeConverter;
import fr.nornetor.core.common.webservices.adapters.GsonWebservices;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.GzipUtils;

import java.io.IOException;

import org.joda.time.DateTime;

/**
 * DateTimeList room converter
 */
public class DateTimeListRoomConverter {

    @TypeConverter
    public String getDBValue(final DateTimeList models) {
        if (models == null) return null;

        try {
            final DateTimeConverter converter = new DateTimeConverter();
            final StringBuilder stringBuilder = new StringBuilder();

            // Each item gets a leading separator and the first one is deleted below, so items a
            // and b give ";a;b" and then "a;b".
            for (final DateTime dateTime : models) {
                stringBuilder.append(";");
                stringBuilder.append(converter.getDBValue(dateTime));
            }

            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(0);
            }

            return GzipUtils.compress(stringBuilder.toString());
        } catch (final IOException ex) {
            ExceptionsHandler.handle(ex);
        }

        return null;
    }

    @TypeConverter
    public DateTimeList getModelValue(String jsonString) {
        if (jsonString == null) return null;

        try {
            jsonString = GzipUtils.decompress(jsonString);

            final DateTimeConverter converter = new DateTimeConverter();
            final String[] separatedItem = jsonString.split(";");

            final DateTimeList models = new DateTimeList();
            // Splitting an empty text yields one empty piece, so this return keeps an empty list
            // from gaining one converted empty entry.
            if (jsonString.isEmpty()) return models;

            for (final String item : separatedItem) {
                models.add(converter.getModelValue(item));
            }

            return models;
        }
        catch (final IOException ex) {
            ExceptionsHandler.handle(ex);
        }
        catch (final Exception ex) {
            // Fallback: data stored as json
            final Gson gson = GsonWebservices.getInstance();
            // jsonString holds the decompressed text, or the raw column value if decompression
            // itself threw.
            return gson.fromJson(jsonString, DateTimeList.class);
        }

        return null;
    }

}
