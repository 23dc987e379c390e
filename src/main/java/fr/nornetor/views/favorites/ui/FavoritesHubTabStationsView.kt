/*
 * Shows the user's favorite bike stations as a tab whose content follows the state flow of
 * FavoritesBikeStationsViewModel. FavoritesTabStationsView starts one load when it first enters
 * composition, then shows a spinner while loading, the station cards or an empty message once
 * loaded, and an error view with retry on failure. Each FavoriteStationCard draws an availability
 * ring and opens a menu that leads to a delete dialog; after a deletion it calls back so the
 * parent reloads the list. Tapping a card calls showBikeStation, which switches to the root
 * fragment and posts the station's id on the app bus. A local isRefreshing flag drives the
 * pull-to-refresh indicator: a pull sets it and the Display and Error branches clear it.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import fr.nornetor.R
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.views.MainActivity
import fr.nornetor.views.common.ui.MainErrorView
import fr.nornetor.views.common.ui.PillCircularIcon
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.common.ui.getIntermediateColor
import fr.nornetor.views.events.ShowRootFragmentEvent
import fr.nornetor.views.favorites.viewmodels.FavoritesBikeStationsViewModel
import fr.nornetor.views.map.events.OnBikeStationSelectedEvent
import fr.telronex.nornetor.data.stations.BikeStation
import fr.telronex.nornetor.ui.favorites.FavoritesStationsState

/**
 * One row per favorite station: icon, a ring and count showing free bikes, the station's text
 * lines, and a button that opens a menu; onRefreshList is called only after the delete dialog
 * reports a deletion.
 */
@Composable
fun FavoriteStationCard(
    bikeStation: BikeStation,
    onRefreshList: () -> Unit
){
    val context = LocalContext.current
    val activity = context.getActivity()
    // The two flags form a chain: the menu's delete action closes the menu and opens the delete
    // dialog, so that path never shows both at once.
    var showFavoritesStationsMenuDialog by remember { mutableStateOf(false) }
    var showFavoritesStationsDeleteDialog by remember { mutableStateOf(false) }
    // The whole row is clickable; activity can be null and showBikeStation then skips the fragment
    // switch but still posts the selection event.
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(start = 8.dp)
            .height(80.dp)
            .clickable { showBikeStation(activity, bikeStation.id) }
    ) {
        PillCircularIcon(
            iconId = R.drawable.ic_poi_bike_station,
            iconColorFilter = getNornetorColors().primaryMainBlue,
            backgroundColor = getNornetorColors().secondaryToastsLightBlue
        )
        Box(contentAlignment = Alignment.Center) {
            val colorGroup = listOf(
                getNornetorColors().secondaryElevationRed,
                getNornetorColors().secondaryElevationOrange,
                getNornetorColors().secondaryElevationYellow,
                getNornetorColors().secondaryElevationGreen
            )
            // The ring and the count share one color, chosen from the red-to-green list above by
            // percentageAvailableBikes; the arc code below treats that value as a fraction from 0
            // to 1.
            val dockColor = colorGroup.getIntermediateColor(bikeStation.percentageAvailableBikes)
            val backgroundRingColor = getNornetorColors().primaryVeryLightGray
            // For a fraction of 0.25 the sweep is 90 degrees from -90 (twelve o'clock), a quarter
            // ring. The arc box is 52dp inside a 64dp canvas, so the offset is (64 - 52) / 2 = 6dp
            // per side and the arc stays centered, inside the thin background circle drawn at the
            // canvas edge.
            Canvas(Modifier.size(64.dp), onDraw = {
                val backgroundStroke: Float = 2.dp.toPx()
                val strokeWidth: Float = 5.dp.toPx()
                val strokeSize = Size(52.dp.toPx(), 52.dp.toPx())
                drawCircle(backgroundRingColor, style = Stroke(width = backgroundStroke))
                val diffAngle: Float = 360f * bikeStation.percentageAvailableBikes
                val leftTopOffset = Offset(
                    (size.width - strokeSize.width) / 2,
                    (size.height - strokeSize.height) / 2
                )
                drawArc(
                    dockColor,
                    -90f,
                    diffAngle,
                    false,
                    size = strokeSize,
                    topLeft = leftTopOffset,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )
            })
            // Centered by the Box over the ring; 3 available bikes with capacity 12 read as "3" in
            // the ring color followed by "/12" in gray.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = String.format("%d", bikeStation.availableBikes),
                    color = dockColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = String.format("/%d", bikeStation.capacity),
                    color = getNornetorColors().primaryVeryDarkGray,
                    fontSize = 16.sp
                )
            }
        }
        // weight(1f) gives the text column all width the fixed-size items leave, which keeps the
        // menu button at the row's end; each line is cut to one line with an ellipsis.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = bikeStation.label,
                color = getNornetorColors().primaryVeryDarkGray,
                fontSize = 16.sp,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // A station without a provider shows an empty line here rather than dropping the line,
            // so the row layout stays the same.
            Text(
                text = bikeStation.provider?.bssName ?: "",
                color = getNornetorColors().primaryVeryDarkGray,
                fontSize = 14.sp,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = bikeStation.address ?: "",
                color = getNornetorColors().primaryGray,
                fontSize = 14.sp,
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

        }
        // Only opens the menu; deletion itself happens in the dialog that the menu leads to.
        IconButton(onClick = { showFavoritesStationsMenuDialog = true }) {
            Image(
                painter = painterResource(id = R.drawable.ic_navigation_drawer),
                contentDescription = null,
                colorFilter = ColorFilter.tint(getNornetorColors().primaryVeryDarkGray),
                modifier = Modifier
                    .size(32.dp)
            )
        }
    }

    // The dialogs sit outside the Row but in the same composable, so they read and reset this
    // card's own flags.
    if(showFavoritesStationsMenuDialog){
        FavoritesStationsMenuDialog(
            onDelete = {
                showFavoritesStationsMenuDialog = false
                showFavoritesStationsDeleteDialog = true
            },
            onDismiss =  {
                showFavoritesStationsMenuDialog = false
            }
        )
    }

    // onRefreshList runs before the flag is cleared, so the reload has started by the time the
    // dialog leaves composition.
    if(showFavoritesStationsDeleteDialog){
        FavoritesStationsDeleteDialog(
            bikeStation = bikeStation,
            onDeleted = {
                onRefreshList()
                showFavoritesStationsDeleteDialog = false
            },
            onDismiss = { showFavoritesStationsDeleteDialog = false }
        )
    }
}

/**
 * Entry point of the tab; the view model comes from Hilt unless a caller passes one.
 */
@Composable
fun FavoritesTabStationsView(
    navController: NavController,
    viewModelFavoritesBikeStations: FavoritesBikeStationsViewModel = hiltViewModel()
) {
    // remember with no keys runs this block only on the first composition, so recompositions don't
    // start new loads; the selected station is cleared before the list load starts.
    remember {
        viewModelFavoritesBikeStations.currentUserBikeStation = null
        viewModelFavoritesBikeStations.loadUserBikeStationList()
    }

    // Kept in this composable, not in the view model; it is true only between a pull gesture and
    // the next Display or Error composition.
    var isRefreshing by remember { mutableStateOf(false) }

    // Only pull-to-refresh passes forceRefresh = true. Retry and the reload after deleting a card use the
    // default call.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            viewModelFavoritesBikeStations.loadUserBikeStationList( forceRefresh = true )
        }
    )
    // The state is read through collectAsState, so each new value recomposes this when; states
    // other than the three handled below render nothing.
    when(val state = viewModelFavoritesBikeStations.state.collectAsState().value) {
        is FavoritesStationsState.Loading -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(getNornetorColors().primaryWhite),
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.Center),
                    color = getNornetorColors().primaryMainBlue,
                    strokeWidth = 5.dp
                )
            }
        }
        is FavoritesStationsState.Display -> {
            // Reaching Display means the load is done, so the pull indicator is cleared whether
            // the load was a pull or a plain reload.
            isRefreshing = false
            // A non-empty list gets the card column; an empty one falls through to the empty-state
            // layout, which also keeps pull-to-refresh.
            if( state.favoriteBikeStations.isNotEmpty() ) {
                Box(
                    modifier = Modifier
                        .pullRefresh(pullRefreshState)
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 24.dp)
                            .padding(horizontal = 16.dp)
                    ) {
                        // Every card is composed at once in a plain Column, not lazily; each
                        // card's deletion callback reloads with the default arguments.
                        state.favoriteBikeStations.forEach { station ->
                            FavoriteStationCard(station, onRefreshList = { viewModelFavoritesBikeStations.loadUserBikeStationList() })
                        }
                    }
                    // Placed after the Column in the Box so it draws on top of the cards, at the
                    // top center.
                    PullRefreshIndicator( isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
                }
            }else{
                // BoxWithConstraints supplies maxHeight so the scrollable Column below can still
                // be exactly one screen tall.
                BoxWithConstraints(
                    modifier = Modifier.pullRefresh(pullRefreshState),
                    contentAlignment = Alignment.TopStart){
                    // verticalScroll alone would leave the height unbounded and the weighted
                    // spacers could not share space; height(maxHeight) after it bounds the content
                    // while keeping a scroll container for the pull gesture.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .height(maxHeight)
                            .padding(horizontal = 32.dp)
                    ) {
                        // This spacer and the one after the text get equal weights, splitting the
                        // free height so the icon and message sit in the vertical middle.
                        Spacer(modifier = Modifier.weight(1f))
                        Image(
                            painter = painterResource(id = R.drawable.ic_poi_bike_station),
                            contentDescription = null,
                            modifier = Modifier.size(96.dp),
                            colorFilter = ColorFilter.tint(getNornetorColors().primaryLightBlue)
                        )
                        Text(
                            text = stringResource(id = R.string.poi_bikeStation_favorite_emptyState),
                            color = getNornetorColors().primaryVeryDarkGray,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth()
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }
                    PullRefreshIndicator( isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
                }
            }
        }
        is FavoritesStationsState.Error -> {
            // Clears the pull indicator on failure too; retry goes through the same default load
            // as the first one.
            isRefreshing = false
            MainErrorView(
                type = state.error,
                onClickRetry = { viewModelFavoritesBikeStations.loadUserBikeStationList() }
            )
        }
        else -> {}
    }
}

/**
 * Shows the root fragment and selects the bike station with the given identifier.
 */
fun showBikeStation(activity: MainActivity?, bikeStationId: Long) {
    // Show root fragment
    activity?.showRootFragment(ShowRootFragmentEvent())
    // Show details of the Station selected
    AppBusOtto.bus.post(OnBikeStationSelectedEvent(bikeStationId))
}
