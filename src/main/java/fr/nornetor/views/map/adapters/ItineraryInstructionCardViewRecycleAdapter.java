/*
 * Binds a list of itinerary instructions to card views in a recycler list. Each card is built from
 * the stored context and receives both its own instruction and the one before it, so it can render
 * the step relative to the previous one. The list lives in the inherited items field and is set by
 * a constructor or replaced by setItems.
 */
package fr.nornetor.views.map.adapters;

import android.content.Context;
import android.view.ViewGroup;

import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;
import fr.nornetor.views.itinerary.ItineraryInstructionCardView;
import fr.nornetor.views.itinerary.ItineraryInstructionCardView_;

import java.util.ArrayList;
import java.util.List;

public class ItineraryInstructionCardViewRecycleAdapter extends RecyclerViewAdapterBase<ItineraryInstruction, ItineraryInstructionCardView> {
    public final Context context;

    public ItineraryInstructionCardViewRecycleAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public ItineraryInstructionCardViewRecycleAdapter(Context context, List<ItineraryInstruction> poiList) {
        this.context = context;
        // The caller's list is kept by reference rather than copied, so it must be non-null for
        // getItemCount to work.
        items = poiList;
    }

    public void setItems(List<ItineraryInstruction> itineraryInstructionList) {
        // Only swaps the list reference; this method issues no change notification itself.
        items = itineraryInstructionList;
    }

    @Override
    public ItineraryInstructionCardView onCreateItemView(ViewGroup parent, int viewType) {
        return ItineraryInstructionCardView_.build(context);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they name list slots rather than particular instructions.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclableViewWrapper<ItineraryInstructionCardView> holder, int position) {
        ItineraryInstructionCardView cardView = holder.getView();
        ItineraryInstruction instruction = items.get(position);
        // The first card gets null as its previous instruction; the card at position 3 receives
        // items 2 and 3.
        ItineraryInstruction previousInstruction = position > 0 ? items.get(position - 1) : null;
        cardView.setInstruction(previousInstruction, instruction);
    }
}
