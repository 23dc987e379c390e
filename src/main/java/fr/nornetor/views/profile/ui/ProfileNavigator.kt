/*
 * Builds the profile section's navigation graph inside the app theme and picks its first screen
 * from the caller's arguments. Every registered screen gets the same remembered NavController so
 * it can move to the others. The level info route and one trace details route carry typed path
 * arguments. A second trace details route, without a path segment, lets the host start directly on
 * the trace passed in. uploadTraces is handed only to the hub view.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.usertracedetails.ui.UserTraceDetailsView

@Composable
fun ProfileNavigation(
    traceId: Long? = null,
    showTracesView: Boolean = false,
    uploadTraces: MutableLiveData<Boolean>,
) {

    // Remembered so that recomposition keeps the same back stack instead of resetting navigation.
    val navController = rememberNavController()

    NornetorTheme {

        // Test tags below are exposed as resource ids for UI automation, and the bottom padding
        // keeps content clear of the bottom navigation bar.
        val modifier = Modifier.Companion
            .semantics {
                testTagsAsResourceId = true
            }
            .background(getNornetorColors().primaryWhite)
            .fillMaxSize()
            .clickable(enabled = false) {}
            .padding(
                bottom = dimensionResource(id = R.dimen.bottom_navigation_bar_height),
            )

        // Start on the given trace, on the full trace list or on the hub
        val startDestinationRoute = when {
            // traceId takes priority, so traceId = 5 with showTracesView = true still opens trace
            // details.
            traceId != null -> ProfileScreen.UserTraceDetails.route
            showTracesView -> ProfileScreen.FullUserTraces.route
            else -> ProfileScreen.ProfileHub.route
        }

        // The start route must match a registered route string exactly; UserTraceDetails.route
        // without "/{traceId}" resolves to the last composable below.
        NavHost(
            navController = navController,
            startDestination = startDestinationRoute,
            modifier = modifier,
            builder = {
                composable(ProfileScreen.ProfileHub.route) { ProfileHubView(navController = navController, uploadTraces = uploadTraces) }
                composable(ProfileScreen.ProfileFmd.route) { ProfileFmdView(navController = navController) }
                composable(ProfileScreen.ProfileImpacts.route) { ProfileImpactsView(navController = navController) }
                composable(ProfileScreen.LevelInfo.route + "/{userLevel}/{userPoints}/{nextLevelPoints}",
                    arguments = listOf(
                        navArgument("userLevel") {
                            // The three level arguments are Int path segments defaulting to 0, so
                            // a route like LevelInfo.route + "/3/120/200" yields userLevel 3,
                            // userPoints 120 and nextLevelPoints 200.
                            type = NavType.IntType
                            defaultValue = 0
                            nullable = false
                        },
                        navArgument("userPoints") {
                            type = NavType.IntType
                            defaultValue = 0
                            nullable = false
                        },
                        navArgument("nextLevelPoints") {
                            type = NavType.IntType
                            defaultValue = 0
                            nullable = false
                        }
                    )) { LevelInfoView(navController = navController) }
                composable(ProfileScreen.NightBirdSafetyInfo.route) { NightBirdSafetyInfoView(navController) }
                composable(ProfileScreen.ReportInfo.route) { ReportInfoView(navController = navController) }
                composable(ProfileScreen.FullUserTraces.route) { FullUserTracesView(navController = navController) }
                composable(ProfileScreen.UserTraceDetails.route + "/{traceId}",
                    arguments = listOf(
                        navArgument("traceId") {
                            // Used when navigating from inside the graph with the trace id in the
                            // path, such as UserTraceDetails.route + "/17".
                            type = NavType.LongType
                            defaultValue = 0L
                            nullable = false
                        }
                    )) { UserTraceDetailsView(navController = navController) }
                composable(ProfileScreen.UserTraceDetails.route,
                    arguments = listOf(
                        navArgument("traceId") {
                            type = NavType.LongType
                            // The start route has no path segment, so the trace id comes from this
                            // default: traceId = 42 yields 42, and a null traceId yields 0L.
                            defaultValue = traceId ?: 0L
                            nullable = false
                        }
                    ))
                {UserTraceDetailsView(navController = navController)}
            }
        )
    }
}
