/*
 * Defines the community section's navigation routes as shared constant NavigatorRoute values, each
 * pairing a route name with the typed arguments that route takes, built with Kotlin's listOf and
 * emptyList. Every route is created once when the class loads and can be read as a static field or
 * through the matching getter on INSTANCE, and both return the same object. Argument defaults
 * differ between routes: groupId defaults to 0 in CommunityHub but to -1 in CommunityDetail and
 * CommunityNewsCreate. A given default therefore does not mean the same thing everywhere.
 */
package fr.nornetor.views.community.ui;

import androidx.navigation.NavType;

import fr.nornetor.views.common.ui.NavigatorRoute;
import fr.nornetor.views.common.ui.NavigatorRouteArgument;

import kotlin.collections.CollectionsKt;

public final class CommunityRoutes {
    /**
     * Single shared instance; the private constructor below keeps it the only one, so the instance
     * getters are reached through it.
     */
    public static final CommunityRoutes INSTANCE = new CommunityRoutes();

    private CommunityRoutes() {}

    /**
     * Hub route carrying an invite code (default empty string) and a group id (default 0); each
     * NavigatorRouteArgument takes a name, a NavType, a default value and a boolean flag.
     */
    public static final NavigatorRoute CommunityHub = new NavigatorRoute(
            "community_hub", CollectionsKt.listOf(
                    new NavigatorRouteArgument<>("inviteCode", NavType.StringType, "", false),
                    new NavigatorRouteArgument<>("groupId", NavType.LongType, 0L, false)
            )
    );

    /**
     * Uses the same route name as CommunityHub but declares no arguments, so the two differ only
     * in their argument list.
     */
    public static final NavigatorRoute CommunityHubWithoutArguments = new NavigatorRoute("community_hub", CollectionsKt.emptyList());

    public static final NavigatorRoute CommunityMyFullGroups = new NavigatorRoute("community_my_full_groups", CollectionsKt.emptyList());

    public static final NavigatorRoute CommunityExplore = new NavigatorRoute(
            "community_explore", CollectionsKt.emptyList()
    );
    /**
     * communityTab is an int holding a CommunityTabType ordinal, defaulting to Home.ordinal(),
     * which is 0; reordering the CommunityTabType constants changes which tab each int selects.
     * groupId defaults to -1 and forceRefresh to false.
     */
    public static final NavigatorRoute CommunityDetail = new NavigatorRoute(
            "community_detail", CollectionsKt.listOf(
                    new NavigatorRouteArgument<>("groupId", NavType.LongType, -1L, false),
                    new NavigatorRouteArgument<>("forceRefresh", NavType.BoolType, false, false),
                    new NavigatorRouteArgument<>("communityTab", NavType.IntType, CommunityTabType.Home.ordinal(), false)
            )
    );

    public static final NavigatorRoute OngoingChallenges = new NavigatorRoute(
            "ongoing_challenges", CollectionsKt.emptyList()
    );
    public static final NavigatorRoute ChallengeDetail = new NavigatorRoute(
            "challenge_detail", CollectionsKt.listOf(
                    new NavigatorRouteArgument<>("challengeId", NavType.LongType, 0L, false),
                    new NavigatorRouteArgument<>("targetType", NavType.IntType, 0, false)
            )
    );
    /**
     * Both ranking routes are named challenge_ranking; this one stops at challengeType, while the
     * team variant adds teamName and teamId.
     */
    public static final NavigatorRoute ChallengeFullRankingIndividual = new NavigatorRoute(
            "challenge_ranking", CollectionsKt.listOf(
                    new NavigatorRouteArgument<>("challengeId", NavType.LongType, 0L, false),
                    new NavigatorRouteArgument<>("targetType", NavType.IntType, 0, false),
                    new NavigatorRouteArgument<>("challengeType", NavType.IntType, 0, false)
            )
    );
    /**
     * teamName defaults to the four-letter string "null", not a null reference, and teamId is an
     * Int while challengeId is a Long. The boolean flag is true only for this argument and the
     * String arguments groupName and groupPhoto.
     */
    public static final NavigatorRoute ChallengeFullRankingTeam = new NavigatorRoute(
            "challenge_ranking", CollectionsKt.listOf(
                    new NavigatorRouteArgument<>("challengeId", NavType.LongType, 0L, false),
                    new NavigatorRouteArgument<>("targetType", NavType.IntType, 0, false),
                    new NavigatorRouteArgument<>("challengeType", NavType.IntType, 0, false),
                    new NavigatorRouteArgument<>("teamName", NavType.StringType, "null", true),
                    new NavigatorRouteArgument<>("teamId", NavType.IntType, 0, false)
            )
    );

    public static final NavigatorRoute CommunityUserFullNews = new NavigatorRoute(
            "community_user_full_news_feed", CollectionsKt.emptyList()
    );
    /**
     * userId defaults to -1 when no profile id is passed.
     */
    public static final NavigatorRoute PublicProfile = new NavigatorRoute(
            "public_profile", CollectionsKt.listOf(
                    new NavigatorRouteArgument<>("userId", NavType.LongType, -1L, false)
            )
    );
    /**
     * Creating news takes the target group's id (default -1) plus its name and photo as strings
     * defaulting to empty.
     */
    public static final NavigatorRoute CommunityNewsCreate = new NavigatorRoute(
            "community_news_create", CollectionsKt.listOf(
                    new NavigatorRouteArgument<>("groupId", NavType.LongType, -1L, false),
                    new NavigatorRouteArgument<>("groupName", NavType.StringType, "", true),
                    new NavigatorRouteArgument<>("groupPhoto", NavType.StringType, "", true)
            )
    );
    /**
     * Editing identifies the news item by newsId (default -1) and carries the group photo but not
     * the group name.
     */
    public static final NavigatorRoute CommunityNewsModify = new NavigatorRoute(
            "community_news_modify", CollectionsKt.listOf(
                    new NavigatorRouteArgument<>("newsId", NavType.LongType, -1L, false),
                    new NavigatorRouteArgument<>("groupPhoto", NavType.StringType, "", true)
            )
    );

    /**
     * userGroupId defaults to 0, unlike the -1 defaults in the detail, news and profile routes.
     */
    public static final NavigatorRoute CommunityJoinCompleteProfile = new NavigatorRoute(
            "community_join_complete_profile", CollectionsKt.listOf(
                    new NavigatorRouteArgument<>("userGroupId", NavType.LongType, 0L, false)
            )
    );

    public static final NavigatorRoute Fmd = new NavigatorRoute("fmd", CollectionsKt.emptyList());

    public static final int $stable = 8;

    /**
     * Each getter returns the static field of the same name, so a route read through INSTANCE is
     * the identical object read through the class.
     */
    public final NavigatorRoute getCommunityHub() {
        return CommunityHub;
    }

    public final NavigatorRoute getCommunityHubWithoutArguments() {
        return CommunityHubWithoutArguments;
    }

    public final NavigatorRoute getCommunityMyFullGroups() {
        return CommunityMyFullGroups;
    }

    public final NavigatorRoute getCommunityExplore() {
        return CommunityExplore;
    }

    public final NavigatorRoute getCommunityDetail() {
        return CommunityDetail;
    }

    public final NavigatorRoute getOngoingChallenges() {
        return OngoingChallenges;
    }

    public final NavigatorRoute getChallengeDetail() {
        return ChallengeDetail;
    }

    public final NavigatorRoute getChallengeFullRankingIndividual() {
        return ChallengeFullRankingIndividual;
    }

    public final NavigatorRoute getChallengeFullRankingTeam() {
        return ChallengeFullRankingTeam;
    }

    public final NavigatorRoute getCommunityUserFullNews() {
        return CommunityUserFullNews;
    }

    public final NavigatorRoute getPublicProfile() {
        return PublicProfile;
    }

    public final NavigatorRoute getCommunityNewsCreate() {
        return CommunityNewsCreate;
    }

    public final NavigatorRoute getCommunityNewsModify() {
        return CommunityNewsModify;
    }

    public final NavigatorRoute getCommunityJoinCompleteProfile() {
        return CommunityJoinCompleteProfile;
    }

    public final NavigatorRoute getFmd() {
        return Fmd;
    }
}
