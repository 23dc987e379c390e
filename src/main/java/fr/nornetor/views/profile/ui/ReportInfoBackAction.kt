package fr.nornetor.views.profile.ui

import androidx.navigation.NavController

// Back action of ReportInfoView in RewardsCard.kt.
private class ReportInfoBackAction(private val navController: NavController) : () -> Unit {
    /**
     * Returns to the previous destination; the pop result is ignored.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
