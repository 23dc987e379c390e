/*
 * RecyclerView adapter that shows a list of GeoAddress steps, one row per address, all of view
 * type 0. updateViewHolder fills each row from its index: title or hint text, a timeline image,
 * and an action button whose role depends on whether the row is first, last or in between. Button
 * clicks and timeline touches change the shared geoAddresses list in place and then call
 * notifyStepsChanged, which redraws every row and calls listener.onDataChanged. Adding and
 * choosing steps are left to the StepsAdapterListener, and dragging starts through
 * OnStartDragListener.
 */
package fr.nornetor.views.itinerary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.injects.base.BaseApplication;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Itinerary edit search steps adapter.
 */
public class StepsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks to the owner. onAddStep comes from the last row's button, onStepClicked from a row
     * title with the address's current index, and onDataChanged from each notifyStepsChanged.
     */
    public interface StepsAdapterListener {

        void onAddStep();

        void onStepClicked(int position, GeoAddress geoAddress);

        void onDataChanged();
    }

    /**
     * Set by field injection in the constructor. The first row's button logs a click through it
     * before reversing the list.
     */
    @Inject public Analytics analytics;

    public final LayoutInflater mInflater;
    public OnStartDragListener onStartDragListener;
    public StepsAdapterListener listener;
    public final Context context;
    /**
     * The caller's list itself, since the constructor stores the reference: reverseOrder and
     * removeStep change it in place, and getSteps returns the same reference.
     */
    public List<GeoAddress> geoAddresses;

    public StepsAdapter(Context context, List<GeoAddress> geoAddresses,
                        OnStartDragListener onStartDragListener,
                        StepsAdapterListener listener) {

        this.context = context;
        this.listener = listener;
        mInflater = LayoutInflater.from(context);
        this.geoAddresses = geoAddresses;
        this.onStartDragListener = onStartDragListener;

        // Casts the application context to App, so any other Application class fails here with
        // ClassCastException, then injects this adapter's @Inject fields.
        App myApp = (App) BaseApplication.getAppContext();
        myApp.getDirectInjector().inject(this);
    }

    public List<GeoAddress> getSteps() {
        return geoAddresses;
    }

    /**
     * Redraws all rows, not a range, because the first and last roles and the last row's button
     * depend on the whole list. listener must be non-null here.
     */
    public void notifyStepsChanged() {
        super.notifyDataSetChanged();
        listener.onDataChanged();
    }

    public void removeStep(int position) {
        geoAddresses.remove(position);
        notifyStepsChanged();
    }

    @Override
    public long getItemId(final int position) {
        // Ids come from GeoAddress.hashCode, so two addresses with equal hash codes share an id.
        return geoAddresses.get(position).hashCode();
    }

    public void reverseOrder() {
        Collections.reverse(geoAddresses);
        notifyStepsChanged();
    }

    public int getPositionFromObject(GeoAddress geoAddress) {
        return getPositionFromId(geoAddress.hashCode());
    }

    /**
     * Scans the list in order, comparing each int hashCode, widened to long, with id, and returns
     * the first match. Example: with hashes [7, 9, 7], id 7 gives 0 and id 4 gives NO_POSITION.
     */
    public int getPositionFromId(final long id) {
        int position = 0;
        for (final GeoAddress address : geoAddresses) {
            if (address.hashCode() == id) {
                return position;
            } else {
                position++;
            }
        }
        return RecyclerView.NO_POSITION;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 exists, matching getItemViewType; any other value throws.
        if (viewType == 0) {
            final View view = mInflater.inflate(R.layout.view_itinerary_step_item, parent, false);
            return new StepViewHolder(view);
        } else
            throw new RuntimeException("there is no type that matches the type " +
                    viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        updateViewHolder(holder, position);
    }

    public void updateViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StepViewHolder) {

            final StepViewHolder stepViewHolder = (StepViewHolder) holder;

            final GeoAddress geoAddress = geoAddresses.get(position);
            // A valid address shows its title at full opacity. Otherwise a hint at 0.6 alpha names
            // the empty slot by row: departure, arrival or intermediate step.
            if (geoAddress.isValid()) {
                stepViewHolder.txtTitle.setText(geoAddress.getTitle(context));
                stepViewHolder.txtTitle.setAlpha(1);

            } else {
                if (position == 0) {
                    stepViewHolder.txtTitle.setText(context.getString(R.string.itinerary_search_hint_selectDeparture));
                    stepViewHolder.txtTitle.setAlpha(0.6f);

                } else if (position == geoAddresses.size() - 1) {
                    stepViewHolder.txtTitle.setText(context.getString(R.string.itinerary_search_hint_selectArrival));
                    stepViewHolder.txtTitle.setAlpha(0.6f);

                } else {
                    stepViewHolder.txtTitle.setText(context.getString(R.string.itinerary_search_hint_selectStep));
                    stepViewHolder.txtTitle.setAlpha(0.6f);
                }
            }

            stepViewHolder.txtTitle.setOnClickListener(v -> {
                // Looks the index up again at click time, because a reverse or a removal may have
                // moved this address since the row was bound.
                listener.onStepClicked(getPositionFromObject(geoAddress), geoAddress);
            });

            // The first check wins, so in a one-row list that row gets the first-row image even
            // though it is also the last.
            if (position == 0) {
                stepViewHolder.imgTimeLine.setImageResource(R.drawable.ic_roadmap_timeline_first);

            } else if (position == geoAddresses.size() - 1) {
                stepViewHolder.imgTimeLine.setImageResource(R.drawable.ic_roadmap_timeline_last);

            } else {
                stepViewHolder.imgTimeLine.setImageResource(R.drawable.ic_roadmap_timeline);
            }

            stepViewHolder.btnAction.setTag(String.valueOf(position));
            stepViewHolder.btnAction.setEnabled(true);
            if (position == 0) {
                stepViewHolder.btnAction.setImageResource(R.drawable.ic_switch);

            } else if (position == geoAddresses.size() - 1) {

                // Counts valid addresses across the whole list. Example: valid departure and
                // arrival plus one empty middle step gives 2, so the add button shows.
                int validGeoAddresses = 0;
                for (final GeoAddress address : geoAddresses) {
                    validGeoAddresses += (address.isValid() ? 1 : 0);
                }
                if (validGeoAddresses >= 2) {
                    stepViewHolder.btnAction.setImageResource(R.drawable.ic_add_empty_circle);
                } else {
                    // Below two valid addresses, the last row's button is drawn invisible and
                    // disabled, so its click handler does not fire.
                    stepViewHolder.btnAction.setImageResource(R.drawable.common_transparent);
                    stepViewHolder.btnAction.setEnabled(false);
                }

            } else {
                stepViewHolder.btnAction.setImageResource(R.drawable.ic_remove_empty_circle);
            }

            // Branches on the position captured at bind time. The switch and remove paths end in
            // notifyStepsChanged, which rebinds rows with fresh positions; onAddStep is left to
            // the listener.
            stepViewHolder.btnAction.setOnClickListener(v -> {

                // Call listener
                final String id = "position : " + v.getTag();
                if (position == 0) {
                    analytics.click("ItinerarySwitch");
                    reverseOrder();

                } else if (position == geoAddresses.size() - 1) {
                    listener.onAddStep();

                } else {
                    // Removes this row's address by its current index, not by the bound one.
                    removeStep(getPositionFromObject(geoAddress));
                }
            });

            // Returning false leaves the touch unconsumed. ACTION_DOWN hands this holder to the
            // drag listener when one is set, and ACTION_UP calls notifyStepsChanged.
            stepViewHolder.imgTimeLine.setOnTouchListener((v, event) -> {

                // Notify the touched event to start drag & drop
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    if (onStartDragListener != null) {
                        onStartDragListener.onStartDrag(stepViewHolder);
                    }
                }

                // Update data if needed
                if(MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_UP) {
                    notifyStepsChanged();
                }

                return false;
            });
        }
    }

    public static class StepViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTitle;
        public ImageView imgTimeLine;
        public ImageButton btnAction;

        public StepViewHolder(View v) {
            super(v);
            // Looks up the three row views by id in the inflated step item layout.
            txtTitle = (TextView) v.findViewById(R.id.txtTitle);
            imgTimeLine = (ImageView) v.findViewById(R.id.imgTimeLine);
            btnAction = (ImageButton) v.findViewById(R.id.btnAction);
        }
    }

    @Override
    public int getItemCount() {
        return geoAddresses.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
