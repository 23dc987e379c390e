package fr.telronex.nornetor.data.community

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Representation of the several counters of a user in a specific group at a specific datetime.
 */
@Serializable
data class CommunityGroupActivity(

    /**
     * The date for the user's activity.
     */
    @SerialName("activity_day")
    var activityDay: String? = null,

    /**
     * The user's cumulative duration for cycling.
     */
    @SerialName("counter_duration")
    var duration: Long = 0L,

    /**
     * The user's cumulative distance for cycling.
     */
    @SerialName("counter_distance")
    var distance: Long = 0L,

    /**
     * The user's cumulative number of traces.
     */
    @SerialName("counter_traces")
    var nbTraces: Long = 0L,

    /**
     * The user's cumulative number of itineraries.
     */
    @SerialName("counter_itineraries")
    var nbItineraries: Long = 0L,

    /**
     * The user's cumulative number of reports.
     */
    @SerialName("counter_reports")
    var nbReports: Long = 0L,

    /**
     * The user's cumulative number of reviews.
     */
    @SerialName("counter_reviews")
    var nbReviews: Long = 0L,

    /**
     * The user's cumulative duration for cycling to work.
     */
    @SerialName("counter_home_work_reference_trips_duration")
    var homeWorkDuration: Long = 0L,

    /**
     * The user's cumulative distance for cycling to work.
     */
    @SerialName("counter_home_work_reference_trips_distance")
    var homeWorkDistance: Long = 0L,

    /**
     * The user's cumulative number to work cycling traces.
     */
    @SerialName("counter_home_work_reference_trips_traces")
    var homeWorkNbTraces: Long = 0L,
) {
    // DISTANCE
    val averageDistance get() = if (nbTraces != 0L) distance / nbTraces else 0L
    /**
     * Integer division truncates, so 10 over 3 traces gives 3, and zero traces gives 0 rather than
     * throwing.
     */
    val averageHomeWorkDistance get() = if (homeWorkNbTraces != 0L) homeWorkDistance / homeWorkNbTraces else 0L

    // DURATION
    val averageDuration get() = if (nbTraces != 0L) duration / nbTraces else 0L
    val averageHomeWorkDuration get() = if (homeWorkNbTraces != 0L) homeWorkDuration / homeWorkNbTraces else 0L

    // SPEED
    /**
     * Speed in km/h
     */
    val averageSpeed get() = if (duration == 0L) 0.0 else (distance * 3.6) / duration
    /**
     * Factor 3.6 turns a per-second ratio into km/h, so 10000 over 2000 gives 18.0; zero duration
     * yields 0.0.
     */
    val averageHomeWorkSpeed get() = if (homeWorkDuration == 0L) 0.0 else (homeWorkDistance * 3.6) / homeWorkDuration

    // CO2
    val cO2Equivalence: Double get() = distance * 0.2176
    /**
     * CO2 per trace, or 0.0 when there are no traces, so it is never NaN.
     */
    val averageCO2Equivalence get() = if (nbTraces == 0L) 0.0 else cO2Equivalence / nbTraces
    val homeWorkCO2Equivalence: Double get() = homeWorkDistance * 0.2176
    val averageHomeWorkCO2Equivalence get() = if (homeWorkNbTraces == 0L) 0.0 else homeWorkCO2Equivalence / homeWorkNbTraces

    /**
     * The result keeps this activityDay and drops the other's, so the date getters reflect the
     * left operand; counters add without overflow checks.
     */
    operator fun plus(other: CommunityGroupActivity) =
        CommunityGroupActivity(
            activityDay,
            duration + other.duration,
            distance + other.distance,
            nbTraces + other.nbTraces,
            nbItineraries + other.nbItineraries,
            nbReports + other.nbReports,
            nbReviews + other.nbReviews,
            homeWorkDuration + other.homeWorkDuration,
            homeWorkDistance + other.homeWorkDistance,
            homeWorkNbTraces + other.homeWorkNbTraces,
        )

    // DATE
    // Component of the "year-month-day" string, or 1 when it is missing.
    fun getDateComponent(i: Int): Int =
        if (activityDay.isNullOrBlank()) 1 else activityDay?.split(Regex("-"))?.toTypedArray()?.let {
            // A component that is not numeric makes toInt throw; only a too-short split falls back
            // to 1.
            if (it.size > i) it[i].toInt() else 1
        } ?: 1

    /**
     * Index 2 is the day, 1 the month and 0 the year in "year-month-day".
     */
    val day: Int get() = getDateComponent(2)
    val month get() = getDateComponent(1)
    val year get() = getDateComponent(0)
}
