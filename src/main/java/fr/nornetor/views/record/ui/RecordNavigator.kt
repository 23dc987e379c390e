/*
 * Builds the navigation graph for the record flow inside NornetorTheme. A NavHost has one
 * destination, RecordMainView, which is also where it starts, and the caller's flag sets the
 * default of that destination's Boolean argument.
 */
package fr.nornetor.views.record.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors

@Composable
fun RecordNavigation(showPermissionSaveUserTracesDialog: Boolean = false) {
    // rememberNavController keeps the same controller across recompositions, so the back stack is
    // not reset on each redraw.
    val navController = rememberNavController()

    NornetorTheme {
        NavHost(
            navController = navController,
            modifier = Modifier
                .background(
                    color = nornetorColors.primaryWhite,
                )
                .fillMaxSize()
                .clickable(enabled = false, onClick = {}),
            startDestination = RecordScreen.RecordMainView.route
        ) {
            composable(
                RecordScreen.RecordMainView.route,
                arguments = listOf(navArgument("showPermissionSaveUserTracesDialog") {
                    type = NavType.BoolType
                    // The default is taken when the graph is built: RecordNavigation(true) gives
                    // the start destination true.
                    defaultValue = showPermissionSaveUserTracesDialog
                    nullable = false
                })
            ) {

                RecordMainView()
            }
        }
    }
}
