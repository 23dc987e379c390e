package fr.nornetor.core.community

import android.content.Context
import fr.nornetor.R

/**
 * Type of the objective of a challenge group
 */
enum class CommunityGroupTargetType {
    REPORTS_COUNT,
    TRACES_COUNT,
    TRAVELED_DISTANCE,
    NO_TARGET,
    DAY_STREAK;


    /**
     * Get the title of a group's objective, to be displayed in UI
     */
    fun getTitle(context: Context): String {
        // REPORTS_COUNT, TRACES_COUNT and NO_TARGET all fall back to the generic action-details
        // text.
        return when (this) {
            TRAVELED_DISTANCE -> context.getString(R.string.community_challenge_traveledDistance_title)
            DAY_STREAK -> context.getString(R.string.community_challenge_dayStreak_title)
            else -> context.getString(R.string.community_challenge_action_details)
        }
    }

    /**
     * Get the explanation of a group's objective, to be displayed in UI
     */
    fun getExplanation(context: Context): String {
        // Those same three types reuse the title's fallback string, so their title and explanation
        // are identical.
        return when (this) {
            TRAVELED_DISTANCE -> context.getString(R.string.community_challenge_traveledDistance_description)
            DAY_STREAK -> context.getString(R.string.community_challenge_dayStreak_description)
            else -> context.getString(R.string.community_challenge_action_details)
        }
    }

}
