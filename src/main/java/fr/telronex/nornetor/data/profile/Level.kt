/*
 * Decodes a user's level progress and derives the points threshold to reach next.
 */
package fr.telronex.nornetor.data.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Level(
    @SerialName("main_level_points")
    val mainLevelPoints: Int,
    val level: Int,
    @SerialName("level_thresholds")
    val levelThresholds: List<Int>
) {
    val nextLevelPoints: Int?
        get() {
            // Null at or past the last threshold. With thresholds [10, 20], 5 points gives 10 and
            // 25 gives null; empty thresholds give 0.
            return if (levelThresholds.isNotEmpty() && mainLevelPoints >= levelThresholds.last()) null else {
                levelThresholds.firstOrNull {
                    mainLevelPoints < it
                } ?: 0
            }
        }
}
