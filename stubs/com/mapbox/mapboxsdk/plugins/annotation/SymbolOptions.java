// Stand-in for MapLibre's annotation plugin SymbolOptions (map renderer, its native part cannot
// load here).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonElement;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class SymbolOptions extends Options<Symbol> {

    private Point geometry;
    private Float iconSize;
    private String iconImage;
    private String iconAnchor;
    private String textAnchor;
    private JsonElement data;

    public SymbolOptions withIconSize(Float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public SymbolOptions withIconImage(String iconImage) {
        this.iconImage = iconImage;
        return this;
    }

    public SymbolOptions withIconAnchor(String iconAnchor) {
        this.iconAnchor = iconAnchor;
        return this;
    }

    public SymbolOptions withTextAnchor(String textAnchor) {
        this.textAnchor = textAnchor;
        return this;
    }

    public SymbolOptions withLatLng(LatLng latLng) {
        // A null LatLng clears the geometry, so the error only comes later when build throws;
        // MapLibre's withLatLng reads the LatLng directly and fails at once on null.
        geometry = latLng != null ? Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()) : null;
        return this;
    }

    public SymbolOptions withData(JsonElement data) {
        this.data = data;
        return this;
    }

    public JsonElement getData() {
        return data;
    }

    @Override
    Symbol build(long id) {
        if (geometry == null) {
            throw new RuntimeException("geometry field is required");
        }
        Symbol symbol = new Symbol(id, geometry);
        symbol.set("icon-size", iconSize);
        symbol.set("icon-image", iconImage);
        symbol.set("icon-anchor", iconAnchor);
        symbol.set("text-anchor", textAnchor);
        symbol.setData(data);
        return symbol;
    }
}
