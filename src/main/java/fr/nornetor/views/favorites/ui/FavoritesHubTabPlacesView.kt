/*
 * Renders the places tab of the favorites hub: one home slot, the work places and the other
 * favorite places. A home or work slot with nothing saved shows a dashed "add" card instead.
 * FavoritesTabPlacesView collects the view model's state and picks a spinner, the list or an error
 * view. It also asks for location permission and keeps the last known position, which each
 * FavoritePlacesCard uses as the itinerary origin when tapped. Cards put the chosen UserPlace in
 * model.currentUserPlace before navigating to the details route, and their overflow menu leads to
 * editing or to a delete dialog that reloads the list.
 */
package fr.nornetor.views.favorites.ui

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.views.MainActivity
import fr.nornetor.views.common.ui.PillCircularIcon
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.common.ui.getLastUserLocation
import fr.nornetor.views.common.ui.RequestLocationPermission
import fr.nornetor.views.common.ui.MainErrorView
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.events.ShowRootFragmentEvent
import fr.nornetor.views.favorites.viewmodels.FavoritesPlacesViewModel
import fr.nornetor.views.map.events.ShowItineraryFlyoverEvent
import fr.nornetor.views.profile.ui.ProfileRoutes
import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.data.userPlace.UserPlaceType
import fr.telronex.nornetor.ui.favorites.FavoritesPlacesState

/**
 * Entry composable for the tab. It owns the pull-to-refresh flag and the user position, and passes
 * that position down to every card.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavoritesTabPlacesView(
    navController: NavController,
    model: FavoritesPlacesViewModel = hiltViewModel()
) {
    // May be null, in which case the permission request and location lookup below are skipped
    // entirely.
    val activity = LocalContext.current.getActivity()
    // The remember block runs only when the composable enters composition, not on recomposition,
    // so the list loads once per visit. Clearing currentUserPlace first drops any place left
    // selected by an earlier trip to the details screen.
    remember {
        model.currentUserPlace = null
        model.loadUserPlaceList()
    }

    // pull to refresh
    var refreshing by remember { mutableStateOf(false) }
    // onRefresh raises the flag and reloads with the true argument, unlike the other reload calls
    // in this file. The flag is lowered again only when the Display or Error branch is composed.
    val pullRefreshState = rememberPullRefreshState(refreshing, {
        refreshing = true
        model.loadUserPlaceList(true)
    })
    // Each new state emitted by the model recomposes the when block below.
    val currentUiState by model.state.collectAsState()
    // Starts as GeoPoint() and changes only when a last-location lookup succeeds; until then,
    // tapping a card uses that default point as the origin.
    val currentUserLocationState = remember { mutableStateOf(GeoPoint()) }
    activity?.let {
        // If the last location is null, the system location settings open. A failed lookup, a
        // denial or a revocation does nothing, so the position stays unchanged.
        RequestLocationPermission(
            onPermissionGranted = {
                getLastUserLocation(
                    activity = activity,
                    onGetLastLocationSuccess = { currentUserLocationState.value = GeoPoint(it.first, it.second) },
                    onGetLastLocationFailed = {},
                    onGetLastLocationIsNull = {
                        openLocationSettingMenu(activity)
                    }
                )
            },
            onPermissionsRevoked = {},
            onPermissionDenied = {}
        )
    }
    // Any state other than these three renders nothing.
    when (val state = currentUiState) {
        is FavoritesPlacesState.Loading -> {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(nornetorColors.primaryWhite)
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.Center),
                    color = nornetorColors.primaryMainBlue,
                    strokeWidth = (5).dp
                )
            }
        }

        is FavoritesPlacesState.Display -> {
            // Lowers the pull indicator once data are shown. It runs on every recomposition of
            // this branch, so the flag stays false while the list is displayed.
            refreshing = false

            // The pull gesture sits on the same box that scrolls, so pulling down from the top of
            // the content triggers onRefresh.
            Box(
                Modifier
                    .pullRefresh(pullRefreshState)
                    .verticalScroll(rememberScrollState())
            ) {
                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(top = 24.dp)
                        .padding(horizontal = 16.dp)
                ) {
                    // home section
                    if (state.favoriteHomes.isEmpty()) {
                        // Both strings are read here because stringResource is composable and
                        // cannot be called inside the click lambda below.
                        val homePlaceType = stringResource(R.string.favorites_title_home)
                        val homePlaceLabel = stringResource(R.string.search_action_selectHome)

                        // Creation path: a fresh HOME UserPlace titled with the localized home
                        // name is stored on the model. The route carries only isCreation = true.
                        AddFavoriteHomeWorkCard(
                            painterId = R.drawable.ic_home,
                            label = homePlaceLabel,
                            onAddCLicked = {
                                model.currentUserPlace = (
                                    UserPlace(
                                        title = homePlaceType,
                                        type = UserPlaceType.HOME
                                    )
                                )
                                navController.navigate(
                                    ProfileRoutes.FavoritesPlacesDetails.createRoute(
                                        mapOf(
                                            "isCreation" to true
                                        )
                                    )
                                )
                            })
                    } else {
                        // Only the first home is shown, even if the list holds more than one.
                        state.favoriteHomes.first().let { userPlace ->
                            FavoritePlacesCard(
                                currentUserLocationState.value,
                                userPlace,
                                painterId = R.drawable.ic_home,
                                label = if (userPlace.title.isNullOrEmpty()) {
                                    // A null or empty title falls back to the generic home label.
                                    stringResource(R.string.poi_userPlace_home)
                                } else {
                                    // The title is non-empty on this branch; the elvis only
                                    // satisfies the nullable type.
                                    userPlace.title ?: ""
                                },
                                onEditUserPlace = {
                                    model.currentUserPlace = userPlace
                                    navController.navigate(
                                        ProfileRoutes.FavoritesPlacesDetails.createRoute(
                                            mapOf(
                                                "isCreation" to false
                                            )
                                        )
                                    )
                                },
                                onRefreshList = {
                                    model.loadUserPlaceList()
                                },
                            )
                        }
                    }
                    // work section
                    if (state.favoriteWorks.isNotEmpty()) {
                        // Unlike homes, every work place gets its own card.
                        state.favoriteWorks.forEach { workPlace ->
                            FavoritePlacesCard(
                                currentUserLocationState.value,
                                workPlace,
                                painterId = R.drawable.ic_work,
                                label = if (workPlace.title.isNullOrEmpty()) {
                                    stringResource(R.string.poi_userPlace_work)
                                } else {
                                    workPlace.title ?: ""
                                },
                                onEditUserPlace = {
                                    model.currentUserPlace = workPlace
                                    navController.navigate(
                                        ProfileRoutes.FavoritesPlacesDetails.createRoute(
                                            mapOf(
                                                "isCreation" to false
                                            )
                                        )
                                    )
                                },
                                onRefreshList = {
                                    model.loadUserPlaceList()
                                },
                            )
                        }
                    } else {
                        // Same creation setup as the home slot, but with the WORK type and work
                        // strings.
                        val workPlaceType = stringResource(R.string.favorites_title_work)
                        val workPlaceLabel = stringResource(R.string.search_action_selectWork)

                        AddFavoriteHomeWorkCard(
                            painterId = R.drawable.ic_work,
                            label = workPlaceLabel,
                            onAddCLicked = {
                                model.currentUserPlace = (
                                    UserPlace(
                                        title = workPlaceType,
                                        type = UserPlaceType.WORK
                                    )
                                )
                                navController.navigate(
                                    ProfileRoutes.FavoritesPlacesDetails.createRoute(
                                        mapOf(
                                            "isCreation" to true
                                        )
                                    )
                                )
                            })
                    }
                    // favorites section
                    state.favoriteUserPlaces.forEach { userPlace ->
                        FavoritePlacesCard(
                            currentUserLocationState.value,
                            userPlace,
                            painterId = R.drawable.ic_favorite_address,
                            label = userPlace.title ?: "",
                            onEditUserPlace = {
                                model.currentUserPlace = userPlace
                                navController.navigate(
                                    ProfileRoutes.FavoritesPlacesDetails.createRoute(
                                        mapOf(
                                            "isCreation" to false
                                        )
                                    )
                                )
                            },
                            onRefreshList = {
                                model.loadUserPlaceList()
                            },
                        )
                    }
                }

                // Declared after the Column inside the Box, so it draws on top of the list,
                // centered at the top edge.
                PullRefreshIndicator(
                    refreshing,
                    pullRefreshState,
                    Modifier.align(Alignment.TopCenter)
                )
            }
        }

        is FavoritesPlacesState.Error -> {
            // An error also ends a pull refresh. Retry reloads without the true argument, the same
            // call as the first load.
            refreshing = false
            MainErrorView(type = state.error, onClickRetry = {
                model.loadUserPlaceList()
            })
        }

        else -> {}
    }
}

/**
 * One saved place as a row. Tapping the row opens an itinerary from the current position to this
 * place, and the trailing button opens an edit/delete menu. The caller supplies how to edit and
 * how to reload after a deletion.
 */
@Composable
fun FavoritePlacesCard(
    currentGeoPoint: GeoPoint,
    userPlace: UserPlace,
    painterId: Int,
    label: String,
    onEditUserPlace: () -> Unit,
    onRefreshList: () -> Unit
) {
    val activity = LocalContext.current.getActivity()
    // Menu and delete dialog flags. onDelete clears the menu flag before raising the delete flag,
    // so these handlers never leave both dialogs open.
    var isMenuDialogShowed by remember { mutableStateOf(false) }
    var isDeleteDialogShowed by remember { mutableStateOf(false) }
    // Read during composition for use inside the clickable lambda, where composable calls are not
    // allowed.
    val myPosition = stringResource(R.string.common_location_current)

    Row(
        Modifier
            .padding(start = 8.dp)
            .height(82.dp)
            .clickable {
                // The origin is a UserPlace built from the position passed at the last
                // composition, titled with the localized "current location" text.
                showItinerary(
                    activity = activity,
                    origin = UserPlace(
                        title = myPosition,
                        geoPoint = currentGeoPoint
                    ),
                    destination = userPlace
                )
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        PillCircularIcon(
            iconId = painterId,
            iconColorFilter = nornetorColors.primaryMainBlue,
            backgroundColor = nornetorColors.secondaryToastsLightBlue,
        )
        // Weight 1f gives the texts the width left between the icon and the button, so long labels
        // ellipsize instead of pushing the button out.
        Column(Modifier.weight(1f)) {
            Text(
                text = label,
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 16.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // A null or empty address shows the localized unknown-address text; otherwise the
            // address gets up to two lines.
            Text(
                text = if (userPlace.address.isNullOrEmpty()) {
                    stringResource(R.string.common_unknownAddress)
                } else {
                    userPlace.address ?: ""
                },
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 14.sp,
                lineHeight = 16.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The button handles its own click, so tapping it opens the menu rather than triggering
        // the row's itinerary action.
        IconButton(onClick = { isMenuDialogShowed = true }) {
            MoreOverflowDialogIcon()
        }
    }
    // Modify runs the caller's edit action before closing the menu. The trailing lambda is the
    // dismiss handler, which only closes the menu.
    if (isMenuDialogShowed) {
        FavoritesPlacesMenuDialog(
            onModify = {
                onEditUserPlace()
                isMenuDialogShowed = false
            },
            onDelete = {
                isMenuDialogShowed = false
                isDeleteDialogShowed = true
            }
        ) {
            isMenuDialogShowed = false
        }
    }

    if (isDeleteDialogShowed) {
        // The dialog receives the place itself. This card only reloads the list and hides the
        // dialog once onDeleted fires.
        FavoritesPlacesDeleteDialog(
            userPlace = userPlace,
            onDeleted = {
                onRefreshList()
                isDeleteDialogShowed = false
            },
            onDismiss = {
                isDeleteDialogShowed = false
            }
        )
    }
}

/**
 * Overflow icon of a place card: the tinted "more" glyph.
 */
@Composable
fun MoreOverflowDialogIcon() = ComposableSingletonsFavoritesHubTabPlacesView.lambda_3()

/**
 * Dashed, rounded call-to-action shown when no home or work place is saved; the whole box is
 * clickable.
 */
@Composable
fun AddFavoriteHomeWorkCard(
    painterId: Int,
    label: String,
    onAddCLicked: () -> Unit
) {

    // These values are raw pixels, not dp: a 1.5 px line with 8 px dashes and 8 px gaps, starting
    // at phase 0. The dashes therefore look smaller on denser screens.
    val stroke = Stroke(
        width = (1.5f),
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 8f), 0f)
    )
    val borderColor = nornetorColors.primaryMainBlue
    Box(
        Modifier
            .padding(vertical = 8.dp)
            .drawBehind {
                // drawBehind comes after the vertical padding, so the border hugs the inner
                // bounds. The 10 dp radius converts per density, for example 30 px at density 3,
                // matching the clip shape. The later clip keeps the click ripple inside the same
                // corners.
                drawRoundRect(
                    color = borderColor,
                    cornerRadius = CornerRadius(10.dp.toPx()),
                    style = stroke
                )
            }
            .clip(RoundedCornerShape(10.dp))
            .clickable { onAddCLicked() }
    ) {
        Row(
            Modifier
                .padding(horizontal = 16.dp)
                .height(66.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                8.dp
            )
        ) {
            // Leading type icon at 16 dp, tinted blue whatever its source colors.
            Image(
                painter = painterResource(id = painterId),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(nornetorColors.primaryMainBlue)
            )
            Text(
                text = label,
                color = nornetorColors.primaryMainBlue,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The weighted spacer pushes the add icon to the far end of the row.
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.ic_favorite_add),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(nornetorColors.primaryMainBlue)
            )
        }
    }
}

/**
 * Opens the system location settings, so the user can turn location on.
 */
fun openLocationSettingMenu(activity: Activity) {
    // Launched without awaiting a result, so this screen gets no signal back when the user returns
    // from settings.
    activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}

/**
 * Shows the root fragment and posts an itinerary request from origin to destination on the app
 * bus.
 */
fun showItinerary(
    activity: MainActivity?,
    origin: UserPlace,
    destination: UserPlace
) {
    // Order matters: the origin is the first waypoint and the destination the second. Each takes
    // its name from the place title.
    val waypoints = listOf(
        Waypoint(origin.title, origin.geoPoint.latitude, origin.geoPoint.longitude),
        Waypoint(destination.title, destination.geoPoint.latitude, destination.geoPoint.longitude),
    )
    val itineraryRequest = ItineraryRequest.Builder().waypoints(
        waypoints
    )
    // With a null activity, the fragment switch is skipped but the event below is still posted.
    activity?.showRootFragment(ShowRootFragmentEvent())
    AppBusOtto.bus.post(ShowItineraryFlyoverEvent(itineraryRequest))
}
