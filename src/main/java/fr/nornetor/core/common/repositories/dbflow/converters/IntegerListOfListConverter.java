/*
 * Stores a nested IntegerListOfList as one JSON text value using the shared GsonWebservices
 * instance, and rebuilds the nested list from that text with the same instance.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.common.IntegerListOfList;
import fr.nornetor.core.common.webservices.adapters.GsonWebservices;

public class IntegerListOfListConverter extends TypeConverter<String, IntegerListOfList> {

    @Override
    public String getDBValue(IntegerListOfList model) {
        return GsonWebservices.getInstance().toJson(model);
    }

    @Override
    public IntegerListOfList getModelValue(String data) {
        return GsonWebservices.getInstance().fromJson(data, IntegerListOfList.class);
    }
}
