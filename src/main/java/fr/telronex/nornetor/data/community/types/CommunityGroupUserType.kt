/*
 * Separates default and admin group users, each holding a lowercase key name string.
 */
package fr.telronex.nornetor.data.community.types

enum class CommunityGroupUserType(val keyName: String) {
    DEFAULT("default"),
    ADMIN("admin")
}
