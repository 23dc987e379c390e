/*
 * Shows rides as full-width cards in a recycler list. Each card is built from the stored context
 * and bound to the ride at its position, always with the same false flag. Items sit in the
 * inherited items field, set by a constructor or replaced by setItems.
 */
package fr.nornetor.views.map.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.nornetor.core.rides.Ride;
import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;
import fr.nornetor.views.rides.RideCardView;
import fr.nornetor.views.rides.RideCardView_;

import java.util.ArrayList;
import java.util.List;

public class RideCardViewRecycleAdapter extends RecyclerViewAdapterBase<Ride, RideCardView> {
    public final Context context;

    public RideCardViewRecycleAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public RideCardViewRecycleAdapter(Context context, List<Ride> rideList) {
        this.context = context;
        // Kept by reference rather than copied; it must be non-null because getItemCount reads its
        // size.
        items = rideList;
    }

    public void setItems(List<Ride> rideList) {
        // Only swaps the list reference; no change notification is issued here.
        items = rideList;
    }

    @Override
    public RideCardView onCreateItemView(ViewGroup parent, int viewType) {
        final RideCardView view = RideCardView_.build(context);

        // The card is built without a parent, so its layout params are set here to match the
        // list's width and wrap its content height.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return view;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they name slots rather than particular rides.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclableViewWrapper<RideCardView> holder, int position) {
        RideCardView cardView = holder.getView();
        Ride ride = items.get(position);
        cardView.setRide(ride, false);
    }
}
