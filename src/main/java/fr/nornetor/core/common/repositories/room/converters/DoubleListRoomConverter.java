/*
 * Stores a DoubleList in a Room column as semicolon-separated decimal text compressed with
 * GzipUtils. It rebuilds the list by decompressing, splitting and parsing each piece. An
 * IOException in either direction is handled and yields null.
 */
package fr.nornetor.core.common.repositories.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.common.DoubleList;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.GzipUtils;

import java.io.IOException;

public class DoubleListRoomConverter {

    @TypeConverter
    public String getDBValue(final DoubleList model) {
        if (model == null) return null;

        try {
            final StringBuilder strBuilder = new StringBuilder();
            for (final double d : model) {
                strBuilder.append(d).append(";");
            }

            // Drops the trailing separator, so [1.5, 2.0] is written as "1.5;2.0"; an empty list
            // stays empty text.
            if (strBuilder.length() > 0) {
                strBuilder.deleteCharAt(strBuilder.length() - 1);
            }

            return GzipUtils.compress(strBuilder.toString());
        }
        catch (final IOException ex) {
            ExceptionsHandler.handle(ex);
        }

        return null;
    }

    @TypeConverter
    public DoubleList getModelValue(final String data) {
        if (data == null) return null;

        try {
            final String str = GzipUtils.decompress(data);
            final String[] strList = str.split(";");
            final DoubleList list = new DoubleList();
            for (final String s : strList) {
                // An empty list is stored as an empty string
                if (s.isEmpty()) continue;
                // A piece that is not a number throws NumberFormatException, which is not caught
                // here.
                list.add(Double.parseDouble(s));
            }
            return list;
        }
        catch (final IOException ex) {
            ExceptionsHandler.handle(ex);
        }
        return null;
    }
}
