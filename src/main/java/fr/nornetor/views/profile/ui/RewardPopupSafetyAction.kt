/*
 * Function object that runs the optional safety callback when invoked, and does nothing if it is
 * null.
 */
package fr.nornetor.views.profile.ui

internal class RewardPopupSafetyAction(
    private val onClickSafety: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onClickSafety?.invoke()
    }
}
