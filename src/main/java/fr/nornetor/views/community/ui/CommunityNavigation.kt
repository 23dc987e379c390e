/*
 * Shows the community screens in one themed NavHost that opens on the hub route. Its destination
 * graph comes from CommunityDestinations, built from the invite code and the same controller the
 * host uses, so destinations can navigate within this host.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors

/**
 * The community screens' host, opening on the hub with the invite code the fragment was given.
 */
@Composable
fun CommunityNavigation(inviteCode: String) {
    // Remembered so the same controller and back stack survive recomposition; NavHost and
    // CommunityDestinations must share this one instance.
    val navController = rememberNavController()

    NornetorTheme {
        NavHost(
            navController = navController,
            modifier = Modifier
                .background(color = nornetorColors.primaryWhite)
                .fillMaxSize()
                .clickable(enabled = false, onClick = {}),
            startDestination = CommunityScreen.CommunityHub.route,
            builder = CommunityDestinations(inviteCode, navController)
        )
    }
}
