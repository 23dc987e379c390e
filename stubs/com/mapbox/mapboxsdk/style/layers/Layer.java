// Stand-in for MapLibre's Layer (map renderer, its native part cannot load here): a style layer
// that keeps its id, type, source, filter, zoom range and the properties set on it, so the map
// stand-in can draw and query it and a run can read it back (getProperty).
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Layer {

    private final String id;
    private final String type;
    private final String sourceId;
    private final Map<String, PropertyValue<?>> properties = new LinkedHashMap<>();
    private Expression filter;
    private float minZoom = 0;
    private float maxZoom = 24;

    protected Layer(String id, String sourceId, String type) {
        this.id = id;
        this.sourceId = sourceId;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    /** The style-spec type: "line", "symbol", "circle", "fill", or another type read from a style. */
    public String getType() {
        return type;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setProperties(@NonNull PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value);
        }
    }

    /** The value last set under this style-spec name, or null. */
    public PropertyValue<?> getProperty(String name) {
        return properties.get(name);
    }

    public PropertyValue<String> getVisibility() {
        PropertyValue<?> value = properties.get("visibility");
        return new PropertyValue<>("visibility", value != null ? (String) value.value : Property.VISIBLE);
    }

    public Expression getFilter() {
        return filter;
    }

    public void setFilter(Expression filter) {
        this.filter = filter;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMinZoom(float zoom) {
        this.minZoom = zoom;
    }

    public void setMaxZoom(float zoom) {
        this.maxZoom = zoom;
    }
}
