// Stand-in for MapLibre's annotation plugin CircleManager (map renderer, its native part cannot load
// here): the Circles of one "circle" layer.
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

public class CircleManager extends AnnotationManager<Circle, CircleOptions, OnAnnotationDragListener<Circle>, OnAnnotationClickListener<Circle>> {

    @UiThread
    public CircleManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style) {
        this(mapView, mapboxMap, style, null);
    }

    @UiThread
    public CircleManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style, @Nullable String belowLayerId) {
        super(mapView, mapboxMap, style, belowLayerId, "circle");
    }
}
