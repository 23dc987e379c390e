/*
 * Wraps a CommunityHubViewModel as a plain () -> Unit callback that calls load() each time.
 */
package fr.nornetor.views.community.ui

import fr.nornetor.views.community.viewmodels.CommunityHubViewModel

internal class LoadCommunityHubAction(private val viewModelHub: CommunityHubViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModelHub.load()
    }
}
