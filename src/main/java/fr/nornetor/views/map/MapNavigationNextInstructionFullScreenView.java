/*
 * Shows a small panel for the upcoming manoeuvre when it is close, with an icon for the next
 * instruction, a formatted distance and a road name. Three Otto bus handlers all lead into
 * updateNextInstruction. The resume handler fetches the latest progress from the injected
 * NavigationManager, because its event carries none. The progress and preview handlers pass on the
 * state held in their events. The panel and its child views are assigned from outside this class,
 * and init() must run after that binding so the panel starts hidden.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.itinerary.ItineraryInstructionType;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionAndroidExtensionsKt;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionTypeAndroidExtensionsKt;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationProgress;
import fr.nornetor.core.navigation.events.OnNavigationProgressPreviewEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationResumedEvent;
import fr.nornetor.core.utils.Strings;
import fr.telronex.nornetor.units.Distances;

import java.util.Objects;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapNavigationNextInstructionFullScreenView extends Hilt_MapNavigationNextInstructionFullScreenView {

    /**
     * Filled by Hilt. It is read only when navigation resumes, since that is the one event without
     * a progress payload.
     */
    @Inject
    protected NavigationManager navigationManager;

    /**
     * Root of the panel, switched between GONE and VISIBLE. The three child views are only written
     * while it is being shown.
     */
    protected ViewGroup layNavigationInstructionNext;
    protected ImageView imgNextInstruction;
    protected TextView txtInstruction;
    protected TextView txtDistance;


    public MapNavigationNextInstructionFullScreenView(final Context context) {
        super(context);
    }

    public MapNavigationNextInstructionFullScreenView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MapNavigationNextInstructionFullScreenView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Hides the panel once its views are bound. Under isInEditMode this is skipped, so the layout
     * editor preview keeps whatever visibility the layout declares.
     */
    public void init() {
        if (!isInEditMode()) {
            layNavigationInstructionNext.setVisibility(View.GONE);
        }
    }

    /**
     * The progress is pulled from the manager here. A null result just leaves the panel hidden,
     * because updateNextInstruction returns early on null.
     */
    @Subscribe
    public void onNavigationResumed(final OnNavigationResumedEvent event) {
        updateNextInstruction(navigationManager.getCurrentProgress());
    }

    @Subscribe
    public void onNavigationStateUpdated(final OnNavigationProgressUpdatedEvent event) {
        updateNextInstruction(event.state);
    }

    @Subscribe
    public void onNavigationStateForceUpdated(final OnNavigationProgressPreviewEvent event) {
        updateNextInstruction(event.state);
    }

    /**
     * Hides the panel first, so each call either re-shows it with fresh content or leaves it
     * hidden. A null state, a null current instruction or a null next instruction stops there.
     * Example: distance 25 with a turn as the next type shows the panel; 25 with GO_STRAIGHT, or
     * exactly 30, keeps it hidden.
     */
    public void updateNextInstruction(final NavigationProgress state) {
        layNavigationInstructionNext.setVisibility(View.GONE);

        if (state == null || state.getCurrentInstruction() == null || state.getNextInstruction() == null) {
            return;
        }

        // Show the next instruction only when it is close and is not straight ahead
        if (state.getCurrentInstruction().getDistanceToNextInstruction() < 30 && !Objects.equals(state.getNextInstruction().getType(), ItineraryInstructionType.GO_STRAIGHT)) {
            // Reached only when the current instruction's distance is strictly below 30 and the
            // next type is not GO_STRAIGHT. Objects.equals means a null type counts as not
            // straight instead of throwing.
            layNavigationInstructionNext.setVisibility(View.VISIBLE);

            imgNextInstruction.setImageResource(ItineraryInstructionTypeAndroidExtensionsKt.getResourceDrawable(state.getNextInstruction().getType()));
            // The displayed distance is the progress-level value, formatted through Distances.
            txtDistance.setText(Distances.INSTANCE.format(state.getDistanceToNextInstruction(), false, false));

            // The road name comes from the current instruction, using appContext from the base
            // class. A null or empty name writes an empty label, which clears any text left by an
            // earlier call.
            String roadName = ItineraryInstructionAndroidExtensionsKt.getRoadName(state.getCurrentInstruction(), appContext);
            txtInstruction.setText(Strings.isNullOrEmpty(roadName) ? "" : roadName);
        }
    }
}
