/*
 * Shows ride steps as cards in a recycler list. Each card is built from the stored context and
 * given its step together with a number counted from 1. Items sit in the inherited items field,
 * set by a constructor or replaced by setItems.
 */
package fr.nornetor.views.map.adapters;

import android.content.Context;
import android.view.ViewGroup;

import fr.nornetor.core.rides.RideStep;
import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;
import fr.nornetor.views.rides.RideStepCardView;
import fr.nornetor.views.rides.RideStepCardView_;

import java.util.ArrayList;
import java.util.List;

public class RideStepCardViewRecycleAdapter extends RecyclerViewAdapterBase<RideStep, RideStepCardView> {
    public final Context context;

    public RideStepCardViewRecycleAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public RideStepCardViewRecycleAdapter(Context context, List<RideStep> rideStepList) {
        this.context = context;
        // Kept by reference rather than copied; it must be non-null because getItemCount reads its
        // size.
        items = rideStepList;
    }

    public void setItems(List<RideStep> rideStepList) {
        // Only swaps the list reference; no change notification is issued here.
        items = rideStepList;
    }

    @Override
    public RideStepCardView onCreateItemView(ViewGroup parent, int viewType) {
        return RideStepCardView_.build(context);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they name slots rather than particular steps.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclableViewWrapper<RideStepCardView> holder, int position) {
        RideStepCardView cardView = holder.getView();
        RideStep rideStep = items.get(position);
        // The step number is position + 1, so the first card shows 1 and the third shows 3.
        cardView.setRideStep(rideStep, position + 1);
    }
}
