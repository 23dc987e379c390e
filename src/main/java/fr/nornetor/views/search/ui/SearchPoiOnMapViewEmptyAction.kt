/*
 * An action that does nothing when invoked, returning Unit.
 */
package fr.nornetor.views.search.ui

private object SearchPoiOnMapViewEmptyAction : Function0<Unit> {
    override fun invoke() {}
}
