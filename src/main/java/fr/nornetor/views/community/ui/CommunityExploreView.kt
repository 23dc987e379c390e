/*
 * Builds a screen for searching public community groups, with a header, a search field and a
 * lazily built result list. One CommunityGroupSearchViewModel is shared by both parts: the field
 * calls load with the typed query, and the list follows the model's state to show placeholders,
 * results or an error. A first load("") runs when the screen is first composed, and a visible
 * end-of-list item calls loadMore while more results remain.
 */
package fr.nornetor.views.community.ui

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.community.viewmodels.CommunityGroupSearchViewModel
import fr.telronex.nornetor.ui.community.CommunityPublicGroupsState

/**
 * The model defaults to the Hilt-provided view model, and the same instance goes to both children
 * so the field and the list share one state.
 */
@Composable
fun CommunityExploreView(
    navController: NavController,
    model: CommunityGroupSearchViewModel = hiltViewModel()
) {
    // remember runs its block only on first composition, so the empty-query load fires once per
    // screen instance instead of on every recomposition; the stored result is not used.
    remember {
        model.load("")
    }

    NornetorTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = nornetorColors.primaryWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ViewHeaderWithBackButton(
                navController,
                stringResource(R.string.community_explore_title)
            )

            //Search Communities text field
            SearchCommunitiesTextField(model)

            //Filtered Communities
            FilteredCommunitesList(navController, model)
        }
    }
}


/**
 * Searches as the user types, debounced by the main-thread handler, or at once when the keyboard's
 * search action is pressed.
 */
@Composable
fun SearchCommunitiesTextField(viewModel: CommunityGroupSearchViewModel) {
    // Holds the query across recompositions and is the single source the field, the debounced
    // runnable and the search action all read.
    val searchValue = remember { mutableStateOf("") }
    // The runnable reads searchValue.value when it runs, not when it is created, so a delayed
    // search always uses the latest text.
    val runnable = remember {
        mutableStateOf(
            Runnable {
                viewModel.load(searchValue.value)
            }
        )
    }
    // A single remembered handler is needed so removeCallbacks can cancel the runnable posted by
    // the previous keystroke.
    val handler = remember { mutableStateOf(Handler(Looper.getMainLooper())) }

    TextField(
        value = searchValue.value,
        onValueChange = {
            if (it.length <= 100) {
                // Input over 100 characters keeps the old value, yet the lines below still restart
                // the 500 ms timer, so typing a 101st character triggers another search for the
                // unchanged 100-character query.
                searchValue.value = it
            }
            // Debounce: only search once typing has paused for 500 ms
            handler.value.removeCallbacks(runnable.value)
            handler.value.postDelayed(runnable.value, 500L)
        },
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = true, onClick = {
            })
            .padding(horizontal = 24.dp, vertical = 14.dp),
        placeholder = { Text(text = stringResource(R.string.community_explore_search_input_placeholder)) },
        leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search,
        ),
        keyboardActions = KeyboardActions(
            onSearch = {
                viewModel.load(searchValue.value)
            }
        ),
        singleLine = true,
        shape = RoundedCornerShape(10.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = nornetorColors.primaryVeryLightGray,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            placeholderColor = nornetorColors.primaryMediumGray,
            disabledPlaceholderColor = nornetorColors.primaryDarkGray,
        )
    )
}

@Composable
fun FilteredCommunitesList(navController: NavController, viewModel: CommunityGroupSearchViewModel) {

    // collectAsState recomposes the list each time the view model emits a new state.
    val state by viewModel.state.collectAsState()

    LazyColumn(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Copying state into a local lets the smart casts below reach the subtype fields; in the
        // error branch, the retry callback reloads with an empty query instead of the typed one.
        when (val curState = state) {
            is CommunityPublicGroupsState.Loading -> items(5) {
                SearchCommunitiesStateLoading()
            }

            is CommunityPublicGroupsState.Display -> {
                items(curState.communityGroups.size) {
                    val response = curState.communityGroups[it]
                    SearchCommunitiesStateDisplay(navController, response)
                }
                // This trailing item is the paging trigger: LazyColumn composes it only as the
                // list end nears the viewport, and with hasMoreData true its effect calls loadMore
                // once per entry into composition, keyed on Unit.
                item {
                    if (curState.hasMoreData) {
                        LaunchedEffect(key1 = Unit, block = {
                            viewModel.loadMore()
                        })

                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = nornetorColors.primaryMainBlue,
                            strokeWidth = 3.dp
                        )
                    }
                }
            }

            is CommunityPublicGroupsState.Error -> item { SearchCommunitiesStateError(curState.error) { viewModel.load("") } }
        }

    }
}
