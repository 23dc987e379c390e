/*
 * Serializable photo record in which only id is required; every other field defaults to null when
 * missing.
 */
package fr.telronex.nornetor.data.common

import kotlinx.serialization.Serializable

@Serializable
data class Photo(
    val id: Int,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val thumbnail: String? = null,
    val thumbnailSquare: String? = null,
    val copyright: String? = null
)
