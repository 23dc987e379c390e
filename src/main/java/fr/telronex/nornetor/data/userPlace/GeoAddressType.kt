/*
 * Two constants that separate a REAL_ADDRESS, the GeoAddress default, from MY_LOCATION.
 */
package fr.telronex.nornetor.data.userPlace

enum class GeoAddressType {
    REAL_ADDRESS,
    MY_LOCATION
}
