/*
 * Callback through which a holder asks for a drag to begin.
 */
package fr.nornetor.views.itinerary.adapters;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
