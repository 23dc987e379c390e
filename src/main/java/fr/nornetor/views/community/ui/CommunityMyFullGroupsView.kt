/*
 * Shows a full-screen list of the user's groups and communities under a top bar, where both the
 * back arrow and system back pop the navigation stack. The screen composable owns two dialog
 * flags: the invisible right-hand button raises the join dialog, which can close, go to the
 * explore screen, or hand off to the enter-code dialog. The enter-code dialog also starts open
 * when the view model already holds a non-empty invite code. The list composable collects the
 * shared view model's state and renders placeholders, the groups followed by the communities, or
 * an error row whose retry calls load again.
 */
package fr.nornetor.views.community.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.community.viewmodels.UserCommunitiesViewModel
import fr.telronex.nornetor.ui.community.UserCommunitiesState

@Composable
fun CommunityMyFullGroupsView(
    navController: NavController,
    model: UserCommunitiesViewModel = hiltViewModel()
) {
    var showCommunityJoinDialog by remember { mutableStateOf(false) }
    // Because of remember, the invite code is checked only on first composition, so a code that
    // arrives later does not open the dialog by itself.
    var showCommunityEnterCodeDialog by remember { mutableStateOf(false || model.inviteCode.isNotEmpty()) }
    // Load only once, on first composition
    remember { model.load() }
    // Enabled unconditionally, so system back is always intercepted and behaves exactly like the
    // back arrow.
    BackHandler(true) {
        navController.popBackStack()
    }
    NornetorTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = nornetorColors.primaryWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(
                    onClick = {
                        navController.popBackStack()
                    },
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_back_arrow),
                            tint = nornetorColors.primaryBlack,
                            contentDescription = stringResource(R.string.accessibility_back_button),
                            modifier = Modifier.size(32.dp)
                        )
                    },
                    modifier = Modifier.size(32.dp)
                )
                // Paired with the equal-weight spacer after the title, this centres the title
                // between the two buttons.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.community_my_groups_title),
                    color = nornetorColors.primaryVeryDarkGray,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    fontSize = 18.sp,
                )
                Spacer(modifier = Modifier.weight(1f))
                // Draws a transparent 24dp icon, so the slot is invisible but still tappable and
                // opens the join dialog.
                IconButton(
                    onClick = {
                        showCommunityJoinDialog = true
                    },
                    content = {
                        Icon(
                            painter = ColorPainter(Color.Transparent),
                            contentDescription = "Invisible icon",
                            modifier = Modifier.size(24.dp)
                        )
                    },
                    modifier = Modifier.size(24.dp)
                )
            }

            // Communities
            CommunityMyFullGroupsList(
                navController = navController,
                viewModel = model
            )

        }
    }

    // Callbacks in order are dismiss, go to explore, and switch to code entry; each one clears
    // this flag first so the join dialog closes.
    if (showCommunityJoinDialog) {
        CommunityJoinDialog(
            { showCommunityJoinDialog = false },
            {
                showCommunityJoinDialog = false
                navController.navigate(CommunityScreen.CommunityExplore.route)
            },
            {
                showCommunityJoinDialog = false
                // Switches dialogs in one step, so only the enter-code dialog remains on screen.
                showCommunityEnterCodeDialog = true
            }
        )
    }

    if (showCommunityEnterCodeDialog) {
        // Read on every recomposition while the dialog is shown, so it passes the model's current
        // code rather than the one checked at startup.
        val inviteCode = model.inviteCode
        CommunityEnterCodeDialog(navController, inviteCode) {
            showCommunityEnterCodeDialog = false
        }
    }
}

/**
 * Renders the rows for the current view model state, and is driven only by that state.
 */
@Composable
fun CommunityMyFullGroupsList(navController: NavController, viewModel: UserCommunitiesViewModel) {

    // Each new value emitted by the state flow recomposes the column with the matching branch
    // below.
    val viewModelState by viewModel.state.collectAsState()

    LazyColumn (
        modifier = Modifier.padding(horizontal = 24.dp),
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(17.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Because the branch runs inside the LazyColumn builder, a state change replaces the whole
        // item set rather than adding to it.
        when (val state = viewModelState) {
            is UserCommunitiesState.Loading -> {
                // Display 5 loading placeholders
                items(5) { item -> FullCommunitiesStateLoading() }
            }
            is UserCommunitiesState.Display -> {
                // Groups come first and communities follow in the same column, both drawn by the
                // same row composable; an empty list simply adds no rows.
                items(state.groups) { group ->
                    FullCommunitiesStateDisplay(navController, group)
                }
                items(state.communities) { group ->
                    FullCommunitiesStateDisplay(navController, group)
                }
            }
            is UserCommunitiesState.Error -> {
                // A single item, so the error replaces the whole list.
                item {
                    FullCommunitiesStateError(state.error) {
                        // Retry reruns the same load made on first composition, and its result
                        // comes back through the collected state above.
                        viewModel.load()
                    }
                }
            }
        }
    }
}
