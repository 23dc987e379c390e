/*
 * Four UI states for pending traces: None and Uploaded carry nothing, while Some and Loading carry
 * a trace count.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.ui.common.freeze

sealed class ProfilePendingTracesState {
    data object None : ProfilePendingTracesState()
    data class Some(val count: Int) : ProfilePendingTracesState()
    data class Loading(val count: Int) : ProfilePendingTracesState()
    data object Uploaded: ProfilePendingTracesState()

    init {
        freeze()
    }
}
