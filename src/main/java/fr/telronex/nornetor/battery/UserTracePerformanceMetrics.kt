/*
 * Holds the mutable battery, charging, timing and foreground-time values of one tracked session;
 * each starts at zero, false or null.
 */
package fr.telronex.nornetor.battery

data class UserTracePerformanceMetrics(
    var batteryUsageAtStart: Long = 0,
    var batteryPercentAtStart: Long = 0,
    var deviceHasBeenChargingDuringSession: Boolean = false,
    var startTimestamp: Long = 0,
    var endTimestamp: Long = 0,
    var currentDurationOfAppForeground: Long = 0,
    var isAppInForeground: Boolean = false,
    var lastAppForegroundedTimestamp: Long? = null
)
