/*
 * Lists the watch destinations; each constant's name serves as its route.
 */
package fr.nornetor.wear.gms

enum class WearableScreen {
    Landing,
    Destination,
    LiveTracking,
    Directions,
    Reports,
    Permissions,
    SaveTraces
}
