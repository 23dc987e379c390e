package fr.nornetor.core.navigation.utils

class BearingUtils {

    /**
     * Brings any bearing in degrees into [0, 360): -90 gives 270, 450 gives 90.
     */
    fun sanitizeBearing(bearing: Float): Float {
        val sanitized = bearing % 360f
        return if (sanitized < 0f) sanitized + 360f else sanitized
    }
}
