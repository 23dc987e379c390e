package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.rides.RideStep;
import fr.nornetor.views.common.recyclerview.NoDividerRecyclerViewItemDecoration;
import fr.nornetor.views.map.adapters.RideStepCardViewRecycleAdapter;

import java.util.List;

/**
 * SlideUp Step list view
 */
@AndroidEntryPoint
public class SlideUpRideStepListView extends Hilt_SlideUpRideStepListView {

    /**
     * Bound from the inflated layout once the views change. It stays null until then, so every use
     * checks it first.
     */
    protected RecyclerView lstRideSteps;
    
    /**
     * Ride steps to show
     */
    public List<RideStep> rideSteps;
    
    /**
     * Also acts as the "recycler view already set up" flag: once it is set, the decoration and
     * layout manager are never added again.
     */
    public LinearLayoutManager horizontalLayoutManager;

    //region Constructor

    /**
     * Constructor
     * @param context
     */
    public SlideUpRideStepListView(Context context) {
        super(context);
    }

    /**
     * Constructor
     * @param context
     * @param attrs
     */
    public SlideUpRideStepListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     * @param context
     * @param attrs
     * @param defStyle
     */
    public SlideUpRideStepListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //endregion

    //region Initializations

    public void init() {
        // Nothing is rendered in layout editor previews.
        if (isInEditMode()) {
            return;
        }

        displayInformations();
    }

    /**
     * Display the informations
     */
    public void displayInformations() {
        // Check if views and data are available
        if (lstRideSteps == null || rideSteps == null) {
            // Either the layout is not bound yet or bind has not run. Whichever happens second
            // calls this again and renders.
            return;
        }

        // Clean layout
        lstRideSteps.removeAllViews();

        // Init recycler view if needed
        if (horizontalLayoutManager == null) {
            // Add horizontal decoration
            lstRideSteps.addItemDecoration(new NoDividerRecyclerViewItemDecoration(uiContext, OrientationHelper.HORIZONTAL));

            // Create layout manager
            horizontalLayoutManager = new LinearLayoutManager(uiContext, LinearLayoutManager.HORIZONTAL, false);
            lstRideSteps.setLayoutManager(horizontalLayoutManager);
        }

        // Set adapter
        RideStepCardViewRecycleAdapter rideStepCardViewRecycleAdapter = new RideStepCardViewRecycleAdapter(uiContext, rideSteps);
        // A new adapter is built on every call, so rebinding replaces the whole list.
        lstRideSteps.setAdapter(rideStepCardViewRecycleAdapter);
    }

    //endregion

    //region Public methods

    public void bind(List<RideStep> rideSteps) {
        // A null list is ignored and the previous steps stay on screen; reset is the way to clear
        // them.
        if (rideSteps == null) {
            return;
        }
        // Save ride steps
        this.rideSteps = rideSteps;

        // Display informations
        displayInformations();
    }

    /**
     * Drops the data and detaches the adapter but keeps the layout manager and decoration, so a
     * later bind reuses them.
     */
    public void reset() {
        // Clean datas
        rideSteps = null;

        // Remove all views of layout
        if (lstRideSteps != null) {
            lstRideSteps.removeAllViews();
            lstRideSteps.setAdapter(null);
        }
    }

    //endregion

}
