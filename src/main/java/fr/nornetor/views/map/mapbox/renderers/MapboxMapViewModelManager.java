/*
 * Contract for map renderers: init binds a renderer to a context and Mapbox map view, and
 * setListener passes it a map listener.
 */
package fr.nornetor.views.map.mapbox.renderers;

import android.content.Context;

import androidx.annotation.NonNull;

import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.mapbox.MapboxMapView;

public interface MapboxMapViewModelManager<T> {
    void init(@NonNull Context context, @NonNull MapboxMapView mapboxMapView);

    void setListener(NornetorMapView.Listener listener);
}
