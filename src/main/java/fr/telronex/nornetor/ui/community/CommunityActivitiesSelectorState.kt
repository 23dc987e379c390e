/*
 * Models the states the selector presenter publishes: loading, a displayed period with its padded
 * activities, total and navigation flags, or an error with a message.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.CommunityGroupActivity
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityActivitiesSelectorState {

    object Loading : CommunityActivitiesSelectorState()

    data class Display(
        val communityGroupActivities: List<CommunityGroupActivity>,
        val totalPeriodActivities: CommunityGroupActivity,
        val hasPrevious: Boolean,
        val hasNext: Boolean
    ) : CommunityActivitiesSelectorState()

    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()): CommunityActivitiesSelectorState()

    /**
     * Runs for every instance, including the Loading object and each Display and Error.
     */
    init {
        freeze()
    }
}
