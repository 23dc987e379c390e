/*
 * Pairs a reward code with points and level values; nextLevelPoints is nullable.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.data.profile.types.UserRewardCode

data class Reward(
    val code: UserRewardCode,
    val points: Int,
    val nextLevelPoints: Int?,
    val level: Int,
    val rewardMainLevelPoints: Int
)
