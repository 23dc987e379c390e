/*
 * Enumerates the status values that a profile's user trace can take.
 */
package fr.telronex.nornetor.data.profile.types

enum class ProfileUserTraceStatus {
    IsNotCleaned, TraceProblem, SuspectedWorkTripAndIsNotBike, IsNotBike, SuspectedWorkTrip, None
}
