// Stand-in for MapLibre's annotation plugin Fill (map renderer, its native part cannot load here):
// a filled polygon.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.geojson.Polygon;

public class Fill extends Annotation<Polygon> {

    Fill(long id, Polygon geometry) {
        super(id, geometry);
    }
}
