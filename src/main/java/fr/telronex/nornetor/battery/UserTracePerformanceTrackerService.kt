package fr.telronex.nornetor.battery

import fr.telronex.nornetor.data.device.NativeUserDeviceInfoService
import fr.telronex.nornetor.data.userTraceRecording.LiveStats
import fr.telronex.nornetor.data.userTraceRecording.UserTraceRecordingSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

class UserTracePerformanceTrackerService(
    val scope: CoroutineScope,
    private val deviceBatteryService: DeviceBatteryService,
    private val performanceUploaderService: PerformanceUploaderService,
    private val nativeUserDeviceInfoService: NativeUserDeviceInfoService
) : DeviceBatteryService.DeviceBatteryStateListener {


    /**
     * Gates stop() and the foreground, background and battery callbacks, so calls made outside a
     * session are ignored.
     */
    private var isStarted = false
    var metrics = UserTracePerformanceMetrics()

    fun start(): Job {
        return scope.launch {
            isStarted = true
            val isStartingCharging = deviceBatteryService.isCharging()
            // Replacing the whole object drops any foreground time or charging flag left from a
            // previous session.
            metrics = UserTracePerformanceMetrics(
                batteryPercentAtStart = deviceBatteryService.getBatteryPercentage(),
                batteryUsageAtStart = deviceBatteryService.getBatteryLevel(),
                deviceHasBeenChargingDuringSession = isStartingCharging,
                startTimestamp = Clock.System.now().toEpochMilliseconds()
            )

            // Initialize the app visibility with the current foreground state
            initAppVisibility(nativeUserDeviceInfoService.isAppInForeground())

            // Monitor battery state only if the device isn't charging at start.
            if (!isStartingCharging) {
                // The listener is only removed in stop() when no charging was seen, which matches
                // registering it here only when not charging.
                deviceBatteryService.addBatteryStateListener(this@UserTracePerformanceTrackerService)
            }
        }
    }

    fun stop(currentSessionId: String?, currentRecordSource: UserTraceRecordingSource?, liveStats: LiveStats): Job {
        return scope.launch {
            if (isStarted) {
                // Cleared first so that a second stop() publishes nothing.
                isStarted = false
                // Publish event only if the device hasn't been charging during the session
                if (!metrics.deviceHasBeenChargingDuringSession) {
                    // Unregister battery listeners
                    deviceBatteryService.removeBatteryStateListener(this@UserTracePerformanceTrackerService)

                    // Get duration in seconds
                    metrics.endTimestamp = Clock.System.now().toEpochMilliseconds()
                    // Whole seconds, truncated: 5400999 ms gives 5400.
                    val duration = (metrics.endTimestamp - metrics.startTimestamp) / 1000

                    // Battery usage per hour of session
                    val batteryUsageInAmpereHourPerHour =
                        (metrics.batteryUsageAtStart - deviceBatteryService.getBatteryLevel()).toDouble() / (duration / 3600.0)
                    // E.g. 80% to 74% over 5400 s: 6 / 1.5 h = 4 percent per hour.
                    val batteryUsageInPercentPerHour =
                        (metrics.batteryPercentAtStart - deviceBatteryService.getBatteryPercentage()) / (duration / 3600.0)

                    // If the app is still in the foreground when the recording stops,
                    // add the ongoing foreground time so the duration is correct.
                    metrics.lastAppForegroundedTimestamp?.let {
                        // The timestamp is kept after backgrounding, so the flag prevents counting
                        // a closed interval twice.
                        if (metrics.isAppInForeground) {
                            metrics.currentDurationOfAppForeground += Clock.System.now().toEpochMilliseconds() - it
                        }
                    }
                    val appForegroundDurationInSeconds = metrics.currentDurationOfAppForeground / 1000

                    // Publish result only if the device battery level has actually decreased
                    if (metrics.batteryPercentAtStart - deviceBatteryService.getBatteryPercentage() > 0) {
                        // Rates are truncated to Long; a null session id or source is sent as an
                        // empty string.
                        performanceUploaderService.sendUserTracePerformanceStats(
                            currentSessionId ?: "",
                            currentRecordSource?.name ?: "",
                            duration,
                            batteryUsageInAmpereHourPerHour.toLong(),
                            batteryUsageInPercentPerHour.toLong(),
                            liveStats.distance,
                            appForegroundDurationInSeconds
                        )
                    }
                }
            }
        }
    }

    /**
     * Should be called to monitor when a user sends the application in background.
     */
    fun onAppBackgrounded(): Job {
        return scope.launch {
            // Only closes an open interval, so repeated background calls add nothing more.
            if (isStarted && metrics.isAppInForeground) {
                metrics.lastAppForegroundedTimestamp?.let {
                    metrics.currentDurationOfAppForeground += Clock.System.now().toEpochMilliseconds() - it
                }
                metrics.isAppInForeground = false
            }
        }
    }

    /**
     * Should be called to monitor when a user launch the app.
     */
    fun onAppForegrounded(): Job {
        return scope.launch {
            updateForegroundMetrics()
        }
    }

    /**
     * Should be called to initialize the app visibility to the current app state,
     * indicating that the app was foregrounded before the recording started.
     */
    fun initAppVisibility(isInForeground: Boolean): Job {
        return scope.launch {
            if (isInForeground) {
                updateForegroundMetrics()
            }
        }
    }

    suspend fun updateForegroundMetrics() {
        // Skipped when already in the foreground, so a repeated call does not move the interval
        // start and lose time.
        if (isStarted && !metrics.isAppInForeground) {
            metrics.lastAppForegroundedTimestamp = Clock.System.now().toEpochMilliseconds()
            metrics.isAppInForeground = true
        }
    }

    /**
     * Should be called when battery state changes, to monitor when the device starts charging.
     */
    override fun onBatteryStateChanged(batteryStatus: BatteryStatus) {
        // After charging is seen, stop() neither publishes nor removes the listener again.
        if (isStarted && batteryStatus == BatteryStatus.Charging) {
            metrics.deviceHasBeenChargingDuringSession = true
            deviceBatteryService.removeBatteryStateListener(this)
        }
    }
}
