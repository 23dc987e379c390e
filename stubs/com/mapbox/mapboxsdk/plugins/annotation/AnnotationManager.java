// Stand-in for MapLibre's annotation plugin AnnotationManager (map renderer, its native part cannot
// load here): keeps its annotations, by id, in a GeoJSON source of the style drawn by one layer of
// its own (under the layer named, else on top). The map stand-in draws and queries that layer;
// a click on one of its features reaches the click listeners, and a drag of a draggable one
// moves it and reaches the drag listeners.
package com.mapbox.mapboxsdk.plugins.annotation;

import android.graphics.PointF;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.collection.LongSparseArray;

import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

public abstract class AnnotationManager<T extends Annotation<?>, S extends Options<T>,
        D extends OnAnnotationDragListener<T>, U extends OnAnnotationClickListener<T>> {

    private static int managerCount;

    final MapView mapView;
    final MapboxMap mapboxMap;
    private final Style style;
    private final GeoJsonSource source;
    final Layer layer;
    private final LongSparseArray<T> annotations = new LongSparseArray<>();
    private final List<D> dragListeners = new ArrayList<>();
    private final List<U> clickListeners = new ArrayList<>();
    private long nextId;

    private final MapboxMap.OnMapClickListener clickResolver = this::onMapClick;

    @UiThread
    AnnotationManager(MapView mapView, MapboxMap mapboxMap, Style style, @Nullable String belowLayerId, String type) {
        this.mapView = mapView;
        this.mapboxMap = mapboxMap;
        this.style = style;
        int number = ++managerCount;
        source = new GeoJsonSource("annotations-" + type + "-source-" + number, FeatureCollection.fromFeatures(new ArrayList<>()));
        String layerId = "annotations-" + type + "-layer-" + number;
        String sourceId = source.getId();
        switch (type) {
            case "symbol":
                layer = new SymbolLayer(layerId, sourceId);
                break;
            case "line":
                layer = new LineLayer(layerId, sourceId);
                break;
            case "fill":
                layer = new FillLayer(layerId, sourceId);
                break;
            default:
                layer = new CircleLayer(layerId, sourceId);
                break;
        }
        style.addSource(source);
        if (belowLayerId != null) {
            style.addLayerBelow(layer, belowLayerId);
        } else {
            style.addLayer(layer);
        }
    }

    public String getLayerId() {
        return layer.getId();
    }

    /** The live annotations by id. */
    public LongSparseArray<T> getAnnotations() {
        return annotations;
    }

    @UiThread
    public T create(S options) {
        T annotation = options.build(nextId++);
        annotations.put(annotation.getId(), annotation);
        updateSource();
        return annotation;
    }

    @UiThread
    public List<T> create(List<S> optionsList) {
        List<T> created = new ArrayList<>();
        for (S options : optionsList) {
            T annotation = options.build(nextId++);
            annotations.put(annotation.getId(), annotation);
            created.add(annotation);
        }
        updateSource();
        return created;
    }

    @UiThread
    public void delete(T annotation) {
        annotations.remove(annotation.getId());
        updateSource();
    }

    @UiThread
    public void delete(List<T> annotationList) {
        for (T annotation : annotationList) {
            annotations.remove(annotation.getId());
        }
        updateSource();
    }

    @UiThread
    public void deleteAll() {
        annotations.clear();
        updateSource();
    }

    /** Redraws an annotation of this manager after it was changed; others are ignored. */
    @UiThread
    public void update(T annotation) {
        if (annotations.containsKey(annotation.getId())) {
            annotations.put(annotation.getId(), annotation);
            updateSource();
        }
    }

    @UiThread
    public void update(List<T> annotationList) {
        for (T annotation : annotationList) {
            if (annotations.containsKey(annotation.getId())) {
                annotations.put(annotation.getId(), annotation);
            }
        }
        updateSource();
    }

    /** Only the features that pass the filter are drawn and clickable. */
    public void setFilter(Expression expression) {
        layer.setFilter(expression);
        mapboxMap.triggerRepaint();
    }

    public void addClickListener(U listener) {
        clickListeners.add(listener);
        mapboxMap.removeOnMapClickListener(clickResolver);
        mapboxMap.addOnMapClickListener(clickResolver);
    }

    public void addDragListener(D listener) {
        dragListeners.add(listener);
        DraggableAnnotationController.of(mapView, mapboxMap).add(this);
    }

    public void removeDragListener(D listener) {
        dragListeners.remove(listener);
    }

    /** Takes the manager's layer and source off the style and stops listening to the map. */
    @UiThread
    public void onDestroy() {
        mapboxMap.removeOnMapClickListener(clickResolver);
        DraggableAnnotationController.of(mapView, mapboxMap).remove(this);
        style.removeLayer(layer.getId());
        style.removeSource(source.getId());
        mapboxMap.triggerRepaint();
    }

    /** A click on one of the annotations reaches the click listeners until one takes it. */
    private boolean onMapClick(LatLng point) {
        T annotation = annotationAt(mapboxMap.getProjection().toScreenLocation(point));
        if (annotation != null) {
            for (U listener : new ArrayList<>(clickListeners)) {
                if (listener.onAnnotationClick(annotation)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The topmost annotation drawn at this screen point, or null. */
    @Nullable
    T annotationAt(PointF point) {
        List<Feature> features = mapboxMap.queryRenderedFeatures(point, layer.getId());
        if (features.isEmpty()) {
            return null;
        }
        JsonElement id = features.get(0).getProperty("id");
        return id != null ? annotations.get(id.getAsLong()) : null;
    }

    void notifyDragStarted(T annotation) {
        for (D listener : new ArrayList<>(dragListeners)) {
            listener.onAnnotationDragStarted(annotation);
        }
    }

    void notifyDrag(T annotation) {
        for (D listener : new ArrayList<>(dragListeners)) {
            listener.onAnnotationDrag(annotation);
        }
    }

    void notifyDragFinished(T annotation) {
        for (D listener : new ArrayList<>(dragListeners)) {
            listener.onAnnotationDragFinished(annotation);
        }
    }

    private void updateSource() {
        List<Feature> features = new ArrayList<>();
        for (int i = 0; i < annotations.size(); i++) {
            features.add(annotations.valueAt(i).toFeature());
        }
        source.setGeoJson(FeatureCollection.fromFeatures(features));
        mapboxMap.triggerRepaint();
    }
}
