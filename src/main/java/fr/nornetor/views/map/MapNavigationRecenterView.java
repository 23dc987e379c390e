/*
 * Shows this view when navigation pauses, unless user trace recording reports itself paused, and
 * hides it on stop, resume or arrival. resumeNavigation posts a ResumeNavigationEvent on the
 * inherited bus for whichever subscriber resumes navigation. The handlers toggle the visibility of
 * the view itself, not of a child.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.navigation.events.OnNavigationPausedEvent;
import fr.nornetor.core.navigation.events.OnNavigationReachedArrivalEvent;
import fr.nornetor.core.navigation.events.OnNavigationResumedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;
import fr.nornetor.core.navigation.events.ResumeNavigationEvent;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapNavigationRecenterView extends Hilt_MapNavigationRecenterView {

    @Inject
    protected UserTraceRecordingService userTraceRecordingService;

    public MapNavigationRecenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Subscribe
    public void onNavigationStopped(OnNavigationStoppedEvent onNavigationStoppedEvent) {
        this.setVisibility(GONE);
    }

    @Subscribe
    public void onNavigationResumed(OnNavigationResumedEvent onNavigationResumedEvent) {
        this.setVisibility(GONE);
    }

    @Subscribe
    public void onNavigationReachedArrival(OnNavigationReachedArrivalEvent onNavigationReachedArrivalEvent) {
        this.setVisibility(GONE);
    }

    @Subscribe
    public void onNavigationPaused(OnNavigationPausedEvent onNavigationPausedEvent) {
        // When recording is paused the visibility is left unchanged: a view hidden by an earlier
        // resume stays GONE.
        if (!userTraceRecordingService.isPaused()) {
            this.setVisibility(VISIBLE);
        }
    }

    public void resumeNavigation() {
        // Posts a new event on each call, so repeated clicks post repeated events.
        bus.post(new ResumeNavigationEvent());
    }
}
