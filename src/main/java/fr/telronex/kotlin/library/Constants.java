/*
 * Holds fixed minimums for user traces, with each Validation constant carrying one threshold as a
 * double.
 */
package fr.telronex.kotlin.library;

public final class Constants {

    // User trace
    public static final class UserTrace {

        public enum Validation {
            distance(100.0),
            duration(60.0),
            geometryCount(2.0);

            public final double minimum;

            Validation(double minimum) {
                this.minimum = minimum;
            }

            /**
             * Returns the same value as the public minimum field.
             */
            public final double getMinimum() {
                return minimum;
            }
        }
    }
}
