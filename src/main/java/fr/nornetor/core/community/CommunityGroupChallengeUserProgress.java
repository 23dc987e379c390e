/*
 * Pairs a challenge with one user's rank, progress and bonus, and formats them for display. When
 * the challenge's collaboration type is EVERYONE, the challenge's shared progress is shown and
 * used for the percentage; otherwise the user's own value is. The target check and the target text
 * come from the challenge, and ordering is the challenge's own order.
 */
package fr.nornetor.core.community;

import android.content.Context;

import com.ibm.icu.text.RuleBasedNumberFormat;

import fr.nornetor.R;
import fr.nornetor.core.utils.Distances;
import fr.nornetor.core.utils.Numbers;

import java.io.Serializable;

public class CommunityGroupChallengeUserProgress implements Serializable {

    public CommunityGroupChallenge challenge;
    public int rank;
    public double progressValue;
    public int currentBonus;

    public String getRankAsDisplayableString() {
        // ICU ordinal rules for the default locale, so rank 3 becomes "3rd" in English.
        RuleBasedNumberFormat rbnf = new RuleBasedNumberFormat(RuleBasedNumberFormat.ORDINAL);
        return rbnf.format(rank);
    }

    public String getFormattedProgressValue(Context context) {

        double nativeProgressValue;
        // EVERYONE challenges track one collective total, so the challenge's value replaces the
        // user's; INDIVIDUAL uses the user's own.
        switch (challenge.collaborationType) {
            case EVERYONE:
                nativeProgressValue = challenge.progressValue;
                break;
            default:
                nativeProgressValue = progressValue;
                break;
        }

        switch (challenge.targetType) {
            case TRACES_COUNT:
            case REPORTS_COUNT:
            case NO_TARGET:
                return Numbers.format((long) nativeProgressValue);
            case DAY_STREAK:
                return Numbers.format((long) nativeProgressValue) + " " + context.getString(R.string.community_challenge_points);
            default:
                return Distances.format(nativeProgressValue);
        }
    }

    public String getFormattedTargetValue(Context context) {
        if (challenge.hasTarget()) {
            return challenge.getFormattedTargetValue(context);
        }
        return null;
    }

    public int progressValueAsPercent() {

        double nativeProgressValue;
        switch (challenge.collaborationType) {
            case EVERYONE:
                nativeProgressValue = challenge.progressValue;
                break;
            default:
                nativeProgressValue = progressValue;
                break;
        }

        if (challenge.hasTarget()) {
            // For example, individual progress 20 against a target of 80 gives 25.
            return (int) ((float) nativeProgressValue / challenge.targetValue.floatValue() * 100.0);
        }
        return 0;
    }

    public int compareTo(CommunityGroupChallengeUserProgress anotherChallengeUserProgress) {
        // Ignores rank and progress, so two entries order exactly as their challenges do.
        return challenge.compareTo(anotherChallengeUserProgress.challenge);
    }
}
