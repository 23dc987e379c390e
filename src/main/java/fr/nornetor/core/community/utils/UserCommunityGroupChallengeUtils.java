/*
 * Tells whether a challenge appears among a user's challenge progresses, matching on challenge id.
 */
package fr.nornetor.core.community.utils;

import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.CommunityGroupChallengeUserProgress;

import java.util.List;

public class UserCommunityGroupChallengeUtils {

    public static boolean isGroupInChallenge(CommunityGroupChallenge challenge, List<CommunityGroupChallengeUserProgress> userChallengeProgresses) {
        // Each progress needs a non-null challenge, which the user-challenge loader ensures; an
        // empty list returns false.
        for (CommunityGroupChallengeUserProgress userCommunityGroup : userChallengeProgresses) {
            if (userCommunityGroup.challenge.id == challenge.id) {
               return true;
            }
        }
        return false;
    }
}
