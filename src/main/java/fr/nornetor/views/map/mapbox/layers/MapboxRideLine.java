/*
 * A base line with no model id and no styling of its own, so it uses the base colour rules and
 * width.
 */
package fr.nornetor.views.map.mapbox.layers;

import android.content.Context;

import fr.nornetor.core.engine.GeoPoint;

import java.util.List;

public class MapboxRideLine extends MapboxBaseLine {

    public MapboxRideLine(Context context, List<GeoPoint> geoPoints, boolean isPrimary) {
        super(context, geoPoints, isPrimary);
    }
}
