/*
 * Draws a ride set's route as a non-primary line keyed by the ride set id, thinner than the base
 * line at width 3.
 */
package fr.nornetor.views.map.mapbox.layers;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.mapbox.mapboxsdk.utils.ColorUtils;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.core.utils.Strings;

import java.util.List;

public class MapboxRideSetLine extends MapboxBaseLine {

    protected RideSet rideSet;

    public MapboxRideSetLine(Context context, RideSet rideSet, List<GeoPoint> geoPoints) {
        super(context, String.valueOf(rideSet.getId()), geoPoints, false);
        this.rideSet = rideSet;
    }

    @Override
    public String getLineColor() {
        // A non-empty theme colour string from the ride set is returned as it is; otherwise the
        // line uses itinerary_main, and setLineColor is ignored.
        if (!Strings.isNullOrEmpty(rideSet.getThemePrimaryColor())) {
            return rideSet.getThemePrimaryColor();
        }
        return ColorUtils.colorToRgbaString(ContextCompat.getColor(context, R.color.itinerary_main));
    }

    @Override
    public float getLineWidth() {
        return 3f;
    }
}
