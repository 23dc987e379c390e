/*
 * Shows a read-only preview of a selected itinerary: a summary, the instruction list, an optional
 * weather panel, and the route drawn as a preview on the map. The weather view joins the panel
 * only when the weather feature is available or the user is flagged as a developer. A
 * ShowItineraryPreviewInstructionEvent from the bus centres the map on that instruction. It also
 * derives the geometry leg from the previous instruction when the event lacks one, zooms only for
 * the first instruction after entry, and highlights the leg. Exiting clears both the preview route
 * and the instruction highlight once the map is ready.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapItineraryPreviewInstructionsView;
import fr.nornetor.views.map.MapItineraryPreviewSummaryView;
import fr.nornetor.views.map.MapWeatherView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.events.ShowItineraryPreviewInstructionEvent;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItineraryPreviewSlideUpStackItemPresenter extends BaseSlideUpStackItemPresenter {

    protected LocalSavedItineraryDataSource localSavedItineraryDataSource;
    protected SavedItineraryRepository savedItineraryRepository;
    protected SharedPreferencesRepository prefs;

    protected MapItineraryPreviewSummaryView viewItineraryPreviewSummary;
    protected MapItineraryPreviewInstructionsView viewItineraryPreviewInstructions;
    protected MapWeatherView viewWeather;
    /**
     * Set to true on entry and cleared by the first instruction event, so only that first event
     * zooms; later events just pan and highlight.
     */
    protected boolean isFirstInstruction;

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface ItineraryPreviewSlideUpStackItemPresenterEntryPoint {
        SavedItineraryRepository getSavedItineraryManager();
        LocalSavedItineraryDataSource getSavedItineraryRepository();
        SharedPreferencesRepository getSharedPreferencesRepository();
    }

    @Override
    public void inject() {
        // Built with new rather than by Hilt, so repositories are fetched from the singleton
        // component through this entry point.
        ItineraryPreviewSlideUpStackItemPresenterEntryPoint entryPoint = EntryPoints.get(BaseApplication.getAppContext(), ItineraryPreviewSlideUpStackItemPresenterEntryPoint.class);
        this.prefs = entryPoint.getSharedPreferencesRepository();
        this.savedItineraryRepository = entryPoint.getSavedItineraryManager();
        this.localSavedItineraryDataSource = entryPoint.getSavedItineraryRepository();
    }

    public ItineraryPreviewSlideUpStackItemPresenter(Context context, Context uiContext, NornetorMapView nornetorMapView, MapMainFragmentViewModel mapMainFragmentViewModel) {
        super(context, uiContext, nornetorMapView, mapMainFragmentViewModel);
    }

    @Override
    public void initFromView(View frameLayout) {
        viewItineraryPreviewSummary = frameLayout.findViewById(R.id.viewItineraryPreviewSummary);
        viewItineraryPreviewInstructions = frameLayout.findViewById(R.id.viewItineraryPreviewInstructions);
        viewWeather = frameLayout.findViewById(R.id.viewWeather);
    }

    @Override
    public List<View> views() {
        List<View> views = new ArrayList<>(Arrays.asList(viewItineraryPreviewSummary, viewItineraryPreviewInstructions));

        // Weather is shown when the feature is available for this app context, or always for
        // developers whatever the feature state.
        if (AppFeature.WEATHER.isAvailable(appContext) || prefs.isDeveloper()) {
            views.add(viewWeather);
        }

        return views;
    }

    @Override
    public void enterInSlideUpMode(final SlidingModeStackItem newSlidingModeStack, SlidingModeStack slidingModeStack) {

        viewItineraryPreviewInstructions.setItinerary(newSlidingModeStack.selectedItinerary);

        // The weather view receives the itinerary even when views() leaves it out of the panel.
        viewWeather.setItinerary(newSlidingModeStack.selectedItinerary);

        mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                // The itinerary is captured from the final parameter, so the deferred listener
                // draws the item that was entered even if the stack changes before the map is
                // ready.
                mapView.getItineraryManager().displayPreview(newSlidingModeStack.selectedItinerary);
            }
        });

        // Resetting here makes the first instruction shown after each entry zoom the map.
        isFirstInstruction = true;

    }

    @Override
    public void exitFromSlideUpMode(SlidingModeStack slidingModeStack) {
        mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                // Both the preview route and any highlighted instruction leg are removed, so the
                // next mode starts from a clean map.
                mapView.getItineraryManager().clearPreview();
                mapView.getItineraryManager().clearItineraryInstruction();
            }
        });

        if (viewItineraryPreviewInstructions != null) {
            viewItineraryPreviewInstructions.reset();

        }
    }

    @Override
    public void onResume(SlidingModeStack slidingModeStack) {
        // nothing to do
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

    @Override
    public boolean isSlidingMode(SlidingMode slidingMode) {
        return slidingMode == SlidingMode.ITINERARY_PREVIEW;
    }

    @Subscribe
    public void showInstruction(ShowItineraryPreviewInstructionEvent event) {
        // Without a map or itinerary manager the event is dropped entirely, including the
        // centring.
        if (mapView != null && mapView.getItineraryManager() != null) {
            GeoPoint center = event.instruction.getGeoPoint();
            mapView.navigateToGeoPoint(center);

            // When the sender supplies no geometry, one is built and written back onto the event
            // object, so the computed list travels with it.
            if (event.geometry == null) {
                event.geometry = new ArrayList<>();

                ItineraryInstruction previousInstruction = event.instruction.previous();
                // The first instruction has no previous one, so its geometry stays empty.
                // Otherwise the points are taken inclusively between the two indices from the
                // current instruction's section. With indices 4 and 7, the points at 4, 5, 6 and 7
                // are added, four in all.
                if (previousInstruction != null) {
                    int previousInstructionIndex = previousInstruction.getIndexInGeometry();
                    int instructionIndexInGeometry = event.instruction.getIndexInGeometry();
                    for (int index = previousInstructionIndex; index <= instructionIndexInGeometry; index++) {
                        event.geometry.add(event.instruction.section.getGeometry().get(index));
                    }
                }

            }

            if (isFirstInstruction) {
                // With no leg geometry, zooming falls back to a Bounds of size 300 around the
                // instruction point. Otherwise it fits the leg's points.
                Bounds bounds = event.geometry.isEmpty() ? new Bounds(event.instruction.getGeoPoint(), 300)
                        : new Bounds(event.geometry);

                mapView.zoomToArea(bounds);
                isFirstInstruction = false;
            }

            mapView.getItineraryManager().displayItineraryInstruction(event.instruction, event.geometry);
        }
    }

    @Override
    public void setMapViewViewPort() {
        mapView.setViewPort(0, 0, 0, 0);
    }
}
