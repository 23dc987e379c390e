/*
 * Checks a trace against minimum thresholds for distance, duration and geometry count taken from
 * Constants.
 */
package fr.telronex.kotlin.library;

public final class UserTraceValidator {
    public final double distance;
    public final double duration;
    public final int geometryCount;

    public UserTraceValidator(double distance, double duration, int geometryCount) {
        this.distance = distance;
        this.duration = duration;
        this.geometryCount = geometryCount;
    }

    public final boolean isValid() {
        // Distance and duration must be strictly above their minimums, while the geometry count
        // may equal its minimum. For example, a minimum of 2 accepts a count of exactly 2.
        return this.distance > Constants.UserTrace.Validation.distance.getMinimum() && this.duration > Constants.UserTrace.Validation.duration.getMinimum() && this.geometryCount >= Constants.UserTrace.Validation.geometryCount.getMinimum();
    }
}
