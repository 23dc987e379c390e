/*
 * Models aggregated user statistics for kotlinx.serialization, mapping the snake_case keys
 * avg_speed, vertical_gain and vertical_loss to camelCase properties.
 */
package fr.telronex.nornetor.data.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the input decode as zero or an empty list.
 */
@Serializable
data class UserStats(
    val count: Long = 0,
    val distance: Long = 0,
    val duration: Long = 0,
    @SerialName("avg_speed")
    val avgSpeed: Double = 0.0,
    @SerialName("vertical_gain")
    val verticalGain: Long = 0,
    @SerialName("vertical_loss")
    val verticalLoss: Long = 0,
    val co2e: Double = 0.0,
    val data: MutableList<UserStatsItem> = mutableListOf()
)
