/*
 * Describes a compact trace record decoded from JSON with kotlinx.serialization, mapping
 * snake_case keys to properties and decoding the record source and clean status through custom
 * serializers. A single helper derives a cleaned flag from the clean status.
 */
package fr.telronex.nornetor.data.profile

import fr.telronex.nornetor.data.profile.types.ProfileUserTraceRecordSource
import fr.telronex.nornetor.data.profile.types.ProfileUserTraceRecordSourceSerializer
import fr.telronex.nornetor.data.profile.types.UserTraceCleanStatus
import fr.telronex.nornetor.data.profile.types.UserTraceCleanStatusSerializer
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only startDateTime, endDateTime, recordSource and cleanStatus lack defaults, so decoding fails
 * when their keys are missing. Any other absent key falls back to zero, null, false, or a game
 * progress built from three false flags.
 */
@Serializable
data class MinimalProfileUserTrace(
    @SerialName("id")
    val id: Long = 0,
    @SerialName("title")
    val title: String? = null,
    @SerialName("preview")
    val preview: String? = null,
    @SerialName("distance")
    val distance: Long = 0,
    @SerialName("average_speed")
    val averageSpeed: Double = 0.0,
    @SerialName("start_datetime")
    val startDateTime: Instant,
    @SerialName("end_datetime")
    val endDateTime: Instant,
    @SerialName("duration")
    val duration: Long = 0,
    @SerialName("record_source")
    @Serializable(with = ProfileUserTraceRecordSourceSerializer::class)
    val recordSource: ProfileUserTraceRecordSource,
    @SerialName("clean_status")
    @Serializable(with = UserTraceCleanStatusSerializer::class)
    val cleanStatus: UserTraceCleanStatus,
    @SerialName("has_problem")
    val hasProblem: Boolean = false,
    @SerialName("usertracegameprogress")
    val profileUserTraceGameProgress: ProfileUserTraceGameProgress = ProfileUserTraceGameProgress(false, false, false),
    @SerialName("naive_local_start_datetime")
    val naiveLocalStartDatetime: LocalDateTime? = null,
    @SerialName("naive_local_end_datetime")
    val naiveLocalEndDatetime: LocalDateTime? = null,
    @SerialName("is_home_work")
    val isHomeWork: Boolean = false,
) {
    /**
     * Any status other than NO_CLEAN counts as cleaned, so a new status value would return true
     * here by default.
     */
    fun isCleaned(): Boolean =
        cleanStatus != UserTraceCleanStatus.NO_CLEAN
}
