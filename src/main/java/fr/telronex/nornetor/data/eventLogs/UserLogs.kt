/*
 * Serializable bundle of log text with optional user-written description, comments and concerns.
 */
package fr.telronex.nornetor.data.eventLogs

import kotlinx.serialization.Serializable

@Serializable
data class UserLogs(
    val logs:String,
    val description: String? = null,
    val comments: String? = null,
    val concerns: List<UserLogsConcern>? = null
)
