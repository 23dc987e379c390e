/*
 * Fills an elevation panel from one of two sources. A planned itinerary gives percentage labels
 * for dedicated roads and cycleways plus an elevation profile. A recorded user trace hides both
 * labels and shows only the profile. The three child views are bound by SlideUpElevationView_, so
 * the setters rely on inflation having happened first.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.usertraces.UserTrace;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.views.itinerary.ItineraryElevationsView;

import javax.inject.Inject;

@AndroidEntryPoint
public class SlideUpElevationView extends Hilt_SlideUpElevationView {

    protected TextView txtBikeLane;
    protected TextView txtCycleway;
    protected ItineraryElevationsView viewItineraryElevations;

    @Inject
    protected Logs logger;

    public SlideUpElevationView(Context context) {
        super(context);
    }

    public SlideUpElevationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUpElevationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {

    }

    public void setItinerary(Itinerary aItinerary, Boolean withBikeLane) {
        if (aItinerary != null) {
            // Each share is part over total, scaled to 100 and truncated toward zero. For example,
            // 2.4 km recommended out of a 10 km total gives 24, and 0.75 km gives 7.
            int aPercent = (int) (((float) aItinerary.getDistances().getRecommendedRoads() / (float) aItinerary.getDistances().getTotal()) * 100f);
            int calculatedCycleWayPercent = (int) (((float) aItinerary.getDistances().getCycleway() / (float) aItinerary.getDistances().getTotal()) * 100f);
            txtBikeLane.setVisibility(withBikeLane ? View.VISIBLE : View.GONE);
            txtBikeLane.setText(appContext.getString(R.string.itinerary_dedicatedRoads_label_android, aPercent));
            // The cycleway label appears only when the share is at least 1 after truncation. The
            // dedicated-roads label is shown or hidden by withBikeLane alone, whatever its
            // percentage.
            txtCycleway.setVisibility(calculatedCycleWayPercent <= 0 ? View.GONE : View.VISIBLE);
            txtCycleway.setText(appContext.getString(R.string.itinerary_cycleways_label_android, calculatedCycleWayPercent));
            viewItineraryElevations.setItinerary(aItinerary);
        }
    }

    public void setUserTrace(UserTrace aUserTrace) {
        if (aUserTrace != null) {
            txtBikeLane.setVisibility(View.GONE);
            txtCycleway.setVisibility(View.GONE);
            viewItineraryElevations.setUserTrace(aUserTrace);
        }
    }

    public void reset() {

    }

}
