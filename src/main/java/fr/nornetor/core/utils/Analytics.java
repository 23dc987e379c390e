/*
 * Sends app usage events to Firebase Analytics. UI interactions and tracked objects are packed
 * into a Bundle and passed through send. Before logging an event named after the
 * TrackedObjectAction constant, send refreshes the geoagglo and map_mode user properties. Sign-in,
 * sign-up, achievements, slide-ups and preferences log their events directly. The agglomeration
 * and the current activity are mutable state set by callers and read on every event or screen
 * view, and Firebase failures are caught and passed to ExceptionsHandler.
 */
package fr.nornetor.core.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import fr.nornetor.core.geoagglos.GeoAgglo;
import fr.nornetor.core.map.MapMode;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.acounts.utils.AuthenticationMethod;

public class Analytics
{
    public FirebaseAnalytics tracker;
    public SharedPreferencesRepository prefs;
    public Context context;
    /**
     * Starts as an agglomeration with code "france", set by the constructor; null disables the
     * geoagglo user property.
     */
    public GeoAgglo geoAgglo;

    /**
     * Must be set by the caller for view to report the screen; while it is null, view only updates
     * user properties.
     */
    public Activity currentActivity;

    public Analytics(Context context, SharedPreferencesRepository prefs)
    {
        this.context = context;
        this.prefs = prefs;

        tracker = FirebaseAnalytics.getInstance(context);

        GeoAgglo geoAgglo = new GeoAgglo();
        geoAgglo.code = "france";
        this.setGeoAgglo(geoAgglo);
    }

    public void setGeoAgglo(GeoAgglo geoAgglo)
    {
        this.geoAgglo = geoAgglo;
    }

    /**
     * Updates the user properties first, so the screen view is attributed to the current
     * agglomeration and map mode, then records screenName against currentActivity.
     */
    public void view(String screenName)
    {
        String message = "screenName='" + screenName + "'";

        try
        {
            if (geoAgglo != null)
            {
                tracker.setUserProperty("geoagglo", geoAgglo.code);
            }
            MapMode mapMode = MapMode.getValueOf(prefs.getString("map_mode"));
            tracker.setUserProperty("map_mode", mapMode.getName());

            if (currentActivity != null)
            {
                tracker.setCurrentScreen(currentActivity, screenName, null);
            }
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Logs an AppUpdate event carrying the app name as item_name and the fixed category
     * "app_update".
     */
    public void appUpdate(String appName)
    {
        try
        {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, appName);
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "app_update");
            send(TrackedObjectAction.AppUpdate, bundle);
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Uses Firebase's standard login event, with the enum constant's name as the method parameter.
     */
    public void signIn(AuthenticationMethod method)
    {
        Logs.warn(this, "Signin with " + method);
        try
        {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.METHOD, method.name());
            tracker.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    public void signUp(AuthenticationMethod method)
    {
        Logs.warn(this, "Signup with " + method);
        try
        {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.METHOD, method.name());
            tracker.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    public void click(String key)
    {
        action(TrackedObjectAction.Click, key, "Click", "Button");
    }

    public void swipe(String key)
    {
        action(TrackedObjectAction.Swipe, key, "Swipe", "Slider");
    }

    public void menuClick(String key)
    {
        action(TrackedObjectAction.menuClick, key, "Click", "Menu");
    }

    public void value(String key, String value)
    {
        action(TrackedObjectAction.Value, key, "Value", value);
    }

    /**
     * Builds the shared item bundle: label goes to item_category, key to item_id and name to
     * item_name. For example, click("save") logs event "Click" with item_id "save", item_name
     * "Click" and item_category "Button", while value("speed","20") puts "20" in item_category.
     */
    public void action(TrackedObjectAction action, String key, String name, String label)
    {
        String message = "key='" + key + "', action='" + name + "', label='" + label + "'";
        try
        {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, label);
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
            send(action, bundle);
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    public void poi(TrackedObjectAction action, String label, long ID)
    {
        trackedObject(TrackedObjectCategory.POI, action, label, ID);
    }

    public void ride(TrackedObjectAction action, String label, long ID)
    {
        trackedObject(TrackedObjectCategory.Ride, action, label, ID);
    }

    public void bikeStation(TrackedObjectAction action, String label, long ID)
    {
        trackedObject(TrackedObjectCategory.BikeStation, action, label, ID);
    }

    /**
     * Fills the item parameters differently from action: the label becomes item_category, the
     * numeric ID becomes item_id as text, and the enum category becomes item_name. For example,
     * poi(TrackedObjectAction.View, "museum", 42) logs event "View" with item_id "42", item_name
     * "POI" and item_category "museum".
     */
    public void trackedObject(TrackedObjectCategory cat, TrackedObjectAction action, String label, long ID)
    {
        String message = "category='" + cat.name() + "', action='" + action + "', label='" +
                label + "'', id='" + ID + "'";
        try
        {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, label);
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, ""+ID);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, cat.name());
            send(action, bundle);
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Refreshes the two user properties before each event, so they are current when it is logged.
     * If anything throws before logEvent, such as the map mode lookup, the exception is handled
     * and the event is dropped.
     */
    public final void send(TrackedObjectAction action, Bundle bundle)
    {
        try
        {
            if (geoAgglo != null)
            {
                tracker.setUserProperty("geoagglo", geoAgglo.code);
            }
            MapMode mapMode = MapMode.getValueOf(prefs.getString("map_mode"));
            tracker.setUserProperty("map_mode", mapMode.getName());
            tracker.logEvent(action.name(), bundle);
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    public static void goal(String goalName)
    {
    }

    public static void goalStart(String goalName)
    {
    }

    public enum TrackedObjectCategory
    {
        POI,
        Ride,
        Rideset,
        BikeStation
    }

    /**
     * send uses the constant names verbatim as Firebase event names, so renaming a constant
     * changes the event reported; for example, menuClick is logged as "menuClick".
     */
    public enum TrackedObjectAction
    {
        AppUpdate,
        Call,
        Click,
        Swipe,
        Value,
        menuClick,
        View,
        GoTo,
        GoFrom,
        Website,
    }

    /**
     * Logs an event named after the achievement constant, with no parameters.
     */
    public void achievement(NornetorAnalytics.Achievement feature)
    {
        Logs.warn(this, "Achivement " + feature.name());
        try
        {
            tracker.logEvent(feature.name(), null);
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    public void slideUpEvent(NornetorAnalytics.slideUp slideUp)
    {
        Logs.error(this, "SlideUp " + slideUp.name());
        try
        {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, slideUp.name());
            tracker.logEvent("slideUp", bundle);
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Logs an event named after the preference, with its state in item_id as "true" or "false".
     */
    public void preference(NornetorAnalytics.Preference preference, boolean enabled)
    {
        Logs.error(this, "Preference " + preference.name());
        try
        {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(enabled));
            tracker.logEvent(preference.name(), bundle);
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }
}
