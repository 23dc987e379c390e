/*
 * Holds one user options row, with ownerId beside its own id and each setting kept as a separate
 * Boolean column.
 */
package fr.telronex.nornetor.data.common.databases.user

data class UserOptionsDao(
    val id: Long,
    val ownerId: Long,
    val vocalGuide: Boolean,
    val notifications: Boolean,
    val vibrations: Boolean,
    val automaticRecalcul: Boolean,
    val saveTraces: Boolean,
    val shareTraces: Boolean,
    val activityDetection: Boolean,
    val receiveEmail: Boolean,
    val receiveNewsletter: Boolean,
)
