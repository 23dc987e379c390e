package fr.nornetor.views.map.mapbox.utils

import fr.telronex.nornetor.debugMetrics.DebugMetricsService

class MapOrientationUtils {
    companion object {
        /**
         * Check if both orientations are too much misaligned.
         * @param segmentBearing Bearing, in degree, of the current segment that the user should follow
         * @param deviceBearing Bearing, in degree, of the device's user
         */
        fun bearingChangedSignificantly(segmentBearing: Double, deviceBearing: Double, service: DebugMetricsService?): Boolean {
            // Misalignment above 5 degrees counts as significant; exactly 5 does not.
            val misalignmentSignThreshold = 5.0

            val predicateOrientation = segmentBearing - deviceBearing
            val absPredicateOrientation = kotlin.math.abs(predicateOrientation)
            // Folds the difference into 0..180, the smaller angle between both bearings. For
            // example, segment 350 and device 10 give abs 340, then 180 - 160 = 20.
            val predicateOrientationModulated = 180 - kotlin.math.abs(absPredicateOrientation - 180) // un angle ne peut pas être > 180
            val bearingSignificantlyChanged = predicateOrientationModulated > misalignmentSignThreshold
            if (bearingSignificantlyChanged) {
                // A metric is recorded only on a significant change, and only when a service with
                // a current session is given.
                service?.currentSession?.bearing?.increment(deviceBearing)
            }
            return bearingSignificantlyChanged
        }

        /**
         * We'll check if user has to follow segment orientation, or device orientation
         * @param segmentBearing Bearing, in degree, of the current segment that the user should follow
         * @param deviceBearing Bearing, in degree, of the device's user
         * @param isOnRouteForFewInstant true if user is on mapmatched journey since few moments
         * @param speed Current speed of the use
         * @return if true then map should follow segment's orientation.
         *         If false then map should follow user's device orientation
         */
        fun mapOrientationShouldFollowSegmentOrientation(segmentBearing: Double, deviceBearing: Double, isOnRouteForFewInstant: Boolean, speed: Float): Boolean {

            // We allow user to have some margin in where he points his device
            // from trajectory. if he's too much misaligned, we will have the display follow his orientation
            val misalignementThreshold = if (isOnRouteForFewInstant) 90.0 else 60.0
            // However, in case of high speed movement, we will not allow this misalignment
            val highSpeedLimit = 5 // m/s
            // Above 5 m/s the segment orientation wins whatever the misalignment.
            val speedIsHigh = speed > highSpeedLimit
            if (speedIsHigh) {
                return true
            }

            // Very simple way to compute bearing intersection.
            val predicateOrientation = segmentBearing - deviceBearing
            val absPredicateOrientation = kotlin.math.abs(predicateOrientation)
            // Same folding as in bearingChangedSignificantly, so 350 against 10 gives 20, within
            // either threshold.
            val predicateOrientationModulated = 180 - kotlin.math.abs(absPredicateOrientation - 180) // un angle ne peut pas être > 180

            // ok, in case of current misalignement lower than threshold, display segment orientation
            return predicateOrientationModulated <= misalignementThreshold
        }

        fun getDeltaOrientationBetweenSegmentAndDeviceBearing(
            segmentBearing: Double,
            deviceBearing: Double
        ): Double {
            var deltaOrientation = segmentBearing - deviceBearing
            // Unlike the folded angles above, this keeps the direction: segment 10 and device 350
            // give -340 + 360 = 20, while segment 350 and device 10 give 340. A single +360 only
            // lands in 0..360 when both inputs are in 0..360.
            if (deltaOrientation < 0) deltaOrientation += 360 // On normalise entre 0 et 360
            return deltaOrientation
        }
    }
}
