/*
 * Sorts bike stations by their distance to one location fixed at construction, nearest first,
 * using GeoPoint.distanceTo on each station's point.
 */
package fr.nornetor.views.bikestations.comparators;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.engine.GeoPoint;

import java.util.Comparator;

public class BikeStationDistanceComparator implements Comparator<BikeStation> {
    
    public final GeoPoint currentLocation;
    
    public BikeStationDistanceComparator(GeoPoint currentLocation) {
        this.currentLocation = currentLocation;
    }

    @Override
    public int compare(BikeStation station1, BikeStation station2)
    {
        // A null location or a null station makes the pair compare as equal instead of throwing.
        if (currentLocation == null || station1 == null || station2 == null)
            return 0;
        final double d1 = station1.getPoint().distanceTo(currentLocation);
        final double d2 = station2.getPoint().distanceTo(currentLocation);
        if (d1 > d2) return 1;
        if (d1 == d2) return 0;
        return -1;
    }
}
