/*
 * Maps each app feature to an on/off switch read from Android boolean resources, so which features
 * are enabled depends on the app's resource values. isAvailable delegates to the static
 * isFeatureAvailable, which reads one R.bool flag per constant on every call, with no caching.
 * REPORTS and REPORTS_ON_ROUTE also require ACCOUNT, so their own flags count only when accounts
 * are on.
 */
package fr.nornetor.core.common;

import android.content.Context;

import fr.nornetor.R;

/**
 * Adding a constant needs a matching case in isFeatureAvailable; without one, the lookup reaches
 * the default branch and throws.
 */
public enum AppFeature {
    ACCOUNT,
    ACCOUNT_USER_PLACE,
    ACCOUNT_USER_TRACE,
    ACCOUNT_USER_BIKE_STATION,
    ACCOUNT_SSO_FACEBOOK,
    ACCOUNT_SSO_TWITTER,
    ACCOUNT_SSO_GOOGLE,
    ACTIVITY_RECOGNITION,
    ACTIVITY_TRACKER,
    BETA_TESTER,
    BSS,
    BSS_POS,
    COMMUNITY,
    COMPASS,
    CYCLABILITY,
    FACILITY,
    NORNETOR,
    INCENTIVE_STARTUP_POPUP,
    INCENTIVE_HELP_US,
    INCENTIVE_IDEABOX,
    MAP_OFFLINE,
    NAVIGATION,
    NAVIGATION_SPEECHER,
    NAVIGATION_NOTIFICATIONS,
    NAVIGATION_VIBRATIONS,
    NAVIGATION_VIBRATIONS_ORIENTATION,
    NAVIGATION_SOUNDS,
    PARKING,
    POIS,
    POIS_IN_MENU,
    REPORTS,
    REPORTS_ON_ROUTE,
    SETTINGS,
    SHOWCASE,
    REVIEW,
    RIDES,
    RIDESETS,
    TRAINS,
    WEATHER,
    STARTUP_MENU,
    STARTUP_ONBOARDING,
    UNIFIED_APP,
    ZONE_APP;

    /**
     * Instance shortcut for isFeatureAvailable(context, this); the context must be non-null
     * because its resources are read.
     */
    public boolean isAvailable(Context context){
        return isFeatureAvailable(context, this);
    }

    /**
     * Each call goes through context.getResources(), so the answer follows the resource
     * configuration of the given context; a null feature makes the switch itself throw
     * NullPointerException.
     */
    public static boolean isFeatureAvailable(Context context, AppFeature feature) {
        switch (feature) {
            case ACCOUNT:
                return context.getResources().getBoolean(R.bool.module_account);
            case ACCOUNT_USER_PLACE:
                return context.getResources().getBoolean(R.bool.module_account_user_place);
            case ACCOUNT_USER_TRACE:
                return context.getResources().getBoolean(R.bool.module_account_user_trace);
            case ACCOUNT_USER_BIKE_STATION:
                // The ACCOUNT_USER_* and ACCOUNT_SSO_* flags are read alone, without the ACCOUNT
                // check that the reports cases apply, so one can be true while ACCOUNT is false.
                return context.getResources().getBoolean(R.bool.module_account_user_bike_station);
            case ACCOUNT_SSO_FACEBOOK:
                return context.getResources().getBoolean(R.bool.module_account_sso_facebook);
            case ACCOUNT_SSO_TWITTER:
                return context.getResources().getBoolean(R.bool.module_account_sso_twitter);
            case ACCOUNT_SSO_GOOGLE:
                return context.getResources().getBoolean(R.bool.module_account_sso_google);
            case ACTIVITY_RECOGNITION:
                return context.getResources().getBoolean(R.bool.module_activity_recognition);
            case ACTIVITY_TRACKER:
                return context.getResources().getBoolean(R.bool.module_activity_tracker);
            case BETA_TESTER:
                return context.getResources().getBoolean(R.bool.module_beta_tester);
            case BSS:
                // BSS and BSS_POS are independent flags: BSS_POS does not check BSS here, unlike
                // the reports pair does with ACCOUNT.
                return context.getResources().getBoolean(R.bool.module_bicycle_sharing_system);
            case BSS_POS:
                return context.getResources().getBoolean(R.bool.module_bicycle_sharing_system_point_of_sale);
            case COMMUNITY:
                return context.getResources().getBoolean(R.bool.module_community);
            case COMPASS:
                return context.getResources().getBoolean(R.bool.module_compass);
            case CYCLABILITY:
                return context.getResources().getBoolean(R.bool.module_cyclability);
            case FACILITY:
                return context.getResources().getBoolean(R.bool.module_facility);
            case NORNETOR:
                return context.getResources().getBoolean(R.bool.module_nornetor);
            case INCENTIVE_IDEABOX:
                return context.getResources().getBoolean(R.bool.module_incentive_ideabox);
            case INCENTIVE_HELP_US:
                return context.getResources().getBoolean(R.bool.module_incentive_help_us);
            case INCENTIVE_STARTUP_POPUP:
                return context.getResources().getBoolean(R.bool.module_incentive_startup_popup);
            case MAP_OFFLINE:
                return context.getResources().getBoolean(R.bool.module_map_offline);
            case NAVIGATION:
                return context.getResources().getBoolean(R.bool.module_navigation);
            case NAVIGATION_SPEECHER:
                // The navigation sub-flags do not check NAVIGATION, so NAVIGATION_SOUNDS can be
                // true while NAVIGATION is false.
                return context.getResources().getBoolean(R.bool.module_navigation_speecher);
            case NAVIGATION_NOTIFICATIONS:
                return context.getResources().getBoolean(R.bool.module_navigation_notifications);
            case NAVIGATION_VIBRATIONS:
                return context.getResources().getBoolean(R.bool.module_navigation_vibrations);
            case NAVIGATION_VIBRATIONS_ORIENTATION:
                return context.getResources().getBoolean(R.bool.module_navigation_vibrations_orientation);
            case NAVIGATION_SOUNDS:
                return context.getResources().getBoolean(R.bool.module_navigation_sounds);
            case PARKING:
                return context.getResources().getBoolean(R.bool.module_parking);
            case POIS:
                return context.getResources().getBoolean(R.bool.module_pois);
            case POIS_IN_MENU:
                return context.getResources().getBoolean(R.bool.module_pois_in_menu);
            case REVIEW:
                return context.getResources().getBoolean(R.bool.module_review);
            case REPORTS:
                // Short-circuit AND: when ACCOUNT is off, the reports flag is never read and the
                // result is false, e.g. module_account false and module_reports true gives false.
                return (ACCOUNT.isAvailable(context) && context.getResources().getBoolean(R.bool.module_reports));
            case REPORTS_ON_ROUTE:
                // Same account dependency as REPORTS, applied to the on-route reports flag.
                return (ACCOUNT.isAvailable(context) && context.getResources().getBoolean(R.bool.module_reports_on_route));
            case RIDES:
                return context.getResources().getBoolean(R.bool.module_rides);
            case RIDESETS:
                return context.getResources().getBoolean(R.bool.module_ridesets);
            case SETTINGS:
                return context.getResources().getBoolean(R.bool.module_settings);
            case SHOWCASE:
                return context.getResources().getBoolean(R.bool.module_showcase);
            case STARTUP_MENU:
                return context.getResources().getBoolean(R.bool.module_startup_menu);
            case STARTUP_ONBOARDING:
                return context.getResources().getBoolean(R.bool.module_startup_onboarding);
            case TRAINS:
                return context.getResources().getBoolean(R.bool.module_trains);
            case WEATHER:
                return context.getResources().getBoolean(R.bool.module_weather);
            case UNIFIED_APP:
                // UNIFIED_APP has no flag of its own name and is read from
                // module_zone_promote_apps.
                return context.getResources().getBoolean(R.bool.module_zone_promote_apps);
            case ZONE_APP:
                // ZONE_APP uses module_zone_app, a separate flag from the one behind UNIFIED_APP.
                return context.getResources().getBoolean(R.bool.module_zone_app);
            default:
                // Every constant shown has a case, so only a constant added without one reaches
                // this throw.
                throw new RuntimeException("[NornetorModule] isModuleAvailable (module " + feature + " is not defined)");
        }
    }
}
