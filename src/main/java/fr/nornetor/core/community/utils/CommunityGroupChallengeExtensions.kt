/*
 * Picks drawable ids that represent a challenge in the UI. Any collaboration type other than
 * INDIVIDUAL gets the multiple icon, and every target type besides distance and reports, NO_TARGET
 * included, falls back to the rides icon.
 */
package fr.nornetor.core.community.utils

import fr.nornetor.R
import fr.nornetor.core.community.CommunityGroupChallenge
import fr.nornetor.core.community.CommunityGroupCollaborationType
import fr.nornetor.core.community.CommunityGroupTargetType

fun CommunityGroupChallenge.getCollaborationIcon(): Int {
    return if (collaborationType != CommunityGroupCollaborationType.INDIVIDUAL) R.drawable.ic_community_multiple
    else R.drawable.ic_community_one
}

fun CommunityGroupChallenge.getTargetIcon(): Int {
    return when(targetType) {
        CommunityGroupTargetType.TRAVELED_DISTANCE -> R.drawable.ic_distance
        CommunityGroupTargetType.REPORTS_COUNT -> R.drawable.ic_report_comment
        else -> R.drawable.ic_rides
    }
}
