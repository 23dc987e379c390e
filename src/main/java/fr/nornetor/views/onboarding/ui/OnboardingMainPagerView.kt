/*
 * Shows a three-page swipeable onboarding carousel with a page indicator and two buttons, one for
 * login and one for registration. Pager position lives in a remembered pager state, which the back
 * handler, the indicator and the page content all read. Both buttons share one remembered settings
 * object. A remote flag can turn off trace saving on that object before it is handed to the
 * listener. Pressing either button sets a flag that removes the pager and buttons before the
 * listener is called.
 */
package fr.nornetor.views.onboarding.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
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
import fr.nornetor.views.onboarding.OnboardingActionListener
import fr.nornetor.views.onboarding.OnboardingUserSettings
import fr.telronex.nornetor.data.common.launchCatching

@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun OnboardingMainPagerView(
    listener: OnboardingActionListener?,
    remoteConfigManager: RemoteConfigManager
) {
    var selectedPage by remember { mutableStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    // The page count is fixed here and read by both the pager state and the indicator, so adding a
    // page means adding a branch to the when below.
    val numberOfPages = 3
    val pagerState = rememberPagerState(pageCount = { numberOfPages })
    // Nothing in this function sets the flag back to false, so once a button is pressed the
    // carousel stays hidden for as long as this state is remembered.
    var hideViews by remember { mutableStateOf(false) }
    // A single instance survives recomposition and is passed to whichever launch callback fires,
    // carrying any change made in the click handler.
    val userSettings = remember { OnboardingUserSettings() }

    // The handler is always enabled, so it takes over the system back press on every page; on the
    // first page the press is consumed and nothing happens.
    BackHandler(enabled = true) {
        // A coroutine is needed because animateScrollToPage is a suspend function.
        coroutineScope.launchCatching {
            // For example, back on page 2 animates to page 1, and back on page 0 does no
            // scrolling.
            if (pagerState.currentPage > 0) {
                pagerState.animateScrollToPage(pagerState.currentPage - 1)
            }
        }
    }

    NornetorTheme {
        Box(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .fillMaxSize()
                .background(color = nornetorColors.primaryWhite),
            contentAlignment = Alignment.TopStart,
        ) {
            if (hideViews.not()) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .align(Alignment.TopCenter),
                ) { page ->
                    selectedPage = pagerState.currentPage
                    // Pages 0, 1 and 2 each pair a background image with a title and a description
                    // string; there are no other indices because pageCount is 3.
                    when (page) {
                        0 -> OnboardingPage(
                            painterResource(R.drawable.bg_onboarding_page1),
                            stringResource(R.string.onboarding1_title),
                            stringResource(R.string.onboarding1_description)
                        )
                        1 -> OnboardingPage(
                            painterResource(R.drawable.bg_onboarding_page2),
                            stringResource(R.string.onboarding2_title),
                            stringResource(R.string.onboarding2_description)
                        )
                        2 -> OnboardingPage(
                            painterResource(R.drawable.bg_onboarding_page3),
                            stringResource(R.string.onboarding3_title),
                            stringResource(R.string.onboarding3_description)
                        )
                    }
                }

                // The column is aligned to the bottom of the Box, so it is drawn over the lower
                // part of the pager, with its own white background.
                Column(
                    modifier = Modifier
                        .background(color = nornetorColors.primaryWhite)
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 24.dp)
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // These values are read from the pager state during composition, so the
                    // indicator is recomposed as the pager scrolls.
                    HorizontalPagerIndicator(
                        numberOfPages,
                        pagerState.currentPage,
                        pagerState.targetPage,
                        pagerState.currentPageOffsetFraction
                    )

                    ButtonPrimary(
                        modifier = Modifier.testTagNornetor("btnLogin"),
                        text = stringResource(id = R.string.account_login_title),
                        onClickButton = {
                            if (remoteConfigManager.getBoolean(RemoteConfigManager.Key.AB_TEST_ANDROID_ONBOARDING_NO_QUESTION)) {
                                // Trace saving is only switched off when the remote flag is true;
                                // otherwise the field keeps whatever value OnboardingUserSettings
                                // gives it.
                                userSettings.enableSaveUserTraces = false
                            }
                            hideViews = true
                            listener?.launchLogin(userSettings)
                        }
                    )

                    ButtonSecondary(
                        text = stringResource(id = R.string.account_register_title),
                        onClickButton = {
                            if (remoteConfigManager.getBoolean(RemoteConfigManager.Key.AB_TEST_ANDROID_ONBOARDING_NO_QUESTION)) {
                                // The same flag check runs here as in the login button, so both
                                // paths hand over settings built the same way.
                                userSettings.enableSaveUserTraces = false
                            }
                            hideViews = true
                            listener?.launchRegister(userSettings)
                        }
                    )
                }
            }
        }
    }
}
