/*
 * Lists points of interest as cards in a recycler list. Each card is built from the stored context
 * and given its POI together with a number counted from 1. Items sit in the inherited items field,
 * set by a constructor or replaced by setItems.
 */
package fr.nornetor.views.map.adapters;

import android.content.Context;
import android.view.ViewGroup;

import fr.nornetor.core.pois.Poi;
import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;
import fr.nornetor.views.pois.PoiCardView;
import fr.nornetor.views.pois.PoiCardView_;

import java.util.ArrayList;
import java.util.List;

public class PoiCardViewRecycleAdapter extends RecyclerViewAdapterBase<Poi, PoiCardView> {
    public final Context context;

    public PoiCardViewRecycleAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public PoiCardViewRecycleAdapter(Context context, List<Poi> poiList) {
        this.context = context;
        // Kept by reference rather than copied; it must be non-null for getItemCount.
        items = poiList;
    }

    public void setItems(List<Poi> poiList) {
        // Only swaps the list reference; no change notification is issued here.
        items = poiList;
    }

    @Override
    public PoiCardView onCreateItemView(ViewGroup parent, int viewType) {
        return PoiCardView_.build(context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclableViewWrapper<PoiCardView> holder, int position) {
        PoiCardView cardView = holder.getView();
        Poi poi = items.get(position);
        // The card number is position + 1, so the first card shows 1 and the fifth shows 5.
        cardView.setPoi(poi, position + 1);
    }
}
