/*
 * A () -> Unit callback that sets the given MutableState<Boolean> to true; it never sets it back.
 */
package fr.nornetor.views.community.ui

import androidx.compose.runtime.MutableState

internal class ShowCommunityJoinDialogAction(private val showCommunityJoinDialog: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        showCommunityJoinDialog.value = true
    }
}
