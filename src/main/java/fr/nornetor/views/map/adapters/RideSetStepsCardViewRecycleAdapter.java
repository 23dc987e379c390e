/*
 * Adapts a list of Ride objects into RideSetStepCardView rows for a RecyclerView. Each row view is
 * built from the stored context, and onBindViewHolder fills it with its ride and with an order
 * number looked up in rideSet. The items list, which the base class owns, and rideSet are the only
 * state, and both can be replaced from outside.
 */
package fr.nornetor.views.map.adapters;

import android.content.Context;
import android.view.ViewGroup;

import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;
import fr.nornetor.views.rides.RideSetStepCardView;
import fr.nornetor.views.rides.RideSetStepCardView_;

import java.util.ArrayList;
import java.util.List;

public class RideSetStepsCardViewRecycleAdapter extends RecyclerViewAdapterBase<Ride, RideSetStepCardView> {

    public Context context;
    public RideSet rideSet;

    /**
     * Starts with an empty list and a fresh RideSet, so getItemCount returns 0 rather than failing
     * before any data arrives.
     */
    public RideSetStepsCardViewRecycleAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.rideSet = new RideSet();
    }

    /**
     * The list is stored as given and not copied, so later changes the caller makes to it show up
     * in the adapter.
     */
    public RideSetStepsCardViewRecycleAdapter(Context context, List<Ride> items, RideSet rideSet) {
        this.context = context;
        this.items = items;
        this.rideSet = rideSet;
    }

    /**
     * Replaces only the list reference and leaves rideSet unchanged, so any new rides must still
     * be present in the current rideSet.
     */
    public void setItems(List<Ride> items) {
        this.items = items;
    }

    @Override
    public RideSetStepCardView onCreateItemView(ViewGroup parent, int viewType) {
        return RideSetStepCardView_.build(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclableViewWrapper<RideSetStepCardView> holder, int position) {
        RideSetStepCardView rideSetStepCardView = holder.getView();
        Ride ride = items.get(position);
        // The step number comes from rideSet, not from the row position. Items and rideSet must
        // therefore describe the same set.
        rideSetStepCardView.setRide(ride, (int) rideSet.getOrderAtoB(ride.getId()));
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so an id follows the slot and not the ride: if a ride moves from
        // row 2 to row 0, its id changes from 2 to 0.
        return position;
    }
}
