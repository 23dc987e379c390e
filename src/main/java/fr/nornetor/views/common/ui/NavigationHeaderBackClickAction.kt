/*
 * Function object that forwards each invocation to the back-button callback.
 */
package fr.nornetor.views.common.ui

private class NavigationHeaderBackClickAction(
    private val onClickBackButton: () -> Unit
) : () -> Unit {
    override fun invoke() = onClickBackButton()
}
