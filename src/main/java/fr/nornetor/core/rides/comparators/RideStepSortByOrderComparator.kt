/*
 * Orders ride steps ascending by order; steps with equal order compare as equal (0).
 */
package fr.nornetor.core.rides.comparators

import fr.nornetor.core.rides.RideStep

import java.util.Comparator

class RideStepSortByOrderComparator : Comparator<RideStep> {

    override fun compare(rideStep1: RideStep, rideStep2: RideStep): Int {
        return rideStep1.order.compareTo(rideStep2.order)
    }
}
