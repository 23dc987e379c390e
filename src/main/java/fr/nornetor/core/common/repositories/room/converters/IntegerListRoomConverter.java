/*
 * Converts an IntegerList to and from uncompressed JSON text with the shared webservice Gson; Gson
 * writes a null list as the text "null" and reads a null column as null.
 */
package fr.nornetor.core.common.repositories.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.common.IntegerList;
import fr.nornetor.core.common.webservices.adapters.GsonWebservices;

public class IntegerListRoomConverter {

    @TypeConverter
    public String getDBValue(final IntegerList model) {
        return GsonWebservices.getInstance().toJson(model);
    }

    @TypeConverter
    public IntegerList getModelValue(final String data) {
        return GsonWebservices.getInstance().fromJson(data, IntegerList.class);
    }

}
