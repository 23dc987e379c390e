/*
 * Reads every stored user place in the background and displays them through the map's user place
 * manager on the UI thread. Before anything is drawn, the weakly referenced renderer must still
 * exist, have a map view and report shouldDisplay.
 */
package fr.nornetor.views.map.tasks;

import android.os.AsyncTask;

import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.views.map.presenters.models.UserPlaceMapViewModelRenderer;

import java.lang.ref.WeakReference;
import java.util.List;

public class RefreshUserPlaceOnMapAsyncTask extends AsyncTask<Boolean, Void, List<UserPlace>> {
    public final WeakReference<UserPlaceMapViewModelRenderer> mapViewReference;
    public final LocalUserPlaceDataSource localUserPlaceDataSource;

    /**
     * Constructor
     *
     * @param mapViewRenderer the map view renderer
     * @param localUserPlaceDataSource the local user place data source
     */
    public RefreshUserPlaceOnMapAsyncTask(UserPlaceMapViewModelRenderer mapViewRenderer, LocalUserPlaceDataSource localUserPlaceDataSource) {
        this.localUserPlaceDataSource = localUserPlaceDataSource;
        this.mapViewReference = new WeakReference<>(mapViewRenderer);
    }

    @Override
    public List<UserPlace> doInBackground(Boolean... useCache) {
        if(isCancelled()) return null;

        // No bounds are applied, so places are returned regardless of the visible area.
        return localUserPlaceDataSource.all();
    }

    @Override
    public void onPostExecute(List<UserPlace> userPlace) {
        if(isCancelled()) return;

        UserPlaceMapViewModelRenderer mapViewRenderer = mapViewReference.get();

        if(mapViewRenderer == null || mapViewRenderer.getMapView() == null || !mapViewRenderer.shouldDisplay()) return;

        // A null result draws nothing and does not clear places already shown.
        if(userPlace != null){
            mapViewRenderer.getMapView().getUserPlaceManager().display(userPlace);
        }
    }
}
