/*
 * Renders a read-only public user profile screen in Jetpack Compose from the state of a
 * PublicProfileViewModel. PublicProfileView starts one load, collects the view model's state flow
 * and switches between the loading, error and display branches. The display branch stacks a
 * header, user info, statistics and rewards in one vertically scrolling column. Each section
 * composable receives plain values taken from state.model and reads only theme colors and string
 * resources, so the sections share no state. System back and the header's arrow button both pop
 * the navigation back stack, and the error branch retries with the same load call used on first
 * composition.
 */
package fr.nornetor.views.profile.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import fr.nornetor.views.common.ui.AverageCard
import fr.nornetor.views.common.ui.ComponentCardAvatar
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.PillRound
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.profile.viewmodels.PublicProfileViewModel
import fr.telronex.nornetor.data.profile.UserConditionalReward
import fr.telronex.nornetor.data.profile.UserReward
import fr.telronex.nornetor.ui.profile.PublicProfileUserState
import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.Speeds

// ========================
//  User Info Section
// ========================

@Composable
fun PublicProfileUserInfo(username: String, level: Int) {
    var showProfileEditDialog by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The username is kept to a single line and cut with an ellipsis, so a long name never
        // pushes the level pill down.
        Text(
            username,
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
        // For level 12 the pill reads the level icon, two spaces, the level name, then the
        // abbreviation resource lowercased and 12 in parentheses; the parenthesised part is the
        // one wrapped in the italic span.
        PillRound(
            text = buildAnnotatedString {
                append("${levelIcon(level)}  ${levelName(level)} ")
                withStyle(style = SpanStyle(fontStyle = FontStyle.Italic)) {
                    // String.format uses the device's default locale, and %d requires level to
                    // stay an Int, or formatting throws at runtime.
                    append(String.format("(%s %d)", stringResource(fr.nornetor.R.string.profile_user_level_abreviated).lowercase(), level))
                }
            }.text,
            backgroundColor = nornetorColors.secondaryContributionsGreen,
            horizontalPadding = 10.dp,
            borderColor = nornetorColors.secondaryStatsBackgroundGreen
        )
    }

    if (showProfileEditDialog) {
        ProfileEditUsernameDialog(
            username = username,
            onDismiss = { showProfileEditDialog = false }
        )
    }
}

// ========================
//  Profile View
// ========================

@Composable
fun PublicProfileView(
    navController: NavController,
    model: PublicProfileViewModel = hiltViewModel()
) {
    // The handler is always enabled, so system back on this screen pops the back stack exactly
    // like the header's arrow button.
    BackHandler(enabled = true) { navController.popBackStack() }

    // Loads the profile once, on first composition
    remember { model.load(model.userId) }

    // collectAsState without an initial value works only on a StateFlow, so the first frame
    // already shows the flow's current state and each new emission recomposes the when below.
    val publicProfileUserState by model.state.collectAsState()

    NornetorTheme(false) {
        // Binding the subject to state lets each branch smart-cast it, which is what makes
        // state.model and state.error reachable.
        when (val state = publicProfileUserState) {
            is PublicProfileUserState.Loading -> {
                PublicProfileStateLoading(navController = navController)
            }

            is PublicProfileUserState.Display -> {
                // The scroll sits on the outer column, so header and all sections scroll together;
                // inside it the height is unbounded, so the inner fillMaxSize can only fill the
                // width.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .background(nornetorColors.primaryWhite),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    PublicProfileHeader(
                        navController = navController,
                        profilePhoto = state.model.profilePicture,
                        username = state.model.username,
                        displayProfileUserState = true
                    )
                    // The 40dp spacing separates user info, statistics and rewards, while the
                    // header sits directly above them with no gap.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(40.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        PublicProfileUserInfo(
                            username = state.model.username,
                            level = state.model.mainLevel.level
                        )
                        // Raw numbers are passed through unchanged; unit formatting and
                        // pluralisation happen inside PublicProfileStatistics.
                        PublicProfileStatistics(
                            totalDistance = state.model.totalDistanceInMeters,
                            tripsCount = state.model.countTraces,
                            averageSpeed = state.model.averageSpeedKmph
                        )
                        PublicProfileUserRewards(
                            userRewardsList = state.model.userRewards,
                            userConditionalRewardsList = state.model.userConditionalRewards
                        )
                    }
                }
            }

            is PublicProfileUserState.Error -> {
                // The retry lambda repeats the same load for the same userId, so a successful
                // retry moves the state back through the flow to Display.
                PublicProfileStateError(navController = navController, type = state.error) { model.load(model.userId) }
            }
        }
    }
}

/**
 * Box children paint in declaration order: the hub header image, then the thin community image
 * over its lower edge, then the back button, then the avatar on top. Both image columns end with a
 * 17dp spacer and are aligned bottom-start, and the avatar is aligned bottom-start too, so the
 * avatar overhangs the images' bottom by those 17dp.
 */
@Composable
fun PublicProfileHeader(
    navController: NavController,
    profilePhoto: String? = null,
    username: String = "",
    displayProfileUserState: Boolean
) {
    Box(
        modifier = Modifier.wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                painter = painterResource(id = fr.nornetor.R.drawable.bg_profile_hub_header),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Spacer(modifier = Modifier.height(17.dp))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // aspectRatio(15f) fixes the height to a fifteenth of the width, for example a 24dp
            // strip on a 360dp-wide screen, plus the 17dp spacer beneath it.
            Image(
                painter = painterResource(id = fr.nornetor.R.drawable.bg_community_detail_header),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(15f),
                contentScale = ContentScale.FillWidth
            )
            Spacer(modifier = Modifier.height(17.dp))
        }
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
        ) {
            // Clip runs before background, so the translucent fill is drawn as a 40dp circle; the
            // 4dp padding then insets the arrow icon inside it.
            IconButton(
                onClick = { navController.popBackStack() },
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(nornetorColors.primaryGrayTransparentGlobal)
                    .padding(4.dp),
                content = { Icon(Icons.Default.ArrowBack, null) }
            )
        }
        Row(
            modifier = Modifier
                .padding(start = 24.dp)
                .align(Alignment.BottomStart)
        ) {
            // The 24dp start padding lines the 96dp avatar up with the 24dp horizontal padding
            // used by the user info and statistics sections.
            ComponentCardAvatar(
                photo = profilePhoto,
                username = username,
                modifier = Modifier.size(96.dp)
            )
        }
    }
}

/**
 * Cards for all plain rewards come first, followed by conditional rewards in list order, all in
 * one horizontally scrolling row under a title. Both onClickBadge handlers are empty, so the cards
 * do not react to taps here.
 */
@Composable
fun PublicProfileUserRewards(
    userRewardsList: List<UserReward>,
    userConditionalRewardsList: List<UserConditionalReward>
    ) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = fr.nornetor.R.string.stats_userBadge_title),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Row(
            modifier = Modifier
                .padding(end = 1.dp)
                .horizontalScroll(rememberScrollState())
        ) {

            // A Spacer has no content, so its start padding alone produces a 16dp leading gap
            // before the first card in the scrolling row.
            Spacer(modifier = Modifier.padding(start = 16.dp))

            userRewardsList.forEach {
                val image = rewardIcon(it.code)
                val title = rewardTitle(it.code)
                // Unlike the pill in the user info section, the abbreviation is not lowercased
                // here; a level of 4 gives the abbreviation, a space, then 4.
                val level = String.format("%s %d", stringResource(fr.nornetor.R.string.profile_user_level_abreviated), it.level)
                val iconColor = rewardColor(it.code)
                val cardColor = rewardBackgroundColor(it.code)

                RewardsCard(
                    icon = image,
                    title = title,
                    levelStr = level,
                    levelColor = iconColor,
                    backgroundColor = cardColor,
                    onClickBadge = {},
                )
            }
            userConditionalRewardsList.forEach {
                // Conditional rewards with a count of zero or less are dropped; a count of 3 shows
                // as "x3", and these cards pass a count instead of a level string.
                if (it.count > 0) {
                    val image = conditionalRewardIcon(it.code)
                    val title = conditionalRewardTitle(it.code)
                    val iconColor = conditionalRewardColor(it.code)
                    val cardColor = conditionalRewardBackgroundColor(it.code)
                    val count = String.format("x%d", it.count)

                    RewardsCard(
                        icon = image,
                        title = title,
                        levelColor = iconColor,
                        count = count,
                        backgroundColor = cardColor,
                        onClickBadge = {},
                    )
                }
            }
        }
    }
}

/**
 * Three stat cards share one layout, differing only in icon, title, value and color pair. The
 * distance is handed to Distances.format as given, and the model field it comes from is named in
 * meters.
 */
@Composable
fun PublicProfileStatistics(
    totalDistance: Double,
    tripsCount: Int,
    averageSpeed: Double
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = fr.nornetor.R.string.profile_public_statistics_title),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        AverageCard(
            iconId = fr.nornetor.R.drawable.ic_challenge_distance,
            title = stringResource(id = fr.nornetor.R.string.stats_distance_title),
            value = Distances.format(totalDistance, false, false),
            tintColor = nornetorColors.secondaryStatsYellow,
            backgroundColor = nornetorColors.secondaryStatsBackgroundYellow
        )
        AverageCard(
            iconId = fr.nornetor.R.drawable.ic_ride_duration,
            title = stringResource(id = fr.nornetor.R.string.stats_trips_title),
            value = pluralStringResource(fr.nornetor.R.plurals.common_trip_withCount_android, tripsCount, tripsCount),
            tintColor = nornetorColors.secondaryStatsPink,
            backgroundColor = nornetorColors.secondaryStatsBackgroundPink
        )
        AverageCard(
            iconId = fr.nornetor.R.drawable.ic_challenge_speed,
            title = stringResource(id = fr.nornetor.R.string.stats_averageSpeed_title),
            value = Speeds.format(averageSpeed, false),
            tintColor = nornetorColors.secondaryStatsPurple,
            backgroundColor = nornetorColors.secondaryStatsBackgroundPurple
        )

    }
}
