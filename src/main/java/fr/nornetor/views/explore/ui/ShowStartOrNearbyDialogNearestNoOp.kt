/*
 * A stateless singleton callback whose invoke has an empty body and returns Unit.
 */
package fr.nornetor.views.explore.ui

object ShowStartOrNearbyDialogNearestNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
