/*
 * Composable screen showing a user's community news feed. The outer function starts loading once,
 * makes back pop the navigation stack, and lays out a header above the list. The list reads the
 * view model's state flow and switches on it: loading shows five placeholder rows, display shows
 * the news items followed by a spinner that asks for the next page, and error shows a retry that
 * loads again.
 */
package fr.nornetor.views.community.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
import fr.nornetor.views.community.viewmodels.CommunityUserNewsViewModel
import fr.telronex.nornetor.ui.community.CommunityUserNewsState

/**
 * Display a news view feed
 * @param navController Navigation controller
 * @param viewModel View model
 */
@Composable
fun CommunityUserFullNewsView(
    navController: NavController,
    viewModel: CommunityUserNewsViewModel = hiltViewModel()
) {
    // remember runs load only when this composable first enters composition, not on every
    // recomposition.
    remember { viewModel.load() }
    // Passing true keeps the handler always enabled, so the system back action pops the back
    // stack.
    BackHandler(true) { navController.popBackStack() }

    NornetorTheme(false) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(nornetorColors.primaryWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ViewHeaderWithBackButton(
                navController,
                stringResource(R.string.community_news_title)
            )
            CommunityUserFullNewsfeedList(viewModel)
        }
    }
}


/**
 * Renders the feed for the given view model; it never loads on its own except for paging and
 * retry.
 */
@Composable
fun CommunityUserFullNewsfeedList(viewModel: CommunityUserNewsViewModel) {
    // Each new state emitted by the view model recomposes the list.
    val viewModelState by viewModel.state.collectAsState()
    LazyColumn(horizontalAlignment = Alignment.CenterHorizontally) {
        when (val newsState = viewModelState) {
            is CommunityUserNewsState.Loading -> {
                // Five placeholders; only the fifth (it == 4) gets true as its last-row flag.
                items(5) { FullNewsStateLoading(it == 5 - 1) }
            }
            is CommunityUserNewsState.Display -> {
                // The last-row flag is true only for the final news item, e.g. index 2 of three
                // items.
                itemsIndexed(newsState.items) { index, news ->
                    FullUserNewsStateDisplay(news, index == (newsState.items.size - 1))
                }
                item {
                    if (newsState.hasMoreData) {
                        // Keyed on Unit, so loadMore fires when this trailing item is composed,
                        // which happens as it scrolls into view.
                        LaunchedEffect(Unit) {
                            viewModel.loadMore()
                        }
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = nornetorColors.primaryMainBlue,
                            strokeWidth = 3.dp,
                        )
                    }
                }
            }
            is CommunityUserNewsState.Error -> item {
                // Retry calls load again, the same entry point used on first display.
                FullNewsStateError(newsState.error) {
                    viewModel.load()
                }
            }
        }
    }
}
