/*
 * Recycler adapter that lists photos as cards. Each new row is a PhotoCardView_ built from the
 * stored context, and binding hands the row the Photo at its position.
 */
package fr.nornetor.views.common.adapters;

import android.content.Context;
import android.view.ViewGroup;

import fr.nornetor.core.common.Photo;
import fr.nornetor.views.common.PhotoCardView;
import fr.nornetor.views.common.PhotoCardView_;
import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;

import java.util.ArrayList;
import java.util.List;

public class PhotoCardViewRecycleAdapter extends RecyclerViewAdapterBase<Photo, PhotoCardView>
{
    public final Context context;

    public PhotoCardViewRecycleAdapter(Context context)
    {
        this.context    = context;
        // Starts with an empty list, so getItemCount returns 0 rather than failing before setItems
        // is called.
        this.items      = new ArrayList<>();
    }

    public PhotoCardViewRecycleAdapter(Context context, List<Photo> items)
    {
        this.context    = context;
        // The given list is kept by reference, so later changes to it are seen by the adapter.
        this.items      = items;
    }

    public void setItems(List<Photo> items)
    {
        // Replaces the list reference only; no change notification is sent from here.
        this.items = items;
    }

    @Override
    public PhotoCardView onCreateItemView(ViewGroup parent, int viewType)
    {
        return PhotoCardView_.build(context);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclableViewWrapper<PhotoCardView> wrapper, int position)
    {
        // setPhoto ignores null, so a null entry leaves a recycled card showing its previous
        // photo.
        wrapper.getView().setPhoto(items.get(position));
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so an id follows the slot, not the photo, when the list order
        // changes.
        return position;
    }
}
