/*
 * Summary panel for a computed route: the waypoint summary plus a row of alternative itinerary
 * profiles. `setItineraries` stores the list and the chosen itinerary, checks whether that route
 * is saved locally and calls `display`. `display` hands the itinerary, the view model's request
 * builder and this listener to the waypoint view, and hides the profile row for saved routes. When
 * waypoints change, `onWaypointsUpdated` builds a request, asks the itinerary client for routes
 * and posts a `ShowItinerariesEvent` with a chosen itinerary. The cancel button posts a
 * `CancelItineraryEvent` instead. `setViewModel` must run before `display` has an itinerary to
 * show, because `display` reads `viewModel.requestBuilder`.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.clients.ItineraryListCallback;
import fr.nornetor.core.itinerary.exceptions.RequestBuilderException;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.views.common.AnalyticsUtilsKt;
import fr.nornetor.views.map.events.CancelItineraryEvent;
import fr.nornetor.views.map.events.ShowItinerariesEvent;
import fr.nornetor.views.map.viewmodels.MapItineraryWaypointsSummaryViewModel;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.Event;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapItinerarySummaryView extends Hilt_MapItinerarySummaryView implements MapItineraryWaypointsSummaryView.Listener {

    /**
     * Computes the itineraries for a request; its results arrive through `ItineraryListCallback`.
     */
    @Inject
    protected ItineraryClient itineraryCalculator;

    /**
     * Answers whether the selected itinerary's id exists as a stored computed route.
     */
    @Inject
    protected LocalSavedItineraryDataSource localSavedItineraryDataSource;
    @Inject
    protected AnalyticsTracker analytics;

    /**
     * Both child views are bound from the layout by the subclass and are null before binding.
     */
    protected MapItineraryWaypointsSummaryView viewWaypointsSummary;
    protected MapItinerarySummaryProfileListView viewItinerarySummaryProfiles;


    /**
     * Also used by `onWaypointsUpdated` to carry the bike profile over to the next result.
     */
    public Itinerary selectedItinerary;
    public List<Itinerary> itineraries;
    public MapItineraryWaypointsSummaryViewModel viewModel;
    /**
     * When true, the profile row is hidden, because a saved route is shown without alternatives.
     */
    public boolean isSavedItinerary = false;

    public MapItinerarySummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        if (!isInEditMode()) {
            display();
        }
    }

    /**
     * Returns without effect until the views are bound and an itinerary is selected.
     */
    public void display() {
        if(viewWaypointsSummary != null && selectedItinerary != null) {

            viewWaypointsSummary.setItinerary(selectedItinerary, this.viewModel.requestBuilder);
            viewWaypointsSummary.setListener(this);
            viewWaypointsSummary.setViewModel(viewModel);

            // If the route is not saved and `itineraries` is null, the row keeps its current
            // visibility and content.
            if (isSavedItinerary) {
                viewItinerarySummaryProfiles.setVisibility(GONE);
            } else if (itineraries != null) {
                viewItinerarySummaryProfiles.setVisibility(VISIBLE);
                viewItinerarySummaryProfiles.addProfiles(itineraries, selectedItinerary);
            }
        }
    }

    public void cancelItinerary() {
        bus.post(new CancelItineraryEvent());
    }

    /**
     * A null `selected` is ignored, leaving the current state unchanged. Any exception, including
     * one from the saved-route lookup, goes to `ExceptionsHandler` and stops `display` from
     * running.
     */
    public void setItineraries(List<Itinerary> itineraries, Itinerary selected) {
        try {
            if(selected != null) {
                this.itineraries = itineraries;
                this.selectedItinerary = selected;
                // The flag is computed before `display` so that `display` can hide or show the
                // profile row.
                isSavedItinerary = localSavedItineraryDataSource.existComputedRoute(selectedItinerary.getId());
                display();
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @Override
    public void onWaypointsUpdated(ItineraryRequest.Builder requestBuilder) {

        try {
            // `build()` may throw `RequestBuilderException`; the loader is then never shown, so
            // nothing is left to hide.
            final ItineraryRequest itineraryRequest = requestBuilder.build();
            showLoader();
            itineraryCalculator.loadItineraries(itineraryRequest, new ItineraryListCallback() {
                @Override
                public void success(List<Itinerary> itineraries) {
                    // The loader is hidden on success whether the list is empty or not.
                    hideLoader();

                    AnalyticsUtilsKt.sendItineraryCalculatedEventFromItineraryRequest(
                            analytics,
                            itineraryRequest,
                            Event.ItineraryCategory.Itinerary);

                    // An empty result posts nothing, so the current summary stays on screen.
                    if (!itineraries.isEmpty()) {

                        // By default, try to keep the same bike profile
                        Itinerary selectedItinerary = null;
                        // Worked case: if the previous itinerary was `VTC` and the new list holds
                        // a `CARGO` route and then a `VTC` route, the `VTC` route is picked. The
                        // first match wins.
                        if (MapItinerarySummaryView.this.selectedItinerary != null) {
                            for (Itinerary itinerary : itineraries) {
                                    if (itinerary.getBikeProfile() == MapItinerarySummaryView.this.selectedItinerary.getBikeProfile()) {
                                    selectedItinerary = itinerary;
                                    break;
                                }
                            }
                        }

                        // Otherwise, select the first itinerary in the list
                        if (selectedItinerary == null)
                            selectedItinerary = itineraries.get(0);

                        // The new selection is posted on the bus rather than applied here; a
                        // receiver is expected to call back with the new list.
                        bus.post(new ShowItinerariesEvent(selectedItinerary, itineraries, requestBuilder));
                    }

                }

                @Override
                public void failure() {
                    // Shows a generic error toast, then hides the loader.
                    toastManager.error(R.string.common_error_unknown);
                    hideLoader();
                }
            });
        } catch (RequestBuilderException ex) {
            ExceptionsHandler.handle(ex);
        }
    }

    /**
     * Clears the selection and the list and resets the children; `isSavedItinerary` and
     * `viewModel` keep their values.
     */
    public void reset() {
        this.selectedItinerary = null;
        this.itineraries = null;

        if (viewWaypointsSummary != null) {
            viewWaypointsSummary.reset();
        }

        if (viewItinerarySummaryProfiles != null) {
            viewItinerarySummaryProfiles.reset();
        }
    }

    public void setViewModel(MapItineraryWaypointsSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }

}
