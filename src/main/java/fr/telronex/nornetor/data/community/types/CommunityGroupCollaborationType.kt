/*
 * Two collaboration modes a community group can have: INDIVIDUAL or EVERYONE.
 */
package fr.telronex.nornetor.data.community.types

enum class CommunityGroupCollaborationType {
    INDIVIDUAL, EVERYONE;
}
