/*
 * Draws the user's places as map symbols held in the one SymbolManager that the map registers for
 * user place markers. display() replaces any running DisplayAsyncTask with a new one. That task
 * builds one marker per distinct place id in the background, then on the main thread registers the
 * marker images and swaps all existing symbols for the new set. refresh() and forceRefresh() start
 * a RefreshUserPlaceOnMapAsyncTask after cancelling the previous one, while show() and hide() only
 * switch the layer's visibility. Whether places display depends on the zoom level and a user
 * preference.
 */
package fr.nornetor.views.map.mapbox.renderers;

import android.content.Context;
import android.os.AsyncTask;

import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.nornetor.views.map.mapbox.layers.MapboxBaseMarker;
import fr.nornetor.views.map.mapbox.layers.MapboxUserPlaceMarker;
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager;
import fr.nornetor.views.map.mapbox.renderers.utils.MapboxRendererUtils;
import fr.nornetor.views.map.presenters.models.UserPlaceMapViewModelRenderer;
import fr.nornetor.views.map.tasks.RefreshUserPlaceOnMapAsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserPlaceMapboxMapViewRenderer extends BaseMapboxMapViewModelRenderer implements UserPlaceMapViewModelRenderer {

    /** Entry point */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface UserPlaceMapboxMapViewRendererEntryPoint {
        LocalUserPlaceDataSource getUserPlaceRepository();
        SharedPreferencesRepository getSharedPreferencesRepository();
    }

    /**
     * This is null when the map registered no manager for that priority, and every method here
     * that uses it checks for null first.
     */
    public SymbolManager userPlaceMarkersManager;

    protected DisplayAsyncTask displayAsyncTask;
    /**
     * At most one refresh task is kept: refresh() and forceRefresh() cancel it before starting
     * another, and clear() cancels it.
     */
    protected RefreshUserPlaceOnMapAsyncTask refreshTask;

    protected LocalUserPlaceDataSource localUserPlaceDataSource;
    protected SharedPreferencesRepository prefs;

    public UserPlaceMapboxMapViewRenderer() {
        super();
    }

    @Override
    public void inject() {
        // Fetches the data source and preferences from the singleton Hilt component; this must run
        // before shouldDisplay(), which reads the preference.
        UserPlaceMapboxMapViewRendererEntryPoint entryPoint = EntryPoints.get(BaseApplication.getAppContext(),
                UserPlaceMapboxMapViewRendererEntryPoint.class);
        localUserPlaceDataSource = entryPoint.getUserPlaceRepository();
        prefs = entryPoint.getSharedPreferencesRepository();
    }

    @Override
    public void refresh() {
        // re-displaying user places
        if (shouldDisplay()) {
            // When symbols already exist, the layer is only made visible; otherwise a new refresh
            // task replaces any running one.
            if (isDisplaying()) {
                show();
            }
            else {
                if (refreshTask != null) {
                    refreshTask.cancel(true);
                    refreshTask = null;
                }
                refreshTask = new RefreshUserPlaceOnMapAsyncTask(this, localUserPlaceDataSource);
                refreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
        // no longer displaying - hide user places
        else {
            hide();
        }
    }

    @Override
    public void init(final Context context, MapboxMapView mapboxMapView) {
        super.init(context, mapboxMapView);

        // managers
        userPlaceMarkersManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.USER_PLACE_MARKERS);
        if (userPlaceMarkersManager != null) {
            // Icons may overlap, so places close together are still drawn instead of being dropped
            // on collision.
            userPlaceMarkersManager.setIconAllowOverlap(true);
        }
    }

    @Override
    public void display(List<UserPlace> userPlaces) {
        if (userPlaces != null && !userPlaces.isEmpty()) {
            // A new list cancels the running task, so the latest list wins; a null or empty list
            // is ignored and the current symbols stay.
            if (displayAsyncTask != null) {
                displayAsyncTask.cancel(true);
                displayAsyncTask = null;
            }
            displayAsyncTask = new DisplayAsyncTask(this, userPlaces);
            displayAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void forceRefresh() {
        // Unlike refresh(), this starts a refresh task even when symbols are already shown.
        if (shouldDisplay()) {
            if (refreshTask != null) {
                refreshTask.cancel(true);
                refreshTask = null;
            }
            refreshTask = new RefreshUserPlaceOnMapAsyncTask(this, localUserPlaceDataSource);
            refreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else {
            hide();
        }
    }

    @Override
    public boolean isDisplaying() {
        // This is true as soon as the manager holds one symbol, whatever the layer's visibility.
        return userPlaceMarkersManager != null && userPlaceMarkersManager.getAnnotations().size() > 0;
    }

    @Override
    public boolean shouldDisplay() {
        // Display needs zoom 4 or more, with no upper bound, and the user places preference
        // switched on; the preference key comes from a string resource.
        return mapboxMapView.getCurrentZoomLevel() >= 4
                && prefs.getBoolean(context.getString(R.string.prefs_map_user_places_value));
    }

    @Override
    public void show() {
        if (userPlaceMarkersManager != null) {
            Layer layer = mapboxMapView.getLayer(userPlaceMarkersManager.getLayerId());
            // Visibility is written only when it differs, so repeated show() calls leave the layer
            // as it is.
            if (layer.getVisibility().getValue().equals(Property.NONE)) {
                layer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            }
        }
    }

    @Override
    public void hide() {
        // hide() also checks the map view, so it returns quietly when no map view is set.
        if (userPlaceMarkersManager != null && mapboxMapView != null) {
            Layer layer = this.mapboxMapView.getLayer(userPlaceMarkersManager.getLayerId());
            if (layer.getVisibility().getValue().equals(Property.VISIBLE)) {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
            }
        }
    }

    @Override
    public void clear() {
        if (displayAsyncTask != null) {
            displayAsyncTask.cancel(true);
            displayAsyncTask = null;
        }

        if (refreshTask != null) {
            refreshTask.cancel(true);
            refreshTask = null;
        }

        if (userPlaceMarkersManager != null) {
            // Symbols are removed, but the layer's visibility is left as it was.
            userPlaceMarkersManager.deleteAll();
        }
    }

    @Override
    public NornetorMapView getMapView() {
        return this.mapboxMapView;
    }

    @Override
    public void setListener(NornetorMapView.Listener listener) {
    }

    @Override
    public void displayDetails(UserPlace userPlace) {
    }

    /**
    * Creates mapbox annotations from User Places.
    */
    public static class DisplayAsyncTask extends AsyncTask<Void, Void, Boolean> {

        public final WeakReference<UserPlaceMapboxMapViewRenderer> rendererWeakReference;
        public List<UserPlace> userPlaces;
        public List mapboxMarkers;
        public List<SymbolOptions> optionsList;

        public DisplayAsyncTask(UserPlaceMapboxMapViewRenderer renderer, List<UserPlace> userPlaces) {
            this.userPlaces = userPlaces;
            this.rendererWeakReference = new WeakReference<>(renderer);
            this.mapboxMarkers = new ArrayList<>();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            UserPlaceMapboxMapViewRenderer renderer = rendererWeakReference.get();
            if (renderer == null) {
                return false;
            }
            if (userPlaces == null || userPlaces.isEmpty()) {
                return false;
            }

            // Process user places
            Set<Long> processedIds = new HashSet<>();
            for (UserPlace userPlace : userPlaces) {
                if (isCancelled()) {
                    return false;
                }
                // do not add a place twice
                if (!processedIds.contains(userPlace.getId())) {
                    MapboxBaseMarker newMarker = new MapboxUserPlaceMarker(renderer.context, userPlace);
                    mapboxMarkers.add(newMarker);
                    processedIds.add(userPlace.getId());
                }
            }

            // Create symbol options
            optionsList = MapboxRendererUtils.getSymbolOptions(mapboxMarkers);

            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            UserPlaceMapboxMapViewRenderer renderer = rendererWeakReference.get();
            // onPostExecute runs on the main thread and not at all after cancel(), so a replaced
            // task never touches the manager.
            if (renderer == null || !result || renderer.userPlaceMarkersManager == null) {
                return;
            }

            // Queuing the image ids here lets the icons be registered before the symbols that use
            // them are created.
            for (Object marker : mapboxMarkers) {
                renderer.imagesToLoad.add(((MapboxBaseMarker) marker).imageId);
            }

            // Load markers images
            MapboxRendererUtils.loadImages(renderer.context, renderer.mapboxMapView, renderer.imagesToLoad, renderer.loadedImages, null);

            // Create annotations
            renderer.userPlaceMarkersManager.deleteAll();
            // The deleteAll just before means the new list replaces the existing symbols instead
            // of adding to them.
            renderer.userPlaceMarkersManager.create(optionsList);
        }
    }
}
