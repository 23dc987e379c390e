/*
 * Wraps an Itinerary together with an optional Ride, an optional UserTripStep and a generated-loop
 * flag. The secondary constructors each fill one combination and leave the others at null or
 * false, while isRide and isTrip only test whether the matching field is non-null.
 * cloneWithNewItinerary carries the three extra fields over to another itinerary. equals and
 * hashCode compare and combine all four fields.
 */
package fr.nornetor.core.itinerary

import fr.nornetor.core.rides.Ride
import fr.nornetor.core.usertrips.UserTripStep

/**
 * Itinerary with its optional ride or user trip step.
 */
class FeedbackableItinerary(
    var itinerary: Itinerary,
    var ride: Ride? = null,
    var userTripStep: UserTripStep? = null,
    var isGeneratedLoop: Boolean = false
) {

    constructor(itinerary: Itinerary) : this(itinerary, null, null, false) {
        this.itinerary = itinerary
        ride = null
        userTripStep = null
        isGeneratedLoop = false
    }

    constructor(itinerary: Itinerary, isGeneratedLoop: Boolean) : this(itinerary, null, null, isGeneratedLoop) {
        this.itinerary = itinerary
        ride = null
        userTripStep = null
        this.isGeneratedLoop = isGeneratedLoop
    }

    /**
     * Overloads taking Ride? and UserTripStep? both accept null, so a call with a bare null as the
     * second argument is ambiguous in Kotlin and the caller must give it a type.
     */
    constructor(itinerary: Itinerary, ride: Ride?) : this(itinerary, ride, null, false) {
        this.itinerary = itinerary
        this.ride = ride
        userTripStep = null
        isGeneratedLoop = false
    }

    constructor(itinerary: Itinerary, userTripStep: UserTripStep?) : this(itinerary, null, userTripStep, false) {
        this.itinerary = itinerary
        ride = null
        this.userTripStep = userTripStep
        isGeneratedLoop = false
    }

    /**
     * Independent of isTrip: an instance built with the primary constructor can have both a ride
     * and a trip step, so both checks can return true.
     */
    fun isRide(): Boolean {
        return ride != null
    }

    fun isTrip(): Boolean {
        return userTripStep != null
    }

    /**
     * The ride and trip step objects are shared by reference with the clone, not copied.
     */
    fun cloneWithNewItinerary(itinerary: Itinerary): FeedbackableItinerary {
        val clone = FeedbackableItinerary(itinerary)
        clone.ride = this.ride
        clone.userTripStep = this.userTripStep
        clone.isGeneratedLoop = this.isGeneratedLoop
        return clone
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackableItinerary) return false
        if (itinerary != other.itinerary) return false
        if (ride != other.ride) return false
        if (userTripStep != other.userTripStep) return false
        if (isGeneratedLoop != other.isGeneratedLoop) return false
        return true
    }

    override fun hashCode(): Int {
        var result = itinerary.hashCode()
        result = 31 * result + (ride?.hashCode() ?: 0)
        result = 31 * result + (userTripStep?.hashCode() ?: 0)
        result = 31 * result + (if (isGeneratedLoop) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "FeedbackableItinerary(itinerary=$itinerary, ride=$ride, userTripStep=$userTripStep, isGeneratedLoop=$isGeneratedLoop)"
    }
}
