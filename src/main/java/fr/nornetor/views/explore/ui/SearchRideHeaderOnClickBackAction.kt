/*
 * Back-click action for the search ride header; invoking it changes nothing.
 */
package fr.nornetor.views.explore.ui

object SearchRideHeaderOnClickBackAction: () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
