/*
 * Holds the profile section's navigation routes as static NavigatorRoute constants, each pairing a
 * route name string with a list of typed arguments, and exposes them through a single INSTANCE
 * whose getters return those same constants. The routes are built once when the class loads, so
 * every caller shares the same objects. Callers can read the static fields directly or go through
 * INSTANCE; the private constructor keeps INSTANCE the only instance.
 */
package fr.nornetor.views.profile.ui;

import androidx.navigation.NavType;

import fr.nornetor.views.common.ui.NavigatorRoute;
import fr.nornetor.views.common.ui.NavigatorRouteArgument;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProfileRoutes
{
  public static final ProfileRoutes INSTANCE = new ProfileRoutes();
  /**
   * ProfileHub takes one Boolean argument, showRateApp, given the value false; listOf with a
   * single element yields a one-item argument list.
   */
  public static final NavigatorRoute ProfileHub = new NavigatorRoute("profile_hub", CollectionsKt.listOf(new NavigatorRouteArgument<>("showRateApp", NavType.BoolType, Boolean.valueOf(false), false)));
  /**
   * Routes built with an empty list declare no arguments.
   */
  public static final NavigatorRoute ProfileFmd = new NavigatorRoute("profile_fmd", CollectionsKt.emptyList());
  public static final NavigatorRoute ProfileImpacts = new NavigatorRoute("profile_impacts", CollectionsKt.emptyList());
  /**
   * LevelInfo carries three Int arguments, userLevel, userPoints and nextLevelPoints, each given
   * the value 0; listOf over the array keeps that order.
   */
  public static final NavigatorRoute LevelInfo = new NavigatorRoute("level_info", CollectionsKt.listOf(new NavigatorRouteArgument<?>[] { new NavigatorRouteArgument<>("userLevel", NavType.IntType, Integer.valueOf(0), false), new NavigatorRouteArgument<>("userPoints", NavType.IntType, Integer.valueOf(0), false), new NavigatorRouteArgument<>("nextLevelPoints", NavType.IntType, Integer.valueOf(0), false) }));
  public static final NavigatorRoute NightBirdSafetyInfo = new NavigatorRoute("night_bird_safety_info", CollectionsKt.emptyList());
  public static final NavigatorRoute ReportInfo = new NavigatorRoute("report_info", CollectionsKt.emptyList());
  public static final NavigatorRoute FullUserTraces = new NavigatorRoute("full_user_traces", CollectionsKt.emptyList());
  /**
   * traceId is paired with LongType, so its value is written as Long 0 rather than an Integer,
   * matching the declared navigation type.
   */
  public static final NavigatorRoute UserTraceDetails = new NavigatorRoute("user_trace_details", CollectionsKt.listOf(new NavigatorRouteArgument<>("traceId", NavType.LongType, Long.valueOf(0), false)));
  public static final NavigatorRoute FavoritesHub = new NavigatorRoute("favorites_hub", CollectionsKt.listOf(new NavigatorRouteArgument<>("favoritesTab", NavType.IntType, Integer.valueOf(0), false)));
  
  /**
   * Both favorites details routes use the same argument name, isCreation, with the value true,
   * unlike the false given to showRateApp.
   */
  public static final NavigatorRoute FavoritesPlacesDetails = new NavigatorRoute("favorites_places_details", CollectionsKt.listOf(new NavigatorRouteArgument<>("isCreation", NavType.BoolType, Boolean.valueOf(true), false)));
  public static final NavigatorRoute FavoritesTripsDetails = new NavigatorRoute("favorites_trips_details", CollectionsKt.listOf(new NavigatorRouteArgument<>("isCreation", NavType.BoolType, Boolean.valueOf(true), false)));
  public static final int $stable = 8;
  
  public final NavigatorRoute getProfileHub()
  {
    return ProfileHub;
  }
  
  public final NavigatorRoute getProfileFmd()
  {
    return ProfileFmd;
  }
  
  public final NavigatorRoute getProfileImpacts()
  {
    return ProfileImpacts;
  }
  
  public final NavigatorRoute getLevelInfo()
  {
    return LevelInfo;
  }
  
  public final NavigatorRoute getNightBirdSafetyInfo()
  {
    return NightBirdSafetyInfo;
  }
  
  public final NavigatorRoute getReportInfo()
  {
    return ReportInfo;
  }
  
  public final NavigatorRoute getFullUserTraces()
  {
    return FullUserTraces;
  }
  
  public final NavigatorRoute getUserTraceDetails()
  {
    return UserTraceDetails;
  }
  
  public final NavigatorRoute getFavoritesHub()
  {
    return FavoritesHub;
  }
  
  public final NavigatorRoute getFavoritesPlacesDetails()
  {
    return FavoritesPlacesDetails;
  }
  
  public final NavigatorRoute getFavoritesTripsDetails()
  {
    return FavoritesTripsDetails;
  }
  
  /**
   * Private so that INSTANCE, created when the class loads, stays the only instance.
   */
  private ProfileRoutes()
  {
  }
}
