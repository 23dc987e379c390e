// Stand-in for MapLibre's Style (map renderer, its native part cannot load here): the loaded
// style's sources, layers (bottom to top) and images. A style read from a URI keeps the ids,
// types, sources, zoom ranges and visibility of the layers it lists, and its inline GeoJSON
// sources; sources served as tiles keep no data, since no tiles are fetched.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {

    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private boolean fullyLoaded = false;

    Style() {
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    /**
     * Reads the sources and layers of a style document; a null document gives an empty style. An
     * entry that cannot be read is left out.
     */
    void onLoaded(@Nullable JsonObject json) {
        if (json != null && json.has("sources") && json.get("sources").isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("sources").entrySet()) {
                try {
                    addSource(readSource(entry.getKey(), entry.getValue().getAsJsonObject()));
                } catch (RuntimeException unreadable) {
                    Log.w("Style", "Source " + entry.getKey() + " left out: " + unreadable);
                }
            }
        }
        if (json != null && json.has("layers") && json.get("layers").isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray("layers")) {
                try {
                    addLayer(readLayer(element.getAsJsonObject()));
                } catch (RuntimeException unreadable) {
                    Log.w("Style", "Layer " + element + " left out: " + unreadable);
                }
            }
        }
        fullyLoaded = true;
    }

    private static Source readSource(String id, JsonObject source) {
        String type = source.has("type") ? source.get("type").getAsString() : "";
        if (!"geojson".equals(type)) {
            // Any source type but geojson becomes a bare Source with no data. MapLibre builds
            // typed vector, raster and other sources and loads their tiles.
            return new Source(id) {
            };
        }
        JsonElement data = source.get("data");
        String dataType = data != null && data.isJsonObject() && data.getAsJsonObject().has("type")
                ? data.getAsJsonObject().get("type").getAsString() : "";
        return new GeoJsonSource(id, "FeatureCollection".equals(dataType) ? FeatureCollection.fromJson(data.toString())
                : "Feature".equals(dataType) ? FeatureCollection.fromFeature(Feature.fromJson(data.toString())) : null);
    }

    private static Layer readLayer(JsonObject item) {
        String id = item.get("id").getAsString();
        String type = item.has("type") ? item.get("type").getAsString() : "";
        String source = item.has("source") ? item.get("source").getAsString() : null;
        Layer layer;
        switch (type) {
            case "line":
                layer = new LineLayer(id, source);
                break;
            case "symbol":
                layer = new SymbolLayer(id, source);
                break;
            case "circle":
                layer = new CircleLayer(id, source);
                break;
            case "fill":
                layer = new FillLayer(id, source);
                break;
            default:
                layer = new Layer(id, source, type) {
                };
        }
        if (item.has("minzoom")) {
            layer.setMinZoom(item.get("minzoom").getAsFloat());
        }
        if (item.has("maxzoom")) {
            layer.setMaxZoom(item.get("maxzoom").getAsFloat());
        }
        // Only visibility is taken from layout; the document's paint properties, filters and other
        // layout properties are dropped. MapLibre applies them all.
        JsonObject layout = item.has("layout") ? item.getAsJsonObject("layout") : null;
        if (layout != null && layout.has("visibility")) {
            layer.setProperties(PropertyFactory.visibility(layout.get("visibility").getAsString()));
        }
        return layer;
    }

    /** A newer style replaced this one. */
    void onReplaced() {
        fullyLoaded = false;
    }

    public void addSource(@NonNull Source source) {
        if (sources.containsKey(source.getId())) {
            // A duplicate id throws IllegalStateException here, whereas MapLibre throws
            // CannotAddSourceException.
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    @Nullable
    public Source getSource(String id) {
        return sources.get(id);
    }

    public boolean removeSource(String id) {
        return sources.remove(id) != null;
    }

    /** Adds the layer on top. */
    public void addLayer(@NonNull Layer layer) {
        addLayerAt(layer, layers.size());
    }

    /** Adds the layer right under the layer named; on top when there is no such layer. */
    public void addLayerBelow(@NonNull Layer layer, @NonNull String below) {
        Layer belowLayer = getLayer(below);
        addLayerAt(layer, belowLayer != null ? layers.indexOf(belowLayer) : layers.size());
    }

    private void addLayerAt(Layer layer, int index) {
        if (getLayer(layer.getId()) != null) {
            // A duplicate id throws IllegalStateException here, whereas MapLibre throws
            // CannotAddLayerException.
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
        layers.add(index, layer);
    }

    @Nullable
    public Layer getLayer(String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) {
                return layer;
            }
        }
        return null;
    }

    /** Bottom to top. */
    public List<Layer> getLayers() {
        return new ArrayList<>(layers);
    }

    public boolean removeLayer(String id) {
        return layers.remove(getLayer(id));
    }

    public void addImage(@NonNull String name, @NonNull Bitmap image) {
        images.put(name, image);
    }

    @Nullable
    public Bitmap getImage(@NonNull String id) {
        return images.get(id);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(@NonNull Style style);
    }

    public static class Builder {

        private String uri;

        public Builder fromUri(String uri) {
            this.uri = uri;
            return this;
        }

        String getUri() {
            return uri;
        }
    }
}
