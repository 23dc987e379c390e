/*
 * Display data holding mapped level rewards and the conditional badges unchanged.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.data.profile.UserConditionalReward

data class ProfileRewardsPreviewStateModel(
    val userRewards: List<Reward>,
    val userConditionalRewards: List<UserConditionalReward>,
)
