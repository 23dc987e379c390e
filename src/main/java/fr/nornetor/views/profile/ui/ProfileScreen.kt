/*
 * Ties each profile destination to a fixed route string, and each destination is a singleton
 * object, so a when over ProfileScreen can cover every case without an else branch.
 */
package fr.nornetor.views.profile.ui

sealed class ProfileScreen(val route: String) {
    object ProfileHub : ProfileScreen("profile_hub")

    object ProfileFmd : ProfileScreen("profile_fmd")

    object ProfileImpacts : ProfileScreen("profile_impacts")

    object LevelInfo : ProfileScreen("level_info")

    object NightBirdSafetyInfo : ProfileScreen("night_bird_safety_info")

    object FullUserTraces : ProfileScreen("full_user_traces")

    object UserTraceDetails : ProfileScreen("user_trace_details")

    object ReportInfo : ProfileScreen("report_info")
}
