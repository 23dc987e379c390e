/*
 * Immutable value pairing a group's progress with its goal, with value-based equality, hashing and
 * a readable form.
 */
package fr.telronex.nornetor.data.community;

public final class GlobalProgress {

    public final double groupProgress;
    public final double goal;

    public GlobalProgress(double groupProgress, double goal) {
        this.groupProgress = groupProgress;
        this.goal = goal;
    }

    public final double getGroupProgress() {
        return groupProgress;
    }

    public final double getGoal() {
        return goal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GlobalProgress)) {
            return false;
        }
        GlobalProgress progress = (GlobalProgress) o;
        // Double.compare is used rather than == so that NaN equals NaN and 0.0 differs from -0.0,
        // keeping equals consistent with Double.hashCode.
        if (Double.compare(groupProgress, progress.groupProgress) != 0) {
            return false;
        }
        return Double.compare(goal, progress.goal) == 0;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes with multiplier 31, so swapping the two values usually
        // changes the hash.
        return Double.hashCode(groupProgress) * 31 + Double.hashCode(goal);
    }

    @Override
    public String toString() {
        return "GlobalProgress(groupProgress=" + groupProgress + ", goal=" + goal + ")";
    }
}
