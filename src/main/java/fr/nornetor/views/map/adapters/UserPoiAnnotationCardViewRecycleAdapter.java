/*
 * Feeds user POI annotations into a recycler view through the shared adapter base, which holds the
 * item list. Each row is a generated card view built from the stored context. Binding hands a card
 * its annotation together with a one-based number.
 */
package fr.nornetor.views.map.adapters;

import android.content.Context;
import android.view.ViewGroup;

import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;
import fr.nornetor.views.usertrips.UserPoiAnnotationCardView;
import fr.nornetor.views.usertrips.UserPoiAnnotationCardView_;

import java.util.ArrayList;
import java.util.List;

public class UserPoiAnnotationCardViewRecycleAdapter extends RecyclerViewAdapterBase<UserPoiAnnotation, UserPoiAnnotationCardView> {
    public final Context context;

    public UserPoiAnnotationCardViewRecycleAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public UserPoiAnnotationCardViewRecycleAdapter(Context context, List<UserPoiAnnotation> models) {
        this.context = context;
        this.items = models;
    }

    /**
     * Swaps the list reference only; rows are not redrawn until a notify call.
     */
    public void setItems(List<UserPoiAnnotation> items) {
        this.items = items;
    }

    @Override
    public UserPoiAnnotationCardView onCreateItemView(ViewGroup parent, int viewType) {
        return UserPoiAnnotationCardView_.build(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclableViewWrapper<UserPoiAnnotationCardView> holder, int position) {
        UserPoiAnnotationCardView view = holder.getView();
        // Position 0 is shown as number 1.
        view.setUserPoiAnnotation(items.get(position), position + 1);
    }
}
