/*
 * Cross-click action for the search ride header; invoking it changes nothing.
 */
package fr.nornetor.views.explore.ui

object SearchRideHeaderOnClickCrossAction: () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
