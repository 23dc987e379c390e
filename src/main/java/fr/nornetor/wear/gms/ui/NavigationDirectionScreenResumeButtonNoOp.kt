/*
 * Private singleton function value whose invocation does nothing at all.
 */
package fr.nornetor.wear.gms.ui

private object NavigationDirectionScreenResumeButtonNoOp : () -> Unit {
    override fun invoke() {}
}
