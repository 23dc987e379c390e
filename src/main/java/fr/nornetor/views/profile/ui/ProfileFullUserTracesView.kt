/*
 * Shows the user's traces for a chosen week, month or year, with a summary area above a paged
 * list. FullUserTracesView sets up back navigation and the header, then hands off to
 * FullUserTracesPeriod. That function keeps the selected period in local state, asks
 * ProfileTracesViewModel to load traces, and draws both the summary area and the list from the
 * same collected state value. Period buttons only act while that state is Display. When the last
 * list item is composed and more data exists, the next page is requested.
 */
package fr.nornetor.views.profile.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonPeriod
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.PeriodType
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.periodBackgroundColor
import fr.nornetor.views.common.ui.periodLabelColor
import fr.nornetor.views.profile.viewmodels.ProfileTracesViewModel
import fr.telronex.nornetor.ui.profile.ProfileTracesState

@Composable
fun FullUserTracesView(
    navController: NavController,
    viewModelProfileTraces: ProfileTracesViewModel = hiltViewModel()
) {
    // Always enabled, so system back never falls through to the default. It pops when a previous
    // entry exists; otherwise it goes to the profile hub, so the user is not left on an empty back
    // stack.
    BackHandler(true) {
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            navController.navigate(ProfileScreen.ProfileHub.route)
        }
    }
    NornetorTheme(darkTheme = false) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = nornetorColors.primaryWhite),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This lambda only acts when there is no previous entry, sending the user to the
            // profile hub. When a previous entry exists, it does nothing here.
            ViewHeaderWithBackButton(
                navController = navController,
                title = stringResource(id = R.string.itinerary_favorite_title),
                onBackPressed = {
                    if (navController.previousBackStackEntry == null) {
                        navController.navigate(ProfileScreen.ProfileHub.route)
                    }
                }
            )
            FullUserTracesPeriod(
                navController = navController,
                viewModelProfileTraces = viewModelProfileTraces
            )
        }
    }
}

@Composable
fun FullUserTracesPeriod(
    navController: NavController,
    viewModelProfileTraces: ProfileTracesViewModel
) {
    // Starts as Yearly to match the year load requested just below. Plain remember keeps it across
    // recompositions but not across configuration changes or leaving the composition.
    var activePeriod by remember {
        mutableStateOf(PeriodType.Yearly)
    }

    // Initialize with current year when entering the view
    remember {
        // The remember calculation runs only on first composition, so recompositions do not repeat
        // the load. It runs again if this composable leaves and re-enters composition.
        viewModelProfileTraces.loadCurrentYearTraces()
    }

    // The click lambdas read viewState.value when they run, so they see the state at click time
    // rather than at composition time.
    val viewState =
        viewModelProfileTraces.state.collectAsState()

    // Row for all period buttons
    Row(
        modifier = Modifier
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ButtonPeriod(
            label = pluralStringResource(id = R.plurals.common_week_android, count = 1),
            labelColor = periodLabelColor(PeriodType.Weekly, activePeriod),
            backgroundColor = periodBackgroundColor(PeriodType.Weekly, activePeriod),
            onClickButton = {
                if ( viewState.value is ProfileTracesState.Display) {
                    // Clicks are ignored while loading or after an error, so a period switch
                    // cannot start over a request still in flight. The period is set before the
                    // load so the button colours change immediately.
                    activePeriod = PeriodType.Weekly
                    viewModelProfileTraces.loadCurrentWeekTraces()
                }
            }
        )
        ButtonPeriod(
            label = pluralStringResource(id = R.plurals.common_month_android, count = 1),
            labelColor = periodLabelColor(PeriodType.Monthly, activePeriod),
            backgroundColor = periodBackgroundColor(PeriodType.Monthly, activePeriod),
            onClickButton = {
                if ( viewState.value is ProfileTracesState.Display) {
                    activePeriod = PeriodType.Monthly
                    viewModelProfileTraces.loadCurrentMonthTraces()
                }
            }
        )

        ButtonPeriod(
            label = pluralStringResource(id = R.plurals.common_year_android, count = 1),
            labelColor = periodLabelColor(PeriodType.Yearly, activePeriod),
            backgroundColor = periodBackgroundColor(PeriodType.Yearly, activePeriod),
            onClickButton = {
                if ( viewState.value is ProfileTracesState.Display) {
                    activePeriod = PeriodType.Yearly
                    viewModelProfileTraces.loadCurrentYearTraces()
                }
            }
        )
    }


    // The summary area above the list switches on the same state as the list. Any state other than
    // these three draws nothing.
    when (val state = viewState.value) {
        is ProfileTracesState.Loading -> {
            ProfilePeriodStateLoading()
        }

        is ProfileTracesState.Display -> {
            // Previous and next are delegated to the view model and leave activePeriod unchanged,
            // so paging stays within the selected period type.
            ProfilePeriodStateDisplay(
                periodType = activePeriod,
                hasPrevious = state.hasPrevious,
                hasNext = state.hasNext,
                totalPeriodTraces = state.model.totalProfileTraces,
                onClickPreviousPerdiod = { viewModelProfileTraces.loadPreviousTraces() },
                onClickNextPerdiod = { viewModelProfileTraces.loadNextTraces() }
            )
        }

        is ProfileTracesState.Error -> {
            ProfilePeriodStateError()
        }

        else -> {
        }
    }




    LazyColumn(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (val state = viewState.value) {
            is ProfileTracesState.Display -> {
                // With three traces, only index 2 gets isLastTrace = true.
                if (state.model.profileTraces.isNotEmpty()) {
                    itemsIndexed(
                        state.model.profileTraces
                    ) { index, trace ->
                        FullUserTracesStateDisplay(
                            navController = navController,
                            trace = trace,
                            isLastTrace = index == state.model.profileTraces.size - 1
                        )
                    }
                } else {
                    item {
                        // Shown only in Display with an empty list. The pagination item below is
                        // still added after it.
                        EmptyItem()
                    }
                }

                // Pagination indicator
                item {
                    // LazyColumn composes items only as they come into view, so this effect fires
                    // once the user reaches the end of the list. LaunchedEffect(Unit) runs once
                    // per entry into composition. If the item scrolls away and back while
                    // hasMoreData is still true, loadMore is called again.
                    if (state.hasMoreData) {
                        LaunchedEffect(Unit) {
                            viewModelProfileTraces.loadMore()
                        }
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(24.dp),
                            color = nornetorColors.primaryMainBlue,
                            strokeWidth = 3.dp
                        )
                    }
                }
            }

            is ProfileTracesState.Loading -> {
                // Five fixed placeholder rows stand in for the list while the first load runs.
                items(count = 5){
                    LoadingItem()
                }
            }

            is ProfileTracesState.Error -> {
                item {
                    // Retry resets to the yearly period and reloads the current year, the same
                    // start as entering the view.
                    FullUserTracesStateError(
                        errorStateType = state.error,
                        onClickRetry = {
                            activePeriod = PeriodType.Yearly
                            viewModelProfileTraces.loadCurrentYearTraces()
                        }
                    )
                }
            }

            else -> {}
        }
    }
}

/**
 * The one row shown when the period has no traces.
 */
@Composable
internal fun EmptyItem() = UserTracesEmptyState()

/**
 * A placeholder row shown while the traces load.
 */
@Composable
internal fun LoadingItem() = FullUserTracesStateLoading()
