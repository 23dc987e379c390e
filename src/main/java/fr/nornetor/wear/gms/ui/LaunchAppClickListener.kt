/*
 * Class-based function value that forwards each invocation to its wrapped launch callback.
 */
package fr.nornetor.wear.gms.ui

internal class LaunchAppClickListener(
    private val onLaunchAppClicked: () -> Unit
) : () -> Unit {
    override fun invoke() = onLaunchAppClicked()
}
