package fr.nornetor.core.geoagglos.comparators;

import fr.nornetor.core.geoagglos.GeoAgglo;

import java.util.Comparator;

/**
 * Compare {@link GeoAgglo}'s bounds based on their area.
 * 
 */
public class GeoAggloAreaComparator implements Comparator<GeoAgglo> {

    @Override
    public int compare(GeoAgglo obj1, GeoAgglo obj2) {
        // Orders by ascending bounds area. Both agglos and their bounds must be non-null.
        return Double.compare(obj1.bounds.getArea(), obj2.bounds.getArea());
    }
}
