/*
 * Builds the favorites hub screen. A header row holds a back button, a title and, on the Places
 * tab only, an add button. Below it sits a scrollable tab row whose selection swaps the content
 * view underneath. FavoritesHubView owns the tab used by the header and learns of changes through
 * the onTabSelected callback given to FavoritesHubTabsHeader, which keeps its own saveable tab
 * index. Both start from the view model's favoritesTab and fall back to Places unless it is Trips
 * or Stations, so they agree on first composition.
 */
package fr.nornetor.views.favorites.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.favorites.viewmodels.FavoritesViewModel
import fr.nornetor.views.profile.ui.ProfileRoutes
import kotlin.math.max

/**
 * Shows the tab row and the content of the selected tab. The order of tabTitles fixes the order of
 * the tabs, of their labels and the meaning of tabIndex, so these must stay aligned.
 */
@Composable
fun FavoritesHubTabsHeader(
    navController: NavController,
    onTabSelected: (FavoriteTabType) -> Unit,
    viewModelFavorites: FavoritesViewModel = hiltViewModel()
) {
    val tabTitles = listOf(
        FavoriteTabType.Places,
        FavoriteTabType.Trips,
        FavoriteTabType.Stations
    )
    // indexOf returns -1 when the stored tab is not in tabTitles, and max turns that into 0, so a
    // stored Rides tab opens on Places. rememberSaveable computes this once and then restores the
    // saved index, so later changes to favoritesTab do not move the selection.
    var tabIndex by rememberSaveable { mutableStateOf(max(tabTitles.indexOf(viewModelFavorites.favoritesTab), 0)) }
    // Labels are rebuilt on each recomposition in the same order as tabTitles, so a label's
    // position is also the tab index it selects.
    val tabTitlesStrings = mutableListOf<String>()
    tabTitles.forEach { type ->
        when (type) {
            FavoriteTabType.Places -> tabTitlesStrings.add(stringResource(R.string.favorites_tab_places))
            FavoriteTabType.Trips -> tabTitlesStrings.add(stringResource(R.string.favorites_tab_trips))
            FavoriteTabType.Stations -> tabTitlesStrings.add(stringResource(R.string.favorites_tab_stations))
            FavoriteTabType.Travels -> tabTitlesStrings.add(stringResource(R.string.favorites_tab_travels))
            FavoriteTabType.Rides -> tabTitlesStrings.add(stringResource(R.string.favorites_tab_rides))
            else -> {}
        }
    }
    // Fills the rest of the screen with a white background under 16 dp of top padding, with the
    // tab row first and the selected tab's content below it.
    Column (
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxSize()
            .background(nornetorColors.primaryWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The indicator reads tabPositions at tabIndex, and tabIndex only ever holds 0 or an index
        // taken from the label list that produced these tabs.
        ScrollableTabRow(
            selectedTabIndex = tabIndex,
            containerColor = nornetorColors.primaryWhite,
            contentColor = nornetorColors.primaryVeryDarkGray,
            edgePadding = 16.dp,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    Modifier.tabIndicatorOffset(tabPositions[tabIndex]),
                    height = 4.dp,
                    color = nornetorColors.primaryMainBlue
                )
            },
            divider = {},
        ) {
            // The click sets the local index first, so tabTitles[tabIndex] in the callback already
            // names the clicked tab. The parent uses it to show or hide the header's add button.
            tabTitlesStrings.forEachIndexed { index, title ->
                Tab(selected = tabIndex == index, onClick = {
                        tabIndex = index
                        // Notifie la sélection au parent
                        onTabSelected(tabTitles[tabIndex])
                    },
                    text = {
                        Text(text = title, color = if (tabIndex == index) nornetorColors.primaryMainBlue else nornetorColors.primaryVeryDarkGray)
                    }
                )
            }
        }
        // The content view is chosen from the selected tab type, and each view gets the shared
        // navController.
        when (tabTitles[tabIndex]) {
            FavoriteTabType.Places -> {
                FavoritesTabPlacesView(
                    navController = navController
                )
            }
            FavoriteTabType.Trips -> {
                FavoritesTabTripsView(
                    navController = navController
                )
            }
            FavoriteTabType.Stations -> {
                FavoritesTabStationsView(
                    navController = navController
                )
            }
            FavoriteTabType.Rides -> {
                FavoritesTabRidesView(
                    navController = navController
                )
            }
            FavoriteTabType.Travels -> {
                FavoritesTabTravelsView(
                    navController = navController
                )
            }
            else -> {}
        }
    }
}

/**
 * Draws the top bar. The two equal-weight spacers split the free width on either side of the
 * title, which places the title between the side slots.
 */
@Composable
fun FavoritesHubHeader(
    tabSelected: FavoriteTabType,
    onClickDismiss : () -> Unit,
    onClickAdd: () -> Unit
) {
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Return Icon
        IconButton(
            modifier = Modifier.size(32.dp),
            onClick = onClickDismiss
        ) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack , contentDescription = "")
        }
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.stats_favorite_title),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.weight(1f))
        // When the add button is hidden, a spacer of the same 24 dp size takes its slot, so the
        // title does not shift when the tab changes.
        if (tabSelected == FavoriteTabType.Places) {
            // Add Icon
            IconButton(
                modifier = Modifier.size(24.dp),
                onClick = onClickAdd
            ) {
                Icon(imageVector = Icons.Filled.Add , contentDescription = "")
            }
        } else {
            Spacer(modifier = Modifier
                .size(24.dp)
            )
        }
    }
}

/**
 * Entry screen for the favorites hub. It holds the tab shown in the header, while
 * FavoritesHubTabsHeader holds its own index. After the first composition, onTabSelected is the
 * only link that keeps the two in step.
 */
@Composable
fun FavoritesHubView(navController: NavController) {
    // Intercepts system back and pops the back stack, the same action as the header's back button.
    BackHandler(enabled = true) {
        navController.popBackStack()
    }
    val viewModelFavorites: FavoritesViewModel = hiltViewModel()
    // État local pour suivre l'onglet sélectionné
    var tabSelected by rememberSaveable {
        // Only Trips and Stations are kept from the view model. Any other stored value falls back
        // to Places, which matches the 0 fallback in FavoritesHubTabsHeader, so both start on the
        // same tab.
        mutableStateOf(
            viewModelFavorites.favoritesTab.takeIf { it == FavoriteTabType.Trips || it == FavoriteTabType.Stations }
                ?: FavoriteTabType.Places
        )
    }
    NornetorTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FavoritesHubHeader(
                tabSelected = tabSelected,
                onClickDismiss = {
                    navController.popBackStack()
                },
                onClickAdd = {
                    when (tabSelected) {
                        // Only the Places tab creates an entry: it builds the place details route
                        // with isCreation set to true and navigates to it. Other tabs do nothing
                        // here.
                        FavoriteTabType.Places -> {
                            val route = ProfileRoutes.FavoritesPlacesDetails.createRoute(
                                argValues = mapOf("isCreation" to true)
                            )
                            navController.navigate(
                                route = route
                            )
                        }
                        else -> {}
                    }
                }
            )
            // Passes a callback that copies each tab click into tabSelected, which recomposes the
            // header so the add button follows the selected tab.
            FavoritesHubTabsHeader(
                navController = navController,
                onTabSelected = { tab ->
                    tabSelected = tab
                }
            )
        }
    }
}
