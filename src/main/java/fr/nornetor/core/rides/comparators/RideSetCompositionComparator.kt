/*
 * Orders ride set compositions ascending by orderAtob; equal orderAtob values compare as equal
 * (0), for use when sorting.
 */
package fr.nornetor.core.rides.comparators

import fr.nornetor.core.rides.RideSetComposition

import java.util.Comparator

class RideSetCompositionComparator : Comparator<RideSetComposition> {

    override fun compare(rideSet1: RideSetComposition, rideSet2: RideSetComposition): Int {
        return rideSet1.orderAtob.compareTo(rideSet2.orderAtob)
    }
}
