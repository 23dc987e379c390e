/*
 * Shows the rides of one RideSet as a horizontal list of step cards. The adapter receives both the
 * rides and the RideSet. bind stores them and calls displayInformations, which waits until the
 * list view and rides exist. init calls it once the views are bound. reset clears the rides and
 * detaches the adapter.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.views.common.recyclerview.NoDividerRecyclerViewItemDecoration;
import fr.nornetor.views.map.adapters.RideSetStepCardViewRecycleAdapter;

import java.util.List;

/**
 * A slide-up view containing a list of ride of a RideSet
 */
@AndroidEntryPoint
public class SlideUpRideSetStepListView extends Hilt_SlideUpRideSetStepListView {

    /**
     * Null until the first displayInformations; once set, the horizontal decoration and layout
     * manager are not added again.
     */
    public LinearLayoutManager horizontalLayoutManager;

    public List<Ride> rides;
    public RideSet rideSet;

    protected RecyclerView lstRideSteps;

    public SlideUpRideSetStepListView(Context context) {
        super(context);
    }

    public SlideUpRideSetStepListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUpRideSetStepListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        if (!this.isInEditMode()) {
            this.displayInformations();
        }
    }

    public void displayInformations() {
        // The list view and rides must both be set; rideSet is passed to the adapter as it is,
        // even if null.
        if (this.lstRideSteps != null && this.rides != null) {

            this.lstRideSteps.removeAllViews();

            if (this.horizontalLayoutManager == null) {
                this.lstRideSteps.addItemDecoration(
                        new NoDividerRecyclerViewItemDecoration(uiContext, RecyclerView.HORIZONTAL));
                this.horizontalLayoutManager = new LinearLayoutManager(uiContext, RecyclerView.HORIZONTAL, false);
                this.lstRideSteps.setLayoutManager(this.horizontalLayoutManager);
            }
            RideSetStepCardViewRecycleAdapter adapter = new RideSetStepCardViewRecycleAdapter(uiContext, this.rides, this.rideSet);
            this.lstRideSteps.setAdapter(adapter);
        }
    }

    /**
     * A null rides list is ignored, and the rideSet stays unchanged too.
     */
    public void bind(List<Ride> rides, RideSet rideSet) {
        if (rides != null) {
            this.rides = rides;
            this.rideSet = rideSet;

            this.displayInformations();
        }
    }

    /**
     * Only rides is cleared, which is enough to make displayInformations skip. rideSet is replaced
     * at the next bind.
     */
    public void reset() {
        this.rides = null;

        if (this.lstRideSteps != null) {
            this.lstRideSteps.removeAllViews();
            this.lstRideSteps.setAdapter(null);
        }
    }
}
