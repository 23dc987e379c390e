/*
 * Click handler selecting its tab by writing its index into the shared state.
 */
package fr.nornetor.views.community.ui

import androidx.compose.runtime.MutableState

internal class SetTabIndexAction(private val index: Int, private val tabIndex: MutableState<Int>) : () -> Unit {
    override operator fun invoke() {
        this.tabIndex.value = this.index
    }
}
