/*
 * Renders two states of a created-rides list as vertically scrolling columns that share the same
 * padding and scroll setup. The loading state shows skeleton placeholders. The display state shows
 * one card per ride, followed by a card that opens ride creation through an external view intent.
 * Neither function holds state, and each scroll position is remembered per composition.
 */
package fr.nornetor.views.explore.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.telronex.nornetor.data.rides.MinimalRide

@Composable
fun CreatedRidesStateLoading() {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // Exactly three placeholders are shown, however many rides later load.
        CreatedRideListSkeletonView()
        CreatedRideListSkeletonView()
        CreatedRideListSkeletonView()
    }
}

@Composable
fun CreatedRidesStateDisplay(
    createdRidesList: List<MinimalRide>,
    navController: NavController
) {
    // Read here during composition because the click lambda runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // Rides appear in list order, all composed at once rather than lazily; an empty list shows
        // only the creation card.
        for (ride in createdRidesList) {
            RideCard(
                photo = ride.getMainPhotoThumbnail(),
                difficulty = ride.difficulty,
                title = ride.title,
                description = ride.geoPointATitle,
                duration = ride.duration,
                distance = ride.distance,
                verticalGain = ride.verticalGain,
                id = ride.id,
                navController = navController
            )
        }
        // Opens the ride creation page in the browser
        CreateYourRideCard(
            onClickButton = {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/fr/ride-creation/"))
                context.startActivity(intent)
            }
        )
    }
}
