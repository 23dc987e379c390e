/*
 * Writes an IntegerList to its DBFlow column as JSON via the shared GsonWebservices instance and
 * parses that JSON back into an IntegerList.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.common.IntegerList;
import fr.nornetor.core.common.webservices.adapters.GsonWebservices;

public class IntegerListConverter extends TypeConverter<String, IntegerList> {

    @Override
    public String getDBValue(IntegerList integers) {
        return GsonWebservices.getInstance().toJson(integers);
    }

    @Override
    public IntegerList getModelValue(String data) {
        return GsonWebservices.getInstance().fromJson(data, IntegerList.class);
    }
}
