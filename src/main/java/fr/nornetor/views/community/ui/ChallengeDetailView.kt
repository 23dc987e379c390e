/*
 * Builds the challenge detail screen in Compose. ChallengeDetailView starts the challenge load
 * once, then stacks the header, info and progress sections in one scrolling column. Each section
 * collects the same ChallengeViewModel StateFlow and draws according to the current ChallengeState
 * variant. Once the challenge is displayed, the progress section loads a separate
 * ChallengeRankingPreviewViewModel by challenge id, and that view model's lists decide which
 * ranking tabs exist. The target type comes from the view model's integer ordinal and falls back
 * to NO_TARGET; it picks the header image, the progress text format, the ranking headers and the
 * full-ranking route.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fr.nornetor.R
import fr.nornetor.core.common.getPhotoServerUrl
import fr.nornetor.views.common.ui.ButtonSeeMore
import fr.nornetor.views.common.ui.DrawDashLine
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.community.viewmodels.ChallengeRankingPreviewViewModel
import fr.nornetor.views.community.viewmodels.ChallengeViewModel
import fr.telronex.nornetor.data.community.ChallengeType
import fr.telronex.nornetor.data.community.type
import fr.telronex.nornetor.data.community.types.CommunityGroupTargetType
import fr.telronex.nornetor.data.community.types.CommunityGroupType
import fr.telronex.nornetor.ui.community.ChallengeRankingPreviewState
import fr.telronex.nornetor.ui.community.ChallengeState
import fr.telronex.nornetor.units.Distances

@Composable
fun ChallengeDetailHeader(
    navController: NavController,
    viewModelChallenge: ChallengeViewModel
) {
    // Stays null until a Display state arrives. It is assigned during composition further down,
    // after AsyncImage has already read it, so the new photo reaches the image request on the
    // following recomposition. It is plain remember, so it starts as null again whenever the
    // header re-enters composition.
    var photo: String? by remember { mutableStateOf(null) }

    // A delegated property, so the when branches below cannot smart cast it and use explicit casts
    // instead.
    val state by viewModelChallenge.state.collectAsState()

    Box(
        modifier = Modifier.wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Challenge photo (header)
        val photoBaseUrl = getPhotoServerUrl(LocalContext.current)
        // The default header drawable depends on the target type, even before any challenge data
        // has loaded.
        val defaultHeaderImage = getChallengeHeaderImage(
            CommunityGroupTargetType.values().firstOrNull {
                // Maps the stored integer to the constant with that ordinal. A value that matches
                // no ordinal, such as -1 or one past the last constant, gives no match and falls
                // back to NO_TARGET.
                it.ordinal == viewModelChallenge.targetType
            } ?: CommunityGroupTargetType.NO_TARGET
        )
        // With no photo the model is null, so nothing is requested from the photo server. The
        // placeholder and error painters both use the target-type drawable, so the default header
        // shows while loading, on failure and when there is no photo. A server photo is fetched
        // from the base URL with the photo path appended. The 2.384106 width-to-height ratio makes
        // a 360dp-wide screen about 151dp tall here.
        AsyncImage(
            model =
                if (photo.isNullOrEmpty()) null
                else ImageRequest.Builder(LocalContext.current)
                    .data(photoBaseUrl + photo)
                    .crossfade(true)
                    .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .aspectRatio(2.384106f),
            placeholder = painterResource(id = defaultHeaderImage),
            error = painterResource(id = defaultHeaderImage),
            contentScale = ContentScale.FillWidth
        )

        // Box draws children in order, so this strip is painted over the bottom edge of the photo.
        // With ratio 15, a 360dp width gives a 24dp-high strip.
        Image(
            painter = painterResource(id = R.drawable.bg_community_detail_header),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .aspectRatio(15f),
            contentScale = ContentScale.FillWidth
        )

        // Back button header
        IconButton(
            onClick = { navController.popBackStack() },
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .size(40.dp)
                .clip(CircleShape)
                .background(getNornetorColors().primaryGrayTransparent)
                .padding(4.dp),
        ) {
            // The 40dp button is clipped to a circle and filled before the inner 4dp padding, so
            // the tinted arrow sits inside a translucent round backdrop.
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                tint = getNornetorColors().primaryWhite,
                contentDescription = null
            )
        }
    }

    // Current state
    when (state) {
        is ChallengeState.Display -> {
            // Explicit cast, because a delegated property cannot be smart cast.
            val status = state as ChallengeState.Display
            // This write makes the photo URL available to the AsyncImage above.
            photo = status.challenge.photo
            // Emitted after the Box, so the parent column places it below the image area.
            ChallengeDetailHeaderStateDisplay(status.type, status.challenge)
        }
        is ChallengeState.Error -> {
            val errorStatus = state as ChallengeState.Error
            // Remembered per view model so the retry callback keeps the same identity across
            // recompositions. It reloads using the view model's own challengeId.
            ChallengeDetailHeaderStateError(errorStatus.error, remember(viewModelChallenge) {{
                viewModelChallenge.load(viewModelChallenge.challengeId)
            }})
        }
        else -> {} // Nothing
    }
}

@Composable
fun ChallengeDetailView(
    navController: NavController,
    model: ChallengeViewModel = hiltViewModel()
) {
    // Calls load only the first time this composable enters composition, not on every
    // recomposition. The remembered value is simply load's return.
    remember { model.load(model.challengeId) }

    NornetorTheme {
        // The single scroll container for all three sections. They share one ChallengeViewModel,
        // so one load feeds every section.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp)
                .background(getNornetorColors().primaryWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The order here is the vertical order on screen: header, then info, then progress and
            // rankings.
            ChallengeDetailHeader(navController, model)
            ChallengeDetailInfo(navController, model)
            ChallengeDetailProgress(navController, model)
        }
    }
}

@Composable
fun ChallengeDetailInfo(
    navController: NavController,
    viewModelChallenge: ChallengeViewModel
) {
    // Reads the same StateFlow the header collects.
    val state = viewModelChallenge.state

    val statusState = state.collectAsState()

    when (statusState.value) {
        is ChallengeState.Display -> {
            // Explicit cast, because the state's value is a getter and cannot be smart cast.
            val status = statusState.value as ChallengeState.Display
            // The participant figure comes from getChallengeParticipant, which counts teams or
            // members depending on the challenge type.
            ChallengeDetailInfoStateDisplay(
                navController,
                status.challenge,
                status.communityGroup,
                status.getChallengeParticipant()
            )
        }
        is ChallengeState.Error -> {}
        else -> {} // Nothing
    }
}

// Team challenges count teams when known, otherwise members
fun ChallengeState.Display.getChallengeParticipant(): Long = when (challenge.type) {
    // For a Team challenge whose teamProgress reports nbOfTeams = 5, this returns 5. If
    // teamProgress or nbOfTeams is null, it falls back to totalMembers, as every other type does.
    ChallengeType.Team -> teamProgress?.nbOfTeams?.toLong() ?: challenge.totalMembers
    else -> challenge.totalMembers
}

@Composable
fun ChallengeDetailProgress(
    navController: NavController,
    viewModelChallenge: ChallengeViewModel,
) {
    val state = viewModelChallenge.state

    // Same ordinal-to-constant mapping as in the header, with the same NO_TARGET fallback.
    val targetType = CommunityGroupTargetType.values().firstOrNull {
        it.ordinal == viewModelChallenge.targetType
    } ?: CommunityGroupTargetType.NO_TARGET

    val statusState = state.collectAsState()

    when (statusState.value) {
        is ChallengeState.Display -> {
            val status = statusState.value as ChallengeState.Display
            // The group counts as private for every group type except CITY. A null title is
            // replaced later by "?". The retry path uses the view model's challengeId.
            ChallengeDetailProgressScore(
                status.communityGroup.title,
                status.communityGroup.type != CommunityGroupType.CITY,
                status.challenge.isFinished,
                viewModelChallenge.challengeId,
                viewModelChallenge
            )
            // The ranking preview is keyed by the id of the loaded challenge, so tabs appear only
            // after the challenge itself is displayed.
            ChallengeDetailTabs(navController, targetType = targetType, challengeId = status.challenge.id)
        }
        else -> {} // Nothing
    }
}

@Composable
fun ChallengeDetailProgressScore(
    communityGroupTitle: String?,
    isPrivate: Boolean,
    isFinished: Boolean,
    challengeId: Long,
    viewModelChallenge: ChallengeViewModel
) {
    val state = viewModelChallenge.state

    // Current state
    when (val statusState = state.collectAsState().value) {
        is ChallengeState.Loading -> {} // Nothing
        is ChallengeState.Display -> {
            // The score block is drawn only when current or total is positive. When both are 0,
            // this branch emits nothing.
            if (statusState.current > 0 || statusState.total > 0) {
                // The raw progress double is turned into display text by
                // getChallengeProgressValue, according to the challenge's own target type.
                ChallengeDetailScoreStateDisplay(
                    statusState.type,
                    statusState.challenge.targetType,
                    statusState.current,
                    statusState.total,
                    getChallengeProgressValue(statusState.progress, statusState.challenge.targetType),
                    statusState.percentValue,
                    communityGroupTitle ?: "?",
                    isPrivate,
                    isFinished
                )
            }
        }
        is ChallengeState.Error -> {
            // The retry lambda is remembered per view model and id, and calls load again with the
            // challengeId passed in.
            ChallengeDetailScoreStateError(
                statusState.error,
                remember(viewModelChallenge, challengeId) {{
                    viewModelChallenge.load(challengeId)
                }})
        }
    }
}

@Composable
fun ChallengeDetailTabs(
    navController: NavController,
    modelChallengeRankingPreview: ChallengeRankingPreviewViewModel = hiltViewModel(),
    targetType: CommunityGroupTargetType,
    challengeId: Long
) {
    // Triggers the preview load once when the tabs first compose. The challengeId is read only at
    // that moment.
    remember { modelChallengeRankingPreview.load(challengeId) }

    val state = modelChallengeRankingPreview.state

    when (val statusState = state.collectAsState().value) {
        is ChallengeRankingPreviewState.Loading -> {
            // While the ranking preview loads, a centered spinner sits 48dp below the progress
            // block.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 48.dp), contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = getNornetorColors().primaryMainBlue,
                    backgroundColor = getNornetorColors().primaryWhite
                )
            }
        }
        is ChallengeRankingPreviewState.Display -> {
            // Check if team exists
            val teamTabs = mutableListOf<TeamTabType>()
            // A Teams tab is offered only when the preview holds at least one team rank. Null and
            // empty lists are treated alike.
            if (!statusState.teamRankList.isNullOrEmpty()) {
                teamTabs.add(TeamTabType.Teams)
            }
            // Sites is always added after Teams, so the relative order of these two is fixed.
            if (!statusState.siteRankList.isNullOrEmpty()) {
                teamTabs.add(TeamTabType.Sites)
            }

            // Get challenge type
            val type = if (teamTabs.isNotEmpty()) statusState.type else ChallengeType.Individual

            // If neither the team nor the site list has entries, the Individual layout is used
            // whatever type the preview reports.
            when (type) {
                ChallengeType.Global -> {
                    // Cyclists goes first for Global challenges. For example, with both lists
                    // present the tabs are Cyclists, Teams, Sites.
                    teamTabs.add(0, TeamTabType.Cyclists)
                    ChallengeDetailTabsHeader(
                        navController,
                        statusState.challenge.id,
                        targetType,
                        teamTabs,
                        modelChallengeRankingPreview
                    )
                }
                ChallengeType.Team -> {
                    // Cyclists goes last for Team challenges. For example, with only teams present
                    // the tabs are Teams, Cyclists.
                    teamTabs.add(TeamTabType.Cyclists)
                    ChallengeDetailTabsHeader(
                        navController,
                        statusState.challenge.id,
                        targetType,
                        teamTabs,
                        modelChallengeRankingPreview
                    )
                }
                // No tab row here: a title with a see-more link, then the cyclist rankings. The
                // route joins the screen route, the challenge id and the target ordinal with
                // slashes; id 42 with ordinal 1 ends in "/42/1".
                ChallengeType.Individual -> {
                    // Cyclists ranking only
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .padding(top = 40.dp, bottom = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Title
                        Text(
                            text = stringResource(R.string.community_challenge_ranking),
                            color = getNornetorColors().primaryVeryDarkGray,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                        )

                        // The weighted spacer takes the remaining width, pushing the see-more
                        // button to the row's end.
                        Spacer(Modifier.weight(1f))

                        // See more
                        ButtonSeeMore(
                            title = stringResource(R.string.community_see_more),
                            onClickButton = {
                                navController.navigate(
                                    CommunityScreen.ChallengeFullRanking.route + "/" + statusState.challenge.id + "/" + targetType.ordinal
                                )
                            }
                        )
                    }

                    // Rankings
                    ChallengeDetailTabCyclistRankingsView(
                        modelChallengeRankingPreview,
                        targetType
                    )
                }
            }
        }
        is ChallengeRankingPreviewState.Error -> {} // Nothing
    }
}

@Composable
fun ChallengeDetailTabsHeader(
    navController: NavController,
    challengeId: Long,
    targetType: CommunityGroupTargetType,
    teamTabs: List<TeamTabType>,
    viewModelChallengeRankingPreview: ChallengeRankingPreviewViewModel
) {
    // Tab index saved (rotation effect)
    var tabIndex by rememberSaveable {
        // Saveable, so the chosen tab survives activity recreation. 0 selects the first entry of
        // teamTabs.
        mutableStateOf(0)
    }

    // Tab list
    val tabs = mutableListOf<String>()
    // Titles are built in the same order as teamTabs. The tab row's index and the
    // teamTabs[tabIndex] lookup below therefore always refer to the same entry, and the indicator
    // follows that index.
    teamTabs.forEach {
        when (it) {
            TeamTabType.Cyclists -> tabs.add(stringResource(id = R.string.challenge_rankings_cyclist))
            TeamTabType.Teams -> tabs.add(stringResource(id = R.string.challenge_rankings_team))
            TeamTabType.Sites -> tabs.add(stringResource(id = R.string.challenge_rankings_site))
        }
    }

    // The tab row sits above the body of the selected ranking. Only the selected ranking is
    // composed.
    Column(
        modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxSize()
            .background(getNornetorColors().primaryWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tabs header
        ScrollableTabRow(
            selectedTabIndex = tabIndex,
            backgroundColor = getNornetorColors().primaryWhite,
            contentColor = getNornetorColors().primaryVeryDarkGray,
            edgePadding = 16.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier.tabIndicatorOffset(tabPositions[tabIndex]),
                    height = 4.dp,
                    color = getNornetorColors().primaryMainBlue
                )
            },
            divider = { /* remove divider */},
            tabs = {
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = tabIndex == index,
                        onClick = { tabIndex = index },
                        text = { Text(title) }
                    )
                }
            }
        )

        // Rankings
        when (teamTabs[tabIndex]) {
            // Only the cyclist tab gets a see-more button. It opens the same full-ranking route as
            // the Individual layout, built from the challengeId parameter.
            TeamTabType.Cyclists -> {
                ChallengeDetailTabCyclistRankingsView(
                    viewModelChallengeRankingPreview,
                    targetType
                )
                ButtonSeeMore(
                    title = stringResource(R.string.community_see_more),
                    modifier = Modifier.padding(top = 24.dp),
                    onClickButton = {
                        navController.navigate(
                            CommunityScreen.ChallengeFullRanking.route + "/" + challengeId + "/" + targetType.ordinal
                        )
                    }
                )
            }
            TeamTabType.Teams -> {
                // Team ranks are drawn with the business unit of the user's own entry passed to
                // each row.
                ChallengeDetailTabTeamRankingsView(
                    viewModelChallengeRankingPreview,
                    targetType
                )
            }
            TeamTabType.Sites -> {
                // Site ranks are drawn with the company site of the user's own entry passed to
                // each row.
                ChallengeDetailTabSiteRankingsView(
                    viewModelChallengeRankingPreview,
                    targetType
                )
            }
        }
    }
}

@Composable
fun ChallengeDetailTabCyclistRankingsView(
    viewModelChallengeRankingPreview: ChallengeRankingPreviewViewModel,
    targetType: CommunityGroupTargetType
) {
    // All three ranking views read the same preview StateFlow, so they switch between loading,
    // display and error together.
    val state = viewModelChallengeRankingPreview.state

    // The header is drawn in every state, including loading and error. It is built from the
    // targetType parameter.
    ChallengeRankingHeader(targetType, TeamTabType.Cyclists)

    // Current state
    when (val statusState = state.collectAsState().value) {
        is ChallengeRankingPreviewState.Loading -> {
            // Create required number of fake loading items
            for (i in 1..10) {
                // Ten skeleton rows stand in while the preview loads.
                ChallengeDetailTopTenRankingsStateLoading()
            }
        }
        is ChallengeRankingPreviewState.Display -> {
            // Top 10
            statusState.challenge.bestUsersRanking?.forEach {
                // A null bestUsersRanking draws no rows. Rows are formatted with the challenge's
                // own targetType from the preview, not the parameter.
                ChallengeDetailTopTenRankingsStateDisplay(rank = it, targetType = statusState.challenge.targetType)
            }

            // User ranking
            if (statusState.userRankList.isNotEmpty()) {
                // The user's own rows are framed by dashed lines above and below. The frame
                // appears only when userRankList has entries.
                DrawDashLine(
                    dashColor = getNornetorColors().primaryLightGrayGlobal
                )
                statusState.userRankList.forEach {
                    ChallengeDetailTopTenRankingsStateDisplay(
                        rank = it,
                        targetType = statusState.challenge.targetType
                    )
                }
                DrawDashLine(
                    dashColor = getNornetorColors().primaryLightGrayGlobal
                )
            }
        }
        is ChallengeRankingPreviewState.Error -> {
            // An error replaces the rows but keeps the header drawn above.
            ChallengeDetailTopTenRankingsStateError()
        }
    }
}

@Composable
fun ChallengeDetailTabTeamRankingsView(
    viewModelChallengeRankingPreview: ChallengeRankingPreviewViewModel,
    targetType: CommunityGroupTargetType
) {
    val state = viewModelChallengeRankingPreview.state

    ChallengeRankingHeader(targetType = targetType, teamTabType = TeamTabType.Teams)

    // Current state
    when (val statusState = state.collectAsState().value) {
        is ChallengeRankingPreviewState.Loading -> {
            // Create required number of fake loading items
            for (i in 1..10) {
                ChallengeDetailTeamRankingsStateLoading()
            }
        }
        is ChallengeRankingPreviewState.Display -> {
            // Get teams with team ranking
            val teamRankList = statusState.teamRankList ?: emptyList()

            // Display team ranking
            var userBusinessUnit = ""
            // Takes the business unit from the entry flagged isUserRank; if several are flagged,
            // the last one wins. No flagged entry or a null unit leaves an empty string.
            statusState.userRankList.forEach {
                if (it.isUserRank) {
                    userBusinessUnit = it.businessUnit ?: ""
                }
            }
            // A null teamRankList was already turned into an empty list, so an empty list draws
            // only the header.
            teamRankList.forEach {
                ChallengeDetailTeamRankingsStateDisplay(
                    rank = it,
                    userBusinessUnit = userBusinessUnit,
                    targetType = statusState.challenge.targetType
                )
            }
        }
        is ChallengeRankingPreviewState.Error -> {
            ChallengeDetailTeamRankingsStateError()
        }
    }
}

@Composable
fun ChallengeDetailTabSiteRankingsView(
    viewModelChallengeRankingPreview: ChallengeRankingPreviewViewModel,
    targetType: CommunityGroupTargetType
) {
    val state = viewModelChallengeRankingPreview.state

    ChallengeRankingHeader(targetType = targetType, teamTabType = TeamTabType.Sites)

    when (val statusState = state.collectAsState().value) {
        is ChallengeRankingPreviewState.Loading -> {
            // Create required number of fake loading items
            for (i in 1..10) {
                ChallengeDetailSiteRankingsStateLoading()
            }
        }
        is ChallengeRankingPreviewState.Display -> {
            // Get sites with site ranking
            val siteRankList = statusState.siteRankList ?: emptyList()

            // Display site ranking
            var userCompanySite = ""
            // Same rule as for teams, using companySite: the last flagged entry wins, and missing
            // or null gives an empty string.
            statusState.userRankList.forEach {
                if (it.isUserRank) {
                    userCompanySite = it.companySite ?: ""
                }
            }
            // A null siteRankList was turned into an empty list, which draws only the header.
            siteRankList.forEach {
                ChallengeDetailSiteRankingsStateDisplay(
                    rank = it,
                    userCompanySite = userCompanySite,
                    targetType = statusState.challenge.targetType
                )
            }
        }
        is ChallengeRankingPreviewState.Error -> ChallengeDetailSiteRankingsStateError()
    }
}

@Composable
fun getChallengeProgressValue(d: Double, targetType: CommunityGroupTargetType): String {
    // Composable because pluralStringResource needs the composition's resources. For days, d is
    // truncated toward zero and grouped by the default locale, so 1234.7 prints as "1,234"
    // followed by the plural form chosen for count 1234. Distance is delegated to
    // Distances.format. NO_TARGET yields an empty string.
    return when (targetType) {
        CommunityGroupTargetType.CYCLING_DAYS -> {
            String.format(
                "%,d %s",
                d.toLong(),
                pluralStringResource(id = R.plurals.common_day_android, count = d.toInt())
            )
        }
        CommunityGroupTargetType.TRAVELED_DISTANCE -> {
            Distances.format(d, true, true)
        }
        CommunityGroupTargetType.NO_TARGET -> ""
    }
}

@Composable
fun getChallengeHeaderImage(type: CommunityGroupTargetType): Int = when(type) {
    CommunityGroupTargetType.CYCLING_DAYS -> R.drawable.bg_challenge_days_header
    CommunityGroupTargetType.TRAVELED_DISTANCE -> R.drawable.bg_challenge_distance_header
    CommunityGroupTargetType.NO_TARGET -> R.drawable.bg_challenge_distance_header
}

@Composable
fun getChallengePreviewBannerImage(type: CommunityGroupTargetType): Int = when(type) {
    CommunityGroupTargetType.CYCLING_DAYS -> R.drawable.bg_challenge_days_preview
    CommunityGroupTargetType.TRAVELED_DISTANCE -> R.drawable.bg_challenge_distance_preview
    CommunityGroupTargetType.NO_TARGET -> R.drawable.bg_challenge_distance_preview
}
