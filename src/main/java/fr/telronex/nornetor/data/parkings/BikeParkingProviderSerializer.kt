/*
 * Provider serializer that maps unrecognised names, matched case-insensitively, to
 * Provider.UNKNOWN.
 */
package fr.telronex.nornetor.data.parkings

import kotlinx.serialization.KSerializer

object BikeParkingProviderSerializer : KSerializer<Provider> by BikeParkingProviderEnumSerializer(
    Provider.UNKNOWN
)
