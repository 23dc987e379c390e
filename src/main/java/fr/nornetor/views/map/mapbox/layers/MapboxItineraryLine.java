/*
 * Extends the base line with the index of the itinerary section it draws, fixed at construction
 * and exposed through getSectionId.
 */
package fr.nornetor.views.map.mapbox.layers;

import android.content.Context;

import fr.nornetor.core.engine.GeoPoint;

import java.util.List;

public class MapboxItineraryLine extends MapboxBaseLine {

    public final int sectionId;

    public MapboxItineraryLine(Context context, String modelId, int sectionId, List<GeoPoint> geoPoints, boolean isPrimary) {
        super(context, modelId, geoPoints, isPrimary);
        this.sectionId = sectionId;
    }

    public int getSectionId() {
        return sectionId;
    }
}
