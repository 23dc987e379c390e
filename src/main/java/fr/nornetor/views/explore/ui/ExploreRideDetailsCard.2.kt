package fr.nornetor.views.explore.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fr.nornetor.R
import fr.nornetor.core.common.getPhotoServerUrl
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.explore.viewmodels.RideDetailsViewModel
import fr.telronex.nornetor.data.rides.Ride
import fr.telronex.nornetor.ui.explore.RideDetailsFavoriteState

// Header card of a ride's details: the navigation back button, the photo, and the favourite and menu actions.
@Composable
fun RideDetailsHeaderCard(
    navController: NavController,
    ride: Ride,
    model: RideDetailsViewModel = hiltViewModel(),
) {
    var loading by remember { mutableStateOf(false) }
    var isFavorite by remember { mutableStateOf(false) }
    var showMenu by remember { mutableStateOf(false) }

    val context = LocalContext.current

    val favoriteState by model.favoriteState.collectAsState()

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        val photoServerUrl = getPhotoServerUrl(context)
        // This local shadows the view-model parameter for the rest of the Box, so `model` here is
        // the image request; the menu dialog below is outside the Box and uses the view model. A
        // missing or empty thumbnail gives no request rather than one for the bare server URL, and
        // the empty-state drawable stands in.
        val model = if (ride.mainPhotoThumbnail.isNullOrEmpty()) {
            null
        } else {
            ImageRequest.Builder(context)
                .data(photoServerUrl + ride.mainPhotoThumbnail)
                .crossfade(true)
                .build()
        }

        // The 3:2 box is fixed, so the layout does not jump while the photo loads; Crop fills it.
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3 / 2f),
            placeholder = painterResource(R.drawable.bg_ride_empty_state),
            error = painterResource(R.drawable.bg_ride_empty_state),
            contentScale = ContentScale.Crop,
        )

        IconButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(top = 16.dp, start = 16.dp)
                .size(44.dp)
                .clip(CircleShape)
                .background(color = nornetorColors.primaryWhiteGlobal.copy(alpha = 0.8f)),
            onClick = {
                // If there is no back stack, navigate to explorer page instead
                if (navController.previousBackStackEntry != null) {
                    // With an entry below this one, go back to it; otherwise, for example when
                    // opened directly, go to the explore hub.
                    navController.popBackStack()
                } else {
                    navController.navigate(ExploreScreen.ExploreHub.route)
                }
            },
            content = { Back() },
        )

        IconButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 16.dp, end = 16.dp)
                .size(44.dp)
                .clip(CircleShape)
                .background(color = nornetorColors.primaryWhiteGlobal.copy(alpha = 0.8f)),
            onClick = { showMenu = true },
            content = { MenuMore() },
        )
    }

    // Runs on each recomposition, so the flags follow the latest favourite state. An error reopens
    // the menu.
    when (val state = favoriteState) {
        is RideDetailsFavoriteState.Loading -> loading = true
        is RideDetailsFavoriteState.Display -> {
            // Only Display changes isFavorite, so it keeps its last value through Loading and
            // Error, and is false until the first Display.
            isFavorite = state.isFavorite
            loading = false
        }
        is RideDetailsFavoriteState.Error -> {
            loading = false
            showMenu = true
        }
        else -> Unit
    }

    if (showMenu) {
        ExploreRideDetailsMenuDialog(
            isFavorite,
            loading,
            onFavoriteClick = {
                model.toggleFavorite()
                showMenu = false
            },
            onShareClick = {
                share(model.analyticsTracker, context, ride)
                showMenu = false
            },
            onDownloadClick = {
                ride.routeAToB?.itinerary?.let {
                    // Download happens only when the ride has an itinerary, but the menu closes
                    // either way.
                    downloadAsGpx(model.fileDownloadManager, context, it)
                }
                showMenu = false
            },
            onDismiss = {
                showMenu = false
            },
        )
    }
}
