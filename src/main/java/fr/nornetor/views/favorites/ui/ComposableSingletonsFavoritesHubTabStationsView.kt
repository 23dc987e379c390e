/*
 * Holds fixed composables for the favorite-stations tab. lambda_1 and lambda_2 draw the same
 * station card for a BikeStation at a default GeoPoint with an empty click callback. lambda_3
 * draws the 24 dp blue more-options icon with no content description, so accessibility services
 * skip it.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import fr.nornetor.R
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.data.stations.BikeStation

internal object ComposableSingletonsFavoritesHubTabStationsView {
  internal val lambda_1: @Composable () -> Unit = {
    FavoriteStationCard(BikeStation(location = GeoPoint())) {}
  }

  internal val lambda_2: @Composable () -> Unit = {
    FavoriteStationCard(BikeStation(location = GeoPoint())) {}
  }

  internal val lambda_3: @Composable () -> Unit = {
    Image(painter = painterResource(R.drawable.ic_more_horizontal),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(nornetorColors.primaryMainBlue))
  }
}
