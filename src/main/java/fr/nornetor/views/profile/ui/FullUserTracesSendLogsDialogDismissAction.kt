/*
 * Forwards each invocation straight to the onDismiss callback it was built with.
 */
package fr.nornetor.views.profile.ui

internal class FullUserTracesSendLogsDialogDismissAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
