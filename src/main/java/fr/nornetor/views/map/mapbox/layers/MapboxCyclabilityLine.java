/*
 * Draws one itinerary section coloured by its cyclability rating, always as a primary line keyed
 * by the itinerary id and the section index.
 */
package fr.nornetor.views.map.mapbox.layers;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.mapbox.mapboxsdk.utils.ColorUtils;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.views.map.utils.ItineraryInstructionCyclability;

import java.util.List;

public class MapboxCyclabilityLine extends MapboxItineraryLine {

    protected ItineraryInstructionCyclability cyclability;

    public MapboxCyclabilityLine(Context context, ItinerarySection section, ItineraryInstructionCyclability cyclability, List<GeoPoint> geoPoints) {
        super(context, section.getItinerary().getId(), section.getIndex(), geoPoints, true);
        this.cyclability = cyclability;
    }

    /**
     * Ignores setLineColor and isPrimary; the colour resource comes from the cyclability value.
     */
    @Override
    public String getLineColor() {
        return ColorUtils.colorToRgbaString(ContextCompat.getColor(context, cyclability.getColor()));
    }
}
