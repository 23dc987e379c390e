/*
 * Holds a user's on/off preferences as a serializable value; every flag defaults to false, so keys
 * missing from the input decode as false.
 */
package fr.telronex.nornetor.data.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Some keys differ from property names: shareTraces maps to share_data, and receiveActivityEmails
 * maps to receive_email.
 */
@Serializable
data class UserOptions(
    @SerialName("vocal_guide")
    val vocalGuide: Boolean = false,
    val notifications: Boolean = false,
    val vibrations: Boolean = false,
    @SerialName("automatic_recalcul")
    val automaticRecalcul: Boolean = false,
    @SerialName("save_traces")
    val saveTraces: Boolean = false,
    @SerialName("share_data")
    val shareTraces: Boolean = false,
    @SerialName("activity_detection")
    val activityDetection: Boolean = false,
    @SerialName("receive_email")
    val receiveActivityEmails: Boolean = false,
    @SerialName("receive_newsletter")
    val receiveNewsletters: Boolean = false,
)
