/*
 * Finds the index of the first running challenge in a list.
 */
package fr.nornetor.core.community.utils;

import fr.nornetor.core.community.CommunityGroupChallenge;

import java.util.List;

public class CommunityGroupChallengeUtils {

    public static int getFirtRunningChallengeInList(List<CommunityGroupChallenge> challenges) {
        int i = 0;
        for (CommunityGroupChallenge challenge : challenges) {
            if (challenge.isRunning()) {
                break;
            }
            i++;
        }
        // With none running this equals the list size, so check it before indexing.
        return i;

    }
}
