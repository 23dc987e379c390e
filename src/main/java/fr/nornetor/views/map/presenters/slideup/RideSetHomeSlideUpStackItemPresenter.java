/*
 * Runs the ride-set home mode, where the panel shows the ride-set hub. On entry it logs a
 * RideSetHub screen view, resets the centre button, displays the hub view and sets the tourism
 * selector up for ride sets; once the map is ready it shows the ride-set layer and fits the camera
 * to the bounds from Zones. On exit it resets the hub view and hides the ride-set layer again, so
 * show and hide are paired across entry and exit. inject must have stored the analytics tracker
 * before entry, because entry uses it first.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.view.View;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.utils.Zones;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapMainSlidingRideSetHomeView;
import fr.nornetor.views.map.MapTourismHomeSelectionView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.ScreenView;

import java.util.Arrays;
import java.util.List;

public class RideSetHomeSlideUpStackItemPresenter extends BaseSlideUpStackItemPresenter {

    protected MapMainSlidingRideSetHomeView viewSlidingRideSetHome;
    protected MapCenterToLocationView viewCenterToLocation;
    protected MapTourismHomeSelectionView viewTourismHomeSelection;

    /**
     * Assigned by inject and null before that; enterInSlideUpMode calls it on its first line.
     */
    protected AnalyticsTracker analytics;

    public RideSetHomeSlideUpStackItemPresenter(Context fragmentContext, Context appContext, NornetorMapView mapView, MapMainFragmentViewModel viewModel) {
        super(fragmentContext, appContext, mapView, viewModel);
    }

    @Override
    public void inject() {
        RideSetHomeSlideUpStackItemPresenterEntryPoint entrypoint = EntryPoints.get(BaseApplication.getAppContext(), RideSetHomeSlideUpStackItemPresenterEntryPoint.class);
        this.analytics = entrypoint.getAnalyticsTracker();
    }

    /**
     * Hilt entry point that inject uses to reach AnalyticsTracker on the singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface RideSetHomeSlideUpStackItemPresenterEntryPoint {
        public AnalyticsTracker getAnalyticsTracker();
    }

    @Override
    public void initFromView(View view) {
        this.viewSlidingRideSetHome = view.findViewById(R.id.viewSlidingRideSetHome);
        this.viewTourismHomeSelection = view.findViewById(R.id.viewTourismHomeSelection);
        this.viewCenterToLocation = view.findViewById(R.id.viewCenterToLocation);
    }

    @Override
    public List<View> views() {
        // The hub view comes first, then the centre button, then the tourism selector; any view
        // not found by initFromView is null here.
        return Arrays.asList(viewSlidingRideSetHome, viewCenterToLocation, viewTourismHomeSelection);
    }

    @Override
    public boolean isSlidingMode(SlidingMode slidingMode) {
        return slidingMode == SlidingMode.RIDESET_HOME;
    }

    @Override
    public void enterInSlideUpMode(SlidingModeStackItem newSlidingModeStack, SlidingModeStack existingSlidingModeStack) {
        this.analytics.screenView(new ScreenView.RideSetHub());
        this.viewCenterToLocation.reset();

        this.viewSlidingRideSetHome.display();

        // The ride home mode also configures the view under R.id.viewTourismHomeSelection, so
        // filter state, title and mode are set on every entry rather than assumed.
        this.viewTourismHomeSelection.setFiltersButtonEnabled(false);
        this.viewTourismHomeSelection.setTitle(this.appContext.getString(R.string.ride_action_travel));
        this.viewTourismHomeSelection.setSelectedTourismMode(MapTourismHomeSelectionView.SelectedTourismMode.RIDESET);

        // Inside the lambda, this still refers to the presenter, so this.appContext is its field;
        // the camera is fitted to Zones.getBounds with no explicit point.
        this.mapView.addOnMapReadyListener(() -> {
            mapView.getRideSetManager().show();
            mapView.initCamera(null, null, 0f, 0f, null, Zones.getBounds(this.appContext));
        });
    }

    @Override
    public void exitFromSlideUpMode(SlidingModeStack existingSlidingModeStack) {
        // The null check covers a hub view that initFromView did not find.
        if (viewSlidingRideSetHome != null)
            this.viewSlidingRideSetHome.reset();
        this.mapView.addOnMapReadyListener(() -> {
            mapView.getRideSetManager().hide();
        });
    }

    /**
     * Of the layer flags, only ride sets is true, which matches the show() call made on entry.
     */
    @Override
    public boolean shouldDisplayToolbar() {
        return false;
    }

    @Override
    public boolean shouldDisplayBottomNavigationBar(SlidingMode mode) {
        return false;
    }

    @Override
    public boolean shouldDisplayUserPlaceOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayReportOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayRideOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayRideSetOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayPoiOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayBikeStationOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayBikeParkingOnMap() {
        return false;
    }

    @Override
    public void setMapViewViewPort() {
        // All viewport insets are zero in this mode.
        this.mapView.setViewPort(0, 0, 0, 0);
    }


}
