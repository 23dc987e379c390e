/*
 * A cross action that does nothing when invoked, returning Unit.
 */
package fr.nornetor.views.search.ui

private object SearchPoiNavigationHeaderOnClickCrossAction : Function0<Unit> {
    override fun invoke() {}
}
