/*
 * Callback object whose invocation has no effect and returns Unit.
 */
package fr.nornetor.views.common.ui

private object ViewHeaderWithBackButtonNoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
