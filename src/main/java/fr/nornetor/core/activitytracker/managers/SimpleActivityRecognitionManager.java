/*
 * Drives activity-transition detection through the Play services client and reacts to its results
 * by starting, resuming, pausing or stopping the live tracker. start registers ENTER and EXIT
 * transitions for the configured activity type with a PendingIntent aimed at a service; restart
 * and stop remove that same registration, and isRunning changes only inside the task callbacks.
 * activityTransitionEvent unpacks a delivered result and, for each event, updates isOnBicycle and
 * the live tracker. Feature availability and the user option gate start, while enable and disable
 * only persist the option. fakeStart and fakeStop inject synthetic transitions through an alarm
 * ten seconds later.
 */
package fr.nornetor.core.activitytracker.managers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.os.SystemClock;
import android.service.quicksettings.TileService;
import android.widget.Toast;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.Task;

import fr.nornetor.core.activitytracker.managers.utils.ActivityRecognitionPermissionsUtils;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.Devices;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Notifications;
import fr.nornetor.core.utils.permissions.LocationPermissionsUtils;
import fr.nornetor.core.utils.permissions.PermissionsUtils;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.services.ActivityRecognitionQuickSettingsService;
import fr.nornetor.services.ActivityRecognitionStartStopBikeIntentService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimpleActivityRecognitionManager implements ActivityRecognitionManager, SimpleLiveTrackerManager.LiveTrackerListener
{

    public Context context;
    public SharedPreferencesRepository prefs;
    public UserTraceLogger userTraceLogger;
    public LiveTrackerManager liveTrackerManager;
    public UserOptionsManager userOptionsManager;
    public GeoLocationManager geoLocationManager;

    /**
     * Set only in the task success or failure callbacks, so it stays unchanged until Play services
     * answers a request.
     */
    public boolean isRunning = false;
    /**
     * Updated on each ENTER or EXIT event for the configured type, even when the live tracker is
     * not started.
     */
    public boolean isOnBicycle = false;

    /**
     * Limits a failing start to one automatic retry.
     */
    private boolean retryingStart = false;

    public ActivityRecognitionClient activityRecognitionClient;

    public SimpleActivityRecognitionManager(Context context, SharedPreferencesRepository prefs, UserTraceLogger userTraceLogger, LiveTrackerManager liveTrackerManager, UserOptionsManager userOptionsManager, GeoLocationManager geoLocationManager)
    {
        this.context = context;
        this.prefs = prefs;
        this.userTraceLogger = userTraceLogger;
        // Gives the logger a back-reference before any start can write trace entries.
        this.userTraceLogger.setActivityRecognitionManager(this);
        this.liveTrackerManager = liveTrackerManager;
        this.userOptionsManager = userOptionsManager;
        this.geoLocationManager = geoLocationManager;

        activityRecognitionClient = ActivityRecognition.getClient(context);

        // Registering as a listener is what makes onLiveTrackerStopped get called.
        this.liveTrackerManager.addListener(this);
    }

    public boolean isAvailable()
    {
        return AppFeature.ACTIVITY_TRACKER.isAvailable(context);
    }

    @Override
    public boolean isEnabled()
    {
        // Both the feature and the user's activityDetection option must be on.
        return isAvailable() && userOptionsManager.getUserOptions().activityDetection;
    }

    @Override
    public void enable()
    {
        // Only persists the option; start must still be called to register transitions.
        UserOptions userOptions = userOptionsManager.getUserOptions();
        userOptions.activityDetection = true;
        userOptionsManager.saveUserOptions(userOptions);
    }

    @Override
    public void disable()
    {
        UserOptions userOptions = userOptionsManager.getUserOptions();
        userOptions.activityDetection = false;
        userOptionsManager.saveUserOptions(userOptions);
    }

    @Override
    public void start(InteractionSource interactionSource)
    {
        try {
            // An existing registration is removed first, and restart then calls start again with
            // isRunning set to false.
            if(isRunning) {
                restart(interactionSource);
                return;
            }



            // The missing-permission case returns before the "Starting" trace line is written.
            if (PermissionsUtils.isMissingPermissions(context, Collections.singletonList(ActivityRecognitionPermissionsUtils.getActivityRecognitionPermission()))) {
                userTraceLogger.addActivityTransitionInfo("[AR] won't start (permission not given)");
                return;
            }

            userTraceLogger.addActivityTransitionInfo("[AR] Starting (" + interactionSource + ")");

            if (!isEnabled()) {
                userTraceLogger.addActivityTransitionInfo("[AR] won't start (not enabled)");
                return;
            }

            // ENTER and EXIT are both requested for the same configured type, so
            // activityTransitionEvent can start and stop the tracker from one registration.
            List<ActivityTransition> listOfActivitiesToTrack = new ArrayList<>();
            listOfActivitiesToTrack.add(new ActivityTransition.Builder()
                    .setActivityType(getActivityType())
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build()
            );
            listOfActivitiesToTrack.add(new ActivityTransition.Builder()
                    .setActivityType(getActivityType())
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                    .build()
            );

            ActivityTransitionRequest request = new ActivityTransitionRequest(listOfActivitiesToTrack);

            // Transitions are delivered to the service behind this PendingIntent, the same one
            // stop and restart remove.
            Task<Void> task = activityRecognitionClient.requestActivityTransitionUpdates(request, getActivityTransitionPendingIntent());

            // A success also clears the retry flag, so a later failure gets its own retry.
            task.addOnSuccessListener(result -> {
                userTraceLogger.addActivityTransitionInfo("[AR] Started");
                retryingStart = false;
                isRunning = true;
                updateQuickSettingsTile();
            });

            task.addOnFailureListener(exception -> {
                isRunning = false;
                userTraceLogger.addActivityTransitionInfo("[AR] Failed to start ("+ exception.getMessage()+")");
                ExceptionsHandler.handle(exception);
                // A failed registration triggers one more start attempt right away.
                if (!retryingStart) {
                    retryingStart = true;
                    start(interactionSource);
                } else {
                    // A second failure clears the flag, ending the retries, so a later independent
                    // start can retry once again.
                    retryingStart = false;
                }
            });
        }
        catch (Exception exception)
        {
            ExceptionsHandler.handle(exception);
        }
    }

    @Override
    public void restart(InteractionSource interactionSource)
    {
        try {

            userTraceLogger.addActivityTransitionInfo("[AR] Restart (" + interactionSource + ")");

            // Both callbacks set isRunning to false before calling start, so start registers again
            // instead of looping back into restart.
            Task<Void> task = activityRecognitionClient.removeActivityTransitionUpdates(getActivityTransitionPendingIntent());

            task.addOnSuccessListener(result -> {
                userTraceLogger.addActivityTransitionInfo("[AR] Stopped (restarting)");

                isRunning = false;
                start(interactionSource);
            });

            task.addOnFailureListener(exception -> {
                userTraceLogger.addActivityTransitionInfo("[AR] Failed stopped (restarting : " + exception.getMessage()+")");
                ExceptionsHandler.handle(exception);
                isRunning = false;
                start(interactionSource);
            });
        }
        catch (Exception exception)
        {
            ExceptionsHandler.handle(exception);
        }
    }

    @Override
    public boolean isRunning()
    {
        return isRunning;
    }

    @Override
    public void stop(InteractionSource interactionSource)
    {
        try
        {
            // isRunning is cleared only on success; after a failure it keeps its value and the
            // tile is not refreshed.
            Task<Void> task = activityRecognitionClient.removeActivityTransitionUpdates(getActivityTransitionPendingIntent());
            task.addOnSuccessListener(result -> {
                userTraceLogger.addActivityTransitionInfo("[AR] Stopped");
                isRunning = false;
                updateQuickSettingsTile();
            });
            task.addOnFailureListener(exception -> {
                userTraceLogger.addActivityTransitionInfo("[AR] Failed to stop (" + exception.getMessage()+")");
                ExceptionsHandler.handle(exception);
            });
        }
        catch (Exception exception)
        {
            ExceptionsHandler.handle(exception);
        }
    }

    /**
     * Gets a PendingIntent to be sent for each activity transition detected.
     */
    public PendingIntent getActivityTransitionPendingIntent()
    {
        // With request code 0 and FLAG_UPDATE_CURRENT, each call returns a PendingIntent equal to
        // the one already registered, which removeActivityTransitionUpdates needs in order to
        // match it.
        Intent intent = new Intent(context, ActivityRecognitionStartStopBikeIntentService.class);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void updateQuickSettingsTile()
    {
        // TileService.requestListeningState exists only from API 24 (N), so older devices skip the
        // tile refresh.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            TileService.requestListeningState(context, new ComponentName(context, ActivityRecognitionQuickSettingsService.class));
        }
    }

    @Override
    public int getActivityType()
    {
        int type = prefs.getInt("activity_detection_type");

        // A stored value of -1 falls back to ON_BICYCLE; any other stored value is used as the
        // DetectedActivity type.
        return (type == -1) ? DetectedActivity.ON_BICYCLE : type;
    }



    @Override
    public void fakeStart()
    {
        try
        {
            // A single ON_BICYCLE ENTER event stamped with the current elapsed time, so the age
            // check in activityTransitionEvent sees it as fresh.
            ActivityTransitionResult fakeResult = new ActivityTransitionResult(
                    Collections.singletonList(
                            new ActivityTransitionEvent(DetectedActivity.ON_BICYCLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER, SystemClock.elapsedRealtimeNanos())
                    )
            );

            Intent intent = new Intent(fr.nornetor.injects.base.BaseApplication.getAppContext(), ActivityRecognitionStartStopBikeIntentService.class);

            // The result is turned into raw bytes and the parcel goes back to its pool once
            // marshalled.
            Parcel parcel = Parcel.obtain();
            fakeResult.writeToParcel(parcel, 0);
            byte[] data = parcel.marshall();
            parcel.recycle();

            // The same extra key that activityTransitionEvent falls back to reading directly.
            intent.putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT", data);




            // Same service component and request code 0 as getActivityTransitionPendingIntent, so
            // FLAG_UPDATE_CURRENT puts the fake result into that same PendingIntent's extras.
            PendingIntent pendingIntent = PendingIntent.getService(fr.nornetor.injects.base.BaseApplication.getAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) fr.nornetor.injects.base.BaseApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
            // An RTC_WAKEUP alarm fires 10000 ms, or 10 s, from now and wakes the device to send
            // the intent.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10000L, pendingIntent);
            Toast.makeText(fr.nornetor.injects.base.BaseApplication.getAppContext(), "Activity recognition will ENTER_BICYCLE in 10s", Toast.LENGTH_SHORT).show();
        }
        catch (Exception exception)
        {
            ExceptionsHandler.handle(exception);
        }
    }

    @Override
    public void setOnBicycle(boolean onBicycle) {
        isOnBicycle = onBicycle;
    }

    @Override
    public boolean isOnBicycle() {
        return isOnBicycle;
    }

    @Override
    public void fakeStop()
    {
        try {
            ActivityTransitionResult fakeResult = new ActivityTransitionResult(
                    Collections.singletonList(
                            new ActivityTransitionEvent(DetectedActivity.ON_BICYCLE, ActivityTransition.ACTIVITY_TRANSITION_EXIT, SystemClock.elapsedRealtimeNanos())
                    )
            );

            Intent intent = new Intent(context, ActivityRecognitionStartStopBikeIntentService.class);
            Parcel parcel = Parcel.obtain();
            fakeResult.writeToParcel(parcel, 0);
            byte[] data = parcel.marshall();
            parcel.recycle();
            intent.putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT", data);
            // Unlike fakeStart, this adds FLAG_MUTABLE to FLAG_UPDATE_CURRENT.
            PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) fr.nornetor.injects.base.BaseApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10000L, pendingIntent);
            Toast.makeText(fr.nornetor.injects.base.BaseApplication.getAppContext(), "Activity recognition will EXIT_BICYCLE in 10s", Toast.LENGTH_SHORT).show();
        }
        catch (Exception exception)
        {
            ExceptionsHandler.handle(exception);
        }
    }

    @Override
    public void onLiveTrackerStopped() {
        // A delayed stop scheduled by an EXIT is cancelled once the tracker has stopped.
        liveTrackerManager.cancelDelayedStop();
    }



    @Override
    public void activityTransitionEvent(Intent intent) {

        // Intents without a transition result are ignored.
        if(!ActivityTransitionResult.hasResult(intent))
        {
            return;
        }


        ActivityTransitionResult result = null;

        try
        {
            // If extractResult throws a RuntimeException, the parcelable extra is read directly;
            // if that also fails, result stays null.
            result = ActivityTransitionResult.extractResult(intent);
        }
        catch (RuntimeException exception)
        {
            try {
                result = intent.getParcelableExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
            }
            catch (Exception e)
            {
                ExceptionsHandler.handle(e);
            }
        }

        if(result == null)
        {
            // The action, data and extra keys are reported so the unparsed intent can be
            // identified, and the intent is then dropped.
            ExceptionsHandler.handle(new Exception("Failed to parse ActivityTransitionResult (action:"+intent.getAction()+", data:"+intent.getDataString()+", keys:"+intent.getExtras().keySet()));
            return;
        }

        for (ActivityTransitionEvent event : result.getTransitionEvents())
        {
            String info = event.getActivityType() + " : " + event.getTransitionType();

            // Only events for the configured type act on the tracker; other types are only logged.
            if (event.getActivityType() == getActivityType())
            {

                if (event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER) {

                    // The flag is set before the checks below, so it follows the detected activity
                    // even when the tracker is not started.
                    setOnBicycle(true);

                    if(!liveTrackerManager.isStarted())
                    {
                        // Elapsed nanoseconds divided by 1,000,000 give milliseconds. An event 90
                        // s old gives 90,000 ms, under the 300,000 ms limit, and goes on; one 6
                        // min old gives 360,000 ms and is logged as "360s ago".
                        long timeElapsed = ((SystemClock.elapsedRealtimeNanos() - event.getElapsedRealTimeNanos()) / 1000000);

                        if(timeElapsed < 5 * 60 * 1000)
                        {
                            // Checked in order: GPS on, no power saving, location permissions. The
                            // first check that fails shows its notification and the tracker does
                            // not start.
                            if(!geoLocationManager.isGPSEnabled())
                            {
                                userTraceLogger.addActivityTransitionInfo("[AR] ENTER (!GPS)");
                                Notifications.displayActivityRecognitionNotStartedBecauseOfGpsNotEnabled(context);
                            }
                            else if(Devices.isInPowerSaveMode(context))
                            {
                                userTraceLogger.addActivityTransitionInfo("[AR] ENTER (!ENERGY ECO)");
                                Notifications.displayActivityRecognitionNotStartedBecauseOfDeviceIsInEnergyEconomyMode(context);
                            }
                            else if(PermissionsUtils.isMissingPermissions(context, LocationPermissionsUtils.getLocationPermissions()))
                            {
                                userTraceLogger.addActivityTransitionInfo("[AR] ENTER (!Permissions)");
                                Notifications.displayActivityRecognitionNotStartedBecauseOfPermissions(context);
                            }
                            else
                            {
                                userTraceLogger.addActivityTransitionInfo("[AR] ENTER");
                                liveTrackerManager.startFromActivityDetection();
                                // Low accuracy does not stop the tracker, which is already
                                // started; it only adds a notification.
                                if(!geoLocationManager.isGPSHighAccuracy(context))
                                {
                                    userTraceLogger.addActivityTransitionInfo("[AR] ENTER (!GPS ACCURACY)");
                                    Notifications.displayActivityRecognitionNotStartedBecauseOfGpsNotAccurate(context);
                                }
                            }
                        }
                        else
                        {
                            userTraceLogger.addActivityTransitionInfo("[AR] ENTER (!Time >5m : event was "+(timeElapsed / 1000)+"s ago)");
                        }
                        continue;
                    }
                    else
                    {
                        // An ENTER while the tracker is started resumes it and cancels any stop
                        // scheduled by an earlier EXIT.
                        userTraceLogger.addActivityTransitionInfo("[AR] ENTER (resume)");
                        liveTrackerManager.resumeFromActivityRecognition();
                        liveTrackerManager.cancelDelayedStop();
                        continue;
                    }

                }
                else if (event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_EXIT) {
                    setOnBicycle(false);

                    if(!liveTrackerManager.isStarted())
                    {
                        userTraceLogger.addActivityTransitionInfo("[AR] EXIT (LT not started)");
                        continue;
                    }

                    userTraceLogger.addActivityTransitionInfo("[AR] EXIT");

                    // The tracker is paused and a stop is scheduled; an ENTER arriving before the
                    // stop runs resumes the tracker and cancels the stop.
                    liveTrackerManager.pauseFromActivityRecognition();
                    liveTrackerManager.stopAfterDelay();
                }
            }
            else
            {
                userTraceLogger.addActivityTransitionInfo("[AR] not bike (" + event.getActivityType()+ " : " + event.getTransitionType()+")");
                info = getActivityType(event.getActivityType()) + " : " + ((event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER) ? "ENTER" : "EXIT");
            }
        }
    }

    /**
     * Turns a DetectedActivity code into its constant name for logs; any code not listed gives
     * "?".
     */
    public static String getActivityType(int activityType)
    {
        switch (activityType)
        {
            case DetectedActivity.IN_VEHICLE:
                return "IN_VEHICLE";
            case DetectedActivity.ON_BICYCLE:
                return "ON_BICYCLE";
            case DetectedActivity.ON_FOOT:
                return "ON_FOOT";
            case DetectedActivity.RUNNING:
                return "RUNNING";
            case DetectedActivity.STILL:
                return "STILL";
            case DetectedActivity.WALKING:
                return "WALKING";
            case DetectedActivity.UNKNOWN:
                return "UNKNOWN";
        }

        return "?";
    }
}
