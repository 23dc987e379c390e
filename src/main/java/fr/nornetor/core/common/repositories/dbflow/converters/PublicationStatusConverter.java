/*
 * Stores a PublicationStatus as its toString text and rebuilds it with valueOf, so the text must
 * be a name valueOf accepts; null maps to null both ways.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.common.PublicationStatus;

public class PublicationStatusConverter extends TypeConverter<String, PublicationStatus> {

    @Override
    public String getDBValue(PublicationStatus model) {
        if(model == null) {
            return null;
        }
        else {
            return model.toString();
        }
    }

    @Override
    public PublicationStatus getModelValue(String data) {
        if(data == null) {
            return null;
        }
        else {
            return PublicationStatus.valueOf(data);
        }
    }
}
