/*
 * Merges navigation lifecycle, progress and recalculation listening into one manager type. Its
 * companion singleton maps a speed to how many meters before the last direction the feedback is
 * given.
 */
package fr.telronex.nornetor.data.navigation.feedbackmanagers;

import fr.nornetor.core.navigation.NavigationLifecycleListener;
import fr.nornetor.core.navigation.NavigationProgressListener;
import fr.nornetor.core.navigation.NavigationRecalculateListener;

public interface NavigationFeedBackManager extends NavigationLifecycleListener, NavigationProgressListener, NavigationRecalculateListener {
    /**
     * Interface field pointing at the single Companion instance created in the static block.
     */
    Companion Companion_2 = Companion.$$INSTANCE;

    final class Companion {
        public static final Companion $$INSTANCE;

        private Companion() {
        }

        // The faster the speed, the earlier the last direction feedback is given
        public final int getMetersBeforeLastDirectionFeedback(double speed) {
            // Thresholds are strict upper bounds: 12.0 gives 35, exactly 5.0 gives 27, a negative
            // speed gives 20, and NaN fails every test and gives 55.
            return speed < 5.0d ? 20 : speed < 10.0d ? 27 : speed < 15.0d ? 35 : speed < 20.0d ? 45 : 55;
        }

        static {
            Companion companion = new Companion();
            $$INSTANCE = companion;
        }
    }
}
