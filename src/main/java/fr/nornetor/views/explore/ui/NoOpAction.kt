/*
 * Shared zero-argument callback for slots that must do nothing.
 */
package fr.nornetor.views.explore.ui

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
