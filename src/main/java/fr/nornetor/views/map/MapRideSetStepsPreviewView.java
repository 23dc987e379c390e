/*
 * Shows the rides of a ride set as a horizontal, snapping list of steps under a toolbar titled
 * with the set's name. setRideSet loads the rides from the local ride source in composition order
 * and calls display, which builds the adapter and list and selects the first step. A step is
 * selected by scrolling, by a RideSelectedEvent or at display time; selecting a condensed step
 * posts a ShowRideSetStepPreviewEvent. rideSet, rides, adapter and horizontalLayoutManager are
 * shared by these paths, and reset clears them.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.core.rides.RideSetComposition;
import fr.nornetor.core.rides.comparators.RideSetCompositionComparator;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.views.common.recyclerview.NoDividerRecyclerViewItemDecoration;
import fr.nornetor.views.map.adapters.RideSetStepsPreviewViewRecycleAdapter;
import fr.nornetor.views.map.events.BackPressedEvent;
import fr.nornetor.views.map.events.RideSelectedEvent;
import fr.nornetor.views.map.events.ShowRideSetStepPreviewEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapRideSetStepsPreviewView extends Hilt_MapRideSetStepsPreviewView {

    // region Attributes

    @Inject
    protected LocalRideDataSource localRideDataSource;

    protected RecyclerView lstSteps;

    protected TextView tlbRideSetPreviewTitle;

    protected Toolbar tlbRideSetPreview;

    public RideSetStepsPreviewViewRecycleAdapter adapter;

    public LinearLayoutManager horizontalLayoutManager;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * view; it debounces scroll-driven selection.
     */
    public final Handler handlerOnScroll = new Handler();

    public RideSet rideSet;
    /**
     * Holds the rides found locally for rideSet, in composition order. It is null before
     * setRideSet and after reset, and positions in it match adapter positions.
     */
    public List<Ride> rides;

    // endregion

    // region Constructor

    public MapRideSetStepsPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // endregion

    // region Display

    public void display() {
        if(lstSteps == null || rideSet == null)
            return;

        // toolbar
        tlbRideSetPreviewTitle.setText(rideSet.getTitle());
        tlbRideSetPreview.setNavigationIcon(R.drawable.ic_back_arrow);
        tlbRideSetPreview.setNavigationOnClickListener(v -> bus.post(new BackPressedEvent()));

        lstSteps.removeAllViews();

        adapter = new RideSetStepsPreviewViewRecycleAdapter(uiContext, rides, rideSet);
        lstSteps.addItemDecoration(new NoDividerRecyclerViewItemDecoration(uiContext, DividerItemDecoration.HORIZONTAL));
        horizontalLayoutManager = new LinearLayoutManager(uiContext, RecyclerView.HORIZONTAL, false);
        lstSteps.setLayoutManager(horizontalLayoutManager);

        SnapHelper helper = new LinearSnapHelper();
        // LinearSnapHelper refuses to attach while the list already has a fling listener, so
        // clearing it lets display run again on the same list.
        lstSteps.setOnFlingListener(null);
        helper.attachToRecyclerView(lstSteps);

        if (rides.size() > 0) {
            adapter.setSelectedItemNumber(0);
            adapter.notifyDataSetChanged();
        }

        lstSteps.setAdapter(adapter);
        lstSteps.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Each scroll callback cancels the pending selection and schedules a new one, so
                // selection runs once, 200 ms after the last callback; callbacks at 0, 50 and 120
                // ms give one run at 320 ms.
                handlerOnScroll.removeCallbacksAndMessages(null);
                Runnable runnable = () -> {
                    int findFirstCompletelyVisibleItemPosition = horizontalLayoutManager.findFirstCompletelyVisibleItemPosition();
                    adapter.setSelectedItemNumber(findFirstCompletelyVisibleItemPosition);
                    adapter.notifyDataSetChanged();
                    // The layout manager reports -1 when no item is fully visible; the adapter
                    // still receives that value, but no step preview is posted.
                    if(findFirstCompletelyVisibleItemPosition >= 0)
                        onStepSelected(findFirstCompletelyVisibleItemPosition);
                };
                handlerOnScroll.postDelayed(runnable, 200);
            }
        });

        // Select first step if any
        if(!rides.isEmpty())
            onStepSelected(0);
    }

    // endregion

    // region Etape selection

    public void onStepSelected(int stepNumber) {
        // Calls made before setRideSet, after reset, or with an index past the end of rides do
        // nothing.
        if(rides == null || stepNumber >= rides.size())
            return;

        // show ride preview
        Ride ride = rides.get(stepNumber);
        // Only condensed rides post a preview, which carries the full ride fetched again by id; a
        // ride that is not condensed posts nothing.
        if(ride != null && ride.isCondensed()) {
            Ride completeRide = localRideDataSource.get(ride.getId());
            bus.post(new ShowRideSetStepPreviewEvent(completeRide));
        }
    }

    @Subscribe
    public void onRideClicked(RideSelectedEvent event) {
        // The loop does not stop at the first match, so if a ride appears twice each match is
        // selected in turn and the last one stays selected.
        for(int j = 0 ; j < rides.size() ; j++) {
            if(rides.get(j).equals(event.ride)) {
                adapter.setSelectedItemNumber(j);
                adapter.notifyDataSetChanged();
                horizontalLayoutManager.scrollToPosition(j);
                onStepSelected(j);
            }
        }
    }

    // endregion

    public void setRideSet(RideSet rideSet) {
        if(rideSet == null)
            return;

        this.rideSet = rideSet;
        this.rides = new ArrayList<>();

        // Get rides in order
        Collections.sort(rideSet.getRides(), new RideSetCompositionComparator());
        for(RideSetComposition rideSetComposition : rideSet.getRides()) {
            Ride ride = localRideDataSource.get(rideSetComposition.getRideId(), true);
            // Rides missing from the local source are skipped, so rides can be shorter than the
            // composition list; with three compositions and the second missing, steps 0 and 1 are
            // the first and third.
            if (ride != null) {
                rides.add(ride);
            }
        }

        display();
    }

    public void reset() {
        // Pending debounced selections are cancelled first so that none runs against the cleared
        // list.
        handlerOnScroll.removeCallbacksAndMessages(null);
        rideSet = null;
        rides = null;
        if(lstSteps != null) {
            lstSteps.removeAllViews();
            lstSteps.setAdapter(null);
            lstSteps.setLayoutManager(null);
            lstSteps.clearOnScrollListeners();
            horizontalLayoutManager = null;
        }
    }
}
