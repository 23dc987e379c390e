package fr.nornetor.views.search;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.UserBikeStation;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteUserBikeStationDataSource;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.search.repositories.datasources.local.LocalSearchHistoryDataSource;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.views.bikestations.comparators.BikeStationDistanceComparator;
import fr.nornetor.views.favorites.adapters.BikeStationsCardViewAdapter;
import fr.nornetor.views.map.NornetorNavigationMapView;
import fr.nornetor.views.search.adapters.BikeStationsSearchAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class SearchBikeStationPageView extends Hilt_SearchBikeStationPageView implements SearchPageView, AutocompleteListener, BikeStationsCardViewAdapter.BikeStationCardViewSelectedCallback {

    /**
     * Minimum query length, used as an exclusive bound below. It is static and not final, so
     * changing it affects every instance.
     */
    protected static int SEARCH_MIN_CHARS = 3;

    protected SearchFragmentViewModel viewModel;

    protected SearchListener listener;

    @Inject
    protected BikeStationRepository bikeStationRepository;

    // Auto complétion des stations Geovélo
    protected ListView lstBikeStationAutocomplete;
    public BikeStationsSearchAdapter lstBikeStationAutocompleteAdapter;
    protected Group grpBikeStationAutocomplete;
    protected TextView txtBikeStationAutocompleteNbResult;

    protected SwipeRefreshLayout laySearchBikeStationRefresh;

    // Vues pour Favoris
    protected ViewGroup layFavoriteBikeStations;
    protected Group grpSearchBikeStations;
    protected TextView txtFavoriteBikeStations;

    // Vues pour Recherches enregistrées
    protected ViewGroup laySearchBikeStationHistory;
    protected Group grpSearchBikeStationHistory;

    // Vues pour Stations à proximité
    protected ViewGroup laySearchBikeStationNearby;
    protected Group grpSearchBikeStationNearby;

    @Inject
    protected RemoteBikeStationDataSource remoteBikeStationDataSource;
    @Inject
    protected LocalBikeStationDataSource localBikeStationDataSource;
    @Inject
    protected LocalBikeStationProviderDataSource localBikeStationProviderDataSource;

    @Inject
    protected RemoteUserBikeStationDataSource remoteUserBikeStationDataSource;

    @Inject
    protected LocalUserBikeStationDataSource localUserBikeStationDataSource;

    @Inject
    protected LocalSearchHistoryDataSource localSearchHistoryDataSource;

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected NornetorNavigationMapView mainMapView;

    //*******************    CONSTRUCTEURS    *******************
    public SearchBikeStationPageView(Context context, SearchFragmentViewModel viewModel) {
        // Only this constructor sets viewModel; instances inflated from XML leave it null.
        super(context);
        this.viewModel = viewModel;
    }

    public SearchBikeStationPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchBikeStationPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Expects the child views to be bound and injection to be done, since it dereferences the
     * refresh layout, list and groups without null checks. It ends by loading the lists once.
     */
    public void init() {

        laySearchBikeStationRefresh.setOnRefreshListener(this::refreshBikeStation);

        // AutoComplétion des stations
        lstBikeStationAutocompleteAdapter = new BikeStationsSearchAdapter(uiContext, this, localBikeStationDataSource, localBikeStationProviderDataSource, this);
        lstBikeStationAutocomplete.setAdapter(lstBikeStationAutocompleteAdapter);
        lstBikeStationAutocomplete.setTextFilterEnabled(true);
        grpBikeStationAutocomplete.setVisibility(View.GONE);

        // Libellé des favoris (forme plurielle)
        txtFavoriteBikeStations.setText(appContext.getResources().getQuantityString(R.plurals.common_favorite_android, 100));

        display();
    }


    public void display() {
        // Loading runs on the shared thread pool instead of the default serial executor, so it
        // does not wait behind other AsyncTasks. Each call starts a new task, and results of
        // overlapping calls may arrive in any order.
        LoadSavedAndRecentBikeStationesAsyncTask task = new LoadSavedAndRecentBikeStationesAsyncTask(this);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    public void refreshBikeStation() {
        // The returned list is not used; on success the page is rebuilt from the local data
        // sources by display(). On failure only the refresh spinner stops and the shown lists stay
        // as they were.
        remoteUserBikeStationDataSource.loadUserBikeStations(new NornetorCallback<List<UserBikeStation>>() {
            @Override
            public void onSuccess(List<UserBikeStation> result) {
                setLaySearchBikeStationRefreshing(false);
                display();
            }

            @Override
            public void onFailure(ClientFailure error) {
                setLaySearchBikeStationRefreshing(false);
            }
        });
    }

    public void setLaySearchBikeStationRefreshing(boolean refresh) {
        laySearchBikeStationRefresh.setRefreshing(refresh);
    }

    public void setSearchListener(SearchListener listener) {
        this.listener = listener;
    }

    //*******************    GESTION DE L'AUTOCOMPLÉTION    *******************
    @Override
    public void onAutocompleteCanceled() {
        grpBikeStationAutocomplete.setVisibility(View.GONE);
        laySearchBikeStationRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAutocompleteTextChanged(String text) {
        // Text changes can arrive before the views are bound. Only the autocomplete group is
        // checked, so the other views are assumed to be bound together with it.
        if (grpBikeStationAutocomplete == null)
            return;

        if (Strings.isNullOrEmpty(text)){
            // On indique que la recherche est enlevé, cela fait repasser la vue des Favoris au premier plan
            onAutocompleteCanceled();
        }
        else{
            grpBikeStationAutocomplete.setVisibility(View.VISIBLE);
            laySearchBikeStationRefresh.setVisibility(View.GONE);
            // The comparison is strict. With SEARCH_MIN_CHARS at 3 the list is filtered only from
            // the fourth character on, so "abc" shows the no-result message while "abcd" filters.
            if (text.length() > SEARCH_MIN_CHARS){
                lstBikeStationAutocomplete.setVisibility(View.VISIBLE);
                lstBikeStationAutocompleteAdapter.notifyDataSetChanged();
                lstBikeStationAutocompleteAdapter.getFilter().filter(text);
            }
            else{
                onAutocompleteNoResult();
            }
        }
    }

    @Override
    public void onAutocompleteNoResult() {
        lstBikeStationAutocomplete.setVisibility(View.GONE);
        txtBikeStationAutocompleteNbResult.setText(appContext.getResources().getString(R.string.search_feedback_noResult));
    }

    @Override
    public void onAutocompleteResults(int resultCount) {
        // A count of zero takes the same path as a query that is too short.
        if (resultCount == 0){
            onAutocompleteNoResult();
        }
        else{
            txtBikeStationAutocompleteNbResult.setText(appContext.getResources().getQuantityString(R.plurals.common_result_withCount_android, resultCount, resultCount));
        }
    }

    public void onAutocompleteBikeStationSelected(int position) {

        // On récupère la station de vélo sélectionnée
        BikeStation bikeStation = lstBikeStationAutocompleteAdapter.getItem(position);

        // On s'assure que la station de vélo existe, sinon, ne fait rien
        if (bikeStation == null){
            return;
        }

        // On notifie le listener de la sélection
        if (listener != null){
            listener.onSearchBikeStationSelected(bikeStation);
        }
    }


    //*******************    GESTION DES SELECTIONS    *******************
    @Override
    public void onBikeStationSelected(long idBikeStation) {

        // On récupère la BikeStation en base de donnée
        BikeStation bikeStation = localBikeStationDataSource.get(idBikeStation);

        // On s'assure que la station de vélo existe
        if (bikeStation != null && listener != null){
            listener.onSearchBikeStationSelected(bikeStation);
        }
    }

    /**
     * Tâche chargeant en arrière-plan les stations de vélo sauvegardées ou récentes.
     */
    public static class LoadSavedAndRecentBikeStationesAsyncTask extends AsyncTask<String, Void, LoadSavedAndRecentBikeStationesAsyncTask.Result> {
        // Référence faible sur la Vue pour éviter les fuites mémoires
        public WeakReference viewReference;

        // Constructeur utilisant la Vue
        public LoadSavedAndRecentBikeStationesAsyncTask(SearchBikeStationPageView view) {
            // Only a weak reference is held, so a pending task does not keep the view alive. Every
            // later use re-reads it and stops when it is gone.
            this.viewReference = new WeakReference<>(view);
        }


        @Override
        public LoadSavedAndRecentBikeStationesAsyncTask.Result doInBackground(String... strings) {

            // If the view was collected before the task ran, the result is null. onPostExecute
            // then finds the reference empty too and returns before reading the result.
            SearchBikeStationPageView view = (SearchBikeStationPageView) viewReference.get();
            if (view == null){
                return null;
            }

            // Création du résultat
            LoadSavedAndRecentBikeStationesAsyncTask.Result result = new Result();


            // ****************  FAVORIS *******************

            result.favoriteBikeStations = new ArrayList<>();

            // On charge d'abord les UserBikeStation
            List<UserBikeStation> userBikeStations = view.localUserBikeStationDataSource.all();

            // A partir des identifiants des UserBikeStation, on charge de la base de donnée les BikeStation
            IdList idBikeStations = new IdList();
            // Favorites are resolved in two steps: user entries give station ids, and the stations
            // themselves are read from the local table.
            for (UserBikeStation component : userBikeStations){
                idBikeStations.add(component.getIdBikeStation());
            }

            // On sauvegarde les stations de vélos
            result.favoriteBikeStations = view.localBikeStationDataSource.get(idBikeStations);


            // **************** RECHERCHES RECENTES *******************

            // On récupère l'historique des recherches de stations
            List<GeoAddress> bikeStationHistory = view.localSearchHistoryDataSource.getBikeStationsHistory();

            // On ajoute l'id de station de chaque adresse à la liste des recherches
            IdList idList = new IdList();
            for (GeoAddress geoAddress : bikeStationHistory) {
                // Null entries and addresses without a station id are skipped. The id is kept as a
                // string and parsed as a long here.
                if ((geoAddress != null) && (!Strings.isNullOrEmpty(geoAddress.getIdBikeStation()))) {
                    idList.add(Long.valueOf(geoAddress.getIdBikeStation()));
                }
            }

            // On charge les stations
            result.historyBikeStations = view.localBikeStationDataSource.get(idList);

            // **************** STATIONS A PROXIMITE ******************
            result.nearbyBikeStations = new ArrayList<>();

            // On récupère la position GeoPoint actuelle du device
            GeoPoint geoPoint = view.geoLocationManager.getCurrentLocationAsGeoPoint();

            // On s'assure que la position est valide
            if (geoPoint != null){

                // On récupère sous forme de bounds pour la requête en base de donnée
                Bounds bounds = new Bounds(geoPoint, 500);

                // Récupération des stations en base de données
                result.nearbyBikeStations = view.localBikeStationDataSource.inBounds(bounds, 10);

                // On re-trie les stations de vélo en fonction de la distance (plus proches en premiers)
                Collections.sort(result.nearbyBikeStations, new BikeStationDistanceComparator(geoPoint));
            }

            // Without a location, nearbyBikeStations stays an empty list. With one, at most 10
            // stations come back from the bounds query and are then sorted by distance, so the
            // sort orders only those returned.
            return result;
        }


        // Une fois la tâche en arrière-plan terminée, dispatche les données au différents child
        // des LinearLayout respectifs
        @Override
        public void onPostExecute(LoadSavedAndRecentBikeStationesAsyncTask.Result result) {

            // Récupération de la référence de la vue
            SearchBikeStationPageView view = (SearchBikeStationPageView) viewReference.get();
            if (view == null){
                return;
            }

            // Only the history container is checked; the favorites and nearby containers and
            // groups are assumed bound with it. Each section clears its container before adding,
            // so repeated display() calls do not duplicate cards.
            if(view.laySearchBikeStationHistory != null){

                // Affichage des stations récentes
                view.laySearchBikeStationHistory.removeAllViews();
                BikeStationsCardViewAdapter historyAdapter = new BikeStationsCardViewAdapter(view.uiContext, view, null, result.historyBikeStations, view.localBikeStationProviderDataSource);
                // The section's group is hidden when its list is empty.
                view.grpSearchBikeStationHistory.setVisibility(historyAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
                for (int i = 0; i < historyAdapter.getCount(); i++) {
                    View adapterView = historyAdapter.getView(i, null, view.laySearchBikeStationHistory);
                    // The tag carries the BikeStation so the one shared click listener can recover
                    // it.
                    adapterView.setTag(historyAdapter.getItem(i));
                    adapterView.setOnClickListener(onBikeStationSelected);
                    view.laySearchBikeStationHistory.addView(adapterView);
                }

                // Affichage des stations favorites
                BikeStationsCardViewAdapter favoritesAdapter = new BikeStationsCardViewAdapter(view.uiContext, view, null, result.favoriteBikeStations, view.localBikeStationProviderDataSource);
                view.grpSearchBikeStations.setVisibility(favoritesAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
                view.layFavoriteBikeStations.removeAllViews();
                for (int i = 0; i < favoritesAdapter.getCount(); i++) {
                    View adapterView = favoritesAdapter.getView(i, null, view.layFavoriteBikeStations);
                    adapterView.setTag(favoritesAdapter.getItem(i));
                    adapterView.setOnClickListener(onBikeStationSelected);
                    view.layFavoriteBikeStations.addView(adapterView);
                }

                // Affichage des stations à proximité (on ne garde que les 2 plus proches)
                BikeStationsCardViewAdapter nearbyAdapter = new BikeStationsCardViewAdapter(view.uiContext, view, null, result.nearbyBikeStations, view.localBikeStationProviderDataSource);
                view.grpSearchBikeStationNearby.setVisibility(nearbyAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
                view.laySearchBikeStationNearby.removeAllViews();
                // At most two nearby cards are shown: 10 stations give 2, 1 gives 1, and none
                // gives 0 with the group hidden. Since the list is sorted, these are the two
                // closest of those returned.
                int limit = nearbyAdapter.getCount() > 2 ? 2 : nearbyAdapter.getCount();
                for (int i = 0; i < limit; i++) {
                    View adapterView = nearbyAdapter.getView(i, null, view.laySearchBikeStationNearby);
                    adapterView.setTag(nearbyAdapter.getItem(i));
                    adapterView.setOnClickListener(onBikeStationSelected);
                    view.laySearchBikeStationNearby.addView(adapterView);
                }
            }
        }


        // Listener appelé lors de la sélection d'une station
        public View.OnClickListener onBikeStationSelected = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener belongs to the task, reads the page through the weak reference and
                // ignores clicks once the page is gone.
                SearchBikeStationPageView pageView = (SearchBikeStationPageView) viewReference.get();
                if (pageView == null){
                    return;
                }

                // On récupère l'objet BikeStation à partir de la Vue cliquée
                BikeStation bikeStation = (BikeStation) view.getTag();


                // Si un listener est défini, on lui transmet la station
                if (pageView.listener != null) {
                    pageView.listener.onSearchBikeStationSelected(bikeStation);
                }
            }
        };


        // Objet contenant le résultat de l'exécution de la tâche asynchrone
        public static class Result {
            /**
             * Raw lists filled in doInBackground. Nearby and favorites start as empty lists;
             * history holds whatever the data source returns.
             */
            public List nearbyBikeStations;
            public List favoriteBikeStations;
            public List historyBikeStations;
        }
    }
}
