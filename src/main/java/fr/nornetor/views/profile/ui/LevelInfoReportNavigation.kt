package fr.nornetor.views.profile.ui

import androidx.navigation.NavController

// Opens the report info screen from LevelInfoView in RewardsCard.kt.
internal class LevelInfoReportNavigation(private val navController: NavController) : () -> Unit {
    /**
     * Pushes the report info destination onto this controller's back stack.
     */
    override fun invoke() {
        navController.navigate(ProfileScreen.ReportInfo.route)
    }
}
