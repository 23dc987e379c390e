/*
 * Builds the profile hub screen in Jetpack Compose. ProfileHubView loads the user profile first
 * and, once it reaches Display, stacks a header, user info, an optional stats-and-traces block,
 * rewards, impacts and favorites in one vertically scrolling column. Sections that load data take
 * a Hilt view model, call its load method once through remember, and switch on a StateFlow
 * collected as state to show Loading, Error or Display. The stats-and-traces block appears only
 * when the uploadTraces LiveData holds true; otherwise a permission card is shown, and its button
 * hands that LiveData to the hub view model. Navigation goes through NavController routes from
 * ProfileScreen or through fragment events on MainActivity.
 */
package fr.nornetor.views.profile.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.MainActivity
import fr.nornetor.views.common.ui.ButtonCustom
import fr.nornetor.views.common.ui.ButtonPeriod
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.ButtonSeeMore
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.MainErrorView
import fr.nornetor.views.common.ui.PeriodType
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.common.ui.periodBackgroundColor
import fr.nornetor.views.common.ui.periodLabelColor
import fr.nornetor.views.events.PopFragmentEvent
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.favorites.FavoritesFragment_
import fr.nornetor.views.profile.viewmodels.ProfileActivitiesPreviewViewModel
import fr.nornetor.views.profile.viewmodels.ProfileHubViewModel
import fr.nornetor.views.profile.viewmodels.ProfilePendingTracesViewModel
import fr.nornetor.views.profile.viewmodels.ProfileRewardsPreviewViewModel
import fr.nornetor.views.profile.viewmodels.ProfileTracesPreviewViewModel
import fr.nornetor.views.profile.viewmodels.ProfileUserViewModel
import fr.nornetor.views.settings.SettingsMainFragment_
import fr.telronex.nornetor.ui.profile.ProfileActivitiesPreviewState
import fr.telronex.nornetor.ui.profile.ProfilePendingTracesState
import fr.telronex.nornetor.ui.profile.ProfileRewardsPreviewState
import fr.telronex.nornetor.ui.profile.ProfileTracesPreviewState
import fr.telronex.nornetor.ui.profile.ProfileUserState

/**
 * Shows the user's name, level and points, and owns a local flag for the edit-username dialog. The
 * info card's edit callback sets the flag to true, and the dialog's dismiss callback sets it back
 * to false.
 */
@Composable
fun ProfileHubUserInfo(
    navController: NavController,
    viewModelProfileUser: ProfileUserViewModel,
    username: String,
    level: Int,
    points: Int,
    nextLevelPoints: Int
) {
    // remember keeps the flag across recompositions only; it resets to false when this composable
    // leaves and re-enters composition.
    var showProfileEditDialog by remember { mutableStateOf(false) }

    ProfileUserInfoStateDisplay(navController, username, level, points, nextLevelPoints, {
        showProfileEditDialog = true
    })

    // The dialog takes its initial username from the view model's profileUser, not from the
    // username parameter shown in the card.
    if (showProfileEditDialog)
        ProfileEditUsernameDialog(
            username = viewModelProfileUser.profileUser.username,
        ) { showProfileEditDialog = false }

}

/**
 * Draws the badge title, then the rewards preview for the current state; retry reloads the same
 * view model.
 */
@Composable
fun ProfileHubUserRewards(
    navController: NavController,
    viewModelRewardsPreview: ProfileRewardsPreviewViewModel = hiltViewModel()
) {
    // The remember block runs load() on the first composition of this call site only and caches
    // its result, so later recompositions do not reload. The same pattern is used for every view
    // model in this file, and retries call load() directly.
    viewModelRewardsPreview.apply { remember { load() } }
    val state by viewModelRewardsPreview.state.collectAsState()

    Text(
        text = stringResource(R.string.stats_userBadge_title),
        modifier = Modifier
            .padding(start = 24.dp, top = 40.dp, end = 24.dp)
            .fillMaxWidth(),
        color = getNornetorColors().primaryVeryDarkGray,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
    )
    // Copying the delegated state into a local val lets each branch smart-cast it to read error or
    // model.
    when (val stateValue = state) {
        is ProfileRewardsPreviewState.Loading -> {
            RewardsStateLoading()
        }

        is ProfileRewardsPreviewState.Error -> {
            RewardsStateError(
                errorStateType = stateValue.error,
                onClickRetry = { viewModelRewardsPreview.load() }
            )
        }

        is ProfileRewardsPreviewState.Display -> {
            RewardsStateDisplay(
                navController = navController,
                userRewardsList = stateValue.model.userRewards,
                userConditionalRewardsList = stateValue.model.userConditionalRewards
            )
        }

        else -> { /* Do nothing */
        }
    }
}


/**
 * Shows a row of four period buttons above an activity preview. activePeriod is UI-only state that
 * decides which button is highlighted and which period type the preview displays, while the view
 * model holds the loaded data.
 */
@Composable
fun ProfileHubUserStats(

    viewModelActivitiesPreview: ProfileActivitiesPreviewViewModel = hiltViewModel()
) {
    // Starts at Monthly to match the loadCurrentMonthActivities call below, so the highlighted
    // button agrees with the first data loaded.
    var activePeriod by remember { mutableStateOf(PeriodType.Monthly) }

    // Loads once on first composition, as in ProfileHubUserRewards.
    viewModelActivitiesPreview.apply { remember { loadCurrentMonthActivities() } }
    val previewState by viewModelActivitiesPreview.state.collectAsState()

    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 32.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each label uses the plural resource with quantity 1, giving the singular form of the
            // unit.
            ButtonPeriod(
                label = pluralStringResource(R.plurals.common_week_android, 1),
                labelColor = periodLabelColor(PeriodType.Weekly, activePeriod),
                backgroundColor = periodBackgroundColor(PeriodType.Weekly, activePeriod),
            ) {
                // A tap is ignored unless data is displayed, so during Loading or Error neither
                // the highlight nor the loaded period changes. For example, tapping Weekly while
                // loading leaves activePeriod at its previous value.
                if (previewState !is ProfileActivitiesPreviewState.Display) return@ButtonPeriod
                // The highlight is set before the load starts, so the button changes colour
                // straight away.
                activePeriod = PeriodType.Weekly
                viewModelActivitiesPreview.loadCurrentWeekActivities()
            }
            ButtonPeriod(
                label = pluralStringResource(R.plurals.common_month_android, 1),
                labelColor = periodLabelColor(PeriodType.Monthly, activePeriod),
                backgroundColor = periodBackgroundColor(PeriodType.Monthly, activePeriod),
            ) {
                if (previewState !is ProfileActivitiesPreviewState.Display) return@ButtonPeriod
                activePeriod = PeriodType.Monthly
                viewModelActivitiesPreview.loadCurrentMonthActivities()
            }
            ButtonPeriod(
                label = pluralStringResource(R.plurals.common_year_android, 1),
                labelColor = periodLabelColor(PeriodType.Yearly, activePeriod),
                backgroundColor = periodBackgroundColor(PeriodType.Yearly, activePeriod),
            ) {
                if (previewState !is ProfileActivitiesPreviewState.Display) return@ButtonPeriod
                activePeriod = PeriodType.Yearly
                viewModelActivitiesPreview.loadCurrentYearActivities()
            }
            ButtonPeriod(
                label = stringResource(R.string.common_action_global),
                labelColor = periodLabelColor(PeriodType.Global, activePeriod),
                backgroundColor = periodBackgroundColor(PeriodType.Global, activePeriod),
            ) {
                if (previewState !is ProfileActivitiesPreviewState.Display) return@ButtonPeriod
                activePeriod = PeriodType.Global
                viewModelActivitiesPreview.loadAllTimeStats()
            }
        }

        // The local val allows the smart cast needed to read hasPrevious, hasNext and model.
        when (val stateValue = previewState) {
            is ProfileActivitiesPreviewState.Loading -> {
                // The loading placeholder is always given Monthly, whatever period is currently
                // selected.
                ProfileActivitiesPreviewStateLoading(PeriodType.Monthly)
            }

            is ProfileActivitiesPreviewState.Display -> {
                // The arrows delegate to loadPreviousActivities and loadNextActivities, and
                // activePeriod is left unchanged. hasPrevious and hasNext come from the view
                // model's state and decide whether each arrow is offered.
                ProfileActivitiesPreviewStateDisplay(
                    periodType = activePeriod,
                    hasPrevious = stateValue.hasPrevious,
                    hasNext = stateValue.hasNext,
                    totalPeriodActivities = stateValue.model.totalProfileActivities,
                    profileActivities = stateValue.model.profileActivities,
                    onClickPreviousPerdiod = { viewModelActivitiesPreview.loadPreviousActivities() },
                    onClickNextPerdiod = { viewModelActivitiesPreview.loadNextActivities() }
                )
            }

            is ProfileActivitiesPreviewState.Error -> {
                // Retry resets both the highlight and the load to the current month, returning the
                // section to its initial state.
                ProfileActivitiesPreviewStateError(
                    errorStateType = stateValue.error,
                    onClickRetry = {
                        activePeriod = PeriodType.Monthly
                        viewModelActivitiesPreview.loadCurrentMonthActivities()
                    }
                )
            }

            else -> { /* Do nothing */
            }
        }
    }
}


/**
 * Shows the traces header and the latest traces. The header is drawn in every handled state, but
 * its "see more" button appears only in Display when hasMoreData is true.
 */
@Composable
fun ProfileHubUserTraces(
    navController: NavController,
    viewModeTracesPreview: ProfileTracesPreviewViewModel = hiltViewModel()
) {
    viewModeTracesPreview.apply { remember { load() } }
    val tracesState by viewModeTracesPreview.state.collectAsState()

    when (val state = tracesState) {
        is ProfileTracesPreviewState.Loading -> {
            // With the default hasMoreData of false, the header hides "see more" while loading and
            // on error.
            ProfileHubUserTracesHeader(navController)
            LatestUserTracesStateLoading()
        }

        is ProfileTracesPreviewState.Display -> {
            ProfileHubUserTracesHeader(navController, state.hasMoreData)
            LatestUserTracesStateDisplay(navController, state.items)
        }

        is ProfileTracesPreviewState.Error -> {
            ProfileHubUserTracesHeader(navController)
            LatestUserTracesStateError(
                errorStateType = state.error,
                onClickRetry = { viewModeTracesPreview.load() }
            )
        }

        else -> {}
    }
}


/**
 * Entry screen for the profile hub. It wires system back to fragment popping, starts the user, hub
 * and pending-traces loads, and switches the whole screen on the user state. The traces preview
 * view model is taken here so it can be refreshed after pending uploads finish.
 */
@Composable
fun ProfileHubView(
    navController: NavController,
    uploadTraces: MutableLiveData<Boolean>,
    viewModelProfileHub: ProfileHubViewModel = hiltViewModel(),
    viewModelProfileUser: ProfileUserViewModel = hiltViewModel(),
    viewModelProfilePendingTraces: ProfilePendingTracesViewModel = hiltViewModel(),
    viewModeTracesPreview: ProfileTracesPreviewViewModel = hiltViewModel(),
) {
    // The activity may be null; every use below goes through a safe call, so back handling and
    // fragment navigation do nothing without a MainActivity.
    val activity = LocalContext.current.getActivity()

    // observeAsState yields null until the LiveData has a value, so the check below treats null
    // the same as false.
    val canUploadTraces by uploadTraces.observeAsState()

    // Always enabled, so system back pops the hosting fragment through the activity instead of
    // going back in the NavController.
    BackHandler(
        enabled = true,
        onBack = { activity?.popFragment(PopFragmentEvent()) }
    )

    // The user state gates the whole screen: nothing else is drawn until it reaches Display.
    viewModelProfileUser.apply { remember { load() } }
    val profileUserState by viewModelProfileUser.state.collectAsState()

    val profilePendingTracesState by viewModelProfilePendingTraces.state.collectAsState()
    // This scope is tied to ProfileHubView's composition and is handed to pendingTracesUploaded
    // below.
    val coroutineScope = rememberCoroutineScope()

    // The hub and pending-traces loads start once on first composition, whatever the user state
    // is.
    viewModelProfileHub.apply { remember { load() } }
    viewModelProfilePendingTraces.apply { remember { load() } }

    NornetorTheme {
        // The local val lets the Error and Display branches smart-cast to read error and model.
        when (val state = profileUserState) {
            is ProfileUserState.Loading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(getNornetorColors().primaryWhite),
                    contentAlignment = Alignment.TopStart
                ) {
                    CircularProgressIndicator(
                        color = getNornetorColors().primaryMainBlue,
                        strokeWidth = 5.dp,
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center)
                    )
                }
            }

            is ProfileUserState.Error -> {
                // Retry reloads only the user profile; the other loads already started are not
                // repeated.
                MainErrorView(state.error) { viewModelProfileUser.load() }
            }

            is ProfileUserState.Display -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .background(getNornetorColors().primaryWhite),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ProfileHubHeader(activity, state.model.profilePicture)

                    ProfileHubUserInfo(
                        navController = navController,
                        viewModelProfileUser = viewModelProfileUser,
                        username = state.model.username,
                        level = state.model.level,
                        points = state.model.points,
                        nextLevelPoints = state.model.nextLevelPoints ?: -1,
                    )

                    // canUploadTraces is a nullable Boolean, so only an explicit true shows stats
                    // and traces.
                    if (canUploadTraces == true) {
                        // Uses its default hiltViewModel; no view model is passed from here.
                        ProfileHubUserStats()

                        // The FMD shortcut appears only when the profile model reports hasFmd.
                        if (state.model.hasFmd) {
                            ButtonCustom(
                                modifier = Modifier
                                    .padding(horizontal = 24.dp)
                                    .padding(top = 40.dp),
                                iconLeft = R.drawable.ic_work,
                                iconLeftTintColor = getNornetorColors().primaryMainBlue,
                                text = stringResource(R.string.profile_fmd_title),
                                textColor = getNornetorColors().primaryVeryDarkGrayGlobal,
                                textAlignment = Alignment.Start,
                                iconRight = R.drawable.ic_arrow_chevron_right,
                                iconRightTintColor = getNornetorColors().primaryMainBlue,
                                cornerRadius = 14.dp,
                                backgroundColor = getNornetorColors().secondaryToastsLightBlue,
                                borderColor = getNornetorColors().secondaryToastsLightBlue,
                                onClickButton = { navController.navigate(ProfileScreen.ProfileFmd.route) }
                            )
                        }

                        // The pending-traces section has four handled states. None draws nothing.
                        // Loading shows the pending count. Some shows the count, and a tap calls
                        // load() again. Uploaded draws no UI but starts the refresh effect.
                        when (val stateValue = profilePendingTracesState) {
                            is ProfilePendingTracesState.None -> { /* Do nothing */
                            }

                            is ProfilePendingTracesState.Loading -> {
                                ProfilePendingTracesLoadingView(stateValue.count)
                            }

                            is ProfilePendingTracesState.Some -> {
                                ProfilePendingTracesSomeView(
                                    nbTraces = stateValue.count,
                                    onClick = { viewModelProfilePendingTraces.load() }
                                )
                            }

                            is ProfilePendingTracesState.Uploaded -> {
                                // LaunchedEffect(Unit) runs once each time the Uploaded branch
                                // enters composition. The screen-wide coroutineScope is passed in,
                                // so any coroutine launched in it is not cancelled when this
                                // branch leaves, only when ProfileHubView does.
                                LaunchedEffect(Unit) {
                                    pendingTracesUploaded(
                                        coroutineScope = coroutineScope,
                                        viewModelProfilePendingTraces = viewModelProfilePendingTraces,
                                        viewModeTracesPreview = viewModeTracesPreview
                                    )
                                }
                            }

                            else -> { /* Do nothing */
                            }
                        }

                        // Called with its default hiltViewModel. Under the same
                        // ViewModelStoreOwner, that resolves to the same
                        // ProfileTracesPreviewViewModel as viewModeTracesPreview, so a refresh
                        // from pendingTracesUploaded reaches this list.
                        ProfileHubUserTraces(navController)
                    } else {
                        // Shown when upload permission is not true: an illustration, a title, a
                        // description and a button to enable uploads.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, top = 24.dp, end = 24.dp)
                                .border(
                                    width = 1.dp,
                                    color = getNornetorColors().primaryLightGray,
                                    shape = RoundedCornerShape(10.dp)
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(R.drawable.bg_profile_empty_trip),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(top = 32.dp)
                                    .width(80.dp),
                            )
                            Text(
                                text = stringResource(R.string.profile_hub_no_upload_permission_title),
                                modifier = Modifier
                                    .padding(start = 32.dp, top = 24.dp, end = 32.dp),
                                color = getNornetorColors().primaryVeryDarkGray,
                                fontSize = 18.sp,
                                fontWeight = FontWeight(700),
                                textAlign = TextAlign.Center,
                            )
                            Text(
                                text = stringResource(R.string.profile_hub_no_upload_permission_description),
                                modifier = Modifier
                                    .padding(start = 32.dp, top = 8.dp, end = 32.dp),
                                color = getNornetorColors().primaryVeryDarkGray,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                                textAlign = TextAlign.Center,
                            )
                            // The same uploadTraces LiveData is handed to the hub view model. If
                            // it later holds true, observeAsState recomposes the screen and the
                            // stats-and-traces block replaces this card.
                            ButtonPrimary(
                                modifier = Modifier
                                    .padding(16.dp)
                                    .fillMaxWidth(),
                                text = stringResource(R.string.userTrace_save_missing_permission_button1),
                                onClickButton = { viewModelProfileHub.enableUploadTraces(uploadTraces) }
                            )
                        }
                    }
                    // Rewards, impacts and favorites are shown whether or not traces can be
                    // uploaded.
                    ProfileHubUserRewards(navController)

                    ProfileHubImpacts(navController)

                    ProfileHubFavorites(activity)
                }
            }

            else -> { /* Do nothing */
            }
        }
    }
}


/**
 * Overlays the avatar at the bottom centre of a full-width header image, with a settings button at
 * the top end. That button opens SettingsMainFragment through the activity and does nothing when
 * the activity is null.
 */
@Composable
fun ProfileHubHeader(
    activity: MainActivity?,
    profilePicture: String?
) {
    Box(
        modifier = Modifier.wrapContentHeight()
    ) {
        Image(
            painter = painterResource(R.drawable.bg_profile_hub_header),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        // Aligned to the box's bottom edge, whose height wraps the header image, so the avatar
        // sits on the image's lower border.
        ProfileUserAvatarStateDisplay(
            modifier = Modifier.align(Alignment.BottomCenter),
            photo = profilePicture
        )

        IconButton(
            onClick = {
                activity?.let {
                    val settingsMainFragment = SettingsMainFragment_.builder().build()
                    activity.showFragment(ShowFragmentEvent(settingsMainFragment))
                }
            },
            modifier = Modifier
                .padding(top = 20.dp, end = 16.dp)
                .size(24.dp)
                .align(Alignment.TopEnd)
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_parameters),
                contentDescription = "",
                colorFilter = ColorFilter.tint(getNornetorColors().primaryWhite),
            )
        }
    }
}

/**
 * Draws the section title with an optional "see more" link that navigates to the full list of user
 * traces.
 */
@Composable
fun ProfileHubUserTracesHeader(
    navController: NavController,
    hasMoreData: Boolean = false
) {
    Row(
        modifier = Modifier
            .padding(start = 24.dp, top = 40.dp, end = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.stats_userTrace_title),
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            color = getNornetorColors().primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // The weighted spacer takes all the free width, pushing "see more" to the end of the row.
        Spacer(modifier = Modifier.weight(1.0f))

        if (hasMoreData) {
            ButtonSeeMore(
                title = stringResource(R.string.community_see_more)
            ) { navController.navigate(ProfileScreen.FullUserTraces.route) }
        }
    }
}

/**
 * Draws the favorites title and preview card; a tap builds a FavoritesFragment and shows it
 * through the activity, and does nothing when the activity is null.
 */
@Composable
fun ProfileHubFavorites(activity: MainActivity?) {
    Text(
        text = stringResource(R.string.stats_favorite_title),
        modifier = Modifier
            .padding(start = 24.dp, top = 48.dp, end = 24.dp)
            .fillMaxWidth(),
        color = getNornetorColors().primaryVeryDarkGray,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
    )
    FavoritesPreviewCard {
        activity?.let {
            val favoritesFragment = FavoritesFragment_.builder().build()
            activity.showFragment(ShowFragmentEvent(favoritesFragment))
        }
    }
}

/**
 * Shows the impacts preview card, which navigates to the ProfileImpacts route when tapped.
 */
@Composable
fun ProfileHubImpacts(navController: NavController) {
    ImpactsPreviewCard {
        navController.navigate(ProfileScreen.ProfileImpacts.route)
    }
}
