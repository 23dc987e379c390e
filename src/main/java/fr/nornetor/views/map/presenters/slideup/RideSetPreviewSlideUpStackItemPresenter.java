/*
 * Runs the ride-set preview mode, where the panel lists the steps of one ride set and the map
 * shows the ride of a single step. Entry only hands the ride set to the steps view. Map content
 * appears when Otto delivers a ShowRideSetStepPreviewEvent to showStep, which fills the ride view,
 * draws that ride's details and fits the camera to its bounds. Exit resets both panel views and
 * clears the ride details that showStep drew. No dependencies are injected here.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.view.View;

import com.squareup.otto.Subscribe;

import fr.nornetor.R;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapMainSlidingRideView;
import fr.nornetor.views.map.MapRideSetStepsPreviewView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.events.ShowRideSetStepPreviewEvent;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;

import java.util.Arrays;
import java.util.List;

public class RideSetPreviewSlideUpStackItemPresenter extends BaseSlideUpStackItemPresenter {

    /**
     * Filled for each step by showStep, not on entry.
     */
    protected MapMainSlidingRideView viewSlidingRide;
    protected MapRideSetStepsPreviewView viewRideSetStepsPreview;
    protected MapCenterToLocationView viewCenterToLocation;

    public RideSetPreviewSlideUpStackItemPresenter(Context fragmentContext, Context appContext, NornetorMapView mapView, MapMainFragmentViewModel viewModel) {
        super(fragmentContext, appContext, mapView, viewModel);
    }

    @Override
    public void inject() {

    }

    @Override
    public void initFromView(View view) {
        this.viewRideSetStepsPreview = view.findViewById(R.id.viewRideSetStepsPreview);
        this.viewSlidingRide = view.findViewById(R.id.viewSlidingRide);
        this.viewCenterToLocation = view.findViewById(R.id.viewCenterToLocation);
    }

    @Override
    public List<View> views() {
        // The ride view comes first, then the steps view, then the centre button; views that were
        // not found appear as null.
        return Arrays.asList(viewSlidingRide, viewRideSetStepsPreview, viewCenterToLocation);
    }

    @Override
    public boolean isSlidingMode(SlidingMode slidingMode) {
        return slidingMode == SlidingMode.RIDESET_PREVIEW;
    }

    @Override
    public void enterInSlideUpMode(SlidingModeStackItem newSlidingModeStack, SlidingModeStack existingSlidingModeStack) {
        // No map call is made here, so the map keeps what it showed until a step event arrives.
        this.viewRideSetStepsPreview.setRideSet(newSlidingModeStack.rideSet);
    }

    @Override
    public void exitFromSlideUpMode(SlidingModeStack existingSlidingModeStack) {
        if (this.viewRideSetStepsPreview != null) {
            this.viewRideSetStepsPreview.reset();
        }
        if (this.viewSlidingRide != null)
            this.viewSlidingRide.reset();
        this.mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                // Clears the details that showStep drew for the last previewed step.
                mapView.getRideManager().clearDetails();
            }
        });
    }

    /**
     * Otto calls this for each ShowRideSetStepPreviewEvent posted on a bus where this presenter is
     * registered.
     */
    @Subscribe
    public void showStep(ShowRideSetStepPreviewEvent event) {
        if (this.viewSlidingRide != null) {
            // Reset runs first, so each step starts from a reset view before its own ride is set.
            this.viewSlidingRide.reset();
            this.viewSlidingRide.setRide(event.ride);
        }
        // The centre button is reset on every step change.
        this.viewCenterToLocation.reset();
        this.mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                // The camera is fitted to event.ride.getBounds(), so each step frames its own
                // ride.
                mapView.getRideManager().displayDetails(event.ride);
                mapView.initCamera(null, null, 0f, 0f, null, event.ride.getBounds());
            }
        });
    }

    /**
     * Every flag is false here; the ride is drawn through getRideManager() rather than through a
     * layer flag.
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

    @Override
    public boolean shouldDisplayBikeParkingOnMap() {
        return false;
    }

    @Override
    public void setMapViewViewPort() {
        // These insets differ from the ride home mode only in the second value, 45 instead of 30.
        this.mapView.setViewPort(10, 45, 10, 30);
    }

    @Override
    public void onResume(SlidingModeStack slidingModeStack) {

    }
}
