/*
 * Shows a community group's news by loading it through a view model and rendering whichever state
 * that view model's state flow holds: a loading view, the news list with the community name, or an
 * error card whose retry reloads the same group. The outer view only wraps the list in a padded
 * column. The view model comes from Hilt unless a caller passes one in.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import fr.nornetor.views.community.viewmodels.CommunityGroupNewsViewModel
import fr.telronex.nornetor.ui.community.CommunityGroupNewsState

@Composable
fun CommunityDetailTabNewsList(
    groupId: Long,
    communityName: String,
    model: CommunityGroupNewsViewModel = hiltViewModel()
) {
    // Load the news once, on first composition
    remember {
        // A keyless remember keeps its value across recompositions, so load runs only on first
        // composition and not on every state change; a later different groupId at the same call
        // site would not reload.
        model.load(groupId)
    }
    val state by model.state.collectAsState()
    // Binding to nowState lets the Display branch smart-cast and read news; any other state
    // renders nothing.
    when (val nowState = state) {
        is CommunityGroupNewsState.Loading -> {
            CommunityDetailTabNewsStateLoading()
        }
        is CommunityGroupNewsState.Display -> {
            CommunityDetailTabNewsStateDisplay(
                communityName = communityName,
                newsList = nowState.news
            )
        }
        is CommunityGroupNewsState.Error -> {
            val error = (state as CommunityGroupNewsState.Error).error
            CommunityDetailTabNewsStateError(
                errorStateType = error,
                onClickRetry = { model.load(groupId) }
            )
        }
        else -> {}
    }
}

@Composable
fun CommunityDetailTabNewsView(groupId: Long, communityName: String) {
    Column(
        modifier = Modifier
            .padding(top = 32.dp)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(48.dp),
        horizontalAlignment = Alignment.Start
    ) {
        CommunityDetailTabNewsList(
            groupId = groupId,
            communityName = communityName
        )
    }
}
