/*
 * Holds a live tracker's distance, duration, speed, calories and average speed as preformatted
 * strings, and is Serializable so the set travels as one value.
 */
package fr.nornetor.wear.utils

import java.io.Serializable

data class WearableLiveTrackerStats(val distance: String,
                                    val duration: String,
                                    val speed: String,
                                    val calories: String,
                                    val averageSpeed: String): Serializable {

    companion object {
        private const val serialVersionUID = 6307310000000001L
    }
}
