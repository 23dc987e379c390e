/*
 * Holds accelerometer data of type IntegerListOfList under a local identifier; creating it without
 * an id leaves id at 0, the unsaved default.
 */
package fr.nornetor.core.usertraces

import fr.nornetor.core.common.IntegerListOfList

data class UserTraceAccelerometer(
    var id: Long = 0,
    var localId: String = "",
    var accelerometer: IntegerListOfList? = null
) {
    // constructor for creation
    constructor(
        localId: String,
        accelerometer: IntegerListOfList?
    ) : this() {
        this.localId = localId
        this.accelerometer = accelerometer
    }
}
