/*
 * Shows the rides of a ride set as preview views in a recycler list. Each view gets the ride's
 * A-to-B order from the ride set and a flag telling whether its position is the selected one. The
 * selection is a plain position stored in selectedItemNumber, and items sit in the inherited items
 * field.
 */
package fr.nornetor.views.map.adapters;

import android.content.Context;
import android.view.ViewGroup;

import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;
import fr.nornetor.views.rides.RideSetStepPreviewView;
import fr.nornetor.views.rides.RideSetStepPreviewView_;

import java.util.ArrayList;
import java.util.List;

public class RideSetStepsPreviewViewRecycleAdapter extends RecyclerViewAdapterBase<Ride, RideSetStepPreviewView> {
    public final Context context;
    /**
     * With the context-only constructor, this is a newly created RideSet to which the adapter adds
     * no rides.
     */
    public final RideSet rideSet;
    /**
     * Position of the highlighted row; it defaults to 0, so the first row is highlighted until it
     * is changed.
     */
    public int selectedItemNumber = 0;

    public RideSetStepsPreviewViewRecycleAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        this.rideSet = new RideSet();
    }

    public RideSetStepsPreviewViewRecycleAdapter(Context context, List<Ride> rideList, RideSet rideSet) {
        this.context = context;
        items = rideList;
        this.rideSet = rideSet;
    }

    public void setItems(List<Ride> rideList) {
        // Only swaps the list; the selection keeps its position value even if the new list is
        // shorter.
        items = rideList;
    }

    @Override
    public RideSetStepPreviewView onCreateItemView(ViewGroup parent, int viewType) {
        return RideSetStepPreviewView_.build(context);
    }

    public void setSelectedItemNumber(int selectedItemNumber) {
        // Only stores the value; rows already bound keep their old highlight until they are bound
        // again.
        this.selectedItemNumber = selectedItemNumber;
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
    public void onBindViewHolder(RecyclableViewWrapper<RideSetStepPreviewView> holder, int position) {
        RideSetStepPreviewView cardView = holder.getView();
        Ride ride = items.get(position);
        // The last argument is true for exactly one position; with a selection of 2, only the row
        // at position 2 gets true, and the order number still comes from the ride set by id.
        cardView.setRide(ride, (int) this.rideSet.getOrderAtoB(ride.getId()), selectedItemNumber == position);
    }
}
