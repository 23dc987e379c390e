/*
 * Compose screens for the explore section: three full-screen list views (created rides, created
 * trips, favorite rides), a header row for the favorites section, and a card with two tappable
 * entries. Each full view starts a load from its view model, sends system back to the navigation
 * stack, and collects the model's state. It then picks loading, display or error content from that
 * state. The error view's retry calls load again, so a new state emission replaces the error with
 * loading or display content. The header and the card take navigation or click lambdas from the
 * caller rather than owning state.
 */
package fr.nornetor.views.explore.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.res.stringResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonSeeMore
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.MainErrorView
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.explore.viewmodels.CreateRidesViewModel
import fr.nornetor.views.explore.viewmodels.FavoriteRidesViewModel
import fr.telronex.nornetor.ui.explore.CreatedRideState
import fr.telronex.nornetor.ui.explore.FavoriteRideState

@Composable
fun CreatedRidesView(
    navController: NavController,
    model: CreateRidesViewModel = hiltViewModel()
) {

    // Wrapping load in remember makes it run once when the view first enters composition, not on
    // every recomposition caused by the state updates collected below.
    var load = remember { model.load() }
    // With the handler always enabled, system back pops this destination off the navigation stack
    // instead of falling through to the default activity handling.
    BackHandler(enabled = true) { navController.popBackStack() }
    // Through the delegate, reading state returns the latest collected value, and each new value
    // recomposes this view and re-runs the when below.
    val state: CreatedRideState by model.state.collectAsState()

    NornetorTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = nornetorColors.primaryWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ViewHeaderWithBackButton(navController, stringResource(id = R.string.explore_created_rides))

            // Binding the state to a local val lets the branches smart-cast it and read items or
            // error, which the delegated property itself would not allow; any other state subtype
            // renders nothing.
            when (val currentState = state) {
                is CreatedRideState.Loading -> CreatedRidesStateLoading()
                is CreatedRideState.Display -> CreatedRidesStateDisplay(
                    createdRidesList = currentState.items,
                    navController = navController
                )

                is CreatedRideState.Error -> MainErrorView(
                    type = currentState.error,
                    onClickRetry = { model.load() }
                )
                else -> {}
            }
        }
    }
}

@Composable
fun CreatedTripsView(
    navController: NavController,
    model: CreateRidesViewModel = hiltViewModel()
) {
    // Uses the same view model type and state type as the rides view, so the two screens differ
    // only in header text and in the loading and display composables they pick.
    var load = remember { model.load() }
    BackHandler(enabled = true) { navController.popBackStack() }

    val state: CreatedRideState by model.state.collectAsState()

    NornetorTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = nornetorColors.primaryWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ViewHeaderWithBackButton(navController, stringResource(id = R.string.explore_created_trips))

            // A Display state's items go to the trip display composable here, while the rides view
            // hands the same kind of items to the rides display composable.
            when (val currentState = state) {
                is CreatedRideState.Loading -> CreatedTripsStateLoading()
                is CreatedRideState.Display -> CreatedTripsStateDisplay(
                    createdTripsList = currentState.items,
                    navController = navController
                )

                is CreatedRideState.Error -> MainErrorView(
                    type = currentState.error,
                    onClickRetry = { model.load() }
                )
                else -> {}
            }
        }
    }
}

@Composable
fun FavoritesFullRidesView(
    navController: NavController,
    model: FavoriteRidesViewModel = hiltViewModel()
) {
    // The load runs once on entry here too; a Loading state shows the loader until the model emits
    // Display or Error.
    var load = remember { model.load() }
    BackHandler(enabled = true) { navController.popBackStack() }

    val state: FavoriteRideState by model.state.collectAsState()

    NornetorTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = nornetorColors.primaryWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ViewHeaderWithBackButton(navController, stringResource(id = R.string.explore_favorites_title))

            when (val currentState = state) {
                is FavoriteRideState.Loading -> FavoritesFullRidesStateLoading()
                is FavoriteRideState.Display -> FavoritesFullRidesStateDisplay(
                    currentState.items,
                    navController
                )

                is FavoriteRideState.Error -> MainErrorView(
                    type = currentState.error,
                    onClickRetry = { model.load() }
                )
                else -> {}
            }
        }
    }
}

/**
 * Section title row for favorites; the see-all button appears only when hasMoreData is true, so a
 * short list shows the title alone.
 */
@Composable
fun FavoriteRidesListHeader(
    navController: NavController,
    hasMoreData: Boolean
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.explore_favorites_title),
            color = nornetorColors.primaryMediumGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The weighted spacer takes all leftover width, pushing the optional button to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))
        if (hasMoreData) {
            ButtonSeeMore(stringResource(id = R.string.common_action_all)) {

                // Pushes the full favorites destination onto the stack, and that screen's back
                // handler pops it to return here.
                navController.navigate(ExploreScreen.FavoritesFullRides.route)

            }
        }
    }
}

/**
 * Card with two full-width tappable sections split by a divider; each section only invokes the
 * lambda it is given, so the caller decides where each one leads.
 */
@Composable
fun ItinerariesCreatedCard(
    onRides: () -> Unit,
    onTrips: () -> Unit
) {
    // Border and background share the same 8dp rounded shape so the white fill follows the rounded
    // corners. Because the border comes earlier in the modifier chain, it is drawn over the
    // background.
    Card(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .border(
                width = 1.dp,
                color = nornetorColors.primaryLightGray,
                shape = RoundedCornerShape(size = 8.dp)
            )
            .background(
                color = nornetorColors.primaryWhite,
                shape = RoundedCornerShape(size = 8.dp)
            )
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Full width makes the whole first section, title and description, the tap target for
            // onRides.
            IconButton(onClick = { onRides() }, Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 16.dp
                    ),
                ) {
                    Text(
                        text = stringResource(id = R.string.explore_created_rides),
                        color = nornetorColors.primaryMediumGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                    Text(
                        text = stringResource(id = R.string.explore_created_rides_description),
                        color = nornetorColors.primaryMediumGray,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
            // The 1dp divider uses the same light gray as the card border.
            Divider(color = nornetorColors.primaryLightGray, thickness = 1.dp)
            // The second section mirrors the first and calls onTrips, showing the created trips
            // strings in place of the created rides ones.
            IconButton(onClick = { onTrips() }, Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 16.dp
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.explore_created_trips),
                        color = nornetorColors.primaryMediumGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                    Text(
                        text = stringResource(id = R.string.explore_created_trips_description),
                        color = nornetorColors.primaryMediumGray,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }
    }
}
