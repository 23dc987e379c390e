/*
 * Shows the flyover summary's bike type items as a recycler list. One
 * MapFlyoverSummaryBikeTypeView is built per row from the stored context and handed the item at
 * that position. Items sit in the inherited items field, set by a constructor or replaced
 * wholesale by setItems.
 */
package fr.nornetor.views.map.adapters;

import android.content.Context;
import android.view.ViewGroup;

import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;
import fr.nornetor.views.map.MapFlyoverSummaryBikeTypeListView;
import fr.nornetor.views.map.MapFlyoverSummaryBikeTypeView;
import fr.nornetor.views.map.MapFlyoverSummaryBikeTypeView_;

import java.util.ArrayList;
import java.util.List;

public class MapFlyoverSummaryBikeTypeCardViewRecycleAdapter extends RecyclerViewAdapterBase<MapFlyoverSummaryBikeTypeListView.BikeTypeItem, MapFlyoverSummaryBikeTypeView> {
    public final Context context;

    public MapFlyoverSummaryBikeTypeCardViewRecycleAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public MapFlyoverSummaryBikeTypeCardViewRecycleAdapter(Context context, List<MapFlyoverSummaryBikeTypeListView.BikeTypeItem> bikeTypeItemList) {
        this.context = context;
        // Kept by reference rather than copied; it must be non-null because getItemCount reads its
        // size.
        items = bikeTypeItemList;
    }

    public void setItems(List<MapFlyoverSummaryBikeTypeListView.BikeTypeItem> bikeTypeItemList) {
        // Only swaps the list reference; no change notification is issued here.
        items = bikeTypeItemList;
    }

    @Override
    public MapFlyoverSummaryBikeTypeView onCreateItemView(ViewGroup parent, int viewType) {
        // Both parent and viewType are ignored, so every row uses the same view type.
        return MapFlyoverSummaryBikeTypeView_.build(context);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they name slots rather than particular items.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclableViewWrapper<MapFlyoverSummaryBikeTypeView> holder, int position) {
        MapFlyoverSummaryBikeTypeView cardView = holder.getView();
        MapFlyoverSummaryBikeTypeListView.BikeTypeItem bikeTypeItem = items.get(position);

        cardView.setBikeTypeItem(bikeTypeItem);
    }
}
