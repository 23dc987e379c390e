/*
 * No-argument callback that calls the recentering callback with false.
 */
package fr.nornetor.views.navigation.ui

private class SheetRecenterAction(
	private val onRecentering: (Boolean) -> Unit,
) : () -> Unit {

	override fun invoke() {
		onRecentering(false)
	}
}
