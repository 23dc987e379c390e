/*
 * Renders the community screens by state: shimmer skeletons while loading, a ComponentErrorCard
 * with retry on error, and cards, logos, names, info pills and detail tabs once data arrives. In
 * the join flow, CommunitiesStateDisplay shows a CommunityJoinCard and calls model.join on tap. It
 * then reads the view model's CommunityGroupJoinState during composition: a spinner overlay while
 * loading, a toast and navigation to the detail screen on success, and a toast on error. Every
 * card that opens a group navigates to CommunityScreen.CommunityDetail.route followed by "/" and
 * the group id. The detail header keeps the selected tab index and maps it to a tab view, and the
 * tab order depends on isCompanyPremium.
 */
package fr.nornetor.views.community.ui

import android.view.Gravity
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fr.nornetor.R
import fr.nornetor.core.common.getPhotoServerUrl
import fr.nornetor.views.common.ui.ComponentErrorCard
import fr.nornetor.views.common.ui.IconTextShape
import fr.nornetor.views.common.ui.PillRound
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.shimmerBackground
import fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithGroupIdViewModel
import fr.telronex.nornetor.data.community.CommunityGroup
import fr.telronex.nornetor.data.community.UserCommunityGroup
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.community.CommunityGroupJoinState
import kotlin.math.max
import kotlin.math.min

/**
 * Shows one community as a join card and runs its join through the view model, reacting to the
 * outcome in composition. The card is disabled while this card has a pending submit or while the
 * view model reports Loading. On success it shows a toast, pops the current back stack entry when
 * isPopBackStack is true, then opens the joined group's detail.
 */
@Composable
fun CommunitiesStateDisplay(
    navController: NavController,
    model: CommunityGroupJoinWithGroupIdViewModel = hiltViewModel(),
    community: CommunityGroup,
    isPopBackStack: Boolean = false
    ) {

    // collectAsState makes this card recompose on every join state the view model emits.
    val state = model.state.collectAsState()

    // Per-card flag set only by this card's click. States from the view model are handled only
    // while it is true, so a join started from another card does not fire this card's toast or
    // navigation. It uses plain remember, so it resets whenever this composable leaves
    // composition.
    val submitGroupId = remember { mutableStateOf(false) }

    Box {
        // For example, before any tap the flag is false and the state is WaitingForAction, so the
        // card is enabled. Right after a tap the flag alone disables it, before the view model has
        // emitted Loading.
        CommunityJoinCard(
            logoUrl = community.photo,
            name = community.title,
            members = pluralStringResource(
                id = R.plurals.community_member_android,
                count = community.totalMembers.toInt(),
                community.totalMembers
            ),
            enabled = !submitGroupId.value && state.value !is CommunityGroupJoinState.Loading
        ) {
            // The flag is set before join is called, so the states that join produces are already
            // treated as belonging to this card.
            submitGroupId.value = true
            model.join(community.id)
        }
        // While the flag is false the join state is ignored entirely and only the card is drawn.
        if (submitGroupId.value) {
            when (val joinComState = state.value) {
                is CommunityGroupJoinState.WaitingForAction -> {

                }
                is CommunityGroupJoinState.Loading -> {
                    //Loader superposé à la card
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 24.dp, vertical = 10.dp)
                            .fillMaxWidth()
                            .height(128.dp)
                            .background(
                                nornetorColors.primaryVeryDarkGrayGlobal.copy(alpha = .3f),
                                RoundedCornerShape(10.dp)
                            )
                            .clickable(onClick = {})
                    ) {
                        // The empty clickable on the enclosing overlay box consumes taps, so the
                        // card underneath cannot be pressed while the spinner is shown.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(48.dp)
                                .align(Alignment.Center),
                            color = nornetorColors.primaryMainBlue,
                            strokeWidth = 5.dp
                        )
                    }
                }
                is CommunityGroupJoinState.Success -> {
                    // The flag is cleared first, so the toast and navigation below run in this
                    // composition only; the next recomposition skips the when block.
                    submitGroupId.value = false

                    // LocalContext is read here in the composable scope, because the toast text
                    // also needs stringResource, which is composable.
                    val context = LocalContext.current
                    // A null community title appears as "?" in the confirmation text.
                    val toast = Toast.makeText(
                        context,
                        stringResource(
                            id = R.string.community_join_confirmation,
                            community.title ?: "?"
                        ),
                        Toast.LENGTH_LONG
                    )
                    toast.setGravity(Gravity.TOP, 0, 16)
                    toast.show()
                    // With isPopBackStack true, the current destination is removed before
                    // navigate, so the detail screen takes its place in the back stack instead of
                    // stacking on top of it.
                    if (isPopBackStack)
                        navController.popBackStack()
                    // The route uses the id of the group returned in the success state, not the id
                    // passed to join.
                    navController.navigate("${CommunityScreen.CommunityDetail.route}/${joinComState.userCommunityGroup.group.id}")
                }
                is CommunityGroupJoinState.Error -> {
                    // Clearing the flag re-enables the card, as long as the view model is no
                    // longer Loading, so the user can tap again to retry.
                    submitGroupId.value = false
                    // The error message from the state is shown as given.
                    Toast.makeText(LocalContext.current, joinComState.message, Toast.LENGTH_LONG).show()
                }
                else -> {

                }
            }
        }
    }

}

/**
 * Three card skeletons with the same 17.dp spacing as UserCommunitiesStateDisplay, which also
 * shows at most three cards.
 */
@Composable
fun UserCommunitiesStateLoading(){
    Column(
        verticalArrangement = Arrangement.spacedBy(17.dp),
    ) {
        CommunityCardSkeletonView()
        CommunityCardSkeletonView()
        CommunityCardSkeletonView()
    }
}

/**
 * Shows the error card for the user's community list; onClickRetry is passed straight to the card.
 */
@Composable
fun UserCommunitiesStateError(
    errorStateType: ErrorStateType, onClickRetry: () -> Unit
){
    ComponentErrorCard(
        type = errorStateType,
        onClickRetry = onClickRetry,
        modifier = Modifier.padding(8.dp)
    )
}

/**
 * Shows at most three cards in total: groups first, then communities filling the remaining slots.
 * Both loops render the same CommunityCard and open the same detail route on tap.
 */
@Composable
fun UserCommunitiesStateDisplay(
    navController: NavController,
    groupsList: List<UserCommunityGroup>,
    communitiesList: List<UserCommunityGroup>,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(17.dp),
    ) {
        // take already stops at the list size, so this takes the first three groups; five groups
        // give three cards and one group gives one.
        for (user_community in groupsList.take(min(3, groupsList.size))) {
            CommunityCard(
                user_community.group.photo,
                user_community.group.title,
                pluralStringResource(
                    id = R.plurals.community_cyclist_android,
                    count = user_community.group.totalMembers.toInt(),
                    user_community.group.totalMembers
                ),
                isCompanyPremium = user_community.isCompanyPremium,
                isPrivate = user_community.isPrivate,
                onClickCard = {
                    navController.navigate("${CommunityScreen.CommunityDetail.route}/${user_community.group.id}")
                }
            )
        }
        // Remaining slots are max(3 - groupsList.size, 0). With one group and four communities
        // that is min(2, 4) = 2 communities, three cards in all. With four groups it is max(-1, 0)
        // = 0, so no community is shown. The max matters because take throws on a negative count.
        for (user_community in communitiesList.take(
            min(
                max(3 - groupsList.size, 0),
                communitiesList.size
            )
        )) {
            CommunityCard(
                user_community.group.photo,
                user_community.group.title,
                pluralStringResource(
                    id = R.plurals.community_cyclist_android,
                    count = user_community.group.totalMembers.toInt(),
                    user_community.group.totalMembers
                ),
                isCompanyPremium = user_community.isCompanyPremium,
                isPrivate = user_community.isPrivate,
                onClickCard = {
                    navController.navigate("${CommunityScreen.CommunityDetail.route}/${user_community.group.id}")
                }
            )
        }
    }
}

/**
 * A single skeleton, matching FullCommunitiesStateDisplay, which draws one card per call.
 */
@Composable
fun FullCommunitiesStateLoading(){
    CommunityCardSkeletonView()
}

/**
 * Three join-card skeletons at 16.dp spacing while search results load.
 */
@Composable
fun SearchCommunitiesStateLoading() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        CommunityJoinCardSkeletonView()
        CommunityJoinCardSkeletonView()
        CommunityJoinCardSkeletonView()
    }
}


/**
 * Uses 24.dp spacing, the same as RecommendedCommunitiesStateDisplay, so the layout does not shift
 * when real cards replace the skeletons.
 */
@Composable
fun RecommendedCommunitiesStateLoading(){
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        CommunityJoinCardSkeletonView()
        CommunityJoinCardSkeletonView()
        CommunityJoinCardSkeletonView()
    }
}

/**
 * Error card with retry for the full community list, using the same padding as the other list
 * error states.
 */
@Composable
fun FullCommunitiesStateError(
    errorStateType: ErrorStateType,
    onClickRetry: () -> Unit
){
    ComponentErrorCard(
        type = errorStateType,
        onClickRetry = onClickRetry,
        modifier = Modifier.padding(8.dp)
    )
}

@Composable
fun SearchCommunitiesStateError(
    errorStateType: ErrorStateType,
    onClickRetry: () -> Unit
){
    ComponentErrorCard(
        type = errorStateType,
        onClickRetry = onClickRetry,
        modifier = Modifier.padding(8.dp)
    )
}

@Composable
fun RecommendedCommunitiesStateError(
    errorStateType: ErrorStateType,
    onClickRetry: () -> Unit
){
    ComponentErrorCard(
        type = errorStateType,
        onClickRetry = onClickRetry,
        modifier = Modifier.padding(8.dp)
    )
}

/**
 * Draws one joined community that opens its detail on tap; isCompanyPremium and isPrivate are
 * passed by position.
 */
@Composable
fun FullCommunitiesStateDisplay(
    navController: NavController, community : UserCommunityGroup
){
    CommunityCard(
        community.group.photo,
        community.group.title,
        pluralStringResource(
            id = R.plurals.community_cyclist_android,
            count = community.group.totalMembers.toInt(),
            community.group.totalMembers
        ),
        community.isCompanyPremium,
        community.isPrivate,
        onClickCard = {
            navController.navigate("${CommunityScreen.CommunityDetail.route}/${community.group.id}")
        }
    )
}

/**
 * Search results reuse the join card with isPopBackStack true, so a successful join replaces the
 * current screen with the group detail. The view model comes from the default hiltViewModel().
 */
@Composable
fun SearchCommunitiesStateDisplay(
    navController: NavController,
    community: CommunityGroup
    ) {

    CommunitiesStateDisplay(
        navController = navController,
        community = community,
        isPopBackStack = true,
    )

}

/**
 * Draws one join card per recommended community, in list order; an empty list gives an empty
 * column.
 */
@Composable
fun RecommendedCommunitiesStateDisplay(
    navController: NavController,
    communityList: List<CommunityGroup>
) {

    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        for( community in communityList)
            // Each card gets its own submitGroupId flag but shares one view model, so every card
            // stays disabled while any join is loading.
            CommunitiesStateDisplay(
                navController = navController,
                community = community)
    }
}

/**
 * Draws the detail tab row and the selected tab's content. Premium communities get five tabs,
 * including Tops, and others get four. The index-to-view mapping in the when blocks below must
 * follow the same order as tabTitles, or a tab would show another tab's content.
 */
@Composable
fun CommunityDetailTabsHeaderDisplay(
    navController: NavController,
    community : UserCommunityGroup
){
    // rememberSaveable keeps the selected tab across configuration changes; it starts at 0, Home.
    var tabIndex by rememberSaveable { mutableStateOf(0) }
    // Premium order is Home, Challenges, Tops, Statistics, News. Otherwise Tops is left out and
    // every later tab moves down one index.
    val tabTitles = if (community.isCompanyPremium) listOf(
        stringResource(id = R.string.community_detail_tab_home),
        stringResource(id = R.string.community_detail_tab_challenges),
        stringResource(id = R.string.community_detail_tab_tops),
        stringResource(id = R.string.community_detail_tab_statistics),
        stringResource(id = R.string.community_detail_tab_news),
    ) else listOf(
        stringResource(id = R.string.community_detail_tab_home),
        stringResource(id = R.string.community_detail_tab_challenges),
        stringResource(id = R.string.community_detail_tab_statistics),
        stringResource(id = R.string.community_detail_tab_news),
    )

    Column(modifier = Modifier
        .padding(top = 24.dp)
        .fillMaxSize()
        .background(nornetorColors.primaryWhite),
        verticalArrangement = Arrangement.Top) {
        // The indicator reads tabPositions[tabIndex], so tabIndex must stay below tabTitles.size.
        ScrollableTabRow(selectedTabIndex = tabIndex,
            backgroundColor = nornetorColors.primaryWhite,
            contentColor = nornetorColors.primaryVeryDarkGray,
            edgePadding = 16.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier.tabIndicatorOffset(tabPositions[tabIndex]),
                    height = 4.dp,
                    color = nornetorColors.primaryMainBlue
                )
            },
            divider = {}  // Disable default divider
        ) {
            // Tapping a tab stores its index, which highlights that tab in SemiBold and switches
            // the content below.
            tabTitles.forEachIndexed { index, title ->
                Tab(
                    selected = tabIndex == index,
                    onClick = { tabIndex = index },
                    text = {
                        Text(
                            text = title,
                            fontSize = 14.sp,
                            fontWeight = if (tabIndex == index) FontWeight.SemiBold else FontWeight.Normal
                        )
                    }
                )
            }
        }
        // Premium indexes are 0 Home, 1 Challenges, 2 Tops, 3 Statistics and 4 News.
        if (community.isCompanyPremium)
            when (tabIndex) {
                0 -> CommunityDetailTabHomeView(
                    navController = navController,
                    communityName = community.group.title ?: "",
                    communityGroupId = community.group.id,
                    isCompanyPremium = community.isCompanyPremium,
                    onSeeMore = {
                        when (it) {
                            // Each "see more" link on the home tab jumps straight to the matching
                            // tab by type; TabType.News goes to 4 here and to 3 in the non-premium
                            // branch.
                            TabType.Challenges -> tabIndex = 1
                            TabType.Tops -> tabIndex = 2
                            TabType.Statistics -> tabIndex = 3
                            TabType.News -> tabIndex = 4
                        }
                    }
                )

                1 -> CommunityDetailTabChallengesView(navController = navController)
                2 -> CommunityDetailTabTopsView(communityGroupId = community.group.id)
                // In this branch isCompanyPremium is always true, so Statistics receives true.
                3 -> CommunityDetailTabStatisticsView(isCompanyPremium = community.isCompanyPremium)
                4 -> CommunityDetailTabNewsView(
                    groupId = community.group.id,
                    communityName = community.group.title ?: ""
                )
            }
        else
            when (tabIndex) {
                0 -> CommunityDetailTabHomeView(
                    navController = navController,
                    communityName = community.group.title ?: "",
                    communityGroupId = community.group.id,
                    isCompanyPremium = community.isCompanyPremium,
                    onSeeMore = {
                        when (it) {
                            // The non-premium row has no Tops tab, so any other type, Tops
                            // included, falls back to Home at 0. Statistics is 2 and News is 3
                            // here.
                            TabType.Challenges -> tabIndex = 1
                            TabType.Statistics -> tabIndex = 2
                            TabType.News -> tabIndex = 3
                            else -> tabIndex = 0
                        }
                    }
                )

                1 -> CommunityDetailTabChallengesView(navController = navController)
                // In this branch isCompanyPremium is always false, so Statistics receives false.
                2 -> CommunityDetailTabStatisticsView(isCompanyPremium = community.isCompanyPremium)
                3 -> CommunityDetailTabNewsView(
                    groupId = community.group.id,
                    communityName = community.group.title ?: ""
                )
            }
    }
}



/**
 * Placeholder info row: the community icon with a "-" label until the group loads.
 */
@Composable
fun CommunityGroupInfoStateLoading(){
    Row(
        modifier = Modifier.padding(top = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconTextShape(
            iconId = R.drawable.ic_community,
            label = "-",
            backgroundColor = nornetorColors.primaryVeryDarkGray,
            fontSize = 12.sp,
            iconTintColor = nornetorColors.primaryDarkGray
        )
    }
}

/**
 * First row: one category pill chosen by priority, then the member count. A second row holds
 * partner and company-free pills, each of which opens an explanation dialog when tapped.
 */
@Composable
fun CommunityGroupInfoStateDisplay(
    community: UserCommunityGroup
){

    //Categories
    //Premium & Private
    var isPartnerInfo by remember { mutableStateOf(false) }
    // Both dialog flags use remember rather than rememberSaveable, so an open dialog closes after
    // a configuration change.
    var isCompanyFreeInfo by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The branch order sets the priority: a community that is both premium and private shows
        // only the premium pill, and public is shown only when neither flag is set.
        when {
            community.isCompanyPremium -> {
                IconTextShape(
                    iconId = R.drawable.ic_work,
                    label = stringResource(id = R.string.community_category_premium),
                    backgroundColor = nornetorColors.primaryMainBlue,
                    fontSize = 12.sp,
                    iconTintColor = nornetorColors.primaryDarkGray
                )
            }

            community.isPrivate -> {
                IconTextShape(
                    iconId = R.drawable.ic_lock,
                    label = stringResource(id = R.string.community_category_private),
                    backgroundColor = nornetorColors.primaryMainBlue,
                    fontSize = 12.sp,
                    iconTintColor = nornetorColors.primaryDarkGray
                )
            }

            else -> {
                IconTextShape(
                    iconId = R.drawable.ic_globe,
                    label = stringResource(id = R.string.community_category_public),
                    backgroundColor = nornetorColors.primaryMainBlue,
                    fontSize = 12.sp,
                    iconTintColor = nornetorColors.primaryDarkGray
                )
            }
        }
        IconTextShape(
            iconId = R.drawable.ic_community,
            label = String.format(
                pluralStringResource(
                    id = R.plurals.community_cyclist_android,
                    count = community.group.totalMembers.toInt(),
                    community.group.totalMembers
                )
            ),
            backgroundColor = nornetorColors.primaryMainBlue,
            fontSize = 12.sp,
            iconTintColor = nornetorColors.primaryDarkGray
        )
    }
    //Partenaire, companyFree
    if ((community.hasPartner && !community.isCompanyPremium) || community.isCompanyFree)
        // The second row is laid out only when at least one of its pills would show. For example,
        // a premium community with a partner that is not company-free gets no second row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The partner pill is hidden for premium communities, even if they have a partner.
            if (community.hasPartner && !community.isCompanyPremium) {
                PillRound(
                    modifier = Modifier.clickable { isPartnerInfo = true },
                    iconLeftId = R.drawable.ic_certified,
                    text = stringResource(id = R.string.community_partner_territory),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    textColor = nornetorColors.primaryMainBlue,
                    iconRightId = R.drawable.ic_info,
                    iconRightColorFilter = nornetorColors.primaryMainBlue,
                    verticalPadding = 10.dp,
                    spacedBy = 8.dp,
                    backgroundColor = nornetorColors.secondaryToastsLightBlue
                )
                // The dialog is composed while the flag is true, and its dismiss callback clears
                // the flag. A missing partner title appears as "?".
                if (isPartnerInfo) {
                    PartnerExplanationDialog(community.group.partner?.title ?: "?") {
                        isPartnerInfo = false
                    }
                }
            }

            if (community.isCompanyFree) {
                PillRound(
                    modifier = Modifier.clickable {
                        isCompanyFreeInfo = true
                    },
                    text = stringResource(id = R.string.community_company_free),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    textColor = nornetorColors.primaryMainBlue,
                    iconRightId = R.drawable.ic_info,
                    iconRightColorFilter = nornetorColors.primaryMainBlue,
                    verticalPadding = 10.dp,
                    spacedBy = 8.dp,
                    backgroundColor = nornetorColors.secondaryToastsLightBlue
                )
                // Same pattern as the partner dialog: the pill sets the flag and the dialog's
                // callback clears it.
                if (isCompanyFreeInfo) {
                    CommunityCompanyFreeDialog {
                        isCompanyFreeInfo = false
                    }
                }
            }
        }
}

/**
 * Circular shimmer placeholder for the logo. The 120.dp size and the shimmer come before the
 * caller's modifier in the chain.
 */
@Composable
fun CommunityGroupLogoStateLoading(
    modifier: Modifier,
){
    Row(
        modifier = Modifier
            .size(120.dp)
            .shimmerBackground(
                nornetorColors.secondaryEmptyView,
                RoundedCornerShape(120.dp)
            )
            .then(modifier),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ){

    }
}

@Composable
fun CommunityGroupLogoStateDisplay(
    modifier: Modifier,
    community: UserCommunityGroup,
){
    // Server base URL; the group's relative photo path is appended to it below.
    val photoUrl = getPhotoServerUrl(LocalContext.current)

    //Logo
    val urlCommunityLogo =
        if (community.group.photo.isNullOrEmpty()) null else ImageRequest.Builder(LocalContext.current)
            .data(photoUrl + community.group.photo).crossfade(true).build()

    // Private groups get the private empty-state drawable and all others the enterprise one;
    // placeholder and error use the same choice.
    val placeholder = painterResource(id = when (community.isPrivate) {
        true -> R.drawable.ic_community_empty_state_private
        else -> R.drawable.ic_community_empty_state_enterprise
    })
    val error = painterResource(id = when (community.isPrivate) {
        true -> R.drawable.ic_community_empty_state_private
        else -> R.drawable.ic_community_empty_state_enterprise
    })

    // The caller's modifier comes first, then a 96.dp circle with a 1.dp border, clipped to the
    // circle, on a white background.
    AsyncImage(
        modifier = modifier
            .size(96.dp)
            .border(
                BorderStroke(1.dp, nornetorColors.primaryLightGray),
                CircleShape
            )
            .clip(CircleShape)
            .background(nornetorColors.primaryWhiteGlobal),
        model = urlCommunityLogo,
        placeholder = placeholder,
        error = error,
        contentDescription = null,
        contentScale = ContentScale.Crop
    )
}

/**
 * Shimmer bar, 26.dp tall, in place of the 26.sp title while the group loads.
 */
@Composable
fun CommunityGroupNameStateLoading(){
    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 24.dp)
            .height(26.dp)
            .fillMaxWidth()
            .shimmerBackground(
                nornetorColors.secondaryEmptyView,
                RoundedCornerShape(24.dp)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ){

    }
}

@Composable
fun CommunityGroupNameStateDisplay(
    community: UserCommunityGroup
){
    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null title renders no Text, so a premium community without a title shows only the
        // certified icon.
        community.group.title?.let {title ->
            Text(
                title ?: "",
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The certified icon marks premium communities only.
        if(community.isCompanyPremium)
            Image(
                painter = painterResource(id = R.drawable.ic_certified),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
    }
}

/**
 * Renders nothing when group info fails to load.
 */
@Composable
fun CommunityGroupStateError(){

}

/**
 * Loading header with the four non-premium tabs and no content below. Tapping a tab only moves the
 * highlight; unlike the loaded header, it uses 32.dp top padding.
 */
@Composable
fun CommunityDetailTabsHeaderLoading(){
    var tabIndex by rememberSaveable { mutableStateOf(0) }
    val tabTitles = listOf(
        stringResource(id = R.string.community_detail_tab_home),
        stringResource(id = R.string.community_detail_tab_challenges),
        stringResource(id = R.string.community_detail_tab_statistics),
        stringResource(id = R.string.community_detail_tab_news),
    )

    Column(modifier = Modifier
        .padding(top = 32.dp)
        .fillMaxSize()
        .background(nornetorColors.primaryWhite),
        verticalArrangement = Arrangement.Top) {
        ScrollableTabRow(selectedTabIndex = tabIndex,
            backgroundColor = nornetorColors.primaryWhite,
            contentColor = nornetorColors.primaryVeryDarkGray,
            edgePadding = 16.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier.tabIndicatorOffset(tabPositions[tabIndex]),
                    height = 4.dp,
                    color = nornetorColors.primaryMainBlue
                )
            },
            divider = {}  // Disable default divider
        ) {
            tabTitles.forEachIndexed { index, title ->
                Tab(
                    selected = tabIndex == index,
                    onClick = { tabIndex = index },
                    text = {
                        Text(text = title,
                            fontSize = 14.sp,
                            fontWeight = if (tabIndex == index) FontWeight.SemiBold else FontWeight.Normal
                        )
                    }
                )
            }
        }
    }
}
