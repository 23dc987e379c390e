/*
 * Renders the favorites section of the explore screen in two states: loading and loaded. Both
 * states show the created-itineraries title and an ItinerariesCreatedCard. The card's first
 * callback navigates the NavController to the created rides route, and its second opens a
 * UserTripListFragment through the host activity. The loading state then shows a skeleton list
 * under the favorites title. The loaded state shows a header and a horizontally scrolling row of
 * ride cards, but only when the favorites list is not empty.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.rides.UserTripListFragment
import fr.nornetor.views.rides.UserTripListFragment_
import fr.telronex.nornetor.data.rides.MinimalRide

@Composable
fun FavoritesStateLoading(
    navController: NavController
) {
    // The activity is nullable; when getActivity returns null, the second card action does
    // nothing.
    val activity = LocalContext.current.getActivity()
    // This column fills the whole screen and aligns its children to the start, unlike the loaded
    // state's column, which wraps its content and centers.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(getNornetorColors().primaryWhite),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.explore_created_title),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            color = getNornetorColors().primaryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        ItinerariesCreatedCard(
            {
                navController.navigate(ExploreScreen.CreatedRides.route)
            },
            {
                activity?.let {
                    // The fragment is built through UserTripListFragment_'s builder and handed to
                    // the activity wrapped in a ShowFragmentEvent.
                    val fragment: UserTripListFragment = UserTripListFragment_.builder().build()
                    it.showFragment(ShowFragmentEvent(fragment))
                }
            }
        )
        // Stands in for the favorites list while it loads, titled with the favorites string.
        RideListSkeletonView(title = stringResource(R.string.explore_favorites_title))
    }
}

@Composable
fun FavoritesStateDisplay(
    navController: NavController,
    favoriteRidesList: List<MinimalRide>,
    hasMoreData: Boolean
) {
    val activity = LocalContext.current.getActivity()
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(getNornetorColors().primaryWhite),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The two padding modifiers stack: 24 dp on each side, then an extra 16 dp on top that the
        // loading title does not have.
        Text(
            text = stringResource(R.string.explore_created_title),
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 0.dp)
                .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                .fillMaxWidth(),
            color = getNornetorColors().primaryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        ItinerariesCreatedCard(
            {
                navController.navigate(ExploreScreen.CreatedRides.route)
            },
            {
                // Same behavior as in the loading state: a null activity turns this action into a
                // no-op.
                activity?.let {
                    val fragment: UserTripListFragment = UserTripListFragment_.builder().build()
                    it.showFragment(ShowFragmentEvent(fragment))
                }
            }
        )
        // With an empty list, neither the header nor the row is drawn, leaving only the title and
        // the created card.
        if (favoriteRidesList.isNotEmpty()) {
            // hasMoreData is only forwarded to the header; the row below draws every item in the
            // list regardless.
            FavoriteRidesListHeader(navController, hasMoreData)
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The leading Spacer is emitted once, before the first card, and gets a width of
                // 16 dp from its padding. Adding the row's 16 dp spacing puts the first card 32 dp
                // from the left edge; there is no matching trailing spacer.
                favoriteRidesList.forEachIndexed { index, item ->
                    if (index == 0) {
                        Spacer(modifier = Modifier.padding(start = 16.dp))
                    }
                    // The ride's geoPointATitle is passed as the card description, and the id plus
                    // the NavController go along with it.
                    RideCard(
                        photo = item.getMainPhotoThumbnail(),
                        difficulty = item.difficulty,
                        title = item.title,
                        description = item.geoPointATitle,
                        duration = item.duration,
                        distance = item.distance,
                        verticalGain = item.verticalGain,
                        id = item.id,
                        navController = navController
                    )
                }
            }
        }
    }
}
