/*
 * Feeds a list of SlideUpLabel models to a RecyclerView. Each row view is built through
 * SlideUpLabelView_.build with the stored context, and on bind it receives the label at that row's
 * position. The list lives in the inherited items field, which either constructor or setItems
 * replaces. Counting and binding both read items directly, so it must never be null.
 */
package fr.nornetor.views.map.slideupviews.adapters;

import android.content.Context;
import android.view.ViewGroup;

import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;
import fr.nornetor.views.map.slideupviews.SlideUpLabelView;
import fr.nornetor.views.map.slideupviews.SlideUpLabelView_;
import fr.nornetor.views.map.slideupviews.models.SlideUpLabel;

import java.util.ArrayList;
import java.util.List;

public class SlideUpLabelCardViewRecycleAdapter extends RecyclerViewAdapterBase<SlideUpLabel, SlideUpLabelView> {

    public Context context;

    public SlideUpLabelCardViewRecycleAdapter(Context context) {
        this.context = context;
        // Starts with an empty list, so getItemCount returns 0 rather than failing when no labels
        // have been supplied yet.
        items = new ArrayList<>();
    }

    public SlideUpLabelCardViewRecycleAdapter(Context context, List<SlideUpLabel> labels) {
        this.context = context;
        items = labels;
    }

    public void setItems(List<SlideUpLabel> items) {
        // Replaces the list reference without any change notification in this method, so the
        // caller has to refresh the adapter for the new rows to appear.
        this.items = items;
    }

    @Override
    public SlideUpLabelView onCreateItemView(ViewGroup parent, int viewType) {
        return SlideUpLabelView_.build(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclableViewWrapper<SlideUpLabelView> viewHolder, int position) {
        SlideUpLabelView itemView = viewHolder.getView();
        itemView.setLabel(items.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an item's id changes whenever items before it are
        // inserted or removed.
        return position;
    }
}
