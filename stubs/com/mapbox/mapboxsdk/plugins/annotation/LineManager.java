// Stand-in for MapLibre's annotation plugin LineManager (map renderer, its native part cannot load
// here): the Lines of one "line" layer.
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;

public class LineManager extends AnnotationManager<Line, LineOptions, OnAnnotationDragListener<Line>, OnLineClickListener> {

    @UiThread
    public LineManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style) {
        this(mapView, mapboxMap, style, null);
    }

    @UiThread
    public LineManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style, @Nullable String belowLayerId) {
        super(mapView, mapboxMap, style, belowLayerId, "line");
    }

    public void setLineCap(String value) {
        layer.setProperties(PropertyFactory.lineCap(value));
        mapboxMap.triggerRepaint();
    }

    /** In line widths; null draws the line solid again. */
    public void setLineDasharray(Float[] value) {
        layer.setProperties(PropertyFactory.lineDasharray(value));
        mapboxMap.triggerRepaint();
    }
}
