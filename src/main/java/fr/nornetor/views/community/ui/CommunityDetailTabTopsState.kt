/*
 * Renders the community tops tab in one of three states: loaded rankings, a loading skeleton, or
 * an error card with a retry action. In the loaded state, a locally remembered selection decides
 * whether cyclist podiums or team podiums are drawn, and the selector row appears only when
 * hasTeams is true. Cyclist mode shows up to three podium cards in a fixed order (distance,
 * consecutive days, work-home journeys). Each card takes its list and the user's own rank from the
 * paired maps under the same jersey key, while team mode reads only the distance key.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonPeriod
import fr.nornetor.views.common.ui.ComponentErrorCard
import fr.telronex.nornetor.data.community.Jersey
import fr.telronex.nornetor.data.community.TeamJersey
import fr.telronex.nornetor.data.community.types.JerseyType
import fr.telronex.nornetor.ui.common.ErrorStateType

@Composable
fun CommunityTopsStateDisplay(
    hasTeams: Boolean,
    podiumRanksMap: Map<JerseyType, List<Jersey>>,
    userRankMap: Map<JerseyType, Jersey?>,
    teamRanksMap: Map<JerseyType, List<TeamJersey>>,
    userTeamRankMap: Map<JerseyType, TeamJersey?>
) {
    // The selection lives only in this composable's remembered state, so it starts as Cyclists
    // whenever the composable enters composition, and callers can neither set nor observe it.
    var activeTops by remember { mutableStateOf(TopType.Cyclists) }
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Without teams no selector is drawn, so the selection can only be changed while hasTeams
        // is true.
        if (hasTeams) {
            // Horizontal scrolling keeps both buttons reachable when their labels are wider than
            // the available space.
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ButtonPeriod(
                    label = stringResource(R.string.community_top_cyclists),
                    labelColor = topsLabelColor(TopType.Cyclists, activeTops),
                    backgroundColor = topsBackgroundColor(TopType.Cyclists, activeTops)
                ) {
                    activeTops = TopType.Cyclists
                }
                ButtonPeriod(
                    label = stringResource(R.string.community_top_teams),
                    labelColor = topsLabelColor(TopType.Teams, activeTops),
                    backgroundColor = topsBackgroundColor(TopType.Teams, activeTops)
                ) {
                    activeTops = TopType.Teams
                }
            }
        }

        if (activeTops == TopType.Cyclists) {
            // First ranking = kilometrage
            val currentCyclistRanksList = podiumRanksMap[JerseyType.DISTANCE]
            // A missing user entry gives null, which is passed on as userRank; the card is still
            // drawn as long as the podium list has entries.
            val userCyclistRank = userRankMap[JerseyType.DISTANCE]
            // isNullOrEmpty covers both an absent key and an empty list, so such a ranking
            // produces no card, and when all three are empty nothing appears below the selector.
            if (!currentCyclistRanksList.isNullOrEmpty()) {
                CommunityPodiumRanksCard(
                    jerseyType = JerseyType.DISTANCE,
                    ranks = currentCyclistRanksList,
                    userRank = userCyclistRank
                )
            }

            // Second ranking = ConsecutiveDays
            val currentConsecListRanksList = podiumRanksMap[JerseyType.CONSECUTIVE_DAYS_COUNT]
            val userConsecCyclistRank = userRankMap[JerseyType.CONSECUTIVE_DAYS_COUNT]
            if (!currentConsecListRanksList.isNullOrEmpty()) {
                CommunityPodiumRanksCard(
                    jerseyType = JerseyType.CONSECUTIVE_DAYS_COUNT,
                    ranks = currentConsecListRanksList,
                    userRank = userConsecCyclistRank
                )
            }

            // Third ranking = Work->Home
            val currentRidersRanksList = podiumRanksMap[JerseyType.WORK_HOME_JOURNEYS_COUNT]
            val userRidersRank = userRankMap[JerseyType.WORK_HOME_JOURNEYS_COUNT]
            if (!currentRidersRanksList.isNullOrEmpty()) {
                CommunityPodiumRanksCard(
                    jerseyType = JerseyType.WORK_HOME_JOURNEYS_COUNT,
                    ranks = currentRidersRanksList,
                    userRank = userRidersRank
                )
            }
        } else {
            // First ranking = kilometrage
            val currentTeamRanksList = teamRanksMap[JerseyType.DISTANCE]
            val userTeamRank = userTeamRankMap[JerseyType.DISTANCE]
            if (!currentTeamRanksList.isNullOrEmpty()) {
                CommunityTeamRanksCard(
                    jerseyType = JerseyType.DISTANCE,
                    ranks = currentTeamRanksList,
                    userRank = userTeamRank
                )
            }
        }

    }
}

@Composable
fun CommunityTopsStateLoading() {
    CommunityDetailTopsCardSkeletonView()
}

@Composable
fun CommunityTopsStateError(errorStateType: ErrorStateType, onClickRetry: () -> Unit) {
    // The retry callback is forwarded unchanged, and the 8dp padding is applied around the error
    // card.
    ComponentErrorCard(
        type = errorStateType,
        modifier = Modifier
            .padding(8.dp),
        onClickRetry = onClickRetry
    )
}
