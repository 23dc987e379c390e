/*
 * Writes a bike station Status as its toString text and rebuilds it with Status.valueOf; a null
 * value writes null and null text reads as null.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.bikestations.BikeStation;

public class BikeStationStatusConverter extends TypeConverter<String, BikeStation.Status> {

    @Override
    public String getDBValue(BikeStation.Status model) {
        if(model == null) {
            return null;
        }
        else {
            return model.toString();
        }
    }

    @Override
    public BikeStation.Status getModelValue(String data) {
        if(data == null) {
            return null;
        }
        else {
            // Only text matching a name that valueOf accepts can be read back.
            return BikeStation.Status.valueOf(data);
        }
    }
}
