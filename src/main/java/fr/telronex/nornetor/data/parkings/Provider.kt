/*
 * Parking providers, each carrying a lowercase keyName, with UNKNOWN as one constant; encoded
 * through BikeParkingProviderSerializer.
 */
package fr.telronex.nornetor.data.parkings

import kotlinx.serialization.Serializable

@Serializable(with = BikeParkingProviderSerializer::class)
enum class Provider(val keyName: String) {
    BICIBOX("bicibox"),
    VELIGO("veligo"),
    VELOCITY("velocity"),
    UNKNOWN("unknown")
}
