/*
 * Renders two states of a list of created rides: a loading placeholder of skeleton rows, and the
 * loaded list of ride cards followed by a card that opens ride creation outside the app. Both
 * states use the same padded, vertically scrollable column, so switching between them keeps
 * content in the same place.
 */
package fr.nornetor.views.explore.ui

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.telronex.nornetor.data.rides.MinimalRide

@Composable
fun CreatedTripsStateLoading() {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start) {
            // Three skeleton rows stand in for the cards, and that count is fixed rather than tied
            // to how many rides will load.
            CreatedTripListSkeletonView()
            CreatedTripListSkeletonView()
            CreatedTripListSkeletonView()           
    }
}

@Composable
fun CreatedTripsStateDisplay(createdTripsList: List<MinimalRide>, navController: NavController) {
    // The context is captured during composition because the click lambda below runs outside
    // composition and cannot read composition locals.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // An empty list leaves only the creation card on screen.
        for (ride in createdTripsList) {
            TripCard(
                photo = ride.getMainPhotoThumbnail(),
                logo = null,
                title = ride.title,
                duration = ride.duration,
                distance = ride.distance,
                steps = 3,
                id = ride.id,
                navController = navController,
            )
        }
        CreateYourRideCard() {
            // An ACTION_VIEW intent with a web URI hands the ride-creation page to whichever
            // installed app handles it.
            val intent = android.content.Intent(
                android.content.Intent.ACTION_VIEW,
                Uri.parse("https://rides.example/fr/ride-creation/")
            )
            context.startActivity(intent)
        } 
    }
}
