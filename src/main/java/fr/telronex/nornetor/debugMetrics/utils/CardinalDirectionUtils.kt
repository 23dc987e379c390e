package fr.telronex.nornetor.debugMetrics.utils

object CardinalDirectionUtils {
    /**
     * The short name of the direction a bearing in degrees points to, each direction covering 45°
     * around its own bearing (N from 337.5° to 22.5°), or "" for a bearing outside -360..360.
     */
    fun getDirectionFromValue(bearing: Double): String {
        if (bearing.isNaN() || bearing < -360.0 || bearing > 360.0) return ""
        val degrees = (bearing + 360.0) % 360.0
        val direction = when (((degrees + 22.5) / 45.0).toInt() % 8) {
            0 -> CardinalDirection.NORTH
            1 -> CardinalDirection.NORTH_EAST
            2 -> CardinalDirection.EAST
            3 -> CardinalDirection.SOUTH_EAST
            4 -> CardinalDirection.SOUTH
            5 -> CardinalDirection.SOUTH_WEST
            6 -> CardinalDirection.WEST
            else -> CardinalDirection.NORTH_WEST
        }
        return direction.shortName
    }
}
