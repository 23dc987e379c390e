package fr.nornetor.core.utils;

/**
 * Calories estimation helpers
 */
public class EnergyUtils {

	private static final double CALORIES_PER_HOUR = 450.0;
	private static final double MIN_PER_HOUR = 60.0;

	/**
	 * Estimates the calories at a flat rate per hour of riding;
	 * only the duration (in seconds) is used.
	 */
	public static int calculateCalories(long totalTime, long totalDistance, double avgSpeed, double totalElevGain) {
		// Only totalTime is used. For example, 3600 s gives 60 min and 450 calories, truncated to
		// int.
		double durationInMin = (float) totalTime / 60.0;
		return (int) (durationInMin * CALORIES_PER_HOUR / MIN_PER_HOUR);
	}
}
