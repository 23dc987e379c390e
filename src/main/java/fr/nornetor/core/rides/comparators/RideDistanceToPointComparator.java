/*
 * Orders rides by ascending distance to one fixed point, using each ride's distanceTo.
 */
package fr.nornetor.core.rides.comparators;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.rides.Ride;

import java.util.Comparator;

/**
 * A comparator who compares two rides according their distances to a common point
 */
public final class RideDistanceToPointComparator implements Comparator<Ride> {

  public final GeoPoint geoPoint;

  public RideDistanceToPointComparator(GeoPoint geoPoint) {
    this.geoPoint = geoPoint;
  }

  @Override
  public int compare(Ride r1, Ride r2) {
    // Without a point every pair compares equal, so a stable sort such as List.sort keeps the
    // input order.
    if (this.geoPoint == null) {
      return 0;
    }
 
    // A null ride ranks after any non-null one, which sends nulls to the end of an ascending sort.
    if (r1 == null) {
      return 1;
    }
 
    if (r2 == null) {
      return -1;
    }
 
    double distanceR1 = r1.distanceTo(this.geoPoint);
    double distanceR2 = r2.distanceTo(this.geoPoint);
    return Double.compare(distanceR1, distanceR2);
  }
}
