/*
 * Publishes one user trace's battery and duration figures as a Firebase Performance custom trace,
 * then writes two summary lines to the user trace log.
 */
package fr.nornetor.core.battery.repositories

import com.google.firebase.perf.FirebasePerformance
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.telronex.nornetor.battery.PerformanceUploaderService

class FirebasePerformanceUploaderService(val userTraceLogger: UserTraceLogger): PerformanceUploaderService {
    override fun sendUserTracePerformanceStats(
        currentSessionId: String,
        traceName: String,
        duration: Long,
        batteryUsagePowerPerHour: Long,
        batteryUsagePercentPerHour: Long,
        distance: Double,
        durationAppInForeground: Long
    ) {
        // The trace is started and stopped straight away, so the figures travel as metrics rather
        // than as its timing. Metrics are Long, so distance is truncated; for example, 1234.9
        // becomes 1234.
        val trace = FirebasePerformance.getInstance().newTrace("usertrace_$traceName")
        trace.start()

        trace.putAttribute("sessionId", currentSessionId)
        trace.putMetric("duration", duration)
        trace.putMetric("battery_usage_power_per_hour", batteryUsagePowerPerHour)
        trace.putMetric("battery_usage_percent_per_hour", batteryUsagePercentPerHour)
        trace.putMetric("distance", distance.toLong())
        trace.putMetric("duration_app_in_foreground", durationAppInForeground)

        trace.stop()

        userTraceLogger.addActivityTransitionInfo("[Battery] Battery usage: $batteryUsagePercentPerHour%/heure")
        userTraceLogger.addActivityTransitionInfo("[Battery] App in foreground duration: $durationAppInForeground seconds")
    }
}
