/*
 * No-argument callback that calls the recentering callback with true.
 */
package fr.nornetor.views.navigation.ui

private class SheetRecenterOnAction(
	private val onRecentering: (Boolean) -> Unit,
) : () -> Unit {

	override fun invoke() {
		onRecentering(true)
	}
}
