/*
 * Turns a tab index into a () -> Unit click handler. When invoked, it stores that index in the
 * shared selection state.
 */
package fr.nornetor.views.community.ui

import androidx.compose.runtime.MutableState

private class CommunityDetailTabsHeaderLoadingTabSelect(private val index: Int, private val tabIndex: MutableState<Int>) : () -> Unit {
        override fun invoke() {
            // Writing the state makes the labels that read it recompose with new colors.
            tabIndex.value = index
        }
    }
