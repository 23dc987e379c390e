package fr.nornetor.core.rides

data class UserRide(
    var idRide: Long = 0
) {

    /**
     * Builds a user ride from a ride, keeping only its id.
     */
    constructor(ride: Ride) : this() {
        idRide = ride.id
    }
}
