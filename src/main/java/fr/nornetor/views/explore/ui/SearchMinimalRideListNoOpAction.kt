/*
 * Callback for the minimal ride list; invoking it has no effect.
 */
package fr.nornetor.views.explore.ui

object SearchMinimalRideListNoOpAction: (() -> Unit) {
    override operator fun invoke() {}
}
