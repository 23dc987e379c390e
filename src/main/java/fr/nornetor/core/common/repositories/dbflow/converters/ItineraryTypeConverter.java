/*
 * Maps a SavedItineraryType to its toString text and back through valueOf, so only text valueOf
 * accepts can be read; null stays null in both directions.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.itinerary.SavedItineraryType;

public class ItineraryTypeConverter extends TypeConverter<String, SavedItineraryType> {

    @Override
    public String getDBValue(SavedItineraryType model) {
        if(model == null) {
            return null;
        }
        else {
            return model.toString();
        }
    }

    @Override
    public SavedItineraryType getModelValue(String data) {
        if(data == null) {
            return null;
        }
        else {
            return SavedItineraryType.valueOf(data);
        }
    }
}
