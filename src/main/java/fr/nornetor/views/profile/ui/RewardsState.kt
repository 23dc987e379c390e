/*
 * Draws a user's rewards as a horizontally scrolling row of cards and, when a card is tapped, a
 * bottom sheet with that reward's details; two smaller composables supply the loading placeholder
 * and the error card. Ordinary rewards and conditional rewards share one row and one popup. A tap
 * records which list the card came from and its position in that list, then raises the popup flag.
 * On the next composition the popup branch reads those two values back to look up the same entry.
 * Either dismiss callback lowers the flag, which removes the popup.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.ComponentErrorCard
import fr.nornetor.views.common.ui.ShowBottomSheetDialog
import fr.nornetor.views.profile.viewmodels.ProfileUserConditionalRewardViewModel
import fr.nornetor.views.profile.viewmodels.ProfileUserRewardViewModel
import fr.telronex.nornetor.data.profile.UserConditionalReward
import fr.telronex.nornetor.data.profile.types.UserConditionalRewardCode
import fr.telronex.nornetor.data.profile.types.UserRewardCode
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.profile.Reward
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Both view models default to Hilt-provided instances, so callers normally pass only the
 * navigation controller and the two lists.
 */
@Composable
fun RewardsStateDisplay(
    navController: NavController,
    userRewardsList: List<Reward>,
    userConditionalRewardsList: List<UserConditionalReward>,
    profileUserConditionalRewardViewModel: ProfileUserConditionalRewardViewModel = hiltViewModel(),
    profileUserRewardViewModel: ProfileUserRewardViewModel = hiltViewModel()
) {
    // True when the last tapped card came from the conditional list; it selects which list the
    // popup reads from.
    val conditionalRewardClick = remember { mutableStateOf(false) }
    // Position of the tapped card within its own list, not within the row, so ordinary and
    // conditional cards both count from 0.
    val indexReward = remember { mutableStateOf(0) }
    // Kept as a remembered flow because it is also handed to the bottom sheet helper; collecting
    // it here makes any change recompose this function.
    val showRewardPopup = remember { MutableStateFlow(false) }
    val isRewardPopupShown by showRewardPopup.collectAsState()

    Row(modifier = Modifier
        .padding(end = 1.dp)
        .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Leading gap of 16 dp before the first card; the loading row uses 24 dp instead.
        Spacer(modifier = Modifier.padding(start = 16.dp))
        // Each card's click handler sets the kind flag and index before raising the popup flag, so
        // the popup never opens without a selection recorded.
        for ((index, reward) in userRewardsList.withIndex()) {
            RewardsCard(
                rewardIcon(reward.code),
                rewardTitle(reward.code),
                String.format("%s %d", stringResource(id = R.string.profile_user_level_abreviated), reward.level),
                rewardColor(reward.code),
                backgroundColor = rewardBackgroundColor(reward.code),
                onClickBadge = {
                    conditionalRewardClick.value = false
                    indexReward.value = index
                    showRewardPopup.value = true
                }
            )
        }
        // The index covers every conditional reward, including hidden ones, so it matches the list lookup below
        for ((index, reward)  in userConditionalRewardsList.withIndex()) {
            // Entries with a zero or negative count get no card. For example, counts [0, 2] show
            // one card, and tapping it stores index 1.
            if (reward.count > 0) {
                RewardsCard(
                    conditionalRewardIcon(reward.code),
                    conditionalRewardTitle(reward.code),
                    levelColor = conditionalRewardColor(reward.code),
                    count = String.format("x%d", reward.count),
                    backgroundColor = conditionalRewardBackgroundColor(reward.code),
                    onClickBadge = {
                        conditionalRewardClick.value = true
                        indexReward.value = index
                        showRewardPopup.value = true
                    }
                )
            }
        }
    }

    // While the flag stays true, the chosen branch calls the matching view model's load with the
    // selected code on every composition before building the sheet.
    if (isRewardPopupShown) {
        if (!conditionalRewardClick.value) {
            // Reads the ordinary list because the last tap cleared the conditional flag.
            val code = userRewardsList[indexReward.value].code
            profileUserRewardViewModel.load(code)
            ShowBottomSheetDialog(
                {
                    RewardPopup(
                        rewardIcon(code),
                        rewardTitle(code),
                        String.format("%s %d", stringResource(id = R.string.profile_user_level_abreviated), userRewardsList[indexReward.value].level),
                        rewardColor(code),
                        backgroundColor = rewardBackgroundColor(code),
                        now = rewardNowString(code, userRewardsList[indexReward.value].points),
                        next = rewardNextString(code, userRewardsList[indexReward.value].nextLevelPoints),
                        onClickInfo = if (code == UserRewardCode.REPORT) ({ navController.navigate(ProfileScreen.ReportInfo.route)}) else null,
                        onDismiss = {
                            showRewardPopup.value = false
                        }
                    )
                },
                showRewardPopup
            ) {
                // The trailing callback also lowers the flag, the same as the popup's own
                // onDismiss.
                showRewardPopup.value = false
            }
        } else {
            // Indexes the conditional list with the stored position, which counts hidden entries
            // too.
            val code = userConditionalRewardsList[indexReward.value].code
            val count = userConditionalRewardsList[indexReward.value].count
            profileUserConditionalRewardViewModel.load(code)
            ShowBottomSheetDialog(
                {
                    RewardPopup(
                        conditionalRewardIcon(code),
                        conditionalRewardTitle(code),
                        levelColor = conditionalRewardColor(code),
                        count = String.format("x%d", count),
                        backgroundColor = conditionalRewardBackgroundColor(code),
                        now = conditionalRewardNowString(code, count),
                        safety = conditionalRewardSafety(code),
                        next = "",
                        onClickSafety = if (code == UserConditionalRewardCode.NIGHT_BIRD) ({ navController.navigate(ProfileScreen.NightBirdSafetyInfo.route)}) else null,
                        onDismiss = { showRewardPopup.value = false }
                    )
                },
                showRewardPopup
            ) {
                showRewardPopup.value = false
            }
        }
    }
}

/**
 * Shows three fixed skeleton cards while rewards load, after a 24 dp lead-in and without
 * horizontal scrolling.
 */
@Composable
fun RewardsStateLoading() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        Spacer(modifier = Modifier.padding(start = 24.dp))
        RewardsCardSkeletonView()
        RewardsCardSkeletonView()
        RewardsCardSkeletonView()
    }
}

/**
 * Wraps the shared error card in 8 dp of padding and passes the error type and retry callback
 * through unchanged.
 */
@Composable
fun RewardsStateError(errorStateType: ErrorStateType, onClickRetry: () -> Unit) {
    ComponentErrorCard(errorStateType, Modifier.padding(8.dp), onClickRetry)
}
