/*
 * Shows a community group's ranking tab. The list composable asks the view model to load ranks for
 * the group, then collects its state and draws a loading, display or error view to match. The tab
 * view wraps that list in a padded column, and the color helpers style tab labels by whether they
 * are active.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.community.viewmodels.CommunityJerseysRanksViewModel
import fr.telronex.nornetor.ui.community.CommunityJerseyRanksState

@Composable
fun CommunityDetailTabTopsList(communityGroupId: Long, model: CommunityJerseysRanksViewModel = hiltViewModel()) {
    // Triggers the initial load only once per composition
    remember {
        model.load(communityGroupId)
    }

    // Collecting the state makes each state change recompose this branch. The first display
    // argument is false when teamRanksMap is empty, and any other state draws nothing.
    when (val uiState = model.state.collectAsState().value) {
        is CommunityJerseyRanksState.Loading -> CommunityTopsStateLoading()
        is CommunityJerseyRanksState.Display -> CommunityTopsStateDisplay(
            uiState.teamRanksMap.isNotEmpty(),
            uiState.podiumRanksMap, uiState.userRank,
            uiState.teamRanksMap, uiState.userTeamRank
        )
        is CommunityJerseyRanksState.Error -> CommunityTopsStateError(
            uiState.error,
            onClickRetry = remember(model, communityGroupId) {{
                // Keyed on model and group id, so the same retry lambda is kept until either
                // changes.
                model.load(communityGroupId)
            }}
        )
        else -> Unit
    }
}

@Composable
fun CommunityDetailTabTopsView(communityGroupId: Long) {
    Column(
        modifier = Modifier
            .padding(top = 32.dp)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(48.dp)
    ) {
        CommunityDetailTabTopsList(communityGroupId)
    }
}

/**
 * The label is main blue only when both values match, and medium gray otherwise.
 */
@Composable
fun topsLabelColor(tops: TopType, activeTops: TopType): Color =
    if (tops == activeTops) {
        nornetorColors.primaryMainBlue
    } else {
        nornetorColors.primaryMediumGray
    }

/**
 * Only the active tab gets a light blue fill.
 */
@Composable
fun topsBackgroundColor(tops: TopType, activeTops: TopType): Color =
    if (tops == activeTops) nornetorColors.primaryLightBlue else Color.Transparent
