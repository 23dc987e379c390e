/*
 * Private singleton function value whose invocation does nothing at all.
 */
package fr.nornetor.wear.gms.ui

private object NavigationEmptyStateCallback : () -> Unit {
    override fun invoke() {}
}
