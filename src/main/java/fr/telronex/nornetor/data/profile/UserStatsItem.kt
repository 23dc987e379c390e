/*
 * Holds one serialized stats bucket and reads year, month and day from its dash-separated unit,
 * using 1 for missing parts.
 */
package fr.telronex.nornetor.data.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserStatsItem(
    val count: Long = 0,
    val distance: Long = 0,
    val duration: Long = 0,
    @SerialName("avg_speed") val avgSpeed: Double = 0.0,
    @SerialName("vertical_gain") val verticalGain: Long = 0,
    @SerialName("vertical_loss") val verticalLoss: Long = 0,
    val co2e: Double = 0.0,
    var unit: String? = null // Date parts separated by "-", read as year, month, day
) {
    fun getYear(): Int = getDateComponent(0)
    fun getMonth(): Int = getDateComponent(1)
    fun getDay(): Int = getDateComponent(2)

    /**
     * For unit "24-7", index 2 returns 1; a non-numeric part makes toInt throw.
     */
    fun getDateComponent(index: Int): Int {
        // Local copy lets the null check smart-cast the mutable property.
        val unit = unit
        if (unit.isNullOrBlank()) return 1
        val parts = unit.split("-")
        return if (parts.size > index) parts[index].toInt() else 1
    }
}
