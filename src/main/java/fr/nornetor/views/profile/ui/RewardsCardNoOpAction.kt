/*
 * Shared singleton function object whose invocation does nothing, for cards that need no click
 * action.
 */
package fr.nornetor.views.profile.ui

internal object RewardsCardNoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
