/*
 * Shared stateless callback that does nothing when invoked and returns Unit.
 */
package fr.nornetor.wear.gms

internal object LandingPagesLaunchAppNoOp : () -> Unit {
    override fun invoke() = Unit
}
