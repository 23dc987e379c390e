/*
 * Draws a primary line with no model id, always in the itinerary_user_trace colour.
 */
package fr.nornetor.views.map.mapbox.layers;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.mapbox.mapboxsdk.utils.ColorUtils;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoPoint;

import java.util.List;

public class MapboxUserTraceLine extends MapboxBaseLine {

    public MapboxUserTraceLine(Context context, List<GeoPoint> geoPoints) {
        super(context, geoPoints, true);
    }

    /**
     * Overrides every other colour rule, including setLineColor.
     */
    @Override
    public String getLineColor() {
        return ColorUtils.colorToRgbaString(ContextCompat.getColor(context, R.color.itinerary_user_trace));
    }
}
