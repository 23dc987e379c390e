/*
 * Sets the shared recording-problem flag to false, hiding whatever that flag shows.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.runtime.MutableState

class HideRecordingProblemAction(private val state : MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
