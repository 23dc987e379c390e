/*
 * Renders the explore hub in two states: a loading layout with skeleton ride lists and a display
 * layout that fills horizontal ride carousels from a DiscoverHubModel. Each state stacks a
 * vertically scrolling column inside a full-screen Box, with a map card drawn after it at the
 * bottom so it overlays the column. The search card opens a search fragment through the host
 * activity's showFragment. The map card first checks location permissions and only navigates when
 * none are missing. Every navigation uses the route form
 * SearchRideOnMap.route/latitude/longitude/encodedLabel, with the label passed through
 * URLEncoderKt.encode.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.core.bikestations.BikeStation
import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.core.rides.Ride
import fr.nornetor.core.utils.permissions.LocationPermissionsUtils
import fr.nornetor.views.common.extensions.URLEncoderKt
import fr.nornetor.views.common.extensions.encode
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.explore.viewmodels.DiscoverHubViewModel
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_
import fr.nornetor.views.search.SearchFragment
import fr.nornetor.views.search.SearchFragment_
import fr.nornetor.views.search.SearchListener
import fr.telronex.nornetor.ui.explore.DiscoverHubModel

/**
 * Placeholder shown before ride data exist: four skeleton lists titled like the display state's
 * sections, with live search and map actions. The Hilt-provided view model is read only when the
 * map card is tapped, to get the current location.
 */
@Composable
fun DiscoverHubStateLoading(
    navController: NavController,
    model: DiscoverHubViewModel = hiltViewModel(),
) {
    val ctx = LocalContext.current
    // getActivity can yield null, and every action below goes through activity?.let, so a tap with
    // no activity does nothing.
    val activity = ctx.getActivity()

    // Children of a Box are drawn in order, so the map card declared after the column is painted
    // over it at the bottom edge.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Unlike the display state, this column has a white background and start alignment.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopCenter)
                .verticalScroll(rememberScrollState())
                .background(nornetorColors.primaryWhite),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The search fragment is built with default builder options and has no listener or
            // search type set, unlike the one in DiscoverHubStateDisplay, so nothing here reacts
            // to a selection.
            SearchItineraryCard() {
                activity?.let { activity ->
                    val searchFragment = SearchFragment_.builder().build()
                    activity.showFragment(ShowFragmentEvent(searchFragment))
                }
            }
            // These four titles reuse the strings of the display state's proximity, wild, family
            // and sports sections.
            RideListSkeletonView(title = stringResource(R.string.explore_rideListTitle_proximity))
            RideListSkeletonView(title = stringResource(R.string.explore_rideListTitle_wild))
            RideListSkeletonView(title = stringResource(R.string.explore_rideListTitle_family))
            RideListSkeletonView(title = stringResource(R.string.explore_rideListTitle_sports))
        }
        RideMapCard(modifier = Modifier.align(Alignment.BottomCenter)) {
            // The permission check comes first. When a permission is missing, this tap only opens
            // the request screen and does not navigate, so the map opens on a later tap.
            if (LocationPermissionsUtils.isMissingPermission(activity?.applicationContext)) {
                activity?.let { activity ->
                    val searchFragment = RequestPermissionsMainFragment_.builder().requestPermissions(LocationPermissionsUtils.getMissingPermissions(activity.applicationContext)).build()
                    activity.showFragment(ShowFragmentEvent(searchFragment))
                }
            } else {
                // currentLocationAsGeoPoint is nullable. Without a location fix the tap is
                // ignored, and no route is built from absent coordinates.
                model.geoLocationManager.currentLocationAsGeoPoint?.let { geoPoint ->
                    navController.navigate(route = "${ExploreScreen.SearchRideOnMap.route}/${geoPoint.latitude}/${geoPoint.longitude}/${URLEncoderKt.encode(ctx.getString(R.string.common_location_current))}")
                }
            }
        }

    }
}

/**
 * Shows the loaded hub. onRideLoop is only used by the RideLoopCard, which appears only when the
 * proximity list is empty. The other sections are read straight from discoverHubModel on each
 * recomposition.
 */
@Composable
fun DiscoverHubStateDisplay(
    discoverHubModel: DiscoverHubModel,
    onRideLoop: ()->Unit,
    navController: NavController,
    model: DiscoverHubViewModel = hiltViewModel(),

) {
    val ctx = LocalContext.current
    val activity = ctx.getActivity()

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopCenter)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SearchItineraryCard() {
                // The search is limited to addresses, current location and map picking. Flyover,
                // home/work and POI selection are switched off.
                val searchFragment = SearchFragment_
                    .builder()
                    .allowCurrentLocationSelection(true)
                    .allowSelectionOnMap(true)
                    .allowSelectionFlyover(false)
                    .allowSelectionHomeAndWork(false)
                    .allowSelectionPoi(false)
                    .build()
                searchFragment.setSearchType(SearchFragment.SearchType.ADDRESS_ONLY)
                // The listener must be set before the fragment is shown. The ride and bike-station
                // callbacks are deliberately empty, because only addresses can be picked with
                // ADDRESS_ONLY.
                searchFragment.setListener(object : SearchListener {
                    override fun onSearchRideSelected(ride: Ride) {}

                    override fun onSearchBikeStationSelected(bikeStation: BikeStation) {}

                    // A null address is ignored. Otherwise the address title, turned into a string
                    // and encoded, becomes the route's label segment.
                    override fun onSearchSelectGeoAddress(geoAddress: GeoAddress?) {
                        geoAddress?.let { geoAddress ->
                            navController.navigate(route = "${ExploreScreen.SearchRideOnMap.route}/${geoAddress.latitude}/${geoAddress.longitude}/${URLEncoderKt.encode(geoAddress.getTitle(ctx).toString())}")
                        }
                    }

                    // Same navigation as onSearchSelectGeoAddress. Both select and go-to lead to
                    // the same ride-on-map route.
                    override fun onSearchGoToGeoAddress(geoAddress: GeoAddress?) {
                        geoAddress?.let { geoAddress ->
                            navController.navigate(route = "${ExploreScreen.SearchRideOnMap.route}/${geoAddress.latitude}/${geoAddress.longitude}/${URLEncoderKt.encode(geoAddress.getTitle(ctx).toString())}")
                        }
                    }
                })
                // When activity is null the configured fragment is built but never shown.
                activity?.let { activity ->
                    activity.showFragment(ShowFragmentEvent(searchFragment))
                }
            }
            // The proximity section and the fallback are mutually exclusive. An empty proximity
            // list swaps in the ride-loop card and the "best" list.
            if (discoverHubModel.proximityRidesList.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.explore_rideListTitle_proximity),
                    color = nornetorColors.primaryDarkGray,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The Row has its own remembered scroll state, so each carousel scrolls
                // independently of the others and of the column.
                Row(modifier = Modifier
                    .horizontalScroll(state = rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                    // The Spacers are separate Row children, so spacedBy adds 16dp next to each
                    // one. The leading gap is 8 + 16 = 24dp, matching the title's 24dp padding.
                    // With one ride, index 0 is also lastIndex, so both spacers wrap that single
                    // card.
                    discoverHubModel.proximityRidesList.forEachIndexed { index, ride ->
                        if (index == 0) {
                            Spacer(modifier = Modifier.padding(start = 8.dp))
                        }
                        // The first eight arguments are positional, so their order must stay
                        // thumbnail, difficulty, title, start-point title, duration, distance,
                        // vertical gain, id.
                        RideCard(
                            ride.getMainPhotoThumbnail(),
                            ride.difficulty,
                            ride.title,
                            ride.geoPointATitle,
                            ride.duration,
                            ride.distance,
                            ride.verticalGain,
                            ride.id,
                            navController = navController
                        )
                        if (index == discoverHubModel.proximityRidesList.lastIndex) {
                            Spacer(modifier = Modifier.padding(start = 8.dp))
                        }
                    }
                }
            } else {
                RideLoopCard(onRideLoop)
                // In this fallback the "best" title and row are emitted even if bestRidesList is
                // empty. The row then just has no children.
                Text(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.explore_rideListTitle_best),
                    color = nornetorColors.primaryDarkGray,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Row(modifier = Modifier
                    .horizontalScroll(state = rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                    // Same card layout as the proximity row, with the same 8dp edge spacers.
                    discoverHubModel.bestRidesList.forEachIndexed { index, ride ->
                        if (index == 0) {
                            Spacer(modifier = Modifier.padding(start = 8.dp))
                        }
                        RideCard(
                            ride.getMainPhotoThumbnail(),
                            ride.difficulty,
                            ride.title,
                            ride.geoPointATitle,
                            ride.duration,
                            ride.distance,
                            ride.verticalGain,
                            ride.id,
                            navController = navController
                        )
                        if (index == discoverHubModel.bestRidesList.lastIndex) {
                            Spacer(modifier = Modifier.padding(start = 8.dp))
                        }
                    }
                }
            }
            // Hidden entirely when empty. Here the leading spacer is 16dp, so the first card
            // starts 16 + 16 = 32dp from the edge, while the trailing gap stays 8 + 16 = 24dp.
            if (discoverHubModel.wildRidesList.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.explore_rideListTitle_wild),
                    color = nornetorColors.primaryDarkGray,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Row(modifier = Modifier
                    .horizontalScroll(state = rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                    discoverHubModel.wildRidesList.forEachIndexed { index, ride ->
                        if (index == 0) {
                            Spacer(modifier = Modifier.padding(start = 16.dp))
                        }
                        RideCard(
                            ride.getMainPhotoThumbnail(),
                            ride.difficulty,
                            ride.title,
                            ride.geoPointATitle,
                            ride.duration,
                            ride.distance,
                            ride.verticalGain,
                            ride.id,
                            navController = navController
                        )
                        if (index == discoverHubModel.wildRidesList.lastIndex) {
                            Spacer(modifier = Modifier.padding(start = 8.dp))
                        }
                    }
                }
            }
            // Same pattern as the wild section: shown only when non-empty, with a 32dp leading gap
            // and a 24dp trailing gap.
            if (discoverHubModel.familyRidesList.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.explore_rideListTitle_family),
                    color = nornetorColors.primaryDarkGray,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Row(modifier = Modifier
                    .horizontalScroll(state = rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                    discoverHubModel.familyRidesList.forEachIndexed { index, ride ->
                        if (index == 0) {
                            Spacer(modifier = Modifier.padding(start = 16.dp))
                        }
                        RideCard(
                            ride.getMainPhotoThumbnail(),
                            ride.difficulty,
                            ride.title,
                            ride.geoPointATitle,
                            ride.duration,
                            ride.distance,
                            ride.verticalGain,
                            ride.id,
                            navController = navController
                        )
                        if (index == discoverHubModel.familyRidesList.lastIndex) {
                            Spacer(modifier = Modifier.padding(start = 8.dp))
                        }
                    }
                }
            }
            // Last conditional section. It follows the same 16dp leading and 8dp trailing spacer
            // pattern as the wild and family sections.
            if (discoverHubModel.sportsRidesList.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.explore_rideListTitle_sports),
                    color = nornetorColors.primaryDarkGray,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Row(modifier = Modifier
                    .horizontalScroll(state = rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                    discoverHubModel.sportsRidesList.forEachIndexed { index, ride ->
                        if (index == 0) {
                            Spacer(modifier = Modifier.padding(start = 16.dp))
                        }
                        RideCard(
                            ride.getMainPhotoThumbnail(),
                            ride.difficulty,
                            ride.title,
                            ride.geoPointATitle,
                            ride.duration,
                            ride.distance,
                            ride.verticalGain,
                            ride.id,
                            navController = navController
                        )
                        if (index == discoverHubModel.sportsRidesList.lastIndex) {
                            Spacer(modifier = Modifier.padding(start = 8.dp))
                        }
                    }
                }
            }

            // Extra bottom space lets the last carousel scroll up past the bottom-aligned map
            // card, which is drawn over the column.
            Spacer(Modifier.height(78.dp))
        }
        // Same permission-then-location flow as in the loading state. The route label is always
        // the current-location string, never an address title.
        RideMapCard(modifier = Modifier.align(Alignment.BottomCenter)) {
            if (LocationPermissionsUtils.isMissingPermission(activity?.applicationContext)) {
                activity?.let { activity ->
                    val searchFragment = RequestPermissionsMainFragment_.builder().requestPermissions(LocationPermissionsUtils.getMissingPermissions(activity.applicationContext)).build()
                    activity.showFragment(ShowFragmentEvent(searchFragment))
                }
            } else {
                model.geoLocationManager.currentLocationAsGeoPoint?.let { geoPoint ->
                    navController.navigate(route = "${ExploreScreen.SearchRideOnMap.route}/${geoPoint.latitude}/${geoPoint.longitude}/${URLEncoderKt.encode(ctx.getString(R.string.common_location_current))}")
                }
            }
        }
    }
}
