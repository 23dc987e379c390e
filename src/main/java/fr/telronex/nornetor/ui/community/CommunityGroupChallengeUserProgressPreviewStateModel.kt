/*
 * Holds what a preview of one user's progress in a group challenge needs: the user's progress,
 * optional team and global progress, the challenge and its type, and a nullable photo path.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.ChallengeType
import fr.telronex.nornetor.data.community.CommunityGroupChallenge
import fr.telronex.nornetor.data.community.GlobalProgress
import fr.telronex.nornetor.data.community.TeamProgress
import fr.telronex.nornetor.data.community.UserProgress

data class CommunityGroupChallengeUserProgressPreviewStateModel(
    val userProgress: UserProgress,
    val teamProgress: TeamProgress?,
    val globalProgress: GlobalProgress?,
    val type: ChallengeType,
    val challenge: CommunityGroupChallenge,
    val communityGroupPhotoPath: String?
)
