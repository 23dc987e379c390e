/*
 * Carries one user's progress entry with nullable team and global progress, the challenge, its
 * type and a nullable group photo path; data-class equality compares every field.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.ChallengeType
import fr.telronex.nornetor.data.community.CommunityGroupChallenge
import fr.telronex.nornetor.data.community.GlobalProgress
import fr.telronex.nornetor.data.community.TeamProgress
import fr.telronex.nornetor.data.community.UserProgress

data class CommunityUserChallengeUserProgressStateModel(
    val userProgress: UserProgress,
    val teamProgress: TeamProgress?,
    val globalProgress: GlobalProgress?,
    val type: ChallengeType,
    val challenge: CommunityGroupChallenge,
    val communityGroupPhotoPath: String?,
)
