/*
 * Maps a RideDifficulty to its toString text and back through valueOf, so stored text must be a
 * name valueOf accepts; null stays null both ways.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.rides.RideDifficulty;

public class RideDifficultyConverter extends TypeConverter<String, RideDifficulty> {

    @Override
    public String getDBValue(RideDifficulty model) {
        if(model == null) {
            return null;
        }
        else {
            return model.toString();
        }
    }

    @Override
    public RideDifficulty getModelValue(String data) {
        if(data == null) {
            return null;
        }
        else {
            return RideDifficulty.valueOf(data);
        }
    }
}
