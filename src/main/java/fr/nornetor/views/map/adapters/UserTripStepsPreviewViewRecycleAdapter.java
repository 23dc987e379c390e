/*
 * Feeds trip steps into a recycler view through the shared adapter base, building a generated
 * preview view for each row. Each bound row receives its one-based number, the total step count
 * and whether its position matches selectedItemNumber.
 */
package fr.nornetor.views.map.adapters;

import android.content.Context;
import android.view.ViewGroup;

import fr.nornetor.core.usertrips.UserTripStep;
import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;
import fr.nornetor.views.usertrips.UserTripStepPreviewView;
import fr.nornetor.views.usertrips.UserTripStepPreviewView_;

import java.util.ArrayList;
import java.util.List;

public class UserTripStepsPreviewViewRecycleAdapter extends RecyclerViewAdapterBase<UserTripStep, UserTripStepPreviewView> {

    public final Context context;
    /**
     * Zero-based position of the highlighted row; it starts at the first row.
     */
    public int selectedItemNumber = 0;

    public UserTripStepsPreviewViewRecycleAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public UserTripStepsPreviewViewRecycleAdapter(Context context, List<UserTripStep> models) {
        this.context = context;
        this.items = models;
    }

    /**
     * Does not rebind rows, so the highlight moves only once rows are bound again.
     */
    public void setSelectedItemNumber(int number) {
        selectedItemNumber = number;
    }

    public void setItems(List<UserTripStep> items) {
        this.items = items;
    }

    @Override
    public UserTripStepPreviewView onCreateItemView(ViewGroup parent, int viewType) {
        return UserTripStepPreviewView_.build(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclableViewWrapper<UserTripStepPreviewView> holder, final int position) {
        UserTripStepPreviewView view = holder.getView();
        // With 4 steps and selectedItemNumber 2, position 2 is shown as number 3 of 4 and is the
        // only selected row.
        view.setUserTripStep(items.get(position), position + 1, items.size(), selectedItemNumber == position);
    }
}
