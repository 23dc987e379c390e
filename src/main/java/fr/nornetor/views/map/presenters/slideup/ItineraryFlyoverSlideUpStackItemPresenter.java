/*
 * Drives the itinerary-flyover mode of the map's slide-up stack: from the stack item's request
 * builder it sets bike options from the connected user's parameters, hands the builder to the
 * launch and summary views, and previews the route on the map. enterInSlideUpMode turns off
 * map-on-edit in the shared summary view model, sets the weather view to forecast, runs
 * onWaypointsUpdated and records a screen view. The summary view calls back into
 * onWaypointsUpdated when waypoints change, so the same builder path runs again. On exit the
 * summary is reset only when the stack no longer holds a flyover item, and the flyover drawing is
 * cleared once the map is ready.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.view.View;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.engine.WaypointExtensionsKt;
import fr.nornetor.core.itinerary.ItineraryBikeProfile;
import fr.nornetor.core.itinerary.ItineraryBikeType;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.TransportMode;
import fr.nornetor.core.user.User;
import fr.nornetor.core.utils.AvailableTransportModes;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapFlyoverLaunchItineraryView;
import fr.nornetor.views.map.MapFlyoverSummaryView;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryView;
import fr.nornetor.views.map.MapLayersView;
import fr.nornetor.views.map.MapWeatherView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.ScreenView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItineraryFlyoverSlideUpStackItemPresenter extends BaseSlideUpStackItemPresenter implements MapItineraryWaypointsSummaryView.Listener {

    protected SharedPreferencesRepository prefs;
    protected AccountRepository accountRepository;
    protected AnalyticsTracker analytics;

    protected MapCenterToLocationView viewCenterToLocation;
    protected MapFlyoverLaunchItineraryView viewFlyoverLaunchItinerary;
    protected MapFlyoverSummaryView viewFlyoverSummary;
    protected MapWeatherView viewWeather;
    protected MapLayersView viewMapLayers;

    @Override
    public void inject() {
        // Dependencies come from the singleton Hilt component through the nested entry point.
        ItineraryFlyoverSlideUpStackItemPresenterEntryPoint hiltEntryPoint = EntryPoints.get(BaseApplication.getAppContext(), ItineraryFlyoverSlideUpStackItemPresenterEntryPoint.class);
        prefs = hiltEntryPoint.getSharedPreferencesRepository();
        accountRepository = hiltEntryPoint.getAccountRepository();
        analytics = hiltEntryPoint.getAnalyticsTracker();
    }

    public ItineraryFlyoverSlideUpStackItemPresenter(Context appContext, Context uiContext, NornetorMapView mapView, MapMainFragmentViewModel viewModel) {
        super(appContext, uiContext, mapView, viewModel);
    }

    @Override
    public void initFromView(View view) {
        viewCenterToLocation = view.findViewById(R.id.viewCenterToLocation);
        viewFlyoverLaunchItinerary = view.findViewById(R.id.viewFlyoverLaunchItinerary);
        viewFlyoverSummary = view.findViewById(R.id.viewFlyoverSummary);
        // The summary view shares the fragment view model's waypoint-summary model, which
        // enterInSlideUpMode also changes.
        viewFlyoverSummary.setViewModel(viewModel.viewMapItineraryWaypointsSummaryViewModel);
        viewWeather = view.findViewById(R.id.viewWeather);
        viewMapLayers = view.findViewById(R.id.viewMapLayers);
    }

    @Override
    public List<View> views() {
        List<View> views = new ArrayList<>(Arrays.asList(viewFlyoverSummary, viewCenterToLocation, viewFlyoverLaunchItinerary, viewMapLayers));
        // The weather view is listed only when the coupon_weather_alerts preference is set or the
        // user is a developer.
        if (prefs.getBoolean("coupon_weather_alerts") || prefs.isDeveloper()) {
            views.add(viewWeather);
        }
        return views;
    }

    @Override
    public void onWaypointsUpdated(ItineraryRequest.Builder requestBuilder) {
        // Each waypoint update resets the center-to-location view before the builder is adjusted.
        viewCenterToLocation.reset();

        // Bike options are applied only when bike mode is available, the account is available and
        // connected, and both the user and the user's parameters are non-null.
        if (AvailableTransportModes.isAvailable(appContext, TransportMode.BIKE) && accountRepository.isAvailable() && accountRepository.isUserConnected() &&
                accountRepository.getUser() != null && accountRepository.getUser().getParameters() != null) {
            User user = accountRepository.getUser();
            // Sets the user's bike type and the median profile; with an electric bike the type is
            // overwritten with REGULAR, electric use is turned on and the transport modes are
            // narrowed to bike only.
            requestBuilder.bikeType(user.getParameters().getBikeType());
            requestBuilder.bikeProfile(ItineraryBikeProfile.MEDIAN);
            if (user.getParameters().hasElectricBike()) {
                requestBuilder.useElectricBike(true);
                requestBuilder.bikeType(ItineraryBikeType.REGULAR);
                List<TransportMode> modes = new ArrayList<>();
                modes.add(TransportMode.BIKE);
                requestBuilder.transportModes(modes);
            }
        }

        // The builder is changed in place, and the same instance goes to both views and to the map
        // preview.
        viewFlyoverLaunchItinerary.setItineraryRequest(requestBuilder);
        viewFlyoverSummary.setItineraryRequest(requestBuilder);
        viewFlyoverSummary.setItineraryWaypointListener(this);
        // Waypoints without a location are skipped, so the camera bounds cover only located
        // points; e.g. [A located, B empty, C located] gives bounds from A and C.
        mapView.addOnMapReadyListener(() -> {
            mapView.getItineraryManager().displayFlyover(requestBuilder);
            List<GeoPoint> waypoints = new ArrayList<>();
            for (Waypoint waypoint : requestBuilder.getWaypoints()) {
                if (WaypointExtensionsKt.hasLocation(waypoint)) {
                    waypoints.add(waypoint.toGeoPoint());
                }
            }
            Bounds bounds = new Bounds(waypoints);
            mapView.initCamera(null, null, 0.0f, 0.0f, null, bounds);
        });
    }

    @Override
    public boolean isSlidingMode(SlidingMode slidingMode) {
        return slidingMode == SlidingMode.ITINERARY_FLYOVER;
    }

    @Override
    public void enterInSlideUpMode(SlidingModeStackItem newSlidingModeStack, SlidingModeStack slidingModeStack) {
        // Set before onWaypointsUpdated runs, so the shared summary model has it when the views
        // receive the builder.
        viewModel.viewMapItineraryWaypointsSummaryViewModel.showMapOnEdit = false;
        viewWeather.setAsForecast();
        onWaypointsUpdated(newSlidingModeStack.requestBuilder);
        analytics.screenView(new ScreenView.BikeChoice());
    }

    @Override
    public void exitFromSlideUpMode(SlidingModeStack slidingModeStack) {
        // The shared summary is kept when another flyover item remains in the stack and reset only
        // otherwise.
        if (!slidingModeStack.hasItineraryFloyver()) {
            if (viewFlyoverSummary != null) {
                viewFlyoverSummary.reset();
            }
        }
        mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                mapView.getItineraryManager().clearFlyover();
            }
        });
    }

    @Override
    public void onResume(SlidingModeStack slidingModeStack) {
    }

    @Override
    public void setMapViewViewPort() {
        mapView.setViewPort(10, 25, 10, 40);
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
     * No map overlay is shown in this mode; every shouldDisplay query here returns false.
     */
    @Override
    public boolean shouldDisplayReportOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayUserPlaceOnMap() {
        return false;
    }

    /**
     * Hilt entry point through which inject fetches the singleton-scoped dependencies.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface ItineraryFlyoverSlideUpStackItemPresenterEntryPoint {
        SharedPreferencesRepository getSharedPreferencesRepository();

        AccountRepository getAccountRepository();

        AnalyticsTracker getAnalyticsTracker();
    }
}
