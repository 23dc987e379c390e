/*
 * A back action that does nothing when invoked, returning Unit.
 */
package fr.nornetor.views.search.ui

private object SearchPoiNavigationHeaderOnClickBackAction : Function0<Unit> {
    override fun invoke() {}
}
