package fr.nornetor.views.community.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonPeriod
import fr.nornetor.views.common.ui.PeriodType
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.community.viewmodels.CommunityGroupActivitiesSelectorViewModel
import fr.telronex.nornetor.ui.community.CommunityActivitiesSelectorState

@Composable
fun CommunityDetailTabStatisticsMonthlyStats(
    isCompanyPremium: Boolean,
    viewModelActivities: CommunityGroupActivitiesSelectorViewModel = hiltViewModel()
) {
    // The selected statistics type is kept in this composable, not in the view model, so it goes
    // back to AllTraces whenever the composable leaves the composition. Without the premium row
    // below, nothing can change it.
    var activeStatistics by remember { mutableStateOf(StatisticsType.AllTraces) }
    // Loads the current month once, on first composition
    remember {
        // A remember block with no keys runs again only when this composable leaves the
        // composition and comes back, so re-entering the tab starts a fresh current-month load
        // while recompositions do not.
        viewModelActivities.loadCurrentMonthActivities(viewModelActivities.groupId)
    }
    // Each new state from the view model recomposes this function, and the button click guards
    // below test the state read during the latest composition.
    val viewModelActivitiesState by viewModelActivities.state.collectAsState()

    // The toggle row is drawn only for premium companies, so other users always see AllTraces
    // statistics.
    if (isCompanyPremium) {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ButtonPeriod(
                label = stringResource(R.string.community_statistics_all_traces),
                labelColor = statisticsLabelColor(StatisticsType.AllTraces, activeStatistics),
                backgroundColor = statisticsBackgroundColor(
                    StatisticsType.AllTraces,
                    activeStatistics
                ),
                onClickButton = {
                    if (viewModelActivitiesState is CommunityActivitiesSelectorState.Display) {
                        // The click is ignored while the state is Loading or Error, so the
                        // selection only changes while data is on screen.
                        activeStatistics = StatisticsType.AllTraces
                    }
                },
            )

            ButtonPeriod(
                label = stringResource(R.string.community_statistics_homeWork_traces),
                labelColor = statisticsLabelColor(StatisticsType.HomeWorkTraces, activeStatistics),
                backgroundColor = statisticsBackgroundColor(
                    StatisticsType.HomeWorkTraces,
                    activeStatistics
                ),
                onClickButton = {
                    if (viewModelActivitiesState is CommunityActivitiesSelectorState.Display) {
                        // This uses the same guard as the AllTraces button, so HomeWorkTraces can
                        // only be picked while a Display state is shown.
                        activeStatistics = StatisticsType.HomeWorkTraces
                    }
                },
            )
        }

    }

    // The state area is drawn whether or not the premium toggle row appears above it.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Binding the delegated state to a local val lets the Display and Error branches read
        // their fields through a smart cast. Any other state draws nothing.
        when (val state = viewModelActivitiesState) {
            is CommunityActivitiesSelectorState.Loading -> {
                CommunityDetailTabStatisticsStateLoading()
            }

            is CommunityActivitiesSelectorState.Display -> {
                // The previous and next lambdas only pass the group id. The view model chooses
                // which month to load, and it reports the new hasPrevious and hasNext in the next
                // Display state.
                CommunityDetailTabStatisticsStateDisplay(
                    periodType = PeriodType.Monthly,
                    statisticsType = activeStatistics,
                    hasPrevious = state.hasPrevious,
                    hasNext = state.hasNext,
                    totalPeriodActivities = state.totalPeriodActivities,
                    communityGroupActivities = state.communityGroupActivities,
                    onClickPreviousPerdiod = { viewModelActivities.loadPreviousActivities(viewModelActivities.groupId) },
                    onClickNextPerdiod = { viewModelActivities.loadNextActivities(viewModelActivities.groupId) },
                )
                // The average card takes the same selection and period totals as the chart above
                // it, so the two always show the same statistics type.
                CommunityMonthlyAverageStatisticsCard(
                    activeStatistics,
                    state.totalPeriodActivities
                )
            }

            is CommunityActivitiesSelectorState.Error -> {
                // Retry resets the selection to AllTraces and reloads the current month, not the
                // month the user had paged to, so it starts over like the first load.
                CommunityDetailTabStatisticsStateError(
                    errorStateType = state.error,
                    onClickRetry = {
                        activeStatistics = StatisticsType.AllTraces
                        viewModelActivities.loadCurrentMonthActivities(viewModelActivities.groupId)
                    }
                )
            }

            else -> {}
        }
    }
}


// DETAIL TAB STATISTICS VIEW
@Composable
fun CommunityDetailTabStatisticsView(
    isCompanyPremium: Boolean
) {
    Column(
        modifier = Modifier
            .padding(top = 32.dp)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Only the premium flag is passed, so the view model comes from the hiltViewModel default
        // parameter.
        CommunityDetailTabStatisticsMonthlyStats(isCompanyPremium)

    }
}

@Composable
fun statisticsLabelColor(
    statistics: StatisticsType,
    activeStatistics: StatisticsType,
): Color {
    // A button is highlighted only when its type equals the active type. For example, with
    // HomeWorkTraces active, the AllTraces label is gray.
    return if (statistics == activeStatistics) {
        nornetorColors.primaryMainBlue
    } else {
        nornetorColors.primaryMediumGray
    }
}

@Composable
fun statisticsBackgroundColor(
    statistics: StatisticsType,
    activeStatistics: StatisticsType,
): Color {
    // This pairs with statisticsLabelColor: the selected button gets a light blue fill, and the
    // others stay transparent.
    return if (statistics == activeStatistics) {
        nornetorColors.primaryLightBlue
    } else {
        Color.Transparent
    }
}
