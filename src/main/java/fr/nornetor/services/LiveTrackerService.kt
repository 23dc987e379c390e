/*
 * Foreground service that shows a live-stats recording notification and keeps high-accuracy
 * location tracking on during a recording. An explicit start, marked by the extra_origin extra,
 * stores the service in the static instance field. The companion's stop, onUpdated and
 * displayNavigationNotification all act through that field and do nothing while it is null.
 * onStartCommand turns on tracking, the accurate-location filter, the widget and the shortcuts,
 * and stop undoes them through stopLiveStats and stopTracking.
 */
package fr.nornetor.services

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder

import androidx.core.app.NotificationCompat

import dagger.hilt.android.AndroidEntryPoint

import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository
import fr.nornetor.core.navigation.NavigationManager
import fr.nornetor.core.usertraces.repositories.UserTraceRepository
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.Logs
import fr.nornetor.core.utils.Notifications
import fr.nornetor.core.utils.Strings
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.core.utils.shortcuts.ShortcutManager
import fr.nornetor.core.utils.toasts.ToastManager
import fr.nornetor.widgets.LiveTrackerWidgetProvider
import fr.telronex.nornetor.data.userTraceRecording.LiveStats
import fr.telronex.nornetor.data.userTraceRecording.RecordingType
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import fr.telronex.nornetor.location.LocationService

import javax.inject.Inject

@AndroidEntryPoint
open class LiveTrackerService : Hilt_LiveTrackerService() {

  @Inject lateinit var locationService: LocationService
  @Inject lateinit var navigationManager: NavigationManager
  @Inject lateinit var userTraceRecordingService: UserTraceRecordingService
  @Inject lateinit var prefs: SharedPreferencesRepository
  @Inject lateinit var shortcutManager: ShortcutManager
  @Inject lateinit var userTraceRepository: UserTraceRepository
  @Inject lateinit var toastManager: ToastManager
  @Inject lateinit var geoLocationManager: GeoLocationManager
  @Inject lateinit var locationEventRepository: LocationEventRepository

  /**
   * Injected through its setter; calls use ?. so a null logger only skips logging.
   */
  @set:Inject
  var logger: Logs? = null

  /**
   * The notification builder
   */
  private var notificationBuilder: NotificationCompat.Builder? = null

  /**
   * The last live stats
   */
  private var lastLiveStats: LiveStats = LiveStats()

  /**
   * instance is set in onStartCommand and cleared in stop and onDestroy, so isStarted is true only
   * between an explicit start and the end of the service.
   */
  companion object {
    /**
     * The current instance, if any
     */
    private var instance: LiveTrackerService? = null

    /**
     * Whether the service is started
     */
    fun isStarted() = instance != null

    /**
     * Stops the service
     */
    fun stop(context: Context?) {
      // Clearing instance here, not only in onDestroy, turns a second stop call into a no-op at
      // once.
      if (isStarted()) {
        instance?.stopLiveStats()
        instance?.stopSelf()
        instance?.stopTracking()
        instance = null
      }
    }

    /**
     * Callback that should be fired when live stats are updated
     */
    fun onUpdated(liveStats: LiveStats) {
      if (isStarted()) {
        instance?.onUpdated(liveStats)
      }
    }

    /**
     * Shows a navigation notification in place of the service's foreground notification, while
     * the service is started
     */
    fun displayNavigationNotification(builder: NotificationCompat.Builder) {
      // Uses the same id, 2701, as onCreate, so the navigation notification replaces the recording
      // one instead of adding a second.
      instance?.startForeground(2701, builder.build())
    }

    /**
     * Updates the widget UI
     */
    fun updateWidget(context: Context, started: Boolean) {
      try {
        val componentName = ComponentName(context, LiveTrackerWidgetProvider::class.java)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        for (appWidgetId in appWidgetManager.getAppWidgetIds(componentName)) {
          LiveTrackerWidgetProvider.updateWidget(context, appWidgetManager, appWidgetId, started)
        }
      } catch (e: Exception) {
        ExceptionsHandler.handle(e)
      }
    }

  }

  override fun onCreate() {
    super.onCreate()
    setContext(application)
    lastLiveStats = LiveStats()
    // Goes foreground immediately with empty LiveStats and a flag for whether the current
    // recording type is activity recognition.
    notificationBuilder = Notifications.getRecordingNotification(
      context,
      Notifications.getLiveStatsChannelId(context),
      LiveStats(),
      userTraceRecordingService.currentRecordingTypeState.value == RecordingType.ActivityRecognition
    ).also {
      startForeground(2701, it?.build())
    }
  }

  override fun onBind(intent: Intent): IBinder? = null

  override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
    super.onStartCommand(intent, flags, startId)
    try {
      // An intent without this extra is treated as a system start: the service stops itself and
      // instance stays unset.
      val intentOrigin = intent.getStringExtra("extra_origin")
      if (Strings.isNullOrEmpty(intentOrigin)) {
        logger?.w(this, "LiveTrackerService should not start : it has been called by the system")
        stopSelf()
        return START_NOT_STICKY
      } else {
        instance = this
        startTracking()
        // The accurate-location filter stays off while the developer preference is set, and
        // stopTracking disables it in either case.
        if (!prefs.getBoolean("prefs_developer_disable_location_filtering")) {
          geoLocationManager.enableFilterOnlyAccurateLocations()
        }
        updateWidget(context,true)
        shortcutManager.updateShortcuts()
      }
    } catch (e: Exception) {
      ExceptionsHandler.handle(e)
    }
    return START_NOT_STICKY
  }

  fun onUpdated(liveStats: LiveStats) {
    try {
      // Refreshes the notification only after duration grows by 60 or distance by 50 since the
      // last shown stats. With last 100/200, new 130/260 is shown because distance rose 60, while
      // 130/230 is skipped.
      if (liveStats.duration - lastLiveStats.duration >= 60.0 ||
          liveStats.distance - lastLiveStats.distance >= 50.0) {
        Notifications.displayCurrentLiveStats(context, liveStats,
          userTraceRecordingService.currentRecordingTypeState.value == RecordingType.ActivityRecognition)
        // A copy becomes the new baseline, so later changes to the caller's object do not move it.
        lastLiveStats = liveStats.copy()
      }
    } catch (e: Exception) {
      ExceptionsHandler.handle(e)
    }
  }

  fun stopLiveStats() {
    try {
      if (navigationManager.isRunning) {
        navigationManager.stopNavigation()
      }
      updateWidget(context,false)
      shortcutManager.updateShortcuts()
    } catch (e: Exception) {
      ExceptionsHandler.handle(e)
    }
  }

  override fun onDestroy() {
    // Also cleared here, so an end through stopSelf or the system leaves isStarted false.
    instance = null
    Notifications.cancelCurrentLiveStat(context)
    super.onDestroy()
  }

  /**
   * Starts tracking the user position
   */
  fun startTracking() {
    // stopTracking reverses both steps and also turns off the accurate-location filter.
    geoLocationManager.addLocationListener(locationListener)
    geoLocationManager.enableHighAccuracy()
  }

  /**
   * Stops tracking the user position
   */
  fun stopTracking() {
    geoLocationManager.removeLocationListener(locationListener)
    geoLocationManager.disableHighAccuracy()
    geoLocationManager.disableFilterOnlyAccurateLocations()
  }

  /**
   * The location listener; location updates are ignored
   */
  val locationListener = GeoLocationManager.OnLocationChangedListener { _ -> }

}
