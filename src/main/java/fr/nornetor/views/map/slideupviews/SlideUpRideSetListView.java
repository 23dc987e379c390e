/*
 * Shows a titled vertical list of RideSet cards, with an empty-state title and description in
 * place of the list when there are none. bind stores the sets and title and calls display. display
 * chooses visibilities from whether the list is empty and always installs a new adapter. reset
 * clears the title and sets and detaches the adapter, but leaves the visibilities as they were.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.rides.RideSet;
import fr.nornetor.views.common.recyclerview.NoDividerRecyclerViewItemDecoration;
import fr.nornetor.views.rides.adapters.RideSetCardViewRecycleAdapter;

import java.util.List;

/**
 * A slide-up view containing a list of RideSet
 */
@AndroidEntryPoint
public class SlideUpRideSetListView extends Hilt_SlideUpRideSetListView {

    /**
     * Null until the first display; once set, it marks the one-time setup of the decoration and
     * layout manager as done.
     */
    public LinearLayoutManager verticalLayoutManager;

    /**
     * Null means no data, and display then does nothing.
     */
    public List<RideSet> rideSets;
    public String title;

    protected TextView txtRideSetsTitle;

    protected TextView txtRideSetsEmptyStateTitle;

    protected TextView txtRideSetsEmptyStateDescription;

    protected RecyclerView lstRideSets;

    public SlideUpRideSetListView(Context context) {
        super(context);
    }

    public SlideUpRideSetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUpRideSetListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        if (!this.isInEditMode()) {
            this.display();
        }
    }

    public void display() {
        if (this.lstRideSets != null && this.rideSets != null) {
            // Example: an empty list shows both empty-state texts and hides the title and the
            // list; three sets show the title and the list and hide the empty-state texts.
            this.txtRideSetsEmptyStateTitle.setVisibility(this.rideSets.isEmpty() ? VISIBLE : GONE);
            this.txtRideSetsEmptyStateDescription.setVisibility(this.rideSets.isEmpty() ? VISIBLE : GONE);

            this.txtRideSetsTitle.setText(this.title);
            this.txtRideSetsTitle.setVisibility(this.rideSets.isEmpty() ? GONE : VISIBLE);

            this.lstRideSets.removeAllViews();
            this.lstRideSets.setVisibility(this.rideSets.isEmpty() ? GONE : VISIBLE);

            // Without this guard, repeated display calls would stack extra item decorations.
            if (this.verticalLayoutManager == null) {
                this.lstRideSets.addItemDecoration(
                        new NoDividerRecyclerViewItemDecoration(uiContext, RecyclerView.VERTICAL));
                this.verticalLayoutManager = new LinearLayoutManager(uiContext, RecyclerView.VERTICAL, false);
                this.lstRideSets.setLayoutManager(this.verticalLayoutManager);
            }
            // The adapter is built even for an empty list; the list stays hidden in that case.
            RideSetCardViewRecycleAdapter adapter = new RideSetCardViewRecycleAdapter(uiContext, this.rideSets);
            this.lstRideSets.setAdapter(adapter);
        }
    }

    /**
     * A null list is ignored, so the old title and sets stay on screen.
     */
    public void bind(List<RideSet> rideSets, String title) {
        if (rideSets != null) {
            this.title = title;
            this.rideSets = rideSets;

            this.display();
        }
    }

    /**
     * Only data and the adapter are cleared; the texts keep their last visibility until the next
     * bind.
     */
    public void reset() {
        this.title = null;
        this.rideSets = null;

        if (this.lstRideSets != null) {
            this.lstRideSets.removeAllViews();
            this.lstRideSets.setAdapter(null);
        }
    }
}
