/*
 * Shows the rides of a ride set as step cards in a recycler list. Each card is labelled with the
 * ride's order from A to B, read from the ride set by ride id rather than taken from the list
 * position. Items sit in the inherited items field, and the ride set is fixed at construction.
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

public class RideSetStepCardViewRecycleAdapter extends RecyclerViewAdapterBase<Ride, RideSetStepCardView> {
    public final Context context;
    /**
     * With the context-only constructor, this is a newly created RideSet to which the adapter adds
     * no rides.
     */
    public final RideSet rideSet;

    public RideSetStepCardViewRecycleAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        this.rideSet = new RideSet();
    }

    public RideSetStepCardViewRecycleAdapter(Context context, List<Ride> rideList, RideSet rideSet) {
        this.context = context;
        // Both the list and the ride set are kept by reference; the list must be non-null for
        // getItemCount.
        items = rideList;
        this.rideSet = rideSet;
    }

    public void setItems(List<Ride> rideList) {
        // Only swaps the list; the ride set used for ordering stays the same.
        items = rideList;
    }

    @Override
    public RideSetStepCardView onCreateItemView(ViewGroup parent, int viewType) {
        return RideSetStepCardView_.build(context);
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
    public void onBindViewHolder(RecyclableViewWrapper<RideSetStepCardView> holder, int position) {
        RideSetStepCardView cardView = holder.getView();
        Ride ride = items.get(position);
        // The order follows the ride set's A-to-B sequence even if the list is arranged
        // differently; the cast narrows getOrderAtoB's result to int.
        cardView.setRide(ride, (int) this.rideSet.getOrderAtoB(ride.getId()));
    }
}
