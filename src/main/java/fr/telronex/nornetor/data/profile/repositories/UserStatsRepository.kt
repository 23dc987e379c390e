/*
 * Fetches user stats for a preconfigured period, optionally narrowed by a period request, on the
 * IO dispatcher, and returns a copy with its data entries reversed.
 */
package fr.telronex.nornetor.data.profile.repositories

import fr.telronex.nornetor.data.common.periods.PeriodRequest
import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod
import fr.telronex.nornetor.data.profile.UserStats
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.UserStatsRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserStatsRepository(
    private val userStatsRemoteDataSource: UserStatsRemoteDataSource,
) {
    suspend fun get(
        period: PreconfiguredPeriod,
        request: PeriodRequest? = null,
    ): UserStats = withContext(Dispatchers.IO) {
        // reversed() builds a new list, so the fetched object's own list keeps its order; [a, b,
        // c] is returned as [c, b, a].
        val userStats = userStatsRemoteDataSource.get(period, request)
        // Reverse the order of the data entries
        return@withContext userStats.copy(data = userStats.data.reversed().toMutableList())
    }
}
