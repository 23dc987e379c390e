@file:JvmName("CommunityGroupChallengeUserProgressKt")

package fr.telronex.nornetor.data.community

/**
 * Never actually null.
 */
val CommunityGroupChallengeUserProgress.userProgress: UserProgress?
    get() = UserProgress(
        rank = leaderboard.rank,
        total = challenge.totalMembers,
        progressValue = progressValue,
    )

val CommunityGroupChallengeUserProgress.globalProgress: GlobalProgress?
    get() = GlobalProgress(
        progress = challenge.progressValue,
        target = challenge.targetValue,
    )

/**
 * Resolves to the member property, which always wins over an extension, so no recursion.
 */
val CommunityGroupChallengeUserProgress.teamProgress: TeamProgress?
    get() = teamProgress
