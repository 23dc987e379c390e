/*
 * Five bike kinds: Regular, Electric, Vtc, Shared and Cargo, with ordinals in that order.
 */
package fr.telronex.nornetor.ui.itineraries

enum class BikeType {
    Regular,
    Electric,
    Vtc,
    Shared,
    Cargo
}
