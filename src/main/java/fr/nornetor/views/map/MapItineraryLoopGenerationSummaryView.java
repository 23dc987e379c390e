/*
 * Shows the departure of a generated loop in a one-waypoint summary, plus a slider for choosing
 * the loop duration in minutes. The chosen duration is kept in seconds. Once its child views are
 * bound, init configures the summary and sets the slider. display binds the itinerary and the
 * slider formatters only when both the summary view and a generated itinerary are present. A
 * departure change, whether from the waypoint summary or from refresh, is passed to the Listener.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.extensions.ItineraryRequestBuilderExtensionKt;
import fr.nornetor.core.utils.Durations;
import fr.nornetor.views.map.viewmodels.MapItineraryWaypointsSummaryViewModel;

@AndroidEntryPoint
public class MapItineraryLoopGenerationSummaryView extends Hilt_MapItineraryLoopGenerationSummaryView implements
        MapItineraryWaypointsSummaryView.Listener {

    public interface Listener {
        void onDepartureUpdated(Waypoint newDeparture);
    }

    /**
     * Measured in seconds: 3600 matches the slider's starting 60 minutes (60 × 60).
     */
    public int DEFAULT_DURATION = 3600;        // 1 hour

    public Listener listener;
    public Itinerary generatedItinerary;
    /**
     * Always in seconds; updateLoopDetails writes it and getDuration reads it.
     */
    public int duration = DEFAULT_DURATION;

    protected MapItineraryWaypointsSummaryView viewWaypointsSummary;

    protected Slider sldLoopDetails;

    protected TextView txtLoopDetails;

    public MapItineraryWaypointsSummaryViewModel viewModel;


    public MapItineraryLoopGenerationSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        // Skipped when the view is drawn in the layout editor preview.
        if (!isInEditMode()) {
            display();

            // The slider works in minutes. Its change listener multiplies by 60, so 60 here lines
            // up with DEFAULT_DURATION.
            sldLoopDetails.setValue(60.0F);
            viewWaypointsSummary.setListener(this);
            viewWaypointsSummary.setViewModel(viewModel);
            viewWaypointsSummary.setAllowAdd(false);
            viewWaypointsSummary.setAllowInvert(false);
            viewWaypointsSummary.showShadow(false);
            viewWaypointsSummary.setOnlyOne(true);
            // Called after all the flags are set so that the visibilities reflect them.
            viewWaypointsSummary.updateVisibilities();
            // Sets the text directly as well, because display may have returned early and attached
            // no change listener.
            updateLoopDetails(DEFAULT_DURATION);
        }
    }

    public void display() {
        // Both checks are needed: setGeneratedLoop can arrive before the views are bound, and init
        // can run before any loop is set.
        if (viewWaypointsSummary != null && generatedItinerary != null) {
            ItineraryRequest.Builder builder = ItineraryRequestBuilderExtensionKt.fromItinerary(new ItineraryRequest.Builder(), generatedItinerary);
            viewWaypointsSummary.setItinerary(generatedItinerary, builder);

            // The cast applies before the multiplication, so the fraction is dropped first: 90.5
            // becomes 90, which becomes 5400 seconds.
            sldLoopDetails.setLabelFormatter(value -> Durations.format((long) value * 60));
            sldLoopDetails.addOnChangeListener((Slider slider, float value, boolean fromUser) -> updateLoopDetails(((int) value * 60)));
        }
    }

    /**
     * Takes seconds, not minutes; for example, the slider at 45 calls this with 2700.
     */
    public void updateLoopDetails(int duration) {
        String text = Durations.format(duration);
        txtLoopDetails.setText(text);
        this.duration = duration;
    }

    public void refresh() {
        if (listener != null) {
            // Re-sends the current departure; nothing is sent without a listener or a departure.
            if (generatedItinerary != null && generatedItinerary.getDeparture() != null) {
                listener.onDepartureUpdated(generatedItinerary.getDeparture());
            }
        }
    }

    // MapItineraryWaypointsSummaryView.Listener implementation

    @Override
    public void onWaypointsUpdated(ItineraryRequest.Builder builder) {
        if (listener != null) {
            // Only the first waypoint counts as the departure. A null builder or an empty waypoint
            // list sends nothing.
            if (builder != null && !builder.getWaypoints().isEmpty()) {
                Waypoint newWaypoint = builder.getWaypoints().get(0);
                listener.onDepartureUpdated(newWaypoint);
            }
        }
    }

    // PUBLIC METHODS

    public void setGeneratedLoop(Itinerary itinerary) {
        // A null loop is ignored, and the previous loop stays displayed.
        if (itinerary != null) {
            generatedItinerary = itinerary;
            display();
        }
    }

    public int getDuration() {
        return duration;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setViewModel(MapItineraryWaypointsSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }

}
