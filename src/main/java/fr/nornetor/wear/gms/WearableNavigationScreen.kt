/*
 * Builds the wear navigation UI: a swipe-dismissable host whose start screen comes from the view
 * model, and a two-page landing pager driven by the rotating bezel. The host listens for local
 * ACTION_SEND broadcasts through the view model's receiver for as long as it stays composed. The
 * pager keeps its current page in state, animates toward it and feeds both values to a page
 * indicator.
 */
package fr.nornetor.wear.gms

import android.content.Intent
import android.content.IntentFilter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.rotary.onRotaryScrollEvent
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.wear.compose.material.HorizontalPageIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.SwipeToDismissBoxState
import androidx.wear.compose.material.edgeSwipeToDismiss
import androidx.wear.compose.navigation.SwipeDismissableNavHost
import androidx.wear.compose.navigation.rememberSwipeDismissableNavController
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import fr.nornetor.wear.gms.ui.FetchAndDisplayNavigationScreen
import fr.nornetor.wear.gms.ui.LandingScreen
import fr.nornetor.wear.gms.ui.WhereToScreen
import fr.nornetor.wear.gms.ui.common.PagerScrollHandler
import fr.nornetor.wear.gms.viewmodels.WearableNavigationScreenViewModel
import kotlinx.coroutines.launch

// Navigation destination content showing the where-to screen
internal val whereToScreenContent: @Composable (NavBackStackEntry) -> Unit = {
    WhereToScreen()
}

@Composable
fun WearableNavigationScreen(
    onDismissed: () -> Unit = {},
    controller: NavHostController = rememberSwipeDismissableNavController(),
    model: WearableNavigationScreenViewModel = viewModel(),
) {
    // Shared with the navigation graph, and separate from the page state that LandingPages keeps
    // for itself.
    val selectedPage = remember {
        mutableIntStateOf(0)
    }

    val context = LocalContext.current

    // Keyed on Unit, so the receiver is registered once when this enters composition and
    // unregistered when it leaves, not on every recomposition.
    DisposableEffect(key1 = Unit) {
        val intentFilter = IntentFilter(Intent.ACTION_SEND)
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(model.bro, intentFilter)
        onDispose {
            LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(model.bro)
        }
    }

    // The start destination is read from the view model's current screen name when the host is
    // composed.
    Scaffold {
        SwipeDismissableNavHost(
            navController = controller,
            startDestination = model.currentScreen.name,
            builder = WearableNavigationGraph(onDismissed, context, controller, selectedPage),
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
fun LandingPages(
    state: SwipeToDismissBoxState,
    onNextButtonClicked: () -> Unit = {},
    onStopButtonClicked: () -> Unit = {},
    onLaunchAppClicked: () -> Unit = {},
    onPauseButtonClicked: () -> Unit = {},
    onResumeButtonClicked: () -> Unit = {},
) {
    // Mirrors the pager's current page; its animated float drives the indicator.
    val selectedPage = remember {
        mutableIntStateOf(0)
    }

    val pagerState = rememberPagerState(0)

    // Holds the page the animation last settled on, e.g. 1 after sliding from 0f to 1f.
    val finalValue = remember {
        mutableIntStateOf(0)
    }

    val animatedSelectedPage = animateFloatAsState(
        targetValue = selectedPage.intValue.toFloat(),
        label = "SelectedPage",
        finishedListener = {
            finalValue.intValue = it.toInt()
        },
    )

    val pagerStateState = remember {
        // Created once and handed the state holders themselves rather than their current values.
        LandingPagesPageIndicatorState(animatedSelectedPage, finalValue, selectedPage, 2)
    }

    val coroutineScope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }

    // Focus is requested once after the first composition so the focusable pager receives rotary
    // input.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
    }

    val scrollHandler = remember {
        PagerScrollHandler(pagerState, coroutineScope)
    }

    HorizontalPager(
        count = 2,
        modifier = Modifier
            .edgeSwipeToDismiss(state)
            .fillMaxSize()
            .onRotaryScrollEvent {
                // Each bezel event launches its own scroll in the remembered scope, and returning
                // true marks the event consumed.
                coroutineScope.launch {
                    scrollPagerByRotary(scrollHandler, it)
                }
                true
            }
            .focusRequester(focusRequester)
            .focusable(),
        state = pagerState,
    ) { page ->
        selectedPage.intValue = pagerState.currentPage

        // Page 0 is the landing screen and page 1 the navigation screen; the callbacks pass
        // straight through.
        when (page) {
            0 -> LandingScreen(onNextButtonClicked)
            1 -> FetchAndDisplayNavigationScreen(
                onStopButtonClicked,
                onPauseButtonClicked,
                onResumeButtonClicked,
                onLaunchAppClicked,
            )
        }
    }

    HorizontalPageIndicator(pageIndicatorState = pagerStateState)
}
