/*
 * Keeps a PhotoList as JSON text in its column, written and parsed through the shared
 * GsonWebservices instance so both directions agree.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.common.PhotoList;
import fr.nornetor.core.common.webservices.adapters.GsonWebservices;

public class PhotoListConverter extends TypeConverter<String, PhotoList> {

    @Override
    public String getDBValue(PhotoList model) {
        return GsonWebservices.getInstance().toJson(model);
    }

    @Override
    public PhotoList getModelValue(String data) {
        return GsonWebservices.getInstance().fromJson(data, PhotoList.class);
    }

}
