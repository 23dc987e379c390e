/*
 * Builds the itinerary search header in Compose: start and arrival cards, or in edit mode a
 * drag-to-reorder list of every waypoint, plus a bike-type tab selector. Waypoints come from the
 * view model's flow into a MutableState that the views read. Each edit (an address picked in the
 * search fragment, a swap or a drag) builds a new list and passes it to updateWaypoints, which
 * goes back to the view model. showSearchFragment opens the address search and writes the chosen
 * address at a given index. It replaces the waypoint in that slot, or appends when the index
 * equals the list size.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.ReorderableLazyListState
import fr.nornetor.R
import fr.nornetor.core.bikestations.BikeStation
import fr.nornetor.core.rides.Ride
import fr.nornetor.views.itinerary.ui.extensions.getTitle
import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.views.MainActivity
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.itinerary.viewmodels.ItinerarySearchViewModel
import fr.nornetor.views.search.SearchFragment
import fr.nornetor.views.search.SearchFragment_
import fr.nornetor.views.search.SearchListener
import fr.telronex.nornetor.ui.itineraries.BikeType

/**
 * Connects the view model to the stateless SearchItineraryView. It turns the waypoint flow into
 * state and routes every list change back through itinerarySearchViewModel.updateWaypoints.
 */
@Composable
fun SearchItineraryHeader(
    itinerarySearchViewModel: ItinerarySearchViewModel = hiltViewModel(),
    isEdit: Boolean,
    onClickBackButton: () -> Unit,
    onShowItineraryEditView: () -> Unit
) {
    val currentWaypoints by itinerarySearchViewModel.currentWaypoints.collectAsState()
    // The remembered MutableState keeps the same identity across recompositions, so
    // WaypointReorderList's onMove can write to it. The next line overwrites it with the latest
    // flow value on every recomposition, so a value written by a drag lasts only until the header
    // recomposes again.
    val waypoints = remember { mutableStateOf(currentWaypoints) }
    waypoints.value = currentWaypoints

    SearchItineraryView(
        currentWaypoints = waypoints,
        isEdit = isEdit,
        onClickBackButton = { onClickBackButton() },
        onShowItineraryEditView = { onShowItineraryEditView() },
        updateWaypoints = { newWaypoints -> itinerarySearchViewModel.updateWaypoints(newWaypoints) }
    )
}

/**
 * Lays out a back chevron, the waypoint area and an action column in a horizontal chain. In edit
 * mode the chevron calls onShowItineraryEditView instead of onClickBackButton. The waypoint area
 * then shows the reorder list and an OK/add row instead of the two cards.
 */
@Composable
fun SearchItineraryView(
    currentWaypoints: MutableState<List<Waypoint>>,
    isEdit: Boolean,
    onClickBackButton: () -> Unit,
    onShowItineraryEditView: () -> Unit,
    updateWaypoints: (List<Waypoint>) -> Unit
) {

    val context = LocalContext.current
    // activity may be null. showSearchFragment calls showFragment through a safe call, so with no
    // activity, tapping a card opens nothing.
    val activity = context.getActivity()

    ConstraintLayout(
        modifier = Modifier
            .clickable(enabled = false) { }
            .background(getNornetorColors().primaryWhite)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        // In edit mode the icons reference gets no constraints because its column is not composed,
        // but it stays in the chain built at the end.
        val (backIcon, cards, icons) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.ic_chevron_left),
            contentDescription = null,
            modifier = Modifier
                .height(32.dp)
                .width(32.dp)
                .clickable {
                    if (isEdit) {
                        onShowItineraryEditView()
                    } else {
                        onClickBackButton()
                    }
                }
                .padding(top = 8.dp, end = 16.dp)
                .constrainAs(backIcon) {
                    // Linking both top and bottom to the cards column centres the chevron
                    // vertically against the cards, whatever their height.
                    top.linkTo(cards.top)
                    bottom.linkTo(cards.bottom)
                },
            colorFilter = ColorFilter.tint(getNornetorColors().primaryVeryDarkGray),
        )

        Column(
            modifier = Modifier.constrainAs(cards) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(backIcon.end)
                end.linkTo(icons.start)
            },
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            if (!isEdit) {
                val firstWaypoint = currentWaypoints.value.firstOrNull()
                SearchItineraryCard(
                    placeHolder = "Départ",
                    address = firstWaypoint?.title,
                    reorderState = null,
                    onClickButton = { showSearchFragment(currentWaypoints.value.toMutableList(), activity, 0, updateWaypoints) },
                )
                // Only the middle stops are counted. For example, 4 waypoints show " +  2 étapes",
                // and tapping the text opens edit mode, where those stops are visible.
                if (currentWaypoints.value.size > 2) {
                    Text(
                        modifier = Modifier.clickable(onClick = { onShowItineraryEditView() }),
                        text = " +  ${currentWaypoints.value.size - 2} étapes",
                        color = getNornetorColors().primaryMainBlue,
                    )
                }

                // With a single waypoint, that waypoint counts as the start, so the arrival card
                // shows its placeholder. Passing size as the index appends the picked address
                // after the current last waypoint. For example, [A, B] becomes [A, B, C].
                val lastWaypoints = if (currentWaypoints.value.size > 1) currentWaypoints.value.lastOrNull()?.title else null
                SearchItineraryCard(
                    placeHolder = "Arrivée",
                    address = lastWaypoints,
                    reorderState = null,
                    onClickButton = { showSearchFragment(currentWaypoints.value.toMutableList(), activity, currentWaypoints.value.size, updateWaypoints) },
                )
            } else {
                // Edit mode lists every waypoint with its own card and drag handle. The list
                // writes straight into currentWaypoints while dragging.
                WaypointReorderList(
                    items = currentWaypoints,
                    activity = activity,
                    updateWaypoints = { newWaypoints -> updateWaypoints(newWaypoints) }
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier.clickable(onClick = { onShowItineraryEditView() }),
                        text = stringResource(R.string.account_action_ok),
                        color = getNornetorColors().primaryMainBlue,
                    )

                    Image(
                        painter = painterResource(id = R.drawable.ic_add),
                        contentDescription = null,
                        modifier = Modifier
                            .height(24.dp)
                            .clickable {
                                // Index equal to size means the picked address is appended as a
                                // new final waypoint.
                                showSearchFragment(currentWaypoints.value.toMutableList(), activity, currentWaypoints.value.size, updateWaypoints)
                            }
                            .padding(start = 16.dp),
                        colorFilter = ColorFilter.tint(getNornetorColors().primaryVeryDarkGray),
                    )
                }

            }
        }


        // The edit and swap icons exist only outside edit mode, where only the first and last
        // waypoints are visible.
        if (!isEdit) {
            Column(
                modifier = Modifier.constrainAs(icons) {
                    top.linkTo(cards.top)
                    bottom.linkTo(cards.bottom)
                    start.linkTo(cards.end)
                    end.linkTo(parent.end)
                },
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_edit),
                    contentDescription = null,
                    modifier = Modifier
                        .height(24.dp)
                        .clickable { onShowItineraryEditView() }
                        .padding(start = 16.dp),
                    colorFilter = ColorFilter.tint(getNornetorColors().primaryVeryDarkGray),
                )

                // The swap reverses the whole list, middle stops included. For example, [A, B, C]
                // becomes [C, B, A].
                Image(
                    painter = painterResource(id = R.drawable.ic_switch),
                    contentDescription = null,
                    modifier = Modifier
                        .height(24.dp)
                        .clickable { updateWaypoints(currentWaypoints.value.reversed()) }
                        .padding(start = 16.dp),
                    colorFilter = ColorFilter.tint(getNornetorColors().primaryVeryDarkGray),
                )
            }
        }

        // Spread distributes the back icon, cards and icons across the width, and the cards' start
        // and end links keep them between their neighbours.
        createHorizontalChain(backIcon, cards, icons, chainStyle = ChainStyle.Spread)
    }
}

/**
 * Shows the address, or the placeholder in a lighter gray when the address is null. A drag handle
 * appears only when a reorderState is given, and a long press on that handle starts the drag.
 */
@Composable
fun SearchItineraryCard(
    placeHolder: String,
    address: String?,
    reorderState: ReorderableLazyListState?,
    onClickButton: () -> Unit,
) {
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .clickable(onClick = { onClickButton() })
            .background(getNornetorColors().primaryWhite)
            .border(1.dp, getNornetorColors().primaryLightGray, RoundedCornerShape(10.dp))
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The weight lets the text take the width left beside the handle, cut to one ellipsized
        // line.
        Text(
            modifier = Modifier.weight(3f),
            text = address ?: placeHolder,
            color = if (address != null) getNornetorColors().primaryDarkGray else getNornetorColors().primaryMediumGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        if (reorderState != null) {
            Image(
                painter = painterResource(id = R.drawable.ic_drag),
                contentDescription = null,
                modifier = Modifier
                    .height(24.dp)
                    .padding(start = 16.dp)
                    .detectReorderAfterLongPress(reorderState),
                colorFilter = ColorFilter.tint(getNornetorColors().primaryVeryDarkGray),
            )
        }
    }
}

/**
 * Renders every waypoint as a draggable card. Moves update the shared MutableState immediately, so
 * the list redraws during the drag, and each move is also reported through updateWaypoints.
 */
@Composable
fun WaypointReorderList(
    items: MutableState<List<Waypoint>>,
    activity: MainActivity?,
    updateWaypoints: (List<Waypoint>) -> Unit
) {
    val reorderState = rememberReorderableLazyListState(
        onMove = { from, to ->
            items.value = items.value.toMutableList().apply {
                // removeAt runs before add, so to.index refers to the list with the item already
                // removed. Moving 0 to 2 in [A, B, C] gives [B, C] and then [B, C, A].
                add(to.index, removeAt(from.index))
            }
            updateWaypoints(items.value)
        }
    )

    LazyColumn(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .reorderable(reorderState),
        state = reorderState.listState,
    ) {
        // LazyColumn keys must be unique, so two waypoints with equal titles would clash. The
        // padding applied in showSearchFragment keeps the titles it creates distinct. A null title
        // is keyed as "".
        items(items.value, { it.title ?: "" }) { item ->
            ReorderableItem(reorderState, key = item.title) {
                // indexOf returns the first equal item, and that index chooses both the
                // placeholder and the slot the search result replaces. Only index 0 uses the
                // "Départ" placeholder, so middle stops also get "Arrivée".
                val index = items.value.indexOf(item)
                SearchItineraryCard(
                    placeHolder = if (index == 0) "Départ" else "Arrivée",
                    address = item.title,
                    reorderState = reorderState,
                    onClickButton = { showSearchFragment(items.value.toMutableList(), activity, index, updateWaypoints) },
                )
            }
        }
    }
}

/**
 * The selected tab is the enum ordinal, so the tabs appear in BikeType declaration order and tab
 * index and ordinal always match.
 */
@Composable
fun BikeSelector(
    currentBikeType: BikeType,
    updateCurrentBikeType: (BikeType) -> Unit
) {
    val tabIndex = currentBikeType.ordinal
    val tabs = BikeType.values()
    ScrollableTabRow(
        selectedTabIndex = tabIndex,
        backgroundColor = getNornetorColors().primaryWhite,
        contentColor = getNornetorColors().primaryVeryDarkGray,
        edgePadding = 16.dp,
        indicator = {
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(it[tabIndex]),
                color = getNornetorColors().primaryMainBlue,
                height = 4.dp,
            )
        },
        divider = {},
    ) {
        // Every tab shares one transition keyed on tabIndex. When the selection changes, the newly
        // selected tab grows to 0.95 scale and the previous one shrinks to 0.9.
        tabs.forEachIndexed { index, bikeType ->
            Tab(
                selected = tabIndex == index,
                onClick = { updateCurrentBikeType(bikeType) },
                text = {
                    // INFO: scale animation
                    val transition =
                        updateTransition(tabIndex, label = "")
                    val scale by transition.animateFloat(label = "") { ordinal ->
                        if (ordinal == index) 0.95f else 0.9f
                    }
                    Text(
                        modifier = Modifier.scale(scale),
                        text = bikeType.getTitle(),
                        fontSize = 16.sp,
                        color = if (tabIndex == index) getNornetorColors().primaryMainBlue else getNornetorColors().primaryDarkGray,
                        overflow = TextOverflow.Ellipsis,
                    )
                },
            )
        }
    }
}

/**
 * Callers pass a copy made with toMutableList, so the insertions below change only that copy until
 * updateWaypoints hands it on. The index must be between 0 and the list size, otherwise add
 * throws.
 */
fun showSearchFragment(
    waypoints: MutableList<Waypoint>,
    activity: MainActivity?,
    index: Int,
    updateWaypoints: (List<Waypoint>) -> Unit
) {

    // The search allows current location, map picks, home and work, and points of interest.
    // Flyover selection is turned off.
    val searchFragment = SearchFragment_.builder()
        .allowCurrentLocationSelection(true)
        .allowSelectionOnMap(true)
        .allowSelectionFlyover(false)
        .allowSelectionHomeAndWork(true)
        .allowSelectionPoi(true)
        .build()

    val listener = object : SearchListener {
        // A null address is ignored. The waypoint title falls back to the address text when the
        // title is null or blank.
        override fun onSearchSelectGeoAddress(geoAddress: GeoAddress?) {
            geoAddress?.let { address ->
                var waypoint = Waypoint(
                    if (!address.title.isNullOrBlank()) address.title else address.address,
                    address.latitude,
                    address.longitude
                )
                // A trailing space keeps titles of duplicate waypoints distinct
                while (waypoints.contains(waypoint)) {
                    // contains uses Waypoint equality, so spaces are added until no equal waypoint
                    // remains. For example, if "Gare" and "Gare " already exist at the same
                    // coordinates, picking Gare again yields "Gare  ".
                    waypoint = waypoint.copy(title = "${waypoint.title} ")
                }

                // An existing slot is replaced, and an index equal to the size appends instead. On
                // an empty list, index 0 simply inserts.
                if (waypoints.getOrNull(index) != null) waypoints.removeAt(index)
                waypoints.add(index, waypoint)
                updateWaypoints(waypoints)
            }
        }

        // Same flow as selection. The only difference is that each retry appends as many U+200E
        // marks as there are waypoints, so with three waypoints a duplicate title gains three
        // marks per pass.
        override fun onSearchGoToGeoAddress(geoAddress: GeoAddress?) {
            geoAddress?.let { address ->
                var waypoint = Waypoint(
                    if (!address.title.isNullOrBlank()) address.title else address.address,
                    address.latitude,
                    address.longitude
                )
                // Invisible left-to-right marks keep titles of duplicate waypoints distinct
                while (waypoints.contains(waypoint)) {
                    waypoint = waypoint.copy(
                        title = "${waypoint.title}${ArrayList<String>().apply { waypoints.forEach { add("\u200e") } }.joinToString("")}"
                    )
                }

                if (waypoints.getOrNull(index) != null) waypoints.removeAt(index)
                waypoints.add(index, waypoint)
                updateWaypoints(waypoints)
            }
        }

        // Bike station picks leave the waypoints unchanged. Only the two address callbacks above
        // edit the list.
        override fun onSearchBikeStationSelected(station: BikeStation?) = Unit

        // Nor is a ride selection.
        override fun onSearchRideSelected(ride: Ride?) = Unit
    }

    // The search type and listener are set before the fragment is shown, so the first selection
    // already reaches the listener.
    searchFragment.setSearchType(SearchFragment.SearchType.ADDRESS_ONLY)
    searchFragment.setListener(listener)
    activity?.showFragment(ShowFragmentEvent(searchFragment))
}
