// Stand-in for MapLibre's annotation plugin CircleOptions (map renderer, its native part cannot
// load here).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class CircleOptions extends Options<Circle> {

    private Point geometry;
    private Float circleRadius;
    private String circleColor;
    private Float circleStrokeWidth;
    private String circleStrokeColor;

    public CircleOptions withCircleRadius(Float circleRadius) {
        this.circleRadius = circleRadius;
        return this;
    }

    public CircleOptions withCircleColor(String circleColor) {
        this.circleColor = circleColor;
        return this;
    }

    public CircleOptions withCircleStrokeWidth(Float circleStrokeWidth) {
        this.circleStrokeWidth = circleStrokeWidth;
        return this;
    }

    public CircleOptions withCircleStrokeColor(String circleStrokeColor) {
        this.circleStrokeColor = circleStrokeColor;
        return this;
    }

    public CircleOptions withLatLng(LatLng latLng) {
        // A null LatLng clears the geometry here, so build fails later with its RuntimeException;
        // MapLibre reads the LatLng at once and throws a NullPointerException.
        geometry = latLng != null ? Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()) : null;
        return this;
    }

    @Override
    Circle build(long id) {
        if (geometry == null) {
            throw new RuntimeException("geometry field is required");
        }
        Circle circle = new Circle(id, geometry);
        circle.set("circle-radius", circleRadius);
        circle.set("circle-color", circleColor);
        circle.set("circle-stroke-width", circleStrokeWidth);
        circle.set("circle-stroke-color", circleStrokeColor);
        return circle;
    }
}
