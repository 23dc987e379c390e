/*
 * A do-nothing callback for places that require a () -> Unit.
 */
package fr.nornetor.views.search.ui

private object BikeStationAvaibilitiesViewEmptyAction: () -> Unit {
    override fun invoke() {
    }
}
