/*
 * A private no-op callback: invoking it does nothing and returns Unit.
 */
package fr.nornetor.views.search.ui

private object SearchMinimalPoiModelListNoOp : Function0<Unit> {
    override fun invoke() {}
}
