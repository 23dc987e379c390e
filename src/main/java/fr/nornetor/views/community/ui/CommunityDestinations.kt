/*
 * Registers the community section's navigation destinations on a NavGraphBuilder. Each
 * CommunityScreen route, some with path arguments, is mapped to the composable view that renders
 * it, and every view receives the same navController so it can move between these routes. The
 * constructor's inviteCode is used only as the default value of the hub route's argument.
 */
package fr.nornetor.views.community.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * Implementing (NavGraphBuilder) -> Unit lets an instance be passed wherever a graph-building
 * function is expected, and calling it runs invoke.
 */
internal class CommunityDestinations(
    private val inviteCode: String,
    private val navController: NavHostController
): (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable(
            route = CommunityScreen.CommunityHub.route,
            arguments = listOf(
                navArgument("inviteCode") {
                    type = NavType.StringType
                    // Marking the argument nullable with a default lets the hub be opened without
                    // an inviteCode, in which case the constructor's value is supplied.
                    nullable = true
                    defaultValue = inviteCode
                }
            )
        ) {
            // The hub's view model reads the constructor's inviteCode through the route argument
            // declared above, whose default it is.
            CommunityHubView(navController)
        }
        // The same view is registered twice: under the bare route here, and below under a route
        // with an inviteCode path segment.
        navGraphBuilder.composable(CommunityScreen.CommunityMyFullGroups.route) {
            CommunityMyFullGroupsView(
                navController = navController
            )
        }

        // This inviteCode argument has no default and is not nullable, so this route only matches
        // when the segment is present.
        navGraphBuilder.composable(
            route = CommunityScreen.CommunityMyFullGroups.route + "/{inviteCode}",
            arguments = listOf(
                navArgument("inviteCode") { type = NavType.StringType }
            )
        ) {
            CommunityMyFullGroupsView(
                navController = navController
            )
        }

        navGraphBuilder.composable(
            route = CommunityScreen.CommunityExplore.route
        ) {
            CommunityExploreView(
                navController = navController
            )
        }

        // The groupId segment must parse as a Long, for example 42, and 0L is declared as its
        // default.
        navGraphBuilder.composable(
            route = CommunityScreen.CommunityDetail.route + "/{groupId}",
            arguments = listOf(
                navArgument("groupId") { type = NavType.LongType; defaultValue = 0L; nullable = false }
            )
        ) {
            CommunityDetailView(
                navController = navController
            )
        }

        navGraphBuilder.composable(
            route = CommunityScreen.OngoingChallenges.route
        ) {
            CommunityUserFullChallengesView(navController = navController)
        }

        // challengeId and targetType are both required string segments, in this order.
        navGraphBuilder.composable(
            route = CommunityScreen.ChallengeDetail.route + "/{challengeId}/{targetType}",
            arguments = listOf(
                navArgument("challengeId") { type = NavType.StringType },
                navArgument("targetType") { type = NavType.StringType }
            )
        ) {
            ChallengeDetailView(
                navController = navController
            )
        }

        // This route takes the same two segments in the same order as the challenge detail route,
        // so the same values can build either path.
        navGraphBuilder.composable(
            route = CommunityScreen.ChallengeFullRanking.route + "/{challengeId}/{targetType}",
            arguments = listOf(
                navArgument("challengeId") { type = NavType.StringType },
                navArgument("targetType") { type = NavType.StringType }
            )
        ) {
            ChallengeFullRankingView(
                navController = navController
            )
        }

        navGraphBuilder.composable(
            route = CommunityScreen.CommunityUserFullNews.route
        ) {
            CommunityUserFullNewsView(
                navController = navController
            )
        }
    }
}
