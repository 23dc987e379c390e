/*
 * Models a community group's news item for kotlinx.serialization, mapping snake_case JSON keys
 * onto properties and decoding publication_date into an Instant through InstantSerializer.
 */
package fr.telronex.nornetor.data.community

import fr.telronex.nornetor.data.common.clients.serializers.InstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Every property has a default, so missing JSON keys leave the ids at 0 and the rest null;
 * transient isEditable is skipped by serialization.
 */
@Serializable
data class CommunityGroupNews(
    var id: Long = 0L,
    var photo: Photo? = null,
    var name: String? = null,
    var text: String? = null,
    var title: String? = null,
    var description: String? = null,
    @SerialName("link_label") var linkLabel: String? = null,
    @SerialName("link_url") var linkUrl: String? = null,
    @Serializable(with = InstantSerializer::class)
    @SerialName("publication_date")
    var publicationDate: Instant? = null,
    @SerialName("geo_group") var communityGroupId: Long = 0L

) {
    /** Whether the signed-in user may edit or delete this news; set by CommunityGroupNewsRepository. */
    @Transient
    var isEditable: Boolean = false

    /**
     * A decoded Photo must have url in the JSON, since it has no default.
     */
    @Serializable
    data class Photo(var url: String)
}
