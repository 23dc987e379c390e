/*
 * Compose content for the favorite rides list in two states: a loading state with placeholder
 * skeletons, and a display state with one RideCard per ride. Both use the same padded, vertically
 * scrolling column with 24dp gaps, so the two states line up when one replaces the other.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.telronex.nornetor.data.rides.MinimalRide

@Composable
fun FavoritesFullRidesStateLoading(){
    Column(modifier = Modifier
        .padding(horizontal = 24.dp)
        .padding(top = 16.dp)
        .fillMaxSize()
        .verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(24.dp)) {
        // Always three skeletons, however many favorites will load.
        FavoritesFullRidesSkeletonView()
        FavoritesFullRidesSkeletonView()
        FavoritesFullRidesSkeletonView()
    }
}

@Composable
fun FavoritesFullRidesStateDisplay(favoriteRidesPreviewList: List<MinimalRide>, navController: NavController){
    Column(modifier = Modifier
        .padding(horizontal = 24.dp)
        .padding(top = 16.dp)
        .fillMaxSize()
        .verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(24.dp)) {
        // An empty list leaves the column blank; cards keep the list's order.
        favoriteRidesPreviewList.forEach {
            // Arguments are positional except navController, so their order must match RideCard's
            // parameters.
            RideCard(
                it.getMainPhotoThumbnail(),
                it.difficulty,
                it.title,
                it.geoPointATitle,
                it.duration,
                it.distance,
                it.verticalGain,
                it.id,
                navController = navController
            )
        }
    }
}
