// Stand-in for MapLibre's PropertyValue (map renderer, its native part cannot load here): one
// named layer property and its value.
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;

public class PropertyValue<T> {

    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    @NonNull
    @Override
    public String toString() {
        return name + ": " + value;
    }
}
