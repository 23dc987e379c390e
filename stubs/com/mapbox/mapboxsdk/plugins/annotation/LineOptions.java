// Stand-in for MapLibre's annotation plugin LineOptions (map renderer, its native part cannot load
// here).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonElement;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LineOptions extends Options<Line> {

    private LineString geometry;
    private String lineJoin;
    private Float lineOpacity;
    private String lineColor;
    private Float lineWidth;
    private JsonElement data;

    static LineString lineString(List<LatLng> latLngs) {
        List<Point> points = new ArrayList<>();
        for (LatLng latLng : latLngs) {
            points.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
        }
        return LineString.fromLngLats(points);
    }

    public LineOptions withLineJoin(String lineJoin) {
        this.lineJoin = lineJoin;
        return this;
    }

    public LineOptions withLineOpacity(Float lineOpacity) {
        this.lineOpacity = lineOpacity;
        return this;
    }

    public LineOptions withLineColor(String lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public LineOptions withLineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    /** The list is copied as it is now. */
    public LineOptions withLatLngs(List<LatLng> latLngs) {
        // A null list clears the geometry, so the error only comes later when build throws;
        // MapLibre's withLatLngs loops over the list and fails at once on null.
        geometry = latLngs != null ? lineString(latLngs) : null;
        return this;
    }

    public LineOptions withData(JsonElement data) {
        this.data = data;
        return this;
    }

    public JsonElement getData() {
        return data;
    }

    @Override
    Line build(long id) {
        if (geometry == null) {
            throw new RuntimeException("geometry field is required");
        }
        Line line = new Line(id, geometry);
        line.set("line-join", lineJoin);
        line.set("line-opacity", lineOpacity);
        line.set("line-color", lineColor);
        line.set("line-width", lineWidth);
        line.setData(data);
        return line;
    }
}
