/*
 * Activity totals; every number defaults to zero and unit to null, so TotalProfileActivities() is
 * empty.
 */
package fr.telronex.nornetor.ui.profile

data class TotalProfileActivities(
    val count: Long = 0,
    val distance: Long = 0,
    val duration: Long = 0,
    val avgSpeed: Double = 0.0,
    val verticalGain: Long = 0,
    val verticalLoss: Long = 0,
    val co2e: Double = 0.0,
    val unit: String? = null
)
