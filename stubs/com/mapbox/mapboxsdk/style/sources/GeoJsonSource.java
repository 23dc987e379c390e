// Stand-in for MapLibre's GeoJsonSource (map renderer, its native part cannot load here): keeps
// the features it is given, which the map stand-in draws and queries and a run reads back through
// querySourceFeatures.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {

    private List<Feature> features = Collections.emptyList();

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        setGeoJson(features);
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        List<Feature> list = featureCollection != null ? featureCollection.features() : null;
        features = list != null ? Collections.unmodifiableList(new ArrayList<>(list)) : Collections.emptyList();
    }

    /** The features, in the order given, that pass the filter (all of them for a null filter). */
    public List<Feature> querySourceFeatures(Expression filter) {
        List<Feature> result = new ArrayList<>();
        for (Feature feature : features) {
            if (filter == null || filter.matches(feature, 0)) {
                result.add(feature);
            }
        }
        return result;
    }
}
