/*
 * Stateless singleton that maps the current speed to a distance in meters used for the last
 * direction feedback.
 */
package fr.nornetor.core.navigation.Utils;

public final class NavigationFeedbackManagerUtils {

    public static final NavigationFeedbackManagerUtils INSTANCE = new NavigationFeedbackManagerUtils();

    private NavigationFeedbackManagerUtils() {
    }

    /**
     * Each threshold is a strict upper bound: speed 4.9 gives 20, exactly 5.0 gives 27, 12 gives
     * 35, 19.9 gives 45, and 20 or more gives 55. A negative speed falls into the first band.
     */
    public final int getMetersBeforeLastDirectionFeedback(double speed) {
        if (speed < 5.0) {
            return 20;
        } else if (speed < 10) {
            return 27;
        } else if (speed < 15) {
            return 35;
        } else if (speed < 20) {
            return 45;
        } else {
            return 55;
        }
    }
}
