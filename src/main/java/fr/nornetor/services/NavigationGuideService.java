/*
 * Runs guided navigation as a foreground Android service. Once started, it takes the itineraries
 * of the current navigation request, registers itself with the navigation manager for lifecycle,
 * progress and recalculation callbacks, subscribes to location updates and feeds each fix to the
 * manager until arrival. Each manager callback is passed to the feedback manager and reposted on
 * the event bus, while bus events for pause, resume, stop, recalculation and continuing are turned
 * back into manager calls. A recalculation must first pass checks on connectivity, distance and
 * time since the last one, GPS accuracy and location availability. The static instance lets stop
 * and displayNotification reach the running service; stopping navigation shows the recorded live
 * stats, stops recording and shuts the service down.
 */
package fr.nornetor.services;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.events.LocationUpdatedEvent;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.navigation.InMemoryNavigationFeedBackManager;
import fr.nornetor.core.navigation.LiveStats;
import fr.nornetor.core.navigation.NavigationFeedBackManager;
import fr.nornetor.core.navigation.NavigationLifecycleListener;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationManagerAndroidExtensionsKt;
import fr.nornetor.core.navigation.NavigationProgress;
import fr.nornetor.core.navigation.NavigationProgressListener;
import fr.nornetor.core.navigation.NavigationRecalculateListener;
import fr.nornetor.core.navigation.NavigationRequest;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.navigation.RecalculationBehavior;
import fr.nornetor.core.navigation.RecalculationType;
import fr.nornetor.core.navigation.events.ContinueNavigationUsingNextItineraryEvent;
import fr.nornetor.core.navigation.events.ContinueNavigationUsingNextSectionEvent;
import fr.nornetor.core.navigation.events.OnNavigationContinuedUsingNextItineraryEvent;
import fr.nornetor.core.navigation.events.OnNavigationOffTrackEvent;
import fr.nornetor.core.navigation.events.OnNavigationPausedEvent;
import fr.nornetor.core.navigation.events.OnNavigationPreparationEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationReachedArrivalEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculFailedEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculSuccessEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculatingEvent;
import fr.nornetor.core.navigation.events.OnNavigationResumedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStartedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;
import fr.nornetor.core.navigation.events.PauseNavigationEvent;
import fr.nornetor.core.navigation.events.PauseNavigationType;
import fr.nornetor.core.navigation.events.RecalculateNavigationEvent;
import fr.nornetor.core.navigation.events.ResumeNavigationEvent;
import fr.nornetor.core.navigation.events.StopNavigationEvent;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.ItineraryWaypoints;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.Notifications;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.map.livetracker.ComposeLiveTrackerStatsFragment;
import fr.nornetor.views.map.livetracker.RecordSource;
import fr.telronex.nornetor.data.userTraceRecording.RecordingEventSource;
import fr.telronex.nornetor.data.userTraceRecording.RecordingType;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * The injected fields are filled in by the Hilt base class during super.onCreate(), so none of
 * them may be used before that call in onCreate.
 */
@AndroidEntryPoint
public class NavigationGuideService extends Hilt_NavigationGuideService
        implements NavigationLifecycleListener, NavigationProgressListener,
        NavigationRecalculateListener, GeoLocationManager.OnLocationChangedListener
{
    /**
     * Set to true in onNavigationReachedArrival and back to false in onNavigationStarted; while it
     * is true, onLocationChanged stops passing fixes to the navigation manager.
     */
    public boolean hasReachedArrival = false;
    /**
     * Starts as Disabled with no behavior and is overwritten each time recalculateNavigation gets
     * past its checks; onNavigationRecalculationSuccess reads its behavior to decide how the new
     * itinerary replaces the old one in the request.
     */
    public RecalculationType lastRecalulationType =
                RecalculationType.Disabled.withBehavior(RecalculationBehavior.None);
    /**
     * Cleared in onCreate when the "is_miui_12" preference is set; displayNotification then never
     * re-posts the foreground notification.
     */
    public Boolean refreshNotification = true;
    /**
     * Position at the last successful recalculation. While it is non-null, a new attempt within 10
     * of it by distanceTo is refused; an unforced attempt clears it once the last recalculation is
     * more than 10 s old.
     */
    public Location lastRecalculLocation = null;
    /**
     * Set to now on success and to now minus 10 s on failure, so after a failure the next unforced
     * attempt already counts as old enough to clear lastRecalculLocation.
     */
    public DateTime lastRecalculDate = null;
    /**
     * Timestamp of the latest progress callback, used by the accuracy check in
     * recalculateNavigation; it stays null until the first progress report.
     */
    public DateTime lastProgressChangedDateTime;
    /**
     * Created and started in onNavigationStartRecalculating and stopped on success or failure;
     * each new recalculation replaces the previous trace object.
     */
    public Trace firebaseRecalculateTrace;

    /**
     * Set in onCreate and cleared by stop and onDestroy, so static callers act only while a
     * service object exists.
     */
    public static NavigationGuideService instance;
    /**
     * Set once onStartCommand finds itineraries and cleared by stopNavigation; displayNotification
     * refreshes only while it is true.
     */
    public static boolean isStarted;

    @Inject protected SharedPreferencesRepository prefs;
    @Inject protected GeoLocationManager geoLocationManager;
    @Inject protected ItineraryClient itineraryClient;
    @Inject protected UserOptionsRepository userOptionsRepository;
    @Inject protected Logs logger;
    @Inject protected Speecher speecher;
    @Inject protected UserTraceLogger userTraceLogger;
    @Inject protected NavigationManager navigationManager;
    @Inject protected NavigationRequestManager navigationRequestManager;
    @Inject protected NavigationFeedBackManager navigationFeedBackManager;
    @Inject protected UserTraceRecordingService userTraceRecordingService;

    /**
     * Stops the live service and drops the static reference; when there is none, it only logs a
     * warning if printing is enabled. stopNavigation and onNavigationStopped both call it, so when
     * both run, the later call finds instance null and just warns.
     */
    public static void stop(Context context)
    {
        try
        {
            if (instance != null)
            {
                instance.stopSelf();
                instance = null;
            }
            else if (Logs.canPrint())
            {
                Logs.warn(NavigationGuideService.class, "already stopped");
            }
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    @Override
    public void onCreate()
    {
        // The superclass context field is set to the application before super.onCreate(), and the
        // rest of the class uses it for strings, colors, notifications and connectivity checks.
        super.context = getApplication();
        super.onCreate();

        // Read only after super.onCreate(), because prefs is injected there.
        if (prefs.getBoolean("is_miui_12"))
        {
            refreshNotification = false;
        }

        // Run the service in the foreground with a navigation notification
        Notification notification = new NotificationCompat.Builder(context, Notifications.getNavigationChannelId(context))
                .setContentTitle(context.getString(R.string.common_yourTrip))
                .setColor(ContextCompat.getColor(context, R.color.primary_very_dark_green))
                .setSmallIcon(R.drawable.ic_itinerary_go)
                .build();
        // Notification id 2401 is shared: displayNotification reuses it to replace this
        // notification's content, and onDestroy cancels it.
        startForeground(2401, notification);

        try
        {
            // Published only after the service is in the foreground, so displayNotification never
            // targets a service that has not called startForeground.
            instance = this;
            ExceptionsHandler.logNavigation("Service.onCreate");

            if (speecher != null)
            {
                speecher.init();
            }
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // START_NOT_STICKY is returned on every path, so the system does not recreate the service
        // after killing it.
        super.onStartCommand(intent, flags, startId);

        try
        {
            ExceptionsHandler.logNavigation("Service.onStartCommand");

            NavigationRequest navigationRequest = navigationRequestManager.getCurrentNavigationRequest();

            // Without any itinerary there is nothing to guide, so the service stops itself at once
            // and never registers for locations.
            if (navigationRequest.getItineraries().isEmpty())
            {
                if (logger != null)
                {
                    logger.w(this, "No itinerary given");
                }
                stopSelf();
                return START_NOT_STICKY;
            }

            isStarted = true;

            // The location listener and high accuracy are set on every start command, even when
            // navigation is already running.
            geoLocationManager.addLocationListener(this);
            geoLocationManager.enableHighAccuracy();

            // Only a manager that is not yet running is set up. All three listener lists are
            // cleared before this service adds itself, so repeated start commands cannot register
            // it twice and listeners left from an earlier service are dropped.
            if (!navigationManager.isRunning())
            {
                bus.post(new OnNavigationPreparationEvent());

                NavigationManagerAndroidExtensionsKt.clearLifecycleListeners(navigationManager);
                NavigationManagerAndroidExtensionsKt.clearRecalculateListeners(navigationManager);
                NavigationManagerAndroidExtensionsKt.clearProgressListeners(navigationManager);
                NavigationManagerAndroidExtensionsKt.addLifecycleListener(navigationManager, context, this);
                NavigationManagerAndroidExtensionsKt.addProgressListener(navigationManager, context, this);
                NavigationManagerAndroidExtensionsKt.addRecalculateListener(navigationManager, context, this);

                // Starts with the whole list and its first itinerary; setup continues in
                // onNavigationStarted when the manager reports back.
                navigationManager.startNavigation(navigationRequest.getItineraries(), navigationRequest.getFirstItinerary());
            }
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy()
    {
        ExceptionsHandler.logNavigation("Service.onDestroy");
        // Clears the static reference before unregistering, so displayNotification stops using
        // this service while it is being torn down.
        instance = null;
        Notifications.cancelNotification(context, 2401);
        NavigationManagerAndroidExtensionsKt.removeLifecycleListener(navigationManager, this);
        NavigationManagerAndroidExtensionsKt.removeProgressListener(navigationManager, this);
        NavigationManagerAndroidExtensionsKt.removeRecalculateListener(navigationManager, this);
        geoLocationManager.removeLocationListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Binding is not supported; the service is controlled only through start commands, the
        // static methods and the event bus.
        return null;
    }

    @Override
    public void onLocationChanged(LocationUpdatedEvent event)
    {
        try
        {
            // Fixes are passed on only while navigation runs and before arrival; in every other
            // case, including before start, the fix is only logged and dropped.
            if (navigationManager.isRunning() && !hasReachedArrival)
            {
                NavigationManagerAndroidExtensionsKt.updateLocation(navigationManager, event.location);
            }
            else
            {
                if (logger != null)
                {
                    logger.w(this, "Location reached, not doing anything");
                }
            }
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    @Subscribe
    public void resumeNavigation(ResumeNavigationEvent event)
    {
        try
        {
            navigationManager.resumeNavigation();
            userTraceRecordingService.resume(new RecordingEventSource.Navigation(""));
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    @Subscribe
    public void pauseNavigation(PauseNavigationEvent event)
    {
        try
        {
            // The recording is paused only for NAVIGATION_AND_LIVETRACKER; with any other type,
            // navigation pauses while the recording keeps running.
            if (event.pauseNavigationType == PauseNavigationType.NAVIGATION_AND_LIVETRACKER)
            {
                userTraceRecordingService.pause(new RecordingEventSource.Navigation(""));
            }
            navigationManager.pauseNavigation();
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    @Subscribe
    public void continueUsingNextSection(ContinueNavigationUsingNextSectionEvent event)
    {
        try
        {
            // The event is not read, which lets onNavigationOffTrack call this with null.
            navigationManager.continueOnNextSection();
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    @Subscribe
    public void continueUsingNextItinerary(ContinueNavigationUsingNextItineraryEvent event)
    {
        try
        {
            // As with the section variant, the event is ignored and may be null.
            navigationManager.continueOnNextItinerary();
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    @Subscribe
    public void recalculateNavigation(RecalculateNavigationEvent event)
    {
        try
        {
            // Control Internet state
            if (!Internet.isAvailable(context))
            {
                userTraceLogger.addActivityTransitionInfo("[Nav] Recalculate : No internet");
                bus.post(new OnNavigationRecalculFailedEvent(R.string.device_network_alert_unavailable_title));
                return;
            }

            boolean hasForceCalculate = false;
            if (event != null)
            {
                hasForceCalculate = event.force;
            }

            // Control recalculate too fast if forced is false
            // sauf si et seulement si le dernier calcul date d'avant il y a 10 s ou plus
            if (!hasForceCalculate)
            {
                // Example: a success at t=0 and an unforced call at t=15 makes 0 earlier than
                // 15-10, so the location is cleared and the distance check is skipped; a call at
                // t=5 keeps it. Forced calls never clear it.
                if (lastRecalculDate != null && lastRecalculDate.isBefore(new DateTime().minusSeconds(10)))
                {
                    lastRecalculLocation = null;
                }
            }

            // Control recalculate not too close from previous location
            if (lastRecalculLocation != null && lastRecalculLocation.distanceTo(geoLocationManager.getCurrentLocation()) <= 10.F)
            {
                if (logger != null)
                {
                    logger.w(this, "Won't recalculate, please move before recalculating");
                }
                return;
            }

            // Control already recalculating
            if (navigationManager.isRecalculating())
            {
                if (logger != null)
                {
                    logger.w(this, "Won't recalculate, already recalculating");
                }
                return;
            }

            // Control location accurate and then GPS error
            // sauf si et seulement si le dernier changement de progression de la navigation reportée par le #NavigationManager date d'avant il y a 10 s ou plus
            if (geoLocationManager.getCurrentAccuracy() > 20)
            {
                if (lastProgressChangedDateTime != null && lastProgressChangedDateTime.plusSeconds(10).isAfterNow()) {
                    userTraceLogger.addActivityTransitionInfo("[Nav] Recalculate : No accurate location (" + geoLocationManager.getCurrentAccuracy() + ")");
                    bus.post(new OnNavigationRecalculFailedEvent(R.string.device_gps_alert_locationInaccurate_description));
                    if (logger != null) {
                        logger.w(this, "Won't recalculate, location not accurate");
                    }
                    return;
                }
            }

            // Control location available and then GPS error
            GeoAddress currentLocation = geoLocationManager.getCurrentLocationAsGeoAddress();
            if (currentLocation == null)
            {
                userTraceLogger.addActivityTransitionInfo("[Nav] Recalculate : No location");
                bus.post(new OnNavigationRecalculFailedEvent(R.string.device_gps_alert_locationUnknown_description));
                if (logger != null)
                {
                    logger.w(this, "Won't recalculate, location not known");
                }
                return;
            }

            // At this step, a recalculate is possible
            Itinerary currentItinerary = navigationManager.getCurrentItinerary();
            // Stored in a field because onNavigationRecalculationSuccess needs the same behavior
            // later to merge the result into the request.
            lastRecalulationType = navigationRequestManager.getRecalculationType();
            Waypoint locationWaypoint = ItineraryWaypoints.fromGeoAddress(context, currentLocation);

            ExceptionsHandler.logNavigation("Recalculate");

            // Geometry uses the current itinerary's shape for InsertBeforeCurrentItinerary and the
            // shape of the progress's next itinerary for ReplaceCurrentItinerary. None throws, and
            // the catch below turns that into a failure event. Waypoints recalculates from the
            // location waypoint alone, and Disabled does nothing and posts nothing.
            switch (lastRecalulationType)
            {
                case Geometry:
                    List<GeoPoint> geometry = null;
                    switch (lastRecalulationType.getBehavior())
                    {
                        case InsertBeforeCurrentItinerary:
                            geometry = currentItinerary.getGeometry();
                            break;

                        case ReplaceCurrentItinerary:
                            NavigationProgress progress = navigationManager.getCurrentProgress();
                            geometry = progress.getNextItinerary().getGeometry();
                            break;

                        case None:
                            throw new IllegalStateException("Should be able to recalculate using None recalculation behavior");
                    }
                    navigationManager.recalculate(locationWaypoint, geometry, lastRecalulationType.getBehavior());
                    break;

                case Waypoints:
                    navigationManager.recalculate(locationWaypoint);
                    break;

                case Disabled: // Nothing
                    break;
            }
        }
        catch (Exception e)
        {
            // Any exception, including the one thrown for None, ends in the generic recalculation
            // failure event.
            ExceptionsHandler.handle(e);
            bus.post(new OnNavigationRecalculFailedEvent(R.string.navigation_feedback_recalculate_failure));
        }
    }

    /**
     * Replaces the content of the foreground notification by calling startForeground again with
     * the same id 2401. It does nothing when no service exists, before a successful start command,
     * or when refreshNotification is false.
     */
    public static void displayNotification(NotificationCompat.Builder builder)
    {
        if (instance != null && isStarted && instance.refreshNotification)
        {
            instance.startForeground(2401, builder.build());
        }
    }

    @Override
    public void onNavigationStarted(Itinerary itinerary, ItinerarySection currentSection)
    {
        // A null itinerary is ignored before any state changes, so hasReachedArrival keeps its old
        // value.
        if (itinerary == null) return;

        try
        {
            hasReachedArrival = false;
            ExceptionsHandler.logNavigation("Started");

            // Setup happens only when the manager reports itself started. The request manager's
            // current itinerary is set before the feedback manager is configured from it, and the
            // cast assumes the injected feedback manager is the in-memory implementation.
            if (navigationManager.isStarted())
            {
                navigationRequestManager.setCurrentItinerary(itinerary);
                ((InMemoryNavigationFeedBackManager)navigationFeedBackManager).configure(
                        navigationRequestManager.getCurrentFeedbackableItinerary());

                // A recording that is already running is switched to the navigation type instead
                // of started again; otherwise a new one starts, with a ride source when the
                // request has a ride, keyed by the current itinerary id.
                if (userTraceRecordingService.isStarted())
                {
                    userTraceRecordingService.switchRecordingType(RecordingType.Navigation);
                }
                else
                {
                    if (navigationRequestManager.getCurrentNavigationRequest().hasRide())
                    {
                        userTraceRecordingService.start(new RecordingEventSource.NavigationRide(navigationManager.getCurrentItinerary().getId()));
                    }
                    else
                    {
                        userTraceRecordingService.start(new RecordingEventSource.Navigation(navigationManager.getCurrentItinerary().getId()));
                    }
                }

                navigationFeedBackManager.onNavigationStarted(itinerary, currentSection);
                bus.post(new OnNavigationStartedEvent(navigationRequestManager.getCurrentFeedbackableItineraries(), currentSection));

                // One location is fed at once so the manager computes progress without waiting for
                // the next fix. Because hasReachedArrival was reset above, the fix is passed on
                // whenever the manager is running.
                if (geoLocationManager.hasGeoLocation())
                {
                    onLocationChanged(new LocationUpdatedEvent(geoLocationManager.getCurrentLocation()));
                }
                else
                {
                    // Force location on departure point
                    GeoPoint geoPoint = itinerary.getDeparture().toGeoPoint();
                    // Without any fix, a synthetic Location with provider "FAKE" and only latitude
                    // and longitude set stands at the departure point.
                    Location location = new Location("FAKE");
                    location.setLatitude(geoPoint.getLatitude());
                    location.setLongitude(geoPoint.getLongitude());
                    onLocationChanged(new LocationUpdatedEvent(location));
                }
            }
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    @Override
    public void onNavigationResumed()
    {
        ExceptionsHandler.logNavigation("Resumed");
        navigationFeedBackManager.onNavigationResumed();
        bus.post(new OnNavigationResumedEvent());
        // As at start, the latest fix is replayed so progress updates at once after resuming.
        if (geoLocationManager.hasGeoLocation())
        {
            onLocationChanged(new LocationUpdatedEvent(geoLocationManager.getCurrentLocation()));
        }
    }

    @Override
    public void onNavigationPaused()
    {
        ExceptionsHandler.logNavigation("Paused");
        navigationFeedBackManager.onNavigationPaused();
        // The paused event carries the current feedbackable itineraries, so listeners can redraw
        // without asking for them.
        bus.post(new OnNavigationPausedEvent(navigationRequestManager.getCurrentFeedbackableItineraries()));
    }

    /**
     * Only logs and stops the navigation manager; it does not call the recording service itself,
     * and exceptions are handled so the arrival event below is still posted.
     */
    public void stopLiveTrackerAfterReachingArrival(){
        try {
            userTraceLogger.addActivityTransitionInfo("[Navigation] Stop on Navigation reaching arrival");
            navigationManager.stopNavigation();
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @Subscribe
    public void stopNavigation(StopNavigationEvent event)
    {
        ExceptionsHandler.logNavigation("Stop");

        try
        {
            // Cleared before stopping the manager, so displayNotification stops re-posting from
            // here on.
            isStarted = false;
            navigationManager.stopNavigation();
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
        finally
        {
            // In finally, so the service is stopped even when stopNavigation throws.
            stop(context);
        }
    }

    @Override
    public void onNavigationStopped()
    {
        ExceptionsHandler.logNavigation("Stopped");

        // The request is cleared first, then listeners get the stopped event with the manager's
        // last progress.
        navigationRequestManager.clear();
        navigationFeedBackManager.onNavigationStopped();
        NavigationProgress progress = navigationManager.getCurrentProgress();
        bus.post(new OnNavigationStoppedEvent(progress));

        // Stop enregistrement de la position.
        userTraceLogger.addActivityTransitionInfo("[LiveTracker] Stop on Navigation stopped");

        ComposeLiveTrackerStatsFragment.Companion companion = ComposeLiveTrackerStatsFragment.Companion;
        // Stats are read from the recording before it is stopped below. The distance goes through
        // Double.longValue, which truncates toward zero: 1234.9 becomes 1234. The start and end
        // instants are converted to DateTime through epoch milliseconds.
        ComposeLiveTrackerStatsFragment liveTrackerFragment = companion.newInstance(
                new LiveStats(
                        userTraceRecordingService.getLiveStats().getCalories(),
                        userTraceRecordingService.getLiveStats().getDuration(),
                        Double.valueOf(userTraceRecordingService.getLiveStats().getDistance()).longValue(),
                        userTraceRecordingService.getLiveStats().getRealSpeed(),
                        userTraceRecordingService.getLiveStats().getAvgSpeed(),
                        userTraceRecordingService.getLiveStats().getMaxSpeed(),
                        userTraceRecordingService.getLiveStats().getVerticalGain(),
                        new DateTime(userTraceRecordingService.getLiveStats().getStartDateTime().toEpochMilliseconds()),
                        new DateTime(userTraceRecordingService.getLiveStats().getEndDateTime().toEpochMilliseconds()),
                        null
                ), RecordSource.Navigation);
        bus.post(new ShowFragmentEvent(liveTrackerFragment));

        userTraceRecordingService.stop(new RecordingEventSource.Navigation(""));
        // The listener is removed here as well as in onDestroy, so no fix reaches the manager
        // between this point and the service being destroyed.
        geoLocationManager.removeLocationListener(this);

        NavigationGuideService.stop(context);
    }

    @Override
    public void onNavigationReachedEndOfIntermediateSection(ItinerarySection justFinishedSection, ItinerarySection nextSection) {
        // Section, itinerary and waypoint milestones below are passed straight to the feedback
        // manager, with no bus event.
        navigationFeedBackManager.onNavigationReachedEndOfIntermediateSection(justFinishedSection, nextSection);
    }

    @Override
    public void onNavigationReachedEndOfIntermediateItinerary(Itinerary justFinishedItinerary, Itinerary nextItinerary) {
        navigationFeedBackManager.onNavigationReachedEndOfIntermediateItinerary(justFinishedItinerary, nextItinerary);
    }

    @Override
    public void onNavigationReachedIntermediateWaypoint(Waypoint waypoint) {
        navigationFeedBackManager.onNavigationReachedIntermediateWaypoint(waypoint);
    }

    @Override
    public void onNavigationReachedArrival(Itinerary itinerary, ItinerarySection arrivalSection) {
        // The flag is set first so later fixes are no longer passed on; navigation is then stopped
        // before the arrival event is posted.
        hasReachedArrival = true;
        navigationFeedBackManager.onNavigationReachedArrival(itinerary, arrivalSection);
        stopLiveTrackerAfterReachingArrival();
        bus.post(new OnNavigationReachedArrivalEvent());
    }

    @Override
    public void onNavigationContinueOnNextSection(ItinerarySection nextSection) {
        navigationFeedBackManager.onNavigationContinueOnNextSection(nextSection);
    }

    @Override
    public void onNavigationContinueOnNextItinerary(Itinerary nextItinerary) {
        // Mirrors onNavigationStarted: the new itinerary becomes current before the feedback
        // manager is reconfigured from it, so its feedback refers to the itinerary now being
        // followed.
        navigationRequestManager.setCurrentItinerary(nextItinerary);
        ((InMemoryNavigationFeedBackManager)navigationFeedBackManager).configure(
                navigationRequestManager.getCurrentFeedbackableItinerary());
        navigationFeedBackManager.onNavigationContinueOnNextItinerary(nextItinerary);
        bus.post(new OnNavigationContinuedUsingNextItineraryEvent(navigationRequestManager.getCurrentFeedbackableItineraries()));
    }

    @Override
    public void onNavigationProgressChanged(NavigationProgress progress)
    {
        // Refreshes the timestamp that makes recalculateNavigation refuse inaccurate fixes for the
        // next 10 s.
        lastProgressChangedDateTime = new DateTime();
        navigationFeedBackManager.onNavigationProgressChanged(progress);
        bus.post(new OnNavigationProgressUpdatedEvent(progress));
    }

    @Override
    public void onNavigationOffTrack()
    {
        try
        {
            ExceptionsHandler.logNavigation("OffTrack");

            // Callbacks that arrive after navigation has stopped or paused are ignored.
            if (!navigationManager.isRunning()) return;

            boolean navigationAutonextSection = prefs.getBoolean(context.getString(R.string.prefs_navigation_autonext_section_value));
            // With the auto-next preference on, leaving the track first tries moving to the next
            // section, then to the next itinerary; either one returns before any off-track
            // feedback or recalculation.
            if (navigationAutonextSection)
            {
                if (navigationManager.canContinueOnNextSection())
                {
                    continueUsingNextSection(null);
                    return;
                }
                else if (navigationManager.canContinueOnNextItinerary())
                {
                    continueUsingNextItinerary(null);
                    return;
                }
            }

            navigationFeedBackManager.onNavigationOffTrack();
            navigationManager.getCurrentItinerary();
            // The off-track event tells listeners whether a recalculation can follow, and when it
            // can, an unforced one is requested at once with a null event.
            boolean isRecalculable = navigationRequestManager.getRecalculationType() != RecalculationType.Disabled;
            bus.post(new OnNavigationOffTrackEvent(isRecalculable));
            if (isRecalculable)
            {
                recalculateNavigation(null);
            }
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }
    }

    @Override
    public void onNavigationStartRecalculating()
    {
        ExceptionsHandler.logNavigation("Recalculating");
        // A new trace is created for every recalculation, overwriting any previous one in the
        // field.
        firebaseRecalculateTrace = FirebasePerformance.getInstance().newTrace("navigation_recalculate");
        firebaseRecalculateTrace.start();
        navigationFeedBackManager.onNavigationStartRecalculating();
        bus.post(new OnNavigationRecalculatingEvent());
    }

    @Override
    public void onNavigationRecalculationSuccess(Itinerary recalculatedItinerary)
    {
        ExceptionsHandler.logNavigation("Recalculate-Success");
        if (firebaseRecalculateTrace != null)
        {
            firebaseRecalculateTrace.stop();
        }

        // Time and position of this success feed the distance and time checks of the next
        // recalculateNavigation call.
        lastRecalculDate = new DateTime();
        lastRecalculLocation = geoLocationManager.getCurrentLocation();

        NavigationRequest navigationRequest = navigationRequestManager.getCurrentNavigationRequest();
        // The request is updated with the behavior chosen when this recalculation was requested.
        // The new itinerary becomes current before the feedback manager is reconfigured and the
        // success event is posted; with no request, only the throttling state changes.
        if (navigationRequest != null)
        {
            navigationRequest.replaceItinerary(navigationRequestManager.getCurrentItinerary(),
                    recalculatedItinerary, lastRecalulationType.getBehavior());
            navigationRequestManager.setCurrentItinerary(recalculatedItinerary);

            navigationFeedBackManager.onNavigationRecalculationSuccess(recalculatedItinerary);
            ((InMemoryNavigationFeedBackManager)navigationFeedBackManager).configure(
                    navigationRequestManager.getCurrentFeedbackableItinerary());
            bus.post(new OnNavigationRecalculSuccessEvent(navigationRequestManager.getCurrentFeedbackableItineraries()));
        }
    }

    @Override
    public void onNavigationRecalculationFail()
    {
        ExceptionsHandler.logNavigation("Recalculate-Failure");
        if (firebaseRecalculateTrace != null)
        {
            firebaseRecalculateTrace.stop();
        }

        // Only the date is moved back here; lastRecalculLocation is kept and is cleared by the
        // next unforced attempt.
        navigationFeedBackManager.onNavigationRecalculationFail();

        // on recule la date de 10 secondes pour qu'un nouveau recalcul
        // redevienne acceptable immédiatement
        lastRecalculDate = new DateTime().minusSeconds(10);

        // Listeners get the same generic message as when recalculateNavigation itself throws.
        bus.post(new OnNavigationRecalculFailedEvent(R.string.navigation_feedback_recalculate_failure));
    }
}
