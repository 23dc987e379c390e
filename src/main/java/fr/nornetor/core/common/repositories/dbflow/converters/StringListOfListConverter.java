/*
 * Stores a nested StringListOfList as a single JSON text value through the shared GsonWebservices
 * instance, and rebuilds the nested list from that text.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.common.StringListOfList;
import fr.nornetor.core.common.webservices.adapters.GsonWebservices;

public class StringListOfListConverter extends TypeConverter<String, StringListOfList> {

    @Override
    public String getDBValue(StringListOfList model) {
        return GsonWebservices.getInstance().toJson(model);
    }

    @Override
    public StringListOfList getModelValue(String data) {
        return GsonWebservices.getInstance().fromJson(data, StringListOfList.class);
    }
}
