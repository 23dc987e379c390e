package fr.nornetor.views.profile.ui

import androidx.navigation.NavController

// Close action of ReportInfoView in RewardsCard.kt.
private class ReportInfoCloseAction(private val navController: NavController) : () -> Unit {
    /**
     * Closing pops one destination, the same as the back action does.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
