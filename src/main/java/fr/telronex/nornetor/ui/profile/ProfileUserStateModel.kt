/*
 * Profile values that Display shows; the picture and next-level points may be null.
 */
package fr.telronex.nornetor.ui.profile

data class ProfileUserStateModel(
    val username: String,
    val profilePicture: String?,
    val points: Int,
    val nextLevelPoints: Int?,
    val level: Int,
    val hasFmd: Boolean
)
