/*
 * Function object that forwards each invocation to the supplied dismiss callback.
 */
package fr.nornetor.views.community.ui

private class CommunityEnterCodeDialogDismissAction(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() = onDismiss()
}
