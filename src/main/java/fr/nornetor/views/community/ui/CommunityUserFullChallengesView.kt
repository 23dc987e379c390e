/*
 * Shows a full-screen list of a community user's challenges, driven by the view model's state
 * flow. The outer view starts the first load, pops the navigation stack on back, and hands the
 * list to CommunityUserFullChallengesList. The list shows loading placeholders, the loaded items
 * or an error with a retry, depending on the current state. Paging comes from a trailing item that
 * asks the view model for more data when it is composed.
 */
package fr.nornetor.views.community.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressViewModel
import fr.telronex.nornetor.ui.community.CommunityUserChallengeUserProgressState

@Composable
fun CommunityUserFullChallengesView(
    navController: NavController,
    model: CommunityUserChallengeUserProgressViewModel = hiltViewModel(),
) {
    // Because of remember, load runs once when the view enters composition rather than on every
    // recomposition.
    remember { model.load() }
    // Because the handler is enabled with true, it always intercepts system back.
    BackHandler(true) {
        navController.popBackStack()
    }
    NornetorTheme {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(nornetorColors.primaryWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ViewHeaderWithBackButton(navController, stringResource(id = R.string.community_user_challenges_title))

            CommunityUserFullChallengesList(navController, model)
        }
    }
}

@Composable
fun CommunityUserFullChallengesList(
    navController: NavController,
    viewModel: CommunityUserChallengeUserProgressViewModel,
) {
    // Each new state emitted by the view model recomposes the list.
    val viewModelState by viewModel.state.collectAsState()
    LazyColumn(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The delegated property is copied into a local so the when branches can smart-cast it to
        // each state subtype.
        val state = viewModelState
        when (state) {
            is CommunityUserChallengeUserProgressState.Loading -> {
                // A fixed five placeholder rows fill the list while loading.
                items(5) {
                    FullChallengesStateLoading()
                }
            }
            is CommunityUserChallengeUserProgressState.Display -> {

                items(state.items) {
                    FullUserChallengesStateDisplay(navController, it)
                }

                item {
                    // The LaunchedEffect keyed on Unit calls loadMore once each time this trailing
                    // item enters composition, not on every recomposition. When hasMoreData is
                    // false, the item is empty.
                    if (state.hasMoreData) {
                        // Reaching the last item triggers loading of the next page
                        LaunchedEffect(key1 = Unit) {
                            viewModel.loadMore()
                        }

                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = nornetorColors.primaryMainBlue,
                            strokeWidth = 3.dp
                        )
                    }
                }
            }
            is CommunityUserChallengeUserProgressState.Error -> {
                item {
                    // Retry restarts from load, not loadMore.
                    FullChallengesStateError(state.error) { viewModel.load() }
                }
            }
        }
    }
}
