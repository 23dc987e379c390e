/*
 * Click callback that forwards each call to the view model's speecher-muted click handler.
 */
package fr.nornetor.views.navigation.ui

import fr.nornetor.views.navigation.viewmodels.NavigationViewModel

private class SpeecherMutedClickAction(
	private val navigationViewModel: NavigationViewModel,
) : () -> Unit {

	override fun invoke() {
		navigationViewModel.onNavigationSpeecherMutedClick()
	}
}
