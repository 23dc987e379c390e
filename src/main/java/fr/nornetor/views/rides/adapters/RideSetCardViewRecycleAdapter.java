/*
 * Supplies a RecyclerView with one RideSetCardView per RideSet in the inherited items list.
 * onCreateItemView builds each card full width with content height, and onBindViewHolder passes
 * the RideSet at that position to the card. The list comes from a constructor or is swapped later
 * through setItems.
 */
package fr.nornetor.views.rides.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.nornetor.core.rides.RideSet;
import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;
import fr.nornetor.views.rides.RideSetCardView;
import fr.nornetor.views.rides.RideSetCardView_;

import java.util.ArrayList;
import java.util.List;

public class RideSetCardViewRecycleAdapter extends RecyclerViewAdapterBase<RideSet, RideSetCardView> {

    /**
     * Context used by onCreateItemView to build every card.
     */
    public final Context context;

    public RideSetCardViewRecycleAdapter(Context context) {
        super();
        this.context = context;
        // Starts from an empty list so getItemCount returns 0 rather than reading a null list.
        this.items = new ArrayList<>();
    }

    public RideSetCardViewRecycleAdapter(Context context, List<RideSet> items) {
        super();
        this.context = context;
        // Keeps the caller's list reference as is, so later changes to that list show up on the
        // next bind.
        this.items = items;
    }

    public void setItems(List<RideSet> items) {
        // Only the reference changes; getItemCount and onBindViewHolder read the new list from
        // then on.
        this.items = items;
    }

    @Override
    public RideSetCardView onCreateItemView(ViewGroup parent, int viewType) {
        RideSetCardView initRidesetItemView;
        initRidesetItemView = RideSetCardView_.build(context);
        initRidesetItemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return initRidesetItemView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclableViewWrapper<RideSetCardView> rideSetWrapper, int position) {
        RideSet lastRide = items.get(position);
        RideSetCardView rideSetView = rideSetWrapper.getView();
        rideSetView.setRideSet(lastRide);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so an item that moves to another position gets another id.
        return position;
    }
}
