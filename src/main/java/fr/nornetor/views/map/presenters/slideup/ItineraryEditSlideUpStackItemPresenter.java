/*
 * Drives the itinerary-edit mode of the map's slide-up stack: it binds the edit views, draws the
 * selected itinerary in edit mode and recomputes the route whenever a waypoint is dragged, added
 * or changed in the list. A drag event or a long press is first reverse-geocoded into an address,
 * then turned into a reorder request with a start, an end and intermediate steps. The reordered
 * waypoints go to calculateNewItinerary, which writes them into the shared request builder and
 * keeps the result whose type matches the original itinerary. enterInSlideUpMode sets
 * originalItinerary, currentItinerary and requestBuilder, which these flows read, so it has to run
 * first; exitFromSlideUpMode detaches the listeners and clears the edit drawing.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.geolocation.ReverseGeocodingResult;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.RouteReorderRequest;
import fr.nornetor.core.itinerary.TransportMode;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.clients.ItineraryListCallback;
import fr.nornetor.core.itinerary.exceptions.RequestBuilderException;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapItineraryEditSummaryView;
import fr.nornetor.views.map.MapMainSlidingItineraryEditView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.events.OnEditItineraryDragEvent;
import fr.nornetor.views.map.events.OnScrollEvent;
import fr.nornetor.views.map.mapbox.renderers.ItineraryMapboxMapViewRenderer;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItineraryEditSlideUpStackItemPresenter extends BaseSlideUpStackItemPresenter implements MapMainSlidingItineraryEditView.Listener, NornetorMapView.Listener {

    protected SharedPreferencesRepository prefs;
    protected ItineraryClient itineraryCalculator;
    protected RemoteSavedItineraryDataSource remoteSavedItineraryDataSource;
    protected RemoteReverseGeocodingDataSource remoteReverseGeocodingDataSource;
    protected ToastManager toastManager;

    protected MapCenterToLocationView viewCenterToLocation;
    protected MapItineraryEditSummaryView viewItineraryEditSummary;
    protected MapMainSlidingItineraryEditView viewSlidingItineraryEdit;

    protected List<TransportMode> transportModes = null;

    /**
     * Itinerary the mode was entered with; its type decides which recalculated result is kept.
     */
    protected Itinerary originalItinerary;
    /**
     * Starts as an empty builder, but enterInSlideUpMode replaces it with the stack item's
     * builder, so waypoint edits change that same builder instance.
     */
    public ItineraryRequest.Builder requestBuilder;
    /**
     * Latest itinerary shown; long presses build their drag event from it rather than from the
     * original.
     */
    protected Itinerary currentItinerary;

    @Override
    public void inject() {
        // Dependencies come from the singleton Hilt component through the nested entry point, so
        // inject has to run before any client or toast manager is used.
        ItineraryEditSlideUpStackItemPresenterEntryPoint hiltEntryPoint = EntryPoints.get(BaseApplication.getAppContext(), ItineraryEditSlideUpStackItemPresenterEntryPoint.class);
        prefs = hiltEntryPoint.getSharedPreferencesRepository();
        itineraryCalculator = hiltEntryPoint.getItineraryClient();
        remoteSavedItineraryDataSource = hiltEntryPoint.getSavedItineraryClient();
        remoteReverseGeocodingDataSource = hiltEntryPoint.getReverseGeocodingClient();
        toastManager = hiltEntryPoint.getToastManager();
    }

    public ItineraryEditSlideUpStackItemPresenter(Context appContext, Context uiContext, NornetorMapView mapView, MapMainFragmentViewModel viewModel) {
        super(appContext, uiContext, mapView, viewModel);
        requestBuilder = new ItineraryRequest.Builder();
    }

    /**
     * Otto bus handler for drags of an edit marker; addWayPoint also calls it directly for new
     * points.
     */
    @Subscribe
    public void reverseGeocodeBeforeReorderingItinerary(OnEditItineraryDragEvent event) {
        // The reorder always proceeds: on failure the localized unknown-address string is used as
        // the waypoint label instead of a geocoded address.
        remoteReverseGeocodingDataSource.reverseGeocode(event.geoPoint.getLatitude(), event.geoPoint.getLongitude(), new NornetorCallback<ReverseGeocodingResult>() {
            @Override
            public void onSuccess(ReverseGeocodingResult result) {
                reorderItinerary(event, result.address);
            }

            @Override
            public void onFailure(ClientFailure failure) {
                reorderItinerary(event, appContext.getString(R.string.common_unknownAddress));
            }
        });
    }

    @Override
    public void initFromView(View view) {
        viewCenterToLocation = view.findViewById(R.id.viewCenterToLocation);
        viewItineraryEditSummary = view.findViewById(R.id.viewItineraryEditSummary);
        viewSlidingItineraryEdit = view.findViewById(R.id.viewSlidingItineraryEdit);
    }

    @Override
    public List<View> views() {
        // A new list on each call, so callers can change it without touching the presenter's
        // fields.
        return new ArrayList<View>(Arrays.asList(viewCenterToLocation, viewItineraryEditSummary, viewSlidingItineraryEdit));
    }

    @Override
    public boolean isSlidingMode(SlidingMode slidingMode) {
        return slidingMode == SlidingMode.ITINERARY_EDIT;
    }

    @Override
    public void enterInSlideUpMode(SlidingModeStackItem newSlidingModeStack, SlidingModeStack slidingModeStack) {
        viewCenterToLocation.reset();
        // The transport modes, the original and the current itinerary all start from the same
        // selected itinerary.
        transportModes = newSlidingModeStack.selectedItinerary.getTransportModes();
        originalItinerary = newSlidingModeStack.selectedItinerary;
        currentItinerary = newSlidingModeStack.selectedItinerary;
        requestBuilder = newSlidingModeStack.requestBuilder;

        // The edit view gets the same builder instance that calculateNewItinerary later writes
        // waypoints into.
        viewSlidingItineraryEdit.setItinerary(currentItinerary, requestBuilder);
        viewSlidingItineraryEdit.setListener(this);
        // Map work waits for the map to be ready; only the itinerary's bounds are passed to
        // initCamera.
        mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                mapView.addMapListener(ItineraryEditSlideUpStackItemPresenter.this);
                mapView.getItineraryManager().onItineraryEdit(newSlidingModeStack.selectedItinerary);
                Bounds bounds = newSlidingModeStack.selectedItinerary.getBounds();
                mapView.initCamera(null, null, 0.0f, 0.0f, null, bounds);
            }
        });
    }

    /**
     * Builds a reorder request in which the event's waypoint takes the role given by its index: 0
     * replaces the start, the last index replaces the end, -1 adds a new step, and any other index
     * replaces the intermediate waypoint at that position. Example with waypoints [A, B, C, D] and
     * index 2: start A's departure, end D's arrival, steps [B, W].
     */
    public final void reorderItinerary(OnEditItineraryDragEvent event, String address) {
        Itinerary selectedItinerary = event.selectedItinerary;
        Waypoint waypoint = new Waypoint(address, event.geoPoint);

        RouteReorderRequest routeReorderRequest = new RouteReorderRequest();
        List<Waypoint> newSteps = new ArrayList<>();
        if (event.indexOfWaypoint == 0) {
            routeReorderRequest.setStart(waypoint);
        } else {
            routeReorderRequest.setStart(selectedItinerary.getDeparture());
        }
        if (event.indexOfWaypoint == (selectedItinerary.getWaypoints().size() - 1)) {
            routeReorderRequest.setEnd(waypoint);
        } else {
            routeReorderRequest.setEnd(selectedItinerary.getArrival());
        }

        // An index of -1 means a newly added step
        if (event.indexOfWaypoint == -1) {
            // The new step is put ahead of the existing intermediate steps; the reorder service
            // returns the final order.
            newSteps.add(waypoint);
        }

        int index = 0;
        for (Waypoint oldWaypoint : selectedItinerary.getWaypoints()) {
            // First and last waypoints are already covered by start and end, so they are skipped,
            // but index still advances so it keeps matching the event's index.
            if (index == 0 || index == selectedItinerary.getWaypoints().size() - 1) {
                index++;
                continue;
            }
            if (index == event.indexOfWaypoint) {
                newSteps.add(waypoint);
            } else {
                newSteps.add(oldWaypoint);
            }
            index++;
        }
        routeReorderRequest.setSteps(newSteps);

        // With no intermediate steps the reorder service is skipped and the route is computed
        // straight from [start, end].
        if (routeReorderRequest.getSteps().isEmpty()) {
            newSteps.add(routeReorderRequest.getStart());
            newSteps.add(routeReorderRequest.getEnd());
            calculateNewItinerary(newSteps);
        } else {
            remoteSavedItineraryDataSource.routeReorder(routeReorderRequest, new NornetorCallback<List<Waypoint>>() {
                @Override
                public void onSuccess(List<Waypoint> result) {
                    calculateNewItinerary(result);
                }

                @Override
                public void onFailure(ClientFailure failure) {
                    // On failure only a toast is shown and no recalculation happens.
                    toastManager.error(R.string.common_error_unknown);
                }
            });
        }
    }

    /**
     * Writes the waypoints into the shared builder and requests itineraries. A builder error goes
     * to ExceptionsHandler and stops here without a toast.
     */
    public void calculateNewItinerary(List<Waypoint> waypoints) {
        requestBuilder.waypoints(waypoints);

        ItineraryRequest request = null;
        try {
            request = requestBuilder.build();
        } catch (RequestBuilderException e) {
            ExceptionsHandler.handle(e);
            return;
        }

        itineraryCalculator.loadItineraries(request, new ItineraryListCallback() {
            @Override
            public void failure() {
                toastManager.error(R.string.common_error_unknown);
            }

            @Override
            public void success(List<Itinerary> list) {
                // An empty result shows the no-result toast and leaves the current itinerary as it
                // was.
                if (list.isEmpty()) {
                    toastManager.error(R.string.itinerary_feedback_noResult);
                } else {
                    Itinerary bestItinerary = null;
                    // The first result with the original itinerary's type wins, otherwise the
                    // first result; e.g. original type X and results [Y, X] keep the second.
                    for (Itinerary it : list) {
                        if (it.getType() == originalItinerary.getType()) {
                            bestItinerary = it;
                            break;
                        }
                    }
                    if (bestItinerary == null) {
                        bestItinerary = list.get(0);
                    }
                    viewSlidingItineraryEdit.setItinerary(bestItinerary, requestBuilder);
                    currentItinerary = bestItinerary;

                    // Effectively final copy so the lambda below can capture it.
                    Itinerary finalBestItinerary = bestItinerary;
                    // Map updates are posted to the UI context's main looper, so they run on that
                    // thread whatever thread the callback runs on.
                    new Handler(uiContext.getMainLooper()).post(() -> {
                        mapView.getItineraryManager().onItineraryEdit(finalBestItinerary);
                        mapView.zoomToArea(finalBestItinerary.getBounds());
                    });
                }
            }
        });
    }

    @Override
    public void onSingleTap(GeoPoint geoPoint) {

    }

    @Override
    public void onLongPress(GeoPoint geoPoint) {
        addWayPoint(geoPoint);
    }

    public final void addWayPoint(GeoPoint geoPoint) {
        // The manager is cast to the Mapbox renderer; long presses are ignored while a marker is
        // being dragged. The marker is drawn at once, and the point then takes the -1 new-step
        // path through reverse geocoding.
        if ((((ItineraryMapboxMapViewRenderer) mapView.getItineraryManager()).isDragging) == false) {
            ((ItineraryMapboxMapViewRenderer) mapView.getItineraryManager()).addItineraryEditStepMarker(geoPoint);
            reverseGeocodeBeforeReorderingItinerary(new OnEditItineraryDragEvent(currentItinerary, -1, geoPoint));
        }
    }

    @Override
    public void exitFromSlideUpMode(SlidingModeStack slidingModeStack) {
        // The view is null if initFromView has not run.
        if (viewSlidingItineraryEdit != null) {
            viewSlidingItineraryEdit.reset();
            viewSlidingItineraryEdit.setListener(null);
        }
        // Deferred until the map is ready, like the setup in enterInSlideUpMode.
        mapView.addOnMapReadyListener(() -> {
            mapView.removeMapListener(this);
            mapView.getItineraryManager().clearItineraryEdit();
        });
    }

    @Override
    public void onResume(SlidingModeStack slidingModeStack) {
    }

    @Override
    public void onWaypointsUpdated(ArrayList waypoints) {
        // The list from the edit view's listener is passed on unchanged as the new waypoint list.
        calculateNewItinerary(waypoints);
    }

    @Override
    public void setMapViewViewPort() {
        mapView.setViewPort(10, 35, 10, 35);
    }

    @Override
    public boolean shouldDisplayPoiOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayRideOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayRideSetOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayToolbar() {
        return false;
    }

    @Override
    public boolean shouldDisplayBottomNavigationBar(SlidingMode slidingMode) {
        return false;
    }

    @Override
    public boolean shouldDisplayBikeParkingOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayBikeStationOnMap() {
        return false;
    }

    /**
     * Reports are the only map layer this mode keeps; every other shouldDisplay query here returns
     * false.
     */
    @Override
    public boolean shouldDisplayReportOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayUserPlaceOnMap() {
        return false;
    }

    @Override
    public void onZoom() {

    }

    @Override
    public void onScroll(OnScrollEvent mapViewScrollEvent) {

    }

    @Override
    public void onBearingChanged(float bearing) {

    }

    @Override
    public void onReportSelected(String reportId) {

    }

    /**
     * Hilt entry point through which inject fetches the singleton-scoped dependencies.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface ItineraryEditSlideUpStackItemPresenterEntryPoint {
        SharedPreferencesRepository getSharedPreferencesRepository();

        ItineraryClient getItineraryClient();

        RemoteSavedItineraryDataSource getSavedItineraryClient();

        RemoteReverseGeocodingDataSource getReverseGeocodingClient();

        ToastManager getToastManager();
    }
}
