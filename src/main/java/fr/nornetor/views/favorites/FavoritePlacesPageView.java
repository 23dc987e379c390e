/*
 * Shows the user's saved places in a pull-to-refresh list and turns list actions into add, rename,
 * move, delete and route requests. A background AsyncTask reads the local data source and hands
 * home, work and the other places to the list adapter. Remote add, update and remove calls end in
 * refreshFavorites, which fetches from the server when a connection exists and then reloads the
 * list. The refresh spinner is switched on before each remote call or load, and off on failure or
 * when a load ends. Picking an address is delegated to a map search fragment shown through the
 * event bus; its listener builds or edits the place and sends it to the server.
 */
package fr.nornetor.views.favorites;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.PopupMenu;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.userplaces.UserPlaceType;
import fr.nornetor.core.userplaces.events.OnFavoriteUserPlaceUpdatedEvent;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.ItineraryWaypoints;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.shortcuts.ShortcutManager;
import fr.nornetor.views.common.AsyncTaskExtensionsKt;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.events.ShowRootFragmentEvent;
import fr.nornetor.views.favorites.adapters.FavoritePlacesAdapter;
import fr.nornetor.views.map.events.ShowItineraryFlyoverEvent;
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment;
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment_;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class FavoritePlacesPageView extends Hilt_FavoritePlacesPageView implements FavoritePlacesAdapter.FavoritePlaceActionsCallback {

    /**
     * Server-side store of places; every add, update and remove goes through it, and getUserPlaces
     * is the fetch used by refreshFavorites.
     */
    @Inject protected RemoteUserPlaceDataSource remoteUserPlaceDataSource;
    /**
     * Device-side store read by the loading task, the popup menu and address selection; the
     * adapter is only ever filled from here, never straight from a server response.
     */
    @Inject
    protected LocalUserPlaceDataSource localUserPlaceDataSource;
    @Inject protected GeoLocationManager geoLocationManager;
    @Inject protected ShortcutManager shortcutManager;

    protected ListView lstFavoritePlaces;
    protected SwipeRefreshLayout layFavoritePlacesRefresh;
    /**
     * Most recent loading task; displayFavorites replaces it and onDetachedFromWindow cancels it.
     */
    protected LoadFavoritePlacesAsyncTask refreshTask = null;

    public FavoritePlacesPageView(Context context) {
        super(context);
    }
    
    public FavoritePlacesPageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
	
	public FavoritePlacesPageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Expects lstFavoritePlaces and layFavoritePlacesRefresh to be bound already. Installs an
     * empty adapter, then fetches from the server when nothing is stored locally, or shows the
     * stored places straight away.
     */
    public void init() {
        layFavoritePlacesRefresh.setOnRefreshListener(this::refreshFavorites);

        final FavoritePlacesAdapter adapter = new FavoritePlacesAdapter(uiContext, this, null, null, null);
        // The adapter is attached through post so it is set on the UI thread even when init runs
        // on a worker thread; until that runnable runs, getAdapter returns null and a finished
        // load drops its results.
        lstFavoritePlaces.post(() -> {
            lstFavoritePlaces.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        });

        if (localUserPlaceDataSource.isEmpty()) {
            refreshFavorites();
        } else {
            displayFavorites();
        }
    }

    /**
     * Shortcuts are refreshed on every call. Without a connection this only reloads the local
     * copy; with one, success reloads from the local data source and failure just stops the
     * spinner, leaving the list as it was.
     */
    public void refreshFavorites() {
        setAsRefreshing(true);
        shortcutManager.updateShortcuts();
        if (Internet.isAvailable(appContext)) {
            remoteUserPlaceDataSource.getUserPlaces(new NornetorCallback<List<UserPlace>>() {
                @Override
                public void onSuccess(List<UserPlace> userPlaces) {
                    displayFavorites();
                }

                @Override
                public void onFailure(ClientFailure failure) {
                    setAsRefreshing(false);
                }
            });
        } else {
            displayFavorites();
        }
    }

    /**
     * Cancels the load tracked in refreshTask before starting and tracking a new one;
     * THREAD_POOL_EXECUTOR lets it run alongside other AsyncTasks instead of queuing behind them.
     */
    public void displayFavorites() {
        cancelDisplay();
        refreshTask = new LoadFavoritePlacesAsyncTask(this, this);
        refreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Looks the place up by id and does nothing if it is no longer stored. Delete, Edit and Move
     * go to removeFavorite, editFavoriteTitle and editFavoriteLocation; any other item returns
     * false, so the click is not consumed.
     */
    @Override
    public void onMenuClicked(View anchor, long favoritePlaceId) {
        final UserPlace userPlace = localUserPlaceDataSource.get(favoritePlaceId);
        if (userPlace == null) return;
        
        final PopupMenu popup = new PopupMenu(uiContext, anchor);
        popup.getMenuInflater().inflate(R.menu.menu_favorite_place, popup.getMenu());
        final MenuItem itmEdit = popup.getMenu().findItem(R.id.itmEdit);
        // Home and work keep their fixed roles, so renaming is hidden for them; for example, the
        // menu of a WORK place shows no Edit item.
        if (userPlace.getType() == UserPlaceType.HOME || userPlace.getType() == UserPlaceType.WORK) {
            itmEdit.setVisible(false);
        }
        popup.setOnMenuItemClickListener(item -> {
            final int itemId = item.getItemId();
            if (itemId == R.id.itmDelete) {
                removeFavorite(userPlace);
                return true;
            } else if (itemId == R.id.itmEdit) {
                editFavoriteTitle(userPlace);
                return true;
            } else if (itemId == R.id.itmMove) {
                editFavoriteLocation(userPlace);
                return true;
            } else {
                return false;
            }
        });
        popup.show();
    }

    public void removeFavorite(final UserPlace favoritePlace) {
        setAsRefreshing(true);
        remoteUserPlaceDataSource.removeUserPlace(favoritePlace, new NornetorCallback<UserPlace>() {
            @Override
            public void onSuccess(UserPlace userPlace) {
                // Reloads this list first, then posts OnFavoriteUserPlaceUpdatedEvent so other bus
                // listeners can react to the change.
                refreshFavorites();
                bus.post(new OnFavoriteUserPlaceUpdatedEvent());
            }

            @Override
            public void onFailure(ClientFailure failure) {
                setAsRefreshing(false);
                // A NOT_FOUND reply is kept from the exception handler, but the user still gets
                // the generic error toast.
                if (failure.getType() != ClientFailure.Type.NOT_FOUND) {
                    ExceptionsHandler.handle(failure.toException());
                }
                displayToast(appContext.getString(R.string.common_error_unknown));
            }
        });
    }

    public void onButtonAddAddressClicked() {
        onAddAddress();
    }

    /**
     * Opens the map search and asks for a title; the picked address becomes an OTHER place, titled
     * from the search result, and is sent to the server.
     */
    public void onAddAddress() {
        final SearchGeoAddressOnMapFragment fragment =
                SearchGeoAddressOnMapFragment_.builder()
                        .needTitle(true)
                        .build();
        
        fragment.setListener(geoAddress -> {
            final UserPlace userPlace = UserPlace.Companion.fromGeoAddress(geoAddress);
            userPlace.setTitle(geoAddress.getTitle());
            userPlace.setType(UserPlaceType.OTHER);
            addFavorite(userPlace);
        });
        bus.post(new ShowFragmentEvent(fragment));
    }
	
	/**
	 * Same flow as onAddAddress, but with no title prompt and type HOME; the title still comes
	 * from the picked address.
	 */
	@Override
    public void onAddHome() {
        final SearchGeoAddressOnMapFragment fragment =
                SearchGeoAddressOnMapFragment_.builder()
                        .needTitle(false)
                        .build();
        fragment.setListener(geoAddress -> {
            final UserPlace userPlace = UserPlace.Companion.fromGeoAddress(geoAddress);
            userPlace.setTitle(geoAddress.getTitle());
            userPlace.setType(UserPlaceType.HOME);
            addFavorite(userPlace);
        });
        bus.post(new ShowFragmentEvent(fragment));
    }

    /**
     * Same flow as onAddHome with type WORK; the shortcuts are also refreshed before the picker
     * opens.
     */
    @Override
    public void onAddWork() {
        shortcutManager.updateShortcuts();
        final SearchGeoAddressOnMapFragment fragment =
                SearchGeoAddressOnMapFragment_.builder()
                        .needTitle(false)
                        .build();
        fragment.setListener(geoAddress -> {
            final UserPlace userPlace = UserPlace.Companion.fromGeoAddress(geoAddress);
            userPlace.setTitle(geoAddress.getTitle());
            userPlace.setType(UserPlaceType.WORK);
            addFavorite(userPlace);
        });
        bus.post(new ShowFragmentEvent(fragment));
    }

    /**
     * Returns to the root screen and, from the runnable sent with that event, asks for a route
     * from the current position to the chosen place. If the id is no longer stored, the root
     * screen is still shown but no route is requested.
     */
    @Override
    public void onAddressSelected(long favoritePlaceId) {
        final UserPlace userPlace = localUserPlaceDataSource.get(favoritePlaceId);
        bus.post(new ShowRootFragmentEvent(() -> {
            if (userPlace != null) {
                final Waypoint departureWaypoint = ItineraryWaypoints.fromGeoAddress(appContext, GeoAddress.Companion.currentLocation());
                // Uses the device location when geoLocationManager has one; otherwise keeps the
                // waypoint built from GeoAddress.Companion.currentLocation().
                final Waypoint finalDepartureWaypoint = geoLocationManager.hasGeoLocation()
                        ? ItineraryWaypoints.fromGeoAddress(appContext, geoLocationManager.getCurrentLocationAsGeoAddress())
                        : departureWaypoint;
                final Waypoint arrivalWaypoint = ItineraryWaypoints.fromGeoAddress(appContext, userPlace.toGeoAddress());
                // Order matters: the departure waypoint comes first and the arrival second.
                final ItineraryRequest.Builder itineraryBuilder = new ItineraryRequest.Builder()
                        .waypoints(Arrays.asList(finalDepartureWaypoint, arrivalWaypoint));

                bus.post(new ShowItineraryFlyoverEvent(itineraryBuilder));
            }
        }));
    }

    /**
     * Same callback shape as removeFavorite, except that every failure, whatever its type, is
     * passed to the exception handler before the toast.
     */
    public void addFavorite(final UserPlace favoritePlace) {
        setAsRefreshing(true);
        remoteUserPlaceDataSource.addUserPlace(favoritePlace, new NornetorCallback<UserPlace>() {
            @Override
            public void onSuccess(UserPlace userPlace) {
                refreshFavorites();
                bus.post(new OnFavoriteUserPlaceUpdatedEvent());
            }

            @Override
            public void onFailure(ClientFailure failure) {
                setAsRefreshing(false);
                ExceptionsHandler.handle(failure.toException());
                displayToast(appContext.getString(R.string.common_error_unknown));
            }
        });
    }

    /**
     * Saves a changed place on the server. Unlike add and remove, success only refreshes the list
     * and posts no OnFavoriteUserPlaceUpdatedEvent; failure reports through toastManager.
     */
    public void moveFavorite(final UserPlace favoritePlace) {
        setAsRefreshing(true);
        remoteUserPlaceDataSource.updateUserPlace(favoritePlace, new NornetorCallback<UserPlace>() {
            @Override
            public void onSuccess(UserPlace userPlace) {
                refreshFavorites();
            }

            @Override
            public void onFailure(ClientFailure failure) {
                setAsRefreshing(false);
                ExceptionsHandler.handle(failure.toException());
                toastManager.error(R.string.common_error_unknown);
            }
        });
    }

    /**
     * Opens the map search prefilled with the place's title and address; only OTHER places are
     * asked for a title. The picked result overwrites address, coordinates and title on the passed
     * UserPlace before moveFavorite sends it, so that object stays changed even if the server call
     * fails.
     */
    public void editFavoriteLocation(UserPlace favoritePlace) {
        final SearchGeoAddressOnMapFragment fragment =
                SearchGeoAddressOnMapFragment_.builder()
                        .title(favoritePlace.getTitle())
                        .needTitle(favoritePlace.getType() == UserPlaceType.OTHER)
                        .geoAddress(favoritePlace.toGeoAddress())
                        .build();
        fragment.setListener(geoAddress -> {
            favoritePlace.setAddress(geoAddress.getAddress());
            favoritePlace.setLatitude(geoAddress.getLatitude());
            favoritePlace.setLongitude(geoAddress.getLongitude());
            favoritePlace.setTitle(geoAddress.getTitle());
            moveFavorite(favoritePlace);
        });
        bus.post(new ShowFragmentEvent(fragment));
    }

    /**
     * Prompts for a new title, prefilled with the current one. A null or empty answer leaves
     * everything unchanged; otherwise the title is set on the object and then saved through
     * updateUserPlace.
     */
    public void editFavoriteTitle(final UserPlace favoritePlace) {
        Dialogs.input(uiContext,
                appContext.getString(R.string.common_action_save),
                favoritePlace.getTitle(), appContext.getString(R.string.common_hint_enterTitle), "",
                appContext.getString(R.string.common_action_validate),
                title -> {
                    if (Strings.isNullOrEmpty(title)) return;
                    setAsRefreshing(true);
                    favoritePlace.setTitle(title);
                    remoteUserPlaceDataSource.updateUserPlace(favoritePlace, new NornetorCallback<UserPlace>() {
                        @Override
                        public void onSuccess(UserPlace userPlace) {
                            refreshFavorites();
                        }

                        @Override
                        public void onFailure(ClientFailure failure) {
                            setAsRefreshing(false);
                            ExceptionsHandler.handle(failure.toException());
                            toastManager.error(R.string.common_error_unknown);
                        }
                    });
                });
    }

    /**
     * Drives the pull-to-refresh spinner; every remote call and load turns it on, and failures or
     * the end of a load turn it off.
     */
    public void setAsRefreshing(boolean refreshing) {
        layFavoritePlacesRefresh.setRefreshing(refreshing);
    }

    public void cancelDisplay() {
        AsyncTaskExtensionsKt.cancel(refreshTask);
    }

    /**
     * Cancels the pending load before the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        cancelDisplay();
        super.onDetachedFromWindow();
    }

    /**
     * Reads home, work and the other stored places off the UI thread and applies them to the list
     * adapter. It holds the view only weakly so a pending task does not keep a discarded view
     * alive; each phase fetches the view again and skips its work if it is gone.
     */
    public static class LoadFavoritePlacesAsyncTask extends AsyncTask<String, Void, LoadFavoritePlacesAsyncTask.DatasetChanges> {
        public WeakReference viewReference;
        public FavoritePlacesAdapter.FavoritePlaceActionsCallback callback;

        /**
         * Result of one load: home and work kept apart, userPlaces holding the remaining places.
         */
        public static class DatasetChanges {
            public UserPlace home, work;
            public List<UserPlace> userPlaces;
        }

        public LoadFavoritePlacesAsyncTask(FavoritePlacesPageView v, FavoritePlacesAdapter.FavoritePlaceActionsCallback callback) {
            this.callback = callback;
            this.viewReference = new WeakReference<>(v);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            FavoritePlacesPageView v = (FavoritePlacesPageView) this.viewReference.get();
            if (v != null) v.setAsRefreshing(true);
        }

        @Override
        public DatasetChanges doInBackground(String... params) {
            // A null result tells onPostExecute that the view was gone while loading.
            final FavoritePlacesPageView v = (FavoritePlacesPageView) this.viewReference.get();
            if (v != null) {
                final LocalUserPlaceDataSource localUserPlaceDataSource = v.localUserPlaceDataSource;
                final DatasetChanges changes = new DatasetChanges();
                changes.userPlaces = localUserPlaceDataSource.allWithoutHomeAndWork();
                changes.home = localUserPlaceDataSource.getHome();
                changes.work = localUserPlaceDataSource.getWork();
                return changes;
            } else return null;
        }

        @Override
        public void onPostExecute(DatasetChanges datasetChanges) {
            // If the view still exists the spinner is turned off, even when no data arrived or the
            // adapter is not attached yet.
            FavoritePlacesPageView favoritePlacesPageView = (FavoritePlacesPageView) this.viewReference.get();
            if (favoritePlacesPageView != null) {
                if (datasetChanges != null) {
                    FavoritePlacesAdapter adapter = (FavoritePlacesAdapter) favoritePlacesPageView.lstFavoritePlaces.getAdapter();
                    if (adapter != null) {
                        adapter.updateDataset(datasetChanges.home, datasetChanges.work, datasetChanges.userPlaces);
                        adapter.notifyDataSetChanged();
                    }
                }
                favoritePlacesPageView.setAsRefreshing(false);
            }
        }
    }
}
