/*
 * Represents the public community groups list as loading, a batch of groups with a flag saying
 * whether more can be fetched, or an error.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.CommunityGroup
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityPublicGroupsState {

    init {
        freeze()
    }

    object Loading : CommunityPublicGroupsState()

    data class Display(
        val communityGroups: List<CommunityGroup>,
        val hasMoreData: Boolean,
    ) : CommunityPublicGroupsState()

    /**
     * The message falls back to the error type's default text.
     */
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage(),
    ) : CommunityPublicGroupsState()
}
