/*
 * Function object that forwards each invocation to the menu-button callback.
 */
package fr.nornetor.views.common.ui

private class NavigationHeaderMenuClickAction(
    private val onClickMenuButton: () -> Unit
) : () -> Unit {
    override fun invoke() = onClickMenuButton()
}
