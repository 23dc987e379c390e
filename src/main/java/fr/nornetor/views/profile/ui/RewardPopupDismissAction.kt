/*
 * Wraps a dismiss callback in a function object that just calls it when invoked.
 */
package fr.nornetor.views.profile.ui

internal class RewardPopupDismissAction(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
