/*
 * Runs the loop-generation slide-up panel. On entry it either redisplays a loop already stored on
 * the stack item or, when there is none, requests a bike loop from the current location and the
 * duration chosen in the summary view. Each request shows a loading dialog. The first itinerary
 * returned is stored on the current stack item, pushed to the summary and sliding views, and drawn
 * on the map once the map is ready. Departure changes reported by the summary view and
 * GenerateLoopEvent bus events both rerun generation. The fields filled by inject and initFromView
 * are used unguarded in enterInSlideUpMode, so both must have run before it.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.squareup.otto.Subscribe;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryBikeProfile;
import fr.nornetor.core.itinerary.ItineraryBikeType;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.TransportMode;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.clients.ItineraryListCallback;
import fr.nornetor.core.itinerary.exceptions.RequestBuilderException;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.ItineraryWaypoints;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.common.AnalyticsUtilsKt;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.NornetorNavigationMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapItineraryLoopGenerationSummaryView;
import fr.nornetor.views.map.MapMainSlidingItineraryView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.events.GenerateLoopEvent;
import fr.nornetor.views.map.viewmodels.MapItineraryWaypointsSummaryViewModel;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.Event;
import fr.telronex.nornetor.analytics.ScreenView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements the summary view's listener so that a new departure picked there arrives in
 * onDepartureUpdated and triggers a fresh loop request.
 */
public class ItineraryLoopGenerationSlideUpStackItemPresenter extends BaseSlideUpStackItemPresenter implements MapItineraryLoopGenerationSummaryView.Listener {

    protected ItineraryClient itineraryClient;

    protected GeoLocationManager geoLocationManager;
    protected NornetorNavigationMapView mapView;
    protected ToastManager toastManager;
    protected AnalyticsTracker analytics;

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface ItineraryLoopGenerationSlideUpStackItemPresenterEntryPoint {
        NornetorNavigationMapView getNornetorNavigationMapView();

        ItineraryClient getItineraryClient();

        GeoLocationManager getGeoLocationManager();

        ToastManager getToastManager();

        AnalyticsTracker getAnalyticsTracker();
    }

    @Override
    public void inject() {
        // The presenter is built with new rather than by Hilt, so its collaborators are pulled
        // from the singleton component through this entry point, keyed on the application context.
        ItineraryLoopGenerationSlideUpStackItemPresenterEntryPoint entryPoint = EntryPoints.get(BaseApplication.getAppContext(), ItineraryLoopGenerationSlideUpStackItemPresenterEntryPoint.class);
        this.itineraryClient = entryPoint.getItineraryClient();
        this.geoLocationManager = entryPoint.getGeoLocationManager();
        this.mapView = entryPoint.getNornetorNavigationMapView();
        this.toastManager = entryPoint.getToastManager();
        this.analytics = entryPoint.getAnalyticsTracker();
    }

    /**
     * Loading dialog of the most recent request; each new request dismisses the old one before
     * replacing it.
     */
    protected AlertDialog loader;

    protected MapItineraryLoopGenerationSummaryView viewLoopGenerationSummary;
    protected MapMainSlidingItineraryView viewSlidingItinerary;
    protected MapCenterToLocationView viewCenterToLocation;

    public ItineraryLoopGenerationSlideUpStackItemPresenter(Context context, Context uiContext, NornetorMapView nornetorMapView, MapMainFragmentViewModel viewModel) {
        super(context, uiContext, nornetorMapView, viewModel);
    }

    @Override
    public void initFromView(View frameLayout) {
        viewSlidingItinerary = frameLayout.findViewById(R.id.viewSlidingItinerary);
        viewCenterToLocation = frameLayout.findViewById(R.id.viewCenterToLocation);
        viewLoopGenerationSummary = frameLayout.findViewById(R.id.viewItineraryLoopGenerationSummary);
    }

    @Override
    public List<View> views() {
        return Arrays.asList(viewSlidingItinerary, viewCenterToLocation, viewLoopGenerationSummary);
    }

    @Override
    public boolean isSlidingMode(SlidingMode slidingMode) {
        return slidingMode == SlidingMode.ITINERARY_LOOP_GENERATION;
    }

    @Override
    public void enterInSlideUpMode(SlidingModeStackItem newSlidingModeStack, SlidingModeStack slidingModeStack) {
        analytics.screenView(new ScreenView.RideGenerator());

        viewCenterToLocation.reset();

        // The stack item's request builder is placed on the shared waypoint summary view model
        // before that model is bound, so the view sees the builder of the item being entered.
        viewModel.viewMapItineraryWaypointsSummaryViewModel.requestBuilder = newSlidingModeStack.requestBuilder;
        viewLoopGenerationSummary.setViewModel(viewModel.viewMapItineraryWaypointsSummaryViewModel);

        viewLoopGenerationSummary.setListener(this);

        Itinerary generatedLoop = newSlidingModeStack.selectedItinerary;

        // A null selectedItinerary means no loop exists yet. The summary view is reset and
        // generation starts from the current position. If the location is unknown, no request is
        // made until a departure arrives through onDepartureUpdated or a GenerateLoopEvent.
        if (generatedLoop == null) {
            viewLoopGenerationSummary.init();

            GeoAddress currentLocation = geoLocationManager.getCurrentLocationAsGeoAddress();
            Waypoint waypoint;
            if (currentLocation != null) {
                waypoint = ItineraryWaypoints.fromGeoAddress(appContext, currentLocation);
                generateLoop(new GenerateLoopEvent(waypoint));
            }

        } else {
            // Re-entering an item that already holds a loop, for example after popping back to it,
            // redisplays that loop without a new network request.
            displayGeneratedLoop(generatedLoop);

        }

    }

    @Override
    public void exitFromSlideUpMode(SlidingModeStack slidingModeStack) {
        if (viewSlidingItinerary != null) {
            viewSlidingItinerary.reset();
        }

        // Clearing the drawn itinerary goes through the map-ready listener, so it runs against a
        // map that can accept the call.
        mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                ItineraryLoopGenerationSlideUpStackItemPresenter.this.mapView.getItineraryManager().clear();
            }
        });
    }

    @Override
    public void onResume(SlidingModeStack slidingModeStack) {
        // empty
    }

    @Override
    public void onDepartureUpdated(Waypoint waypoint) {
        GenerateLoopEvent generateLoopEvent = new GenerateLoopEvent(waypoint);
        generateLoop(generateLoopEvent);
    }

    @Subscribe
    public void generateLoop(GenerateLoopEvent generateLoopEvent) {
        // Events without a waypoint are ignored, so no loader appears and no request is sent.
        if (generateLoopEvent.waypoint == null) return;

        // The duration is read from the summary view at call time, so the latest value selected
        // there is the one sent.
        final int duration = viewLoopGenerationSummary.getDuration();
        final Waypoint waypoint = generateLoopEvent.waypoint;
        ItineraryRequest itineraryRequest;

        // Every request uses fixed settings: bike as the only transport mode, beginner profile,
        // regular bike and the energy flag on. Only the waypoint and the duration vary between
        // calls.
        ItineraryRequest.Builder requestBuilder = new ItineraryRequest.Builder()
                .transportModes(Collections.singletonList(TransportMode.BIKE))
                .bikeProfile(ItineraryBikeProfile.BEGINNER)
                .bikeType(ItineraryBikeType.REGULAR)
                .energy(true)
                .generateLoopUsingDuration(waypoint, duration);
        try {
            itineraryRequest = requestBuilder.build();

        } catch (RequestBuilderException e) {
            // If the builder rejects the input, the error is reported and the method returns
            // before any loader or request starts.
            ExceptionsHandler.handle(e);
            return;

        }

        // Any loader from an earlier request is dismissed first, so rapid repeat requests do not
        // leave an orphaned dialog on screen.
        Dialogs.dismiss(loader);
        loader = Dialogs.loader(uiContext, null, null);

        itineraryClient.loadItineraries(itineraryRequest, new ItineraryListCallback() {
            @Override
            public void success(List<Itinerary> response) {
                // The analytics event is sent before the emptiness check, so an empty result still
                // counts as a calculated loop.
                AnalyticsUtilsKt.sendItineraryCalculatedEventFromItineraryRequest(analytics, itineraryRequest, Event.ItineraryCategory.Loop);
                Dialogs.dismiss(loader);

                // On a null or empty response the user sees an error toast. selectedItinerary is
                // left untouched, so a previously shown loop stays in place.
                if (response == null || response.isEmpty()) {
                    toastManager.error(R.string.common_error_unknown);
                    return;

                }

                // Only the first itinerary is used; any others in the response are discarded.
                final Itinerary generatedLoop = response.get(0);

                // Display is posted to the UI context's main looper, so view updates run on the
                // main thread whatever thread delivers the callback.
                new Handler(uiContext.getMainLooper()).post(() -> displayGeneratedLoop(generatedLoop));

            }

            @Override
            public void failure() {
                Dialogs.dismiss(loader);
                toastManager.error(R.string.common_error_unknown);

            }

        });

    }

    /**
     * Stores the loop on the current stack item, which is what the non-null branch of
     * enterInSlideUpMode reads back later. Any exception raised while updating views or the map is
     * passed to ExceptionsHandler rather than propagated.
     */
    public void displayGeneratedLoop(final Itinerary generatedLoop) {
        try {
            viewModel.slidingModeStack.current().selectedItinerary = generatedLoop;
            viewLoopGenerationSummary.setGeneratedLoop(generatedLoop);
            viewSlidingItinerary.setGeneratedLoop(generatedLoop);
            mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
                @Override
                public void onMapReady() {
                    // Draws a one-element list and passes the loop's own id as the selected one,
                    // then fits the camera to the loop's bounds.
                    mapView.getItineraryManager().display(Collections.singletonList(generatedLoop), generatedLoop.getId());

                    final Bounds bounds = generatedLoop.getBounds();
                    mapView.zoomToArea(bounds);
                }
            });

        } catch (Exception e) {
            ExceptionsHandler.handle(e);

        }
    }

    @Override
    public void setMapViewViewPort() {
        mapView.setViewPort(10, 40, 10, 15);
    }

    @Override
    public boolean shouldDisplayToolbar() {
        return false;
    }

    @Override
    public boolean shouldDisplayRideOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayReportOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayPoiOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayBikeStationOnMap() {
        return false;
    }

    /**
     * Of the map layers toggled here, bike parking is the only one left visible in this mode.
     */
    @Override
    public boolean shouldDisplayBikeParkingOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayUserPlaceOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayRideSetOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayBottomNavigationBar(SlidingMode slidingMode) {
        return false;
    }

}
