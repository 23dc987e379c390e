/*
 * Shows saved-itinerary weather alerts as cards in a RecyclerView and passes card deletions
 * outward. Each card built in onCreateItemView gets the adapter itself as its delete listener. A
 * delete removes the alert from the adapter's list, redraws the whole list, and then forwards the
 * same alert to the optional outer listener. setItems replaces the list, and getItemId returns the
 * position, so ids shift after a removal.
 */
package fr.nornetor.views.itinerary.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.nornetor.core.itinerary.SavedItineraryWeatherAlert;
import fr.nornetor.core.weather.WeatherAlertListener;
import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertCardView;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertCardView_;

import java.util.ArrayList;
import java.util.List;

public class ItineraryWeatherAlertAdapter extends RecyclerViewAdapterBase<SavedItineraryWeatherAlert, SavedItineraryWeatherAlertCardView> implements WeatherAlertListener {

    @NonNull
    public final Context context;
    @Nullable
    public final WeatherAlertListener listener;

    public ItineraryWeatherAlertAdapter(@NonNull Context context, @Nullable WeatherAlertListener listener) {
        this.context = context;
        this.listener = listener;

        // Starts empty so getItemCount and onBindViewHolder work before setItems is ever called.
        this.items = new ArrayList<>();
    }

    public void setItems(List<SavedItineraryWeatherAlert> items) {
        // The caller's list is kept as is, so later deletions remove from that same list; a null
        // or unmodifiable list would make getItemCount or remove throw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public SavedItineraryWeatherAlertCardView onCreateItemView(ViewGroup parent, int viewType) {
        SavedItineraryWeatherAlertCardView view = SavedItineraryWeatherAlertCardView_.build(context);
        // The adapter takes the card's delete callback so it can update its own list before the
        // outer listener hears of it.
        view.setWeatherAlertListener(this);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return view;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onWeatherAlertDeleted(SavedItineraryWeatherAlert alert) {
        // remove matches by equals and drops only the first match; with no match the list stays as
        // it was, but the refresh and the forwarding still run.
        this.items.remove(alert);
        this.notifyDataSetChanged();
        if (this.listener != null) {
            this.listener.onWeatherAlertDeleted(alert);
        }
    }

    @Override
    public void onBindViewHolder(RecyclableViewWrapper<SavedItineraryWeatherAlertCardView> holder, int position) {
        SavedItineraryWeatherAlert alert = items.get(position);
        holder.getView().setWeatherAlert(alert);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
