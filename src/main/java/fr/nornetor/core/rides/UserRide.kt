/*
 * Persistable record that links to a ride by its id.
 */
package fr.nornetor.core.rides

import com.raizlabs.android.dbflow.structure.BaseModel

data class UserRide(
    var idRide: Long = 0
) : BaseModel() {

    constructor(ride: Ride) : this() {
        idRide = ride.id
    }
}
