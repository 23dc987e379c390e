package fr.nornetor.views.itinerary.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import fr.nornetor.views.map.adapters.WaypointsSummaryAdapter;

/**
 * Lets the waypoint rows be dragged up and down. A drag starts from the row's handle (the adapter
 * asks the owner through OnStartDragListener), never from a long press, and rows cannot be swiped.
 */
public class EditItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final WaypointsSummaryAdapter adapter;

    public EditItemTouchHelperCallback(WaypointsSummaryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return adapter.onItemMove(viewHolder, target);
    }

    /**
     * A dragged row has been released, so the owner is told the waypoints may be in a new order.
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        adapter.notifyStepsChanged();
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
