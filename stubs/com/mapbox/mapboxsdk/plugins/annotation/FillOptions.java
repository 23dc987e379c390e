// Stand-in for MapLibre's annotation plugin FillOptions (map renderer, its native part cannot load
// here).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.geojson.Polygon;

public class FillOptions extends Options<Fill> {

    private Polygon geometry;
    private Float fillOpacity;
    private String fillColor;

    public FillOptions withFillOpacity(Float fillOpacity) {
        this.fillOpacity = fillOpacity;
        return this;
    }

    public FillOptions withFillColor(String fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public FillOptions withGeometry(Polygon geometry) {
        this.geometry = geometry;
        return this;
    }

    public Polygon getGeometry() {
        return geometry;
    }

    @Override
    Fill build(long id) {
        if (geometry == null) {
            throw new RuntimeException("geometry field is required");
        }
        Fill fill = new Fill(id, geometry);
        fill.set("fill-opacity", fillOpacity);
        fill.set("fill-color", fillColor);
        return fill;
    }
}
