package fr.telronex.nornetor.data.profile

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.address.Address
import fr.telronex.nornetor.data.common.serializers.GeometrySerializer
import fr.telronex.nornetor.data.profile.types.ProfileUserTraceRecordSource
import fr.telronex.nornetor.data.profile.types.UserTraceCleanStatus
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A trace from a user as displayed in their profile.
 */
@Serializable
data class ProfileUserTrace(
    val id: Long = 0,
    val title: String? = null,
    val preview: String? = null,

    val distance: Long = 0,

    @SerialName("average_speed")
    val averageSpeed: Double = 0.0,

    /** date and time when user started the trip */
    @SerialName("start_datetime")
    val startDateTime: Instant,

    /** date and time when user ended the trip */
    @SerialName("end_datetime")
    val endDateTime: Instant,

    val duration: Long = 0,

    /**
     * Origin of this record
     */
    @SerialName("record_source")
    val recordSource: ProfileUserTraceRecordSource,

    /** Clean status of this trace. */
    @SerialName("clean_status")
    val cleanStatus: UserTraceCleanStatus,

    /**
     * Indicates whether this trace has problems
     */
    @SerialName("has_problem")
    val hasProblem: Boolean = false,

    @SerialName("usertracegameprogress")
    val profileUserTraceGameProgress: ProfileUserTraceGameProgress = ProfileUserTraceGameProgress(
        duringNight = false,
        distanceOver50km = false,
        altitudeGainOver100 = false,
    ),

    @SerialName("naive_local_start_datetime")
    val naiveLocalStartDatetime: LocalDateTime? = null,

    @SerialName("naive_local_end_datetime")
    val naiveLocalEndDatetime: LocalDateTime? = null,


    /** Geometry of this trace. */
    @Serializable(with = GeometrySerializer::class)
    val geometry: List<GeoPoint> = listOf(),

    /** Elevations of this trace */
    val elevations: List<Double> = listOf(),

    /** Problems of this trace */
    var problems: List<ProfileUserTraceProblem>? = null,

    /** The vertical loss for this trace */
    @SerialName("vertical_loss") val verticalLoss: Int = 0,

    /** The vertical gain for this trace */
    @SerialName("vertical_gain") val verticalGain: Int = 0,

    /** The trace's estimated calories burnt */
    val calories: Int = 0,

    /** The trace's departure address */
    var departureAddress: Address? = null,

    /** The trace's destination address */
    var arrivalAddress: Address? = null,

    /** Geometry's point indices that correspond to a pause */
    @SerialName("pause_indices") val pauseIndices: List<Int> = listOf(),

    /** If this trace is defined as home-work */
    @SerialName("is_home_work") val isHomeWork: Boolean = false,
)
