/*
 * Shows the current itinerary's instructions as pages of a ViewPager and keeps the visible page in
 * step with live navigation. Bus events drive it. Start, next-itinerary and recalculation events
 * reload the instruction list through a background task. Progress updates move the pager to the
 * current instruction and toggle the panels, while pause, resume and orientation events show or
 * hide them. When the user swipes to another page, the page listener asks the navigation manager
 * for a preview at that instruction and posts pause and preview events; the
 * shouldHandlePageChanged flag tells those swipes apart from page moves made by
 * displayInstruction.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.CurrentFeedbackableItineraries;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationProgress;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.navigation.events.OnNavigationContinuedUsingNextItineraryEvent;
import fr.nornetor.core.navigation.events.OnNavigationOrientationChangedEvent;
import fr.nornetor.core.navigation.events.OnNavigationPausedEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressPreviewEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculSuccessEvent;
import fr.nornetor.core.navigation.events.OnNavigationStartedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;
import fr.nornetor.core.navigation.events.PauseNavigationEvent;
import fr.nornetor.core.navigation.events.PauseNavigationType;
import fr.nornetor.core.navigation.events.ResumeNavigationEvent;
import fr.nornetor.core.utils.AppUtils;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.views.map.adapters.NavigationInstructionsAdapter;
import fr.nornetor.views.map.events.ShowNavigationInstructionEvent;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

/**
 * Instructions of itinerary
 */
@AndroidEntryPoint
@EViewGroup(R.layout.view_map_navigation_steps)
public class MapNavigationInstructionsView extends Hilt_MapNavigationInstructionsView {

    @ViewById
    protected ViewPager vpgNavigationSteps;

    @ViewById
    protected TextView txtLowPowerIsEnabled;

    @ViewById
    protected ConstraintLayout layInstructions;

    @ViewById
    protected MapNavigationGetBackToItineraryView viewNavigationRejoin;

    @ViewById
    protected MapNavigationNextInstructionView viewNavigationNextInstructionView;

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected NavigationManager navigationManager;

    @Inject
    protected UserTraceRecordingService userTraceRecordingService;

    @Inject
    protected NavigationRequestManager navigationRequestManager;

    /**
     * Built in onPostExecute from the loaded list; it is null until the first load and after
     * reset, and onNavigationStateUpdated ignores events while it is null.
     */
    protected NavigationInstructionsAdapter adapter;
    /**
     * Last instruction reported by a progress update; onPageSelected compares the previewed
     * instruction with it to decide whether a swipe must pause navigation.
     */
    protected ItineraryInstruction currentInstruction;
    /**
     * False while displayInstruction moves the pager, so onPageSelected ignores those moves; it
     * starts false, so swipes before the first displayed instruction are ignored too.
     */
    protected boolean shouldHandlePageChanged = false;
    /**
     * The same list handed to the adapter; onPageSelected reads it at position minus one for every
     * page between the first and the last.
     */
    protected List<ItineraryInstruction> allSectionsInstructions;
    /**
     * Latest load task started; a task applies its result only while it is still the one stored
     * here, so an older load that finishes late cannot overwrite a newer list.
     */
    protected LoadInstructionsAsyncTask loadInstructionsAsyncTask;

    public MapNavigationInstructionsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Moves the pager to a page without the move being taken for a swipe. The flag is cleared at
     * once and again inside the posted runnable because setCurrentItem calls onPageSelected
     * synchronously, and it is set back to true only after the item is set. Does nothing before
     * the pager field is bound, and any exception is passed to ExceptionsHandler.
     */
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void displayInstruction(int position) {
        try {
            if (vpgNavigationSteps != null) {
                // ignore page changes triggered by the app itself until the item is set
                shouldHandlePageChanged = false;
                this.vpgNavigationSteps.post(() -> {
                    shouldHandlePageChanged = false;
                    vpgNavigationSteps.setCurrentItem(position);
                    shouldHandlePageChanged = true;
                });
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Restores the panels hidden by onNavigationPaused under the same isPaused condition, then
     * moves the pager back to the instruction last reported by a progress update, undoing any page
     * a swipe preview left on screen; nothing moves if the adapter returns POSITION_NONE for it.
     */
    @Subscribe
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void onNavigationResumed(final ResumeNavigationEvent event) {

        // show view if needed
        if (userTraceRecordingService.isPaused()) {
            layInstructions.setVisibility(VISIBLE);
            viewNavigationNextInstructionView.setVisibility(VISIBLE);
        }

        // re-display current instruction
        if (currentInstruction != null) {
            int instructionPosition = adapter.getItemPosition(currentInstruction);
            if (instructionPosition != PagerAdapter.POSITION_NONE) {
                displayInstruction(instructionPosition);
            }
        }
    }

    /**
     * Hides both panels only when the trace recording service reports itself paused; otherwise
     * their visibility is left as it is.
     */
    @Subscribe
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void onNavigationPaused(final OnNavigationPausedEvent event) {

        // hide view if needed
        if (userTraceRecordingService.isPaused()) {
            layInstructions.setVisibility(GONE);
            viewNavigationNextInstructionView.setVisibility(GONE);
        }
    }

    /**
     * Applies each live progress update. It reveals the panels when they are hidden, the rejoin
     * view is not visible and recording is not paused, and shows the low-power note when power
     * saving is on. It then forwards the event to the next-instruction view and picks the page.
     * Events without state, or arriving before any adapter exists, are ignored.
     */
    @Subscribe
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void onNavigationStateUpdated(OnNavigationProgressUpdatedEvent event) {

        if (event != null && event.state != null && adapter != null) {

            // show only if the "get back" view is hidden and trace recording is not paused
            if (layInstructions.getVisibility() == GONE && viewNavigationRejoin.getVisibility() != VISIBLE && !userTraceRecordingService.isPaused()) {
                layInstructions.setVisibility(VISIBLE);
                viewNavigationNextInstructionView.setVisibility(VISIBLE);
            }

            // special power saving mode
            boolean mode = AppUtils.isPowerSaverModeEnabled(appContext);
            txtLowPowerIsEnabled.setVisibility(mode ? VISIBLE : GONE);

            currentInstruction = event.state.getCurrentInstruction();
            viewNavigationNextInstructionView.onNavigationStateUpdated(event);

            //update last instruction
            if (event.state.getDistanceToArrival() < 30.0) {
                // Below 30.0 of getDistanceToArrival the last page is shown whatever the current
                // instruction, so with 8 pages this is displayInstruction(7).
                displayInstruction(adapter.getCount() - 1);
            } else {
                // Otherwise the page holding the current instruction is shown, and the pager stays
                // put when the adapter answers POSITION_NONE.
                int instructionPosition = adapter.getItemPosition(event.state.getCurrentInstruction());
                if (instructionPosition != PagerAdapter.POSITION_NONE) {
                    displayInstruction(instructionPosition);
                }
            }
        }
    }

    /**
     * Start, next-itinerary and recalculation events each rebuild the pages from the itineraries
     * the event carries.
     */
    @Subscribe
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void onNavigationStarted(OnNavigationStartedEvent event) {
        loadInstructions(event.currentFeedbackableItineraries);
    }

    @Subscribe
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void onNavigationContinuedUsingNextItinerary(OnNavigationContinuedUsingNextItineraryEvent event) {
        loadInstructions(event.currentFeedbackableItineraries);
    }

    @Subscribe
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void onNavigationRecalculated(OnNavigationRecalculSuccessEvent event) {
        loadInstructions(event.currentFeedbackableItineraries);
    }

    /**
     * Starts a load for the current itinerary on the shared thread pool, so several loads can
     * overlap; storing the new task makes every earlier one discard its result. Nothing happens
     * when there is no current itinerary.
     */
    public void loadInstructions(CurrentFeedbackableItineraries currentFeedbackableItineraries) {
        if (currentFeedbackableItineraries.getCurrent() != null) {
            loadInstructionsAsyncTask = new LoadInstructionsAsyncTask(MapNavigationInstructionsView.this, currentFeedbackableItineraries.getCurrent().getItinerary());
            loadInstructionsAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Subscribe
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void onNavigationStopped(OnNavigationStoppedEvent event) {
        // Removing the listeners stops swipes from producing previews once navigation ends; the
        // next successful load attaches the listener again.
        vpgNavigationSteps.clearOnPageChangeListeners();
    }

    @Subscribe
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void OnNavigationOrientationChanged(OnNavigationOrientationChangedEvent event) {
        // A null event changes nothing; otherwise the panels are shown when the map is route
        // oriented and hidden when it is not.
        if (event == null) {
            return;
        }

        if (event.isRouteOriented) {
            layInstructions.setVisibility(VISIBLE);
            viewNavigationNextInstructionView.setVisibility(VISIBLE);
        } else {
            layInstructions.setVisibility(GONE);
            viewNavigationNextInstructionView.setVisibility(GONE);
        }
    }

    /**
     * Turns a user swipe into a preview of navigation progress at the chosen instruction.
     */
    protected ViewPager.SimpleOnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            try {
                // we don't want the app to run this code when the view change is triggered by
                // the app itself ; we only want it to run it, when the user swipe by
                // himself the view pager.
                if (!shouldHandlePageChanged) return;

                // A preview needs a started navigation with a current itinerary.
                if (!navigationManager.isStarted() || navigationManager.getCurrentItinerary() == null) return;

                NavigationProgress navigationProgress;
                // Page 0 and the last page use the start and end previews. Any page between maps
                // to allSectionsInstructions at position minus one, so with 6 pages, page 3
                // previews list element 2.
                if (position == 0) { // first instruction
                    navigationProgress = navigationManager.previewNavigationProgressAtStart();
                } else if (position == adapter.getCount() - 1) { // last instruction
                    navigationProgress = navigationManager.previewNavigationProgressAtEnd();
                } else {
                    navigationProgress = navigationManager.previewNavigationProgress(allSectionsInstructions.get(position - 1));
                }

                // Update description of the next instruction
                if (!navigationProgress.getCurrentInstruction().equals(currentInstruction) || !navigationManager.isRunning()) {
                    // pause the live navigation
                    bus.post(new PauseNavigationEvent(PauseNavigationType.NAVIGATION_ONLY));

                    // Posted only when the preview lands on an instruction other than the live
                    // one, or when navigation is not running; the pause goes first, then the
                    // instruction to show, then the preview progress.
                    bus.post(new ShowNavigationInstructionEvent(navigationProgress, navigationProgress.getCurrentInstruction()));
                    bus.post(new OnNavigationProgressPreviewEvent(navigationProgress));
                }
            } catch (Exception e) {
                // Failures are printed and not rethrown, so a bad swipe does not crash the pager.
                e.printStackTrace();
            }
        }
    };

    /**
     * Reads the itinerary's instructions on a pool thread and installs them on the view on the
     * main thread. The view is held weakly, so a pending task does not keep a detached view
     * reachable.
     */
    public static class LoadInstructionsAsyncTask extends AsyncTask<String, Void, List<ItineraryInstruction>> {

        public final WeakReference mapNavigationInstructionsViewWeakReference;
        public final fr.nornetor.core.itinerary.Itinerary itinerary;

        public LoadInstructionsAsyncTask(MapNavigationInstructionsView mapNavigationInstructionsView, fr.nornetor.core.itinerary.Itinerary itinerary) {
            super();
            this.mapNavigationInstructionsViewWeakReference = new WeakReference<>(mapNavigationInstructionsView);
            this.itinerary = itinerary;
        }

        @Override
        public List<ItineraryInstruction> doInBackground(String... params) {
            // If the view has already been collected the task returns null and onPostExecute does
            // nothing.
            MapNavigationInstructionsView mapNavigationInstructionsView = (MapNavigationInstructionsView) mapNavigationInstructionsViewWeakReference.get();
            if (mapNavigationInstructionsView != null) {
                // The list and the adapter are stored on the view in onPostExecute, just before the
                // pager receives the adapter.
                return itinerary.getInstructions();
            } else {
                return null;
            }
        }

        @Override
        public void onPostExecute(List<ItineraryInstruction> instructions) {
            MapNavigationInstructionsView mapNavigationInstructionsView = (MapNavigationInstructionsView) mapNavigationInstructionsViewWeakReference.get();
            // The list is applied only when the view still exists, the list is non-null and this
            // task is still the view's latest load.
            if (mapNavigationInstructionsView != null && instructions != null && mapNavigationInstructionsView.loadInstructionsAsyncTask == this) {
                mapNavigationInstructionsView.allSectionsInstructions = instructions;
                mapNavigationInstructionsView.adapter = new NavigationInstructionsAdapter(mapNavigationInstructionsView.uiContext, itinerary, instructions);
                // Clearing before adding means repeated loads do not stack copies of the listener
                // on the pager.
                mapNavigationInstructionsView.vpgNavigationSteps.clearOnPageChangeListeners();
                mapNavigationInstructionsView.vpgNavigationSteps.addOnPageChangeListener(mapNavigationInstructionsView.onPageChangeListener);
                mapNavigationInstructionsView.vpgNavigationSteps.setAdapter(mapNavigationInstructionsView.adapter);
                // Page 1 is shown through displayInstruction so the move is not taken for a swipe.
                mapNavigationInstructionsView.displayInstruction(1);
            }
        }
    }

    /**
     * Drops the loaded instructions and the pager content, so progress updates are ignored until a
     * new load builds an adapter. A load task still pending is not cancelled and installs its list
     * when it finishes. The pager is touched only once its field is bound.
     */
    public void reset() {
        adapter = null;
        currentInstruction = null;
        allSectionsInstructions = null;
        viewNavigationNextInstructionView.reset();
        if(vpgNavigationSteps != null) {
            vpgNavigationSteps.removeAllViews();
            vpgNavigationSteps.setAdapter(null);
        }
    }
}
