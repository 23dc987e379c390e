/*
 * Callback for the map view; invoking it has no effect.
 */
package fr.nornetor.views.explore.ui

object SearchRideOnMapViewNoOpAction: (() -> Unit) {
    override operator fun invoke() {}
}
