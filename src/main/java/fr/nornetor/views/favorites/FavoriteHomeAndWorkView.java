/*
 * Shows the user's saved home and work places as two cards and lets the user either pick a saved
 * place or define a missing one. init cancels any earlier load and runs
 * LoadFavoritePlacesAsyncTask, which reads both places from the local data source off the main
 * thread and hands them to display. display sets each card's tag and click listener together: a
 * missing place gets its UserPlaceType and onAddPlaceClickListener, while a present place gets the
 * UserPlace and onAddressSelectedListener. Defining a place opens an address picker through the
 * bus. saveUserPlace then sends the chosen place to the remote data source and passes the server's
 * result to the listener.
 */
package fr.nornetor.views.favorites;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.userplaces.UserPlaceType;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.views.common.AsyncTaskExtensionsKt;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment;
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment_;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

@AndroidEntryPoint
public class FavoriteHomeAndWorkView extends Hilt_FavoriteHomeAndWorkView {

    @Inject
    protected LocalUserPlaceDataSource localUserPlaceDataSource;

    @Inject
    protected RemoteUserPlaceDataSource remoteUserPlaceDataSource;

    @Inject
    protected AccountRepository accountRepository;


    protected TextView txtHomeAddress;

    protected TextView txtHomeDefine;

    protected CardView cardFavoriteHome;

    protected TextView txtWorkAddress;

    protected TextView txtWorkDefine;

    protected CardView cardFavoriteWork;


    /**
     * Receives chosen or newly saved places. It may stay null, in which case clicks and saves
     * still run but nobody is notified.
     */
    public HomeOrWorkSelectionListener listener = null;
    public LoadFavoritePlacesAsyncTask refreshTask = null;

    /**
     * display attaches this only to cards whose tag is a UserPlace, and the cast relies on that
     * pairing.
     */
    public View.OnClickListener onAddressSelectedListener = v -> {
        final UserPlace userPlace = (UserPlace) v.getTag();

        if (listener != null && userPlace != null) {
            listener.onAddressSelected(userPlace);
        }
    };

    /**
     * display attaches this only to cards whose tag is a UserPlaceType, and the cast below relies
     * on that.
     */
    public View.OnClickListener onAddPlaceClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            final UserPlaceType type = (UserPlaceType) v.getTag();

            // Not connected ?
            if (!accountRepository.isUserConnected()) {
                // The callback re-runs this same handler with the same view, so the connection
                // check is repeated rather than assumed to have passed.
                Dialogs.notifyAccountNeeded(uiContext, bus,
                        authenticationMethod -> onAddPlaceClickListener.onClick(v));
                return;
            }

            final SearchGeoAddressOnMapFragment searchGeoAddressOnMapFragment = SearchGeoAddressOnMapFragment_
                    .builder()
                    .needTitle(false)
                    .build();
            // Runs once the picker returns an address; the type captured from the card's tag
            // decides the title and the type of the new place.
            searchGeoAddressOnMapFragment.setListener(geoAddress -> {

                // Transform this place
                final UserPlace userPlace = UserPlace.Companion.fromGeoAddress(geoAddress);

                // Only HOME and WORK get a localized title; any other value keeps whatever title
                // fromGeoAddress gave the place.
                switch (type) {
                    case HOME:
                        userPlace.setTitle(appContext.getString(R.string.poi_userPlace_home));
                        break;
                    case WORK:
                        userPlace.setTitle(appContext.getString(R.string.poi_userPlace_work));
                        break;
                }

                userPlace.setType(type);

                // Save as user place
                saveUserPlace(userPlace);
            });

            // Show the address picker
            bus.post(new ShowFragmentEvent(searchGeoAddressOnMapFragment));
        }
    };


    public FavoriteHomeAndWorkView(Context context) {
        super(context);
    }

    public FavoriteHomeAndWorkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavoriteHomeAndWorkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * When called again, it first cancels the running load so that only the newest task is left;
     * tasks run on the thread pool executor, where several could otherwise run side by side.
     */
    public void init() {
        // Cancel every exiting refresh if needed
        cancelDisplay();

        // Load data
        refreshTask = new LoadFavoritePlacesAsyncTask(this);
        refreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Either argument may be null, meaning that place is not defined yet. For example, a null home
     * and a work place with an empty address show the define text on the home card and the
     * unknown-address string on the work card.
     */
    public void display(UserPlace home,
                        UserPlace work) {

        // View used ?
        if (txtHomeAddress != null) {

            // Home available ?
            if (home == null) {
                txtHomeAddress.setVisibility(GONE);
                txtHomeDefine.setVisibility(VISIBLE);
                // The tag and listener always change together, so the listener's cast of the tag
                // matches the object stored.
                cardFavoriteHome.setTag(UserPlaceType.HOME);
                cardFavoriteHome.setOnClickListener(onAddPlaceClickListener);

            } else {
                txtHomeDefine.setVisibility(GONE);
                txtHomeAddress.setText(Strings.isNullOrEmpty(home.getAddress()) ?
                        appContext.getString(R.string.common_unknownAddress) : home.getAddress());
                txtHomeAddress.setVisibility(VISIBLE);
                cardFavoriteHome.setTag(home);
                cardFavoriteHome.setOnClickListener(onAddressSelectedListener);
            }

            // Work available ?
            if (work == null) {
                txtWorkAddress.setVisibility(GONE);
                txtWorkDefine.setVisibility(VISIBLE);
                cardFavoriteWork.setTag(UserPlaceType.WORK);
                cardFavoriteWork.setOnClickListener(onAddPlaceClickListener);

            } else {
                txtWorkDefine.setVisibility(GONE);
                txtWorkAddress.setText(Strings.isNullOrEmpty(work.getAddress()) ?
                        appContext.getString(R.string.common_unknownAddress) : work.getAddress());
                txtWorkAddress.setVisibility(VISIBLE);
                cardFavoriteWork.setTag(work);
                cardFavoriteWork.setOnClickListener(onAddressSelectedListener);
            }
        }
    }

    /**
     * Does not refresh the cards itself, and the listener receives the place returned by the
     * server rather than the one passed in.
     */
    public void saveUserPlace(UserPlace userPlace) {

        // Ask the server to store the user place
        remoteUserPlaceDataSource.addUserPlace(userPlace, new NornetorCallback<UserPlace>() {

            @Override
            public void onSuccess(UserPlace result) {

                // Notify the listener
                if (listener != null) {
                    listener.onAddressSelected(result);
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                // On failure the error is reported and a generic error toast is shown, and the
                // listener is not called.
                ExceptionsHandler.handle(failure.toException());
                displayToast(appContext.getString(R.string.common_error_unknown));
            }
        });
    }


    // EVENTS
    public void setListener(HomeOrWorkSelectionListener listener) {
        this.listener = listener;
    }

    public void cancelDisplay() {
        // The helper receives refreshTask as it stands, which is null until init first runs.
        AsyncTaskExtensionsKt.cancel(refreshTask);
    }

    /**
     * Detaching asks any pending load to stop before the base class handles the detach.
     */
    @Override
    public void onDetachedFromWindow() {

        // Cancel display if needed
        cancelDisplay();

        super.onDetachedFromWindow();
    }


    // INNER CLASS
    public interface HomeOrWorkSelectionListener {
        void onAddressSelected(UserPlace userPlace);
    }


    /**
     * The task is static and holds only a weak reference, so a pending task does not keep the view
     * in memory.
     */
    public static class LoadFavoritePlacesAsyncTask extends AsyncTask<String, Void, LoadFavoritePlacesAsyncTask.DatasetChanges> {

        public WeakReference viewReference;

        public LoadFavoritePlacesAsyncTask(FavoriteHomeAndWorkView view) {
            viewReference = new WeakReference(view);
        }

        @Override
        public DatasetChanges doInBackground(String... params) {
            // Returns null when the view has already been collected; otherwise it reads home and
            // work from the view's local data source on the background thread.
            final FavoriteHomeAndWorkView view = (FavoriteHomeAndWorkView) viewReference.get();

            if (view != null) {
                final LocalUserPlaceDataSource localUserPlaceDataSource = view.localUserPlaceDataSource;
                final DatasetChanges datasetChanges = new DatasetChanges();
                datasetChanges.home = localUserPlaceDataSource.getHome();
                datasetChanges.work = localUserPlaceDataSource.getWork();
                return datasetChanges;
            }

            return null;
        }

        @Override
        public void onPostExecute(DatasetChanges datasetChanges) {

            // View still alive ?
            final FavoriteHomeAndWorkView view = (FavoriteHomeAndWorkView) viewReference.get();
            // A null result only comes from a cleared reference, and a cleared WeakReference never
            // returns the view again, so datasetChanges is non-null whenever this branch runs.
            if (view != null) {

                view.display(datasetChanges.home, datasetChanges.work);
            }
        }

        // INNER CLASS
        public static class DatasetChanges {
            /**
             * A null field means that place is not defined, which display shows as the define
             * prompt.
             */
            public UserPlace home;
            public UserPlace work;
        }
    }
}
