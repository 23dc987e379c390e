/*
 * Banner shown while navigation is paused and trace recording reports a pause. It is hidden on
 * resume, on stop, or on any progress update. The pause check reads the injected
 * UserTraceRecordingService at event time, and the starting visibility is whatever the layout
 * declares.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.navigation.events.OnNavigationPausedEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationResumedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapNavigationPauseItineraryView extends Hilt_MapNavigationPauseItineraryView {

    @Inject
    protected UserTraceRecordingService userTraceRecordingService;


    public MapNavigationPauseItineraryView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * If recording is not paused, the pause event leaves the current visibility as it was, whether
     * shown or hidden.
     */
    @Subscribe
    public void onNavigationPaused(final OnNavigationPausedEvent event) {
        if (userTraceRecordingService.isPaused()) {
            setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onNavigationResumed(final OnNavigationResumedEvent event) {
        setVisibility(View.GONE);
    }

    @Subscribe
    public void onNavigationStopped(final OnNavigationStoppedEvent event) {
        setVisibility(View.GONE);
    }

    /**
     * A progress update hides the banner even when no resume event has arrived.
     */
    @Subscribe
    public void onNavigationStateUpdated(final OnNavigationProgressUpdatedEvent event) {
        setVisibility(View.GONE);
    }
}
