/*
 * Writes a StringList as JSON text with the shared GsonWebservices instance and parses the column
 * text back into a StringList the same way.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.common.StringList;
import fr.nornetor.core.common.webservices.adapters.GsonWebservices;

public class StringListConverter extends TypeConverter<String, StringList> {

    @Override
    public String getDBValue(StringList model) {
        return GsonWebservices.getInstance().toJson(model);
    }

    @Override
    public StringList getModelValue(String data) {
        return GsonWebservices.getInstance().fromJson(data, StringList.class);
    }
}
