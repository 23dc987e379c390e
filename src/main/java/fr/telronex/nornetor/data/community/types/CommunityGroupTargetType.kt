/*
 * Kinds of target a community group can have, with NO_TARGET meaning none.
 */
package fr.telronex.nornetor.data.community.types

enum class CommunityGroupTargetType {
    TRAVELED_DISTANCE,
    CYCLING_DAYS,
    NO_TARGET
}
