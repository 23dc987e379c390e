/*
 * Creates a fresh tab-index state starting at the first tab, index 0.
 */
package fr.nornetor.views.community.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object TabIndexInitializer : () -> MutableState<Int> {
    override operator fun invoke(): MutableState<Int> {
        return mutableStateOf(0)
    }
}
