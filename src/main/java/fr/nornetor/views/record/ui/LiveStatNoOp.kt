/*
 * Shared callback object that does nothing when invoked, for places that need a no-argument
 * action.
 */
package fr.nornetor.views.record.ui

internal object LiveStatNoOp : () -> Unit {
    override fun invoke() { /* No operation */
    }
}
