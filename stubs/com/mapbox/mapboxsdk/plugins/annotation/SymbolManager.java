// Stand-in for MapLibre's annotation plugin SymbolManager (map renderer, its native part cannot load
// here): the Symbols of one "symbol" layer.
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;

public class SymbolManager extends AnnotationManager<Symbol, SymbolOptions, OnSymbolDragListener, OnSymbolClickListener> {

    @UiThread
    public SymbolManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style) {
        this(mapView, mapboxMap, style, null);
    }

    @UiThread
    public SymbolManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style, @Nullable String belowLayerId) {
        super(mapView, mapboxMap, style, belowLayerId, "symbol");
    }

    /**
     * Gives null in this stub until setIconAllowOverlap runs; MapLibre reads the value from the
     * layer, which is false by default.
     */
    public Boolean getIconAllowOverlap() {
        PropertyValue<?> value = layer.getProperty("icon-allow-overlap");
        return value != null ? (Boolean) value.value : null;
    }

    public void setIconAllowOverlap(Boolean value) {
        layer.setProperties(PropertyFactory.iconAllowOverlap(value));
    }

    public void setIconIgnorePlacement(Boolean value) {
        layer.setProperties(PropertyFactory.iconIgnorePlacement(value));
    }
}
