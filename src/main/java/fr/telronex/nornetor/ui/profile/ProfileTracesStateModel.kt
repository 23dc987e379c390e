/*
 * Pairs the trace total with the list of traces shown, for the traces display state.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.data.profile.MinimalProfileUserTrace

data class ProfileTracesStateModel(
    val totalProfileTraces: TotalProfileTraces,
    val profileTraces: List<MinimalProfileUserTrace>,
)
