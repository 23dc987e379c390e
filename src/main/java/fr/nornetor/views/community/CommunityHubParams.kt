/*
 * Holds an invite code for a community hub.
 */
package fr.nornetor.views.community

data class CommunityHubParams(
    private val _inviteCode: String = ""
){
    /**
     * Uppercased on every read, so "ab12" comes back as "AB12".
     */
    val inviteCode get() = _inviteCode.uppercase()
}
