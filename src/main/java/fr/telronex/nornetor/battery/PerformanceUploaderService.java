/*
 * Sends one session's statistics for a user trace: battery use per hour, distance, duration and
 * time in foreground.
 */
package fr.telronex.nornetor.battery;

public interface PerformanceUploaderService {
    void sendUserTracePerformanceStats(final String currentSessionId, final String traceName, final long duration, final long batteryUsagePowerPerHour, final long batteryUsagePercentPerHour, final double distance, final long durationAppInForeground);
}
