/*
 * Creates the full-screen map flag, starting at false; each call returns a new, independent
 * MutableState rather than a shared one.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object RideSetDetailFullScreenMapState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
