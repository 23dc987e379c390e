package fr.telronex.nornetor.kalman

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Smooths GPS fixes with a constant-velocity Kalman filter, one filter per axis (east and north,
 * in metres around the first fix). Each fix corrects both the position (weighted by its accuracy)
 * and the velocity (from its speed and bearing).
 */
class KalmanLocationService {
    private val earthRadius = 6_371_000.0
    /** Variance of the acceleration the filter allows between fixes, in (m/s²)². */
    private val accelerationVariance = 1.0
    private val speedVariance = 1.0

    private var origin: Location? = null
    private var east: AxisFilter? = null
    private var north: AxisFilter? = null
    private var latest: Location? = null

    /**
     * Feeds one fix; fixes older than the previous one are passed over. The bearing is taken as
     * given by the location provider, already relative to true north, so [declination] does not
     * change it.
     */
    @Synchronized
    fun onLocationUpdate(location: Location, declination: Float) {
        val start = origin
        if (start == null) {
            origin = location
            east = AxisFilter(0.0, location.speed * sin(location.bearing.toRadians()), location.accuracy.toDouble())
            north = AxisFilter(0.0, location.speed * cos(location.bearing.toRadians()), location.accuracy.toDouble())
            latest = location
            return
        }
        val previous = latest ?: start
        if (location.time < previous.time) return
        val dt = (location.time - previous.time) / 1000.0
        val x = (location.longitude - start.longitude).toRadians() * earthRadius * cos(start.latitude.toRadians())
        val y = (location.latitude - start.latitude).toRadians() * earthRadius
        val accuracyVariance = max(location.accuracy.toDouble(), 1.0).let { it * it }
        val eastFilter = east!!.apply {
            predict(dt)
            update(x, accuracyVariance, location.speed * sin(location.bearing.toRadians()))
        }
        val northFilter = north!!.apply {
            predict(dt)
            update(y, accuracyVariance, location.speed * cos(location.bearing.toRadians()))
        }
        val speed = sqrt(eastFilter.velocity * eastFilter.velocity + northFilter.velocity * northFilter.velocity)
        val bearing = (atan2(eastFilter.velocity, northFilter.velocity) * 180.0 / PI + 360.0) % 360.0
        latest = Location(
            latitude = start.latitude + northFilter.position / earthRadius * 180.0 / PI,
            longitude = start.longitude + eastFilter.position / (earthRadius * cos(start.latitude.toRadians())) * 180.0 / PI,
            altitude = location.altitude,
            bearing = bearing.toFloat(),
            bearingAccuracy = location.bearingAccuracy,
            speed = speed.toFloat(),
            accuracy = sqrt(max(eastFilter.positionVariance, northFilter.positionVariance)).toFloat(),
            verticalAccuracy = location.verticalAccuracy,
            time = location.time,
        )
    }

    /** The last filtered position, or null before the first fix. */
    @Synchronized
    fun fetchLatestComputedLocation(): Location? = latest

    private fun Double.toRadians() = this * PI / 180.0
    private fun Float.toRadians() = this * PI / 180.0

    /** Position and velocity along one axis, with their covariance. */
    private inner class AxisFilter(var position: Double, var velocity: Double, accuracy: Double) {
        var positionVariance = max(accuracy, 1.0).let { it * it }
        private var covariance = 0.0
        private var velocityVariance = speedVariance

        fun predict(dt: Double) {
            position += velocity * dt
            val q = accelerationVariance
            positionVariance += dt * (2 * covariance + dt * velocityVariance) + q * dt * dt * dt * dt / 4
            covariance += dt * velocityVariance + q * dt * dt * dt / 2
            velocityVariance += q * dt * dt
        }

        fun update(measuredPosition: Double, measuredVariance: Double, measuredVelocity: Double) {
            // Position measurement.
            val s = positionVariance + measuredVariance
            val kp = positionVariance / s
            val kv = covariance / s
            val innovation = measuredPosition - position
            position += kp * innovation
            velocity += kv * innovation
            val p = positionVariance
            val c = covariance
            positionVariance = (1 - kp) * p
            covariance = (1 - kp) * c
            velocityVariance -= kv * c
            // Velocity measurement.
            val sv = velocityVariance + speedVariance
            val gp = covariance / sv
            val gv = velocityVariance / sv
            val velocityInnovation = measuredVelocity - velocity
            position += gp * velocityInnovation
            velocity += gv * velocityInnovation
            val c2 = covariance
            positionVariance -= gp * c2
            covariance = (1 - gv) * c2
            velocityVariance = (1 - gv) * velocityVariance
        }
    }
}
