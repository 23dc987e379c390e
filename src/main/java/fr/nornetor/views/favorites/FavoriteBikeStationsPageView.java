/*
 * Shows the user's favorite bike stations as a swipe-to-refresh list of cards, with a placeholder
 * when there are none. init() must run only after layPlaceholder, lstFavoriteBikeStations and
 * layFavoriteBikeStationsRefresh are bound, because it wires the refresh listener and chooses
 * between a remote refresh and a local display. A refresh asks the remote user data source for
 * favorites and then, on success or failure alike, calls displayFavorites(). That method cancels
 * any running LoadFavoriteBikeStationsAsyncTask and starts a new one, which reads the local
 * favorites, requests availabilities, builds the card adapter in the background and swaps it in.
 * refreshTask is the shared handle that lets cancelDisplay() stop that work, including on detach.
 */
package fr.nornetor.views.favorites;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.PopupMenu;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.UserBikeStation;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteUserBikeStationDataSource;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.views.common.AsyncTaskExtensionsKt;
import fr.nornetor.views.events.ShowRootFragmentEvent;
import fr.nornetor.views.favorites.adapters.BikeStationsCardViewAdapter;
import fr.nornetor.views.map.events.OnBikeStationSelectedEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class FavoriteBikeStationsPageView extends Hilt_FavoriteBikeStationsPageView implements BikeStationsCardViewAdapter.BikeStationCardViewSelectedCallback, BikeStationsCardViewAdapter.BikeStationCardViewMenuCallback {

    /**
     * Made visible when the loaded adapter is null or has no cards, and hidden otherwise.
     */
    protected ViewGroup layPlaceholder;

    protected ListView lstFavoriteBikeStations;

    protected SwipeRefreshLayout layFavoriteBikeStationsRefresh;

    @Inject
    protected LocalBikeStationDataSource bssRepository;

    @Inject
    protected LocalUserBikeStationDataSource localUserBikeStationDataSource;

    @Inject
    protected RemoteUserBikeStationDataSource remoteUserBikeStationDataSource;

    @Inject
    protected LocalBikeStationProviderDataSource localBikeStationProviderDataSource;

    @Inject
    protected RemoteBikeStationDataSource remoteBikeStationDataSource;

    /**
     * Holds the latest display task, or null before the first display; displayFavorites() replaces
     * it on every call after cancelling the previous one.
     */
    protected LoadFavoriteBikeStationsAsyncTask refreshTask = null;

    /**
     * Constructors
     */

    public FavoriteBikeStationsPageView(Context context) {
        super(context);
    }

    public FavoriteBikeStationsPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavoriteBikeStationsPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * With no stored favorites it goes to the remote source first; otherwise it shows the stored
     * list at once and leaves any remote refresh to the swipe gesture.
     */
    public void init() {
        // Register event handler
        layFavoriteBikeStationsRefresh.setOnRefreshListener(this::refreshFavorites);

        // Display favorites
        if (localUserBikeStationDataSource.isEmpty()) {
            refreshFavorites();
        } else {
            displayFavorites();
        }
    }

    /**
     * Refreshes the favorite bike stations list
     */
    public void refreshFavorites() {
        // The spinner stays on until LoadFavoriteBikeStationsAsyncTask.onPostExecute turns it off,
        // whichever branch below runs.
        setAsRefreshing(true);

        // When offline, the remote call is skipped and only the stored favorites are shown.
        if (Internet.isAvailable(appContext)) {
            remoteUserBikeStationDataSource.loadUserBikeStations(new NornetorCallback<List<UserBikeStation>>() {

                @Override
                public void onSuccess(List<UserBikeStation> data) {
                    displayFavorites();
                    // The loader is hidden by the AsyncTask
                }

                @Override
                public void onFailure(ClientFailure clientFailure) {
                    ExceptionsHandler.handle(clientFailure.toException());
                    toastManager.error(R.string.common_error_unknown);
                    // Shows the stored list; the loader is hidden by the AsyncTask
                    displayFavorites();
                }

            });
        } else {
            displayFavorites();
        }
    }

    public void displayFavorites() {
        // Any task still running from an earlier call is cancelled before the new one is created
        // and stored in refreshTask.
        cancelDisplay();

        refreshTask = new LoadFavoriteBikeStationsAsyncTask(this);
        // The thread-pool executor lets this load run alongside other AsyncTasks instead of
        // waiting in the default serial queue.
        refreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Asynchronous task to load favorite bike stations
     */
    public static class LoadFavoriteBikeStationsAsyncTask extends AsyncTask<String, Void, BikeStationsCardViewAdapter> {

        /**
         * Weak so a pending task does not keep a detached view alive; each callback casts it back
         * and does nothing once it has been cleared.
         */
        public WeakReference viewReference;

        /**
         * Constructor
         * @param viewContext View context
         */
        public LoadFavoriteBikeStationsAsyncTask(FavoriteBikeStationsPageView viewContext) {
            viewReference = new WeakReference<>(viewContext);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            FavoriteBikeStationsPageView view = (FavoriteBikeStationsPageView) viewReference.get();

            if (view != null) {
                view.setAsRefreshing(true);
            }
        }

        @Override
        public BikeStationsCardViewAdapter doInBackground(String... params) {
            // Runs off the UI thread and returns null if the view is gone, which onPostExecute
            // treats the same as an empty list.
            FavoriteBikeStationsPageView view = (FavoriteBikeStationsPageView) viewReference.get();
            if (view != null) {
                List<UserBikeStation> favoriteBikeStations = view.localUserBikeStationDataSource.all();

                // Load availabilities
                IdList bssIds = new IdList();
                for (UserBikeStation fbs : favoriteBikeStations) {
                    bssIds.add(fbs.getIdBikeStation());
                }
                if (!bssIds.isEmpty()) {
                    view.remoteBikeStationDataSource.getAvailabilities(bssIds);
                }

                // Instantiate items for display
                List<BikeStation> bssList = new ArrayList<>();
                for (UserBikeStation fbs : favoriteBikeStations) {
                    // Favorites whose station is missing from the local station store are dropped,
                    // so there can be fewer cards than favorites; for example three favorites with
                    // one unknown station give two cards.
                    BikeStation bss = view.bssRepository.get(fbs.getIdBikeStation());

                    if (bss != null) {
                        bssList.add(bss);
                    }
                }

                // The view acts as both the selection callback and the menu callback for every
                // card.
                return new BikeStationsCardViewAdapter(view.uiContext, view, view, bssList,
                        view.localBikeStationProviderDataSource);
            }

            return null;
        }

        @Override
        public void onProgressUpdate(Void... values) {
            // Unused
        }

        @Override
        public void onPostExecute(BikeStationsCardViewAdapter result) {
            FavoriteBikeStationsPageView view = (FavoriteBikeStationsPageView) viewReference.get();
            if (view != null) {
                // Placeholder is VISIBLE for a null adapter or zero cards, and GONE as soon as at
                // least one card exists.
                view.layPlaceholder.setVisibility(result == null || result.getCount() == 0 ?
                        View.VISIBLE : View.GONE);
                if (result != null) {
                    view.lstFavoriteBikeStations.setAdapter(result);
                    result.notifyDataSetChanged();
                }

                // Ends the spinner started by refreshFavorites, removeFavorite or onPreExecute.
                view.setAsRefreshing(false);
            }
        }
    }

    /**
     * BikeStationCardViewMenuCallback implementation
     */

    @Override
    public void onMenuClicked(View clickedView, long bssId) {
        // The menu appears only when the id maps both to a known station and to a stored favorite;
        // in any other case the click does nothing.
        BikeStation bss = bssRepository.get(bssId);

        if (bss != null) {

            UserBikeStation favoriteToRemove = localUserBikeStationDataSource.get(bss.getId());

            if (favoriteToRemove != null) {

                // Display pop up menu
                PopupMenu menu = new PopupMenu(uiContext, clickedView);
                menu.getMenuInflater().inflate(R.menu.menu_favorite_bike_station,
                        menu.getMenu());

                // Only the delete item is handled here; returning false for any other item leaves
                // it to the menu's default handling.
                menu.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() != R.id.itmDelete) {
                        return false;
                    }
                    removeFavorite(favoriteToRemove);
                    return true;
                });
                menu.show();
            }
        }
    }

    /**
     * BikeStationCardViewSelectedCallback implementation
     */

    @Override
    public void onBikeStationSelected(long id) {
        // bss may be null for an unknown id and is passed on unchanged.
        BikeStation bss = bssRepository.get(id);

        // The selection event is posted from inside the ShowRootFragmentEvent callback, so it is
        // sent only when whatever handles that event runs the callback.
        bus.post(new ShowRootFragmentEvent(() -> {
            bus.post(new OnBikeStationSelectedEvent(bss));
        }));
    }

    /**
     * Removes an user bike station as favorite.
     * @param userBikeStation The user bike station
     */
    public final void removeFavorite(UserBikeStation userBikeStation) {
        // On success the list is reloaded through refreshFavorites, which keeps the spinner
        // running; on failure no task will stop it, so it is turned off here.
        setAsRefreshing(true);
        remoteUserBikeStationDataSource.removeUserBikeStation(userBikeStation, new NornetorCallback<UserBikeStation>() {
            @Override
            public void onSuccess(UserBikeStation data) {
                refreshFavorites();
            }

            @Override
            public void onFailure(ClientFailure clientFailure) {
                setAsRefreshing(false);
                ExceptionsHandler.handle(clientFailure.toException());
                toastManager.error(R.string.common_error_unknown);
            }

        });
    }

    /**
     * Sets the refreshing state of the list.
     *
     * @param refreshing : refreshing status
     */
    public void setAsRefreshing(boolean refreshing) {
        layFavoriteBikeStationsRefresh.setRefreshing(refreshing);
    }

    /**
     * Cancels the current refresh process if any.
     */
    public void cancelDisplay() {
        AsyncTaskExtensionsKt.cancel(refreshTask);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels any running load before the view leaves the window.
        cancelDisplay();

        super.onDetachedFromWindow();
    }

}
