package fr.nornetor.views.search;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.search.repositories.datasources.local.LocalSearchHistoryDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.core.utils.KeyboardUtils;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.permissions.LocationPermissionsUtils;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.ScrollableViewPager;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_;
import fr.nornetor.views.search.adapters.SearchTypePageAdapter;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.ScreenView;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * A {@link Fragment} subclass that implements a geographical address search tool.
 */

@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment implements
ActionBarOverlayed,
NoActionBar,
SearchListener {

    /**
     * Enum describing the tabs of the search tool.
     */
    public enum SearchType {

        /**
         * Search for addresses/POIs only.
         */
        ADDRESS_ONLY,

        /**
         * Search for ride only.
         */
        RIDE_ONLY,

        /**
         * Search for bike station only.
         */
        BIKE_STATION_ONLY
    }

    /**
     * The emum describing source which started the {@link SearchFragment}.
     */
    public enum SearchSource {
        /**
         * Only MAP_MAIN_FRAGMENT is checked here, to send the main search screen view; the other
         * sources are only stored.
         */
        MAP_MAIN_FRAGMENT,
        MAP_ITINERARY_WAYPOINTS_SUMMARY_FRAGMENT__ADD,
        MAP_ITINERARY_WAYPOINTS_SUMMARY_FRAGMENT__UPDATE,
        MAP_ITINERARY_WAYPOINTS_SUMMARY_VIEW__ADD,
        MAP_ITINERARY_WAYPOINTS_SUMMARY_VIEW__UPDATE
    }

    @Inject
    protected LocalSearchHistoryDataSource localSearchHistoryDataSource;

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected AccountRepository accountRepository;

    @Inject
    protected ItineraryClient itineraryClient;

    @Inject
    protected RemoteUserPlaceDataSource remoteUserPlaceDataSource;

    @Inject
    protected AnalyticsTracker analytics;

    /**
     * The ViewModel.
     */
    public SearchFragmentViewModel viewModel;

    /**
     * The adapter.
     */
    protected SearchTypePageAdapter adapter;

    /**
     * The autocomplete panel.
     */
    protected AutoCompleteTextView editAutocomplete;

    /**
     * The image button 'cancel'.
     */
    protected ImageView imgSearchCancel;

    /**
     * The button 'myLocation'.
     */
    protected MaterialButton btnMyLocation;

    /**
     * The middle divider.
     */
    protected View dividerMiddle;

    /**
     * The button 'chooseOnMap'.
     */
    protected MaterialButton btnChooseOnMap;

    /**
     * The tabs.
     */
    protected TabLayout tabSearchTypes;

    /**
     * The view pager.
     */
    protected ScrollableViewPager vpgSearchTypes;

    /**
     * The refresh view.
     */
    protected SwipeRefreshLayout laySearchAddressRefresh;

    /**
     * The listener.
     */
    protected SearchListener listener;

    /**
     * The settings allowCurrentLocationSelection.
     */
    protected Boolean allowCurrentLocationSelection = true;

    /**
     * The settings allowSelectionOnMap.
     */
    protected Boolean allowSelectionOnMap = true;

    /**
     * The settings allowSelectionFlyover.
     */
    protected Boolean allowSelectionFlyover = true;

    /**
     * The settings allowSelectionHomeAndWork.
     */
    protected Boolean allowSelectionHomeAndWork = true;

    /**
     * The settings allowSelectionPoi.
     */
    protected Boolean allowSelectionPoi = true;

    /**
     * The settings: the search hint to display.
     */
    protected String searchHint = null;

    /**
     * The source of the Search fragment launching.
     */
    protected SearchSource searchSource = null;

    /**
     * The tab to open. If null, all tabs are displayed.
     */
    protected SearchType searchTab = null;

    /**
     * The geo address to display.
     */
    protected GeoAddress geoAddress;

    /**
     * Debounce timer: it is cancelled on every text change and replaced after each one, so only
     * the task from the last change within 500 ms runs.
     */
    public Timer autocompleteTimer;

    /**
     * Public constructor.
     */
    public SearchFragment() {
        // nothing more
    }

    /**
     * Sets the tab to open. If null, all tabs are displayed.
     *
     * @param searchType The search type.
     */
    public void setSearchType(SearchType searchType) {
        // Read only by init(). The ordinal is used as the tab index, so the SearchType order must
        // match the adapter's page order.
        searchTab = searchType;
    }

    /**
     * Returns the source of the Search fragment launching.
     *
     * @return The source of the Search fragment launching. Can be null.
     */
    @Nullable
    public SearchSource getSearchSource() {
        // Null until init() has created the ViewModel. After that the value lives in the
        // activity-scoped ViewModel, not in this fragment's field.
        if (viewModel != null) {
            return viewModel.searchSource;
        }
        return null;
    }

    /**
     * Initializes this Fragment.
     */
    public void init() {
        // get the ViewModel
        viewModel = new ViewModelProvider(getActivity()).get(SearchFragmentViewModel.class);

        // sync the view model with the external source
        if (searchSource != null) {
            // The ViewModel is overwritten only when an argument was given. A fragment built
            // without a source keeps the one already stored for the activity.
            viewModel.searchSource = searchSource;
        }

        // send analytics
        if (searchSource == SearchSource.MAP_MAIN_FRAGMENT) {
            // user log when map fragment is opened
            analytics.screenView(new ScreenView.MainSearch());
        }

        // create the adapter
        adapter = new SearchTypePageAdapter(uiContext, this, viewModel, allowSelectionOnMap, allowSelectionFlyover, allowSelectionHomeAndWork, allowSelectionPoi, geoAddress);

        // set the adapter to the view pager
        vpgSearchTypes.setAdapter(adapter);

        // set the view pager to the tab layout
        tabSearchTypes.setupWithViewPager(vpgSearchTypes);

        // set the tab icons
        for (int i = 0; i < tabSearchTypes.getTabCount(); ++i) {
            // Icons are set after setupWithViewPager because that call rebuilds the tabs from the
            // adapter and would drop icons set earlier.
            tabSearchTypes.getTabAt(i).setIcon(adapter.getPageIcon(i));
        }

        // manage tabs
        if (searchTab != null) {
            // select tab
            tabSearchTypes.getTabAt(searchTab.ordinal()).select();
            // hide tab bar
            tabSearchTypes.setVisibility(View.GONE);
            // disable scroll
            vpgSearchTypes.setCanScroll(false);
        } else {
            // show tab bar
            tabSearchTypes.setVisibility(View.VISIBLE);
            // allow scroll
            vpgSearchTypes.setCanScroll(true);
        }

        // set the tab listener
        tabSearchTypes.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // nothing more
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs reruns the current text on the newly shown page, so its results
                // match the search field.
                SearchPageView currentSearchTypeView = getCurrentSearchView();
                if (currentSearchTypeView != null) {
                    displayAutocompleteCandelOrCurrentLocation();
                    currentSearchTypeView.onAutocompleteTextChanged(editAutocomplete.getText().toString());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // nothing more
            }
        });

        // display search hint
        if (!Strings.isNullOrEmpty(searchHint)) {
            // A null or empty hint keeps the hint defined in the layout.
            editAutocomplete.setHint(searchHint);
        }

        // display good image
        displayAutocompleteCandelOrCurrentLocation();

        // define focus
        KeyboardUtils.requestFocus(uiContext, editAutocomplete);
    }

    /*
     * Text watcher on autocomplete change
     */
    public void onAutocompleteChange(TextView view, CharSequence text) {
        // onTextChanged fires before afterTextChanged, so the pending query is cancelled before
        // the next one is scheduled.
        if (autocompleteTimer != null) {
            autocompleteTimer.cancel();
        }
    }

    /**
     * Text watcher after autocomplete change
     */
    public void onAutocompleteAfterChange(TextView view) {
        // wait 500ms after last change to trigger action
        autocompleteTimer = new Timer();
        // The task waits on the timer's own thread, then runs on the main thread. Example: typing
        // three letters within 500 ms sends one query, for the full text.
        autocompleteTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The fragment may have been detached during the 500 ms delay.
                    if (!isDetached()) {
                        SearchPageView currentSearchTypeView = getCurrentSearchView();
                        if (currentSearchTypeView != null) {
                            displayAutocompleteCandelOrCurrentLocation();
                            currentSearchTypeView.onAutocompleteTextChanged(editAutocomplete.getText().toString());
                        }
                    }
                });
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        // stop the pending autocomplete query and its timer thread
        if (autocompleteTimer != null) {
            autocompleteTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Callback from view.
     */
    public void selectCurrentLocation() {
        // check if permissions is given
        if (LocationPermissionsUtils.isMissingPermission(appContext)) {
            // The missing permissions are requested and no location is returned. The user must tap
            // again after granting them.
            bus.post(new ShowFragmentEvent(
                    RequestPermissionsMainFragment_
                            .builder()
                            .requestPermissions(LocationPermissionsUtils.getMissingPermissions(appContext))
                            .build()));
        } else {
            // check if position is ready
            if (geoLocationManager.hasGeoLocation()) {
                // Return immediately current user position
                GeoAddress location = geoLocationManager.getCurrentLocationAsGeoAddress();
                // This goes through the same path as a list pick, so the position is also saved to
                // history and this fragment closes.
                onSearchSelectGeoAddress(location);
            } else {
                // There is no fix yet, so only an error is shown and this fragment stays open.
                toastManager.error(R.string.device_gps_alert_locationUnknown_description);
            }
        }
    }

    /**
     * Callback from view.
     */
    public void chooseOnMap() {
        // display fragment to choose on map
        SearchGeoAddressOnMapFragment f = SearchGeoAddressOnMapFragment_.builder()
                .geoAddress(geoAddress)
                .needTitle(false)
                .build();

        // change listener
        f.setListener(new SearchGeoAddressOnMapFragment.SearchGeoAddressOnMapListener() {
            @Override
            public void onAddressOnMapSelected(GeoAddress geoAddress) {
                // The map pick goes straight to the listener, so it is not added to local history.
                // With no listener it is dropped and this fragment stays open.
                if (listener != null) {
                    // pass to the listener of this fragment
                    listener.onSearchSelectGeoAddress(geoAddress);
                    // close this fragment
                    bus.post(new PopFragmentEvent());
                }
            }
        });

        // display the fragment
        bus.post(new ShowFragmentEvent(f));
    }

    /**
     * Callback from view.
     */
    public void onBackSelected() {
        bus.post(new PopFragmentEvent());
    }

    /**
     * Callback from view.
     */
    public void cancelAutocomplete() {
        // empty the autocomplete field
        editAutocomplete.setText("");
        // display good image
        displayAutocompleteCandelOrCurrentLocation();
        // empty the autocomplete
        if (getCurrentSearchView() != null) {
            getCurrentSearchView().onAutocompleteCanceled();
        }
    }

    /**
     * Updates the view to display cancel button if text is not empty, or current location button if text is empty.
     */
    public void displayAutocompleteCandelOrCurrentLocation() {
        // Guards calls that arrive after detach, such as the delayed autocomplete task.
        if (isDetached()) {
            return;
        }
        if (editAutocomplete != null) {
            // Non-empty text shows only the cancel icon. Empty text shows the location and map
            // buttons, each as far as its setting allows.
            if (!Strings.isNullOrEmpty(editAutocomplete.getText().toString())) {
                imgSearchCancel.setVisibility(View.VISIBLE);
                btnMyLocation.setVisibility(View.GONE);
                dividerMiddle.setVisibility(View.GONE);
                btnChooseOnMap.setVisibility(View.GONE);
            } else {
                imgSearchCancel.setVisibility(View.GONE);
                btnMyLocation.setVisibility(allowCurrentLocationSelection ? View.VISIBLE : View.GONE);
                // The divider follows the map setting, not the current-location setting.
                dividerMiddle.setVisibility(allowSelectionOnMap ? View.VISIBLE: View.GONE);
                btnChooseOnMap.setVisibility(allowSelectionOnMap ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Returns the view of the currently displayed view pager.
     *
     * @return The view of the currently displayed view pager.
     */
    private SearchPageView getCurrentSearchView() {
        if (vpgSearchTypes != null && adapter != null && getView() != null) {
            // The page is found by its tag in this fragment's view, so this yields null while that
            // page is not created.
            return (SearchPageView) getView().findViewWithTag(adapter.getPageTag(vpgSearchTypes.getCurrentItem()));
        }
        return null;
    }

    /**
     * Callback when an address is selected.
     *
     * @param address The selected geographical address.
     */
    @Override
    public void onSearchSelectGeoAddress(final GeoAddress address) {
        if (address != null) {
            // A null address skips the history but still closes this fragment and is forwarded to
            // the listener.
            localSearchHistoryDataSource.addGeoAddress(address);
        }

        // pass address to the listener of this fragment, then close this fragment
        bus.post(new PopFragmentEvent(() -> {
            // The listener is called from the callback handed to the pop event, not directly.
            if (listener != null) {
                listener.onSearchSelectGeoAddress(address);
            }
        }));
    }

    /**
     * Callback when an address with the "go to map" action option is selected.
     *
     * @param address The selected address.
     */
    @Override
    public void onSearchGoToGeoAddress(final GeoAddress address) {
        if (address != null) {
            localSearchHistoryDataSource.addGeoAddress(address);
        }

        // pass address to the listener of this fragment, then close this fragment
        bus.post(new PopFragmentEvent(() -> {
            if (listener != null) {
                listener.onSearchGoToGeoAddress(address);
            }
        }));
    }

    /**
     * Callback when a ride is selected.
     *
     * @param ride The selected ride.
     */
    @Override
    public void onSearchRideSelected(final Ride ride) {
        // pass ride to the listener of this fragment and close this fragment
        bus.post(new PopFragmentEvent(() -> {
            // Rides are not added to search history, unlike addresses and bike stations.
            if (listener != null) {
                listener.onSearchRideSelected(ride);
            }
        }));
    }

    /**
     * Callback when an bike station is selected.
     *
     * @param bikeStation The selected bike station.
     */
    @Override
    public void onSearchBikeStationSelected(final BikeStation bikeStation) {
        if (bikeStation != null) {
            localSearchHistoryDataSource.addBikeStation(bikeStation);
        }

        // pass bike station to the listener of this fragment, then close this fragment
        bus.post(new PopFragmentEvent(() -> {
            if (listener != null) {
                listener.onSearchBikeStationSelected(bikeStation);
            }
        }));
    }

    /**
     * Sets the listener.
     *
     * @param listener The listener.
     */
    public void setListener(SearchListener listener) {
        // May be null; selections then still close this fragment but reach no one.
        this.listener = listener;
    }
}
