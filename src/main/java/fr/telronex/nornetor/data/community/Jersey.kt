/*
 * Decodes one JSON object with snake_case keys into an immutable record, where each @SerialName
 * maps a renamed property to its key and JerseyTypeSerializer decodes jersey_type.
 */
package fr.telronex.nornetor.data.community

import fr.telronex.nornetor.data.community.types.JerseyType
import fr.telronex.nornetor.data.community.types.JerseyTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent rank, leaderboard_index or jersey_type fall back to null, null and JerseyType.UNKNOWN,
 * while any other absent field makes decoding throw.
 */
@Serializable
data class Jersey(
    val rank: Int? = null,
    @SerialName("leaderboard_index") val leaderBoardIndex: Int? = null,
    @SerialName("progress_value") val progressValue: Double,
    @SerialName("group_id") val groupId: Int,
    val user: JerseyUser,
    @SerialName("jersey_type")
    @Serializable(with=JerseyTypeSerializer::class) val jerseyType: JerseyType = JerseyType.UNKNOWN ,
    @SerialName("has_jersey") val hasJersey: Boolean,
)
