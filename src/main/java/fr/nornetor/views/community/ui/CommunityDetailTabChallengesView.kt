/*
 * Renders a group's challenges tab as two stacked sections, in progress and past, each showing a
 * title and then a body picked from the view model's current state. Each section starts a load on
 * its first composition, collects the view model's state flow, and switches between loading,
 * display and error composables. The error body gets a retry callback that repeats the same load
 * for the same group.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressViewModel
import fr.telronex.nornetor.ui.community.CommunityGroupChallengeUserProgressState

@Composable
fun CommunityDetailTabChallengesInProgress(
    navController: NavController,
    viewModelGroupChallenge: CommunityGroupChallengeUserProgressViewModel = hiltViewModel()
) {
    // The lambda passed to remember runs only when this call first enters composition, so load is
    // not repeated on every recomposition; later loads happen only through the retry button.
    remember { viewModelGroupChallenge.load(viewModelGroupChallenge.groupId) }

    // Collecting the flow as Compose state makes this function recompose whenever the view model
    // emits a new state, which re-runs the when below.
    val state by viewModelGroupChallenge.state.collectAsState()

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // title
        Text(
            text = stringResource(id = R.string.community_current_challenges_title),
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        // Binding the state to a local val lets the branches smart-cast it, which the delegated
        // property alone does not allow; any state outside the three cases leaves only the title
        // on screen.
        when (val currentState = state) {
            is CommunityGroupChallengeUserProgressState.Loading -> {
                CommunityDetailTabChallengesInProgressStateLoading()
            }
            is CommunityGroupChallengeUserProgressState.Display -> {
                CommunityDetailTabChallengesInProgressStateDisplay(navController = navController, challengeStateModelList = currentState.items)
            }
            is CommunityGroupChallengeUserProgressState.Error -> {
                // Retry calls load with the same groupId read from the view model, so the error is
                // replaced by whatever state that load emits next.
                CommunityDetailTabChallengesInProgressStateError(errorStateType = currentState.error, onClickRetry = { viewModelGroupChallenge.load(viewModelGroupChallenge.groupId) })
            }
            else -> {}
        }
    }
}

@Composable
fun CommunityDetailTabChallengesPast(
    navController: NavController,
    viewModelGroupChallenge: CommunityGroupChallengeUserProgressViewModel = hiltViewModel()
) {
    // With the default argument, hiltViewModel() returns the same view model instance for the same
    // owner and class, so this section and the in-progress one share one state and both call load.
    remember { viewModelGroupChallenge.load(viewModelGroupChallenge.groupId) }

    val state by viewModelGroupChallenge.state.collectAsState()

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // title
        Text(
            text = stringResource(R.string.community_past_challenges_title),
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        when (val currentState = state) {
            is CommunityGroupChallengeUserProgressState.Loading -> {
                CommunityDetailTabChallengesPastStateLoading()
            }
            is CommunityGroupChallengeUserProgressState.Display -> {
                CommunityDetailTabChallengesPastStateDisplay(navController = navController, challengeStateModelList = currentState.items)
            }
            is CommunityGroupChallengeUserProgressState.Error -> {
                CommunityDetailTabChallengesPastStateError(errorStateType = currentState.error, onClickRetry = { viewModelGroupChallenge.load(viewModelGroupChallenge.groupId) })
            }
            else -> {}
        }
    }
}

@Composable
fun CommunityDetailTabChallengesView(navController: NavController) {
    // The 48 dp spacing separates the two sections, while each section uses 16 dp between its own
    // title and body.
    Column(
        modifier = Modifier
            .padding(top = 32.dp)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(48.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The in-progress section is placed first, so it appears above the past section.
        CommunityDetailTabChallengesInProgress(navController)
        CommunityDetailTabChallengesPast(navController)
    }
}
