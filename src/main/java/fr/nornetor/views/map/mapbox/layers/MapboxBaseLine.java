/*
 * Holds a polyline for the Mapbox layers: the constructors convert the GeoPoints into LatLng
 * coordinates once, and subclasses override getLineColor and getLineWidth to style the line. The
 * colour falls back from an explicit colour to a primary or secondary resource colour, chosen by
 * isPrimary.
 */
package fr.nornetor.views.map.mapbox.layers;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.utils.ColorUtils;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.views.map.mapbox.renderers.utils.MapboxRendererUtils;

import java.util.List;

public class MapboxBaseLine {

    public String modelId;

    public List<LatLng> coords;
    /**
     * Starts null and is never set in this class.
     */
    public List<LatLng> simplifiedCoords = null;
    public boolean isPrimary;
    public Integer lineColor = null;

    protected Context context;

    public MapboxBaseLine(Context context, String modelId, List<GeoPoint> geoPoints, boolean isPrimary) {
        this.context = context;
        this.modelId = modelId;
        this.coords = MapboxRendererUtils.geopointsToLatLngs(geoPoints);
        this.isPrimary = isPrimary;
    }

    /**
     * Without a model id, modelId becomes the empty string rather than null.
     */
    public MapboxBaseLine(Context context, List<GeoPoint> geoPoints, boolean isPrimary) {
        this.context = context;
        this.modelId = "";
        this.coords = MapboxRendererUtils.geopointsToLatLngs(geoPoints);
        this.isPrimary = isPrimary;
    }

    public void setLineColor(@ColorInt int color) {
        this.lineColor = color;
    }

    /**
     * Returns an rgba string, and a colour from setLineColor wins over isPrimary; for example, a
     * primary line with no colour set uses itinerary_main.
     */
    public String getLineColor() {
        if (lineColor != null)
            return ColorUtils.colorToRgbaString(lineColor);
        else if (isPrimary)
            return ColorUtils.colorToRgbaString(ContextCompat.getColor(context, R.color.itinerary_main));
        else
            return ColorUtils.colorToRgbaString(ContextCompat.getColor(context, R.color.itinerary_secondary));
    }

    public float getLineWidth() {
        return 5f;
    }
}
