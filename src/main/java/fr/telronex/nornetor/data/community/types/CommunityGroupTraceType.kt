/*
 * Trace categories for a community group: COMMUTING, NOT_APPLICABLE or ALL.
 */
package fr.telronex.nornetor.data.community.types

enum class CommunityGroupTraceType {
    COMMUTING, NOT_APPLICABLE, ALL
}
