/*
 * Builds the explore hub screen: a scrollable row of four tabs above a content area that shows the
 * composable for the selected index. ExploreHubView sets up back handling and the theme, then
 * ExploreHubTabHeader holds the selected index in saveable state, seeded once from
 * ExploreHubViewModel.tabIndex. For tabs 1 and 2, and for the ride-loop action inside tab 0, the
 * boolean preference "dev_tools_show_new_explore_views" decides between switching tab in place and
 * leaving the hub. Leaving goes through tripsFragment or ridesGeneratorFragment, which ask the
 * activity for the root fragment and then post an event on the AppBusOtto bus. FavoritesView and
 * ItinerariesView each start one load, then render the loading, display or error branch of their
 * view model's state flow.
 */
package fr.nornetor.views.explore.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.views.MainActivity
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.MainErrorView
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.events.ShowRootFragmentEvent
import fr.nornetor.views.explore.viewmodels.DiscoverHubViewModel
import fr.nornetor.views.explore.viewmodels.ExploreHubViewModel
import fr.nornetor.views.explore.viewmodels.FavoriteRidesPreviewViewModel
import fr.nornetor.views.map.events.ShowItineraryLoopGeneratorEvent
import fr.nornetor.views.map.events.ShowRideSetHubEvent
import fr.telronex.nornetor.ui.explore.DiscoverHubState
import fr.telronex.nornetor.ui.explore.FavoriteRidesPreviewState

@Composable
fun FavoritesView(
    navController: NavController,
    model: FavoriteRidesPreviewViewModel = hiltViewModel(),
) {
    // The remember block has no keys, so load runs only on the first composition; recompositions
    // caused by new state values do not reload. Only the error view's retry calls load again.
    remember { model.load() }
    val uiState by model.state.collectAsState()
    // Any state that is not Loading, Display or Error renders nothing.
    when (val state = uiState) {
        is FavoriteRidesPreviewState.Loading -> FavoritesStateLoading(navController = navController)
        is FavoriteRidesPreviewState.Display -> FavoritesStateDisplay(
            navController = navController,
            favoriteRidesList = state.items,
            hasMoreData = state.hasMoreData
        )
        is FavoriteRidesPreviewState.Error -> MainErrorView(state.error) { model.load() }
        else -> Unit
    }
}

@Composable
fun ItinerariesView(
    onRideLoop: () -> Unit,
    navController: NavController,
    model: DiscoverHubViewModel = hiltViewModel()
) {
    // The first load receives the current location from the view model's geolocation manager,
    // while the retry in the Error branch calls load with no arguments.
    remember { model.load(model.geoLocationManager.currentLocationAsGeoPoint) }
    val uiState by model.state.collectAsState()
    when (val state = uiState) {
        is DiscoverHubState.Loading -> DiscoverHubStateLoading(navController = navController)
        is DiscoverHubState.Display -> DiscoverHubStateDisplay(
            state.discoverHubModel,
            onRideLoop,
            navController
        )
        is DiscoverHubState.Error -> MainErrorView(state.error) { model.load() }
        else -> Unit
    }
}

@Composable
fun ExploreHubView(navController: NavController) {
    val activity = LocalContext.current.getActivity()
    // The handler is always enabled, so back never pops navController here; it asks the activity
    // for the root fragment, and does nothing when no activity is found.
    BackHandler(true) {
        activity?.showRootFragment(ShowRootFragmentEvent())
    }
    NornetorTheme {
        ExploreHubTabHeader(navController = navController)
    }
}

@Composable
fun ExploreHubTabHeader(
    navController: NavController,
    model: ExploreHubViewModel = hiltViewModel(),
) {
    // rememberSaveable keeps the selected tab across recreation. model.tabIndex is read only for
    // the initial value, and tab changes made below are never written back to the model.
    var tabIndex by rememberSaveable { mutableStateOf(model.tabIndex) }
    // The list order must match the indices used in onClick and in the content switch below, for
    // example index 3 is favorites in all three places.
    val tabTitles = listOf(
        stringResource(R.string.explorehub_sectionTab_itineraries),
        stringResource(R.string.explorehub_sectionTab_trips),
        stringResource(R.string.explorehub_sectionTab_generate_ride),
        stringResource(R.string.explorehub_sectionTab_favorites)
    )
    val activity = LocalContext.current.getActivity()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(nornetorColors.primaryWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // The indicator indexes tabPositions with tabIndex, so tabIndex has to stay within 0..3,
        // the range of tabTitles.
        ScrollableTabRow(
            // Our selected tab is our current tab
            selectedTabIndex = tabIndex,
            //background color
            backgroundColor = nornetorColors.primaryWhite,
            contentColor = nornetorColors.primaryVeryDarkGray,
            edgePadding = 16.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier.tabIndicatorOffset(tabPositions[tabIndex]),
                    4.dp,
                    nornetorColors.primaryMainBlue
                )
            },
            divider = {}) {
            // Add tabs for all of our tab titles
            tabTitles.forEachIndexed { index, title ->
                Tab(
                    // If our current tab is this index, then its is selected.
                    selected = tabIndex == index,
                    // Our text label is the title
                    text = {
                        Text(
                            text = title,
                            color = if (tabIndex == index) {
                                nornetorColors.primaryMainBlue
                            } else {
                                nornetorColors.primaryVeryDarkGray
                            }
                        )
                    },
                    // Switches to this tab, or opens the matching screen when the new explore views are off
                    onClick = {
                        when (index) {
                            0 -> tabIndex = index
                            // With the preference off, tabIndex is left unchanged, so the previous
                            // tab stays selected while the trips screen opens outside the hub.
                            1 -> if (model.prefs.getBoolean("dev_tools_show_new_explore_views")) {
                                tabIndex = index
                            } else {
                                tripsFragment(activity)
                            }

                            2 -> if (model.prefs.getBoolean("dev_tools_show_new_explore_views")) {
                                tabIndex = index
                            } else {
                                ridesGeneratorFragment(activity)
                            }

                            3 -> tabIndex = index
                        }
                    }
                )
            }
        }
        // An index outside 0..3 leaves the content area empty under the tab row.
        when (tabIndex) {
            0 -> ItinerariesView(
                onRideLoop = {
                    if (model.prefs.getBoolean("dev_tools_show_new_explore_views")) {
                        // Switches to the generator tab in place, with the same result as tapping
                        // tab 2 while the preference is on.
                        tabIndex = 2
                    } else {
                        ridesGeneratorFragment(activity)
                    }
                },
                navController = navController)

            1 -> RideStepsView(navController)
            2 -> RidesGeneratorView(navController)
            3 -> FavoritesView(navController)
        }
    }
}

/**
 * The root fragment is requested before the event is posted. When activity is null, the
 * ShowRideSetHubEvent is still posted.
 */
fun tripsFragment(activity: MainActivity?) {
    activity?.showRootFragment(ShowRootFragmentEvent())
    AppBusOtto.bus.post(ShowRideSetHubEvent())
}

/**
 * Tab 1 shows ride sets on a map through RideSetsOnMapView.
 */
@Composable
fun RideStepsView(navController: NavController) {
    RideSetsOnMapView(navController = navController)
}

/**
 * Same order as tripsFragment, but it posts ShowItineraryLoopGeneratorEvent, so the loop generator
 * opens outside the hub.
 */
fun ridesGeneratorFragment(activity: MainActivity?) {
    activity?.showRootFragment(ShowRootFragmentEvent())
    AppBusOtto.bus.post(ShowItineraryLoopGeneratorEvent())
}

/**
 * Tab 2 content, which only forwards navController to RideGeneratorView.
 */
@Composable
fun RidesGeneratorView(navController: NavController) {
    RideGeneratorView(navController)
}
