/*
 * Describes one level badge read with kotlinx.serialization, its code decoded by a custom
 * serializer, and works out from progress and level_thresholds the next threshold to reach.
 */
package fr.telronex.nornetor.data.profile

import fr.telronex.nornetor.data.profile.types.UserRewardCode
import fr.telronex.nornetor.data.profile.types.UserRewardCodeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserReward(
    @Serializable(with = UserRewardCodeSerializer::class) val code: UserRewardCode,

    @SerialName("main_level_points")
    val mainLevelPoints: Int,

    /**
     * progress in points
     */
    val progress: Int,
    val level: Int,

    @SerialName("level_thresholds")
    val levelThresholds: List<Int>,
) {
    /**
     * Null once progress reaches the last threshold, else the first threshold above progress:
     * thresholds [10, 50, 100] with progress 30 give 50, progress 100 gives null.
     */
    val nextLevelPoints: Int? get() {
        if (levelThresholds.isNotEmpty() && progress >= levelThresholds[levelThresholds.size - 1]) {
            return null
        }
        // An empty threshold list matches nothing here and gives 0, not null.
        return levelThresholds.firstOrNull {
            progress < it
        } ?: 0
    }
}
