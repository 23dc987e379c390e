/*
 * Serializes an IdList to JSON with the shared GsonWebservices instance and reads the column text
 * back into an IdList the same way.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.webservices.adapters.GsonWebservices;

public class IdListConverter extends TypeConverter<String, IdList> {

    @Override
    public String getDBValue(IdList model) {
        return GsonWebservices.getInstance().toJson(model);
    }

    @Override
    public IdList getModelValue(String data) {
        return GsonWebservices.getInstance().fromJson(data, IdList.class);
    }
}
