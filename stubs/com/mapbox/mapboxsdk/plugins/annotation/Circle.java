// Stand-in for MapLibre's annotation plugin Circle (map renderer, its native part cannot load
// here): a circle of a radius in pixels around a point.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Circle extends Annotation<Point> {

    Circle(long id, Point geometry) {
        super(id, geometry);
    }

    public LatLng getLatLng() {
        return new LatLng(getGeometry().latitude(), getGeometry().longitude());
    }

    public void setLatLng(LatLng latLng) {
        setGeometry(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
    }

    public Float getCircleRadius() {
        return properties.has("circle-radius") ? properties.get("circle-radius").getAsFloat() : null;
    }

    /** Shown after the manager's update. */
    public void setCircleRadius(Float value) {
        properties.remove("circle-radius");
        set("circle-radius", value);
    }
}
