/*
 * Function object holding a full-screen callback and calling it once per invocation.
 */
package fr.nornetor.views.explore.ui

private class RideDetailsMapFullScreenClick(
    private val onFullScreenClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onFullScreenClicked.invoke()
    }
}
