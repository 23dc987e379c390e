/*
 * Runs the plain map mode, with nothing selected. On entry it switches the weather view to
 * forecast and, for developers, sets the debug tools to map mode. On resume it resumes the
 * activity tracker, and exit does nothing. The map viewport has no insets, and views() adds the
 * weather and debug views only when a feature flag or developer preference allows them. prefs must
 * be filled by inject before enterInSlideUpMode or views run.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.view.View;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.ActivityRecognitionView;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapDebugToolsView;
import fr.nornetor.views.map.MapLayersView;
import fr.nornetor.views.map.MapMainSlidingNoneView;
import fr.nornetor.views.map.MapReportView;
import fr.nornetor.views.map.MapWeatherView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoneSlideUpStackItemPresenter extends BaseSlideUpStackItemPresenter {

    protected ActivityRecognitionView viewActivityTracker;
    protected MapCenterToLocationView viewCenterToLocation;
    protected MapReportView viewMapReports;
    protected MapLayersView viewMapLayers;
    protected MapWeatherView viewWeather;
    protected MapDebugToolsView layDebugMapTools;
    protected MapMainSlidingNoneView viewSlidingNone;
    protected SharedPreferencesRepository prefs;
    protected GeoLocationManager geoLocationManager;
    protected AnalyticsTracker analytics;

    public NoneSlideUpStackItemPresenter(Context context, Context appContext, NornetorMapView mapView, MapMainFragmentViewModel viewModel) {
        super(context, appContext, mapView, viewModel);
    }

    /**
     * Only prefs is read elsewhere in this class; the other two services are stored as fetched.
     */
    @Override
    public void inject() {
        NoneSlideUpStackItemPresenterEntryPoint entryPoint = EntryPoints.get(BaseApplication.getAppContext(), NoneSlideUpStackItemPresenterEntryPoint.class);
        this.prefs = entryPoint.getSharedPreferencesRepository();
        this.geoLocationManager = entryPoint.getGeoLocationManager();
        this.analytics = entryPoint.getAnalyticsTracker();
    }

    @Override
    public boolean isSlidingMode(SlidingMode slidingMode) {
        return slidingMode == SlidingMode.NONE;
    }

    /**
     * Unlike the other modes, entering this one does not touch the map itself.
     */
    @Override
    public void enterInSlideUpMode(SlidingModeStackItem stackItem, SlidingModeStack slidingModeStack) {
        viewWeather.setAsForecast();
        if (prefs.isDeveloper()) {
            layDebugMapTools.setCurrentMode(MapDebugToolsView.Mode.MAP);
        }
    }

    /**
     * Nothing is set up on entry that needs undoing, so exit is empty.
     */
    @Override
    public void exitFromSlideUpMode(SlidingModeStack slidingModeStack) {
    }

    /**
     * Unlike the navigation presenter, this does not check which mode is on top before acting.
     */
    @Override
    public void onResume(SlidingModeStack slidingModeStack) {
        viewActivityTracker.onResume();
    }

    @Override
    public void initFromView(View mainView) {
        viewMapReports = mainView.findViewById(R.id.viewMapReports);
        viewMapLayers = mainView.findViewById(R.id.viewMapLayers);
        viewActivityTracker = mainView.findViewById(R.id.viewActivityTracker);
        viewCenterToLocation = mainView.findViewById(R.id.viewCenterToLocation);
        layDebugMapTools = mainView.findViewById(R.id.layDebugMapTools);
        viewWeather = mainView.findViewById(R.id.viewWeather);
        viewSlidingNone = mainView.findViewById(R.id.viewSlidingNone);
    }

    /**
     * Weather is listed when the feature is available or the user is a developer. Developers also
     * get the debug tools, so a developer sees both.
     */
    @Override
    public List<View> views() {
        List<View> views = new ArrayList<>(Arrays.asList(viewMapReports, viewActivityTracker, viewCenterToLocation, viewMapLayers, viewSlidingNone));
        if (AppFeature.WEATHER.isAvailable(appContext) || prefs.isDeveloper()) {
            views.add(viewWeather);
        }
        if (prefs.isDeveloper()) {
            views.add(layDebugMapTools);
        }
        return views;
    }

    /**
     * Zero insets on all four sides, so the map uses the full area.
     */
    @Override
    public void setMapViewViewPort() {
        mapView.setViewPort(0, 0, 0, 0);
    }

    /**
     * Map layer flags for this mode: reports, user places, POIs, bike stations and bike parking
     * are shown, ride sets and rides are hidden, and both the bottom bar and toolbar stay visible.
     */
    @Override
    public boolean shouldDisplayReportOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayUserPlaceOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayPoiOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayRideSetOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayBikeStationOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayBikeParkingOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayRideOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayBottomNavigationBar(SlidingMode slidingMode) {
        return true;
    }

    @Override
    public boolean shouldDisplayToolbar() {
        return true;
    }

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface NoneSlideUpStackItemPresenterEntryPoint {
        SharedPreferencesRepository getSharedPreferencesRepository();

        GeoLocationManager getGeoLocationManager();

        AnalyticsTracker getAnalyticsTracker();
    }
}
