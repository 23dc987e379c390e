/*
 * Shows rides matching the RideSearchFilter kept in a shared SearchRideFragmentViewModel. init
 * builds the RidesSearchAdapter, creates an unrestricted filter when none exists yet, and applies
 * it. Typed text, a cancelled search and OnRideSearchFilterUpdatedEvent bus events all change or
 * reuse that filter and end in applyFilter, which hands the filter to the adapter and filters on
 * its title. The result callbacks toggle the list, the count label and the no-result text. A
 * chosen ride is passed to the SearchListener, if one is set.
 */
package fr.nornetor.views.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideDataSource;
import fr.nornetor.views.search.adapters.RidesSearchAdapter;
import fr.nornetor.views.search.events.OnRideSearchFilterUpdatedEvent;

import javax.inject.Inject;

@AndroidEntryPoint
public class SearchRidePageView extends Hilt_SearchRidePageView implements SearchPageView, AutocompleteListener, RidesSearchAdapter.RideCardViewSelectedCallback {

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected LocalRideDataSource localRideDataSource;

    @Inject
    protected LocalRideThemeDataSource localRideThemeDataSource;

    @Inject
    protected RemoteRideDataSource remoteRideDataSource;

    @Inject
    protected RideRepository rideRepository;

    public RidesSearchAdapter lstRideAutocompleteAdapter;
    public SearchRideFragmentViewModel viewModel;

    /**
     * The query must be strictly longer than this value; with 3, the query "abcd" filters and
     * "abc" does not.
     */
    protected static int SEARCH_MIN_CHARS = 3;

    protected SearchListener listener;

    protected ListView lstRideAutocomplete;
    protected TextView txtRideAutocompleteNbResult;
    protected TextView txtRideAutocompleteNoResult;

    /**
     * This constructor is for code use; the two layout constructors leave viewModel null, so
     * setViewModel has to be called before init, which reads viewModel.searchFilter.
     */
    public SearchRidePageView(Context context, SearchRideFragmentViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    public SearchRidePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchRidePageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init() {

        // This view is passed to the adapter twice, once for each callback interface it
        // implements, along with the ride data sources used to load results.
        lstRideAutocompleteAdapter = new RidesSearchAdapter(uiContext, this, this, localRideDataSource, remoteRideDataSource, rideRepository);
        lstRideAutocomplete.setAdapter(lstRideAutocompleteAdapter);
        lstRideAutocomplete.setTextFilterEnabled(true);

        // init filter
        if (viewModel.searchFilter == null) {
            // Only a missing filter is replaced, so a filter already held by the shared view model
            // survives a rebuild of this page.
            viewModel.searchFilter = RideSearchFilter.noRestriction(localRideThemeDataSource);
        }

        applyFilter();
    }

    public void setSearchListener(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAutocompleteCanceled() {
        applyFilter();
    }

    @Override
    public void onAutocompleteTextChanged(String text) {
        // With an active filter, a query longer than SEARCH_MIN_CHARS becomes the filter title and
        // is applied, and a shorter one changes nothing; without an active filter the text is
        // ignored and the current filter is reapplied.
        if (viewModel.searchFilter.hasFilter(localRideThemeDataSource)) {
            if (text.length() > SEARCH_MIN_CHARS) {
                lstRideAutocomplete.setVisibility(View.VISIBLE);

                viewModel.searchFilter.title = text;
                applyFilter();

            }
        } else {
            onAutocompleteCanceled();
        }
    }

    @Override
    public void onAutocompleteNoResult() {
        lstRideAutocomplete.setVisibility(View.GONE);
        // The no-result wording goes into the count label while the list is hidden and the
        // separate no-result text is shown.
        txtRideAutocompleteNbResult.setText(appContext.getResources().getString(R.string.search_feedback_noResult));
        txtRideAutocompleteNoResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAutocompleteResults(int count) {
        if (count == 0) {
            onAutocompleteNoResult();
        } else {
            // count serves both to pick the plural form and as the format argument, so for example
            // 5 selects the plural form and fills it with 5.
            txtRideAutocompleteNbResult.setText(appContext.getResources().getQuantityString(R.plurals.common_result_withCount_android, count, count));
            txtRideAutocompleteNoResult.setVisibility(View.GONE);
            lstRideAutocomplete.setVisibility(View.VISIBLE);
        }
    }

    public void onAutocompleteRideSelected(int position) {
        // A null item, or no listener set, makes the tap do nothing.
        Ride item = (Ride) lstRideAutocompleteAdapter.getItem(position);
        if (item != null && listener != null) {
            listener.onSearchRideSelected(item);
        }
    }

    @Override
    public void onRideSelected(long rideId) {
        // The ride is looked up by id in the local data source, so an id not found there is
        // silently ignored.
        Ride ride = localRideDataSource.get(rideId);
        if (ride != null && listener != null) {
            listener.onSearchRideSelected(ride);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Event bus

    @Subscribe
    public void onRideFilterUpdated(OnRideSearchFilterUpdatedEvent event) {
        // The event's filter replaces the current one wholesale, including any typed title, before
        // being applied.
        viewModel.searchFilter = event.searchFilter;
        applyFilter();
    }

    // ---------------------------------------------------------------------------------------------
    // Interface

    public void applyFilter() {
        // Nothing is pushed to the adapter when the filter has no restriction, so the list keeps
        // showing whatever it last showed.
        if (viewModel.searchFilter.hasFilter(localRideThemeDataSource)) {

            GeoAddress closeToLocation = viewModel.searchFilter.closeToLocation;
            // The current-location marker is replaced in the view model by the latest fix from
            // GeoLocationManager before the adapter receives the filter.
            if (closeToLocation != null && closeToLocation.isCurrentLocation()) {
                // put the latest known current location
                viewModel.searchFilter.closeToLocation = geoLocationManager.getCurrentLocationAsGeoAddress();
            }

            // The filter is set and the dataset refreshed before filtering, so the filter run on
            // the title works with the updated settings.
            lstRideAutocompleteAdapter.setSearchFilter(viewModel.searchFilter);
            lstRideAutocompleteAdapter.notifyDataSetChanged();
            lstRideAutocompleteAdapter.getFilter().filter(viewModel.searchFilter.title);
        }
    }

    public void setViewModel(SearchRideFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
