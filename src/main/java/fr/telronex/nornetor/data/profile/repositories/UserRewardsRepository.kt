/*
 * Fetches the user's level badges and conditional badges from the remote data source on the IO
 * dispatcher, and drops every entry whose code is UNKNOWN before returning a new wrapper object.
 */
package fr.telronex.nornetor.data.profile.repositories

import fr.telronex.nornetor.data.profile.UserConditionalRewards
import fr.telronex.nornetor.data.profile.UserRewards
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.UserRewardsRemoteDataSource
import fr.telronex.nornetor.data.profile.types.UserConditionalRewardCode
import fr.telronex.nornetor.data.profile.types.UserRewardCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserRewardsRepository(
    private val userRewardsRemoteDataSource: UserRewardsRemoteDataSource,
) {
    suspend fun getRewards(): UserRewards = withContext(Dispatchers.IO) {
        val remoteRewards = userRewardsRemoteDataSource.getRewards()
        // The rebuilt object gets just the filtered list; three remote badges with one coded
        // UNKNOWN come back as two.
        return@withContext UserRewards(
            levelBadges = remoteRewards.levelBadges.filter { it.code != UserRewardCode.UNKNOWN }
        )
    }

    suspend fun getConditionalRewards(): UserConditionalRewards = withContext(Dispatchers.IO) {
        val remoteConditionalRewards = userRewardsRemoteDataSource.getConditionalRewards()
        // Same filtering as getRewards, applied to the conditional badge codes.
        return@withContext UserConditionalRewards(
            conditionalBadges = remoteConditionalRewards.conditionalBadges.filter { it.code != UserConditionalRewardCode.UNKNOWN }
        )
    }
}
