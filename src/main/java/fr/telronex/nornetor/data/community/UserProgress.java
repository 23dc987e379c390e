/*
 * Immutable value holding a user's rank, the participant count and the user's current progress,
 * compared and hashed by all three fields.
 */
package fr.telronex.nornetor.data.community;

public final class UserProgress {

    public final int rank;
    public final long nbOfParticipants;
    public final double currentProgress;

    public UserProgress(int rank, long nbOfParticipants, double currentProgress) {
        this.rank = rank;
        this.nbOfParticipants = nbOfParticipants;
        this.currentProgress = currentProgress;
    }

    public final int getRank() {
        return rank;
    }

    public final long getNbOfParticipants() {
        return nbOfParticipants;
    }

    public final double getCurrentProgress() {
        return currentProgress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserProgress)) {
            return false;
        }
        UserProgress progress = (UserProgress) o;
        if (rank != progress.rank) {
            return false;
        }
        if (nbOfParticipants != progress.nbOfParticipants) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and separates 0.0 from -0.0, matching
        // Double.hashCode below.
        return Double.compare(currentProgress, progress.currentProgress) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes left to right with multiplier 31; for example, rank 1, 0
        // participants and progress 0.0 give (1*31+0)*31+0 = 961.
        return (Integer.hashCode(rank) * 31 + Long.hashCode(nbOfParticipants)) * 31 + Double.hashCode(currentProgress);
    }

    @Override
    public String toString() {
        return "UserProgress(rank=" + rank + ", nbOfParticipants=" + nbOfParticipants + ", currentProgress="
                + currentProgress + ")";
    }

}
