package fr.telronex.nornetor.kalman

/**
 * A position fix as the Kalman filter takes it in and gives it back: degrees, metres, m/s and
 * epoch milliseconds.
 */
data class Location(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val bearing: Float,
    val bearingAccuracy: Float,
    val speed: Float,
    val accuracy: Float,
    val verticalAccuracy: Float,
    val time: Long,
)
