/*
 * Toolbar for choosing tourism content on the map. Back posts a BackPressedEvent on the bus, and
 * the filters button opens a ride-only search fragment through a ShowFragmentEvent. Callers set
 * the title and the filter button visibility. The text and image views are bound only after
 * inflation, so setTitle and setFiltersButtonEnabled must wait until then.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.map.events.BackPressedEvent;
import fr.nornetor.views.search.SearchRideFragment;
import fr.nornetor.views.search.SearchRideFragment_;

@AndroidEntryPoint
public class MapTourismHomeSelectionView extends Hilt_MapTourismHomeSelectionView {
    public enum SelectedTourismMode {
        RIDE,
        RIDESET
    }

    // region Attributes
    protected TextView txtToolbarTitle;
    protected ImageView btnToolbarFilters;

    public SelectedTourismMode tourismMode;
    // endregion

    public MapTourismHomeSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void back() {
        bus.post(new BackPressedEvent());
    }

    public void showFilters() {
        // The search fragment is built with current-location, on-map and flyover selection turned
        // off.
        SearchRideFragment searchRideFragment = SearchRideFragment_.builder()
                .allowCurrentLocationSelection(false)
                .allowSelectionOnMap(false)
                .allowSelectionFlyover(false)
                .allowCurrentLocationSelection(false)
                .build();
        searchRideFragment.setSearchType(SearchRideFragment.SearchType.RIDE_ONLY);
        bus.post(new ShowFragmentEvent(searchRideFragment));
    }

    public void setSelectedTourismMode(SelectedTourismMode mode) {
        this.tourismMode = mode;
    }

    public void setTitle(String title) {
        txtToolbarTitle.setText(title);
    }

    public void setFiltersButtonEnabled(boolean isEnabled) {
        // Uses GONE rather than INVISIBLE, so a hidden button frees its space in the toolbar.
        btnToolbarFilters.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }
}
