package fr.nornetor.core.activitytracker.managers.utils

object ActivityRecognitionUtils {
    var ACTIVITY_TYPES: List<String> = listOf(
        "IN_VEHICLE",
        "ON_BICYCLE",
        "ON_FOOT",
        "STILL",
    )

    /**
     * Extract detected activity name.
     *
     * @param type The detected activity type
     *
     * @return a String representing the detected activity
     */
    fun getActivityDetectionTypeName(type: Int): String {
        // -1 maps to index 1. Any other type is used as a direct index, so it must be 0..3 or this
        // throws IndexOutOfBoundsException.
        return if (-1 == type) {
            ACTIVITY_TYPES[1]
        } else {
            ACTIVITY_TYPES[type]
        }
    }
}
