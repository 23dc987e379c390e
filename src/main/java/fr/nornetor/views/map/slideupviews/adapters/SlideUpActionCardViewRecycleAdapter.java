/*
 * Feeds a list of SlideUpAction models to a RecyclerView. Each row view is built through
 * SlideUpActionView_.build with the stored context, and on bind it receives the action at that
 * row's position. The list lives in the inherited items field, which either constructor or
 * setItems replaces. Counting and binding both read items directly, so it must never be null.
 */
package fr.nornetor.views.map.slideupviews.adapters;

import android.content.Context;
import android.view.ViewGroup;

import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;
import fr.nornetor.views.map.slideupviews.SlideUpActionView;
import fr.nornetor.views.map.slideupviews.SlideUpActionView_;
import fr.nornetor.views.map.slideupviews.models.SlideUpAction;

import java.util.ArrayList;
import java.util.List;

public class SlideUpActionCardViewRecycleAdapter extends RecyclerViewAdapterBase<SlideUpAction, SlideUpActionView> {

    public Context context;

    public SlideUpActionCardViewRecycleAdapter(Context context) {
        this.context = context;
        // Starts with an empty list, so getItemCount returns 0 rather than failing when no actions
        // have been supplied yet.
        items = new ArrayList<>();
    }

    public SlideUpActionCardViewRecycleAdapter(Context context, List<SlideUpAction> actions) {
        this.context = context;
        items = actions;
    }

    public void setItems(List<SlideUpAction> items) {
        // Replaces the list reference without any change notification in this method, so the
        // caller has to refresh the adapter for the new rows to appear.
        this.items = items;
    }

    @Override
    public SlideUpActionView onCreateItemView(ViewGroup parent, int viewType) {
        return SlideUpActionView_.build(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclableViewWrapper<SlideUpActionView> viewHolder, int position) {
        SlideUpActionView itemView = viewHolder.getView();
        itemView.setAction(items.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an item's id changes whenever items before it are
        // inserted or removed.
        return position;
    }
}
