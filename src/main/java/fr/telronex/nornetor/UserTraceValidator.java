/*
 * Holds a recorded trace's summary figures and judges whether the trace is valid against minimums
 * from the library constants.
 */
package fr.telronex.nornetor;

import fr.telronex.kotlin.library.Constants;

public final class UserTraceValidator {
    public final double distance;
    public final double duration;
    public final int geometryCount;
    public final double startTimestamp;
    public final double endTimestamp;

    public UserTraceValidator(final double distance, final double duration, final int geometryCount, final double startTimestamp, final double endTimestamp) {
        this.distance = distance;
        this.duration = duration;
        this.geometryCount = geometryCount;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
    }

    /**
     * Distance and duration must be strictly above their minimums, and the geometry count must be
     * at least its minimum. Start must come strictly before end, so equal timestamps make the
     * trace invalid.
     */
    public final boolean isValid() {
        return this.distance > Constants.UserTrace.Validation.distance.getMinimum() && this.duration > Constants.UserTrace.Validation.duration.getMinimum() && this.geometryCount >= Constants.UserTrace.Validation.geometryCount.getMinimum() && this.startTimestamp < this.endTimestamp;
    }
}
