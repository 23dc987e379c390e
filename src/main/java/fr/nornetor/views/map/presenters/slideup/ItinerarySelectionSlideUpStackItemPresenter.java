/*
 * Drives the itinerary-choice stage of the map's slide-up stack: it pulls its services from a Hilt
 * entry point, binds its views from the root view, and on entering the ITINERARY mode shows the
 * candidate itineraries with one of them selected. Later selections arrive as Otto bus events, are
 * resolved to an itinerary, reported to analytics, and then pushed to the summary, detail and
 * weather views and, once the map is ready, drawn on the map with the camera fitted to the
 * itinerary. inject has to run before enterInSlideUpMode, which reads prefs and analytics, and
 * initFromView before any display call, which dereferences the views. On exit the map drawings are
 * cleared unless the stack holds a navigation.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryBikeProfile;
import fr.nornetor.core.itinerary.ItineraryBikeType;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.ItinerarySectionBikeDetails;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.RateAppUtils;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapItinerarySummaryView;
import fr.nornetor.views.map.MapLayersView;
import fr.nornetor.views.map.MapMainSlidingItineraryView;
import fr.nornetor.views.map.MapWeatherView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.events.OnItinerarySelectedEvent;
import fr.nornetor.views.map.viewmodels.MapItineraryWaypointsSummaryViewModel;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.Event;
import fr.telronex.nornetor.analytics.ScreenView;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItinerarySelectionSlideUpStackItemPresenter extends BaseSlideUpStackItemPresenter {

    /**
     * Services assigned by inject from the singleton entry point at the end of the class; each
     * stays null until inject has run.
     */
    protected LocalSavedItineraryDataSource localSavedItineraryDataSource;
    protected AnalyticsTracker analytics;
    protected SharedPreferencesRepository prefs;
    protected SavedItineraryRepository savedItineraryRepository;
    protected RemoteConfigManager remoteConfigManager;
    protected ToastManager toastManager;

    /**
     * Views bound by initFromView; before that they are null, which enterInSlideUpMode and
     * exitFromSlideUpMode check only through viewItinerarySummary and viewSlidingItinerary.
     */
    protected MapMainSlidingItineraryView viewSlidingItinerary;
    protected MapItinerarySummaryView viewItinerarySummary;
    protected MapCenterToLocationView viewCenterToLocation;
    protected MapLayersView viewMapLayers;
    protected MapWeatherView viewWeather;

    /**
     * Kept across events, so an event whose id matches nothing leaves the previous selection in
     * place.
     */
    protected Itinerary selectedItinerary = null;
    /**
     * Candidates of the ITINERARY stack item, refreshed on entry and on resume; selection events
     * carrying only an id are looked up here.
     */
    protected List<Itinerary> itineraries;

    public ItinerarySelectionSlideUpStackItemPresenter(Context uiContext, Context appContext, NornetorMapView mapView, MapMainFragmentViewModel viewModel) {
        super(uiContext, appContext, mapView, viewModel);
    }

    @Override
    public void inject() {
        // Every service field is read from this one entry point obtained through the application
        // context.
        ItinerarySelectionSlideUpStackItemPresenterEntryPoint ep = EntryPoints.get(BaseApplication.getAppContext(), ItinerarySelectionSlideUpStackItemPresenterEntryPoint.class);
        this.localSavedItineraryDataSource = ep.getSavedItineraryRepository();
        this.prefs = ep.getSharedPreferencesRepository();
        this.savedItineraryRepository = ep.getSavedItineraryManager();
        this.remoteConfigManager = ep.getRemoteConfigManager();
        this.toastManager = ep.getToastManager();
        this.analytics = ep.getAnalyticsTracker();
    }

    @Override
    public void enterInSlideUpMode(SlidingModeStackItem slidingModeStackItem, SlidingModeStack slidingModeStack) {
        // Logged on every entry into this mode, including re-entries.
        analytics.screenView(new ScreenView.ItineraryTypeChoice());

        // The prompt decision depends on prefs and remote config; uiContext is cast to Activity,
        // so the presenter must be built with an Activity as its UI context.
        boolean shouldShowRateApp = RateAppUtils.shouldShowRateApp(prefs, remoteConfigManager);
        if (shouldShowRateApp) {
            RateAppUtils.showDoYouLikeNornetor((Activity) uiContext, prefs, bus, remoteConfigManager, toastManager);
        }

        // Stored even when the views are not bound yet, so later selection events can still be
        // resolved against it.
        this.itineraries = slidingModeStackItem.mainItineraries;

        if (viewItinerarySummary != null) {
            viewItinerarySummary.setItineraries(itineraries, slidingModeStackItem.selectedItinerary);

            // The shared waypoints summary view model gets the stack item's request builder and is
            // set to show the map on edit before being attached.
            MapItineraryWaypointsSummaryViewModel viewModel = this.viewModel.viewMapItineraryWaypointsSummaryViewModel;
            viewModel.showMapOnEdit = true;
            viewModel.requestBuilder = slidingModeStackItem.requestBuilder;
            viewItinerarySummary.setViewModel(viewModel);

            // Uses the selection saved on the stack item, so re-entering the mode restores the
            // last chosen itinerary.
            showItineraryAndSelection(itineraries, slidingModeStackItem.selectedItinerary);
        }
    }

    @Override
    public void initFromView(View rootView) {
        viewSlidingItinerary = rootView.findViewById(R.id.viewSlidingItinerary);
        viewItinerarySummary = rootView.findViewById(R.id.viewItinerarySummary);
        viewCenterToLocation = rootView.findViewById(R.id.viewCenterToLocation);
        viewMapLayers = rootView.findViewById(R.id.viewMapLayers);
        viewWeather = rootView.findViewById(R.id.viewWeather);
    }

    @Override
    public List<View> views() {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList to allow appending the
        // weather view.
        List<View> views = new ArrayList<>(Arrays.asList(viewSlidingItinerary, viewItinerarySummary, viewCenterToLocation, viewMapLayers));

        // The weather view is included only when the weather feature is available or the user is
        // flagged as a developer.
        if (AppFeature.WEATHER.isAvailable(appContext) || prefs.isDeveloper()) {
            views.add(viewWeather);
        }
        return views;
    }

    @Override
    public boolean isSlidingMode(SlidingMode slidingMode) {
        return slidingMode == SlidingMode.ITINERARY;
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
    public void setMapViewViewPort() {
        this.mapView.setViewPort(10, 40, 10, 15);
    }

    /**
     * In this mode the map shows reports and bike parkings; stations, user places, POIs, rides and
     * ride sets are hidden.
     */
    @Override
    public boolean shouldDisplayReportOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayBikeStationOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayUserPlaceOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayBikeParkingOnMap() {
        return true;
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

    /**
     * Called by the Otto bus, so it only fires while this presenter is registered on it.
     */
    @Subscribe
    public void showItinerariesSelection(OnItinerarySelectedEvent event) {
        try {
            // A full itinerary in the event takes precedence; otherwise the id is matched with
            // contentEquals against the stored list and the first match wins.
            if (event.itinerary != null) {
                selectedItinerary = event.itinerary;
            } else if (event.itineraryId != null && !event.itineraryId.isEmpty() && itineraries != null) {
                for (Itinerary itinerary : itineraries) {
                    if (itinerary.getId().contentEquals(event.itineraryId)) {
                        this.selectedItinerary = itinerary;
                        break;
                    }
                }
            }

            // If no itinerary has ever been resolved, selectedItinerary is null here and the
            // exception is caught below and passed to ExceptionsHandler, so nothing is displayed.
            // The bike profile is checked before the type: a VTC or CARGO itinerary is reported by
            // profile whatever its type.
            if (this.selectedItinerary.getBikeProfile() == ItineraryBikeProfile.VTC)
                analytics.event(new Event.ClickOnItineraryAlternative(Event.ItineraryProfile.Vtc));
            else if (this.selectedItinerary.getBikeProfile() == ItineraryBikeProfile.CARGO)
                analytics.event(new Event.ClickOnItineraryAlternative(Event.ItineraryProfile.Cargo));
            else
                switch (this.selectedItinerary.getType()){
                    // FASTER and DIRECT both report Expert; types not listed here log no event but
                    // are still displayed.
                    case RECOMMENDED:
                        analytics.event(new Event.ClickOnItineraryAlternative(Event.ItineraryProfile.Median));
                        break;
                    case SAFER:
                        analytics.event(new Event.ClickOnItineraryAlternative(Event.ItineraryProfile.Beginner));
                        break;
                    case FASTER:
                    case DIRECT:
                        analytics.event(new Event.ClickOnItineraryAlternative(Event.ItineraryProfile.Expert));
                        break;
                    case RIDE:
                        analytics.event(new Event.ClickOnItineraryAlternative(Event.ItineraryProfile.Ride));
                        break;
                }

            // Displays the stored list, not the event's, with the newly resolved selection.
            showItineraryAndSelection(itineraries, selectedItinerary);
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Resets the center-to-location view, records the selection on the ITINERARY stack item,
     * refreshes the summary, detail and weather views, and queues the map drawing. If the stack
     * has no ITINERARY item it returns right after the reset and leaves the views untouched.
     */
    public void showItineraryAndSelection(List<Itinerary> itineraries, Itinerary itinerary) {

        viewCenterToLocation.reset();

        SlidingModeStackItem itineraryModeSlidingModeStackItem = viewModel.slidingModeStack.getSlidingModeStackItem(SlidingMode.ITINERARY);
        if (itineraryModeSlidingModeStackItem == null) {
            return;
        }
        // Saved on the stack item so that enterInSlideUpMode can restore it later.
        itineraryModeSlidingModeStackItem.selectedItinerary = itinerary;

        //Présente le résumé des itinéraires
        viewItinerarySummary.setItineraries(itineraries, itinerary);

        //Présente les détails de l'itinéraire
        viewSlidingItinerary.setItinerary(itinerary);

        //Présente la météo de l'itinéraire
        viewWeather.setItinerary(itinerary);

        // Stations of shared-bike sections (selected and nearby, at both ends)
        AbstractCollection<Long> shortlistBikeStations = new IdList();
        // Only bike sections of SHARED type contribute; each end is optional and its near list may
        // be absent. For example, a section whose start has near stations 3 and 4 and selected
        // station 5, and no end, adds 3, 4 and 5 in that order.
        for (ItinerarySection section : itinerary.getSections()) {
            if (section.isBike()) {
                ItinerarySectionBikeDetails bikeDetails = section.getBikeDetails();
                if (bikeDetails.getBikeType() == ItineraryBikeType.SHARED) {
                    if (bikeDetails.getBikeStations().getFrom() != null) {
                        if (bikeDetails.getBikeStations().getFrom().getNear() != null) {
                            for (Long id : bikeDetails.getBikeStations().getFrom().getNear()) {
                                shortlistBikeStations.add(id);
                            }
                        }
                        shortlistBikeStations.add(bikeDetails.getBikeStations().getFrom().getSelected());
                    }
                    if (bikeDetails.getBikeStations().getTo() != null) {
                        if (bikeDetails.getBikeStations().getTo().getNear() != null) {
                            for (Long id : bikeDetails.getBikeStations().getTo().getNear()) {
                                shortlistBikeStations.add(id);
                            }
                        }
                        shortlistBikeStations.add(bikeDetails.getBikeStations().getTo().getSelected());
                    }
                }
            }
        }

        // Drawing waits for the map to be ready; the listener captures this call's list and
        // itinerary, so a later call queues its own drawing.
        mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                //Présente les détails de l'itinéraire sur la carte
                mapView.getItineraryManager().display(itineraries, itinerary.getId());

                // The camera is initialised with the itinerary bounds as its only non-null,
                // non-zero argument.
                Bounds b = itinerary.getBounds();
                mapView.initCamera(null, null, 0f, 0f, null, b);
            }
        });
    }

    @Override
    public void exitFromSlideUpMode(SlidingModeStack slidingModeStack) {
        // Map drawings are kept while a navigation is on the stack; otherwise the route, its
        // details and its instruction are cleared once the map is ready.
        if (!slidingModeStack.hasNavigation()) {
            mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
                @Override
                public void onMapReady() {
                    mapView.getItineraryManager().clear();
                    mapView.getItineraryManager().clearDetails();
                    mapView.getItineraryManager().clearItineraryInstruction();
                }
            });
        }

        // Views are reset only when no itinerary remains on the stack; viewSlidingItinerary being
        // non-null serves as the sign that the views were bound.
        if (viewSlidingItinerary != null && !slidingModeStack.hasItinerary()) {
            viewSlidingItinerary.reset();
            viewItinerarySummary.reset();
        }
    }

    @Override
    public void onResume(SlidingModeStack slidingModeStack) {
        // Refreshes the list only when the current item is an itinerary, so id lookups in
        // selection events use the list now on screen.
        if (slidingModeStack.currentIsItinerary()) {
            itineraries = slidingModeStack.current().mainItineraries;
        }
    }

    /**
     * Hilt generates the implementation in the singleton component; inject reads each getter once.
     */
    @EntryPoint
    @InstallIn(SingletonComponent. class)
    public interface ItinerarySelectionSlideUpStackItemPresenterEntryPoint {
        LocalSavedItineraryDataSource getSavedItineraryRepository();
        AnalyticsTracker getAnalyticsTracker();
        SharedPreferencesRepository getSharedPreferencesRepository();
        SavedItineraryRepository getSavedItineraryManager();
        RemoteConfigManager getRemoteConfigManager();
        ToastManager getToastManager();
    }
}
