package fr.nornetor.views.common.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that holds one item view, so an adapter binds the view itself.
 */
public class RecyclableViewWrapper<V extends View> extends RecyclerView.ViewHolder {

    private final V view;

    public RecyclableViewWrapper(V itemView) {
        super(itemView);
        view = itemView;
    }

    public V getView() {
        return view;
    }
}
