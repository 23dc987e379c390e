// Stand-in for MapLibre's CircleLayer (map renderer, its native part cannot load here): a "circle" layer
// drawing the features of one source.
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;

public class CircleLayer extends Layer {

    public CircleLayer(String layerId, String sourceId) {
        super(layerId, sourceId, "circle");
    }

    @NonNull
    public CircleLayer withProperties(@NonNull PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
