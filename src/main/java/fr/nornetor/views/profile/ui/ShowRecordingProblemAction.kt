/*
 * Sets the shared recording-problem flag to true, showing whatever depends on it.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.runtime.MutableState

class ShowRecordingProblemAction(private val state : MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
