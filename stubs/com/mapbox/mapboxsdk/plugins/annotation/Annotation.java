// Stand-in for MapLibre's annotation plugin Annotation (map renderer, its native part cannot load
// here): one shape an annotation manager keeps, with its id, geometry, drawing properties (named
// as in the style spec), data and draggable flag. Its feature, with the id as property "id", is
// what the manager's GeoJSON source holds.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;

public abstract class Annotation<G extends Geometry> {

    private final long id;
    final JsonObject properties = new JsonObject();
    private G geometry;
    private boolean draggable;
    private JsonElement data;

    Annotation(long id, G geometry) {
        this.id = id;
        this.geometry = geometry;
    }

    public long getId() {
        return id;
    }

    public G getGeometry() {
        return geometry;
    }

    public void setGeometry(G geometry) {
        this.geometry = geometry;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public JsonElement getData() {
        return data;
    }

    Feature toFeature() {
        JsonObject featureProperties = properties.deepCopy();
        featureProperties.addProperty("id", id);
        return Feature.fromGeometry(geometry, featureProperties);
    }

    void set(String name, Number value) {
        if (value != null) {
            properties.addProperty(name, value);
        }
    }

    void set(String name, String value) {
        if (value != null) {
            properties.addProperty(name, value);
        }
    }
}
