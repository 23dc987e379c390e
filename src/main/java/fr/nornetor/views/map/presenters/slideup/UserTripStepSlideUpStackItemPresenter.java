/*
 * Presenter for the USER_TRIP_STEP mode: it shows a step-list preview of the stack item's user
 * trip, and on bus events either shows one step's details or reloads the trip from the remote
 * source. Dependencies come from a Hilt entry point resolved in inject(). Entering sets the trip
 * on the preview and zooms to the zone bounds; exiting clears the step map layer and resets both
 * step views. The toolbar, bottom bar and every map overlay flag are off in this mode. The reload
 * runs in an AsyncTask holding the presenter weakly, and re-enters the mode with the fetched trip
 * only if the stack is still on a user trip step.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.usertrips.UserTrip;
import fr.nornetor.core.usertrips.repositories.datasources.remote.RemoteUserTripDataSource;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Zones;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapMainSlidingUserTripStepView;
import fr.nornetor.views.map.MapUserTripStepsPreviewView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.events.RefreshUserTripEvent;
import fr.nornetor.views.map.events.ShowUserTripStepPreviewEvent;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class UserTripStepSlideUpStackItemPresenter extends BaseSlideUpStackItemPresenter {
    protected MapMainSlidingUserTripStepView viewSlidingUserTripStep;
    protected MapUserTripStepsPreviewView viewUserTripStepsPreview;
    protected MapCenterToLocationView viewCenterToLocation;
    /**
     * Set by showStep: true when the step reports an itinerary, including one just loaded from the
     * local saved itineraries.
     */
    protected boolean currentStepHasItinerary;

    /**
     * Filled by inject(); null until then, which the refresh task checks before using the remote
     * source.
     */
    public LocalSavedItineraryDataSource localSavedItineraryDataSource;
    public RemoteUserTripDataSource remoteUserTripDataSource;
    public ToastManager toastManager;

    @Override
    public void inject() {
        // The presenter is built with new, so its singleton-scoped bindings are pulled from the
        // application component through this entry point instead of being injected.
        UserTripStepSlideUpStackItemPresenterEntryPoint entryPoint =
                EntryPoints.get(
                        BaseApplication.getAppContext(),
                        UserTripStepSlideUpStackItemPresenterEntryPoint.class);

        localSavedItineraryDataSource = entryPoint.getSavedItineraryRepository();
        remoteUserTripDataSource = entryPoint.getUserTripClient();
        toastManager = entryPoint.getToastManager();
    }

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface UserTripStepSlideUpStackItemPresenterEntryPoint {
        LocalSavedItineraryDataSource getSavedItineraryRepository();
        RemoteUserTripDataSource getUserTripClient();
        ToastManager getToastManager();
    }

    public UserTripStepSlideUpStackItemPresenter(
            Context appContext,
            Context uiContext,
            NornetorMapView mapView,
            MapMainFragmentViewModel viewModel) {
        super(appContext, uiContext, mapView, viewModel);
    }

    @Override
    public boolean isSlidingMode(SlidingMode mode) {
        return mode == SlidingMode.USER_TRIP_STEP;
    }

    @Override
    public boolean shouldDisplayToolbar() {
        // With false here, entering this mode collapses the toolbar via SlideUpStackPresenter.
        return false;
    }

    @Override
    public boolean shouldDisplayBottomNavigationBar(SlidingMode slidingMode) {
        return false;
    }

    @Override
    public boolean shouldDisplayUserPlaceOnMap() {
        // All overlay flags are false, so a stack refresh clears or hides every layer, except
        // rides and ride sets the stack still holds.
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
    public boolean shouldDisplayPoiOnMap() {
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

    /**
     * Nothing is restored on resume; the step views keep whatever they last displayed.
     */
    @Override
    public void onResume(SlidingModeStack slidingModeStack) {

    }

    @Override
    public void setMapViewViewPort() {
        // Queued by SlideUpStackPresenter on map ready each time this mode is entered.
        mapView.setViewPort(10, 45, 10, 30);
    }

    @Override
    public void enterInSlideUpMode(SlidingModeStackItem slidingModeStackItem, SlidingModeStack slidingModeStack) {
        // The item must be non-null; SlideUpStackPresenter passes null only to presenters matching
        // NONE. The preview view must already be set by initFromView.
        viewUserTripStepsPreview.setUserTrip(slidingModeStackItem.userTrip);
        mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                mapView.zoomToArea(Zones.getBounds(appContext));
            }
        });
    }

    @Override
    public void exitFromSlideUpMode(SlidingModeStack slidingModeStack) {
        // Clearing the step layer waits for the map, while the views reset at once; the null
        // checks cover a call before initFromView has looked the views up.
        mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                mapView.getUserTripStepMapManager().clear();
            }
        });
        if (null != viewSlidingUserTripStep) {
            viewSlidingUserTripStep.reset();
        }
        if (null != viewUserTripStepsPreview) {
            viewUserTripStepsPreview.reset();
        }
    }

    @Override
    public void initFromView(View view) {
        // findViewById returns null if the layout lacks an id, leaving that field null.
        viewSlidingUserTripStep = view.findViewById(R.id.viewSlidingUserTripStep);
        viewUserTripStepsPreview = view.findViewById(R.id.viewUserTripStepsPreview);
        viewCenterToLocation = view.findViewById(R.id.viewCenterToLocation);
    }

    @Override
    public List<View> views() {
        // These three views are made visible together while this mode is current and gone
        // otherwise.
        return Arrays.asList(viewSlidingUserTripStep, viewCenterToLocation, viewUserTripStepsPreview);
    }

    /**
     * Bus subscriber. If the step reports an itinerary that is not loaded, it is fetched from the
     * local store by its saved id and stored on the step, so later calls skip the lookup. Any
     * exception is reported and skips the remaining steps, including the map update.
     */
    @Subscribe
    public void showStep(final ShowUserTripStepPreviewEvent event) {
        viewCenterToLocation.reset();
        try {
            currentStepHasItinerary = event.userTripStep.hasItinerary();
            if (event.userTripStep.getItinerary() == null && event.userTripStep.hasItinerary()) {
                // The saved itinerary id is turned into a string key for the local store.
                SavedItinerary savedItinerary = localSavedItineraryDataSource.get(String.valueOf(event.userTripStep.getSavedItineraryId()));
                if(savedItinerary != null) {
                    event.userTripStep.setItinerary(savedItinerary.getItinerary());
                    currentStepHasItinerary = true;
                }
            }
            viewSlidingUserTripStep.setUserTripStep(event.userTripStep);

            mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
                @Override
                public void onMapReady() {
                    UserTripStepSlideUpStackItemPresenter.this.mapView
                            .getUserTripStepMapManager()
                            .displayDetails(event.userTripStep);
                    // The camera is framed on the step's itinerary bounds when it has one, and no
                    // explicit center is given.
                    if (null != event.userTripStep.getItinerary()) {
                        UserTripStepSlideUpStackItemPresenter.this.mapView.initCamera(
                                null,
                                null,
                                0f,
                                0f,
                                null,
                                event.userTripStep.getItinerary().getBounds());
                    }
                }
            });
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @Subscribe
    public void refreshUserTrip(RefreshUserTripEvent refreshUserTripEvent) {
        // Each event starts its own task on the default AsyncTask executor.
        RefreshUserTripAsyncTask task = new RefreshUserTripAsyncTask(this, refreshUserTripEvent.userTripId);
        task.execute();
    }

    /**
     * Static and holding only a weak reference, so the task does not keep the presenter alive; if
     * it has been collected, every step does nothing.
     */
    public static class RefreshUserTripAsyncTask extends AsyncTask<Void, Void, UserTrip> {
        public final WeakReference<UserTripStepSlideUpStackItemPresenter> presenterReference;
        public final long userTripId;

        public RefreshUserTripAsyncTask(UserTripStepSlideUpStackItemPresenter presenter, long userTripId) {
            this.presenterReference = new WeakReference<>(presenter);
            this.userTripId = userTripId;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            UserTripStepSlideUpStackItemPresenter presenter = presenterReference.get();
            // The waiter is shown under the same condition that lets doInBackground fetch.
            if (null != presenter && null != presenter.remoteUserTripDataSource) {
                presenter.showWaiter();
            }
        }

        @Override
        public UserTrip doInBackground(Void... params) {
            // A task cancelled before it starts skips the network call and returns null.
            if (isCancelled()) {
                return null;
            }
            UserTripStepSlideUpStackItemPresenter presenter = presenterReference.get();
            if (null != presenter && null != presenter.remoteUserTripDataSource) {
                // Runs off the main thread; null is returned when the presenter or its data source
                // is gone.
                return presenter.remoteUserTripDataSource.getUserTrip(userTripId);
            }
            return null;
        }

        @Override
        public void onPostExecute(UserTrip userTrip) {
            UserTripStepSlideUpStackItemPresenter presenter = presenterReference.get();
            // The result is applied only while the stack is still on a user trip step; otherwise a
            // live presenter just hides its waiter.
            if (null != presenter && null != presenter.viewModel && null != presenter.viewModel.slidingModeStack
                    && presenter.viewModel.slidingModeStack.currentIsUserTripStep()) {
                // Cancellation and a null result both hide the waiter and leave the current item
                // unchanged.
                if (isCancelled()) {
                    presenter.hideWaiter();
                    return;
                }
                if (null == userTrip) {
                    presenter.hideWaiter();
                    return;
                }
                // Replaces the current item's trip and re-enters without exiting first, so the
                // preview gets the new trip and the map zooms to the zone again.
                presenter.viewModel.slidingModeStack.current().userTrip = userTrip;
                presenter.enterInSlideUpMode(presenter.viewModel.slidingModeStack.current(), presenter.viewModel.slidingModeStack);
                presenter.hideWaiter();
            } else if (null != presenter) {
                presenter.hideWaiter();
            }
        }
    }
}
