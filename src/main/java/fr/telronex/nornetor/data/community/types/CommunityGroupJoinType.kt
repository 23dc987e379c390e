/*
 * Four join and quit modes, each carrying a lowercase snake_case keyName that differs from its
 * constant name.
 */
package fr.telronex.nornetor.data.community.types

enum class CommunityGroupJoinType(val keyName: String) {
    AUTOMATICALLY_JOIN("automatically_join"),
    MANUALLY_JOIN("manually_join"),
    MANUALLY_QUIT("manually_quit"),
    AUTOMATICALLY_QUIT("automatically_quit")
}
