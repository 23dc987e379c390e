/*
 * Builds the community hub screen. A top-level view waits on a hub view model, then stacks four
 * sections under a title: the user's groups and communities, ongoing challenges, news, and
 * recommendations. Each section composable gets its own Hilt view model, starts `load()` once
 * through `remember`, and collects its state flow. It then draws a header plus a loading, display
 * or error body, and the error body's retry calls `load()` again. The hub view also owns two
 * dialog flags. The join dialog is opened from the groups section and can hand off to the
 * enter-code dialog, which starts open when the hub already holds a non-empty invite code.
 */
package fr.nornetor.views.community.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonSecondary
import fr.nornetor.views.common.ui.ButtonSeeMore
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.MainErrorView
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.community.viewmodels.CommunityGroupsRecommendedViewModel
import fr.nornetor.views.community.viewmodels.CommunityHubViewModel
import fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressPreviewViewModel
import fr.nornetor.views.community.viewmodels.CommunityUserNewsPreviewViewModel
import fr.nornetor.views.community.viewmodels.UserCommunitiesViewModel
import fr.nornetor.views.events.PopFragmentEvent
import fr.telronex.nornetor.ui.community.CommunityHubState
import fr.telronex.nornetor.ui.community.CommunityUserChallengeUserProgressPreviewState
import fr.telronex.nornetor.ui.community.CommunityUserNewsPreviewState
import fr.telronex.nornetor.ui.community.UserCommunitiesRecommendedState
import fr.telronex.nornetor.ui.community.UserCommunitiesState

/**
 * Renders the news section. The header is drawn during loading and error. In Display the whole
 * section, header included, is drawn only when there is at least one item, so an empty feed leaves
 * no visible title.
 */
@Composable
fun CommunityHubNewsfeedList(
    navController: NavController,
    viewModelUserNews: CommunityUserNewsPreviewViewModel = hiltViewModel(),
) {
    // `remember` with no keys runs `load()` on the first composition of this call site and caches
    // the Unit result, so recompositions do not fetch again. If the composable leaves composition
    // and comes back, `load()` runs once more.
    remember { viewModelUserNews.load() }
    // Each new emission from the view model's state flow triggers a recomposition, which re-runs
    // the `when` below with the latest state.
    val viewModelUserNewsState by viewModelUserNews.state.collectAsState()
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
        content = {
            when (val state = viewModelUserNewsState) {
                is CommunityUserNewsPreviewState.Loading -> {
                    CommunityHubNewsfeedListListHeader(
                        navController = navController,
                        viewModelUserNewsState = state,
                    )
                    LatestNewsStateLoading()
                }
                is CommunityUserNewsPreviewState.Display -> {
                    // An empty Display draws nothing, not even the header. This differs from the
                    // groups section, which shows an empty card instead.
                    if (state.items.isNotEmpty()) {
                        CommunityHubNewsfeedListListHeader(
                            navController = navController,
                            viewModelUserNewsState = state,
                        )
                        LatestUserNewsStateDisplay(state.items)
                    }
                }
                is CommunityUserNewsPreviewState.Error -> {
                    CommunityHubNewsfeedListListHeader(
                        navController = navController,
                        viewModelUserNewsState = state,
                    )
                    // Retry reuses `load()`, so the body changes only when the view model emits
                    // its next state through the collected flow.
                    LatestNewsStateError(
                        errorStateType = state.error,
                        onClickRetry = { viewModelUserNews.load() },
                    )
                }
                else -> {}
            }
        },
    )
}

/**
 * Renders the recommended communities section. It follows the same pattern as the news section,
 * but its header takes no state and never offers a see-more button.
 */
@Composable
fun CommunityHubRecommendedList(
    navController: NavController,
    viewModelRecommended: CommunityGroupsRecommendedViewModel = hiltViewModel(),
) {
    remember { viewModelRecommended.load() }
    val viewModelUserCommunityRecommendedState by viewModelRecommended.state.collectAsState()
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
        content = {
            when (val state = viewModelUserCommunityRecommendedState) {
                is UserCommunitiesRecommendedState.Loading -> {
                    CommunityHubRecommendedListHeader()
                    RecommendedCommunitiesStateLoading()
                }
                is UserCommunitiesRecommendedState.Display -> {
                    // Recommendations with an empty group list hide the whole section, header
                    // included.
                    if (state.groups.isNotEmpty()) {
                        CommunityHubRecommendedListHeader()
                        RecommendedCommunitiesStateDisplay(
                            navController = navController,
                            communityList = state.groups,
                        )
                    }
                }
                is UserCommunitiesRecommendedState.Error -> {
                    CommunityHubRecommendedListHeader()
                    RecommendedCommunitiesStateError(
                        errorStateType = state.error,
                        onClickRetry = { viewModelRecommended.load() },
                    )
                }
                else -> {}
            }
        },
    )
}

/**
 * Renders the user's own groups and communities. `inviteCode` is passed only to the header, where
 * it is appended to the see-more route. `onClickJoin` is supplied by the hub so the join dialog
 * state lives there.
 */
@Composable
fun CommunityHubUserCommunitiesList(
    navController: NavController,
    inviteCode: String,
    viewModelUserCommunity: UserCommunitiesViewModel = hiltViewModel(),
    onClickJoin: () -> Unit,
) {
    remember { viewModelUserCommunity.load() }
    val viewModelUserCommunityState by viewModelUserCommunity.state.collectAsState()

    val hubAnimationState = remember { mutableStateOf(true) }
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
        content = {
            when (val state = viewModelUserCommunityState) {
                is UserCommunitiesState.Loading -> {
                    hubAnimationState.value = true
                    CommunityHubUserCommunitiesListHeader(
                        navController = navController,
                        inviteCode = inviteCode,
                        viewModelUserCommunityState = state,
                    )
                    UserCommunitiesStateLoading()
                }
                is UserCommunitiesState.Display -> {
                    // The empty card is shown only when both groups and communities are empty. If
                    // either has one entry, the full header, list and join button are drawn
                    // instead.
                    if (state.groups.isEmpty() && state.communities.isEmpty()) {
                        CommunityEmptyCard(onClickJoin)
                    } else {
                        CommunityHubUserCommunitiesListHeader(
                            navController = navController,
                            inviteCode = inviteCode,
                            viewModelUserCommunityState = state,
                        )
                        UserCommunitiesStateDisplay(
                            navController = navController,
                            groupsList = state.groups,
                            communitiesList = state.communities,
                        )
                        // The join button below a non-empty list calls the same callback as the
                        // empty card, so both paths open the hub's join dialog.
                        ButtonSecondary(
                            icon = R.drawable.ic_add,
                            text = stringResource(R.string.community_action_join_button),
                            onClickButton = {
                                onClickJoin.invoke()
                            },
                        )
                    }
                }
                is UserCommunitiesState.Error -> {
                    CommunityHubUserCommunitiesListHeader(
                        navController = navController,
                        inviteCode = inviteCode,
                        viewModelUserCommunityState = state,
                    )
                    UserCommunitiesStateError(
                        errorStateType = state.error,
                        onClickRetry = { viewModelUserCommunity.load() },
                    )
                }
                else -> {}
            }
        },
    )
}

/**
 * Renders the ongoing challenges section with the same loading, display and error flow as the news
 * section. An empty Display hides it entirely.
 */
@Composable
fun CommunityHubUserOngoingChallengesList(
    navController: NavController,
    viewModelUserChallenge: CommunityUserChallengeUserProgressPreviewViewModel = hiltViewModel(),
) {
    remember { viewModelUserChallenge.load() }
    val viewModelUserChallengeState by viewModelUserChallenge.state.collectAsState()
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
        content = {
            when (val state = viewModelUserChallengeState) {
                is CommunityUserChallengeUserProgressPreviewState.Loading -> {
                    CommunityHubUserOngoingChallengesListHeader(
                        navController = navController,
                        viewModelUserChallengeState = state,
                    )
                    LatestChallengesStateLoading()
                }
                is CommunityUserChallengeUserProgressPreviewState.Display -> {
                    // Only a non-empty item list shows the header and the challenge previews.
                    if (state.items.isNotEmpty()) {
                        CommunityHubUserOngoingChallengesListHeader(
                            navController = navController,
                            viewModelUserChallengeState = state,
                        )
                        LatestUserChallengesStateDisplay(
                            navController = navController,
                            items = state.items,
                        )
                    }
                }
                is CommunityUserChallengeUserProgressPreviewState.Error -> {
                    CommunityHubUserOngoingChallengesListHeader(
                        navController = navController,
                        viewModelUserChallengeState = state,
                    )
                    LatestChallengesStateError(
                        errorStateType = state.error,
                        onClickRetry = { viewModelUserChallenge.load() },
                    )
                }
                else -> {}
            }
        },
    )
}

/**
 * Top-level hub screen. It loads the hub view model first, and only its Display state composes the
 * four sections. Each section therefore starts its own load after the hub has loaded, not in
 * parallel with it.
 */
@Composable
fun CommunityHubView(
    navController: NavController,
    viewModelHub: CommunityHubViewModel = hiltViewModel(),
) {
    // `getActivity()` can yield null here, which is why the back handler uses a safe call.
    val activity = LocalContext.current.getActivity()

    // Join dialog flag; it starts hidden and is raised by the groups section's join actions.
    val showCommunityJoinDialog = remember { mutableStateOf(false) }
    // The enter-code dialog starts open when the hub view model already holds an invite code.
    // `remember` evaluates this once, so later changes to the code do not reopen the dialog.
    val showCommunityEnterCodeDialog = remember { mutableStateOf(viewModelHub.inviteCode.isNotEmpty()) }

    // Intercept back press
    BackHandler(enabled = true) {
        // With `enabled = true`, every system back press is consumed here and passed to the host
        // activity's `popFragment`. The NavController back stack is not popped. If no activity is
        // found, the press is consumed with no effect.
        activity?.popFragment(PopFragmentEvent())
    }

    // Hub load runs once per composition lifetime, as in the sections.
    remember { viewModelHub.load() }

    // View model states
    val viewModelHubState by viewModelHub.state.collectAsState()

    // Only the state-driven content is wrapped in `NornetorTheme`. The dialogs below are composed
    // outside this block, after it.
    NornetorTheme {
        when (val state = viewModelHubState) {
            is CommunityHubState.Loading -> {
                // While the hub loads, a white full-screen box shows a centred 48dp spinner. None
                // of the sections are composed yet, so their view models have not been asked to
                // load.
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(nornetorColors.primaryWhite),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        CircularProgressIndicator(
                            modifier =
                                Modifier
                                    .size(48.dp)
                                    .align(Alignment.Center),
                            color = nornetorColors.primaryMainBlue,
                            strokeWidth = 5.dp,
                        )
                    },
                )
            }
            is CommunityHubState.Display -> {
                // The Display layout is a single scrolling column: the centred title, then a
                // column padded 24dp at the sides. That inner column spaces the four sections 48dp
                // apart, in a fixed order: groups, challenges, news, recommendations. A section
                // that draws nothing still occupies a slot in this spaced column.
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .background(nornetorColors.primaryWhite),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        CommunityHubHeader()
                        Column(
                            modifier =
                                Modifier.padding(
                                    horizontal = 24.dp,
                                ),
                            verticalArrangement = Arrangement.spacedBy(48.dp),
                            horizontalAlignment = Alignment.Start,
                            content = {
                                CommunityHubUserCommunitiesList(
                                    navController = navController,
                                    inviteCode = viewModelHub.inviteCode,
                                    onClickJoin = { showCommunityJoinDialog.value = true },
                                )
                                CommunityHubUserOngoingChallengesList(
                                    navController = navController,
                                )
                                CommunityHubNewsfeedList(
                                    navController = navController,
                                )
                                CommunityHubRecommendedList(
                                    navController = navController,
                                )
                            },
                        )
                    },
                )
            }
            is CommunityHubState.Error -> {
                // A hub error replaces the whole screen with the shared error view, and retry
                // re-runs the hub `load()`.
                MainErrorView(
                    type = state.error,
                    onClickRetry = { viewModelHub.load() },
                )
            }
            else -> {}
        }
    }

    // The dialogs are composed after the main content whatever the hub state is. Either can
    // therefore appear over the loading, display or error screen.
    if (showCommunityJoinDialog.value) {
        // Explore clears the flag before navigating. Enter code clears the join flag and raises
        // the enter-code flag in one handler, so the two dialogs are not shown together from this
        // path.
        CommunityJoinDialog(
            onClickExplore = {
                showCommunityJoinDialog.value = false
                navController.navigate(CommunityScreen.CommunityExplore.route)
            },
            onClickEnterCode = {
                showCommunityJoinDialog.value = false
                showCommunityEnterCodeDialog.value = true
            },
            onDismiss = { showCommunityJoinDialog.value = false },
        )
    }

    // Dismissing only clears the flag, and the hub's invite code is left as is. Because the flag's
    // initial value was remembered, the dialog does not come back on recomposition.
    if (showCommunityEnterCodeDialog.value) {
        CommunityEnterCodeDialog(
            navController = navController,
            inviteCode = viewModelHub.inviteCode,
            onDismiss = { showCommunityEnterCodeDialog.value = false },
        )
    }
}

/**
 * News section header: a semibold title on the left and a weighted spacer. A see-more button on
 * the right appears only for a Display state whose `hasMoreData` is true. Loading and Error states
 * get the title alone.
 */
@Composable
fun CommunityHubNewsfeedListListHeader(
    navController: NavController,
    viewModelUserNewsState: CommunityUserNewsPreviewState,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                text = stringResource(R.string.community_news_title),
                color = nornetorColors.primaryMediumGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.weight(1f))
            if (viewModelUserNewsState is CommunityUserNewsPreviewState.Display &&
                viewModelUserNewsState.hasMoreData
            ) {
                ButtonSeeMore(
                    title = stringResource(R.string.community_see_more),
                    onClickButton = {
                        navController.navigate(CommunityScreen.CommunityUserFullNews.route)
                    },
                )
            }
        },
    )
}

/**
 * Header for the user's groups and communities. The see-more button appears only when the two
 * lists together hold more than 3 entries. For example, 2 groups plus 2 communities gives 4 and
 * shows it, while 2 plus 1 gives 3 and does not. Loading and Error never show it.
 */
@Composable
fun CommunityHubUserCommunitiesListHeader(
    navController: NavController,
    inviteCode: String,
    viewModelUserCommunityState: UserCommunitiesState,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                text = stringResource(R.string.community_my_groups_title),
                color = nornetorColors.primaryMediumGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.weight(1f))
            if (viewModelUserCommunityState is UserCommunitiesState.Display &&
                viewModelUserCommunityState.groups.size + viewModelUserCommunityState.communities.size > 3
            ) {
                ButtonSeeMore(
                    title = stringResource(R.string.community_see_more),
                    onClickButton = {
                        navController.navigate(
                            CommunityScreen.CommunityMyFullGroups.route.let {
                                // The invite code, when present, is added as an extra path
                                // segment. A route "R" with code "abc" becomes "R/abc", while an
                                // empty code leaves "R" unchanged.
                                if (inviteCode.isEmpty()) {
                                    "$it"
                                } else {
                                    "$it/$inviteCode"
                                }
                            },
                        )
                    },
                )
            }
        },
    )
}

/**
 * Challenges header. Like the news header, it offers see-more only for a Display state with
 * `hasMoreData`, and the button navigates to the ongoing challenges route.
 */
@Composable
fun CommunityHubUserOngoingChallengesListHeader(
    navController: NavController,
    viewModelUserChallengeState: CommunityUserChallengeUserProgressPreviewState,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                text = stringResource(R.string.community_current_challenges_title),
                color = nornetorColors.primaryMediumGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.weight(1f))
            if (viewModelUserChallengeState is CommunityUserChallengeUserProgressPreviewState.Display &&
                viewModelUserChallengeState.hasMoreData
            ) {
                ButtonSeeMore(
                    title = stringResource(R.string.community_see_more),
                    onClickButton = {
                        navController.navigate(
                            CommunityScreen.OngoingChallenges.route,
                        )
                    },
                )
            }
        },
    )
}

/**
 * Screen title above all sections. It uses its own 16dp side padding, since it sits outside the
 * 24dp section column. It is centred across the full width and cut to one line with an ellipsis
 * when too long.
 */
@Composable
fun CommunityHubHeader() {
    Text(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = 16.dp,
                    vertical = 20.dp,
                ),
        text = stringResource(R.string.community_title),
        color = nornetorColors.primaryVeryDarkGray,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Recommendations title. It is a bare Text rather than a Row, because this section has no see-more
 * action.
 */
@Composable
fun CommunityHubRecommendedListHeader() {
    Text(
        text = stringResource(R.string.community_suggestion_title),
        color = nornetorColors.primaryMediumGray,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
