/*
 * Builds a Compose screen for a challenge's full ranking: a header with a back button, a score
 * summary, and a paged list of user ranks. The score and list composables each collect the same
 * view model state flow and branch on Loading, Display and Error. The screen asks for the first
 * load once on entry. The list asks for further pages through loadMore, and the score section's
 * error view retries the full load.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.community.viewmodels.ChallengeRankingViewModel
import fr.telronex.nornetor.data.community.types.CommunityGroupTargetType
import fr.telronex.nornetor.ui.community.ChallengeRankingState

@Composable
fun ChallengeFullRankingView(navController: NavController,
                             model: ChallengeRankingViewModel = hiltViewModel()
) {
    // remember runs its block only on the first composition, so load is not called again on every
    // recomposition of this screen.
    remember {
        model.load(model.challengeId)
    }
    NornetorTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(nornetorColors.primaryWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ViewHeaderWithBackButton(navController, stringResource(R.string.community_challenge_ranking))
            ChallengeFullRankingScore(model)
            ChallengeFullRankingList(model)
        }
    }
}

@Composable
fun ChallengeFullRankingList(viewModelChallengeRanking: ChallengeRankingViewModel) {
    val state by viewModelChallengeRanking.state.collectAsState()

    // targetType is an Int matched against enum ordinals, so 0 selects the first constant; a value
    // that matches no ordinal, such as -1, falls back to NO_TARGET.
    val targetType = CommunityGroupTargetType.values().firstOrNull{
        it.ordinal == viewModelChallengeRanking.targetType
    } ?: CommunityGroupTargetType.NO_TARGET

    // The header is drawn above the list in every state, always with the Cyclists tab.
    ChallengeRankingHeader(targetType, TeamTabType.Cyclists)
    LazyColumn(horizontalAlignment = Alignment.CenterHorizontally) {
        when (val s = state) {
            is ChallengeRankingState.Loading -> {
                // Ten placeholder rows stand in for ranks while the first load is pending.
                items(count = 10) {
                    ChallengeFullRankingStateLoading()
                }
            }
            is ChallengeRankingState.Display -> {
                items(s.userRanks.size) { index ->
                    val chall = s.userRanks[index]
                    // Each row resolves the target type with the same ordinal lookup and NO_TARGET
                    // fallback as the header.
                    val chTarget = CommunityGroupTargetType.values().firstOrNull {
                        it.ordinal == viewModelChallengeRanking.targetType
                    } ?: CommunityGroupTargetType.NO_TARGET

                    ChallengeFullRankingStateDisplay(chall, chTarget)

                }

                // This trailing item sits after all ranks and draws nothing once hasMoreData is
                // false, which ends the paging.
                item {
                    if (s.hasMoreData) {
                        // Showing the last item requests the next page of ranks
                        LaunchedEffect(Unit) {
                            // Keyed on Unit, this effect does not rerun on recomposition; it runs
                            // again only when the item leaves and re-enters composition, such as
                            // after scrolling away and back.
                            viewModelChallengeRanking.loadMore()
                        }
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(24.dp),
                            color = nornetorColors.primaryMainBlue,
                            strokeWidth = 3.dp
                        )
                    }
                }
            }
            is ChallengeRankingState.Error -> {
                // In the error state the list stays empty; the error message and retry come from
                // the score section.
                item {
                }
            }

        }
    }
}

@Composable
fun ChallengeFullRankingScore(viewModelChallengeRanking: ChallengeRankingViewModel) {
    val state by viewModelChallengeRanking.state.collectAsState()

    when (val s = state) {
        is ChallengeRankingState.Loading -> {
            ChallengeFullRankingScoreStateLoading()
        }

        is ChallengeRankingState.Display -> {
            // With a total of zero or less, the Display state shows no score block at all.
            if (s.total > 0) {
                val chall = s.challenge
                ChallengeFullRankingScoreStateDisplay(
                    s.type,
                    chall.targetType,
                    s.current,
                    s.total,
                    getChallengeProgressValue(s.progress, chall.targetType),
                    s.percentValue,
                    chall.isFinished
                )
            }

        }

        is ChallengeRankingState.Error -> {
            // Retry reloads with the same challengeId, so the state restarts from the full first
            // load.
            ChallengeFullRankingScoreStateError(s.error) {
                viewModelChallengeRanking.load(viewModelChallengeRanking.challengeId)
            }
        }
    }
}
