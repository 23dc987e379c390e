/*
 * Summary panel that holds an itinerary request builder and a view model and passes both to the
 * embedded waypoint summary view. It posts CancelItineraryEvent on the bus when cancel is
 * triggered. Display is driven from two sides, setItineraryRequest and init after binding, so the
 * child is filled once both the child view and a request exist.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.views.map.events.CancelItineraryEvent;
import fr.nornetor.views.map.viewmodels.MapItineraryWaypointsSummaryViewModel;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapFlyoverSummaryView extends Hilt_MapFlyoverSummaryView {
    protected MapItineraryWaypointsSummaryView viewWaypointsSummary;

    public ItineraryRequest.Builder itineraryRequest;

    /**
     * Read only inside display; setViewModel does not redraw, so it must be set before the
     * request, or display must run again, for a change to reach the child.
     */
    public MapItineraryWaypointsSummaryViewModel viewModel;

    @Inject
    protected ItineraryClient itineraryCalculator;
    @Inject
    protected LocalSavedItineraryDataSource localSavedItineraryDataSource;
    @Inject
    protected AccountRepository accountRepository;

    public MapFlyoverSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        if (!isInEditMode()) {
            display();
        }
    }

    public void display() {
        // Does nothing until the child view is bound and a request exists; the view model is
        // forwarded as it is at that moment.
        if (viewWaypointsSummary != null) {
            if (itineraryRequest != null) {
                viewWaypointsSummary.setItineraryRequest(itineraryRequest);
                viewWaypointsSummary.setViewModel(viewModel);
            }
        }
    }

    public void setItineraryWaypointListener(MapItineraryWaypointsSummaryView.Listener listener) {
        // Requires the child view to be bound first, since viewWaypointsSummary is used here
        // without a null check.
        viewWaypointsSummary.setListener(listener);
    }

    public void setItineraryRequest(ItineraryRequest.Builder itineraryRequest) {
        // Any exception while storing or displaying goes to ExceptionsHandler instead of the
        // caller; a null request is ignored and the previous one is kept.
        try {
            if (itineraryRequest != null) {
                this.itineraryRequest = itineraryRequest;
                display();
            }
        } catch (Exception ex) {
            ExceptionsHandler.handle(ex);
        }
    }

    public void cancelItinerary() {
        bus.post(new CancelItineraryEvent());
    }

    public void reset() {
        if (viewWaypointsSummary != null) {
            viewWaypointsSummary.reset();
        }
    }

    public void setViewModel(MapItineraryWaypointsSummaryViewModel mapItineraryWaypointsSummaryViewModel) {
        viewModel = mapItineraryWaypointsSummaryViewModel;
    }
}
