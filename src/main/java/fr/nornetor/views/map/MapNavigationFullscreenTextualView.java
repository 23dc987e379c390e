/*
 * Shows the current navigation instruction as text and icons: on each progress event it writes the
 * formatted distance to the next instruction, a direction arrow, an optional road-type icon with
 * its label, and the road name. The view fields must be filled in before events arrive, and a
 * subclass in this package looks them up after inflation and forwards events onto the main thread.
 * A separate recalculation indicator is toggled by showRecalcul and hideRecalcul, independently of
 * the instruction content.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.ItineraryInstructionType;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionAndroidExtensionsKt;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionRoadTypeAndroidExtensionsKt;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionTypeAndroidExtensionsKt;
import fr.nornetor.core.navigation.NavigationProgress;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.utils.Strings;
import fr.telronex.nornetor.units.Distances;

@AndroidEntryPoint
public class MapNavigationFullscreenTextualView extends Hilt_MapNavigationFullscreenTextualView {

    /**
     * These references start null and are assigned from the inflated layout; every method here
     * uses them without null checks except for instructionsLayout.
     */
    protected TextView txtDistance;
    protected TextView txtDirection;
    protected View viewRecalcul;
    protected ImageView imgDirection;
    protected ImageView imgFacility;
    protected TextView txtFacility;
    protected ConstraintLayout instructionsLayout;

    public MapNavigationFullscreenTextualView(Context context) {
        super(context);
    }

    public MapNavigationFullscreenTextualView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The subclass in this package calls this right after assigning the view fields; it does
     * nothing here.
     */
    public void init() {
    }

    /**
     * Empty here; MapNavigationFullscreenView calls it when it resets its children.
     */
    public void reset() {

    }

    public void showRecalcul() {
        viewRecalcul.setVisibility(VISIBLE);
    }

    public void hideRecalcul() {
        // INVISIBLE rather than GONE keeps the indicator's layout space, so surrounding views do
        // not shift when it hides.
        viewRecalcul.setVisibility(INVISIBLE);
    }

    @Subscribe
    public void onNavigationStateUpdated(OnNavigationProgressUpdatedEvent event) {

        NavigationProgress state = event.state;
        // Nothing changes when the state, its current instruction or the instructions layout is
        // missing, so the last shown instruction stays on screen, including before the layout is
        // bound.
        if(state != null && state.getCurrentInstruction() != null && instructionsLayout != null) {
            instructionsLayout.setVisibility(VISIBLE);
            txtDistance.setText(Distances.INSTANCE.format(event.state.getDistanceToNextInstruction(), false, false));
            // The arrival instruction reuses the go-straight arrow instead of looking up a
            // drawable for its type.
            if(event.state.getCurrentInstruction().getType().equals(ItineraryInstructionType.REACHED_YOUR_DESTINATION)) {
                imgDirection.setImageResource(R.drawable.gv_ic_instruction_type_arrow_go_straight);
            } else {
                imgDirection.setImageResource(ItineraryInstructionTypeAndroidExtensionsKt.getResourceDrawable(event.state.getCurrentInstruction().getType()));
            }
            // A lookup result of -1 means the road type has no icon, so both the icon and its
            // label are hidden with GONE and take no space.
            if(ItineraryInstructionRoadTypeAndroidExtensionsKt.getResourceDrawable(event.state.getCurrentInstruction().getRoadType()) != -1) {
                imgFacility.setVisibility(VISIBLE);
                txtFacility.setVisibility(VISIBLE);
                imgFacility.setImageResource(ItineraryInstructionRoadTypeAndroidExtensionsKt.getResourceDrawable(event.state.getCurrentInstruction().getRoadType()));
                // The label uses the inherited uiContext, while the road name below uses
                // appContext.
                txtFacility.setText(ItineraryInstructionRoadTypeAndroidExtensionsKt.toReadableString(event.state.getCurrentInstruction().getRoadType(), uiContext));
            } else {
                imgFacility.setVisibility(GONE);
                txtFacility.setVisibility(GONE);
            }

            String roadName = ItineraryInstructionAndroidExtensionsKt.getRoadName(event.state.getCurrentInstruction(), appContext);
            // A null or empty road name becomes an empty string, so the previous road name never
            // stays visible.
            txtDirection.setText(Strings.isNullOrEmpty(roadName) ? "" : roadName);
        }
    }
}
