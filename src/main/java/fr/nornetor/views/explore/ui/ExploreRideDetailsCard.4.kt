package fr.nornetor.views.explore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.telronex.nornetor.data.rides.Ride

// Builds the content column of the ride details card: the title and level,
// the creator, stats, description, themes, the map, steps and the elevation and
// track sections.
@Composable
fun RideDetailsContent(
  navController: NavController,
  ride: Ride,
  enableScroll: MutableState<Boolean>,
  onFullScreenClicked: () -> Unit,
) {
  // Sections render in call order, so reordering these calls reorders the card.
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.spacedBy(24.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // Title and level sit 8dp apart with their own 24dp side padding; the other sections are
    // spaced 24dp apart by the outer column.
    Column(
      modifier = Modifier.padding(horizontal = 24.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start
    ) {
      RideDetailTitle(ride = ride)
      RideDetailsLevel(ride = ride)
    }

    RideDetailsCreatedBy(ride = ride)

    RideDetailsStats(
      ride = ride,
    )

    RideDetailsDescription(ride = ride)

    RideDetailsThemes(ride = ride)
    RideDetailsMap(
      navController = navController,
      ride = ride,
      enableScroll = enableScroll,
      showMapButton = false,
      onFullScreenClicked = onFullScreenClicked
    )

    RideDetailsSteps(navController = navController, ride = ride)

    // Read once into a local so it can be smart-cast to non-null. When the ride has no route or
    // itinerary, both the elevation chart and the tracks section are skipped.
    val itinerary = ride.routeAToB?.itinerary
    if (itinerary != null) {
      RideDetailsElevationChart(
        itinerary = itinerary,
        steps = ride.steps,
      )

      RideDetailsTracksAndSurfaces(itinerary = itinerary)
    }
  }
}
