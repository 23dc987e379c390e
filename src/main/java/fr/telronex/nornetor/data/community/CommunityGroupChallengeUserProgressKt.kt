/*
 * Extension properties that repackage a challenge progress record's values as UserProgress,
 * GlobalProgress and TeamProgress.
 */
@file:JvmName("CommunityGroupChallengeUserProgressKt")

package fr.telronex.nornetor.data.community

/**
 * Builds a new object on each read from the rank, the total members and this user's progress
 * value.
 */
val CommunityGroupChallengeUserProgress.userProgress: UserProgress?
    get() = UserProgress(
        leaderboard.rank,
        challenge.totalMembers,
        progressValue,
    )

val CommunityGroupChallengeUserProgress.globalProgress: GlobalProgress?
    get() = GlobalProgress(
        challenge.progressValue,
        challenge.targetValue,
    )

/**
 * Members take precedence over extensions, so this getter returns the member property's subgroup
 * match.
 */
val CommunityGroupChallengeUserProgress.teamProgress: TeamProgress?
    get() = teamProgress
