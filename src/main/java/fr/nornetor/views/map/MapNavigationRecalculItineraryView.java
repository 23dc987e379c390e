/*
 * Shows the recalculation card while a route is being recalculated, and hides it when
 * recalculation fails, succeeds or a progress update arrives. Each Otto handler only switches
 * cardRecalcul's visibility. For example, a recalculating event followed by a progress update
 * leaves the card GONE.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculFailedEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculSuccessEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculatingEvent;

@AndroidEntryPoint
public class MapNavigationRecalculItineraryView extends Hilt_MapNavigationRecalculItineraryView {

    /**
     * Not assigned here; a subclass has to set it after inflation, before any handler below runs.
     */
    protected View cardRecalcul;

    public MapNavigationRecalculItineraryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Subscribe
    public void onNavigationStartRecalculating(OnNavigationRecalculatingEvent onNavigationStartRecalculingEvent) {
        cardRecalcul.setVisibility(VISIBLE);
    }

    @Subscribe
    public void OnNavigationRecalculFail(OnNavigationRecalculFailedEvent onNavigationRecalculFailedEvent) {
        cardRecalcul.setVisibility(GONE);
    }

    @Subscribe
    public void OnNavigationRecalculSuccess(OnNavigationRecalculSuccessEvent onNavigationRecalculSuccessEvent) {
        cardRecalcul.setVisibility(GONE);
    }


    @Subscribe
    public void onNavigationStateUpdated(OnNavigationProgressUpdatedEvent event) {
        // Also hides the card, so a progress update ends the visible state even when no success or
        // failure event arrived.
        cardRecalcul.setVisibility(GONE);
    }
}
