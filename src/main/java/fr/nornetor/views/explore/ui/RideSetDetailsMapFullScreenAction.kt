/*
 * Function object that forwards each invocation to the full-screen callback it was built with.
 */
package fr.nornetor.views.explore.ui

private class RideSetDetailsMapFullScreenAction(
    private val onFullScreenClicked: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onFullScreenClicked()
    }
}
