/*
 * Converts a DoubleList to JSON text with the shared GsonWebservices instance for its DBFlow
 * column, and parses that text back as a DoubleList, so the stored form follows that instance's
 * mapping.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.common.DoubleList;
import fr.nornetor.core.common.webservices.adapters.GsonWebservices;

public class DoubleListConverter extends TypeConverter<String, DoubleList> {

    @Override
    public String getDBValue(DoubleList model) {
        return GsonWebservices.getInstance().toJson(model);
    }

    @Override
    public DoubleList getModelValue(String data) {
        return GsonWebservices.getInstance().fromJson(data, DoubleList.class);
    }
}
