/*
 * Shows the bike-type items in a horizontal RecyclerView and hides itself when there are none.
 * addBikeTypes replaces the item list, records the index of the selected item and re-renders.
 * display sets a new adapter over the current list and scrolls to that index. Nothing renders
 * until lstBikeTypes is bound.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.views.common.recyclerview.NoDividerRecyclerViewItemDecoration;
import fr.nornetor.views.map.adapters.MapFlyoverSummaryBikeTypeCardViewRecycleAdapter;
import fr.nornetor.views.map.utils.BikeType;

import java.util.ArrayList;
import java.util.List;

/**
 * "List bike types" view
 *
 */
@AndroidEntryPoint
public class MapFlyoverSummaryBikeTypeListView extends Hilt_MapFlyoverSummaryBikeTypeListView {

    protected RecyclerView lstBikeTypes;

    /**
     * The same list instance is kept and handed to each new adapter; addBikeTypes replaces its
     * contents.
     */
    public List<BikeTypeItem> bikeTypes = new ArrayList<>();

    /**
     * Created on the first non-empty display. Its null state also makes sure the divider
     * decoration is added only once.
     */
    public LinearLayoutManager horizontalLayoutManager;

    /**
     * Not reset when no item is selected, so it keeps its previous value.
     */
    public int positionOfSelectedItinerary;

    public MapFlyoverSummaryBikeTypeListView(Context context) {
        super(context);
    }

    public MapFlyoverSummaryBikeTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapFlyoverSummaryBikeTypeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        // Skips rendering in the layout editor preview.
        if (isInEditMode()) {
            return;
        }
        display();
    }

    public void display() {
        // The child views are not bound yet; init calls display again once they are.
        if (lstBikeTypes == null) {
            return;
        }
        if (bikeTypes != null && !bikeTypes.isEmpty()) {
            setVisibility(VISIBLE);
            lstBikeTypes.removeAllViews();

            if (horizontalLayoutManager == null) {
                lstBikeTypes.addItemDecoration(new NoDividerRecyclerViewItemDecoration(uiContext, LinearLayoutManager.HORIZONTAL));
                horizontalLayoutManager = new LinearLayoutManager(uiContext, LinearLayoutManager.HORIZONTAL, false);
                lstBikeTypes.setLayoutManager(horizontalLayoutManager);
            }

            // A new adapter is built on every render, so the list always reflects the current
            // items.
            MapFlyoverSummaryBikeTypeCardViewRecycleAdapter adapter = new MapFlyoverSummaryBikeTypeCardViewRecycleAdapter(uiContext,bikeTypes);
            lstBikeTypes.setAdapter(adapter);
            horizontalLayoutManager.scrollToPositionWithOffset(positionOfSelectedItinerary, 0);
        } else {
            setVisibility(GONE);
        }
    }

    public void addBikeTypes(ArrayList<BikeTypeItem> bikeTypesList) {
        this.bikeTypes.clear();
        this.bikeTypes.addAll(bikeTypesList);
        // If several items are selected, the last one wins: with items 0 and 2 selected, the
        // position becomes 2.
        for (int i = 0; i < bikeTypesList.size(); i++) {
            if(bikeTypesList.get(i).isSelected){
                positionOfSelectedItinerary = i;
            }
        }
        display();
    }

    /**
     * One entry in the list: a bike type and whether it matches the current request.
     */
    public static class BikeTypeItem {
        public BikeType bikeType;
        public boolean isSelected;
    }
}
