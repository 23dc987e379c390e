/*
 * Stores a GeoMultiLineString as text: each point is "latitude,longitude", points of one line are
 * joined with ';' and lines with ':'. Reading splits the text the same way. Null maps to null and
 * an empty collection to the empty string, in both directions.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.engine.GeoLineString;
import fr.nornetor.core.engine.GeoMultiLineString;
import fr.nornetor.core.engine.GeoPoint;

public class GeoMultiLineStringDbFlowConverter extends TypeConverter<String, GeoMultiLineString> {

    @Override
    public String getDBValue(GeoMultiLineString model) {
        if(model == null) {
            return null;
        }
        if(model.isEmpty()) {
            return "";
        }
        // Example: lines [(1,2),(3,4)] and [(5,6)] give "1.0,2.0;3.0,4.0:5.0,6.0".
        StringBuilder stringBuilder = new StringBuilder();
        for(GeoLineString lineString : model) {
            for(GeoPoint point : lineString) {
                stringBuilder.append(point.getLatitude());
                stringBuilder.append(",");
                stringBuilder.append(point.getLongitude());
                stringBuilder.append(";");
            }
            // Drops this line's trailing ';'. A line without points has none, and is stored as an
            // empty text between ':' separators.
            if (!lineString.isEmpty()) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            stringBuilder.append(":");
        }
        // Removes the final ':'; the isEmpty check above means at least one line, and so one ':',
        // was written.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    @Override
    public GeoMultiLineString getModelValue(String data) {
        if(data == null) {
            return null;
        }
        if(data.isEmpty()) {
            return new GeoMultiLineString();
        }

        GeoMultiLineString geoMultiLineString = new GeoMultiLineString();
        // The -1 limit keeps trailing empty pieces, so "1.0,2.0:" still yields a second, empty
        // line instead of dropping it.
        String[] lineStringStore = data.split(":", -1);
        for(String lineStringString : lineStringStore) {
            GeoLineString geoLineString = new GeoLineString();
            String[] latLongStore = lineStringString.split(";");
            for(String latLngString : latLongStore) {
                // Empty pieces come from lines stored without points and are skipped, leaving that
                // line empty.
                if(latLngString.isEmpty()) {
                    continue;
                }
                String[] pointData = latLngString.split(",");
                double latitude = Double.parseDouble(pointData[0]);
                double longitude = Double.parseDouble(pointData[1]);
                geoLineString.add(new GeoPoint(latitude, longitude));
            }
            geoMultiLineString.add(geoLineString);
        }
        return geoMultiLineString;
    }
}
