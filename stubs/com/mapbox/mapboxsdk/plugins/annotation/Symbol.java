// Stand-in for MapLibre's annotation plugin Symbol (map renderer, its native part cannot load
// here): an icon at a point.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Symbol extends Annotation<Point> {

    Symbol(long id, Point geometry) {
        super(id, geometry);
    }

    public LatLng getLatLng() {
        return new LatLng(getGeometry().latitude(), getGeometry().longitude());
    }

    public String getIconImage() {
        return text("icon-image");
    }

    /** Shown after the manager's update. */
    public void setIconImage(String value) {
        properties.remove("icon-image");
        set("icon-image", value);
    }

    public String getTextAnchor() {
        return text("text-anchor");
    }

    private String text(String name) {
        return properties.has(name) ? properties.get(name).getAsString() : null;
    }
}
