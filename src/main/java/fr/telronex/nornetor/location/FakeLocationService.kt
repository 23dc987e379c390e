/*
 * Simulates a moving device by sending synthetic GeoLocations to a FakeLocationListener on a
 * repeating timer. startFakingLocations seeds the position from an optional start location and a
 * randomly chosen elevation profile, then starts the timer. Each tick advances the position
 * according to state: straight along currentOrientation by currentDistanceBetweenLocations, taking
 * the next precomputed itinerary point, or staying put when Idle. The speed, accuracy and heading
 * fields are changed by the control methods between ticks and read on every tick.
 * stopFakingLocations halts the timer, while goStraight and followItinerary switch the movement
 * mode without stopping it.
 */
package fr.telronex.nornetor.location

import fr.nornetor.core.engine.GeoLocation
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.utils.GeoPointDistances
import fr.telronex.nornetor.data.common.TimerService
import fr.telronex.nornetor.specifics.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.random.Random

class FakeLocationService(
    val scope: CoroutineScope,
    private val fakeLocationListener: FakeLocationListener,
    private val timerService: TimerService
) {
    /**
     * Created by startFakingLocations and set back to null by stopFakingLocations.
     */
    private var timer: Timer? = null


    /**
     * One profile is picked at random on each start; startMin..startMax is the inclusive range for
     * a missing start altitude, and delta bounds the change per 100 m.
     */
    private val elevationProfiles = listOf(
        ElevationProfile(
            startMin = 50,
            startMax = 100,
            delta = 2
        ),
        ElevationProfile(
            startMin = 100,
            startMax = 200,
            delta = 4
        ),
        ElevationProfile(
            startMin = 200,
            startMax = 400,
            delta = 8
        ),
        ElevationProfile(
            startMin = 500,
            startMax = 1000,
            delta = 12
        )
    )

    private var elevationProfile = elevationProfiles.first()

    /**
     * Metres left before elevationStep is drawn again; each step's distance is subtracted in
     * calculateNextFakeAltitude.
     */
    private var distanceToNextElevation = 100.0

    /**
     * Added to the altitude at every straight-mode point: an integer in [-delta, delta] times
     * step/100, so delta 4 with 5 m steps gives at most ±0.2 m per point.
     */
    private var elevationStep = 0.0

    /**
     * Metres moved per tick; 5 m every 1 s makes currentSpeed 18 km/h.
     */
    var currentDistanceBetweenLocations = 5.0

    /**
     * Seconds between ticks; read only when the timer is created, so changing it later has no
     * effect until the next start.
     */
    var currentTimeBetweenLocations = 1L

    var currentAccuracy = ACCURACY_MEDIUM

    /**
     * Heading in degrees, changed by ±90 per turn and never wrapped into 0..360.
     */
    var currentOrientation = 0.0f

    /**
     * Last emitted or seeded position; while it is null, ticks emit nothing.
     */
    private var currentFakeLocation: GeoLocation? = null

    var isFaking = false

    private val _state = MutableStateFlow(FakeLocationMode.Stopped)

    /**
     * Going straight along currentOrientation, following an itinerary, or Idle once the followed
     * itinerary is used up (the position then stays where it ended).
     */
    val state: StateFlow<FakeLocationMode> = _state.asStateFlow()

    /**
     * The points still ahead while following an itinerary, one per tick.
     */
    private var itineraryPoints: MutableList<GeoPoint> = mutableListOf()

    internal fun startFakingLocations(startLocation: GeoLocation?) {
        isFaking = true
        _state.value = FakeLocationMode.GoStraight
        elevationProfile = elevationProfiles.random()
        distanceToNextElevation = 100.0
        elevationStep =
            Random.nextInt(
                from = -elevationProfile.delta,
                until = elevationProfile.delta + 1
            ) * currentDistanceBetweenLocations / 100.0

        // Drops any earlier position, so with a null startLocation the timer runs silently until
        // forceUpdateFakeLocation supplies a point.
        currentFakeLocation = null

        startLocation?.let {
            // An altitude of exactly 0.0 counts as missing and is replaced by a random integer,
            // e.g. 100..200 for the second profile.
            val altitude =
                if (it.geoPoint.altitude == 0.0)
                    Random.nextInt(
                        from = elevationProfile.startMin,
                        until = elevationProfile.startMax + 1
                    ).toDouble()
                else it.geoPoint.altitude

            // A real start altitude is kept level until the first redraw; with 5 m steps that
            // happens on the 22nd straight-mode point.
            elevationStep = if (it.geoPoint.altitude == 0.0) elevationStep else 0.0

            currentFakeLocation = GeoLocation(
                geoPoint = GeoPoint(
                    latitude = it.geoPoint.latitude,
                    longitude = it.geoPoint.longitude,
                    altitude = altitude
                ),
                speed = it.speed,
                bearing = it.bearing,
                accuracy = it.accuracy,
                isFake = it.isFake
            )
        }
        timer = timerService.createWithDelayInSeconds(
            delayInSeconds = currentTimeBetweenLocations,
            isRepeating = true,
            callback = {
                if (isFaking) {
                    currentFakeLocation?.let {
                        val nextPoint = when (_state.value) {
                            // When the itinerary runs out, the current point is emitted once more
                            // and the mode becomes Idle, so later ticks stay there.
                            FakeLocationMode.FollowItinerary -> itineraryPoints.removeFirstOrNull()
                                ?: it.geoPoint.also { _state.value = FakeLocationMode.Idle }
                            FakeLocationMode.Idle -> it.geoPoint
                            else -> calculateNextFakePoint(
                                it.geoPoint,
                                currentDistanceBetweenLocations,
                                currentOrientation
                            )
                        }
                        // Speed reports the configured step, not the distance actually moved, so
                        // Idle ticks still carry currentSpeed.
                        currentFakeLocation = GeoLocation(
                            geoPoint = nextPoint,
                            speed = currentSpeed,
                            bearing = currentOrientation,
                            accuracy = currentAccuracy,
                            isFake = true
                        )
                        fakeLocationListener.onFakeLocationUpdated(currentFakeLocation!!)
                    }
                }
            })
        timer?.start()
    }

    internal  fun stopFakingLocations() {
        isFaking = false
        _state.value = FakeLocationMode.Stopped
        timer?.stop()
        // Dropping the timer means the next start builds a fresh one with the current tick
        // interval.
        timer = null
    }

    fun goStraight() {
        // Discards remaining itinerary points; movement resumes from the current position along
        // the unchanged currentOrientation.
        itineraryPoints = mutableListOf()
        _state.value = FakeLocationMode.GoStraight
    }

    /**
     * Follows the itineraries' geometry from its point nearest the current fake position, one
     * step of currentDistanceBetweenLocations per tick.
     */
    fun followItinerary(itineraries: List<Itinerary>) {
        followItinerary(itineraries, currentFakeLocation?.geoPoint)
    }

    private fun followItinerary(itineraries: List<Itinerary>, from: GeoPoint?) {
        // All itineraries are joined into one polyline in list order.
        val geometry = itineraries.flatMap { it.geometry }
        // Linear scan for the nearest vertex; with no current position, or empty geometry, the
        // start index is 0.
        val startIndex = from?.let { point -> geometry.indices.minByOrNull { geometry[it].distanceTo(point) } } ?: 0
        // A zero step (speed 0) cuts no points, so the position stays where it is.
        itineraryPoints = if (currentDistanceBetweenLocations <= 0.0) mutableListOf() else geometry.drop(startIndex)
            .zipWithNext { start, end ->
                GeoPointDistances.getAllIntermediatesPointsBetweenStartAndEnd(start, end, currentDistanceBetweenLocations)
            }
            .flatten()
            .toMutableList()
        _state.value = FakeLocationMode.FollowItinerary
    }

    /**
     * Moves the fake position to the given point at once and hands it to the listener.
     */
    fun forceUpdateFakeLocation(point: GeoPoint) {
        // Works even when not faking and leaves state unchanged, so straight mode continues from
        // this point on the next tick.
        val location = GeoLocation(
            geoPoint = point,
            speed = currentSpeed,
            bearing = currentOrientation,
            accuracy = currentAccuracy,
            isFake = true
        )
        currentFakeLocation = location
        fakeLocationListener.onFakeLocationUpdated(location)
    }

    companion object {
        /**
         * Initial accuracy; the controls move it in steps of 3, giving values from 1 to 52.
         */
        private const val ACCURACY_MEDIUM = 19.0

    }
    
    // The altitude moves by elevationStep at each point; the step is drawn again every 100 m.
    fun calculateNextFakeAltitude(distanceToNextLocation: Double, currentAltitude: Double): Double {
        // The redraw replaces the decrement for that call: with 5 m steps the counter reads 100,
        // 95 … 0, then -5, and the following call redraws.
        if (distanceToNextElevation < 0) {
            distanceToNextElevation = 100.0

            elevationStep = Random.nextInt(
                from = -elevationProfile.delta,
                until = elevationProfile.delta + 1
            ) * distanceToNextLocation / 100.0
        } else distanceToNextElevation -= distanceToNextLocation

        // Altitude never drops below 10 m however many negative steps accumulate.
        return max(currentAltitude + elevationStep, 10.0)

    }
    
    fun goFaster() {
        // The check runs before the increment, so speed can pass 100 by one step: at 1 s ticks, 27
        // m (97.2 km/h) becomes 28 m (100.8 km/h), then increases stop.
        if (currentSpeed <= 100.0f)
            currentDistanceBetweenLocations += 1
    }

    /**
     * While following, the points ahead are cut again from the given point with the new step.
     */
    fun goFaster(itineraries: List<Itinerary>, from: GeoPoint) {
        goFaster()
        // Re-cutting from the given point makes the new spacing apply to the points ahead.
        if (_state.value == FakeLocationMode.FollowItinerary) followItinerary(itineraries, from)
    }

    fun goSlower(itineraries: List<Itinerary>, from: GeoPoint) {
        goSlower()
        if (_state.value == FakeLocationMode.FollowItinerary) followItinerary(itineraries, from)
    }

    fun goSlower() {
        // Clamped at 0, where straight mode no longer moves the position.
        currentDistanceBetweenLocations -= 1
        if (currentDistanceBetweenLocations < 0)
            currentDistanceBetweenLocations = 0.0
    }

    fun increaseAccuracy() {
        if (currentAccuracy > 3.0)
            currentAccuracy -= 3
    }

    fun reduceAccuracy() {
        if (currentAccuracy < 50.0)
            currentAccuracy += 3
    }

    fun turnRight() {
        // Left unwrapped, e.g. four right turns give 360; the trigonometry in
        // calculateNextFakePoint treats it like 0.
        currentOrientation += 90.0f
    }

    fun turnLeft() {
        currentOrientation -= 90.0f
    }

    /**
     * Km/h: kilometres per tick divided by hours per tick, e.g. 0.005 / (1/3600) = 18.
     */
    val currentSpeed: Float
        get() = (
                (currentDistanceBetweenLocations / 1000) /
                        (currentTimeBetweenLocations / 3600.0)
                )
            .toFloat()

    
    // Point reached from [point] after [distance] meters along [bearing] degrees on a spherical Earth.
    fun calculateNextFakePoint(point: GeoPoint, distance: Double, bearing: Float): GeoPoint {
        // Earth's radius in meters.
        val rRadius = 6378137.0
        // Angular distance in radians covered along the great circle.
        val d = distance / rRadius
        // The conversion factor is a Float, so all degree/radian conversions here use single
        // precision.
        val degreeToRadian = (PI / 180).toFloat()
        val lat1 = point.latitude * degreeToRadian
        val lon1 = point.longitude * degreeToRadian

        // Great-circle destination formula: new latitude from start latitude, angular distance and
        // bearing.
        val lat2 = asin(
            sin(lat1) * cos(d) +
                    cos(lat1) * sin(d) * cos((bearing * degreeToRadian).toDouble())
        )
        val lon2 = lon1 + atan2(
            sin((bearing * degreeToRadian).toDouble()) * sin(d) * cos(lat1),
            cos(d) - sin(lat1) * sin(lat2)
        )

        // Each call also advances the altitude state, so it should be called once per emitted
        // point.
        return GeoPoint(
            latitude = lat2 / degreeToRadian,
            longitude = lon2 / degreeToRadian,
            altitude = calculateNextFakeAltitude(
                distanceToNextLocation = distance,
                currentAltitude = point.altitude
            )
        )
    }
}

/**
 * A simulated ride's altitude: it starts between startMin and startMax metres and changes by at
 * most delta metres every 100 m.
 */
private data class ElevationProfile(val startMin: Int, val startMax: Int, val delta: Int)
