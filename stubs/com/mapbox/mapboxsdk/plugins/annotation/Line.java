// Stand-in for MapLibre's annotation plugin Line (map renderer, its native part cannot load here):
// a line through points.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Line extends Annotation<LineString> {

    Line(long id, LineString geometry) {
        super(id, geometry);
    }

    /** A new list of the points; change it and hand it back through setLatLngs. */
    public List<LatLng> getLatLngs() {
        List<LatLng> latLngs = new ArrayList<>();
        for (Point point : getGeometry().coordinates()) {
            latLngs.add(new LatLng(point.latitude(), point.longitude()));
        }
        return latLngs;
    }

    public void setLatLngs(List<LatLng> latLngs) {
        setGeometry(LineOptions.lineString(latLngs));
    }
}
