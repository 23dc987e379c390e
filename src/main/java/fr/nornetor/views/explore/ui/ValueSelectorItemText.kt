/*
 * A composable function object that renders its fixed string as a Text in a row slot.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class ValueSelectorItemText(private val s: String) {
    @Composable
    operator fun invoke(it: RowScope) = Text(s)
}
