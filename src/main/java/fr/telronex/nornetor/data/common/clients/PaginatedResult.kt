/*
 * One decoded page of a list response: the total count, links to adjacent pages, and this page's
 * items.
 */
package fr.telronex.nornetor.data.common.clients

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaginatedResult<T>(
    val count: Int,
    val next: String?,
    @SerialName("next_path") val nextPath: String?,
    val previous: String?,
    val results: List<T>
)
