/*
 * Represents the jersey ranking view as loading, a set of rankings grouped by jersey type, or an
 * error with its type and message.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.Jersey
import fr.telronex.nornetor.data.community.TeamJersey
import fr.telronex.nornetor.data.community.types.JerseyType
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityJerseyRanksState {
    init {
        freeze()
    }

    data object Loading : CommunityJerseyRanksState()

    /**
     * Each map is keyed by jersey type. The podium and team maps hold ordered lists, while the
     * user maps hold only the user's own entry and the user's team entry for each type.
     */
    data class Display(
        val podiumRanksMap: Map<JerseyType, List<Jersey>>,
        val userRank: Map<JerseyType, Jersey>,
        val teamRanksMap: Map<JerseyType, List<TeamJersey>>,
        val userTeamRank: Map<JerseyType, TeamJersey>,
    ) : CommunityJerseyRanksState()

    /**
     * When no message is passed, the error type's default text is used.
     */
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage(),
    ) : CommunityJerseyRanksState()
}
