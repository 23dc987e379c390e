/*
 * Function object that first dismisses the popup and then runs the info callback, always in that
 * order.
 */
package fr.nornetor.views.profile.ui

internal class RewardPopupInfoAction(
    private val onDismiss: () -> Unit,
    private val onClickInfo: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onClickInfo()
    }
}
