/*
 * Stores Bounds in one text column as four ';'-separated numbers in west, east, north, south
 * order, and parses them back into the Bounds constructor in that same order.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.utils.Strings;

public class BoundsConverter extends TypeConverter<String, Bounds> {

    @Override
    public String getDBValue(Bounds model) {
        if(model == null){
            return null;
        }
        // Example: west 2.1, east 2.5, north 48.9, south 48.7 gives "2.1;2.5;48.9;48.7".
        String separator = ";";
        StringBuilder boundsStringBuilder = new StringBuilder();
        boundsStringBuilder.append(model.getWest()) ;
        boundsStringBuilder.append(separator);
        boundsStringBuilder.append(model.getEast());
        boundsStringBuilder.append(separator);
        boundsStringBuilder.append(model.getNorth());
        boundsStringBuilder.append(separator);
        boundsStringBuilder.append(model.getSouth());

        return boundsStringBuilder.toString();
    }

    @Override
    public Bounds getModelValue(String data) {
        // Null or empty text reads as no bounds.
        if(Strings.isNullOrEmpty(data)) {
            return null;
        }
        else {
            String[] coords = data.split(";");
            // Values are passed by position from the split text, so the constructor's parameter
            // order has to match the write order above.
            return new Bounds(
                    Double.parseDouble(coords[0]),
                    Double.parseDouble(coords[1]),
                    Double.parseDouble(coords[2]),
                    Double.parseDouble(coords[3]));
        }
    }
}
