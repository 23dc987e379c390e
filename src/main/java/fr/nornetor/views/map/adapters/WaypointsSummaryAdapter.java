/*
 * Shows a trip's waypoints as numbered rows followed by one extra row for adding a step, so the
 * row count is always the waypoint count plus one. Rows are matched to waypoints by hashCode
 * rather than by a stored index: getItemId, getPositionFromObject and the row click handlers each
 * find a waypoint's current position by scanning the list. addWaypoint, removeStep and updateStep
 * edit the shared list, notify the recycler view, then call the listener's onDataChanged. A drag
 * starts from a row's handle through the OnStartDragListener, and onItemMove reorders the list and
 * relabels the two rows involved.
 */
package fr.nornetor.views.map.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.nornetor.R;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.views.itinerary.adapters.OnStartDragListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class WaypointsSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final OnStartDragListener onStartDragListener;
    public final Context context;
    public final LayoutInflater mInflater;
    public final StepsAdapterListener listener;
    /**
     * Raw list of Waypoint objects, kept as passed in and edited in place, so the caller's list
     * sees every change; each read casts to Waypoint.
     */
    public List waypoints;

    public WaypointsSummaryAdapter(Context context, List<Waypoint> waypoints, OnStartDragListener onStartDragListener, StepsAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        mInflater = LayoutInflater.from(context);
        this.waypoints = waypoints;
        this.onStartDragListener = onStartDragListener;
    }

    /**
     * Swaps in a new list and redraws every row, including the add row.
     */
    public void setWaypoints(ArrayList items) {
        waypoints = items;
        notifyDataSetChanged();
    }

    public List<Waypoint> getWaypoints() {
        return waypoints;
    }

    /**
     * The new waypoint goes at the end of the list, which is the row just above the add row. The
     * add row then moves down one and is refreshed so its number updates: with two waypoints, the
     * new one becomes row 2 and the add row becomes row 3, shown as 4.
     */
    public void addWaypoint(Waypoint waypoint) {
        waypoints.add(waypoint);
        notifyItemInserted(waypoints.size() - 1);
        //notify listener for ui update if needed
        notifyStepsChanged();
        notifyItemChanged(getItemCount() - 1);
    }

    public void notifyStepsChanged() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    /**
     * Ignores positions outside the list, including the -1 that getPositionFromObject returns for
     * a waypoint that is no longer present.
     */
    public void removeStep(int position) {
        if ((position < waypoints.size()) && (position >= 0)) {
            waypoints.remove(position);
            notifyItemRemoved(position);
            notifyStepsChanged();
        }
    }

    /**
     * Replaces the waypoint at position and passes the new one as the change payload.
     */
    public void updateStep(int position, Waypoint newWaypoint) {
        if ((position < waypoints.size()) && (position >= 0)) {
            waypoints.remove(position);
            waypoints.add(position, newWaypoint);
            notifyItemChanged(position, newWaypoint);
            notifyStepsChanged();
        }
    }

    /**
     * The row id is the waypoint's hashCode, so two waypoints with equal hash codes get equal ids.
     */
    @Override
    public long getItemId(int position) {
        Waypoint waypoint = (Waypoint)waypoints.get(position);
        return waypoint.hashCode();
    }

    public int getPositionFromObject(Waypoint waypoint) {
        return getPositionFromId(waypoint.hashCode());
    }

    /**
     * Linear scan that compares each waypoint's hashCode, widened to long, with id, and returns
     * the index of the first match or -1. For hash codes [11, 42, 7], id 42 gives 1.
     */
    public int getPositionFromId(long id) {
        int cntr = 0;
        for (Iterator it = waypoints.iterator(); it.hasNext();) {
            Waypoint waypoint = (Waypoint) it.next();
            if (waypoint.hashCode() == id) {
                return cntr;
            }
            cntr++;
        }
        return -1;
    }

    /**
     * Every row, the add row included, uses view type 0, the only type onCreateViewHolder accepts.
     */
    @Override
    public int getItemViewType(final int position) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != 0) {
            throw new RuntimeException("there is no type that matches the type " + viewType
                    + " + make sure your using types correctly");
        }
        View view = mInflater.inflate(R.layout.view_itinerary_waypoints_summary_item, parent, false);
        return new StepViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int listPosition) {
        updateViewHolder(holder, listPosition);
    }

    /**
     * Binds a row without going through the adapter's notify calls, so onItemMove can also use it
     * to relabel rows during a drag. Positions above the last row show a waypoint, and the last
     * row shows the add entry.
     */
    public void updateViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int listPosition) {
        if (holder instanceof StepViewHolder) {
            final StepViewHolder viewHolder = (StepViewHolder) holder;

            // Step numbers are one-based for both kinds of row.
            viewHolder.txtStepCount.setText(listPosition + 1 + "");

            if (listPosition < getItemCount() - 1) {
                Waypoint currentWaypoint = (Waypoint) waypoints.get(listPosition);

                viewHolder.txtTitle.setText(currentWaypoint.getTitle());
                viewHolder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.primary_very_dark_gray));
                viewHolder.txtStepCount.setTextColor(ContextCompat.getColor(context, R.color.primary_very_dark_gray));

                // Looks up the waypoint's position at click time rather than using the bound
                // listPosition, because the list may have been reordered or shortened after
                // binding.
                viewHolder.txtTitle.setOnClickListener(v -> {
                    // Notify listener that step is clicked
                    if (listener != null) {
                        listener.onStepClicked(getPositionFromObject(currentWaypoint), currentWaypoint);
                    }
                });

                // Removal is offered only when there are more than two waypoints, so this button
                // never takes the list below two.
                if (waypoints.size() > 2) {
                    viewHolder.btnAction.setVisibility(View.VISIBLE);
                    viewHolder.btnAction.setTag(String.valueOf(listPosition));
                    viewHolder.btnAction.setImageResource(R.drawable.ic_close);

                    // Removes by the waypoint's current position; a waypoint that is not found
                    // yields -1, which removeStep ignores.
                    viewHolder.btnAction.setOnClickListener(v -> removeStep(getPositionFromObject(currentWaypoint)));
                } else {
                    viewHolder.btnAction.setVisibility(View.INVISIBLE);
                }

                viewHolder.imgDrag.setVisibility(View.VISIBLE);
                viewHolder.imgDrag.setImageResource(R.drawable.ic_drag);
                viewHolder.imgDrag.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returns true only for the down event that starts the drag; other actions
                        // are left unhandled.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // Start a drag whenever the handle view it touched
                            if (onStartDragListener != null) {
                                onStartDragListener.onStartDrag(viewHolder);
                            }
                            return true;
                        }
                        return false;
                    }
                });
            }
            else if (listPosition == getItemCount() - 1) {
                final View.OnClickListener onClickListener = v -> {
                    if (listener != null) {
                        listener.onAddStep();
                    }
                };

                // The add row has no handle and cannot be dragged, nor a close button; a recycled
                // waypoint row may still show both.
                viewHolder.imgDrag.setVisibility(View.GONE);
                viewHolder.btnAction.setVisibility(View.INVISIBLE);

                viewHolder.txtTitle.setText(R.string.itinerary_hint_addStep);
                viewHolder.txtTitle.setOnClickListener(onClickListener);
                viewHolder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.primary_main_blue));
                viewHolder.txtStepCount.setTextColor(ContextCompat.getColor(context, R.color.primary_main_blue));
            }
        }
    }

    @Override
    public int getItemCount() {
        return waypoints.size() + 1;
    }

    /**
     * Moves only between waypoint rows: if either end is the add row, nothing changes, yet true is
     * still returned. The element is shifted one adjacent swap at a time, so moving 0 to 2 in [A,
     * B, C] swaps 0 with 1, then 1 with 2, giving [B, C, A].
     */
    public boolean onItemMove(@NonNull RecyclerView.ViewHolder fromViewHolder, @NonNull RecyclerView.ViewHolder toViewHolder) {
        int fromPosition = fromViewHolder.getAdapterPosition();
        int toPosition = toViewHolder.getAdapterPosition();

        if ((fromPosition < getItemCount() - 1) && (toPosition < getItemCount() - 1)) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(waypoints, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(waypoints, i, i - 1);
                }
            }

            // update positions without notifyItemChanged callback
            updateViewHolder(fromViewHolder, toPosition);
            updateViewHolder(toViewHolder, fromPosition);

            notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    /**
     * Callbacks to the owner; every call in this adapter checks the listener for null first, so it
     * may be omitted.
     */
    public interface StepsAdapterListener {
        void onStepClicked(int index, Waypoint waypoint);
        void onAddStep();
        void onDataChanged();
    }

    public static class StepViewHolder extends RecyclerView.ViewHolder  {

        public TextView txtTitle;
        public ImageView imgDrag;
        public ImageButton btnAction;
        public TextView txtStepCount;

        /**
         * Looks up the four child views once, so later bindings reuse them.
         */
        public StepViewHolder(View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            imgDrag = itemView.findViewById(R.id.imgDrag);
            btnAction = itemView.findViewById(R.id.btnAction);
            txtStepCount = itemView.findViewById(R.id.txtStepCount);
        }
    }
}
