/*
 * Shows the itinerary summary's profile items as a recycler list. One
 * MapItinerarySummaryProfileView is built per row from the stored context and given the item at
 * that position. Items sit in the inherited items field, set by a constructor or replaced
 * wholesale by setItems.
 */
package fr.nornetor.views.map.adapters;

import android.content.Context;
import android.view.ViewGroup;

import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;
import fr.nornetor.views.map.MapItinerarySummaryProfileListView;
import fr.nornetor.views.map.MapItinerarySummaryProfileView;
import fr.nornetor.views.map.MapItinerarySummaryProfileView_;

import java.util.ArrayList;
import java.util.List;

public class MapItinerarySummaryProfileCardViewRecycleAdapter extends RecyclerViewAdapterBase<MapItinerarySummaryProfileListView.ProfileItem, MapItinerarySummaryProfileView> {
    public final Context context;

    public MapItinerarySummaryProfileCardViewRecycleAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public MapItinerarySummaryProfileCardViewRecycleAdapter(Context context, List<MapItinerarySummaryProfileListView.ProfileItem> profileItemList) {
        this.context = context;
        // Kept by reference rather than copied; it must be non-null because getItemCount reads its
        // size.
        items = profileItemList;
    }

    public void setItems(List<MapItinerarySummaryProfileListView.ProfileItem> profileItemList) {
        // Only swaps the list reference; no change notification is issued here.
        items = profileItemList;
    }

    @Override
    public MapItinerarySummaryProfileView onCreateItemView(ViewGroup parent, int viewType) {
        // Both parent and viewType are ignored, so every row uses the same view type.
        return MapItinerarySummaryProfileView_.build(context);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they name slots rather than particular profiles.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclableViewWrapper<MapItinerarySummaryProfileView> holder, int position) {
        MapItinerarySummaryProfileView cardView = holder.getView();
        MapItinerarySummaryProfileListView.ProfileItem profileItem = items.get(position);
        cardView.setProfile(profileItem);
    }
}
