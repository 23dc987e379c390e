/*
 * Drives a ride search screen: a debounced autocomplete field feeds the active page of a tabbed
 * view pager, and filter controls set ride themes (checkboxes), ride length (a choice dialog) and
 * a nearby location picked on a map. All filter state lives in an activity-scoped
 * SearchRideFragmentViewModel. init builds the filter once from the stored length choice, and
 * updateDisplay redraws the controls from it. Filter edits are broadcast as
 * OnRideSearchFilterUpdatedEvent on the bus. Page selections are saved to local search history,
 * then the fragment pops itself and relays the choice to the listener. setSearchType, setListener
 * and searchSource must be set before init reads them.
 */
package fr.nornetor.views.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideTheme;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideDataSource;
import fr.nornetor.core.search.repositories.datasources.local.LocalSearchHistoryDataSource;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Drawables;
import fr.nornetor.core.utils.KeyboardUtils;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.ScrollableViewPager;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.search.adapters.SearchRideTypePageAdapter;
import fr.nornetor.views.search.events.OnRideSearchFilterUpdatedEvent;
import fr.telronex.nornetor.units.LocaleUnits;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

@AndroidEntryPoint
public class SearchRideFragment extends Hilt_SearchRideFragment implements ActionBarOverlayed, NoActionBar, SearchListener, SearchGeoAddressOnMapFragment.SearchGeoAddressOnMapListener {

    /**
     * The ordinal of each constant is used in init as a tab index, so the constant order must
     * follow the adapter's page order; RIDE_ONLY has ordinal 0 and selects the first tab.
     */
    public enum SearchType {
        RIDE_ONLY
    }

    /**
     * Identifies which screen opened the search; init copies a non-null value into the ViewModel's
     * searchRideSource.
     */
    public enum SearchSource {
        MAP_MAIN_FRAGMENT,
        MAP_ITINERARY_WAYPOINTS_SUMMARY_FRAGMENT__ADD,
        MAP_ITINERARY_WAYPOINTS_SUMMARY_FRAGMENT__UPDATE,
        MAP_ITINERARY_WAYPOINTS_SUMMARY_VIEW__ADD,
        MAP_ITINERARY_WAYPOINTS_SUMMARY_VIEW__UPDATE
    }

    @Inject
    protected SharedPreferencesRepository prefs;
    @Inject
    protected ItineraryClient itineraryClient;

    /**
     * Created in init; until then getCurrentSearchView returns null, so autocomplete and cancel
     * events reach no page.
     */
    protected SearchRideTypePageAdapter adapter;

    /**
     * Holds at most one pending 500 ms autocomplete delay; a text change cancels it, and a
     * finished edit replaces it with a new Timer.
     */
    public Timer autocompleteTimer;

    @Inject
    protected AccountRepository accountRepository;
    @Inject
    protected GeoLocationManager geoLocationManager;
    @Inject
    protected LocalSearchHistoryDataSource localSearchHistoryDataSource;
    @Inject
    protected LocalRideThemeDataSource localRideThemeDataSource;
    @Inject
    protected RemoteRideDataSource remoteRideDataSource;

    protected Boolean allowCurrentLocationSelection = true;
    protected Boolean allowSelectionOnMap = true;
    protected Boolean allowSelectionFlyover = true;
    /**
     * Applied to the autocomplete field in init only when non-empty, so the layout's own hint
     * stays otherwise.
     */
    protected String searchHint = null;
    /**
     * Both override the ViewModel only when non-null and only inside init, so later assignments
     * have no effect until init runs again.
     */
    protected SearchSource searchSource = null;
    protected SearchType searchType = null;

    /**
     * Receives relayed selections after this fragment has been popped; may be null, in which case
     * selections are only recorded in history.
     */
    protected SearchListener listener;

    protected Toolbar tlbSearchAddress;
    protected AutoCompleteTextView editAutocomplete;
    protected ImageView imgSearchCancel;
    protected ChipGroup cpgRideThemes;
    protected TextView txtNearbyLabel;
    protected TextView txtRideLengthTitle;
    protected TextView txtRideLengthLabel;
    protected TabLayout tabSearchTypes;
    protected ScrollableViewPager vpgSearchTypes;

    /**
     * Obtained from the activity's ViewModelProvider in init, so the filter is shared with the
     * activity and survives recreation of this fragment's views.
     */
    public SearchRideFragmentViewModel viewModel;

    /**
     * Wires the screen once the view fields are bound; every view field used here must already be
     * non-null. The filter is created only when the activity-scoped ViewModel has none, so a
     * restored filter keeps its own length bounds instead of being reset from preferences.
     */
    public void init() {
        viewModel = new ViewModelProvider(getActivity()).get(SearchRideFragmentViewModel.class);
        if (searchSource != null) {
            viewModel.searchRideSource = searchSource;
        }
        if (searchType != null) {
            viewModel.searchType = searchType;
        }
        // The stored dialog index (0 to 3) maps to bounds in metres: for example, index 2 in
        // metric gives min 10000 and max 20000, the "10 to 20 km" band.
        if (viewModel.searchFilter == null) {
            viewModel.searchFilter = RideSearchFilter.noRestriction(localRideThemeDataSource);
            if (LocaleUnits.INSTANCE.isMetric()) {
                txtRideLengthTitle.setText(R.string.ride_filter_distance_title);
                // Same preference key that selectLength writes, so the dialog choice made in a
                // previous search is restored here.
                int lastSelectedItem = prefs.getInt("last_user_search_lenght_ride_selected");
                switch (lastSelectedItem) {
                    case 0:
                        viewModel.searchFilter.rideMaxLength = null;
                        viewModel.searchFilter.rideMinLength = null;
                        txtRideLengthLabel.setText(appContext.getString(R.string.ride_filter_distance_all));
                        break;
                    case 1:
                        viewModel.searchFilter.rideMaxLength = 10 * 1000;
                        viewModel.searchFilter.rideMinLength = 0;
                        txtRideLengthLabel.setText("< 10 km");
                        break;
                    case 2:
                        viewModel.searchFilter.rideMaxLength = 20 * 1000;
                        viewModel.searchFilter.rideMinLength = 10 * 1000;
                        txtRideLengthLabel.setText(appContext.getString(R.string.navigation_from, "10") + " " + appContext.getString(R.string.common_at, "20 km"));
                        break;
                    case 3:
                    // Any stored index outside 0 to 2 falls through to the "more than" band, so an
                    // unexpected value still yields a valid filter.
                    default:
                        viewModel.searchFilter.rideMaxLength = null;
                        viewModel.searchFilter.rideMinLength = 20 * 1000;
                        txtRideLengthLabel.setText("> 20 km");
                        break;
                }
            } else {
                txtRideLengthTitle.setText(R.string.ride_filter_distance_imperial_title);
                int lastSelectedItem = prefs.getInt("last_user_search_lenght_ride_selected");
                switch (lastSelectedItem) {
                    case 0:
                        viewModel.searchFilter.rideMaxLength = null;
                        viewModel.searchFilter.rideMinLength = null;
                        txtRideLengthLabel.setText(appContext.getString(R.string.ride_filter_distance_all));
                        break;
                    case 1:
                        // Imperial bands use the metre values shown with mile labels: 8047 pairs
                        // with "< 5 mi" and 16093 with "10 mi", keeping the filter itself always
                        // in metres.
                        viewModel.searchFilter.rideMaxLength = 8047;
                        viewModel.searchFilter.rideMinLength = 0;
                        txtRideLengthLabel.setText("< 5 mi");
                        break;
                    case 2:
                        viewModel.searchFilter.rideMaxLength = 16093;
                        viewModel.searchFilter.rideMinLength = 8047;
                        txtRideLengthLabel.setText(appContext.getString(R.string.navigation_from, "5") + " " + appContext.getString(R.string.common_at, "10 mi"));
                        break;
                    case 3:
                    default:
                        viewModel.searchFilter.rideMaxLength = null;
                        viewModel.searchFilter.rideMinLength = 16093;
                        txtRideLengthLabel.setText("> 10 mi");
                        break;
                }
            }
        }

        // Back navigation is handled by posting a pop event on the bus rather than finishing
        // anything directly.
        tlbSearchAddress.setNavigationOnClickListener(v -> bus.post(new PopFragmentEvent()));

        adapter = new SearchRideTypePageAdapter(uiContext, this, viewModel);

        vpgSearchTypes.setAdapter(adapter);

        tabSearchTypes.setupWithViewPager(vpgSearchTypes);

        // Icons are set after setupWithViewPager because that call recreates the tabs from the
        // adapter's pages.
        for (int i = 0; i < tabSearchTypes.getTabCount(); i++) {
            tabSearchTypes.getTabAt(i).setIcon(adapter.getPageIcon(i));
        }

        // With a fixed search type the matching tab is preselected, then the tab bar is hidden and
        // swiping disabled so the user stays on that page. The ViewModel starts at RIDE_ONLY and
        // init never writes null, so this branch applies unless other code clears the type.
        if (viewModel.searchType != null) {
            TabLayout.Tab tab = tabSearchTypes.getTabAt(viewModel.searchType.ordinal());
            tab.select();

            tabSearchTypes.setVisibility(View.GONE);
            vpgSearchTypes.setCanScroll(false);
        } else {
            tabSearchTypes.setVisibility(View.VISIBLE);
            vpgSearchTypes.setCanScroll(true);
        }

        // Switching tabs replays the current text into the newly visible page so its results match
        // the field without waiting for another keystroke.
        tabSearchTypes.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                SearchPageView currentSearchView = getCurrentSearchView();
                if (currentSearchView != null) {
                    displayAutocompleteCandelOrCurrentLocation();
                    currentSearchView.onAutocompleteTextChanged(editAutocomplete.getText().toString());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        if (!Strings.isNullOrEmpty(searchHint)) {
            editAutocomplete.setHint(searchHint);
        }

        // Sets the cancel icon to match whatever text the field already holds, for example a
        // restored title.
        displayAutocompleteCandelOrCurrentLocation();

        KeyboardUtils.requestFocus(uiContext, editAutocomplete);


        // Clears any theme checkboxes left from an earlier view; updateDisplay then rebuilds them.
        cpgRideThemes.removeAllViews();


        updateDisplay();
    }

    /**
     * Redraws location label, title, theme checkboxes and length label from the ViewModel filter;
     * it does nothing when the filter is null. It is called after every filter change made on this
     * screen.
     */
    public void updateDisplay() {

        if (viewModel.searchFilter != null) {
            // A null location leaves the label as it was; the current-location case shows a fixed
            // string instead of an address.
            if (viewModel.searchFilter.closeToLocation != null) {
                if (viewModel.searchFilter.closeToLocation.isCurrentLocation()) {
                    txtNearbyLabel.setText(appContext.getString(R.string.ride_filter_location_current));
                } else {
                    txtNearbyLabel.setText(viewModel.searchFilter.closeToLocation.getAddress());
                }
            }

            // Checkboxes are rebuilt from scratch on each call, so repeated updates never
            // duplicate them.
            cpgRideThemes.removeAllViews();

            // An empty title leaves the field untouched, so text typed but not yet stored in the
            // filter is not wiped.
            if (!Strings.isNullOrEmpty(viewModel.searchFilter.title)) {
                editAutocomplete.setText(viewModel.searchFilter.title);
            }

            // One checkbox per non-empty theme, tagged with the theme id that chipsListener reads
            // back as a Long.
            for (RideTheme rideTheme : localRideThemeDataSource.getNonEmptyRideThemes()) {

                LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                AppCompatCheckBox button = (AppCompatCheckBox) inflater.inflate(R.layout.view_search_ride_filter_theme_item, null, false);

                button.setText(rideTheme.getTitle());
                button.setTag(rideTheme.getId());
                button.setOnCheckedChangeListener(chipsListener);
                // The listener is attached before setChecked, so restoring a checked theme fires
                // chipsListener, which adds the theme again and posts the filter.
                button.setChecked(viewModel.searchFilter.hasTheme(rideTheme));

                cpgRideThemes.addView(button);
            }

            boolean metric = LocaleUnits.INSTANCE.isMetric();
            // The label comes from the stored index, not from the filter bounds, so the preference
            // and the filter must be updated together, as selectLength does.
            int lastSelectedItem = prefs.getInt("last_user_search_lenght_ride_selected");
            switch (lastSelectedItem) {
                case 0:
                    txtRideLengthLabel.setText(appContext.getString(R.string.ride_filter_distance_all));
                    break;
                case 1:
                    txtRideLengthLabel.setText(metric ? "< 10 km" : "< 5 mi");
                    break;
                case 2:
                    txtRideLengthLabel.setText(metric
                            ? appContext.getString(R.string.navigation_from, "10") + " " + appContext.getString(R.string.common_at, "20 km")
                            : appContext.getString(R.string.navigation_from, "5") + " " + appContext.getString(R.string.common_at, "10 mi"));
                    break;
                case 3:
                default:
                    txtRideLengthLabel.setText(metric ? "> 20 km" : "> 10 mi");
            }
        }
    }

    /**
     * Must be called before init, which copies it into the ViewModel.
     */
    public void setSearchType(SearchType searchType) {
        this.searchType = searchType;
    }

    @SuppressWarnings("unused")
    @Override
    public void onAddressOnMapSelected(GeoAddress geoAddress) {
        viewModel.searchFilter.closeToLocation = geoAddress;

        updateDisplay();
        returnFilter();
    }

    @SuppressWarnings("unused")
    public void selectNearby() {
        SearchGeoAddressOnMapFragment searchGeoAddressOnMapFragment = SearchGeoAddressOnMapFragment_.builder().displayBss(false).needTitle(false).distanceRadius(20).build();
        searchGeoAddressOnMapFragment.setListener(this);
        bus.post(new ShowFragmentEvent(searchGeoAddressOnMapFragment));
    }

    /**
     * Tints the toolbar back arrow gray while this screen is shown; onPause switches it to white
     * for the screen underneath.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (appContext != null) {
            Drawable drawable = Drawables.getVectorDrawable(appContext, R.drawable.ic_menu_back);
            Drawables.tint(appContext, drawable, R.color.primary_medium_gray);
            tlbSearchAddress.setNavigationIcon(drawable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Drawable drawable = Drawables.getVectorDrawable(appContext, R.drawable.ic_menu_back);
        Drawables.tint(appContext, drawable, R.color.primary_white);
        tlbSearchAddress.setNavigationIcon(drawable);
    }

    /**
     * First half of the debounce: any keystroke cancels the pending query, so only the last change
     * in a burst survives.
     */
    public void onAutocompleteChange(TextView view, CharSequence text) {
        if(autocompleteTimer != null) {
            autocompleteTimer.cancel();
        }
    }

    /**
     * Second half of the debounce: after typing "par" quickly, the first two timers are cancelled
     * and only the last one runs, 500 ms after the final keystroke.
     */
    public void onAutocompleteAfterChange(TextView view) {
        autocompleteTimer = new Timer();
        autocompleteTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the view work is posted to the main
                // looper.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The fragment may have been detached or removed during the 500 ms wait.
                    if (isDetached() || getView() == null) {
                        return;
                    }

                    SearchPageView currentSearchView = getCurrentSearchView();
                    if (currentSearchView != null) {
                        displayAutocompleteCandelOrCurrentLocation();
                        currentSearchView.onAutocompleteTextChanged(editAutocomplete.getText().toString());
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
     * Shows a single-choice dialog whose item order (all, short, middle, long) matches the stored
     * index used by init and updateDisplay.
     */
    public void selectLength() {
        boolean metric = LocaleUnits.INSTANCE.isMetric();
        List<String> items = new ArrayList<>();
        items.add(appContext.getString(R.string.ride_filter_distance_all));
        items.add(metric ? "< 10 km" : "< 5 mi");
        items.add(metric
                ? appContext.getString(R.string.navigation_from) + " 10" + " " + appContext.getString(R.string.common_at, "20 km")
                : appContext.getString(R.string.navigation_from) + " 5" + " " + appContext.getString(R.string.common_at, "10 mi"));
        items.add(metric ? "> 20 km" : "> 10 mi");

        String[] lengthArray = items.toArray(new String[0]);
        // Preselects the previous choice; the same key is rewritten with the new index on
        // selection.
        int indexItem = prefs.getInt("last_user_search_lenght_ride_selected");
        Dialogs.select(uiContext, appContext.getString(metric ? R.string.ride_filter_distance_title : R.string.ride_filter_distance_imperial_title), lengthArray, indexItem, which -> {
            // Save index item
            prefs.editInt("last_user_search_lenght_ride_selected", which);
            // Update filter value
            switch (which) {
                // Unit choice is read again when the dialog opens; for example, imperial index 2
                // sets min 8047 and max 16093. An index outside 0 to 3 leaves the bounds
                // unchanged.
                case 0:
                    viewModel.searchFilter.rideMinLength = null;
                    viewModel.searchFilter.rideMaxLength = null;
                    break;
                case 1:
                    viewModel.searchFilter.rideMinLength = 0;
                    viewModel.searchFilter.rideMaxLength = metric ? 10 * 1000 : 8047;
                    break;
                case 2:
                    viewModel.searchFilter.rideMinLength = metric ? 10 * 1000 : 8047;
                    viewModel.searchFilter.rideMaxLength = metric ? 20 * 1000 : 16093;
                    break;
                case 3:
                    viewModel.searchFilter.rideMinLength = metric ? 20 * 1000 : 16093;
                    viewModel.searchFilter.rideMaxLength = null;
                    break;
            }

            // Only redraws the screen; the new length is not broadcast here, so listeners see it
            // with the next returnFilter.
            updateDisplay();
        });
    }

    @SuppressWarnings("unused")
    public void cancelAutocomplete() {
        editAutocomplete.setText("");
        viewModel.searchFilter.title = null;

        displayAutocompleteCandelOrCurrentLocation();

        if (getCurrentSearchView() != null) {
            getCurrentSearchView().onAutocompleteCanceled();
        }
    }

    /**
     * Shows the cancel icon only while the field has text; it skips the work once the fragment is
     * detached.
     */
    public void displayAutocompleteCandelOrCurrentLocation() {
        if (isDetached()) {
            return;
        }

        if (editAutocomplete != null) {
            if (!Strings.isNullOrEmpty(editAutocomplete.getText().toString())) {
                imgSearchCancel.setVisibility(View.VISIBLE);
            } else {
                imgSearchCancel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds the active page by the tag the adapter assigns to its position; returns null before
     * init has set adapter and pager.
     */
    private SearchPageView getCurrentSearchView() {
        if (vpgSearchTypes != null && adapter != null) {
            return getView().findViewWithTag(adapter.getPageTag(vpgSearchTypes.getCurrentItem()));
        }
        return null;
    }

    @Override
    public void onSearchSelectGeoAddress(GeoAddress geoAddress) {
        if (geoAddress != null) {
            localSearchHistoryDataSource.addGeoAddress(geoAddress);
        }

        bus.post(new PopFragmentEvent(() -> {
            if (listener != null) listener.onSearchSelectGeoAddress(geoAddress);
        }));
    }

    @Override
    public void onSearchGoToGeoAddress(GeoAddress geoAddress) {
        if (geoAddress != null) {
            localSearchHistoryDataSource.addGeoAddress(geoAddress);
        }

        bus.post(new PopFragmentEvent(() -> {
            if (listener != null) listener.onSearchGoToGeoAddress(geoAddress);
        }));
    }

    @Override
    public void onSearchRideSelected(Ride ride) {

        bus.post(new PopFragmentEvent(() -> {
            if (listener != null) listener.onSearchRideSelected(ride);
        }));
    }

    @Override
    public void onSearchBikeStationSelected(BikeStation bikeStation) {
        if (bikeStation != null) {
            localSearchHistoryDataSource.addBikeStation(bikeStation);
        }

        bus.post(new PopFragmentEvent(() -> {
            if (listener != null) listener.onSearchBikeStationSelected(bikeStation);
        }));
    }

    /**
     * Set before showing the fragment so the pop callbacks have a target.
     */
    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    /**
     * Posts the ViewModel's filter object itself, so receivers see later edits to it as well.
     */
    public void returnFilter() {
        bus.post(new OnRideSearchFilterUpdatedEvent(viewModel.searchFilter));
    }

    /**
     * Maps a checkbox back to its theme through the Long id tag set in updateDisplay, adds or
     * removes the theme, and broadcasts the filter on every toggle, including toggles from
     * setChecked during a redraw.
     */
    public CompoundButton.OnCheckedChangeListener chipsListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            Long tagId = (Long) compoundButton.getTag();
            RideTheme rideTheme = localRideThemeDataSource.get(tagId);
            if (isChecked) {
                viewModel.searchFilter.addTheme(rideTheme);
            } else {
                viewModel.searchFilter.removeTheme(rideTheme);
            }

            returnFilter();
        }
    };
}
