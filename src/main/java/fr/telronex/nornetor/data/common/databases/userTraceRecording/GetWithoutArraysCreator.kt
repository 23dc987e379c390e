/*
 * Builds a GetWithoutArrays row from fourteen column values and offers its constructor as a typed
 * Function14, so it can be passed wherever a row factory of that shape is expected.
 */
package fr.telronex.nornetor.data.common.databases.userTraceRecording

import kotlin.jvm.functions.Function14
import kotlinx.datetime.Instant

internal object GetWithoutArraysCreator : Function14<String, String?, String?, Long?, Instant, Instant, Long?, String?,
    String?, String?, String?, String?, String?, List<Int>?, fr.telronex.nornetor.data.common.databases.userTraceRecording.GetWithoutArrays> {
    /**
     * Passes every argument through by position with no conversion, so localId and both Instants
     * are required and the rest may be null.
     */
    override fun invoke(
        localId: String,
        bikeId: String?,
        colorHex: String?,
        tag: Long?,
        startDateTime: Instant,
        endDateTime: Instant,
        distanceMeter: Long?,
        averageSpeedMs: String?,
        maxSpeedMs: String?,
        averagePaceSecs: String?,
        averagePowerWatt: String?,
        averageCadenceRpm: String?,
        averageHeartRateBpm: String?,
        pauseIndices: List<Int>?,
    ): fr.telronex.nornetor.data.common.databases.userTraceRecording.GetWithoutArrays = GetWithoutArrays(
        localId,
        bikeId,
        colorHex,
        tag,
        startDateTime,
        endDateTime,
        distanceMeter,
        averageSpeedMs,
        maxSpeedMs,
        averagePaceSecs,
        averagePowerWatt,
        averageCadenceRpm,
        averageHeartRateBpm,
        pauseIndices,
    )
}
