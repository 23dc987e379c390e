/*
 * Orders GeoSegmentable items by the distance from their segment to one fixed point, nearest
 * first. A sort with this comparator puts the closest segment at the start of the list.
 */
package fr.nornetor.core.engine.comparators;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.GeoSegmentable;

import java.util.Comparator;

public class GeoSegmentableDistanceToGeoPointComparator implements Comparator<GeoSegmentable> {

    public GeoPoint geoPoint;

    public GeoSegmentableDistanceToGeoPointComparator(GeoPoint geoPoint){
        this.geoPoint = geoPoint;
    }

    @Override
    public int compare(GeoSegmentable lhs, GeoSegmentable rhs) {

        // With no reference point, every pair compares equal and a stable sort keeps the input
        // order. A null item compares greater, so nulls end up after all non-null items.
        if(geoPoint==null)return 0;
        if(lhs == null)return 1;
        if(rhs == null)return -1;

        double dateLhs = lhs.getSegment().distanceTo(geoPoint);
        double dateRhs = rhs.getSegment().distanceTo(geoPoint);

        // Distances of 5.0 for lhs and 2.0 for rhs return 1, which places the nearer rhs first.
        if (dateLhs > dateRhs) {
            return 1;
        } else if (dateLhs == dateRhs) {
            return 0;
        } else {
            return -1;
        }
    }
}
