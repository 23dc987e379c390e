/*
 * Shows the user's saved itineraries as a pull-to-refresh list of cards, or a spinner, an
 * empty-state message or an error view, depending on the view model's state. FavoritesTabTripsView
 * loads the list once on entry and renders one FavoriteTripsCard per itinerary. Each card keeps
 * its own menu and delete dialog flags. Card actions leave Compose through the top-level functions
 * showItinerary, weatherAlerts and downloadAsGpx, which switch fragments on the hosting activity
 * or post events on the shared Otto bus. Editing stores the chosen itinerary in
 * model.currentSavedItinerary before navigating to the details route with isCreation set to false.
 */
package fr.nornetor.views.favorites.ui

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.core.common.webservices.FileDownloadManager
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.permissions.PermissionsUtils
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.views.MainActivity
import fr.nornetor.views.common.events.RequestPermissionEvent
import fr.nornetor.views.common.ui.MainErrorView
import fr.nornetor.views.common.ui.PillCircularIcon
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.events.ShowRootFragmentEvent
import fr.nornetor.views.favorites.viewmodels.FavoritesSavedItinerariesViewModel
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment_
import fr.nornetor.views.map.events.ShowSavedItineraryEvent
import fr.nornetor.views.profile.ui.ProfileRoutes
import fr.telronex.nornetor.data.savedItineraries.SavedItinerary
import fr.telronex.nornetor.ui.favorites.FavoritesSavedItinerariesState
import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.Durations

/**
 * One row per saved itinerary: tapping the row opens it through showItinerary, and the overflow
 * button opens an action menu. The activity comes from the composition's context; when it is null,
 * the safe calls in showItinerary and weatherAlerts skip the fragment switch.
 */
@Composable
fun FavoriteTripsCard(
    manager: FileDownloadManager?,
    savedItinerary: SavedItinerary,
    onEditSavedItinerary: () -> Unit,
    onRefreshList: () -> Unit,
) {
    val context = LocalContext.current
    val activity = context.getActivity()
    // Both dialog flags are remembered per card, so they survive recomposition but reset if the
    // card leaves the composition.
    var showFavoritesTripsMenuDialog by remember { mutableStateOf(false) }
    var showFavoritesTripsDeleteDialog by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .padding(start = 8.dp)
            .height(66.dp)
            .clickable { showItinerary(activity, savedItinerary) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        PillCircularIcon(
            iconId = R.drawable.ic_itinerary_overview,
            iconColorFilter = nornetorColors.primaryMainBlue,
            backgroundColor = nornetorColors.secondaryToastsLightBlue
        )
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null description falls back to an empty string, so the title line is still laid
            // out.
            Text(
                text = savedItinerary.description ?: "",
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // If total is fractional, toLong drops the fraction, so 1234.9 becomes 1234 before
            // formatting.
            val distanceM = savedItinerary.distances.total.toLong()
            // Duration and distance share one line, joined by a bullet, and may wrap to a second
            // line before being ellipsized.
            Text(
                text = Durations.format(savedItinerary.duration) + " • " + Distances.format(distanceM),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 14.sp,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        IconButton(
            onClick = {
                showFavoritesTripsMenuDialog = true
            },
        ) {
            MoreOverflowDialogIcon()
        }
    }
    // Each menu action runs first and then closes the menu. Delete instead swaps the menu for the
    // confirmation dialog, so only one dialog is shown at a time.
    if (showFavoritesTripsMenuDialog) {
        FavoritesTripsMenuDialog(
            onModify = {
                onEditSavedItinerary()
                showFavoritesTripsMenuDialog = false
            },
            onWeatherAlert = {
                weatherAlerts(activity, savedItinerary)
                showFavoritesTripsMenuDialog = false
            },
            onDownloadGpx = {
                downloadAsGpx(manager, context, savedItinerary)
                showFavoritesTripsMenuDialog = false
            },
            onDelete = {
                showFavoritesTripsMenuDialog = false
                showFavoritesTripsDeleteDialog = true
            },
            onDismiss = {
                showFavoritesTripsMenuDialog = false
            }
        )
    }
    // After a deletion, the parent's list is reloaded through onRefreshList, and then the dialog
    // is closed.
    if (showFavoritesTripsDeleteDialog) {
        FavoritesTripsDeleteDialog(
            savedItinerary,
            onDeleted = {
                onRefreshList()
                showFavoritesTripsDeleteDialog = false
            },
            onDismiss = {
                showFavoritesTripsDeleteDialog = false
            }
        )
    }
}

/**
 * Screen body for the trips tab. It picks its content from the view model's state and wires each
 * card's edit and refresh callbacks back to the model and the NavController.
 */
@Composable
fun FavoritesTabTripsView(
    navController: NavController,
    model: FavoritesSavedItinerariesViewModel = hiltViewModel()
) {
    // remember with no keys runs this block only on the first composition. The list is therefore
    // loaded once per entry, not on every recomposition, and any earlier edit selection is cleared
    // before loading.
    remember {
        model.currentSavedItinerary = null
        model.loadSavedItineraryList()
    }
    var isRefreshing by remember { mutableStateOf(false) }
    // A pull sets isRefreshing and reloads with true. The flag is cleared only when a Display or
    // Error state arrives.
    val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = {
        isRefreshing = true
        model.loadSavedItineraryList(true)
    })
    // collectAsState recomposes the screen each time the model emits a new state.
    val uiState = model.state.collectAsState().value

    when (val state = uiState) {
        is FavoritesSavedItinerariesState.Loading -> Box(
            modifier = Modifier
                .fillMaxSize()
                .background(nornetorColors.primaryWhite),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.Center),
                color = nornetorColors.primaryMainBlue,
                strokeWidth = 5.dp
            )
        }

        is FavoritesSavedItinerariesState.Display -> {
            // Any arriving list ends the refresh spinner started by a pull.
            isRefreshing = false
            // A non-empty list gets a scrollable column of cards. An empty list gets a centred
            // message that can still be pulled to refresh.
            if (state.favoriteSavedItineraries.isNotEmpty()) Box(
                modifier = Modifier
                    .pullRefresh(pullRefreshState)
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 24.dp)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each lambda captures its own itinerary as it, so editing marks that exact
                    // item as the model's current one.
                    state.favoriteSavedItineraries.forEach {
                        FavoriteTripsCard(savedItinerary = it, manager = model.fileDownloadManager,
                            onEditSavedItinerary = {
                                model.currentSavedItinerary = it
                                navController.navigate(
                                    route = ProfileRoutes.FavoritesTripsDetails.createRoute(
                                        mapOf("isCreation" to false)
                                    )
                                )
                            },
                            onRefreshList = {
                                model.loadSavedItineraryList()
                            })
                    }

                }
                // The indicator is placed after the column inside the Box, so it is drawn above
                // the cards at the top centre.
                PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            } else BoxWithConstraints(
                modifier = Modifier.pullRefresh(pullRefreshState),
                contentAlignment = Alignment.TopStart
            ) {
                // height(maxHeight) makes the column exactly as tall as the viewport, so the
                // weighted spacers can centre the content. verticalScroll gives the pull gesture a
                // scrollable child to start from even though nothing overflows.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .height(maxHeight)
                        .padding(horizontal = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This spacer and the one below have equal weights, so they split the leftover
                    // height evenly and centre the icon and text vertically.
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(id = R.drawable.ic_itinerary_overview),
                        contentDescription = null,
                        modifier = Modifier.size(96.dp),
                        colorFilter = ColorFilter.tint(nornetorColors.primaryLightBlue)
                    )
                    Text(
                        text = stringResource(id = R.string.itinerary_favorite_emptyState),
                        modifier = Modifier.fillMaxWidth(),
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
                PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }

        }

        is FavoritesSavedItinerariesState.Error -> {
            isRefreshing = false
            // The error view's retry action reloads the list the same way as the initial load.
            MainErrorView(type = state.error) {
                model.loadSavedItineraryList()
            }
        }

        // A null state renders nothing until the model emits a value.
        null -> {}
    }
}

/**
 * Opens the weather alerts screen for one itinerary. It converts the favorites SavedItinerary into
 * the core one, passing the id as a string plus the description. If activity is null, the fragment
 * is built but never shown.
 */
fun weatherAlerts(
    activity: MainActivity?, item: SavedItinerary
) {
    val fragment = SavedItineraryWeatherAlertsFragment_.builder().build()
    val coreSavedItinerary =
        fr.nornetor.core.itinerary.SavedItinerary(item.id.toString(), description = item.description)
    fragment.setSavedItinerary(coreSavedItinerary)
    activity?.showFragment(ShowFragmentEvent(fragment))
}

/**
 * Starts a GPX download of a saved itinerary through the given manager. A null manager means
 * nothing is downloaded. Any exception thrown here goes to ExceptionsHandler instead of
 * propagating into the click handler.
 */
fun downloadAsGpx(
    manager: FileDownloadManager?, context: Context, savedItinerary: SavedItinerary
) {
    try {
        // Only API level 28 and below need the runtime write permission for external storage.
        // Without it, a permission request is posted and the function returns without downloading,
        // so the user must choose the action again after granting.
        if (Build.VERSION.SDK_INT <= 28 && !PermissionsUtils.hasPermissions(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            AppBusOtto.bus.post(RequestPermissionEvent(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return
        }
        if (manager != null) {
            manager.downloadSavedItineraryGpx(fr.nornetor.core.itinerary.SavedItinerary(savedItinerary.id.toString(), description = savedItinerary.description))
        }
    } catch (e: Exception) {
        ExceptionsHandler.handle(e)
    }
}

/**
 * Opens a saved itinerary from a card tap. The root fragment is requested first, and then the
 * itinerary from getItinerary is posted on the bus for whoever subscribes to
 * ShowSavedItineraryEvent.
 */
fun showItinerary(activity: MainActivity?, savedItinerary: SavedItinerary) {
    activity?.showRootFragment(ShowRootFragmentEvent())
    AppBusOtto.bus.post(ShowSavedItineraryEvent(savedItinerary.getItinerary()))
}
