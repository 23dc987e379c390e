/*
 * Click handler that closes the type menu by setting its expanded flag to false.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.runtime.MutableState

private class CollapseTypeMenu(private val typeExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        typeExpanded.value = false
    }
}
