package fr.telronex.kotlin.library;

// User trace
public enum Constants$UserTrace$Validation {
    /**
     * All minimums are doubles, even geometryCount, so the validator compares its int count
     * against 2.0.
     */
    distance(100.0),
    duration(60.0),
    geometryCount(2.0);

    public final double minimum;

    Constants$UserTrace$Validation(double minimum) {
        this.minimum = minimum;
    }

    public final double getMinimum() {
        return minimum;
    }
}
