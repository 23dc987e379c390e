/*
 * A shared zero-argument action that does nothing when invoked.
 */
package fr.nornetor.views.navigation.ui

private object NavigationMainViewNoOp : () -> Unit {
    override fun invoke() = Unit
}
