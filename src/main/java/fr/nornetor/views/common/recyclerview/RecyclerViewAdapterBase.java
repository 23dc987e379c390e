package fr.nornetor.views.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list of items, each shown by one view that subclasses create in
 * {@link #onCreateItemView} and bind in onBindViewHolder.
 */
public abstract class RecyclerViewAdapterBase<T, V extends View> extends RecyclerView.Adapter<RecyclableViewWrapper<V>> {

    protected List<T> items;

    @Override
    public final RecyclableViewWrapper<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclableViewWrapper<>(onCreateItemView(parent, viewType));
    }

    protected abstract V onCreateItemView(ViewGroup parent, int viewType);
}
