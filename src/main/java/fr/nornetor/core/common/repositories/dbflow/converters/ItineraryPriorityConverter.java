/*
 * Stores an ItineraryPriority as its toString text and reads it back with valueOf, so stored text
 * must be a name valueOf accepts; null stays null both ways.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.itinerary.ItineraryPriority;

public class ItineraryPriorityConverter extends TypeConverter<String, ItineraryPriority> {

    @Override
    public String getDBValue(ItineraryPriority model) {
        if(model == null) {
            return null;
        }
        else {
            return model.toString();
        }
    }

    @Override
    public ItineraryPriority getModelValue(String data) {
        if(data == null) {
            return null;
        }
        else {
            return ItineraryPriority.valueOf(data);
        }
    }
}
