/*
 * Shows a titled vertical list of Ride cards, with a skeleton image while waiting and an
 * empty-state title and description when the list is empty. Callers feed data through bind, which
 * stores the rides and texts and then calls display, and reset, which brings back the skeleton and
 * drops the data. init runs once the child views are bound: it shows the skeleton and then tries
 * display. display does nothing until both the list view and the rides are set, so the skeleton
 * stays up until the first bind with a non-null list.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.rides.Ride;
import fr.nornetor.views.common.recyclerview.NoDividerRecyclerViewItemDecoration;
import fr.nornetor.views.map.adapters.RideCardViewRecycleAdapter;

import java.util.List;

/**
 * A slide-up view containing a list of ride
 */
@AndroidEntryPoint
public class SlideUpRideListView extends Hilt_SlideUpRideListView {

    /**
     * Null until the first non-empty display; once set, it marks that the list already has its
     * divider decoration and layout manager, so later calls skip that setup.
     */
    public LinearLayoutManager verticalLayoutManager;

    /**
     * Null means no data yet, and display then leaves every view as it is; an empty list is real
     * data and shows the empty state.
     */
    public List<Ride> rides;
    public String title;
    public String emptyStateTitle;
    public String emptyStateDescription;

    protected ImageView imgRidesSkeleton;

    protected TextView txtRidesTitle;

    protected TextView txtRidesEmptyStateTitle;

    protected TextView txtRidesEmptyStateDescription;

    protected RecyclerView lstRides;

    public SlideUpRideListView(Context context) {
        super(context);
    }

    public SlideUpRideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUpRideListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        if (!this.isInEditMode()) {
            this.displaySkeleton();
            this.display();
        }
    }

    public void displaySkeleton() {
        this.imgRidesSkeleton.setVisibility(VISIBLE);
        this.txtRidesTitle.setVisibility(GONE);
        this.txtRidesEmptyStateTitle.setVisibility(GONE);
        this.txtRidesEmptyStateDescription.setVisibility(GONE);
        this.lstRides.setVisibility(GONE);
    }

    public void display() {
        if (this.lstRides != null && this.rides != null) {

            // Old child views are dropped before the adapter is swapped, so cards from the
            // previous data are not left on screen.
            this.lstRides.removeAllViews();

            // Example: an empty list hides the title and the list and shows both empty-state
            // texts; a list of two rides hides the empty-state texts and shows the title and a
            // list of two cards.
            if (this.rides.isEmpty()) {
                this.txtRidesTitle.setVisibility(GONE);

                this.txtRidesEmptyStateTitle.setText(this.emptyStateTitle);
                this.txtRidesEmptyStateTitle.setVisibility(VISIBLE);

                this.txtRidesEmptyStateDescription.setText(this.emptyStateDescription);
                this.txtRidesEmptyStateDescription.setVisibility(VISIBLE);

                this.lstRides.setVisibility(GONE);
            } else {
                this.txtRidesEmptyStateTitle.setVisibility(GONE);
                this.txtRidesEmptyStateDescription.setVisibility(GONE);

                // Without this guard each display would add another item decoration, and the extra
                // spacing would build up.
                if (this.verticalLayoutManager == null) {
                    this.lstRides.addItemDecoration(
                            new NoDividerRecyclerViewItemDecoration(uiContext, RecyclerView.VERTICAL));
                    this.verticalLayoutManager = new LinearLayoutManager(uiContext, RecyclerView.VERTICAL, false);
                    this.lstRides.setLayoutManager(this.verticalLayoutManager);
                }
                // A fresh adapter on every call binds the list to the rides given at this moment.
                RideCardViewRecycleAdapter adapter = new RideCardViewRecycleAdapter(uiContext, this.rides);
                this.lstRides.setAdapter(adapter);

                this.txtRidesTitle.setText(this.title);
                this.txtRidesTitle.setVisibility(VISIBLE);
                this.lstRides.setVisibility(VISIBLE);
            }

            // The skeleton is hidden in both branches, but only once the guard above has passed.
            this.imgRidesSkeleton.setVisibility(GONE);
        }
    }

    /**
     * A null list is ignored: the old rides and texts stay and nothing is redrawn.
     */
    public void bind(List<Ride> rides, String title, String emptyStateTitle, String emptyStateDescription) {
        if (rides != null) {
            this.rides = rides;
            this.title = title;
            this.emptyStateTitle = emptyStateTitle;
            this.emptyStateDescription = emptyStateDescription;

            this.display();
        }
    }

    /**
     * After reset, rides is null, so display stays a no-op until the next bind. The empty-state
     * texts are kept and are reused if that bind passes none.
     */
    public void reset() {
        this.displaySkeleton();

        this.title = null;
        this.rides = null;

        if (this.lstRides != null) {
            this.lstRides.removeAllViews();
            this.lstRides.setAdapter(null);
        }
    }
}
