/*
 * Wraps a dismiss callback as a function object and calls it unchanged.
 */
package fr.nornetor.views.profile.ui

class DismissDialogAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
