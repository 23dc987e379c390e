/*
 * Lists the community screens as a sealed set of singleton objects, each fixed to one distinct
 * route string.
 */
package fr.nornetor.views.community.ui

/**
 * Because the class is sealed, an exhaustive when over these screens must handle every object
 * declared here.
 */
sealed class CommunityScreen(val route: String) {
    object CommunityHub : CommunityScreen("community_hub")
    object OngoingChallenges : CommunityScreen("ongoing_challenges")
    object CommunityExplore : CommunityScreen("community_explore")
    object CommunityDetail : CommunityScreen("community_detail")
    object ChallengeFullRanking : CommunityScreen("challenge_ranking")
    object CommunityUserFullNews : CommunityScreen("community_user_full_news_feed")
    object CommunityMyFullGroups : CommunityScreen("community_my_full_groups")
    object ChallengeDetail : CommunityScreen("challenge_detail")
}
