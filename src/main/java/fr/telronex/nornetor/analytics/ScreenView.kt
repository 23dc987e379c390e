/*
 * Describes each screen the app can report as viewed. The screens form a closed set of nested
 * subclasses, one per screen, and each fixes a Name and, for some screens, a string map of extra
 * details. Name holds the string form stored with each view, and every subclass passes one Name
 * entry to the shared constructor. Screens that need context take ids or codes in their
 * constructors and turn them into string values, while all other screens leave properties null.
 */
package fr.telronex.nornetor.analytics

import fr.telronex.nornetor.data.profile.types.UserConditionalRewardCode
import fr.telronex.nornetor.data.profile.types.UserRewardCode
import fr.telronex.nornetor.ui.map.DisplayablePoiCategory

/**
 * The private constructor means only classes declared inside this body can extend it, so the set
 * of screens is exactly the nested classes below. properties defaults to null rather than an empty
 * map, so readers must treat null as having no extra details.
 */
sealed class ScreenView private constructor(
    val screenName: Name,
    val properties: Map<String, String>? = null
) {
    /**
     * The string in screenName is not derived from the constant's name and can differ from it in
     * case and spelling: TraceDetails maps to "trace_detail" and RideSetHub to "rideset_hub". Code
     * that needs the screen's string should read screenName, not name. A new screen needs an entry
     * here and a matching subclass below.
     */
    enum class Name(val screenName: String) {
        CommunityHub(screenName = "Community_Hub"),
        CommunityDetails(screenName = "Community_Details"),
        ChallengeDetails(screenName = "Challenge_Details"),
        OnBoarding1(screenName = "Onboarding_1"),
        OnBoarding2(screenName = "Onboarding_2"),
        OnBoarding3(screenName = "Onboarding_3"),
        SignIn(screenName = "Sign_In"),
        AccountCreation(screenName = "Account_Creation"),
        AccountCreationEmail(screenName = "Account_Creation_Email"),
        Welcome(screenName = "Welcome"),
        PermissionLocation(screenName = "Permission_Location"),
        PermissionLocationBackground(screenName = "Permission_Location_Background"),
        PermissionBatteryOptimisation(screenName = "Permission_Battery_Optimisation"),
        PermissionActivityDetection(screenName = "Permission_Activity_Detection"),
        Newsletter(screenName = "Newsletter"),
        MapHub(screenName = "Map_Hub"),
        ProfileHub(screenName = "Profile_Hub"),
        ExploreHub(screenName = "Explore_Hub"),
        MainSearch(screenName = "Main_Search"),
        BikeChoice(screenName = "Bike_Choice"),
        ItineraryTypeChoice(screenName = "Itinerary_Type_Choice"),
        Navigation(screenName = "Navigation"),
        LiveTracking(screenName = "Live_Tracking"),
        RecordingHub(screenName = "Recording_Hub"),
        LiveTrackingFullScreenStats(screenName = "live_tracking_full_screen_stats"),
        EndOfTrace(screenName = "End_Of_Trace"),

        TraceList(screenName = "trace_list"),
        TraceDetails(screenName = "trace_detail"),
        ProfileLevel(screenName = "profile_level"),
        ProfileBadge(screenName = "profile_badge"),
        ProfileConditionalBadge(screenName = "profile_conditional_badge"),
        FavoritesHub(screenName = "favorites_hub"),
        RideSetHub(screenName = "rideset_hub"),
        CreatedFavoriteTravelsHub(screenName = "created_favorite_travels_hub"),
        ProximityPoi(screenName = "proximity_poi"),
        MapFilter(screenName = "map_filter"),
        WeatherForecast(screenName = "weather_forecast"),
        ImpactDetail(screenName = "impact_detail"),
        RideDetail(screenName = "ride_detail"),
        RideSetDetail(screenName = "rideset_detail"),
        RideGenerator(screenName = "ride_generator"),
        SettingsHub(screenName = "settings_hub"),
        ContributionsHub(screenName = "contributions_hub"),
        AutoDetectionDebug(screenName = "auto_detection_debug")
    }

    /**
     * Screens without extra context take no arguments and hold no state of their own. Each view is
     * a fresh instance whose properties stay null.
     */
    class OnBoarding1 : ScreenView(screenName = ScreenView.Name.OnBoarding1)
    class OnBoarding2 : ScreenView(screenName = ScreenView.Name.OnBoarding2)
    class OnBoarding3 : ScreenView(screenName = ScreenView.Name.OnBoarding3)
    class SignIn : ScreenView(screenName = ScreenView.Name.SignIn)
    class AccountCreation : ScreenView(screenName = ScreenView.Name.AccountCreation)
    class AccountCreationEmail : ScreenView(screenName = ScreenView.Name.AccountCreationEmail)
    class Welcome : ScreenView(screenName = ScreenView.Name.Welcome)
    class PermissionLocation : ScreenView(screenName = ScreenView.Name.PermissionLocation)
    class PermissionLocationBackground :
        ScreenView(screenName = ScreenView.Name.PermissionLocationBackground)

    class PermissionActivityDetection :
        ScreenView(screenName = ScreenView.Name.PermissionActivityDetection)

    class PermissionBatteryOptimisation :
        ScreenView(screenName = ScreenView.Name.PermissionBatteryOptimisation)

    class Newsletter : ScreenView(screenName = ScreenView.Name.Newsletter)

    class MapHub : ScreenView(screenName = ScreenView.Name.MapHub)
    class ExploreHub : ScreenView(screenName = ScreenView.Name.ExploreHub)
    class ProfileHub : ScreenView(screenName = ScreenView.Name.ProfileHub)
    class RecordingHub : ScreenView(screenName = ScreenView.Name.RecordingHub)
    class ContributionsHub : ScreenView(screenName = ScreenView.Name.ContributionsHub)
    class CommunityHub : ScreenView(screenName = ScreenView.Name.CommunityHub)
    class EndOfTrace : ScreenView(screenName = ScreenView.Name.EndOfTrace)

    class TraceList : ScreenView(screenName = ScreenView.Name.TraceList)
    class TraceDetails : ScreenView(screenName = ScreenView.Name.TraceDetails)
    class ProfileLevel : ScreenView(screenName = ScreenView.Name.ProfileLevel)
    /**
     * Records which badge was shown under the key BadgeType, using the reward code's keyName as
     * the value.
     */
    class ProfileBadge(userRewardCode: UserRewardCode) : ScreenView(
        screenName = ScreenView.Name.ProfileBadge,
        properties = mutableMapOf(
            "BadgeType" to userRewardCode.keyName
        )
    )

    /**
     * Uses the same BadgeType key as ProfileBadge, so the two are told apart only by their screen
     * name.
     */
    class ProfileConditionalBadge(userConditionalRewardCode: UserConditionalRewardCode) : ScreenView(
        screenName = ScreenView.Name.ProfileConditionalBadge,
        properties = mutableMapOf(
            "BadgeType" to userConditionalRewardCode.keyName
        )
    )

    /**
     * The id is stored as text under CommunityId, so a community id of 42 gives the entry
     * CommunityId to "42".
     */
    class CommunityDetails(communityId: Int) :
        ScreenView(
            screenName = ScreenView.Name.CommunityDetails,
            mutableMapOf("CommunityId" to communityId.toString())
        )

    /**
     * Shares the CommunityId key with CommunityDetails and adds ChallengeId. Community 3 and
     * challenge 17 give the map {CommunityId="3", ChallengeId="17"}.
     */
    class ChallengeDetails(communityId: Int, challengeId: Int) :
        ScreenView(
            screenName = ScreenView.Name.ChallengeDetails,
            mutableMapOf("CommunityId" to communityId.toString(), "ChallengeId" to challengeId.toString())
        )
    class FavoritesHub : ScreenView(screenName = ScreenView.Name.FavoritesHub)
    class RideSetHub : ScreenView(screenName = ScreenView.Name.RideSetHub)
    class CreatedFavoriteTravelsHub :
        ScreenView(screenName = ScreenView.Name.CreatedFavoriteTravelsHub)

    /**
     * Stores the category's name property under PoiCategory, so the value is whatever that
     * property returns for the given category.
     */
    class ProximityPoi(poiCategory: DisplayablePoiCategory) :
        ScreenView(
            screenName = ScreenView.Name.ProximityPoi,
            properties = mutableMapOf(
                "PoiCategory" to poiCategory.name
            )
        )

    class MapFilter : ScreenView(screenName = ScreenView.Name.MapFilter)
    class MainSearch : ScreenView(screenName = ScreenView.Name.MainSearch)
    class BikeChoice : ScreenView(screenName = ScreenView.Name.BikeChoice)
    class ItineraryTypeChoice : ScreenView(screenName = ScreenView.Name.ItineraryTypeChoice)

    class Navigation : ScreenView(screenName = ScreenView.Name.Navigation)
    class LiveTracking : ScreenView(screenName = ScreenView.Name.LiveTracking)
    class LiveTrackingFullScreenStats :
        ScreenView(screenName = ScreenView.Name.LiveTrackingFullScreenStats)

    class WeatherForecast : ScreenView(screenName = ScreenView.Name.WeatherForecast)
    class ImpactDetail : ScreenView(screenName = ScreenView.Name.ImpactDetail)

    /**
     * Ride and ride set ids follow the same Int-to-text pattern as the community screens, each
     * under its own key: ride 7 gives RideId to "7".
     */
    class RideDetail(rideId: Int) : ScreenView(
        screenName = ScreenView.Name.RideDetail,
        properties = mutableMapOf(
            "RideId" to rideId.toString()
        )
    )

    class RideSetDetail(rideSetId: Int) : ScreenView(
        screenName = ScreenView.Name.RideSetDetail,
        properties = mutableMapOf(
            "RideSetId" to rideSetId.toString()
        )
    )

    class RideGenerator : ScreenView(screenName = ScreenView.Name.RideGenerator)

    class SettingsHub : ScreenView(screenName = ScreenView.Name.SettingsHub)

    class AutoDetectionDebug : ScreenView(screenName = ScreenView.Name.AutoDetectionDebug)
}
