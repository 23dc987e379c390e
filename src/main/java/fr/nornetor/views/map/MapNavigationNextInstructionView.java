/*
 * Icon-only version of the full-screen next-instruction panel. It shows the next instruction's
 * drawable when that manoeuvre is close and not straight ahead, and hides otherwise. Three bus
 * handlers feed updateNextInstruction; the resume handler reads progress from the injected
 * NavigationManager because its event carries none. init() expects both view fields to be bound
 * already and starts the panel hidden.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.itinerary.ItineraryInstructionType;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionTypeAndroidExtensionsKt;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationProgress;
import fr.nornetor.core.navigation.events.OnNavigationProgressPreviewEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationResumedEvent;

import java.util.Objects;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapNavigationNextInstructionView extends Hilt_MapNavigationNextInstructionView {

    /**
     * Filled by Hilt, and read only in the resume handler.
     */
    @Inject
    protected NavigationManager navigationManager;

    protected ViewGroup layNavigationInstructionNext;
    protected ImageView imgNextInstruction;


    public MapNavigationNextInstructionView(final Context context) {
        super(context);
    }

    public MapNavigationNextInstructionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MapNavigationNextInstructionView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Skipped under isInEditMode, so the layout editor preview keeps the visibility the layout
     * declares.
     */
    public void init() {
        if (!isInEditMode()) {
            layNavigationInstructionNext.setVisibility(View.GONE);
        }
    }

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

    public void reset() {
    }

    /**
     * Hides the panel first, so a null state, a missing instruction, or a far or straight-ahead
     * manoeuvre all leave it hidden. Example: distance 12 with a non-straight next type shows the
     * icon; exactly 30 does not, since the check is strictly below 30.
     */
    public void updateNextInstruction(final NavigationProgress state) {
        layNavigationInstructionNext.setVisibility(View.GONE);

        if (state == null || state.getCurrentInstruction() == null || state.getNextInstruction() == null) {
            return;
        }

        // Show the next instruction only when it is close and is not straight ahead
        if (state.getCurrentInstruction().getDistanceToNextInstruction() < 30 && !Objects.equals(state.getNextInstruction().getType(), ItineraryInstructionType.GO_STRAIGHT)) {
            // Objects.equals treats a null next type as not straight, so the panel is still shown
            // for it.
            layNavigationInstructionNext.setVisibility(View.VISIBLE);

            imgNextInstruction.setImageResource(ItineraryInstructionTypeAndroidExtensionsKt.getResourceDrawable(state.getNextInstruction().getType()));
        }
    }
}
