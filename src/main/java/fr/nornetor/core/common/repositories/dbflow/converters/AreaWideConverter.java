/*
 * Stores an AreaWide in a DBFlow text column as its toString value and reads it back with valueOf,
 * so stored text must be a name valueOf accepts; null stays null both ways.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.common.AreaWide;

public class AreaWideConverter extends TypeConverter<String, AreaWide> {

    @Override
    public String getDBValue(AreaWide model) {
        if(model == null) {
            return null;
        }
        else {
            return model.toString();
        }
    }

    @Override
    public AreaWide getModelValue(String data) {
        if(data == null) {
            return null;
        }
        else {
            return AreaWide.valueOf(data);
        }
    }
}
