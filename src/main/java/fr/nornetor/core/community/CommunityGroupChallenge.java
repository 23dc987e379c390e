/*
 * Serializable challenge model that derives its time status, percentage and display strings from
 * its own fields. isPast and isFuture compare the end and start dates against the current time,
 * and isRunning is whatever is neither, so these need both dates set. isValid reports whether the
 * dates and both type enums are present. compareTo puts past before running before future, and the
 * formatters choose by targetType between plain counts, counts with a points label and distances.
 */
package fr.nornetor.core.community;

import android.content.Context;

import fr.nornetor.R;
import fr.nornetor.core.utils.Distances;
import fr.nornetor.core.utils.Numbers;
import fr.nornetor.core.utils.Strings;

import java.io.Serializable;

import org.joda.time.DateTime;

public class CommunityGroupChallenge implements Serializable {

    public long id;
    public long groupId;
    public DateTime startDatetime;
    public DateTime endDatetime;
    public String title;
    public String description;
    public String photo;
    public Double targetValue;
    public CommunityGroupTargetType targetType;
    public CommunityGroupCollaborationType collaborationType;
    public double progressValue;
    public CommunityGroupTraceType traceType;
    public long totalMembers;
    public String detailsUrl;
    public CommunityGroupChallengeRankList bestUsersRanking;

    public boolean isPast() {
        return endDatetime.isBeforeNow();
    }

    public boolean isFuture() {
        return startDatetime.isAfterNow();
    }

    public boolean isRunning() {
        return !isPast() && !isFuture();
    }

    /**
     * Truncates to a whole percent, so progress 37.5 of target 50 gives 75; progress beyond the
     * target gives more than 100, and no target gives 0.
     */
    public int progressValueAsPercent() {

        if (hasTarget())
            return (int) ((float) progressValue / targetValue.floatValue() * 100.0);

        return 0;
    }

    /**
     * A zero target counts as no target, which also keeps the percentage from dividing by zero.
     */
    public boolean hasTarget() {
        return targetValue != null && targetValue != 0;
    }

    /**
     * Counts show as whole numbers, day streaks add the points label, and every other target type
     * is shown as a distance. Returns null without a target.
     */
    public String getFormattedTargetValue(Context context) {

        if (hasTarget()) {
            switch (targetType) {
                case TRACES_COUNT:
                case REPORTS_COUNT:
                case NO_TARGET:
                    return Numbers.format(targetValue.longValue());
                case DAY_STREAK:
                    return Numbers.format(targetValue.longValue()) + " " + context.getString(R.string.community_challenge_points);
                default:
                    return Distances.format(targetValue);
            }
        }
        return null;
    }

    /**
     * Uses the same mapping as the target but ignores hasTarget, and the long cast truncates, so
     * 12.9 traces shows as 12.
     */
    public String getFormattedProgressValue(Context context) {

        switch (targetType) {
            case TRACES_COUNT:
            case REPORTS_COUNT:
            case NO_TARGET:
                return Numbers.format((long) progressValue);
            case DAY_STREAK:
                return Numbers.format((long) progressValue) + " " + context.getString(R.string.community_challenge_points);
            default:
                return Distances.format(progressValue);
        }
    }


    public boolean hasPhoto() {
        return !Strings.isNullOrEmpty(photo);
    }

    public int compareTo(CommunityGroupChallenge challenge2) {

        // Order: past, running, future

        if (isPast()) {
            // Two past challenges: the earlier end comes first, then the earlier start.
            if (challenge2.isPast()) {
                // Compare: past, past
                int res = endDatetime.compareTo(challenge2.endDatetime);
                if (res == 0)
                    return startDatetime.compareTo(challenge2.startDatetime);
                return res;
            } else
                return -1;
        } else if (isRunning()) {
            // A running challenge sorts before future ones and after past ones; two running ones
            // order by start, then end.
            if (challenge2.isFuture())
                return -1;
            else if (challenge2.isRunning()) {
                // Compare: running, running
                int res = startDatetime.compareTo(challenge2.startDatetime);
                if (res == 0)
                    return endDatetime.compareTo(challenge2.endDatetime);
                return res;
            } else
                return 1;
        } else {
            // Compare: future, future
            if (challenge2.isFuture()) {
                // Two future challenges order by start, then end; a future one sorts after any
                // other.
                int res = startDatetime.compareTo(challenge2.startDatetime);
                if (res == 0)
                    return endDatetime.compareTo(challenge2.endDatetime);
                return res;
            } else
                return 1;
        }
    }

    /**
     * Title, photo and targetValue may still be null when this returns true.
     */
    public boolean isValid() {

        if (startDatetime == null)
            return false;

        if (endDatetime == null)
            return false;

        if (targetType == null)
            return false;

        if (collaborationType == null)
            return false;

        return true;
    }


}
