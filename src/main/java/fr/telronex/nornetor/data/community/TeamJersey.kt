/*
 * Holds one decoded team entry; rank and leaderboard_index are null when absent, while
 * progress_value, id and title are required.
 */
package fr.telronex.nornetor.data.community

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamJersey(
    val rank:Int?=null,
    @SerialName("leaderboard_index")
    val leaderBoardIndex:Int?=null,
    @SerialName("progress_value")
    val progressValue:Double,
    val id:Int,
    val title:String,
)
