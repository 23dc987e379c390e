/*
 * Adapts the pending-traces view model to a no-argument function type, so calling it triggers
 * load.
 */
package fr.nornetor.views.profile.ui

import fr.nornetor.views.profile.viewmodels.ProfilePendingTracesViewModel

private class LoadPendingTracesAction(
    private val viewModelProfilePendingTraces: ProfilePendingTracesViewModel,
) : () -> Unit {

    override fun invoke() {

        viewModelProfilePendingTraces.load()
    }
}
