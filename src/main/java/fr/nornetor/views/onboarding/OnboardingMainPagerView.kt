/*
 * Shows a three-page onboarding flow as a swipeable pager, with a page indicator and buttons that
 * change with the page below it. The pager state drives both the page content and the button set:
 * pages 0 and 1 offer a next button that animates forward, and page 2 offers login and register.
 * One remembered OnboardingUserSettings instance collects the trace-saving choice made on page 2
 * and is handed to the listener when the user picks login or register. After either choice, a flag
 * removes the pager and the button area together, and the system back action steps the pager back
 * one page.
 */
package fr.nornetor.views.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import fr.nornetor.R
import fr.nornetor.core.remoteconfig.RemoteConfigManager
import fr.nornetor.views.common.testTagNornetor
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.ButtonSecondary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.onboarding.ui.HorizontalPagerIndicator
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OnboardingMainPagerView(
    listener: OnboardingActionListener?,
    remoteConfigManager: RemoteConfigManager,
) {
    // Copies pagerState.currentPage each time the pager composes a page.
    var selectedPage by remember { mutableStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    // The page count is fixed at 3, and it must stay in step with the page when at 74, the
    // indicator's pageCount at 100 and the button when at 109.
    val pagerState = rememberPagerState(pageCount = { 3 })
    // Set to true only by the login and register buttons and never reset here, so once set, the
    // onboarding content stays hidden for the life of this composition.
    val hideViews = remember { mutableStateOf(false) }
    // A plain object kept across recompositions, not Compose state, so changing its fields does
    // not trigger recomposition. It only carries the page-2 choice to the listener.
    val settings = remember { OnboardingUserSettings() }

    // Because the handler is always enabled, back is always consumed here. On page 0 it does
    // nothing, so the back action is not passed on.
    BackHandler(enabled = true) {
        coroutineScope.launch {
            // This guard stops a scroll to page -1. For example, if back is pressed on page 2, the
            // pager animates to page 1.
            if (pagerState.currentPage > 0) {
                pagerState.animateScrollToPage(pagerState.currentPage - 1)
            }
        }
    }

    NornetorTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .semantics { testTagsAsResourceId = true }
                .background(nornetorColors.primaryWhite),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Once the login or register button has been clicked,
            // all the onboarding views are hidden.
            if (!hideViews.value) {
                // The content lambda runs for every page the pager composes, including neighbours
                // that are visible mid-swipe, so page is the index being drawn, not the current
                // page.
                HorizontalPager(
                    state = pagerState,
                ) { page ->
                    // Our page content
                    selectedPage = pagerState.currentPage
                    when (page) {
                        0 -> {
                            OnboardingItineraryAndNavigationView()
                        }
                        1 -> {
                            OnboardingUserTraceView()
                        }
                        2 -> {
                            // This is the only page that writes into settings, storing the user's
                            // trace-saving preference as it changes.
                            OnboardingJoinIncentiveView(
                                remoteConfigManager = remoteConfigManager,
                                onEnableSaveUserTracesPrefChanged = { settings.enableSaveUserTraces = it },
                            )
                        }
                    }
                }

                // Display buttons to the user

                // region Indicator
                Column(
                    modifier = Modifier
                        .background(nornetorColors.primaryWhite)
                        .padding(20.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Gets the current page, the target page and the offset fraction so it can
                    // follow a swipe in progress, not just the settled page.
                    HorizontalPagerIndicator(
                        pageCount = 3,
                        currentPage = pagerState.currentPage,
                        targetPage = pagerState.targetPage,
                        currentPageOffsetFraction = pagerState.currentPageOffsetFraction,
                    )

                    Spacer(Modifier.padding(8.dp))

                    // Buttons are chosen from currentPage, not targetPage, so during a swipe they
                    // switch only when the pager's current page changes.
                    when (pagerState.currentPage) {
                        0 -> {
                            // Scrolls to a fixed index, not currentPage + 1.
                            ButtonPrimary(
                                modifier = Modifier.testTagNornetor("btnNextPage"),
                                text = stringResource(id = R.string.common_action_next),
                                onClickButton = {
                                    coroutineScope.launch {
                                        // Scroll to page 1
                                        pagerState.animateScrollToPage(1)
                                    }
                                }
                            )
                        }
                        1 -> {
                            // Same as the page-0 button but targets page 2, the last page.
                            ButtonPrimary(
                                modifier = Modifier.testTagNornetor("btnNextPage"),
                                text = stringResource(id = R.string.common_action_next),
                                onClickButton = {
                                    coroutineScope.launch {
                                        // Scroll to page 2
                                        pagerState.animateScrollToPage(2)
                                    }
                                }
                            )
                        }
                        2 -> {
                            Row(
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The order of steps matters: adjust settings, hide the views,
                                // then notify the listener. The listener therefore gets the final
                                // value of settings.
                                ButtonPrimary(
                                    text = stringResource(id = R.string.account_login_title),
                                    modifier = Modifier.weight(1F).testTagNornetor("btnLogin")
                                        .padding(horizontal = 8.dp, vertical = 0.dp),
                                    onClickButton = {
                                        if (remoteConfigManager.getBoolean(RemoteConfigManager.Key.AB_TEST_ANDROID_ONBOARDING_NO_QUESTION)) {
                                            // When the remote flag is on, this overrides whatever
                                            // page 2 stored, so the listener always receives
                                            // enableSaveUserTraces = false.
                                            settings.enableSaveUserTraces = false
                                        }
                                        hideViews.value = true
                                        listener?.launchLogin(settings)
                                    }
                                )

                                // Mirrors the login button's steps but calls launchRegister, and
                                // it has no test tag.
                                ButtonSecondary(
                                    text = stringResource(id = R.string.account_register_title),
                                    modifier = Modifier.weight(1F).padding(horizontal = 8.dp, vertical = 0.dp),
                                    onClickButton = {
                                        if (remoteConfigManager.getBoolean(RemoteConfigManager.Key.AB_TEST_ANDROID_ONBOARDING_NO_QUESTION)) {
                                            settings.enableSaveUserTraces = false
                                        }
                                        hideViews.value = true
                                        listener?.launchRegister(settings)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
